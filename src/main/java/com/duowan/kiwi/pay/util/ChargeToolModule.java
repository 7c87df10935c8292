/*
 * Supplies the pay feature's shared helpers as a registered service. It formats amounts, sorting
 * counts into ten-thousand, ten-million and hundred-million bands with localized units, and it
 * sorts pay channel codes into families that getSupportPayType uses to filter server channel
 * lists. It also builds agreement and lottery text whose clickable spans open web pages, and sends
 * recharge analytics events. Dialog requests are forwarded to IPayDialogHelper. Balances and
 * dynamic config are read through ServiceCenter2 on every call, so this class holds no mutable
 * state of its own. Short overloads delegate to fuller ones with defaults: amount -1, an empty
 * pair array, a null url and title, or a bigAmount of 0.
 */
package com.duowan.kiwi.pay.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.GetFirstRechargePackRsp;
import com.duowan.HUYAWEB.GetUserRechargeStatusReq;
import com.duowan.HUYAWEB.GetUserRechargeStatusRsp;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IQueryPayResultThrottle;
import com.duowan.kiwi.pay.api.IWXWapQueryStatusDelegate;
import com.duowan.kiwi.pay.entity.CommonPayActionBean;
import com.duowan.kiwi.pay.entity.CommonRechargeParam;
import com.duowan.kiwi.pay.entity.PayChannel;
import com.duowan.kiwi.pay.listener.IChargeAgreeSelectedStatusListener;
import com.duowan.kiwi.pay.paystrategy.PayStrategyFactory;
import com.duowan.kiwi.pay.ui.IPayDialogHelper;
import com.duowan.kiwi.pay.wupfunction.WupFunction;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.PayOrderIdThrottle;
import app.core.PayStrategy;
import app.core.QqPayUtil;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.UnbindViewRefs;
import app.core.WxWapPayQueryHandler;
import app.core.WxWapPayStrategy;

@Service
public class ChargeToolModule extends AbsXService implements IChargeToolModule {

    public static final String TAG = "ChargeToolModule";
    /**
     * Keeps up to two decimals and drops trailing zeros, so 12.50 gives "12.5" and 3.0 gives "3".
     */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.##");
    /**
     * Always prints two decimals, so 3 gives "3.00".
     */
    public static final DecimalFormat NEW_DECIMAL_FORMAT = new DecimalFormat("0.00");
    /**
     * Groups by thousands with no fraction, so 1234567 gives "1,234,567".
     */
    public static final DecimalFormat DECIMAL_FORMAT_WITH_SPLIT_NO_POINT = new DecimalFormat("###,###");
    /**
     * Groups by thousands with up to two decimals, so 1234567.891 gives "1,234,567.89".
     */
    public static final DecimalFormat DECIMAL_FORMAT_WITH_SPLIT = new DecimalFormat("###,###.##");
    public static final int TEN_THOUSAND = 10000;
    public static final int TEN_MILLION = 10000000;
    /**
     * 10000 * 10000 = 100,000,000, which still fits in an int.
     */
    public static final int ONE_HUNDRED_MILLION = TEN_THOUSAND * TEN_THOUSAND;
    /**
     * The length after which getSplitAccount truncates an account name.
     */
    public static final int MAX_STR_LENGTH = 10;
    //黑单限制
    public static final int BLOCK_TRADE_LIMIT = 3000;

    @NonNull
    private String getDoubleFormatResult(double temp, int division, String chineseUnit) {
        // Scales the count down by the band divisor before choosing how to print it.
        temp = temp / MathUtils2.pow(division, 1);
        // The int cast is below temp only when there is a fraction: a scaled 2.5 prints "2.5" plus
        // the unit, and a scaled 3.0 prints "3" plus the unit. A fraction still goes through the
        // two-decimal format, so 2.999 prints as "3".
        return (int) temp < temp ? DECIMAL_FORMAT.format(temp) + chineseUnit : ((int) temp) + chineseUnit;
    }

    @NonNull
    private String getTagWithRechargeTypeAndChannelName(String rechargeType, String channelName) {
        // Builds report labels such as "gift_zfb" from ("gift", "ZfbApp"). Unknown channels give a
        // suffix of "invalid".
        return rechargeType + "_" + getChannelNameForReport(channelName);
    }

