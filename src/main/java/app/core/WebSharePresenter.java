package app.core;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.CommonShareBaseInfo;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.proxy.IShareParamsProxy;
import com.duowan.kiwi.hybrid.activity.webview.share.IWebShare;

/**
 * 网页的分享：页面给了分享参数时按它分享，否则分享当前页面的标题和地址
 */
public class WebSharePresenter extends VisibilityHandler {
    public static final String TAG = "WebSharePresenter";

    public final IWebShare webShare;

    public WebSharePresenter(IWebShare webShare) {
        this.webShare = webShare;
    }

    public void performShare() {
        ServiceCenter2.getService(IReportModule.class).event("Click/H5/Share");
        Activity activity = webShare.getActivity();
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        Object shareParams = webShare.getShareParams();
        final KiwiShareParams params;
        if (shareParams instanceof KiwiShareParams) {
            params = (KiwiShareParams) shareParams;
            if (TextUtils.isEmpty(params.url)) {
                params.url = webShare.getShareUrl();
            }
        } else {
            params = new KiwiShareParams(null);
            params.title = webShare.getShareTitle();
            params.url = webShare.getShareUrl();
        }
        if (TextUtils.isEmpty(params.url)) {
            KLog.info(TAG, "performShare, share url is empty");
            return;
        }

        ShareReportParam reportParam = new ShareReportParam.Builder()
                .setEventId("click/share/entry").setPosition("web").setContentType("h5")
                .setShareTitle(params.title).setShareContent(params.message).setImageUrl(params.imageUrl)
                .setActionUrl(params.url).setTraceId(webShare.getTraceId()).build();

        IShareParamsProxy paramsProxy = new IShareParamsProxy() {
            @Override
            public KiwiShareParams getShareParams(KiwiShareType type) {
                params.type = type;
                return params;
            }

            @Override
            public CommonShareBaseInfo getCommonShareBaseInfo() {
                return null;
            }
        };
        ServiceCenter2.getService(IShareComponent.class).getShareUI().showShareDialog((FragmentActivity) activity, paramsProxy, reportParam, null, null);
    }
}
