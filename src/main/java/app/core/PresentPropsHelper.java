/*
 * Turns server responses to gift and prop sends into app-wide events posted through ArkUtils.send.
 * Each handler checks for a null body, logs, looks the item up in PropsMgr and then switches on
 * iPayRespCode. Failure codes post SendGameItemFailed, carrying a GamePayResponse built by one of
 * the toXResult converters. Success first calls refreshUserAssets to re-query noble info, gift
 * package and balances, then posts GameItemSendEvent. The static retryEnabled flag, shared by both
 * consume-gift handlers, decides whether code 16 is a failure or a success, and getExpandInfo
 * separately builds the XML expand block sent with a request.
 */
package app.core;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ConsumeGiftRsp;
import com.duowan.HUYA.ConsumeGiftSafeRsp;
import com.duowan.HUYA.SendCardPackageItemRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IBadgeBridge;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.noble.api.INobleInfo;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.bean.PropsParams;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.props.impl.impl.PropsMgr;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.yyprotocol.game.GameEnumConstant.GamePayRespCode;
import com.duowan.yyprotocol.game.GameEnumConstant.GameResponseCode;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.Utils;

/**
 * Help dealing with send present props request and response
 *
 */
public class PresentPropsHelper {

    /**
     * Read by the response handlers, possibly on other threads; volatile makes a write from one
     * thread visible to later reads on another.
     */
    public static volatile boolean retryEnabled;

    /**
     * A null body yields a response whose only set field is payRespCode Invalid. Otherwise item
     * type and count, message, jump text, toast type and window jump URL are copied across.
     */
    public static GamePayResponse toGiftResult(ConsumeGiftRsp rspBody, int defaultMaxSend) {
        GamePayResponse result = new GamePayResponse();
        if (rspBody == null) {
            result.payRespCode = GamePayRespCode.Invalid;
        } else {
            result.itemType = rspBody.iItemType;
            result.itemCount = rspBody.iItemCount;
            // The same raw code feeds both enum mappings, so responseCode and payRespCode always
            // come from one number.
            result.responseCode = GameResponseCode.fromValue(rspBody.iPayRespCode);
            result.payRespCode = GamePayRespCode.fromValue(rspBody.iPayRespCode);

            String payConfirmUrl = rspBody.strPayConfirmUrl;
            String payItem = rspBody.strPayItemInfo;
            long uid = rspBody.lPresenterUid;

            result.message = rspBody.sMsg;
            result.jumpText = rspBody.sJumpText;
            result.toastType = rspBody.iToastType;
            result.wndJumpUrl = rspBody.sWndJumpUrl;
        }
        return result;
    }

    /**
     * Same mapping as toGiftResult, applied to the safe-variant response type.
     */
    public static GamePayResponse toSafeGiftResult(ConsumeGiftSafeRsp rspBody, int defaultMaxSend) {
        GamePayResponse result = new GamePayResponse();
        if (rspBody == null) {
            result.payRespCode = GamePayRespCode.Invalid;
        } else {
            result.itemType = rspBody.iItemType;
            result.itemCount = rspBody.iItemCount;
            result.responseCode = GameResponseCode.fromValue(rspBody.iPayRespCode);
            result.payRespCode = GamePayRespCode.fromValue(rspBody.iPayRespCode);

            String payConfirmUrl = rspBody.strPayConfirmUrl;
            String payItem = rspBody.strPayItemInfo;
            long uid = rspBody.lPresenterUid;

            result.message = rspBody.sMsg;
            result.jumpText = rspBody.sJumpText;
            result.toastType = rspBody.iToastType;
            result.wndJumpUrl = rspBody.sWndJumpUrl;
        }
        return result;
    }

    /**
     * Unlike the two gift converters, only the message is copied besides type, count and codes;
     * jumpText, toastType and wndJumpUrl stay at their defaults.
     */
    public static GamePayResponse toCardItemResult(SendCardPackageItemRsp rspBody, int defaultMaxSend) {
        GamePayResponse result = new GamePayResponse();
        if (rspBody == null) {
            result.payRespCode = GamePayRespCode.Invalid;
        } else {
            result.itemType = rspBody.iItemType;
            result.itemCount = rspBody.iItemCount;
            result.responseCode = GameResponseCode.fromValue(rspBody.iPayRespCode);
            result.payRespCode = GamePayRespCode.fromValue(rspBody.iPayRespCode);

            String payConfirmUrl = rspBody.strPayConfirmUrl;
            String payItem = rspBody.strPayItemInfo;
            int currentCount = rspBody.iItemCountByGroup;
            int maxCount = rspBody.iItemGroup;
            long uid = rspBody.lPresenterUid;

            result.message = rspBody.sMsg;
        }
        return result;
    }



