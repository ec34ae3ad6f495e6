package com.personal.baseutils.utils;

import java.util.regex.Pattern;

/**
 * 描述：正则校验
 */
public class RegexUtils {
    /**
     * Mainland China mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";

    public static boolean isMobile(String input) {
        return isMatch(REGEX_MOBILE, input);
    }

    /**
     * True when the whole input matches the regex. Null or empty input never matches.
     */
    public static boolean isMatch(String regex, String input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
