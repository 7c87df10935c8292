package com.duowan.kiwi.matchcommunity.impl.view.publisher;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the publisher's visible height to tell when the soft keyboard opens or closes: a shorter
 * visible frame means it opened, a taller one that it closed.
 */
public class RootView implements ViewTreeObserver.OnGlobalLayoutListener {

    private final IPublisherView mPublisherView;
    private final View mRoot;

    private boolean mAttached = false;
    private int mInitVisibleHeight = 0;
    private int mPreVisibleHeight = 0;

    public RootView(IPublisherView publisherView, View root) {
        mPublisherView = publisherView;
        mRoot = root;
    }

    public void onAttach() {
        if (mAttached || mRoot == null) {
            return;
        }
        mAttached = true;
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void onDetach() {
        if (!mAttached) {
            return;
        }
        mAttached = false;
        mRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * After coming back, the next layout is compared with the first height again.
     */
    public void onResume() {
        mPreVisibleHeight = mInitVisibleHeight;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mRoot.getWindowVisibleDisplayFrame(r);
        int curVisibleHeight = r.height();
        if (mInitVisibleHeight == 0) {
            mInitVisibleHeight = curVisibleHeight;
            mPreVisibleHeight = curVisibleHeight;
            return;
        }
        if (curVisibleHeight > mPreVisibleHeight) {
            mPublisherView.onHideKeyboard();
        } else if (curVisibleHeight < mPreVisibleHeight) {
            mPublisherView.onShowKeyboard();
        }
        mPreVisibleHeight = curVisibleHeight;
    }
}
