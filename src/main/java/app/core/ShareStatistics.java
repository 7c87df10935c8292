/*
 * Reports share analytics events. Each of the three methods maps an XShareType to one
 * StatReporter2.event call made of a path-style key and an escaped label, for the click, success
 * or failure stage. A null type, or any constant other than PENYOUQUAN, QQ, QZONE, WEIXIN and
 * SINA, reports nothing. A new share type has to be added to all three switches to be counted at
 * every stage.
 */
package app.core;

import com.duowan.live.common.widget.sharecore.XShareType;

public class ShareStatistics {

    public static void reportShareFailure(XShareType shareType) {
        // The early return is needed because a switch on a null enum would throw
        // NullPointerException.
        if (shareType == null) {
            return;
        }
        // Each case sends exactly one event and breaks, so one handled type gives one report per
        // call.
        switch (shareType) {
            case PENYOUQUAN:
                // The first argument is the event key; the second is a fixed label written as
                // Unicode escapes and passed unchanged.
                StatReporter2.event("Click/Live2/More/ShareWeChatCircleFail",
                        "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u5206\u4eab\u5fae\u4fe1\u670b\u53cb\u5708\u5931\u8d25");
                break;
            case QQ:
                StatReporter2.event("Click/Live2/More/ShareQQFail",
                        "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u5206\u4eabQQ\u5931\u8d25");
                break;
            case QZONE:
                StatReporter2.event("Click/Live2/More/ShareQzoneFail",
                        "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u5206\u4eabQQ\u7a7a\u95f4\u5931\u8d25");
                break;
            case WEIXIN:
                StatReporter2.event("Click/Live2/More/ShareWeChatFails",
                        "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u5206\u4eab\u5fae\u4fe1\u5931\u8d25");
                break;
            case SINA:
                StatReporter2.event("Click/Live2/More/ShareWeiboFail",
                        "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u5206\u4eab\u5fae\u535a\u5931\u8d25");
                break;
            // Any other XShareType constant is ignored, so no event is recorded for it.
            default:
                break;
        }
    }

    /**
     * Mirrors reportShareFailure case by case, with keys and labels for the success stage.
     */
    public static void reportShareSuccess(XShareType shareType) {
        if (shareType == null) {
            return;
        }
        switch (shareType) {
            case PENYOUQUAN:
                StatReporter2.event("Click/Live2/More/ShareWeChatCircleSuccess",
                        "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u5206\u4eab\u5fae\u4fe1\u670b\u53cb\u5708\u6210\u529f");
                break;
            case QQ:
                StatReporter2.event("Click/Live2/More/ShareQQSuccess",
                        "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u5206\u4eabQQ\u6210\u529f");
                break;
            case QZONE:
                StatReporter2.event("Click/Live2/More/ShareQzoneSuccess",
                        "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u5206\u4eabQQ\u7a7a\u95f4\u6210\u529f");
                break;
            case WEIXIN:
                StatReporter2.event("Click/Live2/More/ShareWeChatSuccess",
                        "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u5206\u4eab\u5fae\u4fe1\u6210\u529f");
                break;
            case SINA:
                StatReporter2.event("Click/Live2/More/ShareWeiboSuccess",
                        "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u5206\u4eab\u5fae\u535a\u6210\u529f");
                break;
            default:
                break;
        }
    }

    /**
     * Click stage: keys carry no outcome suffix, so QQ, for example, sends
     * Click/Live2/More/ShareQQ.
     */
    public static void reportShareClick(XShareType shareType) {
        if (shareType == null) {
            return;
        }
        switch (shareType) {
            case PENYOUQUAN:
                StatReporter2.event("Click/Live2/More/ShareWeChatCircle",
                        "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u5206\u4eab\u5fae\u4fe1\u670b\u53cb\u5708");
                break;
            case QQ:
                StatReporter2.event("Click/Live2/More/ShareQQ", "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u5206\u4eabQQ");
                break;
            case QZONE:
                StatReporter2.event("Click/Live2/More/ShareQzone",
                        "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u5206\u4eabQQ\u7a7a\u95f4");
                break;
            case WEIXIN:
                StatReporter2.event("Click/Live2/More/ShareWeChat",
                        "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u5206\u4eab\u5fae\u4fe1");
                break;
            case SINA:
                StatReporter2.event("Click/Live2/More/ShareWeibo",
                        "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u5206\u4eab\u5fae\u535a");
                break;
            default:
                break;
        }
    }
}
