/*
 * Shows a one-line banner reporting whether an upload succeeded, with a tappable action on the
 * right. Building the view schedules its own removal from its parent after 6000 ms. onResult then
 * sets the colors, text, icon and the action's click handler. Tapping the action opens the user's
 * personal page on success or the myVideo route on failure, then cancels the timer and removes the
 * banner.
 */
package com.duowan.kiwi.recorder.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.recorder.R;
import com.duowan.base.report.generalinterface.IReportModule;

import app.core.ServiceCenter2;

public class UploadResultView extends LinearLayout {
    private TextView mTip;
    private TextView mOperate;
    private Context mContext;

    private Runnable mRemoveRunnable;

    public UploadResultView(Context context) {
        this(context, null);
    }

    public UploadResultView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(getResources().getDimensionPixelSize(R.dimen.upload_result_padding), 0, getResources().getDimensionPixelSize(R.dimen.upload_result_padding), 0);

        mTip = new TextView(mContext);
        mTip.setGravity(Gravity.CENTER_VERTICAL);
        mTip.setTextSize(12);

        mOperate = new TextView(mContext);
        mOperate.setGravity(Gravity.CENTER);
        mOperate.setTextSize(12);
        mOperate.setTextColor(Color.parseColor("#ffa900"));

        // The tip takes all remaining width through weight 1, while the action wraps its text.
        addView(mTip, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(mOperate, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        mRemoveRunnable = new Runnable() {
            @Override
            public void run() {
                removeFromParent();
            }
        };
        // The timer starts at construction, not at onResult, so the banner disappears 6 s after it
        // is built unless it is dismissed sooner.
        BaseApp.runOnMainThreadDelayed(mRemoveRunnable, 6000);

    }

    public void onResult(final boolean success, boolean hasViewer) {
        // hasViewer picks a translucent dark background (alpha 0xcc) with white text; otherwise
        // the banner gets a light background with dark text.
        if (hasViewer) {
            setBackgroundColor(Color.parseColor("#cc000000"));
            mTip.setTextColor(Color.parseColor("#ffffff"));
        } else {
            setBackgroundColor(Color.parseColor("#FFFBE6"));
            mTip.setTextColor(Color.parseColor("#333333"));
        }

        if (success) {
            mTip.setText(getResources().getString(R.string.video_upload_success));
            mTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.upload_record_success_icon, 0, 0, 0);
            mOperate.setText(getResources().getString(R.string.video_upload_success_detail));
        } else {
            mTip.setText(getResources().getString(R.string.video_upload_fail));
            mTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.upload_record_fail_icon, 0, 0, 0);
            mOperate.setText(getResources().getString(R.string.video_upload_fail_detail));
        }

        mOperate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (success) {
                    // Only a positive uid routes to the personal page; otherwise the tap just logs
                    // and dismisses.
                    long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
                    if (uid > 0) {
                        RouterHelper.personalPage(mContext, uid);
                    } else {
                        KLog.error("UploadResultView", "start PersonalHomeActivity uid is not valid");
                    }
                } else {
                    RouterHelper.myVideo(mContext);
                }
                // Runs on both branches, including the invalid-uid case.
                dismiss();
            }
        });

        // Reported on every onResult call, not on the tap.
        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/FansRecord/release/return/notification");

    }

    private void dismiss() {
        // Cancelling the timer first keeps it from firing after the banner is already gone.
        BaseApp.removeRunOnMainThread(mRemoveRunnable);
        removeFromParent();
    }

    private void removeFromParent() {
        // The null check makes this a no-op when both the timer and a tap reach it, or when the
        // view was never attached.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }


}
