/*
 * Dialog showing a title, a height-capped scrolling message and a replaceable button container.
 * The constructor inflates the layout, binds the views, creates a DefaultPrivacyButtonContainer,
 * makes the dialog its click listener and, inside a BaseActivity, registers a destroy callback
 * that closes the dialog. show attaches the container's root view into mBtnContainer before
 * displaying. onClick matches the clicked id against the container's positive and negative ids,
 * then dismisses and calls PrivacyWindowClickListener: the positive button dismisses first, the
 * negative button notifies first.
 */
package com.duowan.kiwi.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;

import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.ScrollViewLimitHeight;
import com.duowan.kiwi.ui.DefaultPrivacyButtonContainer;
import com.duowan.kiwi.ui.IPrivacyButtonContainer;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.DialogSystemUiHelper;

public class PrivacyWindow extends Dialog implements View.OnClickListener {

    public interface PrivacyWindowClickListener {

        void onPositiveClick();

        void onNegativeClick();
    }

    public static final String TAG = "PrivacyWindow";

    public TextView mTitle;
    public ClickableSpanTextView mMessage;
    public FrameLayout mBtnContainer;
    public ScrollViewLimitHeight mScrollView;
    public IPrivacyButtonContainer mPrivacyButtonContainer;

    public PrivacyWindowClickListener mListener;
    public Context mContext;

    public PrivacyWindow(@NonNull Context context) {
        // Theme id 0 makes Dialog use its default theme.
        this(context, 0);
    }

    public PrivacyWindow(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // The content view must be set before initViews, whose findViewById calls need it.
        setContentView(2131495286);
        initViews();
        initCallbacks();
    }

    public final void initViews() {
        if (getWindow() != null) {
            // Zero decor padding lets the layout reach the window edges.
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
        }
        mTitle = findViewById(R.id.title);
        mMessage = findViewById(R.id.message);
        mScrollView = findViewById(2131302299);
        // Message area is capped at 196 dp converted to pixels; longer text scrolls inside it.
        mScrollView.setMaxHeight(DensityUtil.dip2px(mContext, 196f));
        mBtnContainer = findViewById(2131297180);
        // Default buttons; configPrivacyButtonContainer can replace them before show attaches the
        // root view.
        mPrivacyButtonContainer = new DefaultPrivacyButtonContainer(getContext());
        // When AppConstant.getPitaya() is true, the panel background changes and title and message
        // text turn dark.
        if (AppConstant.getPitaya()) {
            //Update Theme
            View parent = findViewById(2131301642);
            parent.setBackgroundResource(2131231168);
            mTitle.setTextColor(Color.parseColor("#222426"));
            mMessage.setTextColor(Color.parseColor("#222426"));
        }
    }

    public final void initCallbacks() {
        mPrivacyButtonContainer.initListener(this);
        if (mContext instanceof BaseActivity) {

            ((BaseActivity) mContext).setOnDestroyCallback(new BaseActivity.OnDestroyCallback() {
                @Override
                public void onDestroy() {
                    KLog.debug(TAG, contextOf(PrivacyWindow.this) + " onDestroy, should dismiss this dialog");
                    PrivacyWindow.super.dismiss();
                }
            });
        }
    }

    public static Context contextOf(PrivacyWindow window) {
        return window.mContext;
    }

    @Override
    public void dismiss() {
        // A finishing activity only logs here and the dialog stays open; the destroy callback
        // covers that case.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            KLog.error(TAG, getContext() + " is finishing, can't dismiss");
            return;
        }

        // Any exception from closing the window is logged, not rethrown.
        try {
            super.dismiss();
        } catch (Exception e) {
            KLog.error(TAG, "exception when dismiss: %s", e);
        }
    }

    public TextView getMessage() {
        return mMessage;
    }

    @Override
    public void onClick(View v) {
        // Ids come from the current container, so a container set through
        // configPrivacyButtonContainer is matched too.
        if (v.getId() == mPrivacyButtonContainer.acquireBtnPositiveId()) {
            dismiss();
            if (mListener != null) {
                mListener.onPositiveClick();
            }
        } else if (v.getId() == mPrivacyButtonContainer.acquireBtnNegativeId()) {
            if (mListener != null) {
                mListener.onNegativeClick();
            }
            dismiss();
        }
    }

    public void setMessage(CharSequence text) {
        mMessage.setText(text);
        // Null hides the message view; an empty string keeps it visible.
        mMessage.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public void setOnClickListener(PrivacyWindowClickListener listener) {
        mListener = listener;
    }

    public void setPositive(CharSequence text) {
        mPrivacyButtonContainer.setBtnPositive(text);
    }

    @Override
    public void setTitle(CharSequence text) {
        mTitle.setText(text);
        mTitle.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public void setnegative(CharSequence text) {
        mPrivacyButtonContainer.setBtnNegative(text);
    }

    /**
     * Replaces the buttons and wires their clicks to this dialog; show attaches whichever
     * container is current.
     */
    public void configPrivacyButtonContainer(IPrivacyButtonContainer p) {
        mPrivacyButtonContainer = p;
        mPrivacyButtonContainer.initListener(this);
    }

    @Override
    public void show() {
        // System UI visibility is applied before the window is shown.
        DialogSystemUiHelper.applySystemVisibility(this, mContext);
        try {
            // The root view is added only while it has no parent, so a second show on the same
            // dialog reuses it; any other exception is only logged.
            View root = mPrivacyButtonContainer.getButtonContainerRootView();
            if (root.getParent() == null) {
                mBtnContainer.addView(root);
            }
            // Background and centre gravity are set again on each show.
            getWindow().setBackgroundDrawableResource(2131231177);
            getWindow().setGravity(Gravity.CENTER);
            super.show();
        }catch (Exception e){
            KLog.error(TAG,"show dialog error, msg = %s",e.getMessage());
        }
    }
}
