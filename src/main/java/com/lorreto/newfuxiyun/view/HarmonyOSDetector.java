/*
 * Decides from the device brand and two build strings whether the device runs a particular system,
 * and returns on the first check that matches. The brand must match first. Then the property read
 * through reflection and Build.DISPLAY are searched for a marker substring, and finally the
 * property is checked for version markers 12 to 15.
 */
package com.lorreto.newfuxiyun.view;

import android.os.Build;

import java.lang.reflect.Method;

public class HarmonyOSDetector {
    /**
     * 判断当前设备是否为鸿蒙系统
     * @return boolean 是否为鸿蒙系统
     */
    public static boolean isHarmonyOS() {
        // 1. 首先检查是否为华为设备
        if (!"huawei".equalsIgnoreCase(Build.BRAND)) {
            return false;
        }
        // 2. 检查系统属性
        String emuiVersion = getSystemProperty("ro.build.version.emui");
        String miuiVersion = Build.DISPLAY;
        // 3. 新版鸿蒙系统的判断
        if (emuiVersion != null && emuiVersion.toLowerCase().contains("harmonyos")) {
            return true;
        }
        // 4. 检查 display 字段
        if (miuiVersion != null && miuiVersion.toLowerCase().contains("harmonyos")) {
            return true;
        }
        // 5. 检查 HarmonyOS 特征
        if (emuiVersion != null) {
            String version = emuiVersion.toLowerCase();
            if (version.contains("emui/12") || version.contains("emui/13") ||
                    version.contains("emui/14") || version.contains("emui/15")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取系统属性值
     * @param key 属性键名
     * @return 属性值
     */
    private static String getSystemProperty(String key) {
        try {
            // The properties class is not in the public SDK, so it is reached by reflection; any
            // exception yields null.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(clazz, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取系统属性值（带默认值）
     * @param key 属性键名
     * @param defaultValue 默认值
     * @return 属性值
     */
    private static String getSystemProperty(String key, String defaultValue) {
        String value = getSystemProperty(key);
        return value != null ? value : defaultValue;
    }
}
