/*
 * Builds a chat input bar from a layout: a text field, a send button, an emoji toggle button, an
 * optional extra button and a sliding emoticon pager. Every change to the field's text reaches one
 * TextWatcherDelegate. It forwards the change to a watcher that updates the send button, and
 * during a paste also to a one-shot EmojiTextWatcher that turns pasted text into emoticon spans. A
 * pager pick either appends a span to the field, simulates a delete key, or goes straight to the
 * send listener. The send button passes the field text to that same listener and clears the field
 * when the listener returns true. Pager visibility follows pager focus and the emoji button,
 * sliding in and out by translationY over 300 ms.
 */
package com.duowan.kiwi.im.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule;
import com.duowan.kiwi.inputbar.api.view.ISmilePagerContainer;
import com.duowan.kiwi.inputbar.impl.emoticon.SmilePagerContainer;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.mtp.utils.FP;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.DensityUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class IMEmojiInputBar extends LinearLayout implements View.OnFocusChangeListener {

    public static final String TAG = "IMEmojiInputBar";

    /**
     * The only TextWatcher registered on mMsgEdit. Every other watcher is attached through it, so
     * watchers can be added and removed at any time, even while a change is being dispatched.
     */
    public TextWatcherDelegate mTextWatcherDelegate = new TextWatcherDelegate();

    public IMEmojiInputBar(Context context) {
        this(context, null);
    }

    public IMEmojiInputBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMEmojiInputBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public View mInputContainer;
    public KiwiImageView mEmojiBtn;
    public MenuMonitorEditText mMsgEdit;
    public TextView mSendBtn;
    public SmilePagerContainer mSmileViewPager;
    public ImageView mHeartRoomBtn;
    public OnSendClickListener mOnSendClickListener;
    public OnTextLineChangeListener mOnTextLineChangeListener;
    public OnEmojiViewTotallyShowListener mOnEmojiViewTotallyShowListener;
    public EmojiTextWatcher mEMojiTextWatcher;
    public TextWatcher textWatcher;
    public View.OnClickListener mHeartRoomBtnClickListener = null;


    /**
     * Runs once from the constructor. It inflates the layout into this view, looks up every child
     * field and wires every listener, so the view fields are set only after it returns.
     */
    public final void initView(final Context context) {
        setOrientation(VERTICAL);
        ViewInflater.inflate(context, R.layout.view_im_emoji_input_bar, this, true);
        mInputContainer = findViewById(R.id.im_emoji_input_bar);
        mEmojiBtn = findViewById(R.id.v_emoji);
        mMsgEdit = findViewById(R.id.et_input);
        mSendBtn = findViewById(R.id.iv_send_btn);
        mHeartRoomBtn = findViewById(R.id.heart_room_btn);

        // Calls whatever mHeartRoomBtnClickListener holds at click time, so
        // setHeartRoomBtnClickListener can replace it later without registering a new listener.
        mHeartRoomBtn.setOnClickListener(v -> {
            if (mHeartRoomBtnClickListener != null) {
                mHeartRoomBtnClickListener.onClick(v);
            }
        });

        mSmileViewPager = findViewById(R.id.emoji_decorator_viewpager);
        mSmileViewPager.setFrom(2);
        mEmojiBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                toggleSmileViewPager();
            }
        });

        mEMojiTextWatcher = new EmojiTextWatcher();
        mMsgEdit.addTextChangedListener(mTextWatcherDelegate);
        // This permanent watcher is added right after the delegate is registered. It runs on every
        // change, typed, pasted or set in code.
        mTextWatcherDelegate.addWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // matchText over the whole text returns true when the emoticon module matched
                // something. The cursor is then moved to the end, and any exception from
                // setSelection is printed and ignored.
                if (ServiceCenter2.getService(IEmoticonModule.class).matchText(context, s)) {
                    try {
                        mMsgEdit.setSelection(s.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The send button is enabled only while mForceEnableSend is false and the field is
                // not empty; setForceEnableSend applies the same rule immediately.
                mSendBtn.setEnabled(!mForceEnableSend && !TextUtils.isEmpty(s));
            }
        });
        mMsgEdit.setOnMenuClickListener(new MenuMonitorEditText.MenuClickListener() {
            @Override
            public void onCopy() {

            }

            @Override
            public void onPaste() {
                // Before a paste, the one-shot emoji watcher is attached. It converts the pasted
                // text into emoticon spans and then removes itself.
                mTextWatcherDelegate.addWatcher(mEMojiTextWatcher);
            }

            @Override
            public void onCut() {

            }

            @Override
            public void onSelectAll() {

            }
        });
        // Tapping the field only requests focus; the focus listener below handles the pager and
        // the keyboard.
        mMsgEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (!mMsgEdit.hasFocus()) {
                    mMsgEdit.requestFocus();
                }
            }
        });
        mMsgEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // If the field gains focus while the pager is on screen, the pager is set GONE at
                // once, without the slide, and the cursor goes to the end. Losing focus only hides
                // the keyboard.
                if (hasFocus && mSmileViewPager.isShown()) {
                    mSmileViewPager.setVisibility(View.GONE);
                    mMsgEdit.setSelection(mMsgEdit.length());
                } else if (!hasFocus) {
                    ViewInflater.hideKeyboard(mMsgEdit);
                }
            }
        });

        mSendBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Editable text = mMsgEdit.getText();
                if (null != mOnSendClickListener) {
                    // A null Editable is sent as an empty string. The field is cleared only when
                    // the listener returns true.
                    boolean isClear = mOnSendClickListener.onSendClick(text == null ? "" : text.toString());
                    if (isClear) {
                        mMsgEdit.setText("");
                    }
                }

            }
        });
        // The emoticon packages are loaded here and again each time showSmileViewPager shows the
        // pager.
        mSmileViewPager.setEmoticonPackage(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getMomentEmotionPackages(2));
        mSmileViewPager.setOnItemClickListener(new ISmilePagerContainer.OnItemClickListener() {
            @Override
            public void onStaticSmileClick(ExpressionEmoticon emo, View view) {
                if (null == emo) {
                    return;
                }

                // Emoticons with iType 2 are sent at once as a message holding their name, and
                // nothing is inserted into the field.
                if (emo.iType == 2) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onDynamicSmileClick- send emotion:%s", emo.sName);
                    }
                    notifySendClick(emo.sName);
                } else {
                    final String smileText = emo.sName;
                    handleSmileSelected(smileText);
                }
            }

            @Override
            public void onDynamicSmileClick(ExpressionEmoticon emo) {
                // Dynamic emoticons with a non-empty name are sent directly. notifySendClick
                // ignores the listener's return value, so the field keeps its text.
                if (null != emo && !TextUtils.isEmpty(emo.sName)) {
                    String tag = emo.sName;
                    notifySendClick(tag);
                }
            }

            @Override
            public void onDelete() {
                handleSmileSelected("delete_key");
            }

            @Override
            public void onLocalSmileClick(String tag) {
                handleSmileSelected(tag);
            }

            @Override
            public void onJumpBtnClick(ExpressionEmoticon emo) {
            }

            // Handles the two special tags "delete_key" and "none_key"; any other tag becomes an
            // emoticon span appended at the end of the field.
            private void handleSmileSelected(String tag) {
                if ("delete_key".compareTo(tag) == 0) {
                    // Only an ACTION_DOWN event goes through the field's own key handling, so it
                    // deletes as a backspace would at the current cursor or selection.
                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    mMsgEdit.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                } else if ("none_key".compareTo(tag) == 0) {
                    //do nothing
                } else {
                    SpannableString str = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getExclusiveSpannableString(getContext(), tag);
                    mMsgEdit.append(str);
                }

                // The report lookup runs for every tag, the special keys included. An event is
                // sent only when the module returns a non-null name.
                String name = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getSmileString(tag);
                if (name != null) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/ChatDetails/Expression/Details", name);
                }
            }
        });

        // Pager focus drives both the emoji icon and the pager's visibility. The requestFocus
        // inside showSmileViewPager also lands here, and its second show call returns early
        // because the pager is already visible.
        mSmileViewPager.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mEmojiBtn.setImageResource(R.drawable.icon_cf_emoji_ol);
                    showSmileViewPager();
                } else {
                    mEmojiBtn.setImageResource(R.drawable.icon_cf_emoji);
                    hideSmileViewPager();
                }
            }
        });
    }

    /**
     * When the view using this listener loses focus, both the field and the pager drop focus.
     * Their own focus listeners then hide the keyboard and slide the pager out.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            mMsgEdit.clearFocus();
            mSmileViewPager.clearFocus();
        }
    }

    public void setSendBtnText(String text) {
        if (this.mSendBtn != null) {
            this.mSendBtn.setText(text);
        }
    }

    /**
     * Sends msg, with null turned into "", without reading or clearing the text field.
     */
    public final void notifySendClick(String msg) {
        if (mOnSendClickListener != null) {
            mOnSendClickListener.onSendClick(msg == null ? "" : msg);
        }
    }


    /**
     * 表情滑动页切换
     */
    public final void toggleSmileViewPager() {
        // When hiding, the posted step runs on a later message-loop pass and does not wait for the
        // 300 ms slide. It sets the pager GONE, then returns focus and the keyboard to the field.
        if (mSmileViewPager.getVisibility() == View.VISIBLE) {
            hideSmileViewPager();
            mSmileViewPager.post(new Runnable() {
                @Override
                public void run() {
                    mSmileViewPager.setVisibility(View.GONE);
                    mMsgEdit.requestFocus();
                    ViewInflater.showKeyboard(mMsgEdit);
                }
            });
        } else {
            showSmileViewPager();
        }
    }

    /**
     * Does nothing if the pager is already visible. Otherwise, after 100 ms on the field's
     * handler, it shows, focuses and refills the pager, then slides it up from its own height
     * below into place.
     */
    public final void showSmileViewPager() {
        if (mSmileViewPager.getVisibility() == VISIBLE) {
            return;
        }

        mMsgEdit.postDelayed(new Runnable() {

            @Override
            public void run() {
                mSmileViewPager.setVisibility(View.VISIBLE);
                // The height is read right after setVisibility, so it is the size from the last
                // measure pass and is 0 if the pager was never measured. With 0 there is no
                // animation, and the fully-shown callback fires at once.
                final int height = mSmileViewPager.getMeasuredHeight();
                mSmileViewPager.requestFocus();
                mSmileViewPager.setEmoticonPackage(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getMomentEmotionPackages(2));
                if (height > 0) {
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
                    valueAnimator.setDuration(300);
                    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (float) animation.getAnimatedValue();
                            // The value runs from 1 to 0. For a height of 600 px, translationY
                            // goes from 600 to 0 and is 150 px when the value is 0.25.
                            mSmileViewPager.setTranslationY(height * value);
                        }
                    });
                    valueAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The fully-shown callback fires only when the slide ends, so
                            // listeners see the pager at its final position.
                            if (mOnEmojiViewTotallyShowListener != null) {
                                mOnEmojiViewTotallyShowListener.onEmojiViewTotallyShow();
                            }
                        }
                    });
                    valueAnimator.start();
                } else if (mOnEmojiViewTotallyShowListener != null) {
                    mOnEmojiViewTotallyShowListener.onEmojiViewTotallyShow();
                }

                // The report event is sent on every show, whether or not the slide ran.
                ServiceCenter2.getService(IReportModule.class).event("Click/ChatDetails/Expression");
            }
        }, 100);
    }

    /**
     * Returns if the pager is already GONE. Otherwise it drops the pager's focus, then slides the
     * pager down by its measured height over 300 ms.
     */
    public void hideSmileViewPager() {
        if (mSmileViewPager.getVisibility() == GONE) {
            return;
        }

        mSmileViewPager.clearFocus();
        final int height = mSmileViewPager.getMeasuredHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mSmileViewPager.setTranslationY(height * value);
                // The pager becomes GONE only on the update whose value equals exactly 1.0, the
                // animator's end value. Until then it stays VISIBLE while it moves off screen.
                if (value == 1.0f) {
                    mSmileViewPager.setVisibility(GONE);
                }
            }
        });
        valueAnimator.start();
    }

    public boolean isSmileViewPagerShown() {
        return mSmileViewPager.getVisibility() == VISIBLE;
    }

    public void setOnTextLineChangeListener(OnTextLineChangeListener listener) {
        this.mOnTextLineChangeListener = listener;
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        this.mOnSendClickListener = listener;
    }

    public void setOnEmojiViewTotallyShowListener(OnEmojiViewTotallyShowListener listener) {
        this.mOnEmojiViewTotallyShowListener = listener;
    }

    public void hideEmojiBtn() {
        if (null != mEmojiBtn) {
            mEmojiBtn.setVisibility(GONE);
        }
    }

    public void setHeartRoomBtnVisible(boolean visible) {
        mHeartRoomBtn.setVisibility(visible ? VISIBLE : GONE);
    }


    public void setHeartRoomBtnClickListener(OnClickListener onClickListener) {
        mHeartRoomBtnClickListener = onClickListener;
    }

    @NonNull
    public String getInputString() {
        return mMsgEdit.getText().toString();
    }

    /**
     * Null or empty input is ignored, so this cannot clear the field. setText fires every watcher
     * in the delegate.
     */
    public void setInputString(@Nullable String text) {
        if (FP.empty(text)) {
            return;
        }
        mMsgEdit.setText(text);
    }
    public void setInputSpanString(@NonNull SpannableString text) {
        if (FP.empty(text)) {
            return;
        }
        mMsgEdit.setText(text);
    }

    /**
     * Sets the text like setInputString, then puts the cursor at its end; empty input changes
     * nothing.
     */
    public void setInputStringAndSelection(@Nullable String text) {
        if (FP.empty(text)) {
            return;
        }
        mMsgEdit.setText(text);
        mMsgEdit.setSelection(text.length());
    }

    /**
     * If text is empty, the field is left as it was, and the click sends whatever the field
     * already holds.
     */
    public void inputMsgAndSend(@Nullable String text) {
        setInputString(text);
        mSendBtn.performClick();
    }

    public void setMsgEditMargin(int dp) {
        if (mMsgEdit != null) {
            // Changes leftMargin on the field's current params object, converting dp to px with
            // DensityUtil2.
            LinearLayout.LayoutParams paramsEditText = (LayoutParams) mMsgEdit.getLayoutParams();
            paramsEditText.leftMargin = DensityUtil2.dp2px(dp);
        }
    }

    /**
     * Passes each callback to the registered watchers in the order they were added. The
     * copy-on-write list iterates over a snapshot, so a watcher may add or remove watchers, itself
     * included, during a callback without upsetting the loop in progress. Null watchers are
     * ignored.
     */
    public static class TextWatcherDelegate implements TextWatcher {

        public List<TextWatcher> watchers = new CopyOnWriteArrayList<>();

        public void addWatcher(TextWatcher watcher) {
            if (watcher == null) {
                return;
            }
            ListUtils.add(watchers, watcher);
        }

        public void removeWatcher(TextWatcher watcher) {
            if (watcher == null) {
                return;
            }
            ListUtils.remove(watchers, watcher);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            for (TextWatcher watcher : watchers) {
                watcher.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            for (TextWatcher watcher : watchers) {
                watcher.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            for (TextWatcher watcher : watchers) {
                watcher.afterTextChanged(s);
            }
        }
    }

    /**
     * The return value matters only for the send button, where true clears the field.
     * notifySendClick ignores it.
     */
    public interface OnSendClickListener {
        boolean onSendClick(String msg);
    }

    public interface OnEmojiViewTotallyShowListener {
        void onEmojiViewTotallyShow();
    }

    public interface OnTextLineChangeListener {
        void onLineCountChanged(int lineCount);
    }

    /**
     * Added by onPaste and removed at the end of its own afterTextChanged, so it handles exactly
     * one text change. It also reports growth in the field's line count.
     */
    public class EmojiTextWatcher implements TextWatcher {
        public int lastLineCount = 1;
        public int changeStart = 0;
        public int changeCount = 0;

        public EmojiTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Line count before the change, compared after the change to detect a new line.
            lastLineCount = mMsgEdit.getLineCount();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the start and length of the inserted text so only that range is scanned for
            // emoticons.
            changeStart = start;
            changeCount = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            int lineCount = mMsgEdit.getLineCount();
            // The line listener is called only when the count grew, never when it shrank.
            if (lineCount > lastLineCount && mOnTextLineChangeListener != null) {
                mOnTextLineChangeListener.onLineCountChanged(lineCount);
            }

            // Example: pasting 7 characters at offset 3 gives the range 3 to 10, so only those 7
            // characters are matched.
            int replaceStart = changeStart;
            int replaceEnd = changeStart + changeCount;
            applyEmoticonMatch(s, replaceStart, replaceEnd);

            // Replacing text with spans can shorten the text, so the cursor position is clamped.
            // If the range end is 10 but the text now has 8 characters, the cursor goes to 8.
            int selectionStart = replaceEnd > s.length() ? s.length() : replaceEnd;
            mMsgEdit.setSelection(selectionStart);
            // Removing itself makes the watcher one-shot; the next paste adds it again.
            mTextWatcherDelegate.removeWatcher(mEMojiTextWatcher);
        }
    }

    /**
     * Matches emoticon text in the range [replaceStart, replaceEnd) and, when the module returns a
     * span string, writes it into the field in place of that range.
     */
    public final void applyEmoticonMatch(Editable editable, int replaceStart, int replaceEnd) {
        CharSequence target = editable.subSequence(replaceStart, replaceEnd);
        SpannableString spannableString = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, target.toString());
        if (spannableString != null) {
            // Detached before replace and setText so the edits this method makes do not re-enter
            // EmojiTextWatcher. The permanent watcher still runs for them.
            mTextWatcherDelegate.removeWatcher(mEMojiTextWatcher);
            Editable target2 = editable.replace(replaceStart, replaceEnd, spannableString);
            // setText resets the cursor, which is why EmojiTextWatcher sets the selection after
            // this call returns.
            mMsgEdit.setText(target2);
            mTextWatcherDelegate.addWatcher(mEMojiTextWatcher);
        }
    }

    /**
     * Read by the permanent watcher and by setForceEnableSend to compute the send button's enabled
     * state.
     */
    public boolean mForceEnableSend = false;

    public void setForceEnableSend(boolean forceEnableSend) {
        this.mForceEnableSend = forceEnableSend;
        this.mSendBtn.setEnabled(!forceEnableSend && !TextUtils.isEmpty(this.mMsgEdit.getText()));
    }
}
