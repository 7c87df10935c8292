/*
 * Hosts a view built by the lizard node context for the template at TPL_URL inside a full-width
 * popup that takes no focus. initWithDelegate must run first: it builds the node context once and
 * places that context's root view inside the inflated container, and taps on the container dismiss
 * the popup. bindData then passes the tag list to that context. Before that setup has run,
 * bindData only logs the call and drops the data.
 */
package com.duowan.kiwi.ui.widget.tag;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.duowan.HUYA.FilterTag;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.FixAndroidNShowLocationPopWindow;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.sdk.context.ILZNodeContext;
import com.dallevex.lizard.sdk.manager.LZNodeContextManager;

import java.util.List;

import app.core.ColorUtils3;

public class TVTagPopup extends FixAndroidNShowLocationPopWindow {

    public static final String TAG = "TVTagPopup";
    public static final String TPL_URL = "?_name=TVChannelSwitchExpandView";

    /**
     * Context from the constructor, used to inflate the container; initWithDelegate uses its own
     * context argument for the node context.
     */
    public Context mContext;
    public ILZNodeContext mLZContext;
    public ILZNodeContextDelegate mDelegate;

    public TVTagPopup(Context context) {
        mContext = context;
    }

    public final void showContentView(Context context, View contentView) {
        final View root = LayoutInflater.from(context).inflate(R.layout.view_tv_category, null);
        setContentView(root);
        // The content is added only when the inflated root is a ViewGroup, and then it fills the
        // container in both directions.
        if (root instanceof ViewGroup) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            ((ViewGroup) root).addView(contentView, params);
        }
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height wraps the content from API 25 upward and matches the parent below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setBackgroundDrawable(new ColorDrawable(ColorUtils3.getColor(R.color.si)));
        setFocusable(false);
        setOutsideTouchable(true);
        setAnimationStyle(0);
    }

    public void bindData(List<FilterTag> filterTag) {
        // A null list leaves the data already bound untouched.
        if (filterTag == null) {
            return;
        }
        if (mLZContext != null) {
            mLZContext.bindData(filterTag);
        } else {
            KLog.info(TAG, "[bindData] failed, url: %s", TPL_URL);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    //init lizard context
    public void initWithDelegate(Context context, ILZNodeContextDelegate delegate) {
        // The guard turns later calls into no-ops, so the context and delegate of the first call
        // are kept and the content view is added only once.
        if (mLZContext == null) {
            mLZContext = LZNodeContextManager.instance().nodeContextWithURL(context, TPL_URL, delegate);
            View view = mLZContext.rootView();
            showContentView(mContext, view);
        }
    }
}
