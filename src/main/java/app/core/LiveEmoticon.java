/*
 * Holds one sticker item as parsed from JSON by Gson, with its icon and file URLs, file MD5, name,
 * id and weight, plus a local state, an enabled flag and a GestureGroup extra kept beside the
 * parsed fields.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * 表情贴纸实体类
 * 需要Gson - SerializedName动态加载
 */
public class LiveEmoticon {

    @SerializedName("icon_url")
    public String mIconUrl;

    @SerializedName("id")
    public int mItemId;

    @SerializedName("paster_name")
    public String mPasterName;

    /**
     * Has no SerializedName, so Gson would match it by its field name; it starts at 0 until
     * setState changes it.
     */
    public int mState = 0;

    public boolean mEnabled;

    /**
     * No setter exists; the value comes only from the JSON weight key or direct field access.
     */
    @SerializedName("weight")
    public int mWeight;

    @SerializedName("file_md5")
    public String mFileMd5;

    /**
     * Set only through setExtra here; no JSON key is mapped to it by annotation.
     */
    public GestureGroup mExtra;

    @SerializedName("file_url")
    public String mFileUrl;

    /**
     * Does nothing with its argument.
     */
    public void ignore(String diff) {

    }

    public String getFileMd5() {
        return mFileMd5;
    }

    public String getFileUrl() {
        return mFileUrl;
    }

    public GestureGroup getExtra() {
        return mExtra;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public int getItemId() {
        return mItemId;
    }

    public String getPasterName() {
        return mPasterName;
    }

    public int getState() {
        return mState;
    }

    public int getWeight() {
        return mWeight;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setFileMd5(String fileMd5) {
        mFileMd5 = fileMd5;
    }

    public void setFileUrl(String fileUrl) {
        mFileUrl = fileUrl;
    }

    public void setExtra(GestureGroup extra) {
        mExtra = extra;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public void setItemId(int itemId) {
        mItemId = itemId;
    }

    public void setPasterName(String pasterName) {
        mPasterName = pasterName;
    }

    public void setState(int state) {
        mState = state;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
