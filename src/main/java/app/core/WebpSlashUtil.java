package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;

import com.duowan.kiwi.base.emoticon.barrage.WebpBitmapProvider;
import com.duowan.kiwi.base.emoticon.barrage.WebpPowderElement;
import com.duowan.kiwi.close.CloseableCleaner;
import com.duowan.kiwi.ui.widget.span.VerticalWebpSpan;

import java.util.List;

/**
 * Cuts a barrage text into emoticons for IEmoticonModule.barrageSlash. An emoticon with an
 * animatable webp keeps an empty slot in the text and gets a WebpPowderElement at the slot's place
 * (left and top offsets plus the width of the text before it); the others get a bitmap span.
 * The given span covers the whole text.
 */
public class WebpSlashUtil {

    public static SpannableString slash(Context context, String text, int emotionWidth, int left, int top, Object span,
                                        List<WebpPowderElement> webpPowderElements, CloseableCleaner closeableCleaner) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text)) {
            return spannable;
        }
        if (span != null) {
            spannable.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextPaint paint = new TextPaint();
        paint.setTextSize(emotionWidth);
        float x = left;
        int last = 0;
        for (int[] range : SlashEmoticonUtil.findEmoticons(text)) {
            x += paint.measureText(text, last, range[0]);
            last = range[1];
            String key = text.substring(range[0], range[1]);
            String webpPath = EmoticonUtils.getAnimatablePath2(key);
            if (!TextUtils.isEmpty(webpPath)) {
                spannable.setSpan(new VerticalWebpSpan(emotionWidth, emotionWidth, webpPath, key), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                Bitmap staticBitmap = EmoticonUtils.getSmileBitmap(context, key, emotionWidth);
                ListUtils.add(webpPowderElements, new WebpPowderElement(key, (int) x, top, emotionWidth, emotionWidth, webpPath,
                        new WebpBitmapProvider(key, staticBitmap), closeableCleaner));
                x += emotionWidth;
            } else {
                Object smileSpan = EmoticonUtils.createSmileSpan(null, context, key, range[0], emotionWidth);
                if (smileSpan != null) {
                    spannable.setSpan(smileSpan, range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    x += emotionWidth;
                } else {
                    x += paint.measureText(text, range[0], range[1]);
                }
            }
        }
        return spannable;
    }
}