    /**
     * Maps each band threshold used by formatPayCount to its localized unit string. Any other
     * value gives an empty unit.
     */
    private String getUnit(int multiple) {
        switch (multiple) {
            case TEN_THOUSAND:
                return BaseApp.gContext.getString(R.string.pay_ten_thousand_unit);
            case TEN_MILLION:
                return BaseApp.gContext.getString(R.string.pay_one_hundred_thousand_unit);
            case ONE_HUNDRED_MILLION:
                return BaseApp.gContext.getString(R.string.pay_hundred_million_unit);
            default:
                return "";
        }
    }

    /**
     * Both values must be non-empty, or the report methods return without sending anything.
     */
    private boolean isRechargeTypeAndChannelNameValid(String rechargeTypeForReport, String channelName) {
        return !TextUtils.isEmpty(channelName) && !TextUtils.isEmpty(rechargeTypeForReport);
    }

    /**
     * Whitelist of the sixteen channel codes this client can pay with; matching is exact and
     * case-sensitive, and null gives false. Codes such as UnionWap, Yb and Yb-Balance-Mobile,
     * which have their own predicates below, are absent, so getSupportPayType drops them.
     */
    private boolean isSupportPayType(String payType) {
        return "ZfbApp".equals(payType) ||
                "ZfbSubApp".equals(payType) ||
                "ZfbHuabei".equals(payType) ||
                "WeixinApp".equals(payType) ||
                "WeixinWap".equals(payType) ||
                "QqApp".equals(payType) ||
                "HuyaB".equals(payType) ||
                "HuyaBSub".equals(payType) ||
                "Goldbean".equals(payType) ||
                "Zfb-WapApp".equals(payType) ||
                "Zfb-WapAppHuabei".equals(payType) ||
                "Wx-WapApp".equals(payType) ||
                "Qq-WapApp".equals(payType) ||
                "Wx-Wap".equals(payType) ||
                "WeixinPitaya".equals(payType) ||
                "QqPitaya".equals(payType);
    }

    @Override
    public String format(double gold) {
        // Example: 10.50 gives "10.5".
        return DECIMAL_FORMAT.format(gold);
    }

    @Override
    public String formatCostWithSplit(double gold) {
        // Example: 12345.678 gives "12,345.68".
        return DECIMAL_FORMAT_WITH_SPLIT.format(gold);
    }

    /**
     * @param count 充值的数量
     * @return 显示结果字符串
     */
    @Override
    public String formatPayCount(double count) {
        // Negative counts show as "0". The bands are [0, 1e4) plain, [1e4, 1e7) ten-thousand unit,
        // [1e7, 1e8) ten-million unit, and everything else the hundred-million unit. NaN fails
        // every comparison, so it falls into the last branch.
        if (count < 0) {
            return "0";
        } else if (0 <= count && count < TEN_THOUSAND) {
            return DECIMAL_FORMAT.format(count);
        } else if (TEN_THOUSAND <= count && count < TEN_MILLION) {
            return getDoubleFormatResult(count, TEN_THOUSAND, getUnit(TEN_THOUSAND));
        } else if (TEN_MILLION <= count && count < ONE_HUNDRED_MILLION) {
            return getDoubleFormatResult(count, TEN_MILLION, getUnit(TEN_MILLION));
        } else {
            return getDoubleFormatResult(count, ONE_HUNDRED_MILLION, getUnit(ONE_HUNDRED_MILLION));
        }
    }

