/*
 * Central store of chat-row display values and span builders. The static fields read dimensions,
 * colours and strings from the application context once, when the class loads, in declaration
 * order. A shared Paint sized to the chat text size measures names for truncation. The static
 * helpers build row text such as status, nickname, noble and rank messages, segmented system text
 * and icons that open dialogs, mostly by appending to a StyleSpanBuilder or
 * SpannableStringBuilder. Names are shortened either by measured width or by character count,
 * through one format string. ArkValue.gContext must be ready before the class is first used.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.HUYA.DecorationInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.duowan.pubscreen.api.util.ChatListHelper;
import com.facebook.drawee.span.DraweeSpanStringBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.TextHelper;
import com.dallevex.pitaya.R;

import facebook.drawee.span.EasySpanKt;

import java.util.List;

public class DividerResources {

    /**
     * Resolved at class load, as is every static field here, so the resource context must already
     * exist.
     */
    public static final int textSize = getPixelSize(2131166218);
    public static final Paint textPaint = new Paint();

    static {
        // This block must stay above truncateWidth: static initialisers run in textual order, and
        // that width is measured with this paint.
        textPaint.setTextSize(textSize);
        // The returned sizes are discarded; LINE_SPACING_EXTRA reads the first one again below.
        getPixelSize(2131166215);
        getPixelSize(2131166216);
    }

    public static final int mDividerWidth = getPixelSize(2131166197);
    public static final int nameMaxWidth = getPixelSize(2131165659);
    /**
     * One-character control string used as the segment delimiter in buildSegmentedText.
     */
    public static final String mSeparator = String.valueOf((char) 1);
    public static final String textOnline = getString3(2131821471);
    public static final String textOffline = getString3(2131821476);

    public static final int avatarSize = getPixelSize(2131166220);
    public static final int iconSizeLarge = getPixelSize(2131166241);

    // 设计稿颜色
    public static final int colorAccent = getColor2(2131101610);
    public static final int colorText = getColor2(2131100238);
    public static final int colorMuted = getColor2(2131100177);
    public static final int colorHighlight = getColor2(2131100246);
    public static final int colorNoble = getColor2(2131100202);
    public static final int colorWarn = getColor2(2131100228);
    public static final int colorSecondary = getColor2(2131100272);
    public static final int colorDefault = getColor2(2131099867);
    public static final int ellipsisWidth = getPixelSize(2131166070);
    public static final int badgeSize = getPixelSize(2131166199);
    /**
     * One third of the screen's short side, e.g. 1080 px gives 360.
     */
    public static final int thirdShortSide = ArkValue.gShortSide * 1 / 3;
    /**
     * Name budget that leaves room for an ellipsis: the third minus the ellipsis width measured
     * with textPaint.
     */
    public static final float truncateWidth = thirdShortSide - textPaint.measureText("…");
    /**
     * Usable row width: the short side minus three dimension insets.
     */
    public static final int contentWidth = ArkValue.gShortSide - getPixelSize(2131166223) - getPixelSize(2131166224) - getPixelSize(2131166039);
    /**
     * getDimension returns floats, and the cast truncates the difference to int.
     */
    public static final int bannerHeight = (int) (ArkValue.gShortSide - BaseApp.gContext.getResources().getDimension(2131165438) - BaseApp.gContext.getResources().getDimension(2131166071));

    // 公屏文字样式 (FM chat rows)
    public static final int TEXT_SIZE = textSize;
    /**
     * Chat-row aliases carrying the same values as textSize, colorText and colorDefault.
     */
    public static final int TEXT_COLOR = colorText;
    public static final int LINE_SPACING_EXTRA = getPixelSize(2131166215);
    public static final int systemTextColor = colorDefault;
    /**
     * 公屏列表每行之间的间距
     */
    public static final int chatListDivider = getPixelSize(R.dimen.fm_chat_list_divider);

    public static String getString3(int messageId) {
        // Like the other resource helpers here, this reads through ArkValue.gContext.
        return ArkValue.gContext.getResources().getString(messageId);
    }

    public static String format(String format, Object... formatArgs) {
        // String.format without a locale argument uses the default locale.
        return String.format(format, formatArgs);
    }

    public static String getFormattedString(int stringId, Object... formatArgs) {
        return ArkValue.gContext.getResources().getString(stringId, formatArgs);
    }

    public static int getPixelSize(int resId) {
        return ArkValue.gContext.getResources().getDimensionPixelSize(resId);
    }

    public static int getColor2(int colorId) {
        return ArkValue.gContext.getResources().getColor(colorId);
    }

    /**
     * Online users get the status icon text; offline users who are official or have no nickname
     * get only a space; everyone else gets the prefixed nickname.
     */
    public static void appendStatus(StyleSpanBuilder builder, boolean isOnline, boolean isOfficial, String nickName, int color) {
        if (isOnline) {
            appendIcon(builder);
        } else if (isOfficial || TextUtils.isEmpty(nickName)) {
            builder.addSpace();
        } else {
            appendNickname(builder, nickName, color);
        }
    }

    public static void appendIcon(StyleSpanBuilder builder) {
        builder.addStringResWithColor(2131824120, colorDefault);
    }

    public static void appendNickname(StyleSpanBuilder builder, String nickName, int color) {
        // Prefix string, then the nickname shortened by TextHelper.subNickName with limit 10, then
        // a trailing space.
        builder.addPlainText(BaseApp.gContext.getString(2131821537));
        builder.addColorText(TextHelper.subNickName(nickName, 10), color);
        builder.addSpace();
    }

    public static void appendNobleMessageColored(SpannableStringBuilder builder, String presenterName, String senderName, int nobleLevel, int isFirstEnter, int buyNum) {
        // Uses a fixed resource colour for the sender, count and level parts, and is never treated
        // as the user's own message.
        appendNobleMessage(builder, ContextCompat.getColor(BaseApp.gContext, 2131100211), false, presenterName, senderName, nobleLevel, isFirstEnter, buyNum);

    }

    public static void appendNobleMessage(SpannableStringBuilder builder, int color, boolean isMySelf, String presenterName, String senderName, int nobleLevel, int isFirstEnter, int buyNum) {
        Context context = BaseApp.gContext;
        // outerMessageColor paints the fixed wording, and color paints the sender, quantity and
        // level.
        int outerMessageColor = colorDefault;
        presenterName = ChatListHelper.subPresenterName(presenterName);
        // isFirstEnter equal to 1 selects one string; any other value selects the other.
        String extra = context.getString(isFirstEnter == 1 ? 2131824804 : 2131824805);
        // For the user's own messages, the prefix and extra text go in as plain strings with no
        // colour span, so they take the view's text colour.
        builder.append(" ").append(isMySelf ? context.getString(2131821537) : ChatListHelper.getSpannableText(context, outerMessageColor, 2131821537));
        builder.append(ChatListHelper.getSpannableText(outerMessageColor, presenterName));
        builder.append(" ").append(isMySelf ? extra : ChatListHelper.getSpannableText(outerMessageColor, extra));
        builder.append(ChatListHelper.getSpannableText(color, senderName));
        // Sender, "x", the count and "V" plus the level follow each other, e.g. "x3" and later
        // "V5".
        builder.append(ChatListHelper.getSpannableText(color, "x"));
        builder.append(ChatListHelper.getSpannableText(color, String.valueOf(buyNum)));
        builder.append(" ").append(ChatListHelper.getSpannableText(outerMessageColor, context.getString(2131824249)));
        builder.append(ChatListHelper.getSpannableText(color, "V" + nobleLevel));
    }

    public static void appendRankStatus(StyleSpanBuilder builder, int rankIndex, String senderName, int co, int rewardPoint) {
        // Rank 1 shows the sender name as is; any other rank shows a formatted string holding the
        // name and rewardPoint.
        if (rankIndex == 1) {
            builder.addPlainText(ArkValue.gContext.getResources().getString(2131824804));
            builder.addColorText(senderName, co);
        } else {
            builder.addPlainText(ArkValue.gContext.getResources().getString(2131824805));
            builder.addColorText(BaseApp.gContext.getString(2131824837, senderName, rewardPoint), co);
        }
    }

    /**
     * The user's own messages show the avatar of the logged-in user.
     */
    public static String getAvatarUrl(boolean isOwn, String avatar) {
        if (isOwn) {
            // Own messages ignore the avatar argument and use the logged-in user's portrait url.
            return ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getPortraitUrl();
        }
        return avatar;
    }

    public static void loadAvatar(SimpleDraweeView imgView, String imgUrl) {
        FrescoImageUtils.displayWithCacheFlag(imgUrl, imgView, ImageConfigConstants.DisplayConfigs.fadeLiveConfig, false);
    }

    public static CharSequence getAccompanyChummyIcon(List<DecorationInfo> decorInfoList) {
        StyleSpanBuilder builder = new StyleSpanBuilder(BaseApp.gContext);
        int iconSize = BaseApp.gContext.getResources().getDimensionPixelSize(2131165926);
        if (decorInfoList != null && !decorInfoList.isEmpty()) {
            for (DecorationInfo decor : decorInfoList) {
                // Only the first matching decoration adds the icon, and break stops the scan
                // there. A null or empty list gives an empty built result.
                if (decor.iAppId == 12001) {
                    builder.addClickableDrawable(2131235163, iconSize, iconSize, new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Tapping the icon opens a themed AlertDialog built from a fixed
                            // layout.
                            AlertDialog.Builder builder = new AlertDialog.Builder(widget.getContext(), 2131886437);
                            builder.setView(2131493589);
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    });
                    builder.addSpace();
                    break;
                }
            }
        }
        return builder.build();
    }

    @Nullable
    public static Drawable getNobleIconDrawable(int nobleLevel, int nobleAttrType) {
        int nobleIconResId = ServiceCenter2.getService(INobleComponent.class).getModule().getNobleIconResId(nobleLevel, nobleAttrType);
        Drawable drawable = null;
        // A resource id of 0 or less means no icon, and null is returned.
        if (nobleIconResId > 0) {
            drawable = BaseApp.gContext.getResources().getDrawable(nobleIconResId);
            int iconSize = ChatListHelper.ICON_SIZE;
            // A Drawable inside a span needs explicit bounds; here it is a square of
            // ChatListHelper.ICON_SIZE.
            drawable.setBounds(0, 0, iconSize, iconSize);
        }
        return drawable;
    }

    public static Drawable getSizedDrawable(int resId, int width, int height) {
        Drawable drawable = ContextCompat.getDrawable(ArkValue.gContext, resId);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    public static String getTruncateName(@Nullable String nickname, @NonNull Paint paint, float maxWidth) {
        if (nickname == null) return nickname;
        // breakText measures from the start and returns how many leading characters fit within
        // maxWidth.
        int measuredChars = paint.breakText(nickname, true, maxWidth, null);
        // Shortens only when some characters don't fit: a 12-character name with 8 fitting becomes
        // the 8-character prefix wrapped by the format string.
        if (measuredChars < nickname.length()) {
            return ArkValue.gContext.getResources().getString(2131826570, nickname.substring(0, measuredChars));
        } else {
            return nickname;
        }
    }

    public static String getTruncateName(@Nullable String nickname) {
        if (nickname == null) return nickname;
        // Same rule, using the shared textPaint and truncateWidth.
        int measuredChars = textPaint.breakText(nickname, true, truncateWidth, null);
        if (measuredChars < nickname.length()) {
            return getFormattedString(2131826570, nickname.substring(0, measuredChars));
        } else {
            return nickname;
        }
    }

    public static CharSequence buildSegmentedText(String rawText) {
        // null and the empty string are returned unchanged.
        if (TextUtils.isEmpty(rawText)) return rawText;

        StyleSpanBuilder styleBuilder = new StyleSpanBuilder(BaseApp.gContext);
        int iconSize = BaseApp.gContext.getResources().getDimensionPixelSize(2131165660);
        // Every non-empty result starts with an icon and a space.
        styleBuilder.addSizedDrawable(2131235368, iconSize, iconSize);
        styleBuilder.addSpace();

        // String.split drops trailing empty segments.
        String[] segments = rawText.split(mSeparator);
        // With several segments the colours alternate, even indexes highlighted and odd ones
        // default, so three segments give highlight, default, highlight, each followed by a space.
        if (segments.length > 1) {
            for (int idx = 0; idx < segments.length; idx++) {
                String segment = ArrayUtils2.getString(segments, idx, "");
                int segColor = idx % 2 == 0 ? colorHighlight : colorDefault;
                styleBuilder.addColorText(segment, segColor);
                styleBuilder.addSpace();
            }
        } else {
            // Text without the separator is shown whole in the default colour.
            styleBuilder.addColorText(rawText, colorDefault);
        }
        return styleBuilder.build();
    }

    public static String formatPlaceholder(String content) {
        return getFormattedString(2131821904, content);
    }

    public static CenteredImageSpan2 createIconFromPath(String iconPath) {
        Drawable iconDrawable = Drawable.createFromPath(iconPath);
        // createFromPath returns null when the file cannot be decoded, so bounds are set only on
        // success.
        if (iconDrawable != null) {
            iconDrawable.setBounds(0, 0, iconSizeLarge, iconSizeLarge);
        }
        return new CenteredImageSpan2(iconDrawable);
    }

    public static CenteredImageSpan2 createIconFromResource(int resId) {
        Drawable icon = getSizedDrawable(resId, badgeSize, badgeSize);
        return new CenteredImageSpan2(icon);
    }

    public static SpannableString createColoredSpan(String text, int color) {
        SpannableString spannable = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // INCLUSIVE_EXCLUSIVE means text later inserted at the start takes the colour, and text
        // added at the end does not.
        spannable.setSpan(colorSpan, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static int getLevelColor(Context context, int level) {
        int resId;
        // Levels 1 to 6 each have their own colour; 0, negatives and anything above 6 use the
        // default one.
        switch (level) {
            case 1:
                resId = 2131100276;
                break;
            case 2:
                resId = 2131100277;
                break;
            case 3:
                resId = 2131100278;
                break;
            case 4:
                resId = 2131100279;
                break;
            case 5:
                resId = 2131100280;
                break;
            case 6:
                resId = 2131100281;
                break;
            default:
                resId = 2131100275;
                break;
        }
        return ContextCompat.getColor(context, resId);
    }

    public static String formatCount(int current, int total) {
        // A total of 0 or less shows only the current value, e.g. (3, 0) gives "3".
        if (total > 0) {
            return getFormattedString(2131821914, current, total);
        }
        return String.valueOf(current);
    }

    public static String getRankLabel(int rank, String type) {
        int patternId;
        // Ranks 1 to 3 have their own patterns; the others fall into buckets up to 10, 11 to 30,
        // 31 to 50 and above 50. For example, rank 25 lands in the second bucket, and rank 0 or a
        // negative rank lands in the first.
        switch (rank) {
            case 1:
                patternId = 2131822266;
                break;
            case 2:
                patternId = 2131822268;
                break;
            case 3:
                patternId = 2131822269;
                break;
            default:
                if (rank <= 10) {
                    patternId = 2131822267;
                } else if (rank <= 30) {
                    patternId = 2131822270;
                } else if (rank <= 50) {
                    patternId = 2131822271;
                } else {
                    patternId = 2131822272;
                }
                break;
        }
        return BaseApp.gContext.getResources().getString(patternId, type);
    }

    public static String getLevelLabel(int level) {
        int labelId;
        // Same bucketing as getRankLabel, applied to levels.
        switch (level) {
            case 1:
                labelId = 2131821374;
                break;
            case 2:
                labelId = 2131821376;
                break;
            case 3:
                labelId = 2131821377;
                break;
            default:
                if (level <= 10) {
                    labelId = 2131821375;
                } else if (level <= 30) {
                    labelId = 2131821378;
                } else if (level <= 50) {
                    labelId = 2131821379;
                } else {
                    labelId = 2131821380;
                }
                break;
        }
        return getString3(labelId);
    }

    public static String formatNameTitle(String name, String title) {
        // A null or empty name uses the format that holds only the title.
        if (TextUtils.isEmpty(name)) {
            return getFormattedString(2131821918, title);
        } else {
            return getFormattedString(2131821919, name, title);
        }
    }

    public static String formatTruncatedName(String name, String suffix) {
        // The name is first shortened by measured width, using the shared paint and truncateWidth.
        return getFormattedString(2131821915, getTruncateName(name), suffix);
    }

    public static String getOrDefaultName(boolean hasCustom, String defaultName) {
        // Only an empty default name is replaced, and hasCustom chooses which fallback string is
        // used.
        if (TextUtils.isEmpty(defaultName)) {
            int resId = hasCustom ? 2131821484 : 2131821485;
            return getString3(resId);
        }
        return defaultName;
    }

    public static String truncateText(String text, int maxLength) {
        // Counts characters, not width: "abcdefgh" with maxLength 6 becomes "abcdef" wrapped by
        // the format string. null passes through.
        if (text != null && maxLength < text.length()) {
            return getFormattedString(2131826570, text.substring(0, maxLength));
        }
        return text;
    }

    public static CharSequence buildCompareText(String lhsName, String rhsName) {
        StyleSpanBuilder builder = new StyleSpanBuilder(BaseApp.gContext);
        builder.addColorText(getString3(2131821886), colorDefault);
        builder.addSpace();
        // Each name is capped at 6 characters by truncateText.
        builder.addColorText(truncateText(lhsName, 6), colorNoble);
        builder.addSpace();
        builder.addColorText(getString3(2131821885), colorDefault);
        builder.addSpace();
        builder.addColorText(truncateText(rhsName, 6), colorNoble);
        return builder.build();
    }

    public static CharSequence buildOptionalIcon(boolean isVip) {
        // Non-VIP users get an empty string, which appends nothing.
        if (!isVip) return "";
        StyleSpanBuilder builder = new StyleSpanBuilder(BaseApp.gContext);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AlertDialog.Builder builder = new AlertDialog.Builder(widget.getContext(), 2131886437);
                builder.setView(2131493589);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        };
        // Same drawable and dialog as getAccompanyChummyIcon, but sized by a different dimension.
        int iconSize = BaseApp.gContext.getResources().getDimensionPixelSize(2131165792);
        builder.addClickableDrawable(2131235163, iconSize, iconSize, clickSpan);
        builder.addSpace();
        return builder.build();
    }

    /**
     * 公告: the whole text in the highlight colour.
     */
    public static CharSequence buildAnnouncementText(String text) {
        return createColoredSpan(text, colorHighlight);
    }

    /**
     * 系统消息: the title in the highlight colour, then the text.
     */
    public static CharSequence buildSystemText(String title, String text) {
        StyleSpanBuilder builder = new StyleSpanBuilder(BaseApp.gContext);
        builder.addColorText(title, colorHighlight);
        builder.addSpace();
        builder.addColorText(text, systemTextColor);
        return builder.build();
    }

    /**
     * 陪玩消息, shown after the chummy icon: the text in the design text colour.
     */
    public static CharSequence buildAccompanyText(String text) {
        return createColoredSpan(text, colorText);
    }

    public static DraweeSpanStringBuilder createPropIconSpan(Context context, int propId) {
        Uri iconUrl = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getSmallPropIconUri(propId);
        // The prop icon is a square with mDividerWidth on each side.
        return EasySpanKt.createSpan(context, iconUrl, mDividerWidth, mDividerWidth);
    }
}
