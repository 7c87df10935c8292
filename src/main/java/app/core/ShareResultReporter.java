/*
 * Records analytics events through StatReporter2 for share clicks and share outcomes, picking the
 * event name from the share item's type and from whether the share started on the preview page or
 * in the live room. onShareResult routes to reportSuccess or reportFailure by its success flag,
 * and onShareItemClick reports the click itself. Every path maps five share types to a fixed event
 * name and Chinese label; any other type, and a null item, record nothing.
 */
package app.core;

import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.dallevex.live.share.LandShareDialogFragment;

public class ShareResultReporter implements LandShareDialogFragment.ShareListener {

    /**
     * Selects the event family: true gives names under Click/Preview/, false gives names under
     * Click/Live2/More/; being public, it can also be changed after construction.
     */
    public boolean isPreview;

    /**
     * Leaves isPreview false, so every event goes to the live-room family.
     */
    public ShareResultReporter() {
    }

    public ShareResultReporter(boolean isPreview) {

        this.isPreview = isPreview;
    }

    /**
     * The success flag picks the event suffix; for example, a successful preview share records the
     * Click/Preview/ name ending in Success, and a failed one records the name ending in Fail.
     */
    @Override
    public void onShareResult(XBaseShareItem shareItem, boolean isSuccess) {
        if (isSuccess) {
            reportSuccess(shareItem);
        } else {
            reportFailure(shareItem);
        }
    }

    /**
     * Reports the tap itself with the name that carries no outcome suffix; the outcome events come
     * separately through onShareResult.
     */
    @Override
    public void onShareItemClick(XBaseShareItem shareItem) {
        // Calling getShareType on a null item would throw, so a null item is dropped with no
        // event.
        if (shareItem == null) {
            return;
        }
        if (isPreview) {
            // The switch has no default, so a share type outside the five listed cases is not
            // reported.
            switch (shareItem.getShareType()) {
                case SINA://微博
                    StatReporter2.event("Click/Preview/ShareWeibo", "点击/预览页/分享微博");
                    break;
                case WEIXIN://微信
                    StatReporter2.event("Click/Preview/ShareWeChat", "点击/预览页/分享微信");
                    break;
                case QZONE://QQ空间
                    StatReporter2.event("Click/Preview/ShareQzone", "点击/预览页/分享QQ空间");
                    break;
                case QQ://QQ
                    StatReporter2.event("Click/Preview/ShareQQ", "点击/预览页/分享QQ");
                    break;
                case PENYOUQUAN://朋友圈
                    StatReporter2.event("Click/Preview/ShareWeChatCircle", "点击/预览页/分享微信朋友圈");
                    break;
            }
        } else {
            switch (shareItem.getShareType()) {
                case SINA://微博
                    StatReporter2.event("Click/Live2/More/ShareWeibo", "点击/直播间/更多/分享微博");
                    break;
                case WEIXIN://微信
                    StatReporter2.event("Click/Live2/More/ShareWeChat", "点击/直播间/更多/分享微信");
                    break;
                case QZONE://QQ空间
                    StatReporter2.event("Click/Live2/More/ShareQzone", "点击/直播间/更多/分享QQ空间");
                    break;
                case QQ://QQ
                    StatReporter2.event("Click/Live2/More/ShareQQ", "点击/直播间/更多/分享QQ");
                    break;
                case PENYOUQUAN://朋友圈
                    StatReporter2.event("Click/Live2/More/ShareWeChatCircle", "点击/直播间/更多/分享微信朋友圈");
                    break;
            }
        }
    }

