/*
 * Deprecated download item for the activity animation pack, stored in "/activityanim"; the
 * constructor reads the static sAssetUrl, so setUrl must run first or the URL stays empty.
 */
package com.duowan.kiwi.noble.impl.download.item;

import com.duowan.kiwi.noble.impl.download.NobleDownloadManager;

/**
 * 弃用!
 */
@Deprecated
public class ActivityAnimResDownloadItem extends BaseNobleResDownloadItem {
    public static String sAssetUrl = "";

    public ActivityAnimResDownloadItem() {
        super(sAssetUrl);
    }

    public static void setUrl(String url) {
        sAssetUrl = url;
    }

    @Override
    public String getItemDirName() {
        return NobleDownloadManager.NobleResDownloadType.ACTIVITY_ANIM.getDir();
    }
}
