/*
 * Keeps Fresco from being set up twice until shutDown is called. Every overload leads into the
 * synchronized four-argument initialize, which logs and ignores repeat calls. shutDown clears the
 * flag so a later initialize runs again. The shorter overloads pass null configs and a delayed
 * initialize callback of true.
 */
package app.core;

import android.content.Context;

import com.duowan.ark.util.KLog;
import com.facebook.drawee.backends.pipeline.DraweeConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import javax.annotation.Nullable;

public class FrescoInitUtils {

    public static volatile boolean sInit = false;

    public static void initializeDefault(Context context) {
        initialize(context, null, null);
    }

    public static void initialize(Context context, @Nullable ImagePipelineConfig imagePipelineConfig){
        initialize(context, imagePipelineConfig, null);
    }

    public static void initialize(Context context, @Nullable ImagePipelineConfig imagePipelineConfig, @Nullable DraweeConfig draweeConfig){
        initialize(context, imagePipelineConfig, draweeConfig, true);
    }

    public static synchronized void initialize(Context context, @Nullable ImagePipelineConfig imagePipelineConfig, @Nullable DraweeConfig draweeConfig,
                                               boolean delayInitializeCallback) {
        if (sInit) {
            KLog.error("FrescoInitUtils","repeat init fresco !!! just return !!!");
            KLog.error("FrescoInitUtils",new IllegalStateException("repeat init fresco !!!"));
            return;
        }
        KLog.info("FrescoInitUtils","init fresco !!!");

        Fresco.initialize(context, imagePipelineConfig, draweeConfig, delayInitializeCallback);
        // The flag is set only after Fresco.initialize returns. If initialization throws, the flag
        // stays false and a later call tries again.
        sInit = true;
    }

    public static synchronized void shutDown() {
        KLog.info("FrescoInitUtils","shutDown fresco !!!");
        // Both methods lock the class, so a shutdown cannot interleave with an initialize that is
        // in progress.
        sInit = false;
        Fresco.shutDown();
    }
}
