/*
 * Native module "KLog" that gives JavaScript debug, info and error logging. Each message is
 * prefixed with a tag showing whether the module is an extension and giving its module name. It is
 * then written both to the float-menu console window, when one exists, and to ReactLog.
 * getConstants exposes isDebuggable to JavaScript.
 */
package com.dallevex.hybrid.react.modules;

import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.ReactBridgeBaseJavaModule;
import com.dallevex.hybrid.react.debug.menu.RNFloatMenuManager;
import com.dallevex.hybrid.react.debug.windows.console.IConsoleWindow;
import com.dallevex.hybrid.react.debug.windows.console.LogPrinter;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

/**
 * 打日志
 */
public final class HYRNLog extends ReactBridgeBaseJavaModule {

    public HYRNLog(ReactApplicationContext reactApplicationContext, ReactInstanceManager reactInstanceManager) {
        super(reactApplicationContext, reactInstanceManager);
    }


    @Override
    public String getName() {
        return "KLog";
    }

    /**
     * For example, message "x" in module "Home" that is not an extension becomes
     * "[HYRN_Home_busi]x". If building the prefix throws, an empty string is logged instead of the
     * message.
     */
    private String getCommonLogMessage(String message) {
        try {
            String newMsg = "";
            if (isExtension()) {
                newMsg += "[HYEXT_" + getModuleNameSafely() + "_busi]";
            } else {
                newMsg += "[HYRN_" + getModuleNameSafely() + "_busi]";
            }
            newMsg += message;
            return newMsg;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Nullable
    public static LogPrinter getLogPrinter() {
        // With no console window, this returns null, and println then skips the console and writes
        // only to ReactLog through its callers.
        IConsoleWindow consoleWindow = RNFloatMenuManager.getInstance().getConsole();
        return consoleWindow == null ? null : consoleWindow.getLogPrinter();
    }

    public static void println(int priority, String tag, String msg) {
        LogPrinter printer = getLogPrinter();
        if (printer != null) {
            printer.println(priority, tag, msg);
        }
    }

    @ReactMethod
    public void debug(String tag, String message) {
        String newMessage = getCommonLogMessage(message);
        // The same prefixed text goes to the console first and then to ReactLog, so both outputs
        // show identical lines.
        println(Log.DEBUG, tag, newMessage);
        ReactLog.print(Log.DEBUG, tag, newMessage);
    }

    @ReactMethod
    public void info(String tag, String message) {
        String newMessage = getCommonLogMessage(message);
        println(Log.INFO, tag, newMessage);
        ReactLog.print(Log.INFO, tag, newMessage);
    }

    @ReactMethod
    public void error(String tag, String message) {
        String newMessage = getCommonLogMessage(message);
        println(Log.ERROR, tag, newMessage);
        ReactLog.print(Log.ERROR, tag, newMessage);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> constants = new HashMap<>();
        // As a module constant, the value is collected once when constants are gathered, not
        // re-read on each JavaScript access.
        MapUtils.put(constants, "isDebuggable", HYReact.isDebuggable());
        return constants;
    }
}
