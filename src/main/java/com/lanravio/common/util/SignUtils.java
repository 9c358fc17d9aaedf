/*
 * Hashes text with MD5 and signs a parameter map. The values are joined in the order of their
 * sorted keys, a fixed suffix is added, and the whole string is hashed to lowercase hex.
 */
package com.lanravio.common.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SignUtils {

    public static String md5(String str) {
        // Null or empty input returns "" without hashing. getBytes uses the platform default
        // charset.
        if (TextUtils.isEmpty(str)) return "";
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");

            byte[] byteArray = messageDigest.digest(str.getBytes());

            StringBuilder md5StrBuff = new StringBuilder();

            for (byte aByteArray : byteArray) {
                String temp = Integer.toHexString(aByteArray & 0xFF);
                // Pads one-digit bytes so each byte takes two characters, giving 32 in all; for
                // example, byte 0x0A becomes "a" and then "0a".
                md5StrBuff.append(temp.length() == 1 ? "0" + temp : temp);

            }
            return md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static final String sign = "SIGN_SECRET_PLACEHOLDER";

    public static String signParams(Map map, BufferedReader reader) {
        List<String> arr = new ArrayList<>();
        StringBuilder builder = new StringBuilder();

        // Every key is cast to String, so any other key type throws ClassCastException. The sort
        // uses String order, so "B" comes before "a".
        for (Object o : map.keySet()) {
            arr.add((String) o);
        }
        Collections.sort(arr);


        for (int i = 0; i < arr.size(); i++) {
            Object value = map.get(arr.get(i));
            // Only values are joined, and null or empty ones are skipped. For example, {a:"1",
            // b:"", c:"2"} contributes "12" before the suffix.
            if (value != null && !"".equals(value))
                builder.append(value);
        }
        builder.append(sign);
        String md5 = null;
        try {
            // md5 already returns lowercase hex, so toLowerCase leaves it unchanged.
            md5 = md5(builder.toString()).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return md5;
    }
}
