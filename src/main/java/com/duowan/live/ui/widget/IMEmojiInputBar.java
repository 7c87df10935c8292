/*
 * A vertical input bar that inflates a text field, an emoji button, a send button and a smile
 * pager, then wires them so that pager cells edit the text and focus decides whether the keyboard
 * or the pager is in view. When the pager gains focus, the emoji button shows a keyboard icon and
 * the pager slides up; when it loses focus, the icon is restored and the pager slides down. When
 * the text field gains focus, a shown pager is hidden at once and the cursor moves to the end;
 * when it loses focus, the soft keyboard is hidden. initView runs from the constructor, so all
 * five view fields are set before any public method can use them.
 */
package com.duowan.live.ui.widget;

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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.auk.ui.utils.UIUtils;
import com.duowan.live.base.smile.DefaultSmile;
import com.dallevex.mtp.utils.FP;

import app.core.DebouncedClickListener;

/**
 *表情view
 */
public class IMEmojiInputBar extends LinearLayout implements View.OnFocusChangeListener {
    public static final String TAG = "IMEmojiInputBar";

    public View mInputContainer;
    public ImageButton mEmojiBtn;
    public EditText mMsgEdit;
    public SmileViewPager mSmileViewPager;
    public TextView mSendBtn;

    /**
     * Each listener is optional, and every place that calls one checks it for null first.
     */
    public OnSendClickListener mOnSendClickListener;
    public OnTextLineChangeListener mOnTextLineChangeListener;
    public OnEmojiViewTotallyShowListener mOnEmojiViewTotallyShowListener;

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

    @NonNull
    public String getInputString() {
        // An empty field gives an empty string.
        return mMsgEdit.getText().toString();
    }

    public boolean isSmileViewPagerShown() {
        return (mSmileViewPager.getVisibility() == VISIBLE);
    }

