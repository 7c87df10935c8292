/*
 * Base for the noble download items: it fixes the resource type to Privilege, hands the URL and a
 * root folder to ResDownloadItem, and leaves each subclass to name its sub-folder through
 * getItemDirName.
 */
package com.duowan.kiwi.noble.impl.download.item;

import com.duowan.kiwi.base.resinfo.ResType;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;

public abstract class BaseNobleResDownloadItem extends ResDownloadItem {

    // 测试环境的dir
    public static final String DIR_DEBUG_NAME = "/privilege";

    // 线上环境的dir
    public static final String DIR_RELEASE_NAME = "/.privilege";

    public BaseNobleResDownloadItem(String url) {
        super(0, url, PropType.BASIC, getDirName());
    }

    /**
     * Static because the constructor calls it inside super(...), where instance methods cannot be
     * used; it gives "/privilege" when enableDebugDir() is true and "/.privilege" otherwise.
     */
    public static String getDirName() {
        if (enableDebugDir()) {
            // 测试环境的dir
            return getDebugDirName();
        } else {
            // 线上环境的dir
            return getReleaseDirName();
        }
    }

    @Override
    public ResType resType() {
        return ResType.Privilege;
    }

    public static String getDebugDirName() {
        return DIR_DEBUG_NAME;
    }

    public static String getReleaseDirName() {
        return DIR_RELEASE_NAME;
    }

    @Override
    public abstract String getItemDirName();
}
