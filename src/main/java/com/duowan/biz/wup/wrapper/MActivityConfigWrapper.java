/*
 * Serializable copy of an activity config, built field by field from an MActivityConfig struct or
 * read from JSON. The struct parse sends each value through its setter and renames two of them:
 * sIconActive becomes sActiveIcon and iUserLevelLimit becomes userLevel. equals and hashCode use
 * the same set of fields, and that set leaves out userLevel. So two configs that differ only in
 * level are equal and hash the same. visibility is never copied from the struct and stays 1 unless
 * setVisibility changes it.
 */
package com.duowan.biz.wup.wrapper;

import com.duowan.HUYA.MActivityConfig;
import com.duowan.auk.NoProguard;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.io.Serializable;

/**
 * MActivityConfig
 */
public class MActivityConfigWrapper implements Serializable, NoProguard {
    public int iId = 0;
    public int iType = 0;
    public int iTargetType = 0;
    public String sTargetKey = "";
    public String sIcon = "";
    public String sActiveIcon = "";
    public String sActiveUrl = "";
    public int iLoginLimit = 0;
    public int iBeginTime = 0;
    public int iEndTime = 0;
    /**
     * Starts at 1, the only value isVisible treats as visible.
     */
    public int visibility = 1;
    /**
     * Not part of equals, hashCode or toString.
     */
    public int userLevel = 0;

    /**
     * config is not checked for null, so a null argument throws NullPointerException on the first
     * field read. The fields not set here keep their declared defaults.
     */
    public static MActivityConfigWrapper parse(MActivityConfig config) {
        MActivityConfigWrapper wrapper = new MActivityConfigWrapper();
        wrapper.setiBeginTime(config.iBeginTime);
        wrapper.setiEndTime(config.iEndTime);
        wrapper.setiId(config.iId);
        wrapper.setiLoginLimit(config.iLoginLimit);
        wrapper.setiTargetType(config.iTargetType);
        wrapper.setiType(config.iType);
        wrapper.setsActiveUrl(config.sActiveUrl);
        wrapper.setsIcon(config.sIcon);
        wrapper.setsTargetKey(config.sTargetKey);
        wrapper.setsActiveIcon(config.sIconActive);
        wrapper.setUserLevel(config.iUserLevelLimit);
        return wrapper;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes instead of using instanceof, so an instance of a subclass never
        // equals a plain wrapper.
        if (o == null || MActivityConfigWrapper.class != o.getClass()) return false;

        MActivityConfigWrapper that = (MActivityConfigWrapper) o;

        if (iId != that.iId) return false;
        if (iType != that.iType) return false;
        if (iTargetType != that.iTargetType) return false;
        if (iLoginLimit != that.iLoginLimit) return false;
        if (iBeginTime != that.iBeginTime) return false;
        if (iEndTime != that.iEndTime) return false;
        if (visibility != that.visibility) return false;
        // Compares strings in a null-safe way: two nulls match, and a null against a non-null does
        // not.
        if (sTargetKey != null ? !sTargetKey.equals(that.sTargetKey) : that.sTargetKey != null) {
            return false;
        }
        if (sIcon != null ? !sIcon.equals(that.sIcon) : that.sIcon != null) return false;
        if (sActiveIcon != null ? !sActiveIcon.equals(that.sActiveIcon) : that.sActiveIcon != null) {
            return false;
        }
        return sActiveUrl != null ? sActiveUrl.equals(that.sActiveUrl) : that.sActiveUrl == null;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public int getiBeginTime() {
        return iBeginTime;
    }

    public int getiEndTime() {
        return iEndTime;
    }

    public int getiId() {
        return iId;
    }

    public int getiLoginLimit() {
        return iLoginLimit;
    }

    public int getiTargetType() {
        return iTargetType;
    }

    public int getiType() {
        return iType;
    }

    public String getsActiveIcon() {
        return sActiveIcon;
    }

    public String getsActiveUrl() {
        return sActiveUrl;
    }

    public String getsIcon() {
        return sIcon;
    }

    public String getsTargetKey() {
        return sTargetKey;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over the same fields that equals compares, so equal
        // wrappers give equal hashes. For example, iId 2 and iType 3 give 2, then 31*2+3 = 65.
        // Overflow wraps around without error.
        int result = iId;
        result = 31 * result + iType;
        result = 31 * result + iTargetType;
        result = 31 * result + (sTargetKey != null ? sTargetKey.hashCode() : 0);
        result = 31 * result + (sIcon != null ? sIcon.hashCode() : 0);
        result = 31 * result + (sActiveIcon != null ? sActiveIcon.hashCode() : 0);
        result = 31 * result + (sActiveUrl != null ? sActiveUrl.hashCode() : 0);
        result = 31 * result + iLoginLimit;
        result = 31 * result + iBeginTime;
        result = 31 * result + iEndTime;
        result = 31 * result + visibility;
        return result;
    }

    /**
     * Only the exact value 1 counts as visible; 0, 2 or any other value reports not visible.
     */
    public boolean isVisible() {
        return visibility == 1;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void setiBeginTime(int iBeginTime) {
        this.iBeginTime = iBeginTime;
    }

    public void setiEndTime(int iEndTime) {
        this.iEndTime = iEndTime;
    }

    public void setiId(int iId) {
        this.iId = iId;
    }

    public void setiLoginLimit(int iLoginLimit) {
        this.iLoginLimit = iLoginLimit;
    }

    public void setiTargetType(int iTargetType) {
        this.iTargetType = iTargetType;
    }

    public void setiType(int iType) {
        this.iType = iType;
    }

    public void setsActiveIcon(String sActiveIcon) {
        this.sActiveIcon = sActiveIcon;
    }

    public void setsActiveUrl(String sActiveUrl) {
        this.sActiveUrl = sActiveUrl;
    }

    public void setsIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public void setsTargetKey(String sTargetKey) {
        this.sTargetKey = sTargetKey;
    }

    @Override
    public String toString() {
        // Builds JSON-like text with string values placed inside quotes as they are, so a null
        // string prints as "null" in quotes. sActiveIcon and userLevel are left out.
        return "{" +
                "\"iId\":" + iId +
                ", \"iType\":" + iType +
                ", \"iTargetType\":" + iTargetType +
                ", \"sTargetKey\":\"" + sTargetKey + "\"" +
                ", \"sIcon\":\"" + sIcon + "\"" +
                ", \"sActiveUrl\":\"" + sActiveUrl + "\"" +
                ", \"iLoginLimit\":" + iLoginLimit +
                ", \"iBeginTime\":" + iBeginTime +
                ", \"iEndTime\":" + iEndTime +
                ", \"visibility\":" + visibility +
                '}';
    }

    /**
     * Delegates to JsonUtils with this class as the target type.
     */
    public static MActivityConfigWrapper parse(String json) {
        return JsonUtils.parseJson(json, MActivityConfigWrapper.class);
    }
}
