/*
 * Shows a share dialog that slides up from the bottom, with a ShareAlertView built in code as its
 * content. getInstance reuses the fragment already registered under TAG or creates one, and always
 * sets new arguments holding the white and H5 flags. Callers then set the share content and result
 * listener through the setters before calling show. onCreateView hands those fields to the view
 * when it builds it. The mShown flag and isAdded together keep show from displaying the dialog
 * twice, and every dismissal path clears mShown again.
 */
package com.dallevex.live.share;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.live.common.widget.sharecore.ShareContent;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.dallevex.live.share.widget.ShareAlertView;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import app.core.LiveConfigManager;

/**
 * 分享界面 Dialog方式
 */
public class ShareAlertFragment extends BaseSupportDialogFragment {

    /**
     * Used both by getInstance to find an existing instance and by show as the transaction tag.
     */
    public static final String TAG = "ShareFragmentDialog";

    /**
     * Filled from the presenter uid in onCreate and passed to the view in onCreateView.
     */
    public long mLiveId;

    public ShareAlertView mShareAlertView;
    public XBaseShareView.OnShareResultListener mOnShareResultListener;
    /**
     * Stays null until setLiveName or setShareData is called, and the view receives it as is. Each
     * setter builds a fresh ShareContent, so calling setLiveName after setShareData drops the url,
     * image and content.
     */
    public ShareContent mShareContent;

    /**
     * Set in show before the transaction runs, because isAdded stays false until the asynchronous
     * commit executes; two quick show calls would otherwise both pass.
     */
    public boolean mShown = false;
    public boolean mIsWhite;

    public static final String KEY_IS_WHITE = "key_is_white";
    public static final String KEY_IS_H5 = "key_is_h5";

    /**
     * Closing from inside the view goes straight to dismissAllowingStateLoss, bypassing this
     * class's dismiss, so onDismiss is what clears mShown on this path.
     */
    public ShareAlertView.OnShareAlertClickListener mOnShareAlertClickListener = new ShareAlertView.OnShareAlertClickListener() {

        @Override
        public void dismiss() {
            dismissAllowingStateLoss();
        }

    };

    /**
     * For example, getInstance(manager, true, false) with no fragment tagged TAG returns a new
     * fragment whose arguments hold key_is_white=true and key_is_h5=false.
     */
    public static ShareAlertFragment getInstance(FragmentManager manager, boolean isWhite, boolean isH5) {
        ShareAlertFragment fragment = (ShareAlertFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ShareAlertFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_WHITE, isWhite);
        bundle.putBoolean(KEY_IS_H5, isH5);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void dismiss() {
        // Allowing state loss lets this run from onPause or after the activity saved its state
        // without throwing.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here because the dialog exists by this point, after the dialog fragment has created
        // it.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.Anim_Slide_Bottom;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int theme = R.style.Base_Small_Slide_Dialog;
        setStyle(STYLE_NORMAL, theme);
        // The id is read once per fragment creation, so later changes to the presenter uid are not
        // picked up.
        mLiveId = LiveConfigManager.getInstance().getPresenterUid();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Flags come only from the arguments set by getInstance; a missing key reads as false.
        mIsWhite = getArguments().getBoolean(KEY_IS_WHITE);
        boolean isH5 = getArguments().getBoolean(KEY_IS_H5);
        mShareAlertView = new ShareAlertView(getActivity());
        mShareAlertView.setLiveId(mLiveId);
        mShareAlertView.setIsWhite(mIsWhite);
        mShareAlertView.setIsH5(isH5);
        mShareAlertView.setShareContent(mShareContent);
        mShareAlertView.setOnShareAlertClickListener(mOnShareAlertClickListener);
        // initView is called last so the view already has the live id, flags, content and dismiss
        // listener when it builds itself.
        mShareAlertView.initView(getActivity(), mOnShareResultListener);
        return mShareAlertView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers closes that bypass dismiss(), such as back press or a tap outside the window.
        mShown = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses whenever the host pauses, so the dialog does not outlive the screen going to
        // the background.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            // A dialog window does not fill the screen width by default; this stretches it to full
            // width and lets the height follow the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int color = getResources().getColor(R.color.share_list_bg);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setLiveName(String liveName) {
        ShareContent.Builder builder = new ShareContent.Builder();
        builder.setTitle(liveName);
        mShareContent = builder.build();
    }

    public void setOnShareResultListener(XBaseShareView.OnShareResultListener listener) {
        mOnShareResultListener = listener;
    }

    public void setShareData(String url, String imageUrl, String title, String content) {
        ShareContent.Builder builder = new ShareContent.Builder();
        builder.setContent(content);
        builder.setTitle(title);
        builder.setUrl(url);
        builder.setImageUrl(imageUrl);
        mShareContent = builder.build();
    }

    /**
     * 只在未添加且未显示时显示，避免重复显示
     */
    public void show(FragmentManager manager) {
        if (!isAdded() && !mShown) {
            // Marked before super.show so a reentrant or repeated call is blocked at once.
            mShown = true;
            super.show(manager, TAG);
        }
    }
}
