package com.duowan.kiwi.listline.params;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

/**
 * Text settings of a TextView. The compound drawables are not parcelled.
 */
public class TextViewParams extends BaseViewParams<TextView> implements Parcelable {

    public static final Creator<TextViewParams> CREATOR = new Creator<TextViewParams>() {
        @Override
        public TextViewParams createFromParcel(Parcel in) {
            return new TextViewParams(in);
        }

        @Override
        public TextViewParams[] newArray(int size) {
            return new TextViewParams[size];
        }
    };

    /**
     * null (and no mTextRes) leaves the view's text as it is.
     */
    public CharSequence mText = null;
    /**
     * A string resource, used when mText is null.
     */
    @StringRes
    public int mTextRes = Integer.MIN_VALUE;
    @ColorInt
    public int mTextColor = Integer.MIN_VALUE;
    /**
     * A colour (state list) resource; applied after mTextColor when both are set.
     */
    @ColorRes
    public int mTextColorListRes = Integer.MIN_VALUE;
    public int mTextSizeSp = Integer.MIN_VALUE;
    public int mMaxEms = Integer.MIN_VALUE;
    public int mMaxLines = Integer.MIN_VALUE;
    /**
     * 0 multi line, 1 single line, MIN_VALUE unset.
     */
    public int mSingleLine = Integer.MIN_VALUE;
    public Drawable[] mCompoundDrawables = null;

    public TextViewParams() {
        super();
    }

    public TextViewParams(Parcel in) {
        super(in);
        // same order as writeToParcel
        if (in.readInt() == 1) {
            mText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        }
        mTextRes = in.readInt();
        mTextColor = in.readInt();
        mTextColorListRes = in.readInt();
        mTextSizeSp = in.readInt();
        mMaxEms = in.readInt();
        mMaxLines = in.readInt();
        mSingleLine = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mText != null ? 1 : 0);
        if (mText != null) {
            TextUtils.writeToParcel(mText, dest, flags);
        }
        dest.writeInt(mTextRes);
        dest.writeInt(mTextColor);
        dest.writeInt(mTextColorListRes);
        dest.writeInt(mTextSizeSp);
        dest.writeInt(mMaxEms);
        dest.writeInt(mMaxLines);
        dest.writeInt(mSingleLine);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setText(CharSequence text) {
        mText = text;
        mTextRes = Integer.MIN_VALUE;
    }

    public void setText(@StringRes int textRes) {
        mTextRes = textRes;
        mText = null;
    }

    public void setTextColor(@ColorInt int textColor) {
        mTextColor = textColor;
    }

    public void setSingleLine(boolean singleLine) {
        mSingleLine = singleLine ? 1 : 0;
    }

    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
    }

    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        mCompoundDrawables = new Drawable[]{left, top, right, bottom};
    }

    /**
     * Puts mText into the view; subclasses may override it to decorate the text (emoticons ...).
     */
    public void setTextInner(TextView textView, CharSequence text) {
        textView.setText(text);
    }

    @Override
    public void setViewInner(TextView view) {
        super.setViewInner(view);
        if (mText != null) {
            setTextInner(view, mText);
        } else if (isValidate(mTextRes)) {
            view.setText(mTextRes);
        }
        if (isValidate(mTextColor)) {
            view.setTextColor(mTextColor);
        }
        if (isValidate(mTextColorListRes)) {
            view.setTextColor(view.getResources().getColorStateList(mTextColorListRes));
        }
        if (isValidate(mTextSizeSp)) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp);
        }
        // setSingleLine resets max lines, so max lines goes after it
        if (isValidate(mSingleLine)) {
            view.setSingleLine(mSingleLine == 1);
        }
        if (isValidate(mMaxLines)) {
            view.setMaxLines(mMaxLines);
        }
        if (isValidate(mMaxEms)) {
            view.setMaxEms(mMaxEms);
        }
        if (mCompoundDrawables != null) {
            view.setCompoundDrawables(mCompoundDrawables[0], mCompoundDrawables[1], mCompoundDrawables[2], mCompoundDrawables[3]);
        }
    }
}
