/*
 * Builds the text shown in chat list items. addSpanToSpannable appends each decoration's
 * placeholder text with its span, then hands async decorations that same range.
 * buildPrefixDrawableSpan makes outlined label spans and keeps them in the shared sPrefixDrawable
 * map until clearDrawableCache runs. The other helpers resolve resources, shorten names and attach
 * color or click spans. The static sizes are read from resources when the class loads, so
 * ArkValue.gContext and BaseApp.gContext must be set before this class is first used.
 */
package com.duowan.pubscreen.api.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ui.widget.BackgroundDrawableSpan;
import com.duowan.kiwi.ui.widget.animatable.AnimatableTextView;
import com.duowan.pubscreen.api.IAsyncSpanDecoration;
import com.duowan.pubscreen.api.ISpanDecoration;
import com.duowan.pubscreen.api.R;
import com.duowan.pubscreen.api.output.ISpeakerBarrage;
import com.duowan.pubscreen.api.view.RecyclerChatHolder;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.TextHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AnimationContext;
import app.core.CenteredImageSpan2;
import app.core.DrawableWithSize;
import app.core.MapUtils;
import app.core.TextSpanUtils;

public class ChatListHelper {

    public static final String Dot = "、";
    public static final String CHAR = "*";
    /**
     * Cap passed to TextHelper.subNickName by both subNickName and subPresenterName.
     */
    public static final int MAX_NICK_LENGTH_NEW = 10;
    public static final int ItemIconMargin = dimen2Pixel(R.dimen.item_icon_margin);
    public static final int ItemIconSize = dimen2Pixel(R.dimen.item_icon_size);
    public static final int GuardItemIconSize = dimen2Pixel(R.dimen.guard_icon_size);
    public static final int ICON_MARGIN = dimen2Pixel(2131166026);
    public static final int ICON_SIZE = dimen2Pixel(R.dimen.item_icon_size);
    //粘性头部&&Item消息文字与文字之间的间隔
    public static final int ItemVerticalSpace = dimen2Pixel(R.dimen.item_height_line);
    /**
     * Short screen side minus two layout dimensions, computed in float and truncated at the cast;
     * e.g. 1080 - 120.5 - 30 = 929.5 gives 929.
     */
    public static final int VERTICAL_CHAT_LIST_WIDTH = (int) (ArkValue.gShortSide - BaseApp.gContext.getResources().getDimension(R.dimen.hy_game_tab_bar_top_layout_height) - BaseApp.gContext.getResources().getDimension(R.dimen.hy_chat_list_padding_left));
    /**
     * Width cap for IP location text; this is integer division, so a short side of 1081 gives 360.
     */
    public static final int ItemIpLocationMaxWidth = ArkValue.gShortSide / 3;
    /**
     * Used by buildPrefixDrawableSpan; padding and radius read the same dimension, so they always
     * match.
     */
    public static final int COMMUNICATE_PADDING = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.chat_decoration_item_margin);
    public static final int COMMUNICATE_RADIUS = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.chat_decoration_item_margin);
    public static final int COMMUNICATE_STROKE = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.chat_item_stroke_width);
    public static final int COMMUNICATE_MIN_WIDTH = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.chat_decorator_tab_min_width);

    public static final String sPlaceHolder = "        ";
    public static String getPlaceHolder() {
        return sPlaceHolder;
    }

    /**
     * Cache for buildPrefixDrawableSpan, keyed by color then name. This class removes entries only
     * in clearDrawableCache, and the HashMap has no locking of its own.
     */
    public static final Map<String, BackgroundDrawableSpan> sPrefixDrawable = new HashMap<>(10);

    /**
     * Appends one segment per decoration at the builder's end; a decoration whose createSpan
     * returns null adds no text. The range starts at the builder's length before the append, e.g.
     * length 5 with content * gives 5 to 6. Because the span is INCLUSIVE_EXCLUSIVE, text appended
     * later stays outside it.
     */
    public static void addSpanToSpannable(Context context, AnimatableTextView textView, SpannableStringBuilder spannableStringBuilder, List<ISpanDecoration> iSpanDecorationList) {
        for (ISpanDecoration iSpanDecoration : iSpanDecorationList) {
            Object targetObject = iSpanDecoration.createSpan(context);
            if (targetObject != null) {
                AnimationContext animationContext = new AnimationContext(textView, spannableStringBuilder);
                int startIndex = spannableStringBuilder.length();
                String content = iSpanDecoration.getContent();
                //内容为空  默认用*替代字符占位
                if (FP.empty(content)) {
                    content = CHAR;
                }
                //针对IP地址进行裁剪
                if (content.contains("IP")) {
                    String ipLocation = TextSpanUtils.getWidthTruncateName(content, textView.getPaint(), ItemIpLocationMaxWidth);
                    content = "(" + ipLocation + ")";
                }
                spannableStringBuilder.append(content);
                // The end index uses content after replacement, so the span matches exactly the
                // appended text.
                spannableStringBuilder.setSpan(targetObject, startIndex, startIndex + content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Async loading starts only after the span is attached, and it receives the same
                // range.
                if (iSpanDecoration instanceof IAsyncSpanDecoration) {
                    ((IAsyncSpanDecoration) iSpanDecoration).loadAsyncSpan(context, animationContext, startIndex, startIndex + content.length());
                }
            }
        }
    }


    /**
     * Appends a space when the content ends with a punctuation mark.
     */
    public static void appendSpaceIfNeed(SpannableStringBuilder spannableBuilder, String content) {
        if (content == null || content.isEmpty()) {
            return;
        }
        char last = content.charAt(content.length() - 1);
        // Only the ASCII marks : , . ; add a space, and the space goes into the builder, not into
        // content; e.g. Hi: gets one space. Full-width punctuation adds nothing, and null or empty
        // content adds nothing.
        switch (last) {
            case ':':
            case ',':
            case '.':
            case ';':
                spannableBuilder.append(' ');
                break;
        }
    }

    /**
     * @param name name for the prefix drawable, nobleLevel or name or something
     */
    public static BackgroundDrawableSpan buildPrefixDrawableSpan(String name, int color, Paint textPaint) {
        // The key is the color's decimal text followed by name, e.g. -16777216 and VIP give
        // -16777216VIP. textPaint is not part of the key, so a cached span keeps the paint it was
        // first built with.
        String id = color + name;
        BackgroundDrawableSpan prefixDrawableSpan = MapUtils.get(sPrefixDrawable, id, null);
        if (prefixDrawableSpan == null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(Color.TRANSPARENT);
            drawable.setCornerRadius(COMMUNICATE_RADIUS);
            drawable.setStroke(COMMUNICATE_STROKE, color);
            String rawName;
            // Names of at most two characters get a space on each side when their measured width
            // plus padding on both sides is below COMMUNICATE_MIN_WIDTH. For example, with padding
            // 4 and a minimum of 40, a 14px glyph gives 22, which is below 40, so it is padded.
            if (FP.size(name) <= 2 && textPaint.measureText(name) + COMMUNICATE_PADDING * 2 < COMMUNICATE_MIN_WIDTH) {
                rawName = " " + name + " ";
            } else {
                rawName = name;
            }
            prefixDrawableSpan = new BackgroundDrawableSpan(drawable, rawName, textPaint, ImageSpan.ALIGN_CENTER, COMMUNICATE_PADDING);
            MapUtils.put(sPrefixDrawable, id, prefixDrawableSpan);
        }
        return prefixDrawableSpan;
    }

    public static void clearDrawableCache() {
        MapUtils.clear(sPrefixDrawable);
    }

    public static int dimen2Pixel(int id) {
        // getDimensionPixelSize rounds to whole pixels, using the global context's resources.
        return ArkValue.gContext.getResources().getDimensionPixelSize(id);
    }

    public static String parseString(int id) {
        return ArkValue.gContext.getResources().getString(id);
    }

    public static Drawable parseDrawable(int id, int width, int height) {
        Drawable drawable = ContextCompat.getDrawable(ArkValue.gContext, id);
        // Bounds from the origin to width by height set the size at which the image span draws.
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    public static CenteredImageSpan2 getCharSequenceByResId(int id, int width, int height) {
        return new CenteredImageSpan2(parseDrawable(id, width, height));
    }

    /**
     * 生成一个 {@link DrawableWithSize}
     */
    public static CenteredImageSpan2 getCharSequenceByResId(int resId, int drawableWidth, int drawableHeight, int left, int top) {
        return new DrawableWithSize(parseDrawable(resId, drawableWidth, drawableHeight), left, top);
    }

    public static CenteredImageSpan2 getCharSequenceByResId(int id) {
        return new CenteredImageSpan2(parseDrawable(id, ItemIconSize, ItemIconSize));
    }

    public static CenteredImageSpan2 getCharSequenceByPath(String filePath) {
        // createFromPath returns null when the file cannot be decoded; the span is still built,
        // but no bounds are set.
        Drawable drawable = Drawable.createFromPath(filePath);
        if (drawable != null) {
            drawable.setBounds(0, 0, GuardItemIconSize, GuardItemIconSize);
        }
        return new CenteredImageSpan2(drawable);
    }

    public static String getTruncateName(@Nullable String name, @NonNull Paint textPaint, float tvWidth) {
        if (name != null) {
            // breakText counts the leading characters that fit in tvWidth. If not all of them fit,
            // that prefix is formatted into chat_name_wrap, e.g. abcdef with three fitting
            // characters passes abc. A null name returns null.
            int rName = textPaint.breakText(name, true, tvWidth, null);
            if (rName < name.length()) {
                return ArkValue.gContext.getResources().getString(R.string.chat_name_wrap, name.substring(0, rName));
            } else {
                return name;
            }
        }
        return name;
    }

    public static String parseString(int id, Object... param) {
        return ArkValue.gContext.getResources().getString(id, param);
    }

    public static String subNickName(String name) {
        return TextHelper.subNickName(name, MAX_NICK_LENGTH_NEW);
    }

    public static String subPresenterName(String name) {
        return TextHelper.subNickName(name, MAX_NICK_LENGTH_NEW);
    }

    public static String getPlaceName(String location) {
        return parseString(R.string.hy_chat_list_location_placeholder, location);
    }

    public static String getRankListText(int sort) {
        int rank;
        // Ranks 1 to 3 have their own strings. The default branch also sends 0 and negatives to
        // the up-to-10 string. The bounds are inclusive, e.g. 30 gives 10_30 and 31 gives 30_50.
        switch (sort) {
            case 1:
                rank = R.string.hy_chat_list_ipage_rank_list_1;
                break;
            case 2:
                rank = R.string.hy_chat_list_ipage_rank_list_2;
                break;
            case 3:
                rank = R.string.hy_chat_list_ipage_rank_list_3;
                break;
            default:
                if (sort <= 10) {
                    rank = R.string.hy_chat_list_ipage_rank_list;
                } else if (sort <= 30) {
                    rank = R.string.hy_chat_list_ipage_rank_list_10_30;
                } else if (sort <= 50) {
                    rank = R.string.hy_chat_list_ipage_rank_list_30_50;
                } else {
                    rank = R.string.hy_chat_list_ipage_rank_list_after_50;
                }
                break;
        }
        return parseString(rank);
    }

    public static SpannableString getSpannableText(Context context, int colorId, int stringId) {
        // colorId is used directly as the ARGB color value; it is not resolved as a color
        // resource.
        return getSpannableText(colorId, context.getString(stringId));
    }

    public static SpannableString getSpannableText(int resourceId, String string) {
        if (TextUtils.isEmpty(string)) {
            string = "";
        }
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(resourceId);
        spannableString.setSpan(colorSpan, 0, string.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static void setOnChatTextClick(@NonNull final RecyclerChatHolder holder, @NonNull SpannableString content, final ISpeakerBarrage bo) {
        // Makes the whole text clickable and forwards bo to the holder; clicks arrive only if the
        // TextView has a movement method such as LinkMovementMethod.
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                holder.performClickChatText(bo);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

            }
        }, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }


}
