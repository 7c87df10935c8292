/*
 * Builds the image loader's configuration from dynamic-config values, each with a built-in
 * default, and initializes the shared ImageLoader with it and with a monitoring callback. It then
 * applies the debug-log switch and creates the dynamic-config listener. The callback reports a
 * download rate for every failed load and for each successful load not served from cache. It also
 * reports image size whenever a successful load crosses either size threshold.
 */
package com.dallevex.pitaya.launch;

import android.content.Context;

import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.param.ImageSizeReportParam;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.callback.ICallBack;
import com.duowan.biz.util.image.ImageLoader;

import app.core.AppConfig2;
import app.core.BaseRunnable;
import app.core.DisplayTimeReporter;
import app.core.DynamicConfigListener;
import app.core.ImageLoaderConfig;
import app.core.ServiceCenter2;

public class ImageLoaderInitAction extends BaseRunnable {

    public ImageLoaderInitAction(Context context) {
        super(context);
    }

    @Override
    public void afterAction() {
        super.afterAction();
        // Records the "imgloader"/"end" path entry with the display-time reporter, pairing with
        // the "start" entry written in beforeAction.
        DisplayTimeReporter.getInstance().addCurrentStartPath("imgloader", "end");
    }

    @Override
    public void beforeAction() {
        super.beforeAction();
        // Records the "imgloader"/"start" path entry; afterAction writes the matching "end" entry.
        DisplayTimeReporter.getInstance().addCurrentStartPath("imgloader", "start");
    }

    @Override
    public void run() {
        ImageLoaderConfig.Builder builder = new ImageLoaderConfig.Builder();
        // Each setting is read once, when run executes, so later changes to these keys do not
        // reach this config. With no value set, OkHttp stays off, the bitmap size coefficient is
        // 1.0 and both intercept sizes are -1.
        builder.setOkHttpEnabled(ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("fresco_imageloader_enable_okHttp", false));
        builder.setMaxBitmapSizeCoefficient(ServiceCenter2.getService(IDynamicConfigModule.class).getFloat("key_fresco_max_bitmap_size_coefficient", 1.0f));
        builder.setInterceptEncodeSize(ServiceCenter2.getService(IDynamicConfigModule.class).getLong("image_intercept_encode_size", -1));
        builder.setInterceptMemoryScreenFactor(ServiceCenter2.getService(IDynamicConfigModule.class).getFloat("image_intercept_memory_screen_factor", 0.0f));
        builder.setInterceptMemorySize(ServiceCenter2.getService(IDynamicConfigModule.class).getLong("image_intercept_memory_size", -1));
        builder.setTrySystemLoadDelegate(ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("image_try_system_load_delegate", true));
        builder.setEnableSwitchUrl(ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("image_loader_enable_switch_url", true));
        builder.setLogLevel(ServiceCenter2.getService(IDynamicConfigModule.class).getInt("image_log_level", 5));
        builder.setDetachWhenInvisible(ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("image_detach_when_invisible", true));
        final ImageLoaderConfig config = builder.build();
        ImageLoader.getInstance().init(mContext, new ICallBack.ImgMonitorCallBack() {
            @Override
            public void onReqSuccess(String url, long useTime, String host, long bitmapWidthHeight, long bitmapByteCount, int code, RefInfo ri, int netWorkType, int displayWidthHeight, boolean isFromCache) {
                // Only network loads report a download rate on success, with status 0 and error 0;
                // failures always report, with status 1.
                if (!isFromCache) {
                    ServiceCenter2.getService(IMonitorCenter.class).reportImgDownloadRate(url, useTime, host, 0, 0, bitmapWidthHeight, bitmapByteCount, code);
                }

                /**
                 * 图片size监控
                 * 默认阈值是encodeSize 3M和memorySize 32M
                 */
                int encodeSizeThreshold = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("image_size_report_encode_size", 3 * 1024 * 1024);
                // The thresholds are looked up on every successful request rather than cached, so
                // a changed config value applies to the next load.
                int memorySizeThreshold = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("image_size_report_memory_size", 32 * 1024 * 1024);
                // Either test alone is enough: a bitmapByteCount of 33,554,432 (the default 32 *
                // 1024 * 1024) triggers a report even when bitmapWidthHeight is below the encode
                // threshold.
                if (bitmapWidthHeight >= encodeSizeThreshold || bitmapByteCount >= memorySizeThreshold) {
                    // A null RefInfo leaves page and location as empty strings, so the report is
                    // still built.
                    String page = ri != null ? ri.curpage : "";
                    String location = ri != null ? ri.curlocation : "";
                    // The boolean argument is true whenever code is anything but 1, and the
                    // trailing 0 is passed unchanged for every report.
                    ImageSizeReportParam reportParam = new ImageSizeReportParam(host, isFromCache, page, location, bitmapByteCount, netWorkType, displayWidthHeight, bitmapWidthHeight, code != 1, code, 0);
                    ServiceCenter2.getService(IMonitorCenter.class).reportImageSize(reportParam);
                }
            }

            @Override
            public void onReqFail(String url, long useTime, String host, int errorCode, long bitmapWidthHeight, long bitmapByteCount, int netWorkType, RefInfo ri, int size, int viewSize, boolean isFail) {
                // Failures are reported whatever their cache state, and this path makes no size
                // check.
                ServiceCenter2.getService(IMonitorCenter.class).reportImgDownloadRate(url, useTime, host, 1, errorCode, bitmapWidthHeight, bitmapByteCount, netWorkType);
            }
        }, config);
        // Runs after init and applies the AppConfig2 keyword debug-log flag to the same singleton.
        ImageLoader.getInstance().debugLog(AppConfig2.isKeywordImgDebugLogShow());
        // The returned instance is discarded; the call only ensures the DynamicConfigListener
        // singleton exists once image loading is set up.
        DynamicConfigListener.getInstance();
    }
}
