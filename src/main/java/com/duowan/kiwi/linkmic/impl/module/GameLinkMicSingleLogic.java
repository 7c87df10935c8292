/*
 * Shows the link-mic presenter list in a single view and jumps to a presenter's channel when the
 * view is tapped. register binds the module's list to the view, and unRegister removes that
 * binding.
 */
package com.duowan.kiwi.linkmic.impl.module;

import android.view.View;

import com.duowan.HUYA.LMPresenterInfo;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.linkmic.api.IGameLinkMicModule;
import com.duowan.kiwi.linkmic.impl.view.link.GameLinkMicSingleView;
import com.duowan.kiwi.ui.widget.core.FloatingPermissionActivity;

import java.util.List;

import app.core.ServiceCenter2;

public class GameLinkMicSingleLogic extends GameLinkMicBaseLogic<GameLinkMicSingleView> {
    public GameLinkMicSingleView mView;

    public GameLinkMicSingleLogic(FloatingPermissionActivity activity, GameLinkMicSingleView view) {
        super(activity, view);
        mView = view;
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag must hold an LMPresenterInfo. Type 0 is passed on, and a
                // null activity from construction stops the jump.
                LMPresenterInfo presenterInfo = (LMPresenterInfo) v.getTag();
                jumpChannel(presenterInfo, 0);
            }
        });
    }

    /**
     * 绑定连麦主播列表
     */
    public void register() {
        ServiceCenter2.getService(IGameLinkMicModule.class).bindLinkMicInfo(this, mPresenterInfoBinder);
    }

    public void unRegister() {
        ServiceCenter2.getService(IGameLinkMicModule.class).unbindLinkMicInfo(this);
    }

    /**
     * Passes the module's list straight to the view, without the empty, single-entry or four-item
     * handling used by the multi logic.
     */
    public ViewBinder<Object, List<LMPresenterInfo>> mPresenterInfoBinder = new ViewBinder<Object, List<LMPresenterInfo>>() {
        @Override
        public boolean bindView(Object o, List<LMPresenterInfo> lmPresenterInfos) {
            mView.setLinkMicData(lmPresenterInfos);
            return true;
        }
    };
}
