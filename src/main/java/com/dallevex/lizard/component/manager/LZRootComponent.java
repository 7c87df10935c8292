/*
 * Root of a component tree: its view is an LZRootView, and it registers itself as that view's
 * dark-mode listener when the view is created. A detected mode change is passed to the owning
 * node's onUIChanged.
 */
package com.dallevex.lizard.component.manager;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dallevex.lizard.component.darkmode.IDarkModeListener;
import com.dallevex.lizard.nodemanager.LZNode;
import com.dallevex.lizard.nodemanager.LZNodeContext;

/**
 * Root view组件，实现layout外层的View
 */
public class LZRootComponent extends LZComponent<ViewGroup> implements IDarkModeListener{


    public LZRootComponent(@NonNull LZNodeContext lzNodeContext, boolean isClone) {
        super(lzNodeContext, isClone);
    }

    @Override
    public void onDarkModeChanged(boolean isDarkMode) {
        LZNode node = mNode;
        // The node may be absent, for example before the component is bound to one; the change is
        // then dropped.
        if (node != null) {
            node.onUIChanged(isDarkMode);
        }
    }

    @Override
    public void onUIChanged(boolean isDarkMode) {
        super.onUIChanged(isDarkMode);
    }

    @Override
    public ViewGroup createView() {
        LZRootView lzRootView = new LZRootView(getLZNodeContext(), this);
        lzRootView.setDarkModeListener(this);
        return lzRootView;
    }
}
