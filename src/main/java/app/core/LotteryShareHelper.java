package app.core;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.CommonShareBaseInfo;
import com.duowan.HUYA.LiveShareInfo;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.proxy.IShareParamsProxy;

import java.util.ArrayList;

/**
 * Shares the lottery: opens the share board, and each platform picked is filled from the server's
 * LiveShareInfo of that platform (iPlatform: WeChat 1, Moments 2, Sina 3, QQ 4, QZone 5, copy 7).
 */
public class LotteryShareHelper {
    public static final String TAG = "LotteryShareHelper";

    public static void shareToFriends(Activity activity, boolean isHorizontal, final ArrayList<LiveShareInfo> listInfo) {
        KLog.info(TAG, "shareToFriends, horizontal:%s, infos:%s", isHorizontal, FP.size(listInfo));
        if (!(activity instanceof FragmentActivity) || FP.empty(listInfo)) {
            return;
        }
        ShareReportParam reportParam = new ShareReportParam.Builder()
                .setEventId("click/share/entry").setPosition("lottery").setContentType("h5").build();
        IShareParamsProxy paramsProxy = new IShareParamsProxy() {
            @Override
            public KiwiShareParams getShareParams(KiwiShareType type) {
                LiveShareInfo info = find(listInfo, platformOf(type));
                KiwiShareParams params = new KiwiShareParams(type);
                if (info != null) {
                    params.title = info.sTitle;
                    params.message = info.sContent;
                    params.url = info.sPageLink;
                    params.imageUrl = info.sImageUrl;
                }
                return params;
            }

            @Override
            public CommonShareBaseInfo getCommonShareBaseInfo() {
                return null;
            }
        };
        ServiceCenter2.getService(IShareComponent.class).getShareUI().showShareDialog((FragmentActivity) activity, paramsProxy, reportParam, null, null);
    }

    public static int platformOf(KiwiShareType type) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case WeiXin:
                return 1;
            case Circle:
                return 2;
            case SinaWeibo:
                return 3;
            case QQ:
                return 4;
            case QZone:
                return 5;
            case Copy:
                return 7;
            default:
                return 0;
        }
    }

    public static LiveShareInfo find(ArrayList<LiveShareInfo> listInfo, int platform) {
        for (LiveShareInfo info : listInfo) {
            if (info != null && info.iPlatform == platform) {
                return info;
            }
        }
        return null;
    }
}
