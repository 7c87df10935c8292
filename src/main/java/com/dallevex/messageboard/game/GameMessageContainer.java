/*
 * Message container for the game screen whose presenter starts with messages disabled, so gift
 * messages show only after setShowGiftMsg(true). setShowGiftMsg also re-measures the top bar and,
 * on the next layout pass, shows the float view and sizes the message list to
 * getMessageListViewHeight(). The other methods pass gift-count and scroll callbacks on to the
 * presenter and the list view when these exist.
 */
package com.dallevex.messageboard.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dallevex.messageboard.container.MessageContainer;
import com.dallevex.messageboard.presenter.MessagePresenter;
import com.dallevex.messageboard.widget.MessageListView;

import app.core.DensityUtil5;

public class GameMessageContainer extends MessageContainer {

    public GameMessageContainer(Context context) {
        super(context);
    }

    public GameMessageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameMessageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public MessagePresenter createPresenter() {
        // Messages start off; GameMsgBoardManager.setGiftSplitScreen later switches them through
        // setShowGiftMsg(!isOpen).
        MessagePresenter presenter = new MessagePresenter(this);
        presenter.setMessageEnabled(false);
        return presenter;
    }

    public void setGiftCountCallback(MessagePresenter.GiftCountCallback callback){
        // Calls made while the presenter is null are ignored, so the callback must be set after
        // the presenter is created.
        if (mBasePresenter != null){
            ((MessagePresenter)mBasePresenter).setGiftCountCallback(callback);
        }
    }

    public void startGiftCountTimer() {
        if (mBasePresenter != null){
            ((MessagePresenter)mBasePresenter).startGiftCountTimer();
        }
    }

    public void setShowGiftMsg(boolean isShow){
        if (mBasePresenter != null){
            ((MessagePresenter)mBasePresenter).setMessageEnabled(isShow);
        }
        onTopBarLayoutMeasure();
        if (mFloatView == null){
            return;
        }
        // The listener removes itself after its first call, so the float view and list height are
        // applied once per setShowGiftMsg call, after layout has given the container its height.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mFloatView.setVisibility(VISIBLE);
                ViewGroup.LayoutParams layoutParams = mMessageListView.getLayoutParams();
                layoutParams.height = getMessageListViewHeight();
                mMessageListView.setLayoutParams(layoutParams);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public int getMessageListViewHeight(){
        // Container height less dp2px(54); before the first layout getHeight() is 0 and the result
        // drops below zero, so read it only after layout.
        return getHeight() - DensityUtil5.dp2px(54.0F);
    }

    public void setListScrollCallback(MessageListView.ListScrollCallback listScrollCallback){
        if (mMessageListView != null){
            mMessageListView.addListScrollCallback(listScrollCallback);
        }
    }
}
