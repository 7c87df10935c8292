/*
 * Keeps one lazily created shared instance, built with double-checked locking on a volatile field.
 * Its inject call hands the Application to RefManager.init, which registers the page-tracking
 * lifecycle listeners.
 */
package com.duowan.ark.util.ref;

import android.app.Application;

/**
 * Ref注解框架管理（初始化）
 */
public class RefAnnotationManager {
    public final static String TAG = "RefBuilder";

    public volatile static RefAnnotationManager mRefManager;

    public static RefAnnotationManager getInstance() {
        if (mRefManager == null) {
            synchronized (RefAnnotationManager.class) {
                if (mRefManager == null) {
                    mRefManager = new RefAnnotationManager();
                }
            }
        }
        return mRefManager;
    }

    public void inject(Application application) {
        RefManager.getInstance().init(application);
    }

}
