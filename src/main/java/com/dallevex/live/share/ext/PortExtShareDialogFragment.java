/*
 * Portrait share dialog that shows a share grid for supplied content and passes on the share
 * outcomes. Callers get it from getInstance, set the content and an optional listener, then call
 * show. Because onViewCreated reads the content, it must be set before the view is built. Tapping
 * an item hides the dialog and records the click. A result goes to statistics, to APM reporting
 * and to the listener, and a success also brings a delayed toast.
 */
package com.dallevex.live.share.ext;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.widget.sharecore.ShareContent;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.dallevex.live.share.R;
import com.dallevex.live.share.apm.ShareAPMCode;
import com.dallevex.live.share.widget.PortraitShareView;
import com.dallevex.live.ui.PortSupportDialogFragment;

import app.core.ShareGridAdapter;
import app.core.ShareStatistics;
import app.core.ToastUtil3;

public class PortExtShareDialogFragment extends PortSupportDialogFragment {

    public static final String TAG = "PortExtShareDialogFragment";

    public ShareContent mShareContent;
    public PortraitShareView mShareView;
    public TextView mTvBack;
    public ExtShareListener mShareListener;

    /**
     * Reuses a fragment already registered under TAG, which is the tag show passes, so repeated
     * calls return the one attached instance instead of building a second.
     */
    public static PortExtShareDialogFragment getInstance(FragmentManager fm){
        PortExtShareDialogFragment shareDialogFragment = (PortExtShareDialogFragment) fm.findFragmentByTag(TAG);
        if(null == shareDialogFragment){
            shareDialogFragment = new PortExtShareDialogFragment();
        }
        return shareDialogFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.liveshare_fragment_ext_share;
    }

    @Override
    public int getWindowHeight() {
        // The height wraps the content instead of being fixed.
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mShareView = view.findViewById(R.id.share_view);
        mShareView.setActivity(getActivity());

        // Hands over whatever mShareContent holds now. A later setShareContent call only replaces
        // the field, not what the view has already received.
        mShareView.setCommonContent(mShareContent);

        ShareGridAdapter shareGridAdapter = new ShareGridAdapter(true);
        mShareView.setShareAdapter(shareGridAdapter);
        mShareView.setOnXBaseShareViewItemClickListener(new XBaseShareView.OnXBaseShareViewItemClickListener() {
            @Override
            public void onXBaseShareViewItemClickListener(XBaseShareItem shareItem, AdapterView<?> parent, View view, int position, long id) {
                // A null item is logged and ignored, and the dialog stays open.
                if(null == shareItem){
                    L.error(TAG,"shareItem is null");
                    return;
                }

                // Hides the dialog once a target is picked, then counts the click by share type.
                hide();
                ShareStatistics.reportShareClick(shareItem.getShareType());
            }
        });
        mShareView.setOnShareResultListener(new XBaseShareView.OnShareResultListener() {
            @Override
            public void onShareFailed(XBaseShareItem shareItem, String reason) {

                // A failure is counted, passed to the listener if one is set, and sent to APM with
                // the share type, content type and reason as strings.
                ShareStatistics.reportShareFailure(shareItem.getShareType());
                if(null != mShareListener)
                    mShareListener.onShareResult(shareItem,false);
                ShareAPMCode.Code.reportFailed(shareItem.getShareType().toString(),shareItem.getContentType().toString(),reason);
            }

            @Override
            public void onShareSuccess(XBaseShareItem shareItem) {

                // On success statistics are counted before the listener is told, the reverse of
                // the landscape dialog's order.
                ShareStatistics.reportShareSuccess(shareItem.getShareType());
                if(null != mShareListener)
                    mShareListener.onShareResult(shareItem,true);
                ShareAPMCode.Code.reportSuccess(shareItem.getShareType().toString(),shareItem.getContentType().toString());
                // The toast is posted to the main handler to show after 1000 ms, not at once.
                ArkValue.gMainHandler.postDelayed(() -> {
                    ToastUtil3.getInstance().showToast(ArkValue.gContext.getString(R.string.share_success));
                }, 1000);
            }

        });

        mTvBack = view.findViewById(R.id.tv_back);
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only hides the dialog, where the landscape dialog dismisses it.
                hide();
            }
        });

    }

    public void setShareContent(ShareContent content){
        this.mShareContent = content;
    }

    public void setShareListener(ExtShareListener listener){
        this.mShareListener = listener;
    }

    public void show(FragmentManager fragmentManager) {
        // Returns early if the fragment is already added or the inherited mShown flag is set, so a
        // second call cannot add it again.
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(fragmentManager,TAG);
    }
}
