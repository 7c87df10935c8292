/*
 * A live-room chat input bar that swaps between keyboard typing and an emoticon pager, and shows a
 * badge button and a prop icon. The smile and badge buttons do not switch at once: openSmilePanel
 * or openBadgePanel hides the keyboard, sets an "about to show" flag and posts a delayed runnable
 * that completes the switch. Text changes call updateSendState, which trades the prop icon for the
 * send and clear buttons. sendMessage picks a color from the lazily inflated top bar and the fan
 * color helper, then hands the text to BarrageSender with a listener. That listener can open a
 * speak-limit dialog, and agreeing in it sends the current text again. While attached, the view is
 * registered for events, so badge query results can animate the badge button in or out.
 */
package com.duowan.kiwi.inputbar.impl.view;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.view.BadgeView;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.inputbar.api.listener.IShowSpeakLimitListener;
import com.duowan.kiwi.inputbar.api.view.ISmilePagerContainer;
import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.inputbar.impl.dialog.SpeakLimitDialog;
import com.duowan.kiwi.inputbar.impl.emoticon.SmilePagerContainer;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.InputViewTopBar;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.duowan.base.report.generalinterface.IReportModule;

import de.greenrobot.event.ThreadMode;

import java.util.List;

import ryxq.AppHelper;
import ryxq.BadgeAnimator;
import ryxq.BadgeQueryEvent;
import ryxq.BadgeUtil;
import ryxq.BarrageSender;
import app.core.EmoticonPackage;
import app.core.EventHandler;
import ryxq.FansColorHelper;
import ryxq.KeyboardUtil;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;

public class NewChatInputBar extends LinearLayout {
    private static final String TAG = NewChatInputBar.class.getSimpleName();
    /**
     * Time in ms of the last accepted click. The touch, smile and gift handlers share it through
     * isClickTooFast, so a gift tap within 300 ms of a smile tap is also dropped.
     */
    protected long mRecentClickStamp;
    private Button mSendBtn;
    private ImageButton mSmileBtn;
    private BadgeView mBadgeBtn;
    private View mBadgeBtnContainer;
    private ImageButton mClearButton;
    private EditText mInputEdit;
    private View mPropIcon;
    private SmilePagerContainer mPager;
    /**
     * Set when a smile or badge panel request is posted and cleared by the matching finish method.
     * While either flag is set, openSmilePanel and openBadgePanel return early.
     */
    private boolean mSmileAboutToShow = false;
    private boolean mBadgeAboutToShow = false;
    private Fragment mFragment;
    private InputViewTopBar mInputViewTopBar;
    private ViewStub mViewStubInputViewTopBar;
    private KiwiAlert mKiwiAlert;
    private View mAnimationView;

