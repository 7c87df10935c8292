/*
 * Bottom dialog that lets the logged-in user set a badge for one fan for 30 days, 90 days or
 * permanently. The constructor builds everything at once: init inflates the layout, finds the
 * views, fills the title with the fan name, binds click listeners and configures the window. Each
 * duration click reports a statistics event, calls ICallback.onBadgeSet with the fan uid, the
 * logged-in uid, operation type 1 and the day count, then dismisses. Cancel only dismisses.
 */
package com.duowan.live.live.living.userinfo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallevex.component.login.api.LoginApi;

import app.core.StatReporter2;

public class SetBadegVDialog extends Dialog implements View.OnClickListener {

    public static final int DAY_30 = 30;
    public static final int DAY_90 = 90;
    /**
     * Sentinel for the permanent choice, passed in the days argument in place of a count.
     */
    public static final int DAY_INFINITE = -1;
    public String mFansName;
    public long mFansUid;
    public View rootView;
    public TextView mTvTitle;
    public TextView mTvSetDay30;
    public TextView mTvSetDay90;
    public TextView mTvSetDayInfinite;
    public TextView mTvCancel;
    public ICallback callback;

    public SetBadegVDialog(@NonNull Context context, String fansName, long fansUid) {
        super(context, 2131886509);
        this.mFansName = fansName;
        this.mFansUid = fansUid;
        init();
    }

    public final void bindListeners() {
        mTvSetDay30.setOnClickListener(this);
        mTvSetDay90.setOnClickListener(this);
        mTvSetDayInfinite.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    /**
     * Attaches rootView as content, anchors the window at the bottom with full width and content
     * height, and lets a touch outside cancel it.
     */
    public final void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // Each event label is the same resource string followed by "30", "90" or "永久", matching
        // the chosen duration.
        if (v.getId() == R.id.tv_set_30) {
            // add badge statics
            StatReporter2.event("Click/Live5/Usercard/Manager","点击/直播间/用户卡片/房管",getContext().getString(2131822470)+"30");
            // If no listener was set through setListener, a click still reports the event and
            // dismisses, but applies nothing.
            if (callback != null) {
                callback.onBadgeSet(mFansUid, LoginApi.getUid(), 1, DAY_30);
            }
            dismiss();
        } else if (v.getId() == R.id.tv_set_90) {
            // add statics
            StatReporter2.event("Click/Live5/Usercard/Manager","点击/直播间/用户卡片/房管",getContext().getString(2131822470)+"90");
            if (callback != null) {
                callback.onBadgeSet(mFansUid, LoginApi.getUid(), 1, DAY_90);
            }
            dismiss();

        } else if (v.getId() == R.id.tv_set_infinite) {
            // add statics
            StatReporter2.event("Click/Live5/Usercard/Manager","点击/直播间/用户卡片/房管",getContext().getString(2131822470)+"永久");
            if (callback != null) {
                callback.onBadgeSet(mFansUid, LoginApi.getUid(), 1, DAY_INFINITE);
            }
            dismiss();

        } else if (v.getId() == R.id.tv_cancel_set_dialog) {
            dismiss();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This runs from the constructor, so the layout and listeners exist before the dialog is
     * shown. initView must come before bindListeners, because it fills the fields that
     * bindListeners uses.
     */
    public void init() {
        rootView = LayoutInflater.from(getContext()).inflate(2131494390, null, false);
        initView(rootView);
        bindListeners();
        configureWindow();
    }

    public void initView(View rootView) {
        mTvTitle = rootView.findViewById(R.id.dialog_title);
        mTvSetDay30 = rootView.findViewById(R.id.tv_set_30);
        mTvSetDay90 = rootView.findViewById(R.id.tv_set_90);
        mTvSetDayInfinite = rootView.findViewById(R.id.tv_set_infinite);
        mTvCancel = rootView.findViewById(R.id.tv_cancel_set_dialog);

        // The fan name given to the constructor is formatted into the title resource string.
        String title = getContext().getResources().getString(2131822749, mFansName);
        mTvTitle.setText(title);
    }

    public void setListener(ICallback callback) {
        this.callback = callback;
    }

    public interface ICallback {
        void onBadgeSet(long uid, long opUid, int opType, int days);
    }
}
