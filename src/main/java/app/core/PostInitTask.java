package app.core;

import com.duowan.kiwi.liveinfo.api.ICloudSdkDynamicConfigModule;

/**
 * Starts the cloud SDK dynamic config module once network init is done.
 */
public class PostInitTask extends BaseRunnable {

    @Override
    public void run() {
        ServiceCenter2.startService(ICloudSdkDynamicConfigModule.class);
    }
}