    @Override
    public void getAgreeSelectedStatus(final IChargeAgreeSelectedStatusListener listener) {
        // With no listener there is nobody to notify, so neither the balance nor the network is
        // checked.
        if (listener == null) {
            return;
        }
        // A user holding any gold bean or HuyaB balance gets 1 at once, on the calling thread.
        // Otherwise the answer comes later from a server request.
        IUserInfoModel.UserProperty property = ServiceCenter2.getService(IUserInfoModule.class).getUserProperty();
        if (property.getGoldBean() > 0 || property.getHuyaCoin().longValue() > 0) {
            listener.onAgreeSelectedStatusChanged(1);
        } else {
            new WupFunction.PayWebUIFunction.GetUserRechargeStatus(new GetUserRechargeStatusReq()) {
                @Override
                public void onResponse(GetUserRechargeStatusRsp getUserRechargeStatusRsp, boolean b) {
                    // Only a non-null response with iRechargeStatus 0 yields 1. A null response or
                    // any other status yields 0.
                    if (getUserRechargeStatusRsp != null && getUserRechargeStatusRsp.iRechargeStatus == 0) {
                        listener.onAgreeSelectedStatusChanged(1);
                    } else {
                        listener.onAgreeSelectedStatusChanged(0);
                    }
                    // The listener is notified before the base response handling runs.
                    super.onResponse(getUserRechargeStatusRsp, b);
                }

                @Override
                public void onError(DataException e, Transporter<?, ?> transporter) {
                    // Request failures are reported as status 0.
                    listener.onAgreeSelectedStatusChanged(0);
                    super.onError(e, transporter);
                }
            }.execute();
        }
    }

    @Override
    public String getAgreeService() {
        // Uses the same config key and default resource as the agreement links built below, so the
        // service URL stays the same everywhere.
        return ServiceCenter2.getService(IDynamicConfigModule.class).getString("hyadr_recharge_service_agreement_url", BaseApp.gContext.getString(R.string.pay_service_agree_default_url));
    }

    @Override
    public int getAgreeViewEnableShowStatus() {
        // Falls back to 0 when the config has no value.
        return ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hy_enable_show_pay_check_button", 0);
    }

    /**
     * 对于大于12sp的文字dp值和px值转换所能成功,所以使用dp值,{@link TextPaint#setTextSize(float)},
     * spanString里的{@link AbsoluteSizeSpan#updateDrawState}里有进行转换
     * 传入的context需要是Activity类型的,要不然BaseApp.gContext获取的resources的density可能不是当前手机显示尺寸的比.
     */
    @Override
    public SpannableString getBalanceWithIcon(Context context, @StringRes int resourceID, @DrawableRes int iconRes, String param) {
        // The formatted string must contain the literal "img" placeholder. Without it, index is -1
        // and setSpan rejects the negative start.
        String content = context.getString(resourceID, param);
        Drawable drawable = context.getResources().getDrawable(iconRes);
        // Bounds must be set, or the ImageSpan has a zero-sized area to draw in. Intrinsic size
        // keeps the icon at its resource dimensions.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        int index = content.indexOf("img");
        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);

