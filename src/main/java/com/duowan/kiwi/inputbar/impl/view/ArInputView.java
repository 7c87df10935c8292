/*
 * Horizontal chat input bar that combines a text field, a clear button, a send button and an
 * emoticon pager that opens and closes. Typing updates the send and clear buttons and stores the
 * text through UserSession.setUid, and initView reads that value back into the field when the view
 * is built. Text is sent through sendText from three places: the send button, the Enter key and
 * the agree callback of the speak-limit dialog. A successful send clears the field, hides the
 * pager and drops focus. Focus is driven by setEdit and setInputEditFocused: a touch alone cannot
 * focus the field until editing is turned on, and opening the pager turns editing off, so the
 * pager and the keyboard take turns.
 */
package com.duowan.kiwi.inputbar.impl.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.barrage.ISendMessageListener;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.inputbar.api.listener.IShowSpeakLimitListener;
import com.duowan.kiwi.inputbar.api.view.IArInputView;
import com.duowan.kiwi.inputbar.api.view.ISmilePagerContainer;
import com.duowan.kiwi.inputbar.impl.emoticon.SmilePagerContainer;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.List;

import app.core.TextSender;
import app.core.ChatBarStyle;
import app.core.CouponDismissEvent;
import app.core.ArrayUtils2;
import app.core.EmoticonPackage;
import app.core.LandscapeChecker;
import app.core.ServiceCenter2;
import app.core.UserSession;
import app.core.ViewInflater;

public class ArInputView extends LinearLayout implements IArInputView {

    public static final String TAG = ArInputView.class.getSimpleName();

    public EditText mInputEdit = null;

    public ImageButton mClearButton;

    public Button mSend = null;

    public ImageButton mSmileBtn;

    public SmilePagerContainer mSmilePager;

    public OnInputStateListener mOnInputStateListener;
    public OnInputBarEditTextTouchedListener mOnEditTextTouchedListener;

    /**
     * Handles refusals from TextSender. For a speak limit it hides the keyboard and opens the
     * limit dialog, whose answer comes back through mSpeakLimitListner. For a repeated text it
     * only logs and hides the keyboard.
     */
    public IShowSpeakLimitListener mShowDialogListner = new IShowSpeakLimitListener() {
        @Override
        public void showSpeakLimitDialog() {
            ViewInflater.hideKeyboard(getRootView());
            ServiceCenter2.getService(IInputBarComponent.class).getUI().showSpeakLimitDialog(getContext(), mSpeakLimitListner);
        }

        @Override
        public void showSameTextDialog() {
            KLog.info(TAG, " return cause currentText is same");
            hideKeyboard();
        }
    };

    public ISendMessageListener messageListener = new ISendMessageListener() {

        @Override
        public void success() {

        }

        @Override
        public void error(String msg, int resultCode) {

        }
    };
    /**
     * Answers to the speak-limit dialog. Agreeing sends whatever the field holds at that moment
     * through sendText. Both answers are reported as events.
     */
    public IShowSpeakLimitListener.ISpeakLimitDialogListener mSpeakLimitListner = new IShowSpeakLimitListener.ISpeakLimitDialogListener() {

        @Override
        public void onUserAgree() {
            KLog.info(TAG, "onUserAgree");
            String text = mInputEdit.getText().toString();
            sendText(text);
            ServiceCenter2.getService(IReportModule.class).event("Click/Live/PublishBarrage/BarrageRule/OK");
        }

        @Override
        public void onUserCancel() {
            KLog.info(TAG, "onUserCancel");
            ServiceCenter2.getService(IReportModule.class).event("Click/Live/PublishBarrage/BarrageRule/Cancel");
        }
    };

    public ArInputView(Context context) {
        super(context);
        initView(context);
    }

