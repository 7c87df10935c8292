/*
 * Implements a bottom input bar for community posts that combines text, emoticons and one optional
 * image. Construction first fixes the character limit, then inflates a layout for the current
 * orientation and wires all listeners in initView. Typing drives a counter and the send button's
 * enabled state, the smile pager inserts emoticon spans at the cursor, and the picture button
 * hands image selection to the upload view, whose result returns through onActivityResult. setEdit
 * switches between keyboard editing and the smile pager. Sending passes several checks before the
 * listener receives the text and the uploaded image URL.
 */
package com.duowan.kiwi.inputbar.impl.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.inputbar.api.view.IMatchCommunityInputBar;
import com.duowan.kiwi.inputbar.api.view.ISmilePagerContainer;
import com.duowan.kiwi.inputbar.impl.emoticon.SmilePagerContainer;
import com.duowan.kiwi.inputbar.impl.view.media.SingleUploadView;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.List;

import app.core.ClickThrottle;
import app.core.ColorUtils3;
import app.core.EmoticonPackage;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

/**
 * The host supplies its callbacks through setOnSendTextListener; most paths check the listener for
 * null before using it.
 */
public class MatchCommunityInputBar extends FrameLayout implements IMatchCommunityInputBar {
    public static final String TAG = MatchCommunityInputBar.class.getSimpleName();

    /**
     * Clicking this layout closes the smile pager and the keyboard, drops focus and notifies the
     * listener's dismiss.
     */
    public View mDismissLayout;

    /**
     * When true, onTextChanged trims overflowing text and insertEmoticon runs the module's charset
     * and emoji checks before inserting.
     */
    public boolean mBarrageSupport = false;
    public EditText mInputEdit = null;
    public KiwiButton mSend = null;
    public SmilePagerContainer mSmilePager;
    public TextView mCountText;
    public ImageButton mSmileBtn;
    public ImageButton mPicBtn;
    /**
     * Static, so every instance shares one limit and the most recent setBarrageMode call wins:
     * constructing a barrage bar sets 30 for all bars, and a normal bar sets 100.
     */
    public static int INPUT_TEXT_COUNT;

    public OnCommunityInputBarListener mOnCommunityInputBarListener;
    public int TEXT_COUNT_NORMAL_COLOR = ColorUtils3.getColor(2131101045);
    /**
     * Counter colour used only while the emoji-free length exceeds INPUT_TEXT_COUNT.
     */
    public int TEXT_COUNT_TOO_MUCH_COLOR = -22272;
    /**
     * Text that initView restores into the edit box when non-empty; initView then resets it to ""
     * so a later inflation does not apply it again.
     */
    public String mSaveContent;
    public SingleUploadView mUploadView;

    /**
     * One throttle is shared by the send and picture buttons, so a click on either can suppress a
     * click on the other within the interval.
     */
    public ClickThrottle mClickInterval = new ClickThrottle(800L, 257);

    public MatchCommunityInputBar(@NonNull Context context) {
        this(context, null);
    }

