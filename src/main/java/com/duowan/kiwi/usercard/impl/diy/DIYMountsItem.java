/*
 * Describes a downloadable mounts resource of the Privilege type that is used without unzipping
 * and has priority 258. Its base folder comes from `getDirName`, which switches between a debug
 * path and a dot-prefixed release path, while the item folder is the resource id as a string.
 */
package com.duowan.kiwi.usercard.impl.diy;

import com.duowan.kiwi.base.resinfo.ResType;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;

public class DIYMountsItem extends ResDownloadItem {
    public String dirName;

    public DIYMountsItem(int resId, String zipName) {
        // `getDirName` is static, so it can be evaluated before the instance exists; `dirName` is
        // only assigned after `super` returns.
        super(resId, zipName, PropType.BASIC, getDirName());

        dirName = String.valueOf(resId);
    }

    public static String getDirName() {
        if (enableDebugDir()) {
            return getDebugDirName();
        } else {
            return getReleaseDirName();
        }
    }

    @Override
    public String getItemDirName() {
        // Returns the resource id as text, e.g. "42" for resId 42.
        return dirName;
    }

    @Override
    public ResType resType() {
        return ResType.Privilege;
    }

    public static String getDebugDirName() {
        return "/mp4model/card";
    }

    public static String getReleaseDirName() {
        return "/.mp4model/card";
    }

    @Override
    public boolean isRequireZip() {
        return false;
    }

    @Override
    public int getPriority() {
        return 258;
    }
}
