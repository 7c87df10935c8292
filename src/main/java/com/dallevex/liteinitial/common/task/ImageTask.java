/*
 * Sets up the shared ImageLoader when the task runs. It builds an ImageLoaderConfig from two
 * dynamic-config values. It then initializes the loader with LiteInitialApplication.sInstance, a
 * monitor callback and that config, and finally sets the loader's debug logging from AppConfig2.
 * sInstance is passed as the context, so it has to be assigned before this task runs.
 */
package com.dallevex.liteinitial.common.task;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.callback.ICallBack;
import com.duowan.biz.util.image.ImageLoader;
import com.dallevex.liteinitial.LiteInitialApplication;
import com.dallevex.liteinitial.core.BaseTask;

import app.core.AppConfig2;
import app.core.ImageLoaderConfig;
import app.core.ServiceCenter2;

public class ImageTask extends BaseTask {
    public ImageTask() {
        super("IMAGE_TASK", true);
    }

    @Override
    public void run(String processName) {
        // processName is not used, so the same setup runs for any process.
        initImageLoader();
    }

    public final void initImageLoader() {
        ImageLoaderConfig.Builder imageBuilder = new ImageLoaderConfig.Builder();
        // Both builder settings are read from IDynamicConfigModule, which is fetched again for
        // each lookup; false and 1.0f are passed as the second argument of the two lookups.
        imageBuilder.setOkHttpEnabled(ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("fresco_imageloader_enable_okHttp", false));
        imageBuilder.setMaxBitmapSizeCoefficient(ServiceCenter2.getService(IDynamicConfigModule.class).getFloat("key_fresco_max_bitmap_size_coefficient", 1.0f));
        ImageLoaderConfig frescoConfig = imageBuilder.build();
        // Every image request result is reported to the monitor center
        ImageLoader.getInstance().init(LiteInitialApplication.sInstance, new ICallBack.ImgMonitorCallBack() {
                                           // On the failure path the callback logs an error and
                                           // reports status 1 with the returned rectCode; refInfo,
                                           // the image width and height, and isCustomImgSize are
                                           // not forwarded.
                                           @Override
                                           public void onReqFail(String host, long costTime, String url, int rectCode, long length, long bitmapSize, int textureSize, RefInfo refInfo, int imgWidth, int imgHeight, boolean isCustomImgSize) {
                                               KLog.error("ImageTask", "cost:%s,url:%s rectCode", costTime, url, rectCode);
                                               ServiceCenter2.getService(IMonitorCenter.class).reportImgDownloadRate(host, costTime, url, 1, rectCode, length, bitmapSize, textureSize);
                                           }

                                           // On the success path the callback reports status 0 and
                                           // code 0 with the same host, timing and size figures;
                                           // the debug line is written only when
                                           // ArkValue.debuggable() is true.
                                           @Override
                                           public void onReqSuccess(String host, long costTime, String url, long length, long bitmapSize, int textureSize, RefInfo refInfo, int imgWidth, int imgHeight, boolean isCustomImgSize) {
                                               if (ArkValue.debuggable())
                                                   KLog.debug("ImageTask", "cost:%s,url:%s", costTime, url);
                                               ServiceCenter2.getService(IMonitorCenter.class).reportImgDownloadRate(host, costTime, url, 0, 0, length, bitmapSize, textureSize);
                                           }

                                       }
                , frescoConfig
        );
        // The loader's debug logging is switched after init, from
        // AppConfig2.isKeywordImgDebugLogShow().
        ImageLoader.getInstance().debugLog(AppConfig2.isKeywordImgDebugLogShow());
    }
}
