package com.duowan.kiwi.userinfo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.dallevex.pitaya.R;

/**
 * An EditText that shows a clear icon while it holds text and the view has focus;
 * tapping the icon empties the text.
 */
public class ClearableEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    public enum Location {
        LEFT(0), RIGHT(2);

        final int idx;

        Location(int idx) {
            this.idx = idx;
        }
    }

    private Location mLocation = Location.RIGHT;
    private Drawable mClearIcon;
    private OnFocusChangeListener mFocusListener;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mClearIcon = getResources().getDrawable(R.drawable.ic_clear);
        mClearIcon.setBounds(0, 0, mClearIcon.getIntrinsicWidth(), mClearIcon.getIntrinsicHeight());
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
        setClearIconVisible(false);
    }

    public void setIconLocation(Location location) {
        mLocation = location;
        setClearIconVisible(hasFocus() && getText() != null && getText().length() > 0);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        mFocusListener = l;
    }

    private void setClearIconVisible(boolean visible) {
        if (mClearIcon == null) {
            return;
        }
        Drawable[] cd = getCompoundDrawables();
        Drawable shown = visible ? mClearIcon : null;
        if (mLocation == Location.LEFT) {
            setCompoundDrawables(shown, cd[1], mClearIcon == cd[2] ? null : cd[2], cd[3]);
        } else {
            setCompoundDrawables(mClearIcon == cd[0] ? null : cd[0], cd[1], shown, cd[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable icon = getCompoundDrawables()[mLocation.idx];
        if (icon != null && event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            boolean tapped = mLocation == Location.LEFT
                    ? x <= getPaddingLeft() + icon.getBounds().width()
                    : x >= getWidth() - getPaddingRight() - icon.getBounds().width();
            if (tapped) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
        if (mFocusListener != null) {
            mFocusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
