package com.duowan.kiwi.matchcommunity.impl.view.publisher;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;

import app.core.ServiceCenter2;
import app.core.ViewInflater;

/**
 * The publisher's text box: counts what is typed (each emoticon or emoji counts as one), tells the
 * view on every change, and inserts or deletes at the cursor for the emoji pager.
 */
public class ContentView implements TextWatcher {

    private final Context mContext;
    private final IPublisherView mPublisherView;
    private EditText mEditText;
    private boolean mKeyboardShowing = false;
    private int mContentCount = 0;

    public ContentView(Context context, IPublisherView publisherView) {
        mContext = context;
        mPublisherView = publisherView;
    }

    public void setEditText(EditText editText) {
        mEditText = editText;
        mEditText.addTextChangedListener(this);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public boolean isKeyboardShowing() {
        return mKeyboardShowing;
    }

    public void setKeyboardShowing(boolean showing) {
        mKeyboardShowing = showing;
    }

    public void showKeyboard() {
        ViewInflater.showSoftInput(mEditText);
        mKeyboardShowing = true;
    }

    public void hideKeyboard() {
        ViewInflater.hideSoftInput(mEditText);
        mKeyboardShowing = false;
    }

    public String getContentText() {
        return mEditText.getText().toString();
    }

    public int getContentCount() {
        return mContentCount;
    }

    public boolean hasInput() {
        return mEditText.getText().length() > 0;
    }

    public void insertEmoji(String resId) {
        SpannableString smile = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getExclusiveSpannableString(mContext, resId);
        int start = Math.max(mEditText.getSelectionStart(), 0);
        mEditText.getText().insert(start, smile);
        mEditText.setSelection(start + smile.length());
    }

    /* 模拟用户点击软键盘上的回退按钮，删除光标前的字符 */
    public void deleteContent() {
        mEditText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        mContentCount = countContent(content);
        mPublisherView.updateContentCounterUI(mContentCount);
        mPublisherView.updatePublishBtnStatus(content, mContentCount);
    }

    // 总字数 = 普通字符(包含空格) + 标准emoji + 虎牙表情
    private int countContent(String content) {
        int hyEmojiCount = Math.max(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmojiCount(content), 0);
        int standEmojiCount = getStandEmojiCnt(content);
        int lengthExceptEmoji = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getLengthExceptEmoji(content)
                - hyEmojiCount - standEmojiCount * 2;
        return Math.max(lengthExceptEmoji, 0) + hyEmojiCount + standEmojiCount;
    }

    // 标准emoji（每个占2个字符类型，所以除2）
    private int getStandEmojiCnt(String content) {
        int standEmojiCnt = 0;
        for (int i = 0; i < content.length(); ++i) {
            int charType = Character.getType(content.charAt(i));
            if (charType == Character.OTHER_SYMBOL || charType == Character.SURROGATE) {
                ++standEmojiCnt;
            }
        }
        return standEmojiCnt / 2;
    }
}