        SpannableString spanString = new SpannableString(content);
        // The true flag makes 12 a dip size. The span runs from the placeholder to the end, so for
        // "Balance: img 20" it covers "img 20" and leaves the prefix at the view's own size.
        spanString.setSpan(new AbsoluteSizeSpan(12, true), index, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The icon replaces exactly the three characters of "img".
        spanString.setSpan(imageSpan, index, index + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    @Override
    public String getChannelNameForReport(String payChannelName) {
        // Null or empty codes report as "invalid".
        if (TextUtils.isEmpty(payChannelName)) {
            return "invalid";
        }
        String channelName;
        // Only the listed codes map to short report names. Others such as ZfbSubApp, WeixinWap,
        // HuyaBSub and QqPitaya fall through to "invalid".
        switch (payChannelName) {
            case "ZfbApp":
            case "ZfbHuabei":
            case "Zfb-WapApp":
            case "Zfb-WapAppHuabei":
                channelName = "zfb";
                break;
            case "WeixinApp":
            case "Wx-WapApp":
                channelName = "wx";
                break;
            case "QqApp":
            case "Qq-WapApp":
                channelName = "qq";
                break;
            case "Goldbean":
                channelName = "jd";
                break;
            case "HuyaB":
                channelName = "huyab";
                break;
            default:
                channelName = "invalid";
                break;
        }
        return channelName;

    }

    @Override
    public String getCountForReport(int count) {
        return DecimalFormatHelper.formatWithPattern(count, DecimalFormatHelper.DecimalPattern.W_PATTERN);
    }

    @Override
    public double getDiffOfHuyaB(double amount) {
        // A positive result is the HuyaB still missing. Example: amount 100 with a balance of 30
        // gives 70; a zero or negative result means the balance covers the amount.
        return amount - (ServiceCenter2.getService(IUserInfoModule.class)).getUserProperty().getHuyaCoin().doubleValue();
    }


    @Override
    public CharSequence getLotterySequence(final Activity activity) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Hint text is followed by the lottery link text, which is underlined, clickable and
        // colored.
        builder.append(BaseApp.gContext.getString(R.string.pay_tip_hint));
        final String source = BaseApp.gContext.getString(R.string.pay_charge_lottery_link);
        final String errorUrl = BaseApp.gContext.getString(R.string.pay_charge_lottery_link_url);
        SpannableString span = new SpannableString(source);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // Spans are set on the standalone link string, so offsets 0..length refer to the link
        // only. append copies them to the matching builder range.
        span.setSpan(underlineSpan, 0, source.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The click opens the configured lottery URL through the springboard, using the
                // activity captured when the text was built.
                ServiceCenter2.getService(ISpringBoard.class).iStart(activity, errorUrl, "");
            }
        };
        span.setSpan(clickableSpan, 0, source.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int color = BaseApp.gContext.getResources().getColor(R.color.color_d3b385);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        span.setSpan(foregroundColorSpan, 0, source.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.append(span);
        return builder;
    }

    @Override
    public String getQQAppId(Context context) {
        return QqPayUtil.getAppId(context);
    }

    @Override
    public IQueryPayResultThrottle getQueryPayResultThrottleInstance() {
        // Each call returns the same shared throttle instance, so throttle state is common to
        // every caller.
        return PayOrderIdThrottle.INSTANCE;
    }

    @Override
    public CharSequence getRechargeConfirmSequence(final Activity activity) {
        // An empty pair array leaves only the default agreement link between the confirm and agree
        // texts.
        return getRechargeConfirmSequence(activity, new Pair[0]);
    }

    @Override
    public CharSequence getRechargeServiceSequence(final Activity activity) {
        // Null url and title make the click fall back to the configured agreement URL and the
        // default title.
        return getRechargeServiceSequence(null, null, activity);
    }

    @Override
    public String getSplitAccount(String accountName) {
        // Null, empty, or names of at most 10 characters are returned unchanged. Longer names keep
        // their first 10 characters plus "...", so "abcdefghijkl" becomes "abcdefghij...".
        return TextUtils.isEmpty(accountName) || accountName.length() <= MAX_STR_LENGTH ? accountName : accountName.substring(0, MAX_STR_LENGTH) + "...";
    }

    @NonNull
    @Override
    public List<PayChannel> getSupportPayType(@Nullable List<PayChannel> payChannelList) {
        // A null input gives a new empty list, so callers never receive null.
        if (payChannelList == null) {
            return new ArrayList<>(0);
        }
        // The flag is read once per call and applied to every WeChat channel in the loop.
        boolean isEnablePayByWxInterior = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_use_huya_wx_pay", false);
        List<PayChannel> supportPayChannelList = new ArrayList<>(payChannelList.size());
        for (PayChannel payChannel : payChannelList) {
            // Null or invalid entries are skipped rather than rejected.
            if (payChannel == null || !payChannel.isValid()) {
                continue;
            }
            String channel = payChannel.getPayChannel();
            if (!isSupportPayType(channel)) {
                continue;
            }
            if (isWxChannel(channel)) {
                //主SDK支付或主站的微信wap支付或微信wap支付
                if (isEnablePayByWxInterior == isWxWapChannel(channel)) {
                    ListUtils.add(supportPayChannelList, payChannel);
                }

            } else {
                ListUtils.add(supportPayChannelList, payChannel);
            }
        }
        return supportPayChannelList;
    }

    @Override
    public IWXWapQueryStatusDelegate getWXWapQueryStatusDelegate(@NonNull final Runnable runnable, @NonNull final QueryStatusDelegateCallback callback) {
        // Each call creates a new handler bound to the given runnable and callback.
        return new WxWapPayQueryHandler(runnable, callback);
    }

    @Override
    public boolean isBanChannel(String channelName) {
        // Every code matched by the WeChat or QQ predicates counts as banned.
        return isWxChannel(channelName) || isQQChannel(channelName);
    }

    @Override
    public boolean isFirstRecharge() {
        GetFirstRechargePackRsp firstRechargePackRsp = ServiceCenter2.getService(IUserInfoModule.class).getFirstRechargeStatus();
        // A missing first-recharge status counts as not first. Only iStatus 0 counts as first.
        return firstRechargePackRsp != null && firstRechargePackRsp.iStatus == 0;
    }

    @Override
    public boolean isGoldBeanEnough(double amount) {
        // The comparison is inclusive, so a balance equal to the amount is enough.
        return (ServiceCenter2.getService(IUserInfoModule.class)).getUserProperty().getGoldBean() >= amount;
    }

    @Override
    public boolean isHuabeiChannel(String channelName) {
        // The two Huabei codes are not matched by isZfbChannel, so callers test them separately.
        return "Zfb-WapAppHuabei".equals(channelName) || "ZfbHuabei".equals(channelName);
    }

    @Override
    public boolean isHuyaCoinChannel(String channelName) {
        return "HuyaB".equals(channelName);
    }

    @Override
    public boolean isHuyaCoinEnough(double amount) {
        // As with gold beans, an equal balance counts as enough.
        return (ServiceCenter2.getService(IUserInfoModule.class)).getUserProperty().getHuyaCoin().doubleValue() >= amount;
    }

    @Override
    public boolean isQQAppInstatlled(Context context) {
        return QqPayUtil.isQqInstalled(context);
    }

    @Override
    public boolean isQQAppSupportPay(Context context) {
        return QqPayUtil.isQqPaySupported(context);
    }

    @Override
    public boolean isQQChannel(String channelName) {
        // QqPitaya counts as QQ here, but getChannelNameForReport reports it as "invalid".
        return "QqApp".equals(channelName) ||
                "Qq-WapApp".equals(channelName) ||
                "QqPitaya".equals(channelName);
    }

    @Override
    public boolean isUnionChannel(String channelName) {
        return "UnionWap".equals(channelName);
    }

    @Override
    public boolean isWXWapPayStrategy(Object object) {
        return object instanceof WxWapPayStrategy;
    }

    @Override
    public boolean isWxAppChannel(String channelName) {
        // Wx-WapApp belongs to the app family here, not to isWxWapChannel, which affects how
        // getSupportPayType filters it.
        return "WeixinApp".equals(channelName) || "Wx-WapApp".equals(channelName)
                || "WeixinPitaya".equals(channelName);
    }

    @Override
    public boolean isWxChannel(String channelName) {
        return isWxAppChannel(channelName) || isWxWapChannel(channelName);
    }

    @Override
    public boolean isWxWapChannel(String channelName) {
        return "WeixinWap".equals(channelName) || "Wx-Wap".equals(channelName);
    }

    @Override
    public boolean isYBChannel(String channelName) {
        // Neither Yb code is in the isSupportPayType whitelist.
        return "Yb".equals(channelName) || "Yb-Balance-Mobile".equals(channelName);
    }

    @Override
    public boolean isZfbChannel(String channelName) {
        // ZfbSubApp is matched here, but the report name mapping sends it to "invalid".
        return "ZfbApp".equals(channelName) || "ZfbSubApp".equals(channelName) ||
                "Zfb-WapApp".equals(channelName);
    }

    @Override
    public String newFormat(double count) {
        return NEW_DECIMAL_FORMAT.format(count);
    }

    @Override
    public PayStrategy obtainPayStrategy(String payType) {
        return PayStrategyFactory.Companion.obtainPayStrategy(payType);
    }

    @Override
    public void reportInstantPay(String paitaya, int amount, String payChannel, String from, @Nullable Map<String, String> params) {
        // Only this overload checks the inputs; it then delegates with isDChannel set to false.
        // The six-argument overload builds its label without this check.
        if (!isRechargeTypeAndChannelNameValid(paitaya, payChannel)) {
            return;
        }
        reportInstantPay(paitaya, amount, payChannel, false, from, params);
    }

    @Override
    public void reportRechargeFail(String productType, String channel) {
        // Amount -1 tells the three-argument overload to omit the prop field.
        reportRechargeFail(productType, channel, -1);
    }

    @Override
    public void reportRechargeSuccess(String productType, String channel) {
        reportRechargeSuccess(productType, channel, -1);
    }

    @Override
    public void showCommonExchangeDialog(FragmentActivity fragmentActivity, int rechargeType, int costNum, float amount, String account, boolean showCheckbox, boolean isAnchorCusRecharge) {
        // The single amount becomes smallAmount, and bigAmount is fixed at 0.
        showCommonExchangeDialog(fragmentActivity, rechargeType, costNum, 0.0F, amount, account, showCheckbox, isAnchorCusRecharge);
    }

    @Override
    public void showCommonPayDialog(FragmentActivity activity, @NonNull CommonPayActionBean actionBean) {
        ServiceCenter2.getService(IPayDialogHelper.class).showCommonPayDialog(activity, actionBean);
    }

    @Override
    public void showEmotionExchangeDialog(FragmentActivity fragmentActivity, int rechargeType, long priceId, String account) {
        ServiceCenter2.getService(IPayDialogHelper.class).showEmotionExchangeDialog(fragmentActivity, rechargeType, priceId, account);
    }

    @Override
    public void showPunchLineExchangeDialog(FragmentActivity fragmentActivity, int rechargeType, long priceId) {
        ServiceCenter2.getService(IPayDialogHelper.class).showPunchLineExchangeDialog(fragmentActivity, rechargeType, priceId);
    }

    @Override
    public CharSequence getRechargeConfirmSequence(final Activity activity, final Pair<String, String>[] pairs) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The text is laid out as confirm text, default agreement link, then ",《title》" for each
        // pair, then the agree text.
        builder.append(BaseApp.gContext.getString(R.string.pay_tip_confirm));
        final String url = BaseApp.gContext.getString(R.string.pay_item_service_agreement);
        SpannableString span = new SpannableString(url);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Title and URL are resolved at click time, so a config change made after the text
                // was built still takes effect.
                Bundle bundle = new HYWebRouterParamBuilder().title(BaseApp.gContext.getString(R.string.pay_item_service_agreement_default)).build();
                String url = ServiceCenter2.getService(IDynamicConfigModule.class).getString("hyadr_recharge_service_agreement_url", BaseApp.gContext.getString(R.string.pay_service_agree_default_url));
                HYWebRouter.openUrl(activity, url, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Turns off the default link underline and applies a fixed link color.
                ds.setUnderlineText(false);
                ds.setColor(BaseApp.gContext.getResources().getColor(R.color.color_2facf3));
            }
        };

        span.setSpan(clickableSpan, 0, url.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(span);

        // pairs must not be null, or the loop throws. Example: one pair ("Terms", u) appends
        // ",《Terms》", and clicking it opens u titled "Terms".
        for (final Pair<String, String> pair : pairs) {
            builder.append(',')
                    .append("《" + pair.first + "》", new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new HYWebRouterParamBuilder().title(pair.first).build();
                            String serviceUrl = pair.second;
                            HYWebRouter.openUrl(activity, serviceUrl, bundle);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.setColor(BaseApp.gContext.getResources().getColor(R.color.color_2facf3));
                        }
                    }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        builder.append(BaseApp.gContext.getString(R.string.pay_tip_agree));
        return builder;
    }

    @Override
    public CharSequence getRechargeServiceSequence(String agreementUrl, final String contractTitle, final Activity activity) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(BaseApp.gContext.getString(R.string.pay_tip_hint));
        final String title = BaseApp.gContext.getString(R.string.pay_item_service_agreement);
        String contractTitleStr = title;
        // An empty contract title shows the resource agreement label. Otherwise the given title is
        // shown wrapped in 《》.
        if (!TextUtils.isEmpty(contractTitle)) {
            contractTitleStr = "《" + contractTitle + "》";
        }
        SpannableString span = new SpannableString(contractTitleStr);
        final String finalUrl = agreementUrl;
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // An empty title or URL falls back at click time to the default title and the
                // configured agreement URL.
                String agreementTitle = contractTitle;
                if(TextUtils.isEmpty(agreementTitle)){
                    agreementTitle = BaseApp.gContext.getString(R.string.pay_item_service_agreement_default);
                }
                Bundle bundle = new HYWebRouterParamBuilder().title(agreementTitle).build();
                String url =finalUrl;
                if(TextUtils.isEmpty(url)){
                    url = ServiceCenter2.getService(IDynamicConfigModule.class).
                            getString("hyadr_recharge_service_agreement_url",
                                    BaseApp.gContext.getString(R.string.pay_service_agree_default_url));
                }
                HYWebRouter.openUrl(activity, url, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(BaseApp.gContext.getResources().getColor(R.color.color_2facf3));
            }
        };
        span.setSpan(clickableSpan, 0, contractTitleStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(span);
        return builder;
    }

