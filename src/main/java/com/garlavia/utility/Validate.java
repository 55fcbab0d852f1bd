package com.garlavia.utility;

import java.util.regex.Pattern;

/**
 * Form checks shared by the account and feedback screens.
 */
public class Validate {

    /**
     * True when the whole value matches the regular expression.
     */
    public static boolean isValidateStringWithPattern(String value, String regex) {
        return value != null && Pattern.compile(regex).matcher(value).matches();
    }
}
