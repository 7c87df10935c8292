/*
 * Download item for the "flowbg" resource, stored in "/flowbg"; each setUrl call replaces the
 * single static URL that the next constructor call picks up.
 */
package com.duowan.kiwi.noble.impl.download.item;

import com.duowan.kiwi.noble.impl.download.NobleDownloadManager;

public class FlowBgResDownloadItem extends BaseNobleResDownloadItem {
    public static String assetUrl = "";


    public FlowBgResDownloadItem() {
        super(assetUrl);
    }

    public static void setUrl(String url) {
        assetUrl = url;
    }

    @Override
    public String getItemDirName() {
        return NobleDownloadManager.NobleResDownloadType.FLOW_BG.getDir();
    }
}