    @Override
    public void reportRechargeFail(String productType, String channel, int amount) {
        if(!isRechargeTypeAndChannelNameValid(productType, channel)){
            return;
        }
        String tag = getTagWithRechargeTypeAndChannelName(productType, channel);
        // The label is the combined tag, for example "gift_zfb".
        IReportModule.IEventDelegate delegate = ServiceCenter2.getService(IReportModule.class).eventDelegate("Status/Pay/Fail").put("label", tag);
        // A non-negative amount adds a prop JSON of the form {"giftId":"<amount>"}. The -1 passed
        // by the two-argument overload leaves prop out.
        if (amount >= 0) {
            HashMap<String, String> map = new HashMap<>(1);
            MapUtils.put(map, "giftId", String.valueOf(amount));
            delegate.put("prop", JsonUtils.toJson(map));
        }
        delegate.send();
    }

    @Override
    public void reportRechargeSuccess(String productType, String channel, int amount) {
        if(!isRechargeTypeAndChannelNameValid(productType, channel)){
            return;
        }
        String tag = getTagWithRechargeTypeAndChannelName(productType, channel);
        // Mirrors reportRechargeFail under the success event id, with the same label and prop
        // rules.
        IReportModule.IEventDelegate delegate = ServiceCenter2.getService(IReportModule.class).eventDelegate("Status/Pay/Success").put("label", tag);
        if (amount >= 0) {
            HashMap<String, String> map = new HashMap<>(1);
            MapUtils.put(map, "giftId", String.valueOf(amount));
            delegate.put("prop", JsonUtils.toJson(map));
        }
        delegate.send();
    }

