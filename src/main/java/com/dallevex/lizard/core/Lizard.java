/*
 * Process-wide static configuration for the Lizard runtime: the application context, the assert
 * handler read by LZAssert, the list of component classes and the thread center behind
 * LZThreadCenter. The setters replace these globals. initialize wires up the component manager and
 * node context recycling, then hands metadata processing to the thread center. A custom thread
 * center must be set before initialize if that background task is to run on it.
 */
package com.dallevex.lizard.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import app.core.ListUtils;

import com.dallevex.lizard.component.banner.LZBanner;
import com.dallevex.lizard.component.gradient.LZGradient;
import com.dallevex.lizard.component.image.LZImage;
import com.dallevex.lizard.component.list.LZList;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.component.manager.LZComponentManager;
import com.dallevex.lizard.component.progress.LZProgress;
import com.dallevex.lizard.component.scroll.LZHorizontalScrollView;
import com.dallevex.lizard.component.scroll.LZVerticalScrollView;
import com.dallevex.lizard.component.switch1.LZSwitch;
import com.dallevex.lizard.component.text.LZText;
import com.dallevex.lizard.component.viewgroup.LZViewGroup;
import com.dallevex.lizard.component.virtualview.LZVirtualView;
import com.dallevex.lizard.devtools.ILZAssertHandler;
import com.dallevex.lizard.nodemanager.LZNodeContextRecycleManager;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

public class Lizard {

    public static Context sContext;

    /**
     * Returns false, so LZAssert logs failures instead of opening a red box until another handler
     * is set.
     */
    public static final ILZAssertHandler sDefaultHandler = new ILZAssertHandler() {
        @Override
        public boolean showRedBox() {
            return false;
        }
    };
    public static ILZAssertHandler sAssertHandler = sDefaultHandler;

    public static final List<Class<? extends LZComponent>> DEFAULT_COMPONENT_LIST = new ArrayList<>();

    static {
        // register all built in components
        ListUtils.add(DEFAULT_COMPONENT_LIST, LZViewGroup.class);
        ListUtils.add(DEFAULT_COMPONENT_LIST, LZImage.class);
        ListUtils.add(DEFAULT_COMPONENT_LIST, LZText.class);
        ListUtils.add(DEFAULT_COMPONENT_LIST, LZVerticalScrollView.class);
        ListUtils.add(DEFAULT_COMPONENT_LIST, LZHorizontalScrollView.class);
        ListUtils.add(DEFAULT_COMPONENT_LIST, LZVirtualView.class);
        ListUtils.add(DEFAULT_COMPONENT_LIST, LZBanner.class);
        ListUtils.add(DEFAULT_COMPONENT_LIST, LZList.class);
        ListUtils.add(DEFAULT_COMPONENT_LIST, LZGradient.class);
        ListUtils.add(DEFAULT_COMPONENT_LIST, LZProgress.class);
        ListUtils.add(DEFAULT_COMPONENT_LIST, LZSwitch.class);
    }

    /**
     * Refers to the same list object as DEFAULT_COMPONENT_LIST, so components added through
     * setComponentList also appear in DEFAULT_COMPONENT_LIST.
     */
    public static final List<Class<? extends LZComponent>> sComponentList = DEFAULT_COMPONENT_LIST;

    /**
     * Replaced only through setThreadCenter. LZThreadCenter reads it on every call, so tasks
     * submitted after a replacement go to the new center.
     */
    public static ILZThreadCenter sThreadHandler = new LZThreadCenterImpl();

    @NonNull
    public static ILZAssertHandler getAssertHandler() {
        return sAssertHandler;
    }

    @NonNull
    public static List<Class<? extends LZComponent>> getComponentList() {
        return sComponentList;
    }

    @NonNull
    public static ILZThreadCenter getThreadHandler() {
        return sThreadHandler;
    }

    public static void initialize(Application application) {
        Lizard.sContext = application;
        // Component info is collected synchronously, before the async task is queued, so
        // processMetaDatas always runs after collection has finished.
        LZComponentManager.instance().collectComponentInfo();
        LZNodeContextRecycleManager.instance().init(application);
        // component metadata is processed on a worker thread
        LZThreadCenter.runAsync(new Runnable() {
            @Override
            public void run() {
                LZComponentManager.instance().processMetaDatas();
            }
        });
    }

    /**
     * A null handler is ignored, and the previous one stays in place.
     */
    public static void setAssertHandler(ILZAssertHandler assertHandler) {
        if (assertHandler != null) {
            sAssertHandler = assertHandler;
        }
    }

    public static void setComponentList(List<Class<? extends LZComponent>> components) {
        // Returns without change when FP.empty reports the input empty.
        if (FP.empty(components)) {
            return;
        }
        ListUtils.addAll(sComponentList, components, false);
    }

    public static void setThreadCenter(@NonNull ILZThreadCenter threadHandler) {
        // A null argument is ignored, and the current thread center is kept.
        if (threadHandler != null) {
            sThreadHandler = threadHandler;
        }
    }
}
