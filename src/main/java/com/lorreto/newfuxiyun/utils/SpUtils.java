package com.lorreto.newfuxiyun.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorreto.newfuxiyun.App;

/**
 * The app's key/value store (one SharedPreferences file). The login state lives here: IS_LOGIN_3,
 * LOGIN_TOKIN_3 (the token sent as fxcloud2_api_token), LOGIN_PHONE_NUMBER_3 and so on.
 */
public class SpUtils {
    private static final String FILE_NAME = "newfuxiyun_sp";
    private static SpUtils instance;
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SpUtils getInstance() {
        if (instance == null) {
            instance = new SpUtils(App.getAppContext());
        }
        return instance;
    }

    /** Stores a String, Boolean, Integer, Long or Float; anything else as its text. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    /**
     * Reads a value by the type of the default. A Class as the default (String.class, ...) reads the
     * stored value as it is, or null when the key is absent (callers check for null).
     */
    public Object getSharedPreference(String key, Object defaultObject) {
        if (defaultObject instanceof Class) {
            return sp.getAll().get(key);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
