/*
 * Bridges SpecialMsgEvent signals to an INewAnchorTipsView. The presenter is tied to a
 * LifecycleOwner through BasePresenter and receives each event in onFirstMessageEvent, which logs
 * the event and passes its message text to the view. The view sits in a public field; while that
 * field is null, events are dropped.
 */
package com.dallevex.live.anchortask.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.dallevex.live.anchortask.contact.INewAnchorTipsView;

import app.core.SpecialMsgEvent;

/**
 * 新主播任务提示的 Presenter
 */
public class NewAnchorTipsPresenter extends BasePresenter {
    private static final String TAG = "NewAnchorTipsPresenter";

    public INewAnchorTipsView mTipsView;

    public NewAnchorTipsPresenter(LifecycleOwner lifecycleOwner, INewAnchorTipsView tipsView) {
        super(lifecycleOwner);
        mTipsView = tipsView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @IASlot(executorID = 1)
    public void onFirstMessageEvent(SpecialMsgEvent event) {
        L.debug(TAG, "OnFirstMessageEvent:" + event.message);
        // Reading the field once into a local means the null check and the call use the same
        // reference, even if the field is reassigned in between.
        INewAnchorTipsView tipsView = mTipsView;
        if (tipsView == null) {
            return;
        }
        tipsView.showSpecialMsg(event.message);
    }

}
