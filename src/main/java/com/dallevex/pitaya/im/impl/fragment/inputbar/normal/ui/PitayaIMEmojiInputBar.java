/*
 * Builds a chat input bar that switches between a typed-text field and a hold-to-talk button, and
 * hosts a sliding emoticon pager and a "more" panel. initView inflates the layout and wires every
 * click, touch and focus listener. It routes all edit-text changes through one
 * TextWatcherDelegate, so watchers can join or leave while a change is being dispatched. Entering
 * speak mode closes both panels, and opening either panel leaves speak mode; these methods read
 * view visibility rather than separate flags. A paste arms an EmojiTextWatcher for the next edit,
 * which turns emoticon text into spans and reports line growth, while callers plug in send,
 * speak-touch, emoji-shown and line-change listeners through setters.
 */
package com.dallevex.pitaya.im.impl.fragment.inputbar.normal.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.im.ui.widgets.MenuMonitorEditText;
import com.duowan.kiwi.inputbar.api.view.ISmilePagerContainer;
import com.duowan.kiwi.inputbar.impl.emoticon.SmilePagerContainer;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.ui.utils.ClickUtil;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.pitaya.im.impl.fragment.inputbar.normal.statistic.IMInputBarStatistic;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

import org.jetbrains.annotations.NotNull;

import app.core.RomUtils2;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

/**
 * 聊天输入栏：文字、表情、语音及更多面板
 */
public class PitayaIMEmojiInputBar extends LinearLayout implements View.OnFocusChangeListener {

    /**
     * Log tag used when the edit text's focus handler catches an exception.
     */
    public static final String TAG = "IMEmojiInputBar";

    public ImageView mMicBtn;
    public ImageView mEmojiBtn;
    /**
     * Emoticon pager; shown and hidden by sliding its own translationY, and losing focus hides it
     * at once.
     */
    public SmilePagerContainer mSmileViewPager;
    public View mMoreBtn;
    public ImageView mMoreBtnImg;
    /**
     * More panel, filled through morePanelAdapter, which callers reach via getMorePanelAdapter.
     */
    public RecyclerView mMorePanel;
    /**
     * Red dot on the more button, shown until the first click on that button, then kept hidden
     * through a stored flag.
     */
    public View mMoreRedDot;
    public final MultiTypeAdapter morePanelAdapter = new MultiTypeAdapter();

    public TextView mSpeakBtn;
    public MenuMonitorEditText mMsgEdit;
    /**
     * The only TextWatcher attached to the edit text; every other watcher is added to this
     * delegate instead.
     */
    public final TextWatcherDelegate mTextWatcherDelegate = new TextWatcherDelegate();

    public OnSendClickListener mOnSendClickListener;
    public View.OnTouchListener mOnSpeakTouchListener;

    /**
     * Created once in initView; it sits in the delegate's list only between a paste and the next
     * edit it handles.
     */
    public EmojiTextWatcher mEMojiTextWatcher;

    /**
     * Last animation started by toggleMorePanel, kept so the next toggle can cancel it before
     * starting another.
     */
    @Nullable
    public ObjectAnimator morePanelAnimator;

    public TextView mSendBtn;
    public OnEmojiViewTotallyShowListener mOnEmojiViewTotallyShowListener;
    public OnTextLineChangeListener mOnTextLineChangeListener;

    public PitayaIMEmojiInputBar(Context context) {
        this(context, null);
    }

    public PitayaIMEmojiInputBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PitayaIMEmojiInputBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called from every constructor; every view field that other methods dereference is assigned
     * here.
     */
    public final void initView(Context context) {
        setOrientation(VERTICAL);
        ViewInflater.inflate(context, 2131495139, this, true);
        mMicBtn = findViewById(R.id.mic);
        mEmojiBtn = findViewById(R.id.emoji);
        mMsgEdit = findViewById(R.id.msg_edit);
        mSpeakBtn = findViewById(R.id.speak_btn);
        mSendBtn = findViewById(R.id.send_btn);
        mMoreBtn = findViewById(R.id.more_btn);
        mMoreBtnImg = findViewById(R.id.more_btn_img);
        mSmileViewPager = findViewById(R.id.smile_view_pager);
        mMorePanel = findViewById(R.id.more_panel);
        mMoreRedDot = findViewById(R.id.im_more_red_dot);

        mMicBtn.setOnClickListener(new ClickUtil() {
            @Override
            public void click(@NonNull View v) {
                // True means the hold-to-talk button is showing, so a click flips to the other
                // mode.
                boolean speakModeShown = currentInputType();
                toggleInputType(!speakModeShown);
                // When leaving speak mode, posting defers focus and keyboard to a later UI
                // message, after the edit text has been made visible again.
                if (speakModeShown) {
                    mMsgEdit.post(() -> {
                        mMsgEdit.requestFocus();
                        ViewInflater.showKeyboard(mMsgEdit);
                    });
                }
            }
        });

        // Touches go to the caller's listener; with none set, returning false leaves the event
        // unhandled.
        mSpeakBtn.setOnTouchListener((v, event) -> {
            if (mOnSpeakTouchListener != null) {
                return mOnSpeakTouchListener.onTouch(v, event);
            }
            return false;
        });

        mEmojiBtn.setOnClickListener(new ClickUtil() {
            @Override
            public void click(@NonNull View view) {
                onEmojiButtonClick();
            }
        });

        //管理表情包输入框
        mEMojiTextWatcher = new EmojiTextWatcher();
        // A dynamic config value above zero keeps copy and paste; the default 0 lets the check
        // below disable them.
        boolean canCopyPaste = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("IM_EDITTEXT_CAN_COPY_PASTE", 0) > 0;
        // Build.VERSION_CODES.Q is 29, so the two version tests together admit only API level 29,
        // and only on MIUI.
        if (!canCopyPaste && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT <= 29 && RomUtils2
                .isMiui()) {
            disableCopyAndPaste(mMsgEdit);
        }
        // Registered once; watchers added later join the delegate's list rather than the edit
        // text.
        mMsgEdit.addTextChangedListener(mTextWatcherDelegate);
        mTextWatcherDelegate.addWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows the more button and hides send, and any text does the reverse,
                // so after each change exactly one of the two is visible.
                mMoreBtn.setVisibility(TextUtils.isEmpty(s) ? VISIBLE : GONE);
                mSendBtn.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }
        });

        mMsgEdit.setOnMenuClickListener(new MenuMonitorEditText.MenuClickListener() {

            @Override
            public void onSelectAll() {

            }

            @Override
            public void onCopy() {

            }

            @Override
            public void onPaste() {
                // A paste adds the emoticon watcher so that the edit the paste causes gets its
                // emoticon text turned into spans.
                mTextWatcherDelegate.addWatcher(mEMojiTextWatcher);
            }

            @Override
            public void onCut() {

            }

        });
        mMsgEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Debounced; focus is requested only when missing, so the focus listener below
                // runs just on the transition.
                if (!mMsgEdit.hasFocus()) {
                    mMsgEdit.requestFocus();
                }
            }
        });
        mMsgEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    // Gaining focus while the emoticon pager shows closes it at once, without the
                    // slide, and puts the cursor at the end.
                    if (hasFocus && mSmileViewPager.isShown()) {
                        mSmileViewPager.setVisibility(GONE);
                        mMsgEdit.setSelection(mMsgEdit.length());
                    } else if (!hasFocus) {
                        // Losing focus always hides the keyboard.
                        ViewInflater.hideKeyboard(mMsgEdit);
                    }
                } catch (Exception e) {
                    KLog.error(TAG, "onFocusChange fail:%s", e.getMessage());
                }
            }
        });
        mSendBtn.setOnClickListener(new ClickUtil() {
            @Override
            public void click(@NotNull View view) {
                Editable text = mMsgEdit.getText();
                // The raw text passes through the emoticon module first; the listener receives the
                // converted string, not the edit's content.
                String chat = ServiceCenter2.getService(IEmoticonComponent.class).getModule().transformEng2ChsEmo(text.toString());
                // Text is cleared only when a listener exists and returns true; false or no
                // listener keeps the draft.
                if (mOnSendClickListener != null && mOnSendClickListener.onSend(chat)) {
                    mMsgEdit.setText("");
                }

            }
        });
        // Persistent local store; "ImInputMore" defaults to true, so the red dot shows until the
        // first more click writes false.
        Config config = Config.getInstance(BaseApp.gContext, "DefaultLocalStore");
        mMoreRedDot.setVisibility(config.getBoolean("ImInputMore", true) ? VISIBLE : GONE);
        mMoreBtn.setOnClickListener(new ClickUtil() {
            @Override
            public void click(@NotNull View view) {
                // Opens when closed and closes when open; the dot is cleared and the click
                // reported either way.
                boolean currentVisible = isMorePanelVisible();
                toggleMorePanel(!currentVisible);
                config.setBoolean("ImInputMore", false);
                mMoreRedDot.setVisibility(GONE);
                IMInputBarStatistic.clickMore();
            }
        });
        // Only PanelItem rows are registered with the adapter.
        morePanelAdapter.register(PanelItem.class, new PitayaIMPanelItemViewBinder());
        mMorePanel.setAdapter(morePanelAdapter);
        mSmileViewPager.setEmoticonPackage(ServiceCenter2.getService(IEmoticonComponent.class)
                .getModule().getEmoticonPackagesForMoment(2, 0));
        mSmileViewPager.setOnItemClickListener(new ISmilePagerContainer.OnItemClickListener() {
            public final void handleSmileClick(String tag) {
                // "delete_key" sends a KEYCODE_DEL key-down straight to the edit text, deleting as
                // the keyboard's backspace would; "none_key" inserts nothing.
                if ("delete_key".compareTo(tag) == 0) {
                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    mMsgEdit.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                } else if ("none_key".compareTo(tag) != 0) {
                    // Any other tag is appended at the end of the text as a span built by the
                    // emoticon module, whatever the cursor position.
                    mMsgEdit.append(ServiceCenter2.getService(IEmoticonComponent.class).getModule()
                            .getExclusiveSpannableString(getContext(), tag));
                }
                // The report runs for every tag, delete and none included, but only when the
                // module maps the tag to a non-null word.
                String word = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getSmileString(tag);
                if (word != null) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/ChatDetails/Expression/Details", word);
                }
            }

            @Override
            public void onStaticSmileClick(ExpressionEmoticon smile, View view) {
                // Null emoticons are ignored; otherwise their escape string serves as the tag.
                if (smile != null) {
                    handleSmileClick(smile.sEscape);
                }
            }

            @Override
            public void onDynamicSmileClick(ExpressionEmoticon smile) {
                if (smile != null) {
                    handleSmileClick(smile.sEscape);
                }
            }

            @Override
            public void onLocalSmileClick(String tag) {
                handleSmileClick(tag);
            }

            @Override
            public void onDelete() {
                // Routed through the same path as the pager's own delete tag.
                handleSmileClick("delete_key");
            }

            @Override
            public void onJumpBtnClick(ExpressionEmoticon smile) {

            }
        });
        // Losing focus resets the emoji button image and hides the pager at once, without the
        // slide.
        mSmileViewPager.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                mEmojiBtn.setImageResource(2131235712);
                mSmileViewPager.setVisibility(GONE);
            }
        });
        // The more panel does the same on focus loss: icon reset and GONE with no animation, and
        // translationY left as it is.
        mMorePanel.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                mMoreBtnImg.setImageResource(2131235710);
                mMorePanel.setVisibility(GONE);
            }
        });
    }

    /**
     * Works as a toggle: an open pager closes and hands over to the keyboard, while a closed pager
     * opens after showSmileViewPager's delay.
     */
    public final void onEmojiButtonClick() {
        //表情按钮点击事件
        if (mSmileViewPager.getVisibility() == VISIBLE) {
            hideSmileViewPager();
            // The posted step sets GONE on the next UI message, before the 300 ms slide from
            // hideSmileViewPager completes, then focuses the edit text and shows the keyboard.
            mSmileViewPager.post(() -> {
                mSmileViewPager.setVisibility(GONE);
                mMsgEdit.requestFocus();
                ViewInflater.showKeyboard(mMsgEdit);
            });
        } else {
            showSmileViewPager();
        }
    }

    /**
     * The third argument is an exclusive end index, not a length: for a 6-character paste at
     * position 4 the watcher passes 4 and 10, and characters 4 to 9 are matched.
     */
    public final void replaceEmoticons(Editable s, int start1, int count) {
        SpannableString spannableString = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, s.subSequence(start1, count).toString());
        // A null result means nothing in the range matched, and the text is left untouched.
        if (spannableString != null) {
            // Detaching the emoticon watcher first keeps setText from re-entering this
            // replacement; re-adding it lets the caller's own removal at the end still find it.
            mTextWatcherDelegate.removeWatcher(mEMojiTextWatcher);
            // Editable.replace edits s in place and returns it, so setText receives the updated
            // text.
            Editable replace = s.replace(start1, count, spannableString);
            mMsgEdit.setText(replace);
            mTextWatcherDelegate.addWatcher(mEMojiTextWatcher);
        }
    }

    /**
     * A null edit text is ignored; an exception while configuring is printed, and settings applied
     * before it stay in place.
     */
    public void disableCopyAndPaste(EditText editText) {
        if (editText == null) {
            return;
        }
        try {
            // Consuming the long click and returning false from onCreateActionMode stop the
            // selection toolbar from opening, which removes copy, cut and paste.
            editText.setOnLongClickListener(v -> true);
            editText.setLongClickable(false);
            editText.setTextIsSelectable(false);
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing focus runs the edit text's focus listener, which hides the keyboard.
        if (mMsgEdit != null) {
            mMsgEdit.clearFocus();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // When the bar loses focus, clearing focus on the children runs their own listeners for
        // any that held it: the keyboard is hidden and the pager and panel go GONE.
        if (!hasFocus) {
            mMsgEdit.clearFocus();
            mSmileViewPager.clearFocus();
            mMorePanel.clearFocus();
        }
    }

    public void setInputString(@Nullable String input) {
        // Null or empty input is ignored, so neither this setter nor setInputSpanString can clear
        // the draft.
        if (FP.empty(input)) {
            return;
        }
        mMsgEdit.setText(input);
    }

    public void setInputSpanString(@NonNull SpannableString input) {
        if (FP.empty(input)) {
            return;
        }
        mMsgEdit.setText(input);
    }

    public void setOnEmojiViewTotallyShowListener(OnEmojiViewTotallyShowListener listener) {
        this.mOnEmojiViewTotallyShowListener = listener;
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        this.mOnSendClickListener = listener;
    }

    public void setOnSpeakButtonTouchListener(OnTouchListener listener) {
        this.mOnSpeakTouchListener = listener;
    }

    public void setOnTextLineChangeListener(OnTextLineChangeListener onTextLineChangeListener) {
        this.mOnTextLineChangeListener = onTextLineChangeListener;
    }

    /**
     * True when the hold-to-talk button is visible, meaning speak mode.
     */
    public boolean currentInputType() {
        return mSpeakBtn.getVisibility() == VISIBLE;
    }

    /**
     * 语音、键盘输入切换
     *
     * @param speakBtnShown 是否显示语音输入
     */
    public boolean toggleInputType(boolean speakBtnShown) {
        // Returns false without changes when already in the requested mode, so callers can invoke
        // it unconditionally.
        if (speakBtnShown == currentInputType()) {
            return false;
        }
        // The mic icon and the choice between speak button and edit text follow the requested
        // mode; the one not shown is GONE.
        mMicBtn.setImageResource(speakBtnShown ?
                2131235713 :
                2131235714);
        mSpeakBtn.setVisibility(speakBtnShown ? VISIBLE : GONE);
        mMsgEdit.setVisibility(speakBtnShown ? GONE : VISIBLE);

        // Entering speak mode closes both panels and drops focus from the edit text, which hides
        // the keyboard through its focus listener.
        if (speakBtnShown) {
            toggleMorePanel(false);
            hideSmileViewPager();
            mMsgEdit.clearFocus();
        }
        return true;
    }

    public boolean toggleMorePanel(boolean visible) {
        // Visibility stays VISIBLE until a hide animation ends, so a request to show during that
        // slide returns false.
        if (visible == isMorePanelVisible()) {
            return false;
        }
        mMoreBtnImg.setImageResource(visible ? 2131235711 : 2131235710);

        // Cancelling first stops two animators driving translationY at once; Android calls
        // onAnimationEnd on cancel, so a cancelled hide sets the panel GONE before the show branch
        // makes it visible again.
        if (morePanelAnimator != null) {
            morePanelAnimator.cancel();
        }

        if (visible) {
            // Opening the panel leaves speak mode; the emoticon pager is not closed here.
            toggleInputType(false);

            mMorePanel.setVisibility(VISIBLE);
            mMorePanel.requestFocus();
            // Measuring now gives the panel's natural height before layout, with width capped at
            // the bar's and height unbounded.
            mMorePanel.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );
            // The whole bar slides, not only the panel: for a 300 px panel it starts 300 px lower
            // and rises to 0 over 200 ms.
            morePanelAnimator = ObjectAnimator.ofFloat(this, TRANSLATION_Y,
                    mMorePanel.getMeasuredHeight(), 0);
        } else {
            // Closing slides the bar down by the panel height; only at the end is the panel hidden
            // and the offset reset, so the bar snaps back without it.
            morePanelAnimator = ObjectAnimator.ofFloat(this, TRANSLATION_Y,
                    0, mMorePanel.getMeasuredHeight());
            morePanelAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    mMorePanel.setVisibility(GONE);
                    setTranslationY(0);
                }
            });
        }
        if (morePanelAnimator != null) {
            morePanelAnimator.setDuration(200);
            morePanelAnimator.start();
        }
        return true;
    }

    @NonNull
    public String getInputString() {
        return mMsgEdit.getText().toString();
    }

    public boolean isEditFocused() {
        return mMsgEdit.isFocused();
    }

    public final void showSmileViewPager() {
        // An already visible pager is left alone; because the visibility change waits 100 ms, this
        // check can pass again during that delay.
        if (isSmileViewPagerShown()) {
            return;
        }
        mMsgEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                toggleInputType(false);
                mSmileViewPager.setVisibility(View.VISIBLE);
                // Uses the height from the last layout; a pager never laid out measures 0 and
                // skips the animation.
                final int smileViewPagerHeight = mSmileViewPager.getMeasuredHeight();
                mSmileViewPager.requestFocus();
                if (smileViewPagerHeight > 0) {
                    // Runs from 1 to 0 over 300 ms: with a 600 px pager the offset goes from 600
                    // to 0, sliding it up into place.
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
                    valueAnimator.setDuration(300);
                    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float anim = (float) animation.getAnimatedValue();
                            mSmileViewPager.setTranslationY(smileViewPagerHeight * anim);
                        }
                    });
                    valueAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The listener fires when the slide ends, or immediately when there
                            // was nothing to animate.
                            if (mOnEmojiViewTotallyShowListener != null) {
                                mOnEmojiViewTotallyShowListener.onTotallyShow();
                            }
                        }
                    });
                    valueAnimator.start();
                } else if (mOnEmojiViewTotallyShowListener != null) {
                    mOnEmojiViewTotallyShowListener.onTotallyShow();
                }
                // The report fires each time the delayed show runs.
                ServiceCenter2.getService(IReportModule.class).event("Click/ChatDetails/Expression");
            }
        }, 100);
    }

    public final void hideSmileViewPager() {
        if (!isSmileViewPagerShown()) {
            return;
        }
        mSmileViewPager.clearFocus();
        final int smileViewPagerHeight = mSmileViewPager.getMeasuredHeight();
        // Runs from 0 to 1, moving the pager down by its own height; the offset stays there, and
        // the next show's animation brings it back to 0.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float anim = (float) animation.getAnimatedValue();
                mSmileViewPager.setTranslationY(smileViewPagerHeight * anim);
                // GONE is set on the frame where the value reaches exactly 1, the final frame.
                if (anim == 1.0f) {
                    mSmileViewPager.setVisibility(View.GONE);
                }
            }
        });
        valueAnimator.start();
    }

    public boolean isSmileViewPagerShown() {
        return mSmileViewPager.getVisibility() == View.VISIBLE;
    }

    public boolean isMorePanelVisible() {
        return mMorePanel.getVisibility() == VISIBLE;
    }

    @NonNull
    public MultiTypeAdapter getMorePanelAdapter() {
        return morePanelAdapter;
    }

    public interface OnSendClickListener {
        boolean onSend(String content);
    }

    public interface OnEmojiViewTotallyShowListener {
        void onTotallyShow();
    }

    public static class TextWatcherDelegate implements TextWatcher {
        /**
         * A copy-on-write list, so each dispatch loops over a snapshot and a watcher may add or
         * remove watchers, itself included, mid-dispatch.
         */
        public List<TextWatcher> watchers = new CopyOnWriteArrayList<>();

        public TextWatcherDelegate() {
        }

        public void addWatcher(TextWatcher watcher) {
            // Null watchers are ignored in both add and remove.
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
            // Each callback reaches the watchers in the order they were added.
            for (TextWatcher watcher : watchers) {
                watcher.afterTextChanged(s);
            }
        }
    }

    public interface OnTextLineChangeListener {
        /**
         * 编辑框行数增加时回调
         *
         * @param newLine 变化后的总行数
         */
        void onLineChanged(int newLine);
    }

    /**
     * 处理输入框表情包文字显示问题
     */
    public class EmojiTextWatcher implements TextWatcher {
        /**
         * Line count captured before each change and compared after it to detect growth; starts at
         * 1.
         */
        public int lineCountBefore = 1;
        /**
         * Start and inserted length of the latest change, saved in onTextChanged for
         * afterTextChanged.
         */
        public int changeStart = 0;
        public int changeCount = 0;

        public EmojiTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lineCountBefore = mMsgEdit.getLineCount();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            changeStart = start;
            changeCount = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // While detached nothing runs, including the self-removal, so the watcher stays armed
            // until an edit made while attached.
            if (isAttachedToWindow()) {
                int lineCountAfter = mMsgEdit.getLineCount();

                // Only growth is reported, with the new total; equal or fewer lines notify nobody.
                if (lineCountAfter > lineCountBefore) {
                    if (mOnTextLineChangeListener != null) {
                        mOnTextLineChangeListener.onLineChanged(lineCountAfter);
                    }
                }

                int endIndex = changeStart + changeCount;
                replaceEmoticons(s, changeStart, endIndex);
                // Clamps the cursor to the text length, since the replacement span may differ in
                // length from the matched text.
                int setSelectionIndex = endIndex > s.length() ? s.length() : endIndex;
                mMsgEdit.setSelection(setSelectionIndex);
                // The watcher removes itself after one pass, so it runs only on the edit that
                // follows a paste menu action, which adds it again.
                mTextWatcherDelegate.removeWatcher(mEMojiTextWatcher);
            }
        }
    }
}
