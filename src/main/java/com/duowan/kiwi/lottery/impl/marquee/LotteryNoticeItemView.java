/*
 * Marquee entry that shows one line of text built from key/value pairs, each key drawn in the
 * color named by its value. The pieces are appended in list order into a single spannable string,
 * which replaces the description text.
 */
package com.duowan.kiwi.lottery.impl.marquee;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.channel.effect.api.marquee.NormalMarqueeItem;

import java.util.ArrayList;

import app.core.ItemList;
import app.core.StringPair2;
import app.core.ListUtils;

public class LotteryNoticeItemView extends NormalMarqueeItem<ItemList> {
    public static final String TAG = "LotteryMarqueItem";

    public LotteryNoticeItemView(Context context) {
        super(context);
    }

    public LotteryNoticeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LotteryNoticeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSetupData(ItemList item) {
        // Each pair contributes its key as visible text, and its value is parsed as a color string
        // such as "#ff8800".
        ArrayList<StringPair2> kvPairs = item.items;
        SpannableStringBuilder str = new SpannableStringBuilder();

        // length is the start offset of the current key in the built string; for keys "Win" and
        // "ner" the spans cover 0..3 and then 3..6.
        int length = 0;
        for (int i = 0; i < kvPairs.size(); i++) {
            // Fetches through ListUtils with an empty pair as the fallback, so a missing entry
            // adds no text instead of stopping the loop.
            StringPair2 kv = ListUtils.get(kvPairs, i, new StringPair2("", ""));
            str.append(kv.key);
            try {
                str.setSpan(new ForegroundColorSpan(Color.parseColor(kv.value)), length, length + kv.key.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                KLog.error(TAG, "[onSetupData] parse color error, color = %s", kv.value);
                ArkUtils.crashIfDebug(e.toString());
            }
            length += kv.key.length();
        }

        mDesc.setText(str);
    }
}
