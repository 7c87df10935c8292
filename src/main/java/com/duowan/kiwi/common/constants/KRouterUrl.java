package com.duowan.kiwi.common.constants;

/**
 * Router pages and the extras they take.
 */
public interface KRouterUrl {

    interface MySetting {
        /**
         * Where the message setting page was opened from, passed as the serializable extra
         * "setting_from"; Unknown when the extra is missing.
         */
        enum SettingFrom {
            Unknown, Settings
        }
    }
}