    /**
     * Used when a response names an item type PropsMgr cannot resolve; only payRespCode is set.
     */
    public static GamePayResponse giftNotFoundResult() {
        GamePayResponse result = new GamePayResponse();
        result.payRespCode = GamePayRespCode.GiftNotFound;
        return result;
    }

    /**
     * Unlike the handlers, this failure event carries just the item count, not a PropsParams.
     */
    public static void sendTimeoutFailure(int itemCount) {
        GamePayResponse result = new GamePayResponse();
        result.payRespCode = GamePayRespCode.Timeout;
        ArkUtils.send(new PropsEvents.SendGameItemFailed(result, itemCount));
    }

    /**
     * Does nothing when no user is logged in, because each query needs the logged-in uid.
     */
    public static void refreshUserAssets(int propId) {
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
            // query noble info
            ServiceCenter2.getService(INobleComponent.class).getModule().queryNobleInfo(uid);
            // gift package refresh
            ServiceCenter2.getService(IPropsComponent.class).getPropsModule().giftPackageRefresh();
            ServiceCenter2.getService(IUserInfoModule.class).queryGoldBeanTicket();
            // Callers pass -1 when the prop is unknown, so only a resolved prop with id 20317 adds
            // the extra card-count query.
            if (propId == 20317) {
                ServiceCenter2.getService(IPropsComponent.class).getPropsExModule().getSuperFansCardCount();
            }
        }
    }

    /**
     * String.format here uses the default locale, which the annotation accepts for the %d fields.
     */
    @SuppressLint("DefaultLocale")
    public static String getExpandInfo(long channelId, long subChannelId,int traceType) {
        INobleInfo module = ServiceCenter2.getService(INobleComponent.class).getModule();
        IBadgeBridge iBadgeBridge = ServiceCenter2.getService(IBadgeBridge.class);
        IUserExInfoModel.UserBadge userBadge = iBadgeBridge.getUseBadge();
        if (userBadge == null) {
            // Without a badge, the badge and slogan %s slots get null and print as the text
            // "null", and the numeric badge slots print 0. For example, channel 100, sub-channel
            // 200, noble level 3 and trace type 7 give badge="null" badge_level="0" ...
            // channel_id="100" sub_channel_id="200" team_type="0" nobel_level="3" trace_type="7".
            return String.format("<expand >\n" +
                            "<prop badge=\"%s\" badge_level=\"%d\" badge_pid=\"%d\" badge_pnick=\"%s\" slogan=\"%s\"" +
                            " channel_id=\"%d\" sub_channel_id=\"%d\" team_type=\"%d\" nobel_level=\"%d\" trace_type=\"%d\"/>\n" +
                            "</expand>",
                    null, 0, 0, null, null,
                    channelId,
                    subChannelId,
                    0,
                    module.getCurrentNobleLevel(),
                    traceType);
        }
        // Only the free-text badge name and presenter nickname go through escapeXmlAttr; numeric
        // fields need no escaping, and slogan is always null.
        return String.format("<expand >\n" +
                        "<prop badge=\"%s\" badge_level=\"%d\" badge_pid=\"%d\" badge_pnick=\"%s\" slogan=\"%s\"" +
                        " channel_id=\"%d\" sub_channel_id=\"%d\" team_type=\"%d\" nobel_level=\"%d\" trace_type=\"%d\"/>\n" +
                        "</expand>",
                escapeXmlAttr(userBadge.name), userBadge.level, userBadge.id, escapeXmlAttr(userBadge.sPresenterNickName),
                null,
                channelId,
                subChannelId,
                0,
                module.getCurrentNobleLevel(),
                traceType);
    }

    /**
     * A null input stays null, so String.format later prints it as "null".
     */
    private static String escapeXmlAttr(String s) {
        if (s == null) {
            return null;
        }
        // Ampersand must be replaced first; otherwise the &quot; etc. added by later steps would
        // become &amp;quot;. For example, a"&b becomes a&quot;&amp;b.
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("'", "&apos;")
                .replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Handles a ConsumeGiftRsp in this order: null check, log, raw broadcast, item lookup (skipped
     * for traceType 11), then a switch on the pay code. Each path posts at most one outcome event,
     * apart from code 27, which may also post a jump event first.
     */
    public static void handleConsumeGiftRsp(ConsumeGiftRsp rspBody, @NonNull PropsParams params) {
        if (rspBody == null) {
            KLog.error("PresentPropsHelper", "sendCardPackageItem response is null, failure");
            // Any converter given null produces the same Invalid result, so the card-item one
            // serves here too.
            ArkUtils.send(new PropsEvents.SendGameItemFailed(toCardItemResult(null, -1), params));
            return;
        }
        KLog.info("PresentPropsHelper", "handleConsumeGiftRsp#sendCardPackageItem responseCode = %s receiverUid = %s itemType = %s itemCount = %s",
                rspBody.iPayRespCode, params.receiverUid, params.itemType, params.itemCount);

        // The raw body is broadcast before any outcome is decided, so listeners see every non-null
        // response whatever the code.
        ArkUtils.send(new PropsEvents.SendPropsRsp(rspBody));

        PropItem propItem = null;
        // With traceType 11 no lookup happens and propItem stays null, so later branches fall back
        // to maxSend -1, propId -1 and no display cooldown.
        if (params.traceType != 11) {
            propItem = PropsMgr.instance().getPropReal(rspBody.iItemType);
            if (propItem == null) {
                KLog.error("PresentPropsHelper", "sendCardPackageItem unknown itemType = %d", rspBody.iItemType);
                ArkUtils.send(new PropsEvents.SendGameItemFailed(giftNotFoundResult(), params));
                return;
            }
        }
        // default sits among the cases but only catches codes without their own label. Codes 1 and
        // 7 log and then fall through into it, so they are reported as failures.
        switch (rspBody.iPayRespCode) {
            case 1:
            case 7:
                KLog.error("PresentPropsHelper", "Unable to handle payInfoReturn or payConfirm !!!");
            default: {
                int maxSend = propItem == null ? -1 : propItem.getMaxSend();
                ArkUtils.send(new PropsEvents.SendGameItemFailed(toGiftResult(rspBody, maxSend), params));
                break;
            }

            // The following responseCode should be pay failed
            case 26: {
                // Verification failure gets its own event carrying type, count and group instead
                // of a GamePayResponse.
                ArkUtils.send(new PropsEvents.SendPropsFailByVerified(rspBody.iItemType, rspBody.iItemCount, rspBody.iItemGroup, params));
                break;
            }

            // Code 27 still ends as a failure. The jump event is posted first and only when the
            // URL is non-empty.
            case 27: {
                // connect jump url with EventCenter
                String url = rspBody.sJumpUrl;
                KLog.info("PresentPropsHelper", "handleConsumeGiftRsp, jump->%s", url);
                if (!FP.empty(url)) {
                    ArkUtils.send(new JumpUrlEvent(url));
                }
                int maxSend = propItem == null ? -1 : propItem.getMaxSend();
                ArkUtils.send(new PropsEvents.SendGameItemFailed(toGiftResult(rspBody, maxSend), params));
                break;
            }

            // Example: code 16 with retryEnabled false posts SendGameItemFailed; with it true,
            // control drops into the case 0 success path below.
            case 16:
                if (!retryEnabled) {
                    int maxSend = propItem == null ? -1 : propItem.getMaxSend();
                    ArkUtils.send(new PropsEvents.SendGameItemFailed(toGiftResult(rspBody, maxSend), params));
                    break;
                }
                // with retry enabled this code is handled like a success
            case 0: {
                // This id only decides whether refreshUserAssets adds the extra card query.
                int propId = propItem == null ? -1 : propItem.getId();
                refreshUserAssets(propId);

                // Only traceType 7 sends start the per-item countdown, keyed by item type.
                if (params.traceType == 7) {
                    CountdownTimer.getInstance().start(rspBody.iItemType);
                }
                // The success event mixes server values (type, count, group, pay type, total, pay
                // id) with request-side values (traceType, sendFrom). The cooldown flag is false
                // when the prop was not resolved.
                GameItemSendEvent event = new GameItemSendEvent(rspBody.iItemType,
                        rspBody.iItemCount,
                        rspBody.iItemGroup,
                        propItem != null && propItem.hasDisplayCd(),
                        params.traceType,
                        rspBody.iPayType,
                        rspBody.iPayTotal,
                        rspBody.strPayId,
                        params.sendFrom);
                ArkUtils.send(event);
                break;
            }
        }
    }

    /**
     * Card-package sends never post a success event. Every code other than 0 and 1 becomes
     * SendGameItemFailed.
     */
    public static void handleSendItemResult(SendCardPackageItemRsp rspBody, @NonNull PropsParams params) {
        if (rspBody == null) {
            KLog.error("PresentPropsHelper", "sendCardPackageItem response is null, failure");
            ArkUtils.send(new PropsEvents.SendGameItemFailed(toCardItemResult(null, -1), params));
            return;
        }
        KLog.info("PresentPropsHelper", "handleSendItemResult#sendCardPackageItem responseCode = %s receiverUid = %s itemType = %s itemCount = %s",
                rspBody.iPayRespCode, params.receiverUid, params.itemType, params.itemCount);

        // Here the lookup is unconditional, and an unresolved item returns without posting any
        // event.
        PropItem propItem = PropsMgr.instance().getPropReal(rspBody.iItemType);
        if (propItem == null) {
            Utils.dwAssert(true);
            return;
        }
        // Code 7 logs and then falls through into default, so it is reported as a failure like any
        // other unlisted code.
        switch (rspBody.iPayRespCode) {
            case 7:
                KLog.error("PresentPropsHelper", "Unable to handle pay info return !!!");
            default: {
                ArkUtils.send(new PropsEvents.SendGameItemFailed(toCardItemResult(rspBody, propItem.getMaxSend()), params));
                break;
            }
            // Codes 0 and 1 are only logged; no event is posted for them.
            case 0:
            case 1: {
                KLog.error("PresentPropsHelper", "Unable to handle yb pay confirm return !!!");
                break;
            }
        }
    }

    /**
     * Safe-variant overload of the consume handler. It differs in three ways: it does not
     * broadcast the raw body, it always looks the item up, and it has no code-27 branch, so 27
     * lands in default as a plain failure.
     */
    public static void handleConsumeGiftRsp(ConsumeGiftSafeRsp rspBody, @NonNull PropsParams params) {
        if (rspBody == null) {
            KLog.error("PresentPropsHelper", "sendCardPackageItem response is null, failure");
            ArkUtils.send(new PropsEvents.SendGameItemFailed(toCardItemResult(null, -1), params));
            return;
        }
        KLog.info("PresentPropsHelper", "handleConsumeGiftRsp#sendCardPackageItem responseCode = %s receiverUid = %s itemType = %s itemCount = %s",
                rspBody.iPayRespCode, params.receiverUid, params.itemType, params.itemCount);

        // Because an unknown item returns here, propItem is non-null for every switch branch
        // below.
        PropItem propItem = PropsMgr.instance().getPropReal(rspBody.iItemType);
        if (propItem == null) {
            KLog.error("PresentPropsHelper", "sendCardPackageItem unknown itemType = %d", rspBody.iItemType);
            ArkUtils.send(new PropsEvents.SendGameItemFailed(giftNotFoundResult(), params));
            return;
        }
        // As in the other overload, codes 1 and 7 log and then fall into default, and any unlisted
        // code becomes a failure.
        switch (rspBody.iPayRespCode) {
            case 1:
            case 7:
                KLog.error("PresentPropsHelper", "Unable to handle payInfoReturn or payConfirm !!!");
            default: {
                ArkUtils.send(new PropsEvents.SendGameItemFailed(toSafeGiftResult(rspBody, propItem.getMaxSend()), params));
                break;
            }

            // The following responseCode should be pay failed
            case 26: {
                ArkUtils.send(new PropsEvents.SendPropsFailByVerified(rspBody.iItemType, rspBody.iItemCount, rspBody.iItemGroup, params));
                break;
            }

            // The same retryEnabled rule applies: false reports code 16 as a failure, true drops
            // into the success path.
            case 16:
                if (!retryEnabled) {
                    ArkUtils.send(new PropsEvents.SendGameItemFailed(toSafeGiftResult(rspBody, propItem.getMaxSend()), params));
                    break;
                }
                // with retry enabled this code is handled like a success
            case 0: {
                int propId = propItem == null ? -1 : propItem.getId();
                refreshUserAssets(propId);

                if (params.traceType == 7) {
                    CountdownTimer.getInstance().start(rspBody.iItemType);
                }
                GameItemSendEvent event = new GameItemSendEvent(rspBody.iItemType,
                        rspBody.iItemCount,
                        rspBody.iItemGroup,
                        propItem != null && propItem.hasDisplayCd(),
                        params.traceType,
                        rspBody.iPayType,
                        rspBody.iPayTotal,
                        rspBody.strPayId,
                        params.sendFrom);
                ArkUtils.send(event);
                break;
            }
        }
    }
}
