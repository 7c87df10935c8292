/*
 * Shows a virtual-interaction entrance icon whose visibility is driven by VirtualPresenter, which
 * calls the public addToParentTop when it shows the container. Outside restricted live mode that
 * call moves the container to its parent's first child slot and runs onCreate and onResume on the
 * stored presenter. A tap finds the hosting activity and posts a click event carrying its support
 * FragmentManager.
 */
package com.duowan.live.live.living.component.virtual;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import app.core.ViewInflater;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.virtual.event.VirtualInteractEvent;

import shared.LiveModeUtils;
import shared.LiveStatus;

public class VirtualContainer extends BaseViewContainer<VirtualPresenter> implements View.OnClickListener {

    public ImageView mIvVirtualBg;
    public VirtualPresenter presenter;

    public VirtualContainer(Context context) {
        super(context);
    }

    public VirtualContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public VirtualPresenter createPresenter() {
        if (isInEditMode()) {
            return null;
        }
        presenter = new VirtualPresenter(this);
        return presenter;
    }

    @Override
    public void init() {
        ViewInflater.inflate(getContext(), 2131495121, this, true);
        mIvVirtualBg = (ImageView) findViewById(R.id.virtual_enter);
        mIvVirtualBg.setOnClickListener(this);
        setVisibility(GONE);
    }

    public void addToParentTop() {
        if (LiveModeUtils.isRestrictedMode(LiveStatus.getInstance().getLiveMode())) {
            return;
        }
        // Needs a ViewGroup parent, and the current layout params are reused when the container is
        // re-added at index 0.
        ViewGroup mParentContainer = ((ViewGroup) getParent());
        mParentContainer.removeView((View) this);
        mParentContainer.addView(this, 0, getLayoutParams());
        mBasePresenter = presenter;
        onCreate();
        onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        if (context == null) return;
        // Unwraps ContextWrapper layers until an Activity is found. If none is found, the loop
        // ends on the innermost base context, so the cast below needs the view to be hosted in a
        // FragmentActivity.
        for (; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                break;
            }
        }
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        ArkUtils.send(new VirtualInteractEvent.ClickEvent(fragmentManager));
    }
}
