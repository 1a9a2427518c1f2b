/*
 * Splits the pay result string on ';' and keeps the text inside the braces of each known key in a
 * public field. A key missing from the input leaves its field null, and a null or empty input
 * leaves all three null.
 */
package app.alipay;

import android.text.TextUtils;

/**
 * Reads the text that PayTask.pay returns, "resultStatus={9000};memo={...};result={...}".
 * "9000" means paid; every other status (8000 pending, 6001 cancelled, 4000 failed) is not.
 */
public class PayResult {

    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            // resultStatus is tested before result because "resultStatus".startsWith("result") is
            // true; swapping the branches would store the status in result.
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = getValue(resultParam, "memo");
            }
        }
    }

    /**
     * The text between the braces after "key=".
     */
    public static String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        // The value ends at the last '}', so a value that holds braces keeps them. For "memo={a}"
        // start is 0 and the value runs from index 6 to 7, giving "a"; a piece with no '}' gives
        // "".
        int end = content.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return content.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
