/*
 * A horizontal barrage input bar. It inflates its layout, wires the edit text, send, clear and
 * smile buttons and an emoticon pager, then restores the cached draft text. Each text change
 * either cuts off characters the emoticon module reports as excess, or updates the send and clear
 * buttons and saves the draft. Sending, by button or Enter, goes through sendMessage, which picks
 * a color and calls BarrageSender.send with a speak-limit callback. That callback can show
 * SpeakLimitDialog, and agreeing there resends the current text. A touch on the edit text enters
 * editing: the pager hides, the field takes focus and the keyboard shows.
 */
package com.duowan.kiwi.inputbar.impl.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule;
import com.duowan.kiwi.inputbar.api.listener.IShowSpeakLimitListener;
import com.duowan.kiwi.inputbar.api.view.ISmilePagerContainer;
import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.inputbar.impl.dialog.SpeakLimitDialog;
import com.duowan.kiwi.inputbar.impl.emoticon.SmilePagerContainer;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.InputViewTopBar;
import com.duowan.base.report.generalinterface.IReportModule;

import java.util.List;

import ryxq.KeyboardUtil;
import com.duowan.biz.util.ToastUtil;
import app.core.EmoticonPackage;
import ryxq.BangsScreenHelper;
import ryxq.InputTextCache;
import ryxq.BarrageSender;
import ryxq.ColorBarrageHelper;
import app.core.ServiceCenter2;
import ryxq.ArrayHelper;

public class InputBarSimple extends LinearLayout {

    private static final String TAG = InputBarSimple.class.getSimpleName();
    private InputViewTopBar mInputViewTopBar = null;
    protected OnInputStateListener mOnInputStateListener;
    private ImageButton mSmileBtn;
    private ImageButton mClearButton;
    private EditText mInputEdit = null;
    private Button mSend = null;
    protected OnInputBarEditTextTouchedListener mOnEditTextTouchedListener;
    private SmilePagerContainer mSmilePager;

    /**
     * Passed to BarrageSender.send. The limit dialog is placed at the bottom center with params.y
     * = 400, and the keyboard is hidden before the dialog shows. The same-text case only logs and
     * hides the keyboard.
     */
    private IShowSpeakLimitListener mShowDialogListner = new IShowSpeakLimitListener() {
        @Override
        public void showSpeakLimitDialog() {
            SpeakLimitDialog dialog = new SpeakLimitDialog(getContext());
            dialog.setDialogListener(mSpeakLimitListner);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            params.y = 400;
            dialogWindow.setAttributes(params);
            KeyboardUtil.hideKeyboard(getRootView());
            dialog.show();
        }

        @Override
        public void showSameTextDialog() {
            KLog.info(TAG, " return cause currentText is same");
            hideKeyboard();
        }
    };
    /**
     * onUserAgree resends the edit text as it stands, without the trim the send button applies.
     * Both choices report an event.
     */
    private SpeakLimitDialog.ISpeakLimitDialogListener mSpeakLimitListner = new SpeakLimitDialog.ISpeakLimitDialogListener() {
        @Override
        public void onUserAgree() {
            KLog.info(TAG, "onUserAgree");
            String message = mInputEdit.getText().toString();
            sendMessage(message);
            ServiceCenter2.getService(IReportModule.class).event("Click/Live/PublishBarrage/BarrageRule/OK");
        }

        @Override
        public void onUserCancel() {
            KLog.info(TAG, "onUserCancel");
            ServiceCenter2.getService(IReportModule.class).event("Click/Live/PublishBarrage/BarrageRule/Cancel");
        }
    };

    public InputBarSimple(Context context) {
        super(context);
        initView(context);
    }

