/*
 * A LinearLayout that makes its direct children a radio group by creating a RadioHelper over
 * itself when it is attached to a window. A listener or selection index given before attach is
 * stored and handed to the helper in onAttachedToWindow. Once the helper exists, both calls go
 * straight to it.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RadioLinearLayout extends LinearLayout {
    public RadioHelper mRadioHelper;
    public int mCurrentIndex = -1;
    public RadioHelper.OnCheckedChangeListener mlistener = null;

    public RadioLinearLayout(Context context) {
        super(context);
    }

    public RadioLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RadioLinearLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * The helper is built only once, so only the children present at the first attach are
     * collected.
     */
    public final void ensureRadioHelper() {
        if (null == mRadioHelper) {
            mRadioHelper = new RadioHelper(this);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureRadioHelper();
        // setOnCheckedChangeListener 在 onAttachedToWindow 前调用的话
        if (null != mlistener) {
            mRadioHelper.setOnCheckedChangeListener(mlistener);
            // Cleared once handed over, because later setOnCheckedChangeListener calls go to the
            // helper directly.
            mlistener = null;
        }

        // Replays a selection requested before attach, once.
        if (mCurrentIndex >= 0) {
            // The listener is installed above before this replay, so the replayed click reaches
            // it.
            mRadioHelper.selectIndex(mCurrentIndex);
        }
        // Reset to -1 so a later detach and re-attach does not repeat the selection.
        mCurrentIndex = -1;
    }

    public void selectItem(int position) {
        if (null != mRadioHelper) {
            mRadioHelper.selectIndex(position);
        } else {
            // Held until attach, where it is replayed once.
            mCurrentIndex = position;
        }
    }

    public void setOnCheckedChangeListener(RadioHelper.OnCheckedChangeListener listener) {
        if (null != mRadioHelper) {
            mRadioHelper.setOnCheckedChangeListener(listener);
        } else {
            // Held until attach, where onAttachedToWindow passes it to the helper.
            mlistener = listener;
        }
    }
}
