package com.personal.baseutils.utils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：字符串工具
 */
public class StringUtils {

    /**
     * Replaces the characters from start (included) to end (excluded) with '*', e.g.
     * ("13812345678", 3, 7) gives "138****5678". The range is clipped to the string.
     */
    public static String getStarString(String content, int start, int end) {
        start = Math.max(0, start);
        end = Math.min(content.length(), end);
        if (start >= end) return content;
        StringBuilder sb = new StringBuilder(content.substring(0, start));
        for (int i = start; i < end; i++) {
            sb.append('*');
        }
        return sb.append(content.substring(end)).toString();
    }

    /**
     * Packs the list into one string (a JSON array) that stringToList reads back unchanged,
     * whatever characters the items hold.
     */
    public static String listToString(List<String> list) {
        return new JSONArray(list).toString();
    }

    /**
     * Reads a string made by listToString into a new, modifiable list. Text that is not such a
     * string gives an empty list.
     */
    public static List<String> stringToList(String str) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(str);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
