/*
 * Common contract for a node context that renders a template into a view tree, binds data to it
 * and reports its size. LZNodeContextWrapper and LZNodeDevContextWrapper both implement it. Each
 * inherits most methods from its framework base class and overrides getContentSize, so callers can
 * hold either one behind this type.
 */
package com.dallevex.lizard.sdk.context;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.utils.LZSize;

import java.util.Map;

public interface ILZNodeContext {

    void attachToParent(ViewGroup parent);

    void attachToParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams);

    void attachViewsWithContext(LZNodeContext recycledLZNodeContext);

    void render();

    void bindData(Object data);

    void bindData(Object data, @Nullable Map<String, Object> calContentSizeExtInfo);

    void bindDataIfRender(Object data, @Nullable Map<String, Object> extInfo);

    void preBindDataWithoutLayout();

    /**
     * Both shown implementations return a size of (0, 0) rather than null when no usable size is
     * known.
     */
    LZSize getContentSize();

    /**
     * In LZNodeContextWrapper this may be a loading or error placeholder instead of the rendered
     * template.
     */
    View rootView();

    void setDelegate(ILZNodeContextDelegate delegate);

    void setState(Map<String, Object> state);

    void setExtGlobalVariables(Map<String, Object> extGlobalVariables);

    void dispose();

    Object globalVariable(String name);

    void addGlobalVariable(String name, Object variable);

    Map<String, Object> state();

    void triggerEventOnRootNode(String eventType);

    void forceRefresh();

    LZSize calculateSize(Object data, LZSize constraintSize, LZSize parentSize);

    LZSize calculateSize(Object data, @Nullable Map<String, Object> calContentSizeExtInfo, LZSize constraintSize, LZSize parentSize);

    Context getContext();

    void attachContext(Context context);
}