    public ArInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ArInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 初始化 view
     */
    public final void initView(Context context) {

        // Inflates the layout with this view as the parent and attaches it, so the findViewById
        // calls below resolve against the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_ar_input, this, true);
        setDividerDrawable(getResources().getDrawable(R.drawable.extra_platform_interactive_divider_common_tools));
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        setOrientation(LinearLayout.HORIZONTAL);
        mSmileBtn = findViewById(R.id.smiley_btn);
        mClearButton = findViewById(R.id.clear_btn);
        mInputEdit = findViewById(R.id.send_edit);
        mSend = findViewById(R.id.send_btn);
        mSmilePager = findViewById(R.id.smile_pager_container);
        mSmilePager.setFrom(1);
        mInputEdit.setTextColor(ChatBarStyle.sSelectedColor);
        // A touch alone cannot focus the field. mOnTouchListenerForText turns editing on through
        // setEdit(true), which makes the field focusable before requesting focus.
        mInputEdit.setFocusableInTouchMode(false);
        mInputEdit.setOnTouchListener(mOnTouchListenerForText);
        mInputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the emoticon module reports a positive offset length, that many characters
                // are cut from the end of the text. For example, 20 characters with an offset of 3
                // replaces the range 17 to 20, leaving 17 characters. That edit fires this
                // callback again, and the else branch runs on the pass where no offset is
                // reported.
                int offsetLen = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getOffsetLength(s.toString());
                if (offsetLen > 0) {
                    mInputEdit.getText().replace(s.toString().length() - offsetLen, s.toString().length(), "");
                } else {
                    // Send is enabled and the clear button shown only for non-empty text. The text
                    // is also stored through UserSession.setUid, which is the value initView
                    // restores.
                    boolean contentValid = !FP.empty(s);
                    mSend.setEnabled(contentValid);
                    mClearButton.setVisibility(contentValid ? View.VISIBLE : View.GONE);

                    UserSession.getInstance().setUid(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reports the click to both report modules before sending. The text is trimmed, so
                // surrounding spaces never reach sendText from this path.
                ServiceCenter2.getService(IReportModule.class).event("fullscreenchart", "send_button_click");
                ServiceCenter2.getService(INewReportModule.class).eventWithLive("Click/HorizontalLive/PublishBarrage",
                        RefManagerEx.getInstance().getCurrentReportRefInfo(), new HashMap<String, String>());
                String text = mInputEdit.getText().toString().trim();
                sendText(text);
            }
        });

