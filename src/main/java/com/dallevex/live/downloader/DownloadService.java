package com.dallevex.live.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.InstanceHolder;

/**
 * Runs the loader stored under the key passed in the intent, and cancels it when the service is
 * destroyed.
 */
public class DownloadService extends Service {
    public AbstractLoader loader;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            if (loader != null) {
                loader.cancel();
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String key = intent.getStringExtra("com.duowan.live.Data");
            // A key with no stored loader leaves loader null, so nothing starts.
            loader = InstanceHolder.getInstance().getLoader(key);
            if (loader != null) {
                loader.start();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }



}
