/*
 * Shows a share panel pinned to the right edge of the screen, 375dp wide and full height. A
 * ShareListener set by the caller receives the chosen share item and each share result.
 * getInstance and show together with the mShown flag keep a single copy of the dialog on screen.
 * The result callbacks report to ShareAPMCode, and success also marks a local share in
 * IReactService. Every dismissal of the dialog, by any path, sends a ShareCancelEvent.
 */
package com.dallevex.live.share;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.share.shareitem.CopyBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.share.apm.ShareAPMCode;
import com.dallevex.live.share.event.ShareEvent;
import com.dallevex.live.share.widget.LivingShareView;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import app.core.DensityUtil5;
import app.core.ServiceCenter;
import app.core.ShareGridAdapter;
import app.core.ToastUtil3;
import app.core.WindowUtil;

public class LandShareDialogFragment extends BaseSupportDialogFragment {
    public static final String TAG = "LandShareDialogFragment";
    public ShareListener mShareListener;

    /**
     * Returns the instance already registered under TAG if there is one, else a new fragment that
     * has not been added; show() then does nothing for a fragment that is already added.
     */
    public static LandShareDialogFragment getInstance(FragmentManager fragmentManager) {
        LandShareDialogFragment f = (LandShareDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (f == null) {
            f = new LandShareDialogFragment();
        }
        return f;
    }

    public TextView mTvBack;
    public LivingShareView mShareView;
    /**
     * True from show() until dismissal; show() and hide() check it together with isAdded().
     */
    public boolean mShown = false;
    public String mLiveIcon;
    public String mLiveName;

    public void setShareListener(ShareListener shareListener) {
        mShareListener = shareListener;
    }

    @Override
    public void dismiss() {
        // The state-loss variant does not throw when called after the activity has saved its
        // state, as can happen from onPause.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    /**
     * Only acts while the dialog is both attached and flagged shown, so calling it repeatedly or
     * before show() does nothing.
     */
    public void hide() {
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = 2131887466;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        //must before onCreateView
        super.onCreate(savedInstanceState);
        setStyle(BaseSupportDialogFragment.STYLE_NORMAL, 2131886631);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup vp, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework places the returned view itself.
        return inflater.inflate(2131494221, vp, false);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the flag for every dismissal, including ones that bypass dismiss(), and sends the
        // cancel event even after an item was picked.
        mShown = false;
        ArkUtils.send(new ShareEvent.ShareCancelEvent());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen closes the panel, so it is not restored still open when the screen
        // comes back.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Re-applied on every resume: 375dp wide and matching the window's full height.
            getDialog().getWindow().setLayout(DensityUtil5.dp2px(375f), WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Right gravity plus a transparent window background leaves only the inflated layout
            // visible, docked to the right edge.
            getDialog().getWindow().setGravity(Gravity.RIGHT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowUtil.applyWindowStyle(getDialog().getWindow(), false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mShareView = view.findViewById(R.id.living_share_view);
        mShareView.setActivity(getActivity());
        mShareView.setShareAdapter(new ShareGridAdapter(true));
        mShareView.setOnXBaseShareViewItemClickListener(new XBaseShareView.OnXBaseShareViewItemClickListener() {
            @Override
            public void onXBaseShareViewItemClickListener(XBaseShareItem shareItem, AdapterView<?> parent, View view, int position, long itemId) {
                // A null item is logged and ignored, and the panel stays open.
                if (shareItem == null) {
                    L.error(TAG, "shareItem is null");
                    return;
                }
                // Any valid item closes the panel before the listener hears about the click.
                dismiss();
                if (mShareListener != null) {
                    mShareListener.onShareItemClick(shareItem);
                }
            }
        });

        mShareView.setOnShareResultListener(new XBaseShareView.OnShareResultListener() {

            @Override
            public void onShareFailed(XBaseShareItem shareItem, String code) {
                if (mShareListener != null) {
                    mShareListener.onShareResult(shareItem, false);
                }
                // Failures are reported to APM with the share type, the content type and the code
                // given by the share view.
                ShareAPMCode.Code.reportFailed(shareItem.getShareType().toString(), shareItem.getContentType().toString(), code);
            }

            @Override
            public void onShareSuccess(XBaseShareItem shareItem) {
                if (mShareListener != null) {
                    mShareListener.onShareResult(shareItem, true);
                }

                // The service lookup can return null, in which case the local-share flag is
                // skipped.
                IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
                if (reactService != null) {
                    reactService.setLocalShare(true);
                }
                ShareAPMCode.Code.reportSuccess(shareItem.getShareType().toString(), shareItem.getContentType().toString());
                // Copy items get no toast; every other item shows one 1000 ms later through the
                // global main handler, which does not depend on this fragment still being
                // attached.
                if (!(shareItem instanceof CopyBaseShareItem)) {
                    ArkValue.gMainHandler.postDelayed(() -> {
                        ToastUtil3.getInstance().showToast(ArkValue.gContext.getString(2131823630));
                    }, 1000L);
                }
            }
        });
        // The back text only dismisses the panel; the listener gets no callback.
        mTvBack = view.findViewById(R.id.tv_back);
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setLiveIcon(String liveIcon) {
        mLiveIcon = liveIcon;
    }

    public void setLiveName(String liveName) {
        mLiveName = liveName;
    }

    public void show(FragmentManager manager) {
        // mShown is set before super.show(), whose transaction can commit later; a second call
        // made before isAdded() turns true is still rejected.
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
        }
    }

    /**
     * Callbacks for the host: onShareItemClick runs after the panel closes on a tap, and
     * onShareResult carries success or failure.
     */
    public interface ShareListener {
        void onShareResult(XBaseShareItem shareItem, boolean isSuccess);

        void onShareItemClick(XBaseShareItem shareItem);
    }
}
