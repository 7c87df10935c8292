/*
 * Shows a bottom share sheet inflated from a layout that holds a LivingShareView grid, an optional
 * rank row, a cancel button and an outside area. Rank settings given through the setters before
 * show are applied once in onViewCreated. Tapping a non-null share item, the outside area or
 * cancel dismisses the sheet. Share results go to ShareAPMCode, and a success also shows a toast
 * one second later unless the item is a copy-link item. show is guarded by isAdded and mShown in
 * the same way as ShareAlertFragment.
 */
package com.dallevex.live.share;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.share.shareitem.CopyBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.dallevex.live.share.apm.ShareAPMCode;
import com.dallevex.live.share.widget.LivingShareView;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import app.core.ShareGridAdapter;
import app.core.ToastUtil3;

/**
 * 分享界面 Dialog方式
 */
public class ShareDialogFragment extends BaseSupportDialogFragment {

    /**
     * Holds the same string value as ShareAlertFragment.TAG; getInstance and show both use it.
     */
    public static final String TAG = "ShareFragmentDialog";

    public LivingShareView mShareView;
    public TextView mTvCancel;

    /**
     * setLiveName and setLiveIcon only store these two values, and nothing in this class reads
     * them.
     */
    public String mLiveName;
    public String mLiveIcon;
    public boolean mShown = false;
    public LinearLayout mOutsideView;
    public TextView mTvShareRank;
    public LinearLayout mLlShareRank;

    /**
     * Both rank fields are read only in onViewCreated, so changing them after the view exists does
     * not update the row.
     */
    public boolean mHasShareRank = false;
    public int mShareRank = 0;

    /**
     * Returns the fragment already registered under TAG, or a new one; no arguments are attached.
     */
    public static ShareDialogFragment getInstance(FragmentManager manager) {
        ShareDialogFragment fragment = (ShareDialogFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ShareDialogFragment();
        }
        return fragment;
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.Anim_Slide_Bottom;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int theme = R.style.Base_Blur_Slide_Dialog;
        setStyle(STYLE_NORMAL, theme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.share_alert_dialog_fragment, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent window background leaves the look of the sheet to the inflated layout
            // and the blur theme set in onCreate.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mOutsideView = view.findViewById(R.id.ll_outside_view);
        mLlShareRank = view.findViewById(R.id.ll_share_rank);
        // GONE rather than INVISIBLE, so a hidden rank row takes no space.
        mLlShareRank.setVisibility(mHasShareRank ? View.VISIBLE : View.GONE);
        mTvShareRank = view.findViewById(R.id.tv_share_rank);
        // For example, a share rank of 3 shows as "NO.3"; the default of 0 shows "NO.0".
        mTvShareRank.setText(String.format("NO.%d", mShareRank));

        mShareView = view.findViewById(R.id.share_alert_view);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        // The share view gets the hosting activity here, before its adapter and listeners are set.
        mShareView.setActivity(getActivity());

        ShareGridAdapter shareGridAdapter = new ShareGridAdapter(true);
        mShareView.setShareAdapter(shareGridAdapter);
        mShareView.setOnXBaseShareViewItemClickListener(new XBaseShareView.OnXBaseShareViewItemClickListener() {
            @Override
            public void onXBaseShareViewItemClickListener(XBaseShareItem shareItem, AdapterView<?> parent, View view, int position, long id) {
                // A null item is logged and the sheet stays open.
                if (shareItem == null) {
                    L.error(TAG, "shareItem is null");
                    return;
                }
                // Any non-null item closes the sheet right after it is picked.
                dismiss();
            }
        });

        // Taps on the ll_outside_view area close the sheet like the cancel button does.
        mOutsideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mShareView.setOnShareResultListener(new XBaseShareView.OnShareResultListener() {
            @Override
            public void onShareSuccess(XBaseShareItem shareItem) {
                // Share type and content type are sent to the success report as their string
                // forms.
                ShareAPMCode.Code.reportSuccess(shareItem.getShareType().toString(), shareItem.getContentType().toString());
                // 复制链接分享的成功不需要在提示
                if (!(shareItem instanceof  CopyBaseShareItem)) {
                    // Posted through the app-wide main handler with the application context, so
                    // the toast does not need this fragment to still be attached after the
                    // one-second delay.
                    ArkValue.gMainHandler.postDelayed(() -> ToastUtil3.getInstance().showToast(ArkValue.gContext.getString(R.string.share_success)), 1000);
                }
            }

            @Override
            public void onShareFailed(XBaseShareItem shareItem, String errorMsg) {
                // Failures are only reported together with the error message; no toast is shown.
                ShareAPMCode.Code.reportFailed(shareItem.getShareType().toString(), shareItem.getContentType().toString(), errorMsg);
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setLiveIcon(String liveIcon){
        mLiveIcon = liveIcon;
    }

    public void setLiveName(String liveName){
        mLiveName = liveName;
    }

    public void setHasShareRank(boolean hasShareRank){
        mHasShareRank = hasShareRank;
    }

    public void setShareRank(int shareRank) {
        mShareRank = shareRank;
    }

    /**
     * 只在未添加且未显示时显示，避免重复显示
     */
    public void show(FragmentManager manager) {
        if (!isAdded() && !mShown) {
            // Set before super.show because isAdded is still false until the commit executes.
            mShown = true;
            super.show(manager, TAG);
        }
    }
}
