/*
 * Service that starts loaders looked up by key from start intents and cancels all of them when
 * destroyed. It does not support binding, since onBind returns null.
 */
package com.dallevex.live.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import app.core.InstanceHolder;

public class DownloadService extends Service {
    public AbstractLoader loader;
    /**
     * Every loader started here is kept so onDestroy can cancel each one; the loader field holds
     * only the most recent lookup.
     */
    private final List<AbstractLoader> loaders = new ArrayList<AbstractLoader>();
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (AbstractLoader l : loaders) {
            try{
                // Each cancel is wrapped so that one failing loader does not stop the rest from
                // being cancelled.
                l.cancel();
            }catch(Exception e) {
                e.printStackTrace();
            }
        }
        try{
            if (loader != null && !loaders.contains(loader)) {
                loader.cancel();
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A missing or unknown key gives a null loader, so nothing starts and the loader field
            // is overwritten with null.
            String key = intent.getStringExtra("com.duowan.live.Data");
            loader = InstanceHolder.getInstance().getLoader(key);
            if (loader != null) {
                loader.start();
                loaders.add(loader);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }



}
