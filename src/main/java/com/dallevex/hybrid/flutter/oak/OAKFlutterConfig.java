/*
 * Holds the optional host callbacks, registries and activity class that OAKFlutterSDK.setup
 * installs. It is built through a fluent Builder that starts from an Application. The builder's
 * setters only store their argument and return the builder, and build copies each builder field
 * into a new config. A field left unset stays null, and setup skips it, so HYFlutter keeps its
 * current value. All fields on both classes are public, so they can still be changed after build.
 */
package com.dallevex.hybrid.flutter.oak;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.core.IFlutterEventRegistry;
import com.dallevex.hybrid.flutter.core.IFlutterModuleRegistry;
import com.dallevex.hybrid.flutter.plugins.IFlutterPluginRegistry;

public class OAKFlutterConfig {

    /**
     * Comes from the Application passed to newBuilder; no setter changes it.
     */
    public Context mContext;
    public ExceptionHandler mExceptionHandler;
    public LogHandler mLogHandler;
    public SDKEventHandler mSDKEventHandler;
    public JceRequestHandler mJceRequestHandler;
    public IFlutterModuleRegistry mFlutterModuleRegistry;
    public IFlutterEventRegistry mFlutterEventRegistry;
    public IFlutterPluginRegistry mFlutterPluginRegistry;
    public Class<? extends Activity> mFlutterActivity;

    public static Builder newBuilder(Application application) {
        return new Builder(application);
    }

    /**
     * Copies the builder's values at this moment, so later changes to the builder do not reach a
     * config that is already built.
     */
    private OAKFlutterConfig(Builder builder) {
        mContext = builder.mContext;
        mExceptionHandler = builder.mExceptionHandler;
        mLogHandler = builder.mLogHandler;
        mSDKEventHandler = builder.mSDKEventHandler;
        mJceRequestHandler = builder.mJceRequestHandler;
        mFlutterModuleRegistry = builder.mFlutterModuleRegistry;
        mFlutterEventRegistry = builder.mFlutterEventRegistry;
        mFlutterPluginRegistry = builder.mFlutterPluginRegistry;
        mFlutterActivity = builder.mFlutterActivity;
    }

    public Context getContext() {
        return mContext;
    }

    public ExceptionHandler getExceptionHandler() {
        return mExceptionHandler;
    }

    public LogHandler getLogHandler() {
        return mLogHandler;
    }

    public SDKEventHandler getSDKEventHandler() {
        return mSDKEventHandler;
    }

    public JceRequestHandler getJceRequestHandler() {
        return mJceRequestHandler;
    }

    public IFlutterModuleRegistry getFlutterModuleRegistry() {
        return mFlutterModuleRegistry;
    }

    public IFlutterEventRegistry getFlutterEventRegistry() {
        return mFlutterEventRegistry;
    }

    public IFlutterPluginRegistry getFlutterPluginRegistry() {
        return mFlutterPluginRegistry;
    }

    public Class<? extends Activity> getFlutterActivity() {
        return mFlutterActivity;
    }

    public static class Builder {

        public Context mContext;
        public ExceptionHandler mExceptionHandler;
        public LogHandler mLogHandler;
        public SDKEventHandler mSDKEventHandler;
        public JceRequestHandler mJceRequestHandler;
        public IFlutterModuleRegistry mFlutterModuleRegistry;
        public IFlutterEventRegistry mFlutterEventRegistry;
        public IFlutterPluginRegistry mFlutterPluginRegistry;
        public Class<? extends Activity> mFlutterActivity;

        /**
         * Private, so every builder comes from newBuilder.
         */
        private Builder(Context context) {
            mContext = context;
        }

        public Builder setExceptionHandler(@NonNull ExceptionHandler handler) {
            mExceptionHandler = handler;
            return this;
        }

        public Builder setLogHandler(@NonNull LogHandler handler) {
            mLogHandler = handler;
            return this;
        }

        public Builder setSDKEventHandler(@NonNull SDKEventHandler handler) {
            mSDKEventHandler = handler;
            return this;
        }

        public Builder setJceRequestHandler(@NonNull JceRequestHandler handler) {
            mJceRequestHandler = handler;
            return this;
        }

        public Builder setFlutterModuleRegistry(@NonNull IFlutterModuleRegistry registry) {
            mFlutterModuleRegistry = registry;
            return this;
        }

        public Builder setFlutterEventRegistry(@NonNull IFlutterEventRegistry registry) {
            mFlutterEventRegistry = registry;
            return this;
        }

        public Builder setFlutterPluginRegistry(@NonNull IFlutterPluginRegistry registry) {
            mFlutterPluginRegistry = registry;
            return this;
        }

        public Builder setFlutterActivity(Class<? extends Activity> activity) {
            mFlutterActivity = activity;
            return this;
        }

        /**
         * Each call returns a new config, so one builder can produce several separate snapshots.
         */
        public OAKFlutterConfig build() {
            return new OAKFlutterConfig(this);
        }
    }

}
