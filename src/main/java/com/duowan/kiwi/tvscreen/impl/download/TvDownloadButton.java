/*
 * Wraps an inflated download-button layout in a FrameLayout and switches its loading tips between
 * hidden and shown. Every constructor funnels into initView, which starts with the tips hidden.
 * After that, showDownLoading and showDownloadBtn are the only switches, and the click handler for
 * a TV device only logs.
 */
package com.duowan.kiwi.tvscreen.impl.download;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.tvscreen.api.entity.TVDevice;
import com.duowan.kiwi.tvscreen.impl.R;

public class TvDownloadButton extends FrameLayout {

    public static final String TAG = TvDownloadButton.class.getSimpleName();
    public View mRootView;
    public LinearLayout mDownloadTipsView;

    public TvDownloadButton(Context context) {
        super(context);
        initView(context);
    }

    public TvDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TvDownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        // With attachToRoot set to true, inflate returns the root passed in. So mRootView is this
        // FrameLayout itself, and the layout's views become its children.
        mRootView = LayoutInflater.from(context).inflate(R.layout.view_tvdownload_button, this, true);
        mDownloadTipsView = mRootView.findViewById(R.id.loading_tips);
        mDownloadTipsView.setVisibility(View.GONE);
    }

    public void onDownloadBtnClick(TVDevice item, Activity activity) {
        KLog.info(TAG,"mDownloadTvBtn click");
    }

    public void showDownLoading(){
        mDownloadTipsView.setVisibility(View.VISIBLE);
    }

    public void showDownloadBtn(){
        mDownloadTipsView.setVisibility(View.GONE);
    }
}
