/*
 * Holds the NoProguard enum NewFlag, which declares no constants; each would carry a string key.
 */
package com.duowan.live.settingboard;

import com.duowan.auk.NoProguard;

public class SettingBoardConfig {

    public enum NewFlag implements NoProguard {
        ;

        public String key;

        NewFlag(String key) {
            this.key = key;
        }
    }
}