    public MatchCommunityInputBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchCommunityInputBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, false);
    }

    public MatchCommunityInputBar(@NonNull Context context, boolean isBarrageSupport) {
        this(context, null, 0, isBarrageSupport);
    }

    /**
     * setBarrageMode must run before initView, because initView compares the restored text's count
     * against INPUT_TEXT_COUNT.
     */
    public MatchCommunityInputBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean isBarrageSupport) {
        super(context, attrs, defStyleAttr);
        setBarrageMode(isBarrageSupport);
        initView(context);
    }

    @Override
    public boolean back(KeyEvent event) {
        // Only the back key is consumed, and only while the edit box has focus; both DOWN and UP
        // return true, but focus is dropped on UP alone.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || !mInputEdit.isFocused()) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            setEdit(false);
        }
        return true;
    }

    @Override
    public String getContent() {
        // Leading and trailing whitespace is trimmed, so input made only of spaces comes back
        // empty.
        return mInputEdit.getText().toString().trim();
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 206 is handled and a null intent is ignored. An empty or missing
        // result list passes null to the upload view; otherwise only the first media entity is
        // uploaded.
        if (requestCode == 206) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onActivityResult - img: %s", data);
            }
            if (data != null) {
                List<MediaEntity> result =  (List<MediaEntity>) data.getSerializableExtra("PHOENIX_RESULT");
                if (FP.empty(result)) {
                    mUploadView.updateAndUploadImage(null);
                } else {
                    mUploadView.updateAndUploadImage(ListUtils.get(result, 0, null));
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current media entity under "__mediaInfo"; onViewStateRestored reads the same
        // key and uploads it again.
        outState.putParcelable("__mediaInfo", mUploadView.getMediaEntity());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Growing height plus the isKeyboardVisible heuristic reporting no keyboard means the
        // keyboard was dismissed, so editing state is dropped to match.
        if (h > oldh && !isKeyboardVisible()) { // 软键盘收起的时候
            setEdit(false);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            MediaEntity mediaEntity = savedInstanceState.getParcelable("__mediaInfo");
            // If the key is absent, getParcelable yields null, which is passed to the upload view
            // as is.
            mUploadView.updateAndUploadImage(mediaEntity);
        }
    }

    public final void hideSmilePager() {
        if (mSmilePager != null) {
            mSmilePager.setVisible(false);
            mSmileBtn.setSelected(false);
        }
    }

    public final void initView(final Context context) {
        // Clears existing children so a repeated call replaces the layout instead of stacking a
        // second copy.
        removeAllViews();
        Configuration newConf = context.getResources().getConfiguration();
        final int resourceId;
        // Portrait uses one layout; any other orientation uses the second.
        if (newConf.orientation == Configuration.ORIENTATION_PORTRAIT) {
            resourceId = 2131494974;
        } else {
            resourceId = 2131494975;
        }
        LayoutInflater.from(context).inflate(resourceId, this, true);
        mDismissLayout = findViewById(2131297725);

        // A no-op listener makes this view clickable, so taps on it are consumed here rather than
        // falling through to views behind it.
        findViewById(2131297859).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        mPicBtn = findViewById(2131301461);
        mSmileBtn = findViewById(2131302604);
        mInputEdit = findViewById(2131299355);
        mSend = findViewById(2131302382);
        mSmilePager = findViewById(2131301312);
        mSmilePager.setFrom(3);
        mCountText = findViewById(2131297360);
        mUploadView = findViewById(2131301465);

        mDismissLayout.setOnClickListener(view -> {
            if (mSmilePager.isVisible()) {
                hideSmilePager();
            }
            setEdit(false);
            ViewInflater.hideKeyboard(mInputEdit);
            if (mOnCommunityInputBarListener != null) {
                mOnCommunityInputBarListener.dismiss();
            }
        });

        // Restores saved text, turning emoticon escapes into spans, and computes the counter the
        // same way the text watcher does.
        if (!FP.empty(mSaveContent)) {
            SpannableString content = ServiceCenter2.getService(IEmoticonComponent.class).getModule().hasSmile(mSaveContent) ?
                    ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, mSaveContent) :
                    new SpannableString(mSaveContent);
            mInputEdit.setText(content);
            int count = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getLengthExceptEmoji(mSaveContent);
            mCountText.setText("" + count);
            // Example with limit 100: count 0 disables send, 101 disables it and shows the warning
            // colour, 50 enables it.
            if (count <= 0) {
                mSend.setEnabled(false);
                mCountText.setTextColor(TEXT_COUNT_NORMAL_COLOR);
            } else if (count > INPUT_TEXT_COUNT) {
                mSend.setEnabled(false);
                mCountText.setTextColor(TEXT_COUNT_TOO_MUCH_COLOR);
            } else {
                mSend.setEnabled(true);
                mCountText.setTextColor(TEXT_COUNT_NORMAL_COLOR);
            }
            mSaveContent = "";
        } else {
            mSend.setEnabled(false);
            mCountText.setText("0");
            mCountText.setTextColor(TEXT_COUNT_NORMAL_COLOR);
        }

        // The edit box takes focus only through setEdit(true). The touch listener triggers that on
        // ACTION_DOWN and returns false so the EditText still handles the touch itself, for
        // example placing the cursor.
        mInputEdit.setFocusableInTouchMode(false);
        mInputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!mInputEdit.isFocused()) {
                        setEdit(true);
                    }
                }
                return false;
            }
        });

        mInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // In barrage mode the last offset characters are deleted: text of length 32 with
                // offset 2 loses indices 30 to 32. The replace fires this watcher again before the
                // count below runs.
                if (mBarrageSupport) {
                    int offset = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getOffsetLength(s.toString(), INPUT_TEXT_COUNT);
                    if (offset > 0 && mInputEdit.getText() != null) {
                        mInputEdit.getText().replace(s.toString().length() - offset, s.toString().length(), "");
                    }
                }
                // The counter uses the module's emoji-excluding length, so it can be smaller than
                // the raw string length.
                int count = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getLengthExceptEmoji(s.toString());
                mCountText.setText("" + count);
                if (count <= 0) {
                    mSend.setEnabled(false);
                    mCountText.setTextColor(TEXT_COUNT_NORMAL_COLOR);
                } else if (count > INPUT_TEXT_COUNT) {
                    mSend.setEnabled(false);
                    mCountText.setTextColor(TEXT_COUNT_TOO_MUCH_COLOR);
                } else {
                    mSend.setEnabled(true);
                    mCountText.setTextColor(TEXT_COUNT_NORMAL_COLOR);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // If the module's matchText reports a change to the editable, the cursor is moved
                // to the end; any exception from setSelection is printed and ignored.
                if (ServiceCenter2.getService(IEmoticonModule.class).matchText(context, editable)) {
                    try {
                        mInputEdit.setSelection(editable.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        mInputEdit.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is consumed on both actions, so no newline is inserted, and it sends only
                // on ACTION_UP, so one press sends once.
                if (KeyEvent.KEYCODE_ENTER == keyCode) {
                    if (KeyEvent.ACTION_UP == event.getAction()) {
                        mSend.performClick();
                    }
                    return true;
                }
                return false;
            }
        });
        mSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onclick");
                }

                // Checks run in order: throttle, then a pending upload, then sendText with the
                // trimmed text.
                if (!mClickInterval.isClickAllowed()) {
                    return;
                }

                if (mUploadView.isUploading()) {
                    ToastUtil.showToastResId(2131824449);
                    return;
                }

                final String msg = mInputEdit.getText().toString().trim();
                sendText(msg);
            }
        });

        mPicBtn.setOnClickListener(view -> {
            if (!mClickInterval.isClickAllowed()) {
                return;
            }

            // The network check only shows a toast; image selection still proceeds.
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtil.showToastResId(2131824448);
            }

            // Only one image is allowed: the picker opens only while the upload view is GONE. The
            // fragment stays null when no listener is set.
            if (mUploadView.getVisibility() == GONE) {
                Fragment fragment = null;
                if (mOnCommunityInputBarListener != null) {
                    fragment = mOnCommunityInputBarListener.getFragment();
                }
                mUploadView.selectImage(fragment);
                if (mOnCommunityInputBarListener != null) {
                    mOnCommunityInputBarListener.onClickImage();
                }
            } else {
                ToastUtil.showToastResId(2131824447);
            }
        });

        mSmileBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles input mode: with the pager open, setEdit(true) hides it and shows the
                // keyboard; otherwise the keyboard is hidden and the pager shown.
                if (mSmilePager.isVisible()) {
                    setEdit(true);
                } else {
                    setEdit(false);
                    setSmileVisible(true);
                    if (mOnCommunityInputBarListener != null) {
                        mOnCommunityInputBarListener.onClickSmile();
                    }
                }
            }
        });

        mSmilePager.setOnItemClickListener(new ISmilePagerContainer.OnItemClickListener() {
            @Override
            public void onStaticSmileClick(ExpressionEmoticon expressionEmoticon, View view) {
                // Static smiles insert their escape string; dynamic smile and jump clicks are
                // ignored.
                insertEmoticon(expressionEmoticon.sEscape);
            }

            @Override
            public void onDynamicSmileClick(ExpressionEmoticon expressionEmoticon) {

            }

            @Override
            public void onDelete() {
                // The delete sentinel makes insertEmoticon simulate a backspace.
                insertEmoticon("delete_key");
            }

            @Override
            public void onJumpBtnClick(ExpressionEmoticon expressionEmoticon) {

            }

            @Override
            public void onLocalSmileClick(String sDesc) {
                insertEmoticon(sDesc);
            }
        });
    }

    @Override
    public void refreshOrientation() {
        // Only leaves editing mode; the layout is not inflated again for the new orientation.
        setEdit(false);
    }

    /**
     * 判断软键盘是否显示
     */
    public final boolean isKeyboardVisible() {
        // Heuristic: the keyboard counts as visible when this view is shorter than two thirds of
        // the visible frame's bottom. With bottom 1920 the threshold is 1280 in integer maths, so
        // a height of 1000 returns true.
        boolean heightDiff;
        int nowHeight = getHeight();
        Rect rect = new Rect();
        getWindowVisibleDisplayFrame(rect);

        int totalHeight = rect.bottom;
        heightDiff = nowHeight < totalHeight * 2 / 3;
        return heightDiff;
    }

    @Override
    public void setContent(String content) {
        // Escapes become emoticon spans; setText fires the text watcher, which updates the counter
        // and the send button.
        SpannableString name = ServiceCenter2.getService(IEmoticonComponent.class).getModule().hasSmile(content) ?
                ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, content) :
                new SpannableString(content);
        mInputEdit.setText(name);
    }

    @Override
    public void setEdit(boolean isEdit) {
        // Editing mode hides the pager, enables focus, moves the cursor to the end and shows the
        // keyboard. The else branch hides the keyboard before it disables and clears focus.
        if (isEdit) {
            hideSmilePager();
            mInputEdit.setFocusableInTouchMode(true);
            mInputEdit.requestFocus();

            if (!FP.empty(mInputEdit.getText().toString())) {
                mInputEdit.setSelection(mInputEdit.getText().toString().length());//set cursor to most right
            }
            ViewInflater.showKeyboard(mInputEdit);
        } else {
            ViewInflater.hideKeyboard(mInputEdit);
            mInputEdit.setFocusableInTouchMode(false);
            mInputEdit.clearFocus();
        }
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public <E> void setEmoticonPackages(List<E> emoticonPackage) {
        // Only the first element's type is checked; an empty list or one whose first element is
        // not an EmoticonPackage is ignored.
        if (!ListUtils.empty(emoticonPackage) && ListUtils.get(emoticonPackage, 0, null) instanceof EmoticonPackage) {
            mSmilePager.setEmoticonPackage((List<EmoticonPackage>) emoticonPackage);
        }
    }

    @Override
    public void setHint(String hint) {
        if (hint != null && mInputEdit != null) {
            mInputEdit.setHint(hint);
        }
    }

    @Override
    public void setOnSendTextListener(OnCommunityInputBarListener listener) {
        mOnCommunityInputBarListener = listener;
    }

    @Override
    public void setUploadParam(boolean showSelectImageBy, boolean showSelectImageFrom, float aspectRatio) {
        mUploadView.setParams(showSelectImageBy, showSelectImageFrom, aspectRatio);
    }

    @Override
    public void showSmile(boolean isShow) {
        setSmileVisible(isShow);
    }

    public final void insertEmoticon(String s) {
        // "delete_key" simulates a backspace through onKeyDown, and "none_key" is ignored. Any
        // other string becomes a span inserted at the cursor.
        if ("delete_key".compareTo(s) == 0) {
            KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            mInputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
        } else if ("none_key".compareTo(s) == 0) {
            // do nothing for none key
        } else {
            int index = mInputEdit.getSelectionStart();
            SpannableString str = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getExclusiveSpannableString(getContext(), s);
            Editable mEditable = mInputEdit.getText();

            //判断是否非法
            if (mBarrageSupport) {
                // In barrage mode an invalid charset result aborts silently, while an emoji-limit
                // hit shows a toast before aborting.
                if (ServiceCenter2.getService(IEmoticonComponent.class).getModule().isLimitedCharsetInvalid(mEditable == null ? null : mEditable.toString(), str, INPUT_TEXT_COUNT)) {
                    return;
                }
                if (ServiceCenter2.getService(IEmoticonComponent.class).getModule().isLimitedEmoji(mEditable == null ? null : mEditable.toString())) {
                    ToastUtil.showToastResId(2131824221);
                    return;
                }
            }

            // With no editable the span is appended and the cursor set to its length.
            if (mEditable == null) {
                mInputEdit.append(str);
                mInputEdit.setSelection(str.length());//set cursor to most right
            } else {
                mEditable.insert(index, str);
                // Example: cursor 5 and span length 4 give 9. The selection moves only if 9 still
                // fits, because the watcher may have trimmed text during the insert.
                int index2 = index + str.length();
                if (index2 <= mInputEdit.length()) {
                    mInputEdit.setSelection(index2);
                }
            }
        }
    }

    @Override
    public void validPicture(boolean isValid) {
        if (mPicBtn != null) {
            mPicBtn.setVisibility(isValid ? View.VISIBLE : View.GONE);
        }
    }

    public final void sendText(String what) {
        // Empty text goes to onSendEmpty. Over-limit text returns silently, and a missing network
        // shows a toast. The context must be an Activity for the login check, and a false
        // loginAlert result stops the send. Otherwise the listener gets the text and the upload
        // view's URL.
        if (FP.empty(what)) {
            mOnCommunityInputBarListener.onSendEmpty();
            return;
        }
        if (ServiceCenter2.getService(IEmoticonComponent.class).getModule().getLengthExceptEmoji(what) > INPUT_TEXT_COUNT) {
            return;
        }

        //判断网络是否可用
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(2131824796);
            return;
        }

        if (!ServiceCenter2.getService(ILoginUI.class).loginAlert((Activity) getContext(), 2131825720)) {
            return;
        }

        if (mOnCommunityInputBarListener != null) {
            mOnCommunityInputBarListener.onSendText(what, mUploadView.getUploadedUrl());
        }

    }

    public final void setSmileVisible(boolean isVisible) {
        if (isVisible) {
            // Showing is posted with a delay of 150 while hiding happens at once, so a hide issued
            // within that window is undone when the delayed show runs.
            BaseApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mSmilePager != null) {
                        mSmilePager.setVisible(true);
                        mSmileBtn.setSelected(true);
                    }
                }
            }, 150L);

        } else {
            if (mSmilePager != null) {
                mSmilePager.setVisible(false);
                mSmileBtn.setSelected(false);
                // The report event is sent on every hide call made while the pager exists, even
                // when the pager was already hidden.
                ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Expression");
            }
        }
    }

    public final void setBarrageMode(boolean isBarrageSupport) {
        // Sets the limit to 30 in barrage mode and 100 otherwise; text already entered is not
        // re-trimmed and the counter is not refreshed.
        mBarrageSupport = isBarrageSupport;
        INPUT_TEXT_COUNT = isBarrageSupport ? 30 : 100;
    }
}
