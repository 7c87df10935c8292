package app.core;

import android.text.TextUtils;

public class ToggleSetting {
    /**
     * A null flag means never set; getFlag then reports false.
     */
    public Boolean flag;
    public String key;

    public void setFlag(boolean z) {
        this.flag = Boolean.valueOf(z);
    }

    public boolean hasFlag() {
        return this.flag != null;
    }

    public boolean matchesKey(String str) {
        // An empty or null key never matches, even when the stored key is also empty.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return TextUtils.equals(this.key, str);
    }

    public void setKey(String str) {
        this.key = str;
    }

    public boolean getFlag() {
        Boolean bool = this.flag;
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }
}
