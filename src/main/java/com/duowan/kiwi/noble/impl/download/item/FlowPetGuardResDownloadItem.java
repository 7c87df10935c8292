/*
 * Download item for keys starting with "flowpet_guard"; unlike the other items it takes its URL in
 * the constructor and keeps each key's URL in a shared static map.
 */
package com.duowan.kiwi.noble.impl.download.item;

import androidx.annotation.NonNull;

import com.duowan.kiwi.noble.impl.download.NobleDownloadManager;

import java.util.HashMap;

import app.core.MapUtils;

public class FlowPetGuardResDownloadItem extends BaseNobleResDownloadItem {
    public static HashMap<String, String> urlMap = new HashMap<>();

    public FlowPetGuardResDownloadItem(@NonNull String assetUrl) {
        super(assetUrl);
        setPriority(259);
    }

    public static void saveUrl(String key, String url) {
        MapUtils.put(urlMap, key, url);
    }

    @NonNull
    public static String getUrl(String key) {
        // A missing key gives "", and a stored null is also turned into "", so the result is never
        // null.
        String url = MapUtils.get(urlMap, key, "");
        return url == null ? "" : url;
    }

    @Override
    public String getItemDirName() {
        return NobleDownloadManager.NobleResDownloadType.FLOW_PET_GUARD.getDir();
    }
}
