/*
 * Pure static arithmetic over two parallel tier arrays. getStep maps a price to its tier's step,
 * and the align and round methods snap a price onto a step grid. calculatePrice and
 * calculateMargin build the corrected value to suggest when isAligned or isMarginSufficient fails.
 * No state is kept beyond the constant arrays.
 */
package app.util;

/**
 * Price-step (bid increment) rules, the one table the bid dialogs, the proxy dialogs and the
 * margin dialogs use. The replacement server checks bids against this same table.
 *
 * <p>A price lies in the tier whose range holds it and must be a whole multiple of that tier's
 * step. Every step divides the steps above it, and every tier bound is a multiple of the step of
 * the tier it opens, so rounding inside one tier never lands off the grid of the next.
 *
 * <pre>
 *        from (incl.)      to (excl.)     step
 *                0           1,000          50
 *            1,000           5,000         100
 *            5,000          10,000         500
 *           10,000          50,000       1,000
 *           50,000         100,000       5,000
 *          100,000         500,000      10,000
 *          500,000       1,000,000      50,000
 *        1,000,000         and up      100,000
 * </pre>
 */
public class MarginUtils {

    /**
     * Lower bound of each tier, ascending; TIER_STEPS[i] is the step from TIER_FROM[i] on.
     */
    public static final long[] TIER_FROM = {0L, 1000L, 5000L, 10000L, 50000L, 100000L, 500000L, 1000000L};

    /**
     * Must have the same length as TIER_FROM, with steps in the same order, because getStep reads
     * both arrays by the same index.
     */
    public static final long[] TIER_STEPS = {50L, 100L, 500L, 1000L, 5000L, 10000L, 50000L, 100000L};

    public MarginUtils() {
    }

    /**
     * Step of the tier the price falls in. A price of 0 or below takes the first tier's step.
     */
    public static long getStep(long price) {
        // This default applies only to prices below TIER_FROM[0]; since the first bound is 0, that
        // means negative prices.
        long step = TIER_STEPS[0];
        // Scans upward while the price reaches each bound and stops at the first bound it misses,
        // so the last bound reached wins. For example, 7,200 passes 0, 1,000 and 5,000, fails
        // 10,000, and gets step 500.
        for (int i = 0; i < TIER_FROM.length; i++) {
            // A price equal to a bound belongs to the tier that bound opens, so 1,000 gives 100,
            // not 50.
            if (price >= TIER_FROM[i]) {
                step = TIER_STEPS[i];
            } else {
                break;
            }
        }
        return step;
    }

    /**
     * Same as getStep.
     */
    public static long calcStep(long price) {
        return getStep(price);
    }

    /**
     * True when the price is a whole multiple of the step. A step of 0 or below has no grid, so
     * every price counts as on it.
     */
    public static boolean isAligned(long price, long step) {
        if (step <= 0) {
            return true;
        }
        // For a negative price, % gives a remainder that is zero or negative and is zero exactly
        // on the grid, so -100 with step 50 counts as aligned.
        return price % step == 0;
    }

    /**
     * Same as isAligned.
     */
    public static boolean isOnStep(long price, long step) {
        return isAligned(price, step);
    }

    /**
     * Same as isAligned.
     */
    public static boolean isValidStep(long price, long step) {
        return isAligned(price, step);
    }

    /**
     * The nearest multiple of the step at or below the price: 1,050 with step 100 gives 1,000.
     */
    public static long alignDown(long price, long step) {
        if (step <= 0) {
            return price;
        }
        // floorDiv rounds toward negative infinity, so -30 with step 50 gives -50, where plain
        // division would give 0.
        return Math.floorDiv(price, step) * step;
    }

    /**
     * The nearest grid price at or above the price. The step given is raised to the step of the
     * price's own tier when that is larger, so a sum that crossed into the next tier is aligned to
     * that tier: 1,030 with step 50 gives 1,100.
     */
    public static long alignUp(long price, long step) {
        // The tier is judged before rounding. For example, 980 with step 50 stays in the first
        // tier and rounds to 1,000, while 1,101 with step 50 is raised to the grid of 100 and
        // gives 1,200.
        long gridStep = Math.max(step, getStep(price));
        if (gridStep <= 0) {
            return price;
        }
        // Adding gridStep - 1 before the floor division turns it into a ceiling, so 1,100 stays
        // 1,100.
        return Math.floorDiv(price + gridStep - 1, gridStep) * gridStep;
    }

    /**
     * The nearest multiple of the step at or above the price: 1,050 with step 100 gives 1,100, and
     * 1,000 stays 1,000.
     */
    public static long roundToStep(long price, long step) {
        // Unlike alignUp, this uses the step as given, with no tier lift, so 1,030 with step 50
        // gives 1,050.
        if (step <= 0) {
            return price;
        }
        return Math.floorDiv(price + step - 1, step) * step;
    }

    /**
     * The valid price offered instead of an off-grid offer: the next grid price at or above it,
     * and never less than one step.
     */
    public static long calculatePrice(long offerPrice, long step) {
        long price = alignUp(offerPrice, step);
        // Lifts results of zero or below. For example, an offer of 0 with step 50 aligns to 0 and
        // becomes 50.
        if (price < step) {
            price = step;
        }
        return price;
    }

    /**
     * A margin amount is payable when it is a whole, positive number of margin units.
     */
    public static boolean isMarginSufficient(long margin, long marginUnit) {
        if (marginUnit <= 0) {
            // Without a usable unit, any positive amount passes: 0 fails and 1 passes.
            return margin > 0;
        }
        // With a unit of 500, 1,500 passes, while 1,200 and 0 fail.
        return margin >= marginUnit && margin % marginUnit == 0;
    }

    /**
     * The payable margin offered instead of an invalid amount: the next whole number of units at
     * or above it, and never less than one unit.
     */
    public static long calculateMargin(long margin, long marginUnit) {
        if (marginUnit <= 0) {
            // With no usable unit there is no grid to round to, so the amount comes back as given.
            return margin;
        }
        // This is ceiling division: 1,200 with a unit of 500 gives 3 units, or 1,500, and 1,500
        // stays at 3 units.
        long units = Math.floorDiv(margin + marginUnit - 1, marginUnit);
        // Zero or negative input gives 0 units or fewer, which is raised to one unit. For example,
        // -200 with a unit of 500 gives 500.
        if (units < 1) {
            units = 1;
        }
        return units * marginUnit;
    }
}
