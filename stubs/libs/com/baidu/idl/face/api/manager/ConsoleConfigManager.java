// Plain stand-in for Baidu's face SDK com.baidu.idl.face.api.manager.ConsoleConfigManager (vendor SDK, not
// served by any registry): hands out the face-check settings; with no console here, the defaults of
// ConsoleConfig.
package com.baidu.idl.face.api.manager;

import android.content.Context;

import com.baidu.idl.face.api.model.ConsoleConfig;

public class ConsoleConfigManager {
    private static ConsoleConfigManager instance;
    private final ConsoleConfig config = new ConsoleConfig();

    public static synchronized ConsoleConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsoleConfigManager();
        }
        return instance;
    }

    public ConsoleConfig getConfig() {
        return config;
    }
}
