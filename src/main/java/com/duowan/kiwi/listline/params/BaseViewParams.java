package com.duowan.kiwi.listline.params;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.IViewParams;

import app.core.ItemClickCallback;

/**
 * Settings for one view of a list line, applied to the view by setViewInner. Integer.MIN_VALUE
 * marks a setting as unset. Subclasses write their own fields after these and read them back in
 * the same order.
 */
public class BaseViewParams<V extends View> implements IViewParams<V>, Parcelable {

    /**
     * Handed to the line event's clickCallback, so the event can tell which view was clicked.
     */
    public String viewKey = "";
    public int mVisibility = Integer.MIN_VALUE;
    /**
     * Clickable by default: a click goes to the line event with viewKey.
     */
    public boolean mClickable = true;
    /**
     * 0 not selected, 1 selected, MIN_VALUE unset.
     */
    public int mSelected = Integer.MIN_VALUE;
    public Rect mPadding = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    public Rect mMargins = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    public int mMarginStart = Integer.MIN_VALUE;
    public int mMarginEnd = Integer.MIN_VALUE;
    /**
     * A colour resource id.
     */
    public int mBackgroundColor = Integer.MIN_VALUE;
    public int mBackgroundRes = Integer.MIN_VALUE;

    public BaseViewParams() {
    }

    public BaseViewParams(Parcel in) {
        viewKey = in.readString();
        mVisibility = in.readInt();
        mClickable = in.readInt() == 1;
        mSelected = in.readInt();
        mPadding = new Rect(in.readInt(), in.readInt(), in.readInt(), in.readInt());
        mMargins = new Rect(in.readInt(), in.readInt(), in.readInt(), in.readInt());
        mMarginStart = in.readInt();
        mMarginEnd = in.readInt();
        mBackgroundColor = in.readInt();
        mBackgroundRes = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(viewKey);
        dest.writeInt(mVisibility);
        dest.writeInt(mClickable ? 1 : 0);
        dest.writeInt(mSelected);
        dest.writeInt(mPadding.left);
        dest.writeInt(mPadding.top);
        dest.writeInt(mPadding.right);
        dest.writeInt(mPadding.bottom);
        dest.writeInt(mMargins.left);
        dest.writeInt(mMargins.top);
        dest.writeInt(mMargins.right);
        dest.writeInt(mMargins.bottom);
        dest.writeInt(mMarginStart);
        dest.writeInt(mMarginEnd);
        dest.writeInt(mBackgroundColor);
        dest.writeInt(mBackgroundRes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setVisibility(int visibility) {
        mVisibility = visibility;
    }

    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setSelected(boolean selected) {
        mSelected = selected ? 1 : 0;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPadding.set(left, top, right, bottom);
    }

    public void setMargins(int left, int top, int right, int bottom) {
        mMargins.set(left, top, right, bottom);
    }

    public void setMarginStart(int marginStart) {
        mMarginStart = marginStart;
    }

    public void setMarginEnd(int marginEnd) {
        mMarginEnd = marginEnd;
    }

    public void setBackgroundColor(int colorRes) {
        mBackgroundColor = colorRes;
    }

    public void setBackgroundResource(int resId) {
        mBackgroundRes = resId;
    }

    /**
     * Applies the settings, then hands clicks of a clickable view to the line event with viewKey.
     */
    @Override
    public void bindViewInner(final Activity activity, V view, final ItemClickCallback callback, @NonNull final Bundle extraBundle, final int position) {
        setViewInner(view);
        if (mClickable) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.clickCallback(activity, v, viewKey, extraBundle, position);
                    }
                }
            });
        } else {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
    }

    public void setViewInner(V view) {
        if (isValidate(mVisibility)) {
            view.setVisibility(mVisibility);
        }
        if (isValidate(mSelected)) {
            view.setSelected(mSelected == 1);
        }
        if (isValidate(mBackgroundColor)) {
            view.setBackgroundResource(mBackgroundColor);
        }
        if (isValidate(mBackgroundRes)) {
            view.setBackgroundResource(mBackgroundRes);
        }
        // an unset side keeps the view's own padding
        if (isValidate(mPadding.left) || isValidate(mPadding.top) || isValidate(mPadding.right) || isValidate(mPadding.bottom)) {
            view.setPadding(orDefault(mPadding.left, view.getPaddingLeft()), orDefault(mPadding.top, view.getPaddingTop()),
                    orDefault(mPadding.right, view.getPaddingRight()), orDefault(mPadding.bottom, view.getPaddingBottom()));
        }
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            boolean changed = false;
            if (isValidate(mMargins.left) || isValidate(mMargins.top) || isValidate(mMargins.right) || isValidate(mMargins.bottom)) {
                lp.setMargins(orDefault(mMargins.left, lp.leftMargin), orDefault(mMargins.top, lp.topMargin),
                        orDefault(mMargins.right, lp.rightMargin), orDefault(mMargins.bottom, lp.bottomMargin));
                changed = true;
            }
            if (isValidate(mMarginStart)) {
                lp.setMarginStart(mMarginStart);
                changed = true;
            }
            if (isValidate(mMarginEnd)) {
                lp.setMarginEnd(mMarginEnd);
                changed = true;
            }
            if (changed) {
                view.setLayoutParams(lp);
            }
        }
    }

    private int orDefault(int value, int def) {
        return isValidate(value) ? value : def;
    }

    public boolean isValidate(int value) {
        return value != Integer.MIN_VALUE;
    }
}
