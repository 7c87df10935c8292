/*
 * Shows a share dialog 286dp wide with a transparent window, closed by its close icon, the back
 * key or a tap outside. Tapping a share item only records a per-platform click statistic. Results
 * from the share view are recorded twice: as per-platform StatReporter2 events and as ShareAPMCode
 * reports. A toast appears one second after any success. Dismissing the dialog sends a
 * ShareStartEvent.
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.dallevex.live.share.apm.ShareAPMCode;
import com.dallevex.live.share.event.ShareEvent;
import com.dallevex.live.share.widget.LivingShareView;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ShareItemAdapter;
import app.core.StatReporter2;
import app.core.ToastUtil3;

public class LivingShareDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener {
    public static final String TAG = "LivingShareDialogFragment";

    /**
     * Reuses the fragment already registered under TAG, else creates one that has not been added.
     */
    public static LivingShareDialogFragment getInstance(FragmentManager fragmentManager) {
        LivingShareDialogFragment f = (LivingShareDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (f == null) {
            f = new LivingShareDialogFragment();
        }
        return f;
    }

    public LivingShareView mShareView;
    public ImageView mIvClose;

    /**
     * The fragment is its own click listener only for the close icon; clicks on other ids are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        //must before onCreateView
        super.onCreate(savedInstanceState);
        setStyle(BaseSupportDialogFragment.STYLE_NORMAL, 2131886509);
        // Together with setCanceledOnTouchOutside in onCreateView, the back key and outside taps
        // both dismiss, and each of these reaches onDismiss.
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog exists by the time onCreateView runs, and requestWindowFeature must come
        // before the dialog's content is set, which happens after this view is returned.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The two-argument inflate attaches to container when it is non-null and then returns the
        // container instead of the inflated root.
        return inflater.inflate(2131494258, container);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal path, including the close icon, sends ShareStartEvent.
        ArkUtils.send(new ShareEvent.ShareStartEvent());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Set on each start once the window exists: 286dp wide, height wrapping the content.
            dialog.getWindow().setLayout(DensityUtil.dip2px(getActivity(), 286.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mShareView = view.findViewById(R.id.living_share_view);
        mShareView.setActivity(getActivity());
        mShareView.setShareAdapter(new ShareItemAdapter(true, 0));
        mShareView.setOnXBaseShareViewItemClickListener(new XBaseShareView.OnXBaseShareViewItemClickListener() {
            @Override
            public void onXBaseShareViewItemClickListener(XBaseShareItem shareItem, AdapterView<?> parent, View view, int position, long itemId) {
                if (shareItem == null) {
                    L.error(TAG, "shareItem is null");
                    return;
                }
                // A tap only records a statistic; it does not close the dialog.
                shareReport(shareItem);
            }
        });

        mShareView.setOnShareResultListener(new XBaseShareView.OnShareResultListener() {

            @Override
            public void onShareFailed(XBaseShareItem shareItem, String code) {
                shareResultReportCancel(shareItem);
                ShareAPMCode.Code.reportFailed(shareItem.getShareType().toString(), shareItem.getContentType().toString(), code);
            }

            @Override
            public void onShareSuccess(XBaseShareItem shareItem) {
                shareResultReport(shareItem);
                ShareAPMCode.Code.reportSuccess(shareItem.getShareType().toString(), shareItem.getContentType().toString());
                // Unlike the landscape panel, there is no exception for copy items: every success
                // shows the toast 1000 ms later on the global main handler.
                ArkValue.gMainHandler.postDelayed(() -> {
                    ToastUtil3.getInstance().showToast(ArkValue.gContext.getString(2131823630));
                }, 1000L);
            }
        });

        mIvClose = findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
    }

    /**
     * Maps the tapped item's share type to a click event for five platforms; any other type, or a
     * null item, records nothing.
     */
    private void shareReport(XBaseShareItem shareItem) {
        if (shareItem == null) {
            return;
        }
        switch (shareItem.getShareType()) {
            case QZONE: {
                StatReporter2.event("Click/Live2/More/ShareQzone", "点击/直播间/更多/分享QQ空间");
                break;
            }
            case WEIXIN: {
                StatReporter2.event("Click/Live2/More/ShareWeChat", "点击/直播间/更多/分享微信");
                break;
            }
            case PENYOUQUAN: {
                StatReporter2.event("Click/Live2/More/ShareWeChatCircle", "点击/直播间/更多/分享微信朋友圈");
                break;
            }
            case QQ: {
                StatReporter2.event("Click/Live2/More/ShareQQ", "Click/Live2/More/ShareQQ");
                break;
            }
            case SINA: {
                StatReporter2.event("Click/Live2/More/ShareWeibo", "点击/直播间/更多/分享微博");
                break;
            }
            default: {

            }
        }
    }

    /**
     * Same five-way mapping as shareReport, recording the success variant of each event.
     */
    private void shareResultReport(XBaseShareItem shareItem) {
        if (shareItem == null) {
            return;
        }
        switch (shareItem.getShareType()) {
            case QZONE: {
                StatReporter2.event("Click/Live2/More/ShareQzoneSuccess", "点击/直播间/更多/分享QQ空间成功");
                break;
            }
            case WEIXIN: {
                StatReporter2.event("Click/Live2/More/ShareWeChatSuccess", "点击/直播间/更多/分享微信成功");
                break;
            }
            case PENYOUQUAN: {
                StatReporter2.event("Click/Live2/More/ShareWeChatCircleSuccess", "点击/直播间/更多/分享微信朋友圈成功");
                break;
            }
            case QQ: {
                StatReporter2.event("Click/Live2/More/ShareQQSuccess", "点击/直播间/更多/分享QQ成功");
                break;
            }
            case SINA: {
                StatReporter2.event("Click/Live2/More/ShareWeiboSuccess", "点击/直播间/更多/分享微博成功");
                break;
            }
            default: {

            }
        }
    }

    /**
     * Same five-way mapping, recording the failure variant; it is called from onShareFailed
     * alongside the APM failure report.
     */
    private void shareResultReportCancel(XBaseShareItem shareItem) {
        if (shareItem == null) {
            return;
        }
        switch (shareItem.getShareType()) {
            case QZONE: {
                StatReporter2.event("Click/Live2/More/ShareQzoneFail", "点击/直播间/更多/分享QQ空间失败");
                break;
            }
            case WEIXIN: {
                StatReporter2.event("Click/Live2/More/ShareWeChatFails", "点击/直播间/更多/分享微信失败");
                break;
            }
            case PENYOUQUAN: {
                StatReporter2.event("Click/Live2/More/ShareWeChatCircleFail", "点击/直播间/更多/分享微信朋友圈失败");
                break;
            }
            case QQ: {
                StatReporter2.event("Click/Live2/More/ShareQQFail", "点击/直播间/更多/分享QQ失败");
                break;
            }
            case SINA: {
                StatReporter2.event("Click/Live2/More/ShareWeiboFail", "点击/直播间/更多/分享微博失败");
                break;
            }
            default: {

            }
        }
    }
}
