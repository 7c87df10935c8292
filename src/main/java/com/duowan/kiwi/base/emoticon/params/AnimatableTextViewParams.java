/*
 * These text parameters put emoticon-matched text into an AnimatableTextView. The first
 * setTextInner call sends the text through the emoticon module's matchText and caches the result
 * in mSpannable. Later calls reuse that cache and ignore their text argument. A parcel keeps only
 * the plain string, so a restored instance holds a SpannableString without spans and is not
 * matched again, because mSpannable is already non-null.
 */
package com.duowan.kiwi.base.emoticon.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.ui.widget.animatable.AnimatableTextView;

import app.core.AnimationContext;
import app.core.ServiceCenter2;

public class AnimatableTextViewParams extends TextViewParams implements Parcelable {

    public SpannableString mSpannable;

    public AnimatableTextViewParams() {
        mSpannable = null;
    }

    @Override
    public void setTextInner(TextView textView, CharSequence spannable) {
        // Nothing is set on a TextView that is not an AnimatableTextView.
        if (!(textView instanceof AnimatableTextView)) return;

        AnimatableTextView animTextView = (AnimatableTextView) textView;

        //使用Spannable标记后的文本
        if (mSpannable == null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The AnimationContext binds the view to this builder, and the matched text is
            // appended to the same builder as well as cached.
            AnimationContext animationContext = new AnimationContext(animTextView, builder);
            SpannableString matched = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(textView.getContext(), animationContext, spannable.toString());
            builder.append(matched);
            mSpannable = matched;
        }
        animTextView.setText(mSpannable, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mSpannable.toString());
    }

    public AnimatableTextViewParams(Parcel in) {
        super(in);
        mSpannable = new SpannableString(in.readString());
    }

}
