/*
 * Turns a TV barrage notice into one chat line made of an optional noble icon, an optional fan
 * badge image, a coloured bold nickname and the barrage text rendered as a coloured bitmap. The
 * bitmap comes from tvBarrage, which looks in IconBitmapCache first. On a miss it draws the text
 * with getTVBarrage onto the nine-patch background picked by getBarrageBg, in the colour from
 * getBarrageColor. Both lookups take the same colour index, so the text colour and the background
 * always come as a pair. NoticeData wraps the notice as the payload type held in mMessage.
 */
package com.dallevex.messageboard.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;

import com.duowan.HUYA.OnTVBarrageNotice;
import com.duowan.ark.ArkValue;
import com.duowan.live.common.utils.IconBitmapCache;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.helper.MessageBindHelper;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.BadgeSpanFactory;
import app.core.NobleResources;
import app.core.TextUtil;

public class TVBarrageMessage extends BaseTextMessage<TVBarrageMessage.NoticeData> {

    /**
     * This is the length limit handed to TextUtil.ellipsize for the text that gets drawn into the
     * barrage bitmap.
     */
    public static final int MAX_CONTENT_COUNT = 10;

    public TVBarrageMessage(OnTVBarrageNotice notice) {
        super(false, new NoticeData(notice));
    }

    /**
     * 获取currentColor对应的color值。
     *
     * @return 颜色码
     */
    public static int getBarrageColor(int cutrentColor) {
        // Indexes 0 to 8 map to fixed text colours, and any other index leaves the result at -1.
        int color = -1;
        switch (cutrentColor) {
            case 0:
                color = Color.parseColor("#FFFFFF");
                break;
            case 1:
                color = Color.parseColor("#9FDE33");
                break;
            case 2:
                color = Color.parseColor("#33DE65");
                break;
            case 3:
                color = Color.parseColor("#50DBDB");
                break;
            case 4:
                color = Color.parseColor("#1ABBFF");
                break;
            case 5:
                color = Color.parseColor("#FF76B6");
                break;
            case 6:
                color = Color.parseColor("#FF5151");
                break;
            case 7:
                color = Color.parseColor("#FF8300");
                break;
            case 8:
                color = Color.parseColor("#FFDE00");
                break;
        }
        return color;
    }

    public static int getBarrageBg(int currentColor) {
        // The value starts at the white background so that indexes outside 0 to 8 still get a
        // drawable; index 0 sets the same drawable explicitly.
        int bg = R.drawable.nine_patch_tv_white;
        switch (currentColor) {
            case 0:
                bg = R.drawable.nine_patch_tv_white;
                break;
            case 1:
                bg = R.drawable.nine_patch_tv_yangmao;
                break;
            case 2:
                bg = R.drawable.nine_patch_tv_green;
                break;
            case 3:
                bg = R.drawable.nine_patch_tv_teal;
                break;
            case 4:
                bg = R.drawable.nine_patch_tv_blue;
                break;
            case 5:
                bg = R.drawable.nine_patch_tv_pink;
                break;
            case 6:
                bg = R.drawable.nine_patch_tv_red;
                break;
            case 7:
                bg = R.drawable.nine_patch_tv_orange;
                break;
            case 8:
                bg = R.drawable.nine_patch_tv_yellow;
                break;
        }
        return bg;
    }

    public static Bitmap getTVBarrage(String msg, int currentColor) {

        int color = getBarrageColor(currentColor);
        int bgId = getBarrageBg(currentColor);

        Paint paint = new Paint();
        paint.setTextSize(DensityUtil.dip2px(ArkValue.gContext, 14));
        paint.setColor(color);

        NinePatchDrawable npdBase = (NinePatchDrawable) ArkValue.gContext.getResources().getDrawable(bgId);
        // The bitmap is 40dp wider than the measured text and the text starts at 30dp, which
        // leaves 30dp of background on the left and 10dp on the right. The height follows the
        // nine-patch's intrinsic height, not the font.
        int width = (int) (DensityUtil.dip2px(ArkValue.gContext, 40) + paint.measureText(msg));
        int height = npdBase.getIntrinsicHeight();
        int textOffX = DensityUtil.dip2px(ArkValue.gContext, 30);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        npdBase.setBounds(new Rect(0, 0, width, height));
        npdBase.draw(canvas);

        // ascent is negative and descent is positive, so subtracting half their sum from the
        // middle puts the glyphs' vertical centre on the bitmap's centre. For example, a height of
        // 60 with ascent -20 and descent 5 gives a sum of -15 and a baseline of 30 + 7.5, which is
        // truncated to 37.
        float fontHeight = paint.descent() + paint.ascent();
        canvas.drawText(msg, textOffX, (int) (canvas.getHeight() / 2 - fontHeight / 2), paint);

        return bitmap;
    }

