/*
 * Applies remote configuration to the image loader and the alpha video player each time a
 * DynamicConfigResult event arrives on the main thread. A single instance, created through the
 * holder, registers itself with ArkUtils on construction. It remembers the last force-clear URL,
 * so the same URL is not cleared twice in a row.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.alphavideo.log.ILog;
import com.duowan.kiwi.alphavideo.player.AlphaVideoPlayerFactory;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class DynamicConfigListener {

    /**
     * Starts empty, so the first non-empty force-clear URL always triggers a clear.
     */
    public String lastForceClearUrl = "";

    public DynamicConfigListener() {
        ArkUtils.register(this);
    }

    public static DynamicConfigListener getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The instance is created, and so registered, when the holder class is first used.
     */
    public static class SingletonHolder {
        public static DynamicConfigListener instance = new DynamicConfigListener();

        public static DynamicConfigListener getInstance() {
            return instance;
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDynamicReceived(DynamicConfigResult result) {
        if (result == null) {
            return;
        }

        // Missing keys fall back to -1 for the sizes, 0 for the screen factor and true for URL
        // switching.
        ImageLoader.getInstance().setInterceptEncodeSize(result.getLongValue("image_intercept_encode_size", -1));
        ImageLoader.getInstance().setInterceptMemoryScreenFactor(result.getFloatValue("image_intercept_memory_screen_factor", 0));
        ImageLoader.getInstance().setInterceptMemorySize(result.getLongValue("image_intercept_memory_size", -1));
        ImageLoader.getInstance().setEnableAutoSwitchImgUrl(result.getBooleanValue("image_loader_enable_switch_url", true));
        String force_clear_cache_url = result.get("image_force_clear_cache_url", "");
        // Clears only a non-empty URL that differs from the one handled last time.
        if (!TextUtils.isEmpty(force_clear_cache_url) && !TextUtils.equals(force_clear_cache_url, lastForceClearUrl)) {
            ImageLoader.getInstance().clearUrlCache(force_clear_cache_url);
        }

        // The player type is set to VAP on every result; only audio support comes from the config,
        // defaulting to false.
        AlphaVideoPlayerFactory.INSTANCE.setTYPE(AlphaVideoPlayerFactory.Type.VAP);
        boolean alphaVideoVapWaySupportAudio = result.getBooleanValue("alpha_video_vap_way_support_audio", false);
        AlphaVideoPlayerFactory.INSTANCE.setSUPPORT_AUDIO(alphaVideoVapWaySupportAudio);
        // Stored after the check above, so an empty value also becomes the new last URL.
        lastForceClearUrl = force_clear_cache_url;
        // Routes alpha video log output to KLog at the matching Android log level, and any failure
        // while installing the logger is ignored. A new logger is installed on each result.
        try {
            //alpha video logger
            AppLogger2.setLogger(new ILog() {

                @Override
                public void error(String tag, String text) {
                    KLog.log(Log.ERROR, tag, text, null, false);
                }

                @Override
                public void warn(String tag, String text) {
                    KLog.log(Log.WARN, tag, text, null, false);
                }

                @Override
                public void info(String tag, String text) {
                    KLog.log(Log.INFO, tag, text, null, false);
                }

                @Override
                public void debug(String tag, String text) {
                    KLog.log(Log.DEBUG, tag, text, null, false);
                }
            });
        } catch (Throwable e) {
        }
    }
}
