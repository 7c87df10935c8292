/*
 * Base bottom-sheet share dialog whose subclasses supply the layout and the cancel-button action.
 * onViewCreated wires the LivingShareView with a grid adapter, forwards item choices and share
 * results to an optional ShareListener, and reports each result to ShareAPMCode. The mShown flag
 * tracks visibility through show, hide, dismiss and onDismiss, so repeated show calls add the
 * fragment once. Dismissal posts ShareCancelEvent unless sendDismissEvent is false, and
 * mRestoreDismissEvent lets an item click suppress that event for a single dismissal. setTextColor
 * must be called before the view is created, because mColor is read only in onViewCreated.
 */
package com.dallevex.live.share.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

import app.core.ServiceCenter;
import app.core.ShareGridAdapter;
import app.core.ToastUtil3;

public abstract class BaseShareDialogFragment extends BaseSupportDialogFragment {
    public static final String TAG = "BaseShareDialogFragment";

    /**
     * Set true in show before the fragment is added and cleared by dismiss, hide and onDismiss, so
     * isShow reflects intent even while the add transaction is still pending.
     */
    public boolean mShown = false;

    public String mLiveIcon;
    public String mLiveName;
    /**
     * Zero means the adapter keeps its default text color; any other value is applied once, when
     * onViewCreated builds the adapter.
     */
    public int mColor = 0;
    /**
     * When false, onDismiss skips ShareCancelEvent; a chosen item clears it until that dismissal,
     * and show(manager, true) clears it for good.
     */
    public boolean sendDismissEvent = true;
    /**
     * Holds the sendDismissEvent value captured at an item click; if it was true, onDismiss turns
     * sendDismissEvent back on. Example: true at click, set false, onDismiss sends no cancel
     * event, then resets to true.
     */
    private boolean mRestoreDismissEvent = false;
    public ShareListener mShareListener;

    public LivingShareView mShareView;
    public TextView mTvBack;


    @Override
    public void dismiss() {
        // The state-loss variant lets dismiss run from onPause or onConfigurationChanged after
        // state may already be saved, without throwing.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void hide() {
        // A no-op when the fragment is not attached or not marked shown, so hide can be called
        // freely.
        if (!isAdded()) {
            return;
        }
        if (mShown) {
            mShown = false;
            dismiss();
        }
    }


    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog exists, so its window attributes can take the animation style.
        getDialog().getWindow().getAttributes().windowAnimations = 2131887463;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change closes the sheet rather than re-laying it out.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, 2131886631);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    public abstract int getLayoutId();

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
        if (sendDismissEvent) {
            ArkUtils.send(new ShareEvent.ShareCancelEvent());
        }
        // The restore runs after the event check, so the dismissal caused by a selection itself
        // stays silent.
        if (mRestoreDismissEvent) {
            mRestoreDismissEvent = false;
            sendDismissEvent = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause of the host closes a visible sheet, which also clears mShown.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (dialog.getWindow() != null) {
                // Full width, content height, anchored at the bottom; the transparent background
                // lets the layout draw its own.
                dialog.getWindow().setLayout(dialogWidth, dialogHeight);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout from getLayoutId must contain this view and the back view, or the calls below
        // throw.
        mShareView = view.findViewById(2131301596);
        mShareView.setActivity(getActivity());
        ShareGridAdapter adapter = new ShareGridAdapter(true);
        if (mColor != 0) {
            adapter.setTextColor(mColor);
        }
        mShareView.setShareAdapter(adapter);
        mShareView.setOnXBaseShareViewItemClickListener(new XBaseShareView.OnXBaseShareViewItemClickListener() {
            @Override
            public void onXBaseShareViewItemClickListener(XBaseShareItem shareItem, AdapterView<?> parent, View view, int position, long id) {
                if (shareItem == null) {
                    L.error(TAG, "shareItem is null");
                    return;
                }
                // The flags are set before dismiss so that onDismiss sees the suppression, and the
                // listener is told of the selection after the dismissal is requested.
                mRestoreDismissEvent = sendDismissEvent;
                sendDismissEvent = false;
                dismiss();
                if (null != mShareListener) {
                    mShareListener.onShareItemSelected(shareItem);
                }
            }
        });

        mShareView.setOnShareResultListener(new XBaseShareView.OnShareResultListener() {
            @Override
            public void onShareFailed(XBaseShareItem shareItem, String reason) {
                if (null != mShareListener) {
                    mShareListener.onShareResult(shareItem, false);
                }
                ShareAPMCode.Code.reportFailed(shareItem.getShareType().toString(), shareItem.getContentType().toString(),  reason);
            }

            @Override
            public void onShareSuccess(XBaseShareItem shareItem) {
                if (null != mShareListener) {
                    mShareListener.onShareResult(shareItem, true);
                }
                IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
                if (null != service) {
                    service.setLocalShare(true);
                }
                ShareAPMCode.Code.reportSuccess(shareItem.getShareType().toString(), shareItem.getContentType().toString());
                // Copy items get no success toast; other items show it after a 1000 ms delay on
                // the main handler.
                if (!(shareItem instanceof CopyBaseShareItem)) {
                    ArkValue.gMainHandler.postDelayed(() -> ToastUtil3.getInstance().showToast(ArkValue.gContext.getString(2131823630)), 1000);
                }
            }
        });

        mTvBack = view.findViewById(2131297198);
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCancel();
            }
        });
    }

    public abstract void clickCancel();

    public void setLiveIcon(String icon) {
        mLiveIcon = icon;
    }

    public void setLiveName(String name) {
        mLiveName = name;
    }

    public void setShareListener(ShareListener listener) {
        mShareListener = listener;
    }



    public void setTextColor(int color) {
        mColor = color;
    }

    public interface ShareListener {
        void onShareResult(XBaseShareItem shareItem, boolean result);

        void onShareItemSelected(XBaseShareItem shareItem);
    }

    /**
     * Returns early when already added; mShown additionally blocks a second show before the first
     * transaction has attached the fragment.
     */
    public void show(FragmentManager manager) {
        if (isAdded()) {
            return;
        }
        if (!mShown) {
            mShown = true;
            super.show(manager, TAG);
        }
    }


    public void show(FragmentManager manager, boolean mskipExitAnim) {
        // Passing true disables the cancel event for the rest of this instance's life: an item
        // click then captures false, so nothing turns the event back on.
        if (mskipExitAnim) {
            sendDismissEvent = false;
        }
        this.show(manager);
    }

}
