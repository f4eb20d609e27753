package com.lorreto.newfuxiyun.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorreto.newfuxiyun.bean.CopyrightInfoBean;
import com.google.gson.Gson;

import java.io.File;

public class SharedPreferencesList {
    private static SharedPreferences sharedPreferences;

    // 保存列表到SharedPreferences
    public static void saveListToSharedPreferences(Context context, CopyrightInfoBean.DataBean list,
                                                   String sharedPreferType, String KEY_LIST) {
        sharedPreferences = context.getSharedPreferences(sharedPreferType, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        // The reader returns only this JSON text, so callers must parse it back themselves.
        String json = gson.toJson(list);
        editor.putString(KEY_LIST, json);
        editor.apply();
    }

    // 从SharedPreferences读取列表

    public static String getListFromSharedPreferences(Context context, String sharedPreferType, String KEY_LIST) {
        sharedPreferences = context.getSharedPreferences(sharedPreferType, Context.MODE_PRIVATE);
        // A missing key yields an empty string.
        return sharedPreferences.getString(KEY_LIST, "");

    }

    //判断是否存在Preference
    public static boolean doesSharedPrefsExist(Context context, String sharedPreferType) {
        // Looks for shared_prefs/<name>.xml under the app data directory. apply() writes in the
        // background, so right after a first save the file may not exist yet.
        String sharedPrefsPath = context.getApplicationInfo().dataDir + "/" + "shared_prefs/" + sharedPreferType + ".xml";
        File file = new File(sharedPrefsPath);
        return file.exists();
    }

    //判断指定的key从SharedPreferences是否存在
    public static Boolean contain(Context context, String sharedPreferType, String KEY_LIST) {
        sharedPreferences = context.getSharedPreferences(sharedPreferType, Context.MODE_PRIVATE);
        return sharedPreferences.contains(KEY_LIST);
    }

    //指定的key从SharedPreferences中去除
    public static void delete(Context context, String sharedPreferType, String KEY_LIST) {
        sharedPreferences = context.getSharedPreferences(sharedPreferType, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(KEY_LIST);
        editor.apply();
    }

    //去除SharedPreferences
    public static void deleteSharedprefs(Context context, String sharedPreferType) {
        sharedPreferences = context.getSharedPreferences(sharedPreferType, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // clear() removes every entry but keeps the file, so doesSharedPrefsExist can still return
        // true afterwards.
        editor.clear();
        editor.apply();
    }


    // 定义一个保存和获取 opusPerfect 数据的 key
    private static final String KEY_OPUS_PERFECT_DATA = "opus_perfect_data";

}
