/*
 * Builds a numeric keypad view. The constructor inflates a subclass-chosen layout into this
 * vertical LinearLayout, finds the ten digit keys plus enter and delete by id, and attaches click
 * and long-click handlers to them. Every handler forwards to the single listener set through
 * setOnNumericKeyListener: digit keys send the number parsed from their label, while enter and
 * delete send KEY_ENTER or KEY_DELETE. Subclasses choose only the layout and the divider drawable.
 */
package com.duowan.kiwi.props.api.numberic.key;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.kiwi.props.api.numberic.AbsNumeric;

import app.core.ArrayUtils2;
import app.core.ParseUtil2;

public abstract class BaseNumericKeyView extends LinearLayout implements AbsNumericKey {

    /**
     * Read at event time rather than at setup, so a listener set after construction still gets
     * events; while it is null, taps are ignored and long presses return false.
     */
    public NumericKeyListener mNumericKeyListener;

    /**
     * Ten slots, one per entry of AbsNumeric.ITEM_ID, filled by the loop below.
     */
    public TextView mItem[] = new TextView[10];

    public BaseNumericKeyView(Context context) {
        super(context);
        initNumericKeyView(context);
    }

    public BaseNumericKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNumericKeyView(context);
    }

    public BaseNumericKeyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initNumericKeyView(context);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void initNumericKeyView(Context context) {
        // getLayoutResId is overridden by subclasses but runs here inside the superclass
        // constructor, before subclass fields are initialized, so overrides must return constants.
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(getResources().getDrawable(getDividerResId()));
        // Digit keys whose id is absent from the layout are skipped, so no handler is attached to
        // them.
        for (int i = 0; i < mItem.length; i++) {
            ArrayUtils2.set(mItem, i, (TextView) findViewById(ArrayUtils2.getInt(AbsNumeric.ITEM_ID, i, 0)));
            if (ArrayUtils2.get(mItem, i, null) != null) {
                ArrayUtils2.get(mItem, i, null).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mNumericKeyListener != null) {
                            // The value comes from the key's label, not its index: a key showing
                            // "7" sends 7 as both value and key, with 0 passed as the parse
                            // fallback.
                            int key = ParseUtil2.parseInt(((TextView) view).getText().toString(), 0);
                            mNumericKeyListener.onKeyClicked(key, key);
                        }
                    }
                });

                ArrayUtils2.get(mItem, i, null).setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (mNumericKeyListener != null) {
                            int key = ParseUtil2.parseInt(((TextView) view).getText().toString(), 0);
                            mNumericKeyListener.onKeyLongClicked(key, key);
                            // Returning true consumes the long press so no click follows; with no
                            // listener it returns false and the click handler can still run on
                            // release.
                            return true;
                        }
                        return false;
                    }
                });
            }
        }

        // Unlike the digit keys these are not null-checked, so every layout from getLayoutResId
        // must contain both ids or construction throws.
        View enterView = findViewById(R.id.enter_gift_key_fragment_full_view);
        View deleteView = findViewById(R.id.delete_gift_key_fragment_full_view);

        enterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mNumericKeyListener != null) {
                    mNumericKeyListener.onKeyClicked(AbsNumeric.KEY_ENTER, AbsNumeric.KEY_ENTER);
                }
            }
        });

        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mNumericKeyListener != null) {
                    mNumericKeyListener.onKeyClicked(AbsNumeric.KEY_DELETE, AbsNumeric.KEY_DELETE);
                }
            }
        });

        enterView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mNumericKeyListener != null) {
                    mNumericKeyListener.onKeyLongClicked(AbsNumeric.KEY_ENTER, AbsNumeric.KEY_ENTER);
                    return true;
                }
                return false;
            }
        });
        deleteView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mNumericKeyListener != null) {
                    mNumericKeyListener.onKeyLongClicked(AbsNumeric.KEY_DELETE, AbsNumeric.KEY_DELETE);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setOnNumericKeyListener(NumericKeyListener l) {
        mNumericKeyListener = l;
    }

    /**
     * Layout inflated into this view; it must define the key ids looked up in initNumericKeyView.
     */
    public abstract int getLayoutResId();

    /**
     * Drawable drawn between the child rows as a middle divider.
     */
    public abstract int getDividerResId();
}
