/*
 * Standalone share dialog that adapts to orientation: in landscape it is a right-hand panel 375 dp
 * wide at full height, and in portrait it is a full-width bottom sheet. getInstance removes any
 * existing instance registered under TAG and returns a fresh one. Tapping an item dismisses the
 * dialog and logs a click statistic for that share type. Share results log per-type statistics and
 * an APM report, and a success also marks a local share on IReactService and may show a toast.
 * Unlike the base class, there is no listener, no cancel event and no shown-state tracking.
 */
package com.dallevex.live.share.channel;

import android.content.res.Configuration;
import android.content.res.Resources;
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

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.share.shareitem.CopyBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.share.apm.ShareAPMCode;
import com.dallevex.live.share.widget.LivingShareView;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import app.core.ServiceCenter;
import app.core.ShareItemAdapter;
import app.core.StatReporter2;
import app.core.ToastUtil3;
import app.core.WindowUtil;

public class ChannelShareDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener {

    public static final String TAG = "ChannelShareDialogFragment";

    /**
     * Removal uses the state-loss commit, and any exception is only logged; a new instance is
     * returned either way, and the caller still has to show it.
     */
    public static ChannelShareDialogFragment getInstance(FragmentManager fm) {
        ChannelShareDialogFragment fragment = (ChannelShareDialogFragment) fm.findFragmentByTag(ChannelShareDialogFragment.TAG);
        if (null != fragment) {
            try {
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            } catch (Exception e) {
                L.error("ChannelShareDialogFragment", e);
            }
        }
        return new ChannelShareDialogFragment();
    }

    public LivingShareView mShareView;

    public TextView mBtnCancel;

    public ChannelShareDialogFragment() {
    }

