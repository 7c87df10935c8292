/*
 * Download item for the "diymount" resource, stored in "/diy_mount"; the constructor passes on the
 * static assetUrl, which is empty until setUrl has been called.
 */
package com.duowan.kiwi.noble.impl.download.item;

import com.duowan.kiwi.noble.impl.download.NobleDownloadManager;

/**
 * 自编辑坐骑资源包
 */
public class DiyMountResDownloadItem extends BaseNobleResDownloadItem {
    public static String assetUrl = "";

    public DiyMountResDownloadItem() {
        super(assetUrl);
    }

    public static void setUrl(String url) {
        assetUrl = url;
    }

    @Override
    public String getItemDirName() {
        return NobleDownloadManager.NobleResDownloadType.DIY_MOUNT.getDir();
    }
}
