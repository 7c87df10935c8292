/*
 * A vertical chat input bar that inflates a layout holding an EditText, a send button and a clear
 * button, and reports sends, touches and editing changes to a single SimpleInputBarListener. Every
 * constructor runs initView, which inflates, then finds the child views in bindViews, then wires
 * them in bindListeners, so listeners only touch fields that are already set. Text changes drive
 * updateSendAndClearButtons. startEditing and endEditing go through setInputEditFocused, which
 * moves focus and the keyboard, applies the editing state to the send button and then notifies the
 * listener. An Enter key release reuses the send button's click path.
 */
package com.duowan.kiwi.inputbar.impl.view.base;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dallevex.mtp.utils.FP;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.inputbar.impl.R;

import app.core.ViewInflater;
import app.core.ServiceCenter2;

public class SimpleInputBar extends LinearLayout {
    private EditText mInputEdit;
    /**
     * May be null; each callback site checks before calling it.
     */
    private SimpleInputBarListener mInputBarListener;
    private Button mSendBtn;
    private View mClearButton;

    /**
     * Replaces any earlier listener; passing null silences all three callbacks.
     */
    public void setInputBarListener(SimpleInputBarListener mInputBarListener) {
        this.mInputBarListener = mInputBarListener;
    }

    public SimpleInputBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public SimpleInputBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SimpleInputBar(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Editing means the EditText holds focus, which setInputViewFocus grants or clears.
     */
    public final boolean isEditing() {
        return mInputEdit.hasFocus();
    }

    public final void startEditing(){
        setInputEditFocused(true);
    }

    public final void endEditing(){
        setInputEditFocused(false);
    }

    /**
     * The order matters because bindListeners dereferences the fields that bindViews assigns.
     */
    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        setOrientation(LinearLayout.VERTICAL);
        bindViews();
        bindListeners();
    }

    /**
     * An overriding layout must still contain btn_clear, send_button as a Button and input_edit as
     * an EditText, since bindViews looks them up by id and casts them.
     */
    protected int getLayoutResId(){
        return R.layout.channelpage_chat_inputbar_ex;
    }

    private void bindViews() {
        mClearButton = findViewById(R.id.btn_clear);
        mSendBtn = (Button) findViewById(R.id.send_button);
        mInputEdit = (EditText) findViewById(R.id.input_edit);
        // Starts not focusable in touch mode, so a tap alone does not focus the field;
        // setInputViewFocus(true) turns this back on.
        mInputEdit.setFocusableInTouchMode(false);
    }

    private void bindListeners() {
        mSendBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Editable editable = mInputEdit.getText();
                if(null != mInputBarListener){
                    // Sends the text as typed, even when empty; the field is not cleared here
                    // after sending.
                    mInputBarListener.onSendText(editable.toString());
                }
            }
        });

        mInputEdit.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_DOWN == event.getAction() &&
                        null != mInputBarListener) {
                    mInputBarListener.onInputTouched();
                }
                // Returning false lets the EditText go on handling the touch normally.
                return false;
            }
        });

        mInputEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keycode, KeyEvent event) {
                if (KeyEvent.KEYCODE_ENTER == keycode) {
                    // Only the key-up event sends, so one press sends once; the down event returns
                    // false and gets default handling.
                    if (KeyEvent.ACTION_UP == event.getAction()) {
                        mSendBtn.performClick();
                        return true;
                    }
                }
                return false;
            }
        }) ;

        mInputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //过滤表情
                int offsetLength = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getOffsetLength(s.toString());
                // getOffsetLength gives a count of trailing characters to strip, e.g. length 10
                // with offset 3 removes indices 7 to 9; the replace re-enters this watcher, and
                // the buttons are updated on that pass if no further offset is reported.
                if(offsetLength > 0){
                    mInputEdit.getText().replace(s.toString().length() - offsetLength, s.toString().length(), "");
                }else if(s != null && s.length() > 0){
                    updateSendAndClearButtons(true);
                } else {
                    updateSendAndClearButtons(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mClearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null empties the field, which fires onTextChanged with empty text and so
                // hides or disables the buttons.
                mInputEdit.setText(null);
            }
        });
        mInputEdit.setTextColor(0xff333333);
    }

    /**
     * Worked cases: not editing with no text hides both buttons; editing with no text shows send
     * disabled and hides clear; any text shows both with send enabled.
     */
    protected void updateSendAndClearButtons(boolean isEnable){
        // if editing -> always show send btn
        // if not editing -> hide it when no text available
        if(!isEditing() && !isEnable){
            mSendBtn.setVisibility(View.GONE);
            mClearButton.setVisibility(View.GONE);
            return;
        }
        mSendBtn.setVisibility(View.VISIBLE);
        mSendBtn.setVisibility(View.VISIBLE);
        mSendBtn.setEnabled(isEnable);
        mClearButton.setVisibility(isEnable ? View.VISIBLE : View.GONE);
    }

    /**
     * Focus and keyboard change first, then the send button is updated, and the listener is told
     * last so it sees the final state.
     */
    private void setInputEditFocused(boolean isFocuse) {
        if(isFocuse){
            setInputViewFocus(true);
        } else {
            setInputViewFocus(false);
        }
        applyEditingState(isFocuse);
        if(null != mInputBarListener){
            mInputBarListener.onEditingChanged(isFocuse);
        }
    }

    /**
     * Unlike updateSendAndClearButtons, this leaves the clear button alone. When editing, the
     * cursor moves to the end, e.g. 5 characters give selection 5.
     */
    protected void applyEditingState(boolean isEditing){
        String content = mInputEdit.getText().toString();

        int len = FP.length(content);
        boolean sendBtnStatus = len > 0;

        if (isEditing){ // 编辑状态
            if(len > 0){
                mInputEdit.setSelection(len);
            }
            mSendBtn.setEnabled(sendBtnStatus);
            mSendBtn.setVisibility(VISIBLE);
        } else {
            if(sendBtnStatus){
                mSendBtn.setEnabled(true);
                mSendBtn.setVisibility(VISIBLE);
            } else {
                mSendBtn.setVisibility(GONE);
            }
        }
    }

    /**
     * Touch-mode focusability must be on before requestFocus, because in touch mode a view that is
     * not focusable in touch mode cannot take focus.
     */
    private void setInputViewFocus(boolean isFocuse) {
        if (isFocuse) {
            mInputEdit.setFocusableInTouchMode(true);
            ViewInflater.showKeyboard(mInputEdit);
            mInputEdit.requestFocus();
        } else {
            mInputEdit.setFocusableInTouchMode(false);
            ViewInflater.hideKeyboard(mInputEdit);
            mInputEdit.clearFocus();
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyBoard() {
        // Only hides the keyboard; focus, editing state and the listener are left unchanged.
        ViewInflater.hideKeyboard(mInputEdit);
    }

    public interface SimpleInputBarListener {
        void onSendText(String text);
        void onInputTouched();
        void onEditingChanged(boolean isEditing);
    }
}
