package com.ixvafen.rfjh.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

public class StringUtil {
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern BLANK = Pattern.compile("\\s");

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Removes spaces, tabs, carriage returns and line feeds, e.g. the line breaks of Base64 text.
     */
    public static String replaceBlank(String s) {
        if (s == null) {
            return "";
        }
        return BLANK.matcher(s).replaceAll("");
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Two decimals, rounded half up: 12.5 gives "12.50".
     */
    public static String formatDouble(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
