/*
 * Stores values in the private "USER_LOGIN_STATE" preferences file. Scalar values go through
 * putValue and getValue, which branch on the runtime type of the value or default. Lists are saved
 * as a JSON array string by Gson in putList and rebuilt element by element with a given class in
 * getList. A value must be read with the same type it was written with, since SharedPreferences
 * getters throw ClassCastException on a mismatch.
 */
package com.lanravio.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class UserLoginPrefs {

    private static final String fileName = "USER_LOGIN_STATE";

    /**
     * The type of defValue picks the getter; for example, a default of 0 reads with getInt. A null
     * default, or a type outside the five shown (such as Double), returns null without reading,
     * and so does a null context.
     */
    public static Object getValue(Context context, String key, Object defValue) {
        if (context == null) {
            return null;
        }

        SharedPreferences preferences = context.getSharedPreferences(
                fileName, Context.MODE_PRIVATE);

        Object result = null;
        if (defValue instanceof String) {
            result = preferences.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            result = preferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            result = preferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            result = preferences.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            result = preferences.getLong(key, (Long) defValue);
        }
        return result;
    }

    /**
     * The context must not be null, and neither may defValue, since it is unboxed for getLong.
     */
    public static Long getLongValue(Context context, String key, Long defValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                fileName, Context.MODE_PRIVATE
        );
        return preferences.getLong(key, defValue);
    }

    public static String getStringValue(Context context, String key, String defValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                fileName, Context.MODE_PRIVATE
        );
        return preferences.getString(key, defValue);
    }

    /**
     * Null is stored as "", and a type outside the five shown is stored as its toString. A Double
     * 1.5, for example, lands as the String "1.5" and must be read back with a String default.
     */
    public static void putValue(Context context, String key, Object object) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(
                fileName, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            if (object == null) {
                editor.putString(key, "");
            } else {
                editor.putString(key, object.toString());
            }
        }
        // commit writes to disk before returning; its boolean result is not checked.
        editor.commit();
    }

    /**
     * Looks up Editor.apply by reflection once, when the class loads. applyEditor invokes it when
     * it was found and falls back to commit when it was not found or the reflective call failed.
     */
    private static class ApplyCompat {

        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<? extends SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException ignored) {
                // fall through
            }
            return null;
        }

        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (InvocationTargetException ignored) {
                // fall through
            } catch (IllegalAccessException ignored) {
                // fall through
            } catch (IllegalArgumentException ignored) {
            }
            editor.commit();
        }

    }

    /**
     * Returns an empty list for a null context or a missing or empty entry. Otherwise each array
     * element is converted to cls with Gson. A stored string that is not a JSON array throws from
     * getAsJsonArray, and malformed JSON throws from the parser.
     */
    public static <T> List<T> getList(Context context, String listName, Class<T> cls) {
        List<T> array = new ArrayList<>();
        if (context == null) {
            return array;
        }
        SharedPreferences preferences = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        String strList = preferences.getString(listName, null);
        if (!TextUtils.isEmpty(strList)) {
            Gson gson = new Gson();
            JsonArray jsonArray = new JsonParser().parse(strList).getAsJsonArray();
            for (JsonElement jsonElement : jsonArray) {
                array.add(gson.fromJson(jsonElement, cls));
            }
        }
        return array;
    }

    public static <T> void putList(Context context, String listName, List<T> list) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A null or empty list is stored as "", which getList reads back as an empty list.
        String strList = "";
        if (list != null && list.size() > 0) {
            Gson gson = new Gson();
            strList = gson.toJson(list);
        }

        editor.putString(listName, strList);
        editor.commit();
        ApplyCompat.applyEditor(editor);
    }

}
