/*
 * Shows a chat user's name as one line of styled text. Every constructor applies a fixed color,
 * size and spacing. setInfo then rebuilds the whole text as prefix decorations, then the shortened
 * name, then suffix decorations, each decoration list added through
 * ChatListHelper.addSpanToSpannable.
 */
package com.duowan.pitaya.game.chat.display.message;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.kiwi.ui.widget.animatable.AnimatableTextView;
import com.duowan.pubscreen.api.ISpanDecoration;
import com.duowan.pubscreen.api.util.ChatListHelper;

import java.util.List;

import app.core.ChatTheme;
import app.core.TextSpanUtils;

public class NameView extends AnimatableTextView {

    @SuppressWarnings("unused")
    public NameView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Each constructor calls this after super, so every instance gets the theme name color and
     * pixel sizes resolved from dimension resources, with font padding turned off.
     */
    public final void initView(Context context) {
        setIncludeFontPadding(false);
        setTextColor(ChatTheme.nameColor);
        setLineSpacing(ChatListHelper.dimen2Pixel(2131165659), 1);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatListHelper.dimen2Pixel(2131165504));
    }

    public void setInfo(@NonNull NameInfo info) {
        // A fresh builder is made on each call, so decorations from an earlier setInfo never pile
        // up when the same view is reused.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        ChatListHelper.addSpanToSpannable(getContext(), this, builder, info.getPrefixSpanDecoration());
        String s = info.getName();
        // The name is cut to a third of ArkValue.gShortSide; for example, a value of 1080 passes
        // 360 as the limit to TextSpanUtils.ellipsize.
        s = TextSpanUtils.ellipsize(s, ArkValue.gShortSide / 3);
        builder.append(new SpannableString(s));
        ChatListHelper.addSpanToSpannable(getContext(), this, builder, info.getSuffixSpanDecoration());
        // BufferType.SPANNABLE makes the view keep a Spannable, so the spans on it can still be
        // changed after setText.
        setText(builder, BufferType.SPANNABLE);
    }

    /**
     * Supplies the name and the decoration lists placed before and after it; setInfo requires a
     * non-null info.
     */
    public interface NameInfo {
        String getName();

        List<ISpanDecoration> getPrefixSpanDecoration();

        List<ISpanDecoration> getSuffixSpanDecoration();
    }

    @SuppressWarnings("unused")
    public NameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressWarnings("unused")
    public NameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