    @Override
    public void showCommonExchangeDialog(FragmentActivity fragmentActivity, int rechargeType, int costNum, float bigAmount, float smallAmount, String account, boolean showCheckbox, boolean isAnchorCusRecharge) {
        ServiceCenter2.getService(IPayDialogHelper.class).showCommonExchangeDialog(fragmentActivity, rechargeType, costNum, bigAmount, smallAmount, account, showCheckbox, isAnchorCusRecharge);
    }

    @Override
    public void reportInstantPay(String productType, int amount, String channel, boolean isDChannel, String from, @Nullable Map<String, String> params) {
        // Example: productType "gift", channel "QqApp" and isDChannel true give
        // "gift_<count>_qq_dc". The middle part comes from getCountForReport.
        String label = productType + '_' + getCountForReport(amount) + '_' + getChannelNameForReport(channel);
        if (isDChannel) {
            label += "_dc";
        }
        // Takes the view reference registered under the button's text and passes it to the event.
        RefInfo refInfo = UnbindViewRefs.takeUnbindViewRef("立刻充值");
        Map<String, String> props = new HashMap<>();
        // Caller params are copied first, so the button_type and from entries put after them
        // override any same-named keys.
        if (!FP.empty(params)) {
            MapUtils.putAll(props, params);
        }
        MapUtils.put(props, "button_type", "0");
        MapUtils.put(props, "from", from);
        // The label goes into the values map, separate from the string props.
        Map<String, Object> values = new HashMap<>();
        MapUtils.put(values, "label", label);
        INewReportModule newReport = ServiceCenter2.getService(INewReportModule.class);
        newReport.eventWithLive("Click/InstantPay", refInfo, props, values);

    }

    @Override
    public void showCommonExchangeDialog(FragmentActivity fragmentActivity, CommonRechargeParam param) {
        ServiceCenter2.getService(IPayDialogHelper.class).showCommonExchangeDialog(fragmentActivity, param);
    }

    @Override
    public boolean isBlackTrade(double price) {
        // Strict comparison: 3000 is not a black trade, but 3000.01 is.
        return price > BLOCK_TRADE_LIMIT;
    }
}
