/*
 * Describes a downloadable user-pet resource: a URL plus a download directory that a debug switch
 * chooses. Each item is stored in a subfolder named by its numeric id, and the resource is typed
 * as a privilege.
 */
package com.duowan.kiwi.userpet.impl.download;

import com.duowan.HUYA.MountsInfo;
import com.duowan.kiwi.base.resinfo.ResType;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;

public class UserPetBaseItem extends ResDownloadItem {

    public String itemId;

    public UserPetBaseItem(long itemId, String vUrl) {
        super(0, vUrl, PropType.BASIC, getDirName());
        // The id is kept as a string because getItemDirName returns it as the item's folder name.
        this.itemId = String.valueOf(itemId);
    }

    public UserPetBaseItem(MountsInfo mountsInfo) {
        // Uses the mount's id and takes its app static source as the URL.
        this(mountsInfo.lMountsId, mountsInfo.sAppStaticSource);
    }

    public static String getDirName() {
        if (enableDebugDir()) {
            return getDebugDirName();
        }
        return getReleaseDirName();
    }

    public static String getDebugDirName() {
        return "/userpet";
    }

    public static String getReleaseDirName() {
        return "/.userpet";
    }

    @Override
    public String getItemDirName() {
        return itemId;
    }

    @Override
    public ResType resType() {
        return ResType.Privilege;
    }
}