    /**
     * 获取TV弹幕彩色文字，先读取缓存，没有缓存时创建
     */
    public static Bitmap tvBarrage(String msg, int currentColor) {
        // Null or empty text yields null, and nothing is cached for it.
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        // The key joins the text and the colour index: "hi" with colour 3 gives "hi3". The same
        // text in another colour is therefore rendered and cached separately.
        String key = String.format("%s%d", msg, currentColor);
        Bitmap bitmap = IconBitmapCache.getInstance().get(key);
        if (bitmap != null) {
            return bitmap;
        } else {
            bitmap = getTVBarrage(msg, currentColor);
            IconBitmapCache.getInstance().put(key, bitmap);
        }
        return bitmap;
    }

    @Override
    public CharSequence getMessageCharSequence(MessageContentViews cache) {
        return getShowText(cache);
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_TV_BARRAGE;
    }

    @Override
    public SpannableStringBuilder getShowText(MessageContentViews cache) {
        OnTVBarrageNotice notice = mMessage.notice;
        SpannableStringBuilder text = new SpannableStringBuilder();
        // The noble icon and the barrage image are scaled to SMALL_SIZE when cache.hasPrefix is
        // set, and to NORMAL_SIZE otherwise.
        int textSize = cache.hasPrefix ? SMALL_SIZE : NORMAL_SIZE;

        boolean hasNoble = NobleResources.isNoble(notice.iNobleLevel);
        // A separating space is appended after the icons when there is a noble icon or a positive
        // badge level, even if no badge span could be created.
        boolean needSpace = hasNoble;

        if (hasNoble) {
            MessageBindHelper.appendBitmapText(text, String.format("[noble%d] ", notice.iNobleLevel),
                    NobleResources.getNobleIconResId(notice.iNobleLevel), textSize, textSize);
        }

        if (notice.iBadgeLevel > 0) {
            // This placeholder text is covered entirely by the badge image span. When
            // createBadgeSpan returns null, the badge is left out of the line.
            String badge = String.format("[%s%d] ", notice.sNickName, notice.iBadgeLevel);
            SpannableString badgeText = new SpannableString(badge);
            int size = getIconSize(cache);
            int iFansIdentity = notice.tCustomBadgeEx != null ? notice.tCustomBadgeEx.iFansIdentity : 0;
            ImageSpan imageSpan = BadgeSpanFactory.createBadgeSpan(cache.titleView, notice.lBadgeId, notice.iSFFlag,
                    notice.iBadgeLevel, iFansIdentity, notice.iExtinguished, notice.sBadgeName,
                    notice.iCustomBadgeFlag == 1, size, size);
            if (imageSpan != null) {
                badgeText.setSpan(imageSpan, 0, badge.length(), 17);
                text.append(badgeText);
            }
            needSpace = true;
        }

        if (needSpace) {
            text.append(" ");
        }

        String nickString = TextUtil.ellipsize(notice.sNickName, 12);
        long uid = LoginApi.getUid();
        // The nickname gets the presenter colour when the logged-in uid equals the sender's uid,
        // and that colour turns translucent when cache.hasSuffix is set. Other senders get
        // getNickNameColor, chosen from noble status and the suffix flag.
        boolean isPresenter = uid == notice.lUid;

        int mNickNameColor = isPresenter ? getPresenterNickNameColor(cache.hasSuffix) : getNickNameColor(hasNoble, cache.hasSuffix);
        SpannableString nick = new SpannableString(nickString);
        nick.setSpan(new ForegroundColorSpan(mNickNameColor), 0, nickString.length(), 18);
        nick.setSpan(new StyleSpan(Typeface.BOLD), 0, nickString.length(), 18);

        text.append(nick);
        text.append(" ");
        // The bracketed content is only a placeholder: the whole string is covered by the barrage
        // bitmap. That bitmap is drawn from the ellipsized content in the notice's TV colour
        // index.
        String content = String.format("[%s] ", notice.tBarrage.sContent);
        SpannableString tvBarrageText = new SpannableString(content);
        MessageBindHelper.setBitmapSpan(tvBarrageText, TVBarrageMessage.tvBarrage(TextUtil.ellipsize(notice.tBarrage.sContent, MAX_CONTENT_COUNT),
                notice.tBarrage.iTVColor), 0, content.length(), textSize, textSize);
        text.append(tvBarrageText);
        return text;
    }

    private int getPresenterNickNameColor(boolean hasSuffix) {
        return hasSuffix ? MessageBindHelper.COLOR_ORANGE_TRANSLUCENT : MessageBindHelper.COLOR_ORANGE;
    }


    /**
     * Holds the notice as the message payload, and getShowText reads the notice through this
     * wrapper.
     */
    public static final class NoticeData {
        public OnTVBarrageNotice notice;

        public NoticeData(OnTVBarrageNotice notice) {
            this.notice = notice;
        }
    }
}
