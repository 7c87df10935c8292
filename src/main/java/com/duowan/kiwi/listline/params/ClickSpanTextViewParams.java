/*
 * Parameters for a ClickableSpanTextView: a plain text, an optional emoticon-capable
 * SpannableStringBuilder and a text color. bindViewInner applies them to the view after the base
 * binding. Only the plain text and the color go through a Parcel. The builder is kept in memory
 * only, so a restored instance falls back to mText.
 */
package com.duowan.kiwi.listline.params;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.duowan.kiwi.ui.widget.ClickableSpanTextView;

import app.core.ItemClickCallback;

public class ClickSpanTextViewParams extends BaseViewParams<ClickableSpanTextView> {

    public static final Parcelable.Creator<ClickSpanTextViewParams> CREATOR = new Parcelable.Creator<ClickSpanTextViewParams>() {
        @Override
        public ClickSpanTextViewParams createFromParcel(Parcel in) {
            return new ClickSpanTextViewParams(in);
        }

        @Override
        public ClickSpanTextViewParams[] newArray(int size) {
            return new ClickSpanTextViewParams[size];
        }
    };

    /**
     * Starts at -1, and bindViewInner applies it only when isValidate accepts it.
     */
    @ColorInt
    public int mTextColor = -1;
    public CharSequence mText = "";
    /**
     * Not parcelled, and null unless setTextWithEmoticon was called.
     */
    public SpannableStringBuilder spanableBuilder = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // The text is written before the color, and the Parcel constructor must read them in this
        // same order after the parent's data.
        TextUtils.writeToParcel(mText, dest, flags);
        dest.writeInt(mTextColor);
    }

    @Override
    public void bindViewInner(Activity context, ClickableSpanTextView view, ItemClickCallback callback, @NonNull Bundle param, int data) {
        super.bindViewInner(context, view, callback, param, data);

        // The builder wins over mText when both are set, and setText does not clear it.
        if (spanableBuilder != null) {
            view.setTextToMatchEmoticon(spanableBuilder);
        } else {
            view.setText(mText);
        }
        if (isValidate(mTextColor))
            view.setTextColor(mTextColor);
    }

    public ClickSpanTextViewParams() {

    }

    public ClickSpanTextViewParams(Parcel in) {
        super(in);

        mText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        mTextColor = in.readInt();
    }

    public final void setText(CharSequence text) {
        mText = text;
    }

    public final void setTextWithEmoticon(SpannableStringBuilder spanableText) {
        spanableBuilder = spanableText;
    }

    public void setTextColor(@ColorInt int textColor) {
        mTextColor = textColor;
    }
}
