/*
 * Keeps a single static Handler, made by ThreadUtils when the class initializes and shared through
 * getHandler.
 */
package app.core;

import android.os.Handler;

import com.duowan.ark.util.thread.ThreadUtils;

public class UdbThreadHolder {
    public static Handler udbHandler = ThreadUtils.newThreadHandler("kiwi-yyproto-udb");

    public static Handler getHandler() {
        return udbHandler;
    }
}
