/*
 * Inline numeric keypad for the mobile gift window, made of a key view and a GiftNumericTextView
 * input. initKeyBoard inflates the layout once and afterwards only reapplies XML attributes. The
 * other public methods pass tab id, item type, max input and reset straight to the input view.
 */
package com.duowan.kiwi.props.impl.numberic.pad;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.duowan.kiwi.props.api.numberic.key.MobileNumericKeyView;
import com.duowan.kiwi.props.impl.numberic.text.GiftNumericTextView;

import app.core.ColorUtils3;

public class MobileNumericKeyPad extends LinearNumericKeyPad<MobileNumericKeyView, GiftNumericTextView> {

    public MobileNumericKeyPad(Context context) {
        super(context);
        // The base constructor already called initKeyBoard, so this second call finds the
        // layout already inflated and keeps the existing views.
        initKeyBoard(context, null);
    }

    public MobileNumericKeyPad(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The base constructor already called initKeyBoard with the same attrs, so this call only
        // parses the attributes a second time.
        initKeyBoard(context, attrs);
    }

    public MobileNumericKeyPad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initKeyBoard(context, attrs);
    }

    @Override
    public void initKeyBoard(Context context, AttributeSet attrs) {
        // A non-null mKeyView means the layout is already inflated. Inflating again into this view
        // would add a second copy of the children.
        if (mKeyView != null) {
            parseAttributeSet(context, attrs);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.layout_mobile_numeric_keypad, this);

        setBackgroundColor(ColorUtils3.getColor(R.color.color_0xff202022));
        mKeyView = findViewById(R.id.mobile_numeric_key_view);
        mInputView = findViewById(R.id.mobile_numeric_text_view);
        // The empty listener makes the input view clickable, so taps on it are consumed there
        // instead of reaching a parent's click handler.
        mInputView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        parseAttributeSet(context, attrs);
    }

    private void parseAttributeSet(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        final int[] NUMERIC = {
                R.attr.hint,
                R.attr.maxCount
        };
        TypedArray ta = context.obtainStyledAttributes(attrs, NUMERIC);
        // Indices follow the NUMERIC array. Index 1 is maxCount, which defaults to 9999 when
        // absent, and index 0 is hint, which is null when absent.
        int maxCount = ta.getInteger(1, 9999);
        String hint = ta.getString(0);
        mInputView.setMaxInput(maxCount);
        mInputView.setHint(hint);
        ta.recycle();
    }

    public void setTabId(int tabId){
        mInputView.setTabId(tabId);
    }

    public void setSelectItemType(int selectItemType) {
        mInputView.setSelectItemType(selectItemType);
    }

    public void reset(){
        mInputView.clearText();
    }


    @Override
    public void setMaxInput(int max) {
        mInputView.setMaxInput(max);
    }

}
