/*
 * Writes a long in Chinese numerals by walking its decimal digits in groups of four, highest group
 * first. Each nonzero digit gets its place unit within the group, and each group holding a nonzero
 * digit gets its group unit. A run of zeros collapses into one zero digit, written only when a
 * later nonzero digit follows it. upperCase picks the digit table and the unit table as a pair,
 * while the group units are shared by both styles.
 */
package app.util;

/**
 * Writes a whole amount in Chinese numerals, as shown under the bid field (e.g. 12,305 becomes
 * 壹万贰仟叁佰零伍 in capitals). The callers put the currency text before it and the "whole units"
 * text after it.
 */
public class PriceFormatter {

    public static final char[] DIGITS_UPPER = {'零', '壹', '贰', '叁', '肆', '伍', '陆', '柒', '捌', '玖'};

    public static final char[] DIGITS_LOWER = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};

    /**
     * Units inside a group of four digits, lowest first.
     */
    public static final String[] UNITS_UPPER = {"", "拾", "佰", "仟"};

    public static final String[] UNITS_LOWER = {"", "十", "百", "千"};

    /**
     * Units of the groups of four digits, lowest first.
     */
    public static final String[] GROUP_UNITS = {"", "万", "亿", "万亿"};

    public PriceFormatter() {
    }

    /**
     * Same as toChineseNumber.
     */
    public static String format(long amount, boolean upperCase) {
        return toChineseNumber(amount, upperCase);
    }

    /**
     * The amount in Chinese numerals: financial capitals when upperCase is true, plain numerals
     * otherwise. 0 gives the zero digit; a negative amount gets the minus sign in front.
     */
    public static String toChineseNumber(long amount, boolean upperCase) {
        char[] digits = upperCase ? DIGITS_UPPER : DIGITS_LOWER;
        String[] units = upperCase ? UNITS_UPPER : UNITS_LOWER;
        // Zero needs its own case because the loop below writes nothing for zero digits and would
        // return an empty text.
        if (amount == 0) {
            return String.valueOf(digits[0]);
        }
        boolean negative = amount < 0;
        // Long.MIN_VALUE has no positive counterpart; its magnitude is written from the string.
        String text = String.valueOf(amount);
        if (negative) {
            text = text.substring(1);
        }
        int length = text.length();
        StringBuilder out = new StringBuilder();
        boolean pendingZero = false;
        // Rounds up to whole groups: a 5-digit text gives 2 groups, the first of them holding just
        // one digit.
        int groupCount = (length + 3) / 4;
        for (int g = groupCount - 1; g >= 0; g--) {
            int groupEnd = length - g * 4;
            int groupStart = Math.max(0, groupEnd - 4);
            boolean groupHasDigit = false;
            for (int i = groupStart; i < groupEnd; i++) {
                int digit = text.charAt(i) - '0';
                // This is 0 for the last digit of a group and 3 for the first digit of a full
                // group, so it picks from "" up to the thousands unit.
                int unitIndex = groupEnd - 1 - i;
                if (digit == 0) {
                    // A zero is remembered only once something has been written. Trailing zeros
                    // stay pending and are never appended.
                    pendingZero = out.length() > 0;
                } else {
                    if (pendingZero) {
                        out.append(digits[0]);
                        pendingZero = false;
                    }
                    out.append(digits[digit]).append(units[unitIndex]);
                    groupHasDigit = true;
                }
            }
            // An all-zero group gets no unit, so 100000000 ends at 壹亿 with no 万 for its empty
            // middle group.
            if (groupHasDigit && g < GROUP_UNITS.length) {
                out.append(GROUP_UNITS[g]);
            }
        }
        if (negative) {
            out.insert(0, '-');
        }
        return out.toString();
    }
}