    /**
     * Returns at once when the pager is already GONE, so a repeated hide does not start another
     * animation. Otherwise it clears the pager's focus and, over 300 ms, moves the pager down by
     * its own height, setting it GONE on the frame where the factor reaches 1.
     */
    public final void hideSmileViewPager() {
        if (mSmileViewPager.getVisibility() == GONE) {
            return;
        }
        mSmileViewPager.clearFocus();

        // The height is read once before animating. For a 600 px pager, the frame with factor 0.5
        // puts it 300 px below its resting place.
        final int height = mSmileViewPager.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = (float) animation.getAnimatedValue();
                mSmileViewPager.setTranslationY(height * factor);
                if (factor == 1) {
                    mSmileViewPager.setVisibility(GONE);
                }
            }
        });
        animator.start();
    }

    /**
     * Inflates the layout into this LinearLayout and attaches every listener. It must run before
     * any method that touches the view fields.
     */
    public final void initView(Context context) {
        setOrientation(VERTICAL);

        UIUtils.inflate(context, R.layout.view_emoji_input_bar, this, true);

        mInputContainer = findViewById(R.id.inputBar);//底部核心的输入框界面

        mEmojiBtn = findViewById(R.id.btn_emoji);
        mMsgEdit = findViewById(R.id.editText_msg);
        mSendBtn = findViewById(R.id.button_send);
        mSmileViewPager = findViewById(R.id.smile_view_pager);

        mEmojiBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                toggleSmileViewPager();
            }
        });
        mMsgEdit.addTextChangedListener(new TextWatcher() {
            // Starts at 1 and is refreshed before each edit, so afterTextChanged compares against
            // the line count from just before that edit.
            private int lineCountBefore = 1;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lineCountBefore = mMsgEdit.getLineCount();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable str) {
                // The send button is enabled exactly when the text is non-empty, including after
                // setText calls from the setters below.
                mSendBtn.setEnabled(!TextUtils.isEmpty(str));
                int lineCountNow = mMsgEdit.getLineCount();

                // Only growth is reported: going from 2 to 3 lines calls the listener with 3,
                // while going from 3 to 2 calls nothing.
                if(lineCountNow > lineCountBefore && null != mOnTextLineChangeListener) {
                    mOnTextLineChangeListener.onTextLineChange(lineCountNow);
                }
            }
        });
        mMsgEdit.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // A click only requests focus. The focus listener below then hides the pager and
                // moves the cursor.
                if (!mMsgEdit.hasFocus()) {
                    mMsgEdit.requestFocus();
                }
            }
        });
        mMsgEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && mSmileViewPager.isShown()) {
                    // Set GONE directly rather than through hideSmileViewPager, so the pager
                    // vanishes without the slide animation.
                    mSmileViewPager.setVisibility(GONE);
                    mMsgEdit.setSelection(mMsgEdit.length());  //聚焦时光标至末尾
                } else if (!hasFocus) {
                    UIUtils.hideKeyboard(mMsgEdit);
                }
            }
        });

        mSendBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Editable content = mMsgEdit.getText();
                // The content is passed as a string, or as an empty one if the Editable is null.
                // The field is cleared only when the listener returns true, so a rejected send
                // keeps the text.
                if (null != mOnSendClickListener && mOnSendClickListener.onSendClick(content == null ? "" : content.toString())) {
                    mMsgEdit.setText("");
                }
            }
        });

        mSmileViewPager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // A cell's item is its key. DELETE_KEY sends a DEL key-down to the text field, so
                // it deletes the way the keyboard backspace does. NONE_KEY padding does nothing.
                // Any other key appends its smile span at the end of the text, not at the cursor.
                String key = (String) ((GridView) parent).getAdapter().getItem(
                        position);
                if (SmileViewPager.DELETE_KEY.compareTo(key) == 0) {
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    mMsgEdit.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                } else if (SmileViewPager.NONE_KEY.compareTo(key) != 0) {
                    mMsgEdit.append(DefaultSmile.createSpannableString(getContext(), key));
                }
            }
        });
        // showSmileViewPager requests this focus after making the pager VISIBLE, so the nested
        // showSmileViewPager call made here returns early.
        mSmileViewPager.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mEmojiBtn.setImageResource(R.drawable.ic_key_board);
                    showSmileViewPager();
                } else {
                    mEmojiBtn.setImageResource(R.drawable.ic_add_emo);
                    hideSmileViewPager();
                }
            }
        });
    }

    /**
     * When the pager is shown, starts the slide-down and posts a step that sets the pager GONE on
     * the next message-queue pass and gives focus back to the text field. Otherwise it shows the
     * pager.
     */
    public final void toggleSmileViewPager() {
        if (mSmileViewPager.getVisibility() == VISIBLE) {
            hideSmileViewPager();
            mSmileViewPager.post(new Runnable() {
                @Override
                public void run() {
                    mSmileViewPager.setVisibility(GONE);
                    mMsgEdit.requestFocus();
                }
            });
        } else {
            showSmileViewPager();
        }
    }

    /**
     * Returns when the pager is already VISIBLE. Otherwise it waits 100 ms on the text field's
     * message queue before showing the pager, focusing it and sliding it in.
     */
    public final void showSmileViewPager() {
        if (mSmileViewPager.getVisibility() == VISIBLE) {
            return;
        }
        mMsgEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSmileViewPager.setVisibility(VISIBLE);
                final int height = mSmileViewPager.getMeasuredHeight();
                mSmileViewPager.requestFocus();
                // On the first show the pager has not been measured, so height is 0; it then
                // appears with no animation and the listener is called at once.
                if (height > 0) {
                    // Animates from 1 to 0, so a 600 px pager starts 600 px below and ends at
                    // translationY 0. The show listener fires from onAnimationEnd.
                    ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
                    animator.setDuration(300);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float factor = (float) animation.getAnimatedValue();
                            mSmileViewPager.setTranslationY(height * factor);
                        }
                    });
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (mOnEmojiViewTotallyShowListener != null) {
                                mOnEmojiViewTotallyShowListener.onEmojiViewTotallyShow();
                            }
                        }
                    });
                    animator.start();
                } else if (mOnEmojiViewTotallyShowListener != null) {
                    mOnEmojiViewTotallyShowListener.onEmojiViewTotallyShow();
                }
            }
        }, 100);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On losing focus, clears focus from both the text field and the pager. Their own
        // listeners then hide the keyboard and hide the pager.
        if (!hasFocus) {
            mMsgEdit.clearFocus();
            mSmileViewPager.clearFocus();
        }
    }

    public void setInputSpanString(@NonNull SpannableString inputStr) {
        // Input that FP.empty reports as empty is ignored, so this method cannot clear the field.
        if (FP.empty(inputStr)) {
            return;
        }
        mMsgEdit.setText(inputStr);
    }

    public void setInputString(@Nullable String inputStr) {
        // As with the span setter, input that FP.empty reports as empty leaves the current text in
        // place.
        if (FP.empty(inputStr)) {
            return;
        }
        mMsgEdit.setText(inputStr);
    }

    public void setOnEmojiViewTotallyShowListener(OnEmojiViewTotallyShowListener listener) {
        mOnEmojiViewTotallyShowListener = listener;
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        mOnSendClickListener = onSendClickListener;
    }

    public void setOnTextLineChangeListener(OnTextLineChangeListener listener) {
        mOnTextLineChangeListener = listener;
    }

    /**
     * Return true to have the bar clear its text after the send.
     */
    public interface OnSendClickListener {
        boolean onSendClick(String content);
    }

    /**
     * Called with the new line count, only when the count grows.
     */
    public interface OnTextLineChangeListener{
        void onTextLineChange(int lineNow);
    }

    /**
     * Called when the pager's slide-in ends, or right after the pager is shown when its height is
     * still 0 and no slide runs.
     */
    public interface OnEmojiViewTotallyShowListener {
        void onEmojiViewTotallyShow();
    }
}
