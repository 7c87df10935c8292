/*
 * Describes a downloadable zip privilege resource under a userpet directory, using the same debug
 * or release choice as the mp4 item, with old files kept on update.
 */
package com.duowan.kiwi.livecommonbiz.impl.diy;

import com.duowan.kiwi.base.resinfo.ResType;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;

/**
 * zip的特权
 */
public class DIYMountsZipResItem extends ResDownloadItem {

    public DIYMountsZipResItem(int propId, String propName) {
        super(propId, propName, PropType.BASIC, getDirName());
        mNeedRemoveOldRes = false;
        // Each prop gets its own item folder named after its id; for example, prop id 1024 gives
        // the item directory name "1024".
        itemDirName = String.valueOf(propId);
    }

    public static String getDirName() {
        return enableDebugDir() ? getDebugDirName() : getReleaseDirName();
    }

    @Override
    public String getItemDirName() {
        return itemDirName;
    }

    public String itemDirName;

    @Override
    public ResType resType() {
        return ResType.Privilege;
    }

    public static String getDebugDirName() {
        return "/userpet";
    }

    public static String getReleaseDirName() {
        return "/.userpet";
    }

    @Override
    public int getPriority() {
        return 258;
    }
}