    /**
     * Uses the system display density and truncates the result. Example: 375 dp at density 2.75 is
     * 1031.25, stored as 1031.
     */
    public static int dp2px(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Sends one click event per share type and includes COPY; a null item or any other type sends
     * nothing.
     */
    private void shareReport(XBaseShareItem item){
        if (item == null){
            return;
        }

        switch (item.getShareType()){
            case QQ:
                StatReporter2.event("Click/Setting/ShareQQ","点击/配置页/分享QQ");
                break;
            case QZONE:
                StatReporter2.event("Click/Setting/ShareQzone","点击/配置页/分享QQ空间");
                break;
            case WEIXIN:
                StatReporter2.event("Click/Setting/ShareWeChat","点击/配置页/分享微信");
                break;
            case PENYOUQUAN:
                StatReporter2.event("Click/Setting/ShareWeChatCircle","点击/配置页/分享微信朋友圈");
                break;
            case SINA:
                StatReporter2.event("Click/Setting/ShareWeibo","点击/配置页/分享微博");
                break;
            case COPY:
                StatReporter2.event("Click/Setting/ShareCopyLink","点击/配置页/分享复制链接");
                break;
            default:

                break;
        }
    }

    /**
     * Has no COPY case, so a successful copy-link share logs no success statistic.
     */
    private void shareResultReport(XBaseShareItem item){
        if (item == null){
            return;
        }

        switch (item.getShareType()){
            case QQ:
                StatReporter2.event("Click/Setting/ShareQQSuccess","点击/配置页/分享QQ成功");
                break;
            case QZONE:
                StatReporter2.event("Click/Setting/ShareQzoneSuccess","点击/配置页/分享QQ空间成功");
                break;
            case WEIXIN:
                StatReporter2.event("Click/Setting/ShareWeChatSuccess","点击/配置页/分享微信成功");
                break;
            case PENYOUQUAN:
                StatReporter2.event("Click/Setting/ShareWeChatCircleSuccess","点击/配置页/分享微信朋友圈成功");
                break;
            case SINA:
                StatReporter2.event("Click/Setting/ShareWeiboSuccess","点击/配置页/分享微博成功");
                break;
            default:

                break;
        }
    }

    /**
     * Called from onShareFailed; like the success report, it has no COPY case.
     */
    private void shareResultReportCancel(XBaseShareItem item){
        if (item == null){
            return;
        }

        switch (item.getShareType()){
            case QQ:
                StatReporter2.event("Click/Setting/ShareQQFail","点击/配置页/分享QQ失败");
                break;
            case QZONE:
                StatReporter2.event("Click/Setting/ShareQzoneFail","点击/配置页/分享QQ空间失败");
                break;
            case WEIXIN:
                StatReporter2.event("Click/Setting/ShareWeChatFails","点击/配置页/分享微信失败");
                break;
            case PENYOUQUAN:
                StatReporter2.event("Click/Setting/ShareWeChatCircleFail","点击/配置页/分享微信朋友圈失败");
                break;
            case SINA:
                StatReporter2.event("Click/Setting/ShareWeiboFail","点击/配置页/分享微博失败");
                break;
            default:

                break;
        }
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Only the back view is handled here; it is the view registered as mBtnCancel.
        if (viewId == 2131297198) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //配置发生变更时，直接隐藏这个dialog
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, 2131886509);
        // Together with setCanceledOnTouchOutside in onCreateView, both the back key and an
        // outside tap close the dialog.
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //适配横竖屏
        int orientation = getActivity().getResources().getConfiguration().orientation;
        // If the orientation is neither landscape nor portrait, the window keeps its default
        // animation and gravity.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getDialog().getWindow().getAttributes().windowAnimations = 2131887466;
            getDialog().getWindow().setGravity(Gravity.RIGHT);
            WindowUtil.setupWindow(getDialog().getWindow(), false);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getDialog().getWindow().getAttributes().windowAnimations = 2131887463;
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
        getDialog().setCanceledOnTouchOutside(true);
        // A transparent background lets the inflated layout's own background show in either
        // orientation.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        return inflater.inflate(2131494221, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizing is redone on every resume to match the current orientation: in landscape 375 dp
        // wide at full height, in portrait full width at content height.
        if (getDialog() != null) {
            int orientation = getActivity().getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getDialog().getWindow().setLayout(ChannelShareDialogFragment.dp2px(375), ViewGroup.LayoutParams.MATCH_PARENT);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBtnCancel = view.findViewById(2131297198);
        mBtnCancel.setOnClickListener(this);
        mShareView = view.findViewById(2131301596);
        mShareView.setActivity(getActivity());
        ShareItemAdapter adapter = new ShareItemAdapter(true,1);
        mShareView.setShareAdapter(adapter);
        mShareView.setOnXBaseShareViewItemClickListener(new XBaseShareView.OnXBaseShareViewItemClickListener() {
            @Override
            public void onXBaseShareViewItemClickListener(XBaseShareItem shareItem, AdapterView<?> parent, View view, int position, long id) {
                if (shareItem == null) {
                    L.error(TAG, "shareItem is null");
                    return;
                }
                // The dialog closes before the click statistic is sent; the share itself proceeds
                // through mShareView, whose callbacks below still fire after the dismissal.
                dismissAllowingStateLoss();
                shareReport( shareItem);
            }
        });

        mShareView.setOnShareResultListener(new XBaseShareView.OnShareResultListener() {
            @Override
            public void onShareFailed(XBaseShareItem shareItem, String reason) {
                L.info(TAG, "onShareFailed:" + reason);
                shareResultReportCancel(shareItem);
                // The type-specific failure statistic is sent first, then the APM failure report
                // with the reason.
                ShareAPMCode.Code.reportFailed(shareItem.getShareType().toString(), shareItem.getContentType().toString(),  reason);
            }

            @Override
            public void onShareSuccess(XBaseShareItem shareItem) {
                L.info(TAG, "onShareSuccess:" + shareItem);
                IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
                if (null != service) {
                    service.setLocalShare(true);
                }
                shareResultReport(shareItem);
                ShareAPMCode.Code.reportSuccess(shareItem.getShareType().toString(), shareItem.getContentType().toString());
                // Copy items get no success toast; other items show it one second later through
                // the main handler.
                if (!(shareItem instanceof CopyBaseShareItem)) {
                    ArkValue.gMainHandler.postDelayed(() -> ToastUtil3.getInstance().showToast(ArkValue.gContext.getString(2131823630)), 1000);
                }
            }
        });
    }

}
