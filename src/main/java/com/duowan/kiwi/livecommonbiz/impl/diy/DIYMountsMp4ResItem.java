/*
 * Describes a downloadable mp4 privilege resource stored under a vertical mp4 model directory; old
 * files are kept on update and no unzip is required.
 */
package com.duowan.kiwi.livecommonbiz.impl.diy;

import com.duowan.kiwi.base.resinfo.ResType;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;

/**
 * mp4的特权
 */
public class DIYMountsMp4ResItem extends ResDownloadItem {

    public DIYMountsMp4ResItem(int propId, String propName) {
        super(propId, propName, PropType.BASIC, getDirName());
        mNeedRemoveOldRes = false;
    }

    public static String getDirName() {
        // When enableDebugDir() is true the plain folder is used; otherwise the dot-prefixed one
        // is used, which Unix file naming treats as hidden.
        return enableDebugDir() ? getDebugDirName() : getReleaseDirName();
    }

    @Override
    public ResType resType() {
        return ResType.Privilege;
    }

    public static String getDebugDirName() {
        return "/mp4model/vertical";
    }

    public static String getReleaseDirName() {
        return "/.mp4model/vertical";
    }

    @Override
    public int getPriority() {
        return 258;
    }

    @Override
    public boolean isRequireZip() {
        return false;
    }
}