    /**
     * On ACTION_DOWN, unless the tap is too fast, this switches to keyboard mode. It returns false
     * so the EditText still handles the touch itself, for example placing the cursor.
     */
    private View.OnTouchListener mOnTouchListenerForText = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && !isClickTooFast()) {
                switchToKeyboard();
            }
            return false;
        }
    };

    /**
     * Agreeing re-reads whatever is in the edit field and runs sendMessage on it again; cancelling
     * only logs and reports.
     */
    private SpeakLimitDialog.ISpeakLimitDialogListener mSpeakLimitListner = new SpeakLimitDialog.ISpeakLimitDialogListener() {
        @Override
        public void onUserAgree() {
            KLog.info(TAG, "onUserAgree");
            Editable text = mInputEdit.getText();
            String content = text.toString();
            sendMessage(content);
            ServiceCenter2.getService(IReportModule.class).event("Click/Live/PublishBarrage/BarrageRule/OK");
        }

        @Override
        public void onUserCancel() {
            KLog.info(TAG, "onUserCancel");

            ServiceCenter2.getService(IReportModule.class).event("Click/Live/PublishBarrage/BarrageRule/Cancel");
        }
    };

    private IShowSpeakLimitListener mShowDialogListner = new IShowSpeakLimitListener() {
        @Override
        public void showSpeakLimitDialog() {
            // Needs a fragment attached to an activity to build the dialog; otherwise nothing is
            // shown.
            if (mFragment == null || mFragment.getActivity() == null) {
                return;
            }
            SpeakLimitDialog dialog = new SpeakLimitDialog(mFragment.getActivity());
            dialog.setDialogListener(mSpeakLimitListner);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams p = window.getAttributes();
            // With TOP gravity, y = 300 pushes the dialog 300 px down from the top edge,
            // horizontally centred.
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            p.y = 300;
            window.setAttributes(p);
            // The keyboard is hidden through the root view before the dialog appears.
            KeyboardUtil.hideKeyboard(getRootView());
            dialog.show();
        }

        @Override
        public void onTextUnchanged() {
            KLog.info(TAG, " return cause currentText is same");
            hideSoftInput();
        }
    };

    /**
     * Kept as fields so postPanelAction can cancel a pending one by identity before posting
     * another.
     */
    private Runnable mShowBadgeAction = new Runnable() {
        @Override
        public void run() {
            finishBadgeShow();
        }
    };
    private Runnable mShowSmileAction = new Runnable() {
        @Override
        public void run() {
            finishSmileShow();
        }
    };

    public NewChatInputBar(Context context) {
        super(context);
        initView(context);
    }

    public NewChatInputBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewChatInputBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setFragment(Fragment f) {
        mFragment = f;
    }

    /**
     * Input mode means the edit field has focus or the pager is visible; updateSendState uses this
     * to keep the send button visible even when the text is empty.
     */
    protected boolean isInputActive() {
        return mInputEdit.hasFocus() || mPager.isVisible();
    }

    /**
     * Drops focus with icon adjustment, resets the smile button to keyboard state and hides the
     * pager, leaving the bar idle.
     */
    protected void exitInputMode() {
        setInputEditFocused(false);
        setSmileSelected(true);
        hidePager();
    }

    public final void setEmoticonPackages(List<EmoticonPackage> list) {
        mPager.setEmoticonPackage(list);
    }

    /**
     * Runs 140 ms after openSmilePanel, and only while the flag is still set. It shows the pager,
     * marks the smile button selected, swaps the prop icon for the send button and enables send
     * only if there is text. It returns whether it acted.
     */
    private boolean finishSmileShow() {
        if (mSmileAboutToShow) {
            mSmileAboutToShow = false;
            mPager.setVisible(true);
            setSmileSelected(false);
            mSendBtn.setEnabled(!FP.empty(mInputEdit.getText().toString()));
            mSendBtn.setVisibility(VISIBLE);
            mPropIcon.setVisibility(GONE);
            return true;
        }
        return false;
    }

    /**
     * Only clears the pending flag and resets the smile button to keyboard state; nothing here
     * shows any badge UI itself.
     */
    private boolean finishBadgeShow() {
        if (mBadgeAboutToShow) {
            mBadgeAboutToShow = false;
            setSmileSelected(true);
            return true;
        }
        return false;
    }

    private void hidePager() {
        mPager.setVisible(false);
    }

    /**
     * Asks the prop icon's parent for a new layout pass 100 ms later on the main thread.
     */
    protected void relayoutPropIcon() {
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                mPropIcon.getParent().requestLayout();
            }
        }, 100);
    }

    /**
     * clear focus but not change layout or input method
     */
    protected void clearInputFocus() {
        mInputEdit.clearFocus();
    }

    /**
     * Called from every constructor, so an override of getLayoutResId runs before subclass fields
     * are initialized and must not depend on them. bindViews must come before bindListeners, which
     * uses the view fields.
     */
    protected void initView(Context context) {

        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);

        bindViews();

        bindListeners();
    }

    protected int getLayoutResId() {
        return R.layout.channelpage_chat_inputbar_ex;
    }

    private void bindViews() {
        mViewStubInputViewTopBar = (ViewStub) findViewById(R.id.viewstub_topbar);
        mPager = (SmilePagerContainer) findViewById(R.id.pager_container);
        mSendBtn = (Button) findViewById(R.id.send_button);

        mSmileBtn = (ImageButton) findViewById(R.id.smile_button);
        mBadgeBtn = (BadgeView) findViewById(R.id.badge_icon);
        mBadgeBtnContainer = findViewById(R.id.badge_icon_container);

        mClearButton = (ImageButton) findViewById(R.id.btn_clear);
        mInputEdit = (EditText) findViewById(R.id.input_edit);
        mAnimationView = findViewById(R.id.animation_view);

        // A tap therefore does not focus the field directly; the touch listener routes it through
        // switchToKeyboard, which turns touch focus back on.
        mInputEdit.setFocusableInTouchMode(false);

        mPropIcon = findViewById(R.id.gift_iv);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lets onQueryBadgeItemSuccess receive events while the view is attached.
        AppHelper.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppHelper.unregister(this);
    }

    /**
     * Ignores results with no event, response or badge item, and does nothing unless the presenter
     * has super-fans permission. The handler runs on the posting thread, so the view update is
     * moved to the main thread.
     */
    @EventHandler(threadMode = ThreadMode.PostThread)
    public void onQueryBadgeItemSuccess(final BadgeQueryEvent.Result event) {
        if (event == null || event.rsp == null || event.rsp.getBadgeItem() == null) {
            return;
        }

        KLog.debug(TAG, "onQueryBadgeItemSuccess, rsp = %s", event.rsp);
        if (!ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().presenterHasSuperFansPermission()) {
            KLog.debug(TAG, "onQueryBadgeItemSuccess, presenter has no superfans permission");
            return;
        }

        BaseApp.runOnMainThread(() -> updateBadgeVisibility(event));
    }

    private void updateBadgeVisibility(BadgeQueryEvent.Result event) {
        // BadgeUtil decides the case: the badge button and the animation view are animated out or
        // in together.
        if (BadgeUtil.shouldHideBadge(event.rsp.getBadgeItem())) {
            BadgeAnimator.hide(mBadgeBtn, mAnimationView);
        } else {
            BadgeAnimator.show(mBadgeBtn, mAnimationView);
        }
    }

    /**
     * Static, so one counter is shared by every instance of the bar.
     */
    private static int index = 0;

    /**
     * Alternates the badge status between 0 and 1 on successive calls: the first call sets 0, the
     * second 1, the third 0.
     */
    private void toggleBadgeIndex(BadgeItemRsp rsp) {
        rsp.getBadgeItem().setStatus(index++ % 2);
    }

    /**
     * Inflates the top bar stub only once, because a ViewStub can only be inflated once. The color
     * callback recolors the edit text, and the bar starts INVISIBLE. setVFansFlag and sendMessage
     * call this first so the field is non-null afterwards.
     */
    private void initTopBar() {
        if (mInputViewTopBar == null) {
            KLog.debug(TAG, "enter initTopBar");
            mViewStubInputViewTopBar.inflate();
            mInputViewTopBar = (InputViewTopBar) findViewById(R.id.input_view_top_bar);
            mInputViewTopBar.setMode(true);
            mInputViewTopBar.setOnInputBarListener(new InputViewTopBar.OnMultiColorBarListener() {

                @Override
                public void onColorSelected(int position, int colorLevel) {
                    if (mInputEdit != null && mInputViewTopBar != null) {
                        mInputEdit.setTextColor(mInputViewTopBar.getFansEditTextColor(position, false, true));
                    }
                }
            });
            mInputViewTopBar.setVisibility(INVISIBLE);

        }
    }

    public EditText getEditText() {
        return mInputEdit;
    }

    protected View getSendBtn() {
        return mSendBtn;

    }

    protected View getPronIcon() {
        return mPropIcon;
    }

    public void selectBadge(@NonNull IUserExInfoModel.BadgeInfo badge) {
        mBadgeBtn.displayFanInfo(badge, true);
    }

    public void cancelBadge() {
        mBadgeBtn.displayDefault();
    }

    private void bindListeners() {
        mSendBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Editable text = mInputEdit.getText();
                sendMessage(text.toString());
            }
        });

        // Debounced toggle: if the pager is showing, the tap returns to the keyboard; otherwise it
        // requests the smile panel.
        mSmileBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isClickTooFast()) {
                    return;
                }
                ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().setRefPath("直播间", "聊天", "表情");

                if (isPagerShowing()) {
                    switchToKeyboard();
                } else {
                    openSmilePanel();
                }
            }
        });

        mBadgeBtnContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onGiftClick();
            }
        });

        // Shows the badge currently in use, if the badge module has one, when the bar is built.
        IUserExInfoModel.BadgeInfo badge = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getUseBadge();
        if (badge != null) {
            mBadgeBtn.displayFanInfo(badge, true);
        }

        mInputEdit.setOnTouchListener(mOnTouchListenerForText);
        mInputEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP of Enter triggers a send, so one key press sends once; the event
                // is then consumed.
                if (KeyEvent.KEYCODE_ENTER == keyCode
                        && KeyEvent.ACTION_UP == event.getAction()) {
                    mSendBtn.performClick();
                    return true;
                }
                return false;
            }
        });

        mInputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                KLog.info(TAG, "s：" + s);
                // The emoticon module reports how many trailing characters to strip. For example,
                // with a 12-character text and by = 3, characters 9 to 12 are deleted. That
                // replace fires this watcher again, and the re-entrant call updates the buttons.
                int by = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getOffsetLength(s.toString());
                if (by > 0) {
                    mInputEdit.getText().replace(s.toString().length() - by, s.toString().length(), "");
                } else if (s == null || s.length() <= 0) {
                    updateSendState(false);
                } else {
                    // clear button appears
                    updateSendState(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null empties the field, so the watcher runs with empty text and calls
                // updateSendState(false).
                mInputEdit.setText(null);
            }
        });

        mPager.setOnItemClickListener(new ISmilePagerContainer.OnItemClickListener() {

            @Override
            public void onSmileClick(String key) {
                insertEmoticon(key);
            }

            @Override
            public void onEmoticonClick(ExpressionEmoticon item) {
                insertEmoticon(item.getKey());
            }

            @Override
            public void onEmoticonLongClick(ExpressionEmoticon item) {

            }

        });

        // Opaque dark gray start color; the top bar's color callback replaces it when a color is
        // chosen.
        mInputEdit.setTextColor(0xFF333333);

        View edit_container = findViewById(R.id.chat_edit_container);
        // Clickable with a no-op listener so taps on empty space in the container are consumed
        // instead of reaching views behind it.
        edit_container.setClickable(true);
        edit_container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // do nothing, just blocking
                KLog.info(TAG, "click space area");
            }
        });
    }

    /**
     * "delete_key" simulates a DEL key press and "none_key" inserts nothing. Any other key becomes
     * a spannable inserted at the cursor. It is dropped silently if the charset limit fails, or
     * with a toast if the emoji count limit is reached. The usage report at the end runs for
     * delete and none too, but not after either limit return.
     */
    private void insertEmoticon(String item) {
        if ("delete_key".compareTo(item) == 0) {
            KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL);
            mInputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
        } else if ("none_key".compareTo(item) != 0) {
            int selection = mInputEdit.getSelectionStart();
            SpannableString exclusive = ServiceCenter2.getService(IEmoticonComponent.class).
                    getModule().
                    getExclusiveSpannableString(getContext(), item);
            Editable text = mInputEdit.getText();

            boolean isLimit = ServiceCenter2.getService(IEmoticonComponent.class).getModule().isLimitedCharsetInvalid(text == null ? null : text.toString(), exclusive);
            if (isLimit) {
                return;
            }
            boolean isLimitEmoji = ServiceCenter2.getService(IEmoticonComponent.class).getModule().isLimitedEmoji(text == null ? null : text.toString());
            if (isLimitEmoji) {
                /*限制emoji的数量
                 */
                ToastUtil.showToast(R.string.limit_emoji_count);
                return;
            }

            // With no Editable the span is appended and the cursor is put just after it.
            if (text == null) {
                mInputEdit.append(exclusive);
                mInputEdit.setSelection(exclusive.length());
            } else {
                // The cursor goes past the inserted span, clamped to the text length. For example,
                // cursor 4 and span length 2 give 6. A failing setSelection is reported instead of
                // thrown.
                int selectionEnd = selection + exclusive.length();
                text.insert(selection, exclusive);
                try {
                    mInputEdit.setSelection(Math.min(selectionEnd, text.length()));
                } catch (Exception e) {
                    AppHelper.reportError("onEmoticonClick key = %s, selection = %d, current length = %d", item, selectionEnd, text.length());
                }
            }
        }
        String str = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getSmileString(item);
        if (str != null)
            ServiceCenter2.getService(IReportModule.class).event("Click/VerticalLive/Expression/Details", str);
    }

    /**
     * Debounced, and it needs a network; otherwise a toast is shown. It leaves input mode first,
     * and opens the badge panel only if a fragment has been set.
     */
    private void onGiftClick() {
        if (isClickTooFast()) {
            return;
        }

        if (!AppHelper.isNetworkAvailable()) {
            ToastUtil.showToast(R.string.no_network);
            return;
        }
        //埋点
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().setRefPath("直播间", "聊天", "礼物");

        exitInputMode();
        if (mFragment != null) {
            openBadgePanel();
        }
    }

    /**
     * A click counts only if more than 300 ms have passed since the last accepted click; rejected
     * clicks do not move the stamp. For example, clicks at T, T+200 and T+350 give accepted,
     * rejected, accepted.
     */
    protected boolean isClickTooFast() {
        long stampTime = System.currentTimeMillis();
        if (stampTime - mRecentClickStamp > 300) {
            mRecentClickStamp = stampTime;
            return false;
        }
        KLog.debug(TAG, "isClickFast");
        return true;
    }

    /**
     * Hiding before the top bar was ever inflated does nothing. Showing inflates it on demand, and
     * visibility is set only when it changes.
     */
    protected void setInputViewTopBar(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.INVISIBLE;

        if (isShow) {
            initTopBar();
        }

        if (mInputViewTopBar != null && visibility != mInputViewTopBar.getVisibility()) {
            mInputViewTopBar.setVisibility(visibility);
        }
    }

    protected void updateSendState(boolean hasText) {
        // Idle and empty shows just the prop icon. Otherwise the send button replaces the prop
        // icon, but only when send was not already visible. Send is enabled only with text, and
        // the clear button appears only with text.
        if (!isInputActive() && !hasText) {

            mSendBtn.setVisibility(View.GONE);
            mClearButton.setVisibility(View.GONE);
            mPropIcon.setVisibility(View.VISIBLE);
        } else {
            if (mSendBtn.getVisibility() != View.VISIBLE) {
                mSendBtn.setVisibility(View.VISIBLE);
                mPropIcon.setVisibility(View.GONE);
            }
            mSendBtn.setEnabled(hasText);
            mClearButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isPagerShowing() {
        return mPager.isVisible();
    }

    private boolean isPanelAboutToShow() {
        return mBadgeAboutToShow || mSmileAboutToShow;
    }

    /**
     * switch to keyboard
     */
    private void switchToKeyboard() {
        //hide pager but not show keyboard
        if (mPager.isVisible()) {
            hidePager();

        }
        //show keyboard

        ServiceCenter2.getService(IReportModule.class).event("Click/VerticalLive/Keyboard");
        setInputEditFocused(true);
        setSmileSelected(true);
    }


    /**
     * send action for showing the badge panel
     */
    protected void openBadgePanel() {
        if (isPanelAboutToShow()) {
            return;
        }

        // Passing false hides the keyboard without swapping the send button and prop icon, so the
        // bar does not flicker before the panel finishes.
        if (mInputEdit.hasFocus()) {
            //force hide the keyboard
            setInputFocus(false, false);
        }

        mBadgeAboutToShow = true;
        // The flag blocks further panel requests until finishBadgeShow runs 140 ms later.
        postPanelAction(false);

    }

    /**
     * send action for switch pager
     */
    protected void openSmilePanel() {
        if (isPanelAboutToShow()) {
            return;
        }

        if (mInputEdit.hasFocus()) {
            //force hide the keyboard
            setInputFocus(false, false);
        }

        ServiceCenter2.getService(IReportModule.class).event("Click/VerticalLive/Expression");

        mSmileAboutToShow = true;
        postPanelAction(true);
    }

    /**
     * Cancelling both runnables before posting leaves at most one finish action pending. For
     * example, a smile tap followed by a badge tap within 140 ms: the badge request is rejected by
     * the flag check, and only the smile finish runs.
     */
    private void postPanelAction(boolean isSmile) {
        //make sure only one actions takes effect
        BaseApp.removeRunOnMainThread(mShowBadgeAction);
        BaseApp.removeRunOnMainThread(mShowSmileAction);

        //delay for taking effect
        BaseApp.runOnMainThreadDelayed(isSmile ? mShowSmileAction : mShowBadgeAction, 140);
    }

    /**
     * A true argument means keyboard mode, so the smile button is unselected; false marks it
     * selected while the pager is shown.
     */
    private void setSmileSelected(boolean isKeyboardMode) {
        mSmileBtn.setSelected(!isKeyboardMode);

    }

    protected void setInputEditFocused(boolean focus) {
        setInputFocus(focus, true);
    }

    /**
     * @param focus            the target focus status
     * @param adjustIconLayout whether adjust icon layout
     */
    private void setInputFocus(boolean focus, boolean adjustIconLayout) {
        if (focus) {
            ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().setRefPath("直播间", "聊天", "输入区域");

            mInputEdit.setFocusableInTouchMode(true);
            mInputEdit.requestFocus();
            if (!FP.empty(mInputEdit.getText().toString())) {
                mInputEdit.setSelection(mInputEdit.getText().toString().length());
            }
            KeyboardUtil.showKeyboard(mInputEdit);
            mSendBtn.setEnabled(!FP.empty(mInputEdit.getText().toString()));
            mSendBtn.setVisibility(View.VISIBLE);

            mPropIcon.setVisibility(View.GONE);
        } else {
            mInputEdit.setFocusableInTouchMode(false);
            try {
                KeyboardUtil.hideKeyboard(mInputEdit);
            } catch (Exception e) {
                KLog.error(TAG, "hideKeyboard crash");
            }
            clearInputFocus();
            if (FP.empty(mInputEdit.getText().toString())) {
                //如果输入框为空
                if (adjustIconLayout) {
                    mPropIcon.setVisibility(View.VISIBLE);
                    mSendBtn.setVisibility(View.GONE);
                }
            } else {
                //如果输入框有字，直接显示发送按钮
                mSendBtn.setEnabled(true);
                mSendBtn.setVisibility(View.VISIBLE);
                mPropIcon.setVisibility(View.GONE);
            }
        }
    }

    public void hideKeyBoard() {
        KeyboardUtil.hideKeyboard(mInputEdit);
    }

    public void setNewFlagVisibility(boolean visibility) {
        mBadgeBtn.setNewFlagVisibility(visibility);
    }

    /**
     * 设置V粉标记
     *
     * @param v 是否V粉
     */
    public void setVFansFlag(boolean v) {
        initTopBar();
        mInputViewTopBar.setVFansFlag(v);
    }

    private void sendMessage(String text) {
        // The top bar must exist because its default-color state picks the send color: white by
        // default, otherwise the fan color from FansColorHelper. Both branches of the difference
        // check end with nextColor equal to that fan color.
        initTopBar();
        int nextColor = mInputEdit.getCurrentTextColor();
        if (mInputViewTopBar.isDefaultColor()) {
            nextColor = Color.WHITE;
        } else {
            int fansColor = FansColorHelper.getFansColor();
            if (nextColor - fansColor != 0) {
                nextColor = fansColor;
            }
        }
        // Without a fragment nothing is sent, although the top bar has already been inflated.
        if (mFragment == null) {
            return;
        }
        boolean sendSuccess = BarrageSender.sendFansBarrage(mFragment.getActivity(), text, nextColor, mShowDialogListner);
        if (sendSuccess) {
            // Clearing the text fires the watcher, and the calls below then hide the pager, reset
            // the smile button and drop focus, returning the bar to idle.
            mInputEdit.setText("");

            //埋点
            ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().setRefPath("直播间", "聊天", "发言");
            //统计弹幕发送成功的次数
            ServiceCenter2.getService(IReportModule.class).huyaLiveEvent("Click/VerticalLive/Chat/PostSuccess", null, null);

            hidePager();
            setSmileSelected(true);
            setInputEditFocused(false);
            int fanLevel = 0;
            // The fan level is formatted into the color-barrage string resource for the success
            // report.
            fanLevel = FansColorHelper.getFansLevel();
            ServiceCenter2.getService(IReportModule.class).event("Success/VerticalLive/FansLvColorWord",
                    BaseApp.gContext.getString(R.string.color_barrage_lv_selected, fanLevel));
        }
    }

    private void hideSoftInput() {
        // Hides the soft keyboard through this view rather than the edit field.
        KeyboardUtil.hideKeyboard(this);
    }

    /**
     * Public entry that behaves like tapping the edit field, but without the click debounce.
     */
    public void requestTextInput() {
        switchToKeyboard();
    }
}
