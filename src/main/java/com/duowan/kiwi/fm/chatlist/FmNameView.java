/*
 * Renders a chat user's name line as a single spannable text instead of child views: prefix span
 * decorations, an own-user marker, the ellipsized nickname, then suffix span decorations. Text
 * color, size and line spacing come from DividerResources so it matches the list's other text.
 */
package com.duowan.kiwi.fm.chatlist;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ui.widget.animatable.AnimatableTextView;
import com.duowan.pubscreen.api.ISpanDecoration;
import com.duowan.pubscreen.api.util.ChatListHelper;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.DividerResources;
import app.core.TextSpanUtils;

/**
 * 直播间用户昵称控件
 */
public class FmNameView extends AnimatableTextView {
    public FmNameView(Context context) {
        super(context);
        initView(context);
    }

    public FmNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FmNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        setIncludeFontPadding(false);

        setTextColor(DividerResources.TEXT_COLOR);
        setLineSpacing(DividerResources.LINE_SPACING_EXTRA, 1);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, DividerResources.TEXT_SIZE);
    }

    /**
     * Rebuilds the whole text on each call, so repeated calls replace the text rather than append
     * to it; FmNameInfo supplies every part.
     */
    public void setInfo(@NonNull FmNameInfo info) {
        SpannableStringBuilder textSB = new SpannableStringBuilder();

        ChatListHelper.addSpanToSpannable(getContext(), this, textSB, info.getPrefixSpanDecoration());

        if (info.isOwn()) {
            // The marker is drawn at 10sp in the view's current text color, so a color set before
            // setInfo carries over to it.
            textSB.append(TextSpanUtils.applyCustomSpan("[我]", DensityUtil.sp2px(BaseApp.gContext, 10), getCurrentTextColor()));
        }
        // Names wider than a third of the screen's short side are shortened; an empty or null
        // result is replaced by an empty string.
        String name = TextSpanUtils.ellipsize(info.getName(), ArkValue.gShortSide / 3);
        SpannableString spannableNickName = new SpannableString(FP.empty(name) ? "" : name);
        textSB.append(spannableNickName);

        ChatListHelper.addSpanToSpannable(getContext(), this, textSB, info.getSuffixSpanDecoration());

        // BufferType.SPANNABLE stores the text as a Spannable, so spans can still be changed after
        // it is set.
        setText(textSB, TextView.BufferType.SPANNABLE);
    }

    public interface FmNameInfo {
        List<ISpanDecoration> getPrefixSpanDecoration();

        @Nullable
        String getName();

        List<ISpanDecoration> getSuffixSpanDecoration();

        boolean isOwn();
    }

}
