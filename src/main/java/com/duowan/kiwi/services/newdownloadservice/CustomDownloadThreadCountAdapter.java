package com.duowan.kiwi.services.newdownloadservice;

import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.dallevex.downloadmanager.config.DefaultDownloadThreadCountAdapter;
import com.dallevex.downloadmanager.config.DownloadThreadCountAdapter;

import org.json.JSONArray;

import app.core.ServiceCenter2;

/**
 * Thread count by file size from the dynamic config "key_download_thread_size_limit_json": a JSON
 * array of size upper limits in bytes, the n-th for n + 1 threads, e.g. [1048576, 5242880] gives 1
 * thread under 1 MiB, 2 under 5 MiB and 3 above. Without a valid config the default tiers apply.
 * Never more than maxThreadCount.
 */
public class CustomDownloadThreadCountAdapter implements DownloadThreadCountAdapter {
    @Override
    public int getDownloadThreadCount(long totalBytes, int maxThreadCount) {
        try {
            JSONArray limits = new JSONArray(ServiceCenter2.getService(IDynamicConfigModule.class).getString("key_download_thread_size_limit_json", ""));
            int count = 1;
            while (count <= limits.length() && totalBytes >= limits.getLong(count - 1)) {
                count++;
            }
            return Math.min(count, maxThreadCount);
        } catch (Exception e) {
            return new DefaultDownloadThreadCountAdapter().getDownloadThreadCount(totalBytes, maxThreadCount);
        }
    }
}
