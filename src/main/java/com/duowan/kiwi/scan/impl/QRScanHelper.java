package com.duowan.kiwi.scan.impl;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Holds the interceptor that sees a decoded QR code before the scanner handles it itself. Start-up
 * actions wrap the installed one (get, wrap, set), so each new interceptor can pass codes on.
 */
public class QRScanHelper {

    public static HandleDecodeInterceptor sHandleDecodeInterceptor;

    public static HandleDecodeInterceptor getHandleDecodeInterceptor() {
        return sHandleDecodeInterceptor;
    }

    public static void setHandleDecodeInterceptor(HandleDecodeInterceptor interceptor) {
        sHandleDecodeInterceptor = interceptor;
    }

    public interface HandleDecodeInterceptor {
        /**
         * Returns true when the code was handled and the scanner must not handle it again.
         */
        boolean isIntercept(@NonNull Activity activity, String content);
    }
}