    /**
     * Same mapping as the click handler, with Success appended to each event name and a success
     * word appended to each Chinese label.
     */
    public final void reportSuccess(XBaseShareItem shareItem){
        if (shareItem == null) {
            return;
        }
        // The preview and live-room branches list the same five cases, so a new share type has to
        // be added to both branches in all three methods.
        if (isPreview) {
            switch (shareItem.getShareType()) {
                case SINA://微博
                    StatReporter2.event("Click/Preview/ShareWeiboSuccess", "点击/预览页/分享微博成功");
                    break;
                case WEIXIN://微信
                    StatReporter2.event("Click/Preview/ShareWeChatSuccess", "点击/预览页/分享微信成功");
                    break;
                case QZONE://QQ空间
                    StatReporter2.event("Click/Preview/ShareQzoneSuccess", "点击/预览页/分享QQ空间成功");
                    break;
                case QQ://QQ
                    StatReporter2.event("Click/Preview/ShareQQSuccess", "点击/预览页/分享QQ成功");
                    break;
                case PENYOUQUAN://朋友圈
                    StatReporter2.event("Click/Preview/ShareWeChatCircleSuccess", "点击/预览页/分享微信朋友圈成功");
                    break;
            }
        } else {
            switch (shareItem.getShareType()) {
                case SINA://微博
                    StatReporter2.event("Click/Live2/More/ShareWeiboSuccess", "点击/直播间/更多/分享微博成功");
                    break;
                case WEIXIN://微信
                    StatReporter2.event("Click/Live2/More/ShareWeChatSuccess", "点击/直播间/更多/分享微信成功");
                    break;
                case QZONE://QQ空间
                    StatReporter2.event("Click/Live2/More/ShareQzoneSuccess", "点击/直播间/更多/分享QQ空间成功");
                    break;
                case QQ://QQ
                    StatReporter2.event("Click/Live2/More/ShareQQSuccess", "点击/直播间/更多/分享QQ成功");
                    break;
                case PENYOUQUAN://朋友圈
                    StatReporter2.event("Click/Live2/More/ShareWeChatCircleSuccess", "点击/直播间/更多/分享微信朋友圈成功");
                    break;
            }
        }
    }

    /**
     * Mirrors reportSuccess with a failure suffix on the name and label; as there, a null item or
     * an unlisted share type reports nothing.
     */
    public final void reportFailure(XBaseShareItem shareItem) {
        if (shareItem == null) {
            return;
        }
        if (isPreview) {
            switch (shareItem.getShareType()) {
                case SINA://微博
                    StatReporter2.event("Click/Preview/ShareWeiboFail", "点击/预览页/分享微博失败");
                    break;
                case WEIXIN://微信
                    StatReporter2.event("Click/Preview/ShareWeChatFail", "点击/预览页/分享微信失败");
                    break;
                case QZONE://QQ空间
                    StatReporter2.event("Click/Preview/ShareQzoneFail", "点击/预览页/分享QQ空间失败");
                    break;
                case QQ://QQ
                    StatReporter2.event("Click/Preview/ShareQQFail", "点击/预览页/分享QQ失败");
                    break;
                case PENYOUQUAN://朋友圈
                    StatReporter2.event("Click/Preview/ShareWeChatCircleFail", "点击/预览页/分享微信朋友圈失败");
                    break;
            }
        } else {
            switch (shareItem.getShareType()) {
                case SINA://微博
                    StatReporter2.event("Click/Live2/More/ShareWeiboFail", "点击/直播间/更多/分享微博失败");
                    break;
                case WEIXIN://微信
                    StatReporter2.event("Click/Live2/More/ShareWeChatFails", "点击/直播间/更多/分享微信失败");
                    break;
                case QZONE://QQ空间
                    StatReporter2.event("Click/Live2/More/ShareQzoneFail", "点击/直播间/更多/分享QQ空间失败");
                    break;
                case QQ://QQ
                    StatReporter2.event("Click/Live2/More/ShareQQFail", "点击/直播间/更多/分享QQ失败");
                    break;
                case PENYOUQUAN://朋友圈
                    StatReporter2.event("Click/Live2/More/ShareWeChatCircleFail", "点击/直播间/更多/分享微信朋友圈失败");
                    break;
            }
        }
    }
}
