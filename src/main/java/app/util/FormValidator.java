/*
 * Static checks for the forms, each a thin wrapper over RegexUtils. The account and ID checks
 * return true for valid input, while the two password checks return true for invalid input.
 */
package app.util;

import com.blankj.utilcode.util.RegexUtils;

/**
 * Input rules of the account and pick-up forms. The account is a mobile number (11 digits starting
 * with 1); a password is 6 to 16 letters or digits; an ID number is an 18-character resident ID.
 */
public final class FormValidator {

    /**
     * The pattern is anchored, so the whole text must match: abc123 passes, while abc 123 and a
     * 17-character text fail.
     */
    public static final String PASSWORD_REGEX = "^[A-Za-z0-9]{6,16}$";

    private FormValidator() {
    }

    public static boolean isAccountValid(String account) {
        return RegexUtils.isMobileSimple(account);
    }

    /**
     * True when the text breaks the password rule; the register form uses this name.
     */
    public static boolean isPasswordInvalid(String password) {
        return !RegexUtils.isMatch(PASSWORD_REGEX, password);
    }

    /**
     * The same password rule, as used by the change-password form.
     */
    public static boolean isInvalid(String password) {
        return isPasswordInvalid(password);
    }

    public static boolean isValidIdCard(CharSequence idCard) {
        return RegexUtils.isIDCard18(idCard);
    }
}
