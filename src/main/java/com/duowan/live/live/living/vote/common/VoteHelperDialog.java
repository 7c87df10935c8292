/*
 * Shows a help page in a web view, with a title and a back button, as a dialog fragment.
 * `getInstance` returns the fragment registered under `TAG`, or creates one with the title in its
 * arguments. Callers then call `setUrl` and `show`. `onCreate` reads the title, and
 * `onViewCreated` wires the back button, loads the URL if one is set and shows the title.
 * `onStart` sizes the window: in portrait it sits at the bottom, in landscape it is full height at
 * the right. The `mShown` flag guards against showing or hiding twice. It is cleared by each
 * dismiss path, the dialog is dismissed on pause, and the web view is destroyed with the fragment.
 */
package com.duowan.live.live.living.vote.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.live.common.webview.KiwiWeb;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import app.core.WindowUtil;

public class VoteHelperDialog extends BaseSupportDialogFragment {

    public static final String TAG = VoteHelperDialog.class.getSimpleName();

    public static final String EXTRA_KEY_TITLE = "extra_key_title";

    /**
     * True from `show` until `hide`, `dismiss` or `onDismiss` clears it.
     */
    public boolean mShown = false;

    public KiwiWeb mWebView = null;

    public TextView mTextTile;

    public String title;

    /**
     * With the empty default, nothing is loaded until `setUrl` supplies an address.
     */
    public String mUrl = "";

    /**
     * When a fragment with `TAG` already exists, it is returned as is, and the `title` argument
     * passed here is ignored.
     */
    public static VoteHelperDialog getInstance(FragmentManager fm, String title) {
        VoteHelperDialog dialog = (VoteHelperDialog) fm.findFragmentByTag(TAG);
        if (null == dialog) {
            dialog = new VoteHelperDialog();
            Bundle arguments = new Bundle();
            arguments.putString(EXTRA_KEY_TITLE,title);
            dialog.setArguments(arguments);
        }
        return dialog;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置进入和退出的动画
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DLAnimSlideFromRightFade;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DLTransparentDialogTheme);
        // Arguments are always present for fragments built by `getInstance`, which stores the
        // title in them.
        title = getArguments().getString(EXTRA_KEY_TITLE);
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dl_vote_help_dialog, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViewById(R.id.vote_help_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        mTextTile = findViewById(R.id.vote_help_tv);
        mWebView = findViewById(R.id.vote_help_wv);
        // The URL is read only here, so `setUrl` must be called before the view is created to take
        // effect.
        if (!TextUtils.isEmpty(mUrl)){
            mWebView.loadUrl(mUrl);
        }
        mTextTile.setText(title);
    }

    public void setUrl(String url){
        mUrl = url;
    }

    public void hide() {
        // Acts only when the fragment is attached and marked shown, so repeated calls do nothing.
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // `dismissAllowingStateLoss` avoids the exception a plain dismiss throws after the
        // activity's state has been saved.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                WindowUtil.configure(dialog.getWindow(), false);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.RIGHT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen closes a visible dialog rather than keeping it over a paused
        // activity.
        if (!isHidden()) {
            dismiss();
        }
    }

    public void show(FragmentManager fm) {
        // `mShown` is set before `super.show`, so a second call made before the fragment is added
        // is still rejected.
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(fm, TAG);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mWebView){
            mWebView.destroy();
        }
    }

    public boolean isShow() {
        return mShown;
    }
}
