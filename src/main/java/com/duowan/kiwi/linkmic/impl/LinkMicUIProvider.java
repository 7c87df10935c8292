package com.duowan.kiwi.linkmic.impl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.kiwi.linkmic.api.ILinkMicUI;
import com.duowan.kiwi.linkmic.api.view.ILinkMicHandlerView;
import com.duowan.kiwi.linkmic.api.view.IMultiPkView;
import com.duowan.kiwi.linkmic.impl.view.link.GameLinkMicMultiView;
import com.duowan.kiwi.linkmic.impl.view.link.GameLinkMicSingleView;
import com.duowan.kiwi.linkmic.impl.view.pk.GameMultiPkView;

/**
 * 连麦 ui：把 pk 和连麦头像视图加到直播间给的容器里
 */
public class LinkMicUIProvider implements ILinkMicUI {

    private static final LinkMicUIProvider sInstance = new LinkMicUIProvider();

    public static ILinkMicUI get() {
        return sInstance;
    }

    @Override
    public IMultiPkView addMultiPkVew(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        GameMultiPkView view = new GameMultiPkView(layoutInflater.getContext());
        parent.addView(view);
        return view;
    }

    /**
     * 单人、多人连麦两个视图都加上，各自按连麦主播数显示或隐藏
     */
    @Override
    public ILinkMicHandlerView addLinkMicView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent, boolean isPortrait) {
        final GameLinkMicSingleView singleView = new GameLinkMicSingleView(layoutInflater.getContext());
        final GameLinkMicMultiView multiView = new GameLinkMicMultiView(layoutInflater.getContext());
        singleView.setVisibility(ViewGroup.GONE);
        multiView.setVisibility(ViewGroup.GONE);
        parent.addView(singleView);
        parent.addView(multiView);
        return new ILinkMicHandlerView() {
            @Override
            public void register() {
                singleView.register();
                multiView.register();
            }

            @Override
            public void unRegister() {
                singleView.unRegister();
                multiView.unRegister();
            }

            @Override
            public void onViewHidden() {
                multiView.onViewHidden();
            }
        };
    }
}
