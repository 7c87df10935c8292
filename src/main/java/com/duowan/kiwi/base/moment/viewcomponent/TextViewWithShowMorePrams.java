/*
 * Carries the text and line limit for a TextViewWithShowMore in a list line and applies them when
 * the list binds that view. Both values survive parceling: the Parcel constructor reads the base
 * fields, then text, then maxLines, in the same order writeToParcel writes them.
 */
package com.duowan.kiwi.base.moment.viewcomponent;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.duowan.kiwi.base.moment.widget.TextViewWithShowMore;
import com.duowan.kiwi.listline.params.BaseViewParams;

import app.core.ItemClickCallback;

public class TextViewWithShowMorePrams extends BaseViewParams<TextViewWithShowMore> {
    /**
     * Defaults apply when the caller sets nothing: empty text and a limit of 6 lines.
     */
    public CharSequence text = "";
    public int maxLines = 6;

    public TextViewWithShowMorePrams() {
    }

    protected TextViewWithShowMorePrams(Parcel in) {
        super(in);
        // Text goes through the TextUtils CharSequence parcel helpers rather than being written as
        // a String, so parcelable spans travel with the characters.
        text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        maxLines = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        TextUtils.writeToParcel(text, dest, flags);
        dest.writeInt(maxLines);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TextViewWithShowMorePrams> CREATOR = new Parcelable.Creator<TextViewWithShowMorePrams>() {
        @Override
        public TextViewWithShowMorePrams createFromParcel(Parcel in) {
            return new TextViewWithShowMorePrams(in);
        }

        @Override
        public TextViewWithShowMorePrams[] newArray(int size) {
            return new TextViewWithShowMorePrams[size];
        }
    };

    @Override
    public void bindViewInner(Activity activity, TextViewWithShowMore target, ItemClickCallback itemPresenter, @NonNull Bundle bundle,
                  int part) {
        super.bindViewInner(activity,target,itemPresenter,bundle,part);
        target.setMaxLines(maxLines);
        target.setText(text);
    }
}
