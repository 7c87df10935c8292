/*
 * Download item for the "superfans" resource, stored in "/superfans"; each setUrl call overwrites
 * the single static URL that the next constructor call uses.
 */
package com.duowan.kiwi.noble.impl.download.item;

import com.duowan.kiwi.noble.impl.download.NobleDownloadManager;

public class SuperFansResDownloadItem extends BaseNobleResDownloadItem {
    public static String assetUrl = "";


    public SuperFansResDownloadItem() {
        super(assetUrl);
    }

    public static void setUrl(String url) {
        assetUrl = url;
    }

    @Override
    public String getItemDirName() {
        return NobleDownloadManager.NobleResDownloadType.SUPER_FANS.getDir();
    }
}