    public InputBarSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InputBarSimple(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setOnEditTextTouchedListener(OnInputBarEditTextTouchedListener onEditTextTouchedListener) {
        mOnEditTextTouchedListener = onEditTextTouchedListener;
    }

    /**
     * setEdit(true) hides the pager, focuses the field and shows the keyboard. setEdit(false)
     * leaves the pager as it is, releases focus and reports the current text through
     * onInputChanged.
     */
    public void setEdit(boolean isEdit) {
        if (isEdit) {
            hideSmilePage();
        }
        setInputEditFocused(isEdit);
    }

    public EditText getEditText(){
        return mInputEdit;
    }

    /**
     * mSmilePager is assigned in initView, which every constructor calls, so this works on any
     * instance.
     */
    public final void setEmoticonPackages(List<EmoticonPackage> list) {
        mSmilePager.setEmoticonPackage(list);
    }

    public void showSmilePage() {
        if (mSmilePager != null) {
            mSmilePager.setVisible(true);
            mSmileBtn.setSelected(true);
            ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Expression");
        }
    }

    public void hideSmilePage() {
        if (mSmilePager != null) {
            mSmilePager.setVisible(false);
            mSmileBtn.setSelected(false);
        }
    }

    /**
     * Inflation must come before the findViewById calls. Listeners are attached before the cached
     * draft is restored, so the setText call below runs the TextWatcher, which enables send, shows
     * the clear button and saves the draft again.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.channelpage_chat_edit, this, true);
        setDividerDrawable(getResources().getDrawable(R.drawable.divider_green_barrage));
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        setOrientation(HORIZONTAL);

        mInputViewTopBar = (InputViewTopBar) findViewById(R.id.input_view_top_bar);
        mInputViewTopBar.setMode(false);

        mSmileBtn = (ImageButton) findViewById(R.id.smile_button);
        mClearButton = (ImageButton) findViewById(R.id.btn_clear);
        mInputEdit = (EditText) findViewById(R.id.input_edit);
        mSend = (Button) findViewById(R.id.send_button);
        mSmilePager = (SmilePagerContainer) findViewById(R.id.pager_container);

        // 设置默认颜色
        mInputEdit.setTextColor(Color.WHITE);
        mInputViewTopBar
                .setOnInputBarListener(new InputViewTopBar.OnMultiColorBarListener() {

                    @Override
                    public void onColorSelected(int position, int colorLevel) {
                        if (mInputEdit != null && mInputViewTopBar != null) {
                            mInputEdit
                                    .setTextColor(mInputViewTopBar.getFansEditTextColor(
                                            position, false, false));
                        }
                    }
                });

        // The field starts out not focusable in touch mode, so a tap alone does not raise the
        // keyboard. The touch listener calls setEdit(true), and that turns focus on.
        mInputEdit.setFocusableInTouchMode(false);
        mInputEdit.setOnTouchListener(mOnTouchListenerForText);
        mInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                IEmoticonComponent component = ServiceCenter2.getService(IEmoticonComponent.class);
                IEmoticonModule referenceEmoticonModule = component.getModule();
                // A positive offset is the number of characters to cut from the end. For text of
                // length 30 with offset 4, characters 26 to 30 are removed. That edit calls
                // onTextChanged again with the shorter text.
                int offsetLength = referenceEmoticonModule.getOffsetLength(s.toString());
                if (offsetLength > 0) {
                    mInputEdit.getText().replace(s.toString().length() - offsetLength, s.toString().length(), "");
                } else {
                    boolean isNotEmpty = !FP.empty(s);
                    mSend.setEnabled(isNotEmpty);
                    mClearButton.setVisibility(isNotEmpty ? VISIBLE : GONE);
                    // The draft is cached on each accepted change, including the empty text left
                    // after a successful send.
                    InputTextCache.getInstance().saveText(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(IReportModule.class).event("fullscreenchart", "send_button_click");
                ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/PublishBarrage");
                // The button path trims surrounding whitespace before sending.
                String message = mInputEdit.getText().toString().trim();
                sendMessage(message);
            }
        });

        mInputEdit.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_UP of Enter sends, so one press sends once. Returning true
                // consumes that event.
                if (KeyEvent.KEYCODE_ENTER == keyCode && KeyEvent.ACTION_UP == event.getAction()) {
                    mSend.performClick();
                    return true;
                }
                return false;
            }
        });

        mClearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputEdit.setText(null);
            }
        });

        mSmileBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the pager is showing, the button switches back to keyboard editing.
                // Otherwise it shows the pager without hiding the keyboard here.
                if (mSmilePager.isVisible()) {
                    setEdit(true);
                } else {
                    showSmilePage();
                }
            }
        });

        mSmilePager.setOnItemClickListener(new ISmilePagerContainer.OnItemClickListener() {
            @Override
            public void onEmoticonClick(ExpressionEmoticon item) {
                insertEmoticon(item.getKey());
            }

            @Override
            public void onEmoticonLongClick(ExpressionEmoticon item) {
            }

            @Override
            public void onSmileClick(String value) {
                insertEmoticon(value);
            }
        });

        // The cached draft goes through the emoticon module's matchText before it is shown.
        mInputEdit.setText(ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, InputTextCache.getInstance().getText()));

        // On bangs screens, the top bar and the bottom container get 35 dp of padding on the left
        // and right.
        if (BangsScreenHelper.getInstance().isBangsScreen()) {
            setBangsScreenStyle(mInputViewTopBar);
            setBangsScreenStyle(findViewById(R.id.input_type_bottom_container));
        }
    }

    /**
     * "delete_key" simulates a DEL key press and "none_key" inserts nothing. Any other value
     * becomes a spannable inserted at the cursor, unless the charset limit or the emoji count
     * limit rejects it. The report at the end runs whenever getSmileString returns a name,
     * including for the two special keys.
     */
    private void insertEmoticon(String value) {
        SpannableString ss = null;
        if("delete_key".compareTo(value) == 0){
            KeyEvent event = new KeyEvent(
                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            mInputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, event);
        } else if("none_key".compareTo(value) != 0){
            // The index is read before the insertion, and the cursor then moves past the span.
            // With index 3 and a span of length 2, the selection ends at 5.
            int index = mInputEdit.getSelectionStart();
            ss = ServiceCenter2.getService(IEmoticonComponent.class).getModule()
                    .getExclusiveSpannableString(getContext(), value);
            Editable editable = mInputEdit.getText();

            IEmoticonModule module = ServiceCenter2.getService(IEmoticonComponent.class).getModule();
            if (module.isLimitedCharsetInvalid(editable == null ? null : editable.toString(), ss)) {
                return;//合成文字超过文本长度
            }

            boolean isLimitEmoji = ServiceCenter2.getService(IEmoticonComponent.class).getModule()
                    .isLimitedEmoji(editable != null ? editable.toString() : null);
            if (isLimitEmoji) {
                ToastUtil.show(R.string.limit_emoji_count);
                return;// 标签数超过限制不再添加表情
            }

            if (editable == null) {
                mInputEdit.append(ss);
                mInputEdit.setSelection(ss.length());
            } else {
                editable.insert(index, ss);
                mInputEdit.setSelection(index + ss.length());
            }
        }
        String emotionName = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getSmileString(value);
        if (emotionName != null) {
            ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Expression/Details", emotionName);
        }
    }

    private void setBangsScreenStyle(View view) {
        view.setPadding(DensityUtil.dip2px(BaseApp.gContext, 35), 0, DensityUtil.dip2px(BaseApp.gContext, 35), 0);
    }

    /**
     * x is the edit text's x within its parent plus 5. y adds this bar's y, the edit parent's y
     * and 10.
     */
    public float[] getLocation() {
        float[] location = new float[2];
        ArrayHelper.set(location, 0, mInputEdit.getX() + 5);
        ArrayHelper.set(location, 1, getY() + ((ViewGroup) mInputEdit.getParent()).getY() + 10);
        return location;
    }

    public static interface OnInputBarEditTextTouchedListener {
        void onEditTextTouched(View v);
    }

    public static interface OnInputStateListener {
        void onInputChanged(String content);

        void onMessageSent(String content);
    }

    /**
     * Returns false, so the EditText still handles the touch itself after editing mode is entered.
     */
    private View.OnTouchListener mOnTouchListenerForText = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (mOnEditTextTouchedListener != null) {
                    mOnEditTextTouchedListener.onEditTextTouched(v);
                } else {
                    KLog.info(TAG, "listener is null");
                }
                setEdit(true);
            }
            return false;
        }
    };

    public void setOnInputStateListener(OnInputStateListener l) {
        mOnInputStateListener = l;
    }

    /**
     * When the field gains focus, the cursor moves to the end of any text. onInputChanged is
     * reported only when focus is released.
     */
    private void setInputEditFocused(boolean focused) {
        if (focused) {
            mInputEdit.setFocusableInTouchMode(true);
            mInputEdit.requestFocus();
            if (!FP.empty(mInputEdit.getText().toString())) {
                mInputEdit.setSelection(mInputEdit.getText().toString().length());
            }
            KeyboardUtil.showKeyboard(mInputEdit);
        } else {
            mInputEdit.setFocusableInTouchMode(false);
            KeyboardUtil.hideKeyboard(mInputEdit);
            mInputEdit.clearFocus();
        }

        if (!focused && mOnInputStateListener != null) {
            mOnInputStateListener.onInputChanged(mInputEdit.getText().toString());
        }
    }

    public boolean isEditing() {
        return mInputEdit.hasFocus();
    }

    /**
     * The context is cast to Activity, so the view must be hosted in an Activity. On success the
     * text is cleared, the listener is notified and the selected color level is reported.
     */
    private void sendMessage(String message) {
        int color = mInputEdit.getCurrentTextColor();
        // The default color sends opaque white. Otherwise the color always ends up equal to the
        // selected fans color, because any difference from the edit's color is replaced by it.
        if (mInputViewTopBar.isDefaultColor()) {
            color = 0xFFFFFFFF;
        } else {
            int fansColor = ColorBarrageHelper.getSelectedColor();
            if (color - fansColor != 0) {
                color = fansColor;
            }
        }

        if (BarrageSender.send((Activity) getContext(),
                message, color, mShowDialogListner)) {
            mInputEdit.setText("");
            if (mOnInputStateListener != null) {
                mOnInputStateListener.onMessageSent(message);
            }
            ServiceCenter2.getService(IReportModule.class).event("fullscreenchart", "send msg success");
            int lv = ColorBarrageHelper.getSelectedLevel();
            ServiceCenter2.getService(IReportModule.class).event("Success/HorizontalLive/FansLvColorWord", BaseApp.gContext.getString(R.string.color_barrage_lv_selected, lv));
        }
    }

    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(this);
    }

}
