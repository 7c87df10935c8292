/*
 * Wraps the tab content view found inside this frame layout and forwards every call to it. Callers
 * hold the root view while the content view does the work. initView must run first: until then the
 * content field is null, and every forwarding method would throw.
 */
package com.duowan.kiwi.unpack.impl.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.kiwi.unpack.R;
import com.duowan.kiwi.unpack.impl.api.IUnPackMainPresenterViewContract;
import com.duowan.kiwi.unpack.impl.api.IUnPackTabPresenterViewContract;

public class UnPackTabContentRootView extends FrameLayout {

    private UnPackTabContentView mContentLayout;

    public UnPackTabContentRootView(@NonNull Context context) {
        super(context);
    }

    public UnPackTabContentRootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UnPackTabContentRootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView(View view, IUnPackMainPresenterViewContract.IUnPackMainPresenter mainPresenter,
                         IUnPackTabPresenterViewContract.IUnPackTabPresenter tabPresenter) {
        // The child is looked up inside this layout, not inside the passed view, so the inflated
        // layout must contain it. The passed view is only handed on to the content view.
        mContentLayout = findViewById(R.id.view_unpack_tab_real_container);
        mContentLayout.initView(view, mainPresenter, tabPresenter);
    }

    public IUnPackTabPresenterViewContract.IUnPackTabContentView getTabContentView() {
        return mContentLayout;
    }

    public void updateSendButtonDrawable() {
        mContentLayout.updateSendButtonDrawable();
    }

    public void isVisibleToUser(boolean v) {
        mContentLayout.isVisibleToUser(v);
    }

    public void setLayoutVisibility(int v) {
        mContentLayout.setLayoutVisibility(v);
    }
}
