/*
 * Keeps an optional boolean flag and a string key. flag stays null until setFlag runs, so hasFlag
 * separates unset from false and getFlag returns false while unset. matchesKey rejects null or
 * empty keys before comparing.
 */
package app.core;

import android.text.TextUtils;

public class ToggleSetting {
    public Boolean flag;
    public String key;

    public void setFlag(boolean flag) {
        this.flag = Boolean.valueOf(flag);
    }

    public boolean hasFlag() {
        return this.flag != null;
    }

    public boolean matchesKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return TextUtils.equals(this.key, key);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean getFlag() {
        Boolean bool = this.flag;
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }
}
