/*
 * Reports share-dialog statistics through StatReporter2. A selected item is reported from
 * onShareItemSelected, and a finished share goes from onShareResult to reportSuccess or
 * reportFailure. Each method maps the share type to an event id and a description. inPreview
 * chooses the preview-page family of events or the live-room "more" menu family. Null items are
 * ignored, and share types outside the five handled report nothing.
 */
package app.core;

import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.dallevex.live.share.base.BaseShareDialogFragment;

/**
 * 分享统计 监听事件
 */
public class ShareStatsListener implements BaseShareDialogFragment.ShareListener {
    /**
     * Chooses the event family; the no-argument constructor leaves it false, which selects the
     * live-room events.
     */
    public boolean inPreview = false;

    public ShareStatsListener() {}

    public ShareStatsListener(boolean inPreview) {
        this.inPreview = inPreview;
    }

    @Override
    public void onShareResult(XBaseShareItem shareItem, boolean isSuccessful) {
        // Dispatch on the outcome only; the null check is done inside each report method.
        if (isSuccessful) {
            reportSuccess(shareItem);
        } else {
            reportFailure(shareItem);
        }
    }

    @Override
    public void onShareItemSelected(XBaseShareItem shareItem) {
        // A null item reports nothing.
        if(shareItem == null) {
            return;
        }

        // Preview events use ids under Click/Preview, and the other branch uses Click/Live2/More.
        if(inPreview) {
            // Only WEIXIN, PENYOUQUAN, QQ, QZONE and SINA produce an event; any other type falls
            // through silently.
            switch (shareItem.getShareType()) {
                case WEIXIN:
                    StatReporter2.event("Click/Preview/ShareWeChat", "点击/预览页/分享微信");
                    break;
                case PENYOUQUAN:
                    StatReporter2.event("Click/Preview/ShareWeChatCircle", "点击/预览页/分享微信朋友圈");
                    break;
                case QQ:
                    StatReporter2.event("Click/Preview/ShareQQ", "点击/预览页/分享QQ");
                    break;
                case QZONE:
                    StatReporter2.event("Click/Preview/ShareQzone", "点击/预览页/分享QQ空间");
                    break;
                case SINA:
                    StatReporter2.event("Click/Preview/ShareWeibo", "点击/预览页/分享微博");
                    break;
            }
        }else{
            // Same five types as the preview branch, mapped to live-room ids and descriptions.
            switch (shareItem.getShareType()) {
                case WEIXIN:
                    StatReporter2.event("Click/Live2/More/ShareWeChat", "点击/直播间/更多/分享微信");
                    break;
                case PENYOUQUAN:
                    StatReporter2.event("Click/Live2/More/ShareWeChatCircle", "点击/直播间/更多/分享微信朋友圈");
                    break;
                case QQ:
                    StatReporter2.event("Click/Live2/More/ShareQQ", "点击/直播间/更多/分享QQ");
                    break;
                case QZONE:
                    StatReporter2.event("Click/Live2/More/ShareQzone", "点击/直播间/更多/分享QQ空间");
                    break;
                case SINA:
                    StatReporter2.event("Click/Live2/More/ShareWeibo", "点击/直播间/更多/分享微博");
                    break;
            }
        }
    }

    /**
     * Same mapping as onShareItemSelected, with each id carrying a Success suffix.
     */
    public final void reportSuccess(XBaseShareItem shareItem) {
        if (shareItem == null ){
            return;
        }

        if(inPreview){
            // Preview success ids, one per supported share type.
            switch (shareItem.getShareType()) {
                case WEIXIN:
                    StatReporter2.event("Click/Preview/ShareWeChatSuccess",
                            "点击/预览页/分享微信成功");
                    break;
                case PENYOUQUAN:
                    StatReporter2.event("Click/Preview/ShareWeChatCircleSuccess",
                            "点击/预览页/分享微信朋友圈成功");
                    break;
                case QQ:
                    StatReporter2.event("Click/Preview/ShareQQSuccess",
                            "点击/预览页/分享QQ成功");
                    break;
                case QZONE:
                    StatReporter2.event("Click/Preview/ShareQzoneSuccess",
                            "点击/预览页/分享QQ空间成功");
                    break;
                case SINA:
                    StatReporter2.event("Click/Preview/ShareWeiboSuccess",
                            "点击/预览页/分享微博成功");
                    break;
            }
        }else{
            // Live-room success ids under Click/Live2/More.
            switch (shareItem.getShareType()) {
                case WEIXIN:
                    StatReporter2.event("Click/Live2/More/ShareWeChatSuccess",
                            "点击/直播间/更多/分享微信成功");
                    break;
                case PENYOUQUAN:
                    StatReporter2.event("Click/Live2/More/ShareWeChatCircleSuccess",
                            "点击/直播间/更多/分享微信朋友圈成功");
                    break;
                case QQ:
                    StatReporter2.event("Click/Live2/More/ShareQQSuccess",
                            "点击/直播间/更多/分享QQ成功");
                    break;
                case QZONE:
                    StatReporter2.event("Click/Live2/More/ShareQzoneSuccess",
                            "点击/直播间/更多/分享QQ空间成功");
                    break;
                case SINA:
                    StatReporter2.event("Click/Live2/More/ShareWeiboSuccess",
                            "点击/直播间/更多/分享微博成功");
                    break;
            }
        }

    }


    /**
     * Same mapping again, with failure ids; a null item reports nothing.
     */
    public final void reportFailure(XBaseShareItem shareItem) {
        if (shareItem == null) {
            return;
        }

        if (inPreview) {
            // Preview failure ids end in Fail.
            switch (shareItem.getShareType()) {
                case WEIXIN:
                    StatReporter2.event("Click/Preview/ShareWeChatFail",
                            "点击/预览页/分享微信失败");
                    break;
                case PENYOUQUAN:
                    StatReporter2.event("Click/Preview/ShareWeChatCircleFail",
                            "点击/预览页/分享微信朋友圈失败");
                    break;
                case QQ:
                    StatReporter2.event("Click/Preview/ShareQQFail",
                            "点击/预览页/分享QQ失败");
                    break;
                case QZONE:
                    StatReporter2.event("Click/Preview/ShareQzoneFail",
                            "点击/预览页/分享QQ空间失败");
                    break;
                case SINA:
                    StatReporter2.event("Click/Preview/ShareWeiboFail",
                            "点击/预览页/分享微博失败");
                    break;
            }
        } else {
            switch (shareItem.getShareType()) {
                case WEIXIN:
                    // This id ends in Fails, unlike the other failure ids, so anything matching
                    // these events needs this exact spelling.
                    StatReporter2.event("Click/Live2/More/ShareWeChatFails",
                            "点击/直播间/更多/分享微信失败");
                    break;
                case PENYOUQUAN:
                    StatReporter2.event("Click/Live2/More/ShareWeChatCircleFail",
                            "点击/直播间/更多/分享微信朋友圈失败");
                    break;
                case QQ:
                    StatReporter2.event("Click/Live2/More/ShareQQFail",
                            "点击/直播间/更多/分享QQ失败");
                    break;
                case QZONE:
                    StatReporter2.event("Click/Live2/More/ShareQzoneFail",
                            "点击/直播间/更多/分享QQ空间失败");
                    break;
                case SINA:
                    StatReporter2.event("Click/Live2/More/ShareWeiboFail",
                            "点击/直播间/更多/分享微博失败");
                    break;
            }
        }
    }

}