        mInputEdit.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter clicks the send button only on key release. A key-down returns false, so
                // it still reaches the field's default handling.
                if (KeyEvent.KEYCODE_ENTER == keyCode) {
                    if (KeyEvent.ACTION_UP == event.getAction()) {
                        mSend.performClick();
                        return true;
                    }
                }
                return false;
            }
        });

        mClearButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting null empties the field. The text watcher then disables send and hides
                // this button.
                mInputEdit.setText(null);
            }
        });

        mSmileBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The smiley button toggles: with the pager open it goes back to editing,
                // otherwise it opens the pager.
                if (mSmilePager.isVisible()) {
                    setEdit(true);
                } else {
                    showSmilePage();
                }
            }
        });

        mSmilePager.setOnItemClickListener(new ISmilePagerContainer.OnItemClickListener() {

            @Override
            public void onDelete() {
                // The pager's delete key arrives as the delete_key marker, which insertEmoticon
                // turns into a backspace on the field.
                insertEmoticon("delete_key");
            }

            @Override
            public void onLocalSmileClick(String escape) {
                insertEmoticon(escape);
            }

            @Override
            public void onStaticSmileClick(ExpressionEmoticon expressionInfo, View view) {
                insertEmoticon(expressionInfo.sEscape);
            }

            @Override
            public void onDynamicSmileClick(ExpressionEmoticon expressionInfo) {

            }

            @Override
            public void onJumpBtnClick(ExpressionEmoticon emoticon) {

            }
        });


        // Restores the text last stored through UserSession, passed through the emoticon module's
        // matchText before it becomes the field content. The watcher is already attached at this
        // point, so the send and clear buttons match the restored text.
        mInputEdit.setText(ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, UserSession.getInstance().getUid()));

        //判断是否是刘海屏
        if (LandscapeChecker.getInstance().hasBands()) {
            setBangsScreenStyle(findViewById(R.id.edit_rl));
        }

    }

    /**
     * 刘海屏
     */
    private void setBangsScreenStyle(View view) {
        // Converts 35 dp to pixels for the current density, for example about 105 px at density 3.
        // The padding is applied to the left and right only.
        int padding = DensityUtil.dip2px(BaseApp.gContext, 35);
        view.setPadding(padding, 0, padding, 0);
    }

    /**
     * Returns [x, y], where x is the field's x plus 5 and y is this bar's y plus the y of the
     * field's parent plus 10. For example, field x 40, bar y 600 and parent y 8 give [45, 618].
     */
    public float[] getLocation() {
        float[] location = new float[2];
        ArrayUtils2.setFloat(location, 0, mInputEdit.getX() + 5);
        ArrayUtils2.setFloat(location, 1, getY() + ((ViewGroup) mInputEdit.getParent()).getY() + 10);
        return location;
    }

    public EditText getEditText(){
        return mInputEdit;
    }

    /**
     * 插入对应的表情
     *
     * @param expressionText 表情名字
     */
    public final void insertEmoticon(String expressionText) {

        // delete_key sends a backspace key-down to the field, none_key inserts nothing, and any
        // other text is inserted as an emoticon span. All three cases still reach the report step
        // at the end.
        if ("delete_key".compareTo(expressionText) == 0) {
            KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            mInputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
        } else if ("none_key".compareTo(expressionText) == 0) {

        } else {
            // The selection start is read before the text changes, so the span lands where the
            // cursor was and the cursor then moves just past it.
            int startSelection = mInputEdit.getSelectionStart();

            SpannableString ss = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getExclusiveSpannableString(getContext(), expressionText);
            Editable e = mInputEdit.getText();

            //不可以显示的字符
            if (ServiceCenter2.getService(IEmoticonComponent.class).getModule().isLimitedCharsetInvalid(e == null ? null : e.toString(), ss)) {
                return;
            }

            //不可以显示的emoji
            if (ServiceCenter2.getService(IEmoticonComponent.class).getModule().isLimitedEmoji(e == null ? null : e.toString())) {
                ToastUtil.showToastResId(R.string.inputbar_input_emoji_limited);
                return;
            }

            // If there is no editable, the span is appended and the cursor is put at the span's
            // length. Otherwise the span goes in at the saved start; for example, start 4 with a
            // 2-character span leaves the cursor at 6.
            if (e == null) {
                mInputEdit.append(ss);
                mInputEdit.setSelection(ss.length());
            } else {
                e.insert(startSelection, ss);
                mInputEdit.setSelection(startSelection + ss.length());
            }
        }

        // Only escapes that the emoticon module can name are reported.
        String name = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getSmileString(expressionText);
        if (name != null) {
            ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Expression/Details", name);
        }
    }

    /**
     * 发送消息
     */
    public final void sendText(String text) {
        // The field's current text color is sent with the message. The context is cast to
        // Activity, so this view must live in an Activity. Only a true result from sendTextIfCan
        // counts as sent; refusals come back through mShowDialogListner.
        int textColor = mInputEdit.getCurrentTextColor();
        boolean isSend = TextSender.sendTextIfCan((Activity) getContext(), text, textColor, -1L, 1, mShowDialogListner, messageListener);
        if (isSend) {
            // The field is cleared first, so the onTextInputComplete call made by
            // setInputEditFocused(false) below reports an empty string.
            mInputEdit.setText("");
            if (mOnInputStateListener != null) {
                mOnInputStateListener.onSendText(text);
            }
            hideSmilePage();
            setInputEditFocused(false);
            postInputFocusChanged(false);
            ServiceCenter2.getService(IReportModule.class).event("fullscreenchart", "send msg success");
            int color = ChatBarStyle.sSelectedColor;
            // Reports ChatBarStyle.sSelectedColor, formatted into the key_default_inputbar_color
            // string.
            ServiceCenter2.getService(IReportModule.class).event("Success/HorizontalLive/FansLvColorWord", BaseApp.gContext.getString(R.string.key_default_inputbar_color, color));
        }
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard() {
        ViewInflater.hideKeyboard(this);
    }

    /**
     * 发送输入框焦点变化事件
     */
    public final void postInputFocusChanged(boolean areaCurrent) {
        // Broadcasts a CouponDismissEvent carrying the focus flag through ArkUtils.send.
        ArkUtils.send(new CouponDismissEvent(areaCurrent));
    }

    /**
     * 隐藏笑脸
     */
    public void hideSmilePage() {
        // Does nothing when the pager was not found in the layout.
        if (mSmilePager != null) {
            mSmilePager.setVisible(false);
            mSmileBtn.setSelected(false);
        }
    }

    /**
     * 显示笑脸
     */
    public void showSmilePage() {
        if (mSmilePager != null) {
            mSmilePager.setVisible(true);
            mSmileBtn.setSelected(true);

            ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Expression");
        }

        // Turning editing off here hides the keyboard and clears focus, so the pager is not shown
        // together with the keyboard.
        setEdit(false);
    }

    public void setEdit(boolean areaCurrent) {
        // true hides the pager and then focuses the field. false only drops focus and leaves the
        // pager as it is.
        if (areaCurrent) {
            hideSmilePage();
        }

        setInputEditFocused(areaCurrent);
    }

    public boolean isEditing() {
        return mInputEdit.hasFocus();
    }

    /**
     * 设置输入框状态，输入框获取焦点
     *
     * @param areaCurrent true 获取焦点，反之反是
     */
    private void setInputEditFocused(boolean areaCurrent) {
        // Focusing makes the field focusable by touch, moves the cursor to the end, opens the
        // keyboard and installs a touch listener on the container. That listener consumes any
        // touch to close the pager and end editing. Unfocusing undoes each of these steps and
        // removes the listener.
        if (areaCurrent) {
            mInputEdit.setFocusableInTouchMode(true);
            mInputEdit.requestFocus();
            if (!FP.empty(mInputEdit.getText().toString())) {
                mInputEdit.setSelection(mInputEdit.getText().toString().length());
            }
            ViewInflater.showKeyboard(mInputEdit);
            postInputFocusChanged(true);
            findViewById(R.id.chat_input_container_ll).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSmilePage();
                    setInputEditFocused(false);
                    return true;
                }
            });
        } else {
            mInputEdit.setFocusableInTouchMode(false);
            ViewInflater.hideKeyboard(mInputEdit);
            mInputEdit.clearFocus();
            postInputFocusChanged(false);
            findViewById(R.id.chat_input_container_ll).setOnTouchListener(null);
        }
        // onTextInputComplete fires on every unfocus, whether it comes from a send, from opening
        // the pager or from a tap on the container.
        if (!areaCurrent) {
            if (mOnInputStateListener != null) {
                mOnInputStateListener.onTextInputComplete(mInputEdit.getText().toString());
            }
        }
    }

    @Override
    public void setOnInputStateListener(OnInputStateListener areaCurrent) {
        mOnInputStateListener = areaCurrent;
    }

    /**
     * 输入框点击监听器
     */
    public View.OnTouchListener mOnTouchListenerForText = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN starts editing. Returning false lets the field still handle the
            // touch itself.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (null != mOnEditTextTouchedListener) {
                    mOnEditTextTouchedListener.onEditTextTouched(v);
                } else {
                    KLog.info(TAG, "listener is null");
                }
                setEdit(true);
            }
            return false;
        }
    };

    public final void setEmoticonPackages(List<EmoticonPackage> data) {
        mSmilePager.setEmoticonPackage(data);
    }

    public void setOnEditTextTouchedListener(OnInputBarEditTextTouchedListener listener) {
        mOnEditTextTouchedListener = listener;
    }

    /**
     * Callback told of each touch-down on the field, just before editing is turned on.
     */
    public interface OnInputBarEditTextTouchedListener {
        void onEditTextTouched(View v);
    }

}
