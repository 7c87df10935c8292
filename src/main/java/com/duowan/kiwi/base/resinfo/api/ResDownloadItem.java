/*
 * Base description of a downloadable resource such as a skin or prop, holding its id, URL, type
 * and root directory, plus flags for unzipping, removing old files and priority. Subclasses supply
 * resType(). The item's directory name joins the id and the type suffix, and its source label
 * joins SOURCE_PREFIX and the concrete class name. Static helpers pick the props root directory,
 * switching to the debug one only when the build is debuggable and a preference is on.
 */
package com.duowan.kiwi.base.resinfo.api;

import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.resinfo.ResType;

/**
 * 包括皮肤，道具等
 */
public abstract class ResDownloadItem {

    /**
     * Each type's suffix is appended in getItemDirName; BASIC's is empty, so a basic item's
     * directory is just its id.
     */
    public enum PropType {
        SKIN("skin"), BASIC(""), EXTEND("ex");

        public String mSuffix;

        PropType(String suffix) {
            mSuffix = suffix;
        }

        public String getSuffix() {
            return mSuffix;
        }

        @Override
        public String toString() {
            // This JSON-like form is embedded as the mPropType value in ResDownloadItem.toString.
            return "{\"mSuffix\":\"" + mSuffix + "\"}";
        }
    }

    /**
     * 道具根目录名，调试模式使用 /props
     */
    public static final String DIR_NAME_PROP = "/.props";
    public static final String DIR_NAME_PROP_DEBUG = "/props";
    /**
     * Built on the release directory, giving "/.props/default" whatever the debug setting.
     */
    public static final String DIR_NAME_PROP_DEFAULT = DIR_NAME_PROP + "/default";

    /**
     * 资源类型目录后缀
     */
    public static final String SUFFIX_BASIC = "";
    public static final String SUFFIX_EXTEND = "ex";
    public static final String SUFFIX_SKIN = "skin";
    public static final String SUFFIX_TEMP = "$temp";
    public static final String SUFFIX_TEMP1 = "$temp1";

    public boolean mRequireZip = true;        //下载后是否要解压
    /**
     * Starts at NORMAL (257) until setPriority changes it.
     */
    public int mPriority = DownloadTaskPriority.NORMAL;

    public int mId;
    public String mUrl;
    public boolean mNeedRemoveOldRes = true;    //下载前是否将功能相关的旧资源删除
    public PropType mPropType;
    public String mPropDirName;
    /**
     * Not set by the constructor, so it stays empty unless assigned.
     */
    public String md5 = "";

    public ResDownloadItem(int id, String url, PropType propType, String propDirName) {
        mId = id;
        mUrl = url;
        mPropType = propType;
        mPropDirName = propDirName;
    }

    public void setRequireZip(boolean require) {
        mRequireZip = require;
    }

    public boolean isRequireZip() {
        return mRequireZip;
    }

    public void setPriority(@DownloadTaskPriority int priority) {
        mPriority = priority;
    }

    @DownloadTaskPriority
    public int getPriority() {
        return mPriority;
    }

    @NonNull
    public abstract ResType resType();

    public int getId() {
        return mId;
    }

    public String getItemDirName() {
        // For id 12, SKIN gives "12skin" and BASIC gives "12"; mPropType must not be null, since
        // getSuffix is called on it.
        return String.format("%d%s", getId(), getPropType().getSuffix());
    }

    public String getUrl() {
        return mUrl;
    }

    public String getSource() {
        //这个资源文件来自哪里
        return SOURCE_PREFIX + "-" + this.getClass().getSimpleName();
    }

    public String getRootDirName() {
        return mPropDirName;
    }

    /**
     * Mutable and shared by all instances, read each time getSource runs.
     */
    public static String SOURCE_PREFIX = "resource";
    public PropType getPropType() {
        return mPropType;
    }


    public static String getPropsDirName() {
        if(enableDebugDir()) {
            return getDebugVerPropsDirName();
        }else {
            return getRelVerPropsDirName();
        }
    }

    public static boolean enableDebugDir() {
        // Both conditions must hold; the preference is read from default shared preferences on
        // each call and counts as off when missing.
        return ArkValue.debuggable() && PreferenceManager.getDefaultSharedPreferences(BaseApp.gContext).getBoolean("enable_show_all_cache_dir", false);
    }

    public static String getDebugVerPropsDirName() {
        String dir = DIR_NAME_PROP_DEBUG;
        return dir;
    }

    public static String getRelVerPropsDirName() {
        String dir = DIR_NAME_PROP;
        return dir;
    }

    @Override
    public String toString() {
        // mPriority is written as a quoted string while mId is a bare number, and mPropType is
        // inserted through PropType.toString.
        return "{" +
                "\"mId\":" + mId +
                ", \"mUrl\":\"" + mUrl + "\"" +
                ", \"mPriority\":\"" + mPriority + "\"" +
                ", \"mPropType\":" + mPropType +
                ", \"mPropDirName\":\"" + mPropDirName + "\"" +
                "}";
    }
}
