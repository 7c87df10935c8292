/*
 * Runs the one-time startup for the native engine and declares its native entry points. jniInit
 * fills the static caches in FileUtils and Device, keeps the asset manager and cache path, works
 * out audio output settings, passes them to native code, and then gives TextRenderer the
 * application context. It must run before code that reads those caches; later calls return at
 * once. nativeInit returns a long, and most of the other natives take a long first argument.
 */
package com.dallevex.rngame.jni;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.os.Build;

import com.dallevex.rn.jni.TextRenderer;

/**
 * JNI 调用的辅助类，集合了 JNI 开始使用的一些结构方法
 *
 */
public class JniHelper {

    public static String TAG = "JniHelper";

    public static AssetManager sAssetManager = null;

    public static String sCacheDirPath = "";

    /**
     * Guards jniInit so its work runs at most once per process.
     */
    public static boolean sHasInit = false;

    public static void jniInit(Context context){
        if(sHasInit){
            return;
        }
        // Set before the work is done, so a call that throws partway still counts as done, and
        // later calls return without retrying.
        sHasInit = true;

        // These run first so the static paths and DPI are ready before native code is told
        // anything.
        FileUtils.init(context);
        Device.init(context);

        sAssetManager = context.getAssets();

        sCacheDirPath = context.getCacheDir().getPath();

        // Passed to native code so it can choose its audio path; it is a plain feature flag from
        // the package manager.
        boolean isSupportLowLatency = context.getPackageManager().hasSystemFeature("android.hardware.audio.low_latency");

        // Defaults used below API 17 or when a reported value can't be parsed: 44100 Hz and 192
        // frames per buffer.
        int defaultSampleRate = 44100;
        int defaultBufSize = 192;

        if(android.os.Build.VERSION.SDK_INT >= 17) {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The property key names are read by reflection, and getProperty is called the same
            // way, with the key as its one String argument.
            final Object sampleRateKey = ReflectionHelper.getConstantValue(AudioManager.class, "PROPERTY_OUTPUT_SAMPLE_RATE");
            Object o1 = ReflectionHelper.invokeInstanceMethod(am, "getProperty", new Class[]{String.class}, new Object[]{sampleRateKey});
            final Object bufSizeKey = ReflectionHelper.getConstantValue(AudioManager.class, "PROPERTY_OUTPUT_FRAMES_PER_BUFFER");
            Object o2 = ReflectionHelper.invokeInstanceMethod(am, "getProperty", new Class[]{String.class}, new Object[]{bufSizeKey});
            // parseInt throws if getProperty returned null or a non-number; the default above is
            // kept then.
            try {
                defaultSampleRate = Integer.parseInt((String) o1);
            } catch (NumberFormatException e) {
            }
            try {
                defaultBufSize = Integer.parseInt((String) o2);
            } catch (NumberFormatException e) {
            }
            StringBuilder builder = new StringBuilder()
                    .append("sampleRate: ")
                    .append(defaultSampleRate)
                    .append(", framesPerBuffer: ")
                    .append(defaultBufSize);
        }


        // Native code gets the audio settings once, during this first init.
        nativeSetAudioDeviceInfo(isSupportLowLatency, defaultSampleRate, defaultBufSize);

        // The application context is handed over rather than the caller's context, which may be an
        // Activity.
        TextRenderer.setApplicationContext(context.getApplicationContext());

    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    // *********************native**********************
    public static native long nativeInit(Object o1,
                                          Context context,
                                          AssetManager assetManager,
                                          int width,
                                          int height,
                                          float xdpi,
                                          long defaultFBO,
                                          Object surface,
                                          String writePath,
                                          int displayType,
                                          String model,
                                          String sysVersion,
                                          int nativeWidth,
                                          int nativeHeight,
                                          Object pendingInputObj,
                                          long renderQueuePtr
    );
    /**
     * These calls take as their first argument the long that nativeInit returned.
     */
    public static native int  getTexture(long ptr);
    public static native void tick(long ptr);
    public static native void nativeSetSurface(long ptr, Object surface);
    public static native void nativeOnPause(long ptr);
    public static native void nativeOnResume(long ptr);
    public static native void nativeOnSizeChanged(long ptr, int newWidth, int newHeight);
    public static native void nativeSetAudioDeviceInfo(boolean isSupportLow, int defaultSampleRate, int defaultBufSize);
    public static native void nativeRender(long ptr);
    public static native void nativeExit(long ptr);
    public static native void setRenderTarget(long ptr, int screenWidth, int screenHeight, int contentWidth);
    public static native void nativeSaveGamTempFile(long ptr, String writeFilePath, String assetsName);
    public static native boolean nativeIsStartError(long ptr);
    public static native void nativeTouchesBegin(long ptr, int id, float x, float y);
    /**
     * Move and cancel take parallel arrays with one entry per pointer, while begin and end take a
     * single pointer.
     */
    public static native void nativeTouchesMove(long ptr, int[] ids, float[] xs, float[] ys);
    public static native void nativeTouchesEnd(long ptr, int id, float x, float y);
    public static native void nativeTouchesCancel(long ptr, int[] ids, float[] xs, float[] ys);
    public static native boolean nativeKeyEvent(long ptr, int keyCode, boolean isPressed);

    public static native String nativeGetContentText(long ptr);



    public static native void nativeInsertText(long ptr, String text);

    public static native void nativeDeleteBackward(long ptr);

    public static native void onKeyboardInputNative(long ptr, String text);
    public static native void onKeyboardConfirmNative(long ptr, String text);
    public static native void onKeyboardCompleteNative(long ptr, String text);

}
