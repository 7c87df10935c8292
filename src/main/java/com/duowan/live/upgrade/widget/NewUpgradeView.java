/*
 * Inflates a fixed layout into itself, caches its version label, cancel button, notes text, action
 * button and progress bar, and exposes setters plus download callbacks that drive them. Callers
 * fill content through the setters, then report state through onStart, onProgress, onPause,
 * onFail, onDownloadDone and onFinish. Each callback sets the action button's enabled state and
 * label, and most also show or hide the progress bar.
 */
package com.duowan.live.upgrade.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.auk.util.L;

import app.core.NetworkUtils2;

public class NewUpgradeView extends FrameLayout {
    public TextView mTvVersionName;
    public ImageButton mUpgradeCancel;
    public TextView mUpgradeInfoPrompts;
    public Button mUpgradeNow;
    /**
     * Label id that onFail restores; public, so outside code can change it, but onDownloadDone and
     * onFinish reset it.
     */
    public int mUpgradeNowTextRes;
    public ProgressBar mUpgradeProgress;

    public NewUpgradeView(Context context) {
        super(context);
        this.mUpgradeNowTextRes = 2131823837;
        initViews();
    }

    public NewUpgradeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.mUpgradeNowTextRes = 2131823837;
        initViews();
    }

    /**
     * Called from both constructors; every later method dereferences these cached views, so the
     * layout must contain all five ids.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(2131494044, this);
        this.mTvVersionName = (TextView) findViewById(R.id.id_tv_version_name);
        this.mUpgradeCancel = (ImageButton) findViewById(R.id.upgrade_cancel);
        this.mUpgradeInfoPrompts = (TextView) findViewById(R.id.upgrade_info_prompts);
        this.mUpgradeNow = (Button) findViewById(R.id.upgrade_now);
        this.mUpgradeProgress = (ProgressBar) findViewById(R.id.upgrade_progress);
    }

    public void setUpdateVersion(String version) {
        this.mTvVersionName.setText(version);
    }

    public void setUpdateCancelButtonVisibility(int visibility) {
        this.mUpgradeCancel.setVisibility(visibility);
    }

    public void setUpdateCancelListener(View.OnClickListener onClickListener) {
        this.mUpgradeCancel.setOnClickListener(onClickListener);
    }

    public void setUpdatePatchNote(String updateNote) {
        this.mUpgradeInfoPrompts.setText(updateNote);
    }

    public void setUpdateNowListener(View.OnClickListener onClickListener) {
        this.mUpgradeNow.setOnClickListener(onClickListener);
    }

    /**
     * Only shrinks the container: a layout width of 600 with w of 480 becomes 480, while w of 700
     * leaves 600. Negative match or wrap constants are never above a non-negative w or h, so they
     * stay; params are reapplied only when a side changed.
     */
    public void adjustSize(int w, int h) {
        boolean bChange = false;
        View contentLL = findViewById(R.id.content_ll);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLL.getLayoutParams();
        if (params == null) {
            return;
        }
        if (w < params.width) {
            params.width = w;
            bChange = true;
        }
        if (h < params.height) {
            params.height = h;
            bChange = true;
        }
        if (bChange) {
            contentLL.setLayoutParams(params);
        }
    }

    public void onPause() {
        L.info("NewUpgradeView", "onPause");
        this.mUpgradeNow.setEnabled(false);
        // The button stays disabled, and its label depends on whether NetworkUtils2 reports the
        // network type "none".
        if (NetworkUtils2.getNetworkType(getContext()).equals("none")) {
            this.mUpgradeNow.setText(2131823845);
        } else {
            this.mUpgradeNow.setText(2131823847);
        }
    }

    public void onProgress(int percent) {
        // Progress is read against a maximum of 100, so 45 fills 45% of the bar.
        this.mUpgradeProgress.setProgress(percent);
        this.mUpgradeProgress.setMax(100);
        this.mUpgradeNow.setEnabled(false);
        this.mUpgradeNow.setText(getResources().getString(2131823844));
    }

    public void onFail() {
        L.info("NewUpgradeView", "onFail:");
        // 8 is View.GONE and 0 is View.VISIBLE; the button is re-enabled with the stored label.
        this.mUpgradeProgress.setVisibility(8);
        this.mUpgradeNow.setEnabled(true);
        this.mUpgradeNow.setText(this.mUpgradeNowTextRes);
    }

    public void onStart() {
        L.info("NewUpgradeView", "onStart");
        this.mUpgradeProgress.setVisibility(0);
        this.mUpgradeNow.setEnabled(false);
        this.mUpgradeNow.setText(getResources().getString(2131823844));
    }

    public void onDownloadDone() {
        L.info("NewUpgradeView", "onDownloadDone:");
        this.mUpgradeProgress.setVisibility(8);
        this.mUpgradeNow.setEnabled(true);
        this.mUpgradeNowTextRes = 2131823837;
        this.mUpgradeNow.setText(this.mUpgradeNowTextRes);
    }

    public void onFinish() {
        L.info("NewUpgradeView", "onFinish:");
        this.mUpgradeProgress.setVisibility(8);
        this.mUpgradeNow.setEnabled(true);
        this.mUpgradeNowTextRes = 2131823837;
        this.mUpgradeNow.setText(this.mUpgradeNowTextRes);
    }
}
