/*
 * A full-screen transparent popup that lists hot words as tappable rows, with a clickable copy of
 * the input box placed over the real input bar. Tapping a word stores the word and its position,
 * then asks the input-bar module to send it. On success it reports an event and flies a copy of
 * the word off before hiding itself. The dismiss listener tells the listener which word was
 * chosen, or reports a cancel, and then clears the selection. If the speak-limit rules dialog
 * appears and the user agrees, the stored word is sent again.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.landscape;

import android.animation.Animator;
import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.barrage.ISendMessageListener;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.inputbar.api.IInputBarModule;
import com.duowan.kiwi.inputbar.api.listener.IShowSpeakLimitListener;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.AnimatorListenerBase;
import app.core.ArrayUtils2;
import app.core.ServiceCenter2;

/**
 * 横屏常用弹幕显示
 */
public class HotWordPopupWindow extends PopupWindow {

    public static final String TAG = "HotWordPopupWindow";

    /**
     * Callbacks to the owner. All three run on the UI thread from click or dismiss handling.
     */
    public interface OnHotWordListener {
        void onInputViewClicked(); //点击输入框回调
        void onSendHotWord(String word); //发弹幕回调
        void onSendHotWordCanceled(); //弹幕列表消失回调
    }

    public Activity mActivity;

    public FrameLayout mPopupView;
    public LinearLayout mHotWordContainer;
    public View mInputView;
    public OnHotWordListener mHotWordListener;
    public String mSelectedWord;
    /**
     * Set on each word click and cleared on dismiss; it is the start point of the send animation.
     */
    public int[] mSelectedLocation; //点击的热词在窗口中的坐标

    /**
     * The anchor and the input bar should already be laid out, because initView reads their screen
     * positions and the bar's width only once.
     */
    public HotWordPopupWindow(Activity activity, View anchor, View inputBar) {//inputBar锚点为输入框
        mActivity = activity;
        initView(anchor, inputBar);
    }

    public final void initView(View anchor, final View inputBar) {
        // Inflated with no parent, so the size of the popup comes from setWidth and setHeight
        // below rather than from the root's layout params.
        View popView = LayoutInflater.from(BaseApp.gContext).inflate(R.layout.layout_inputbar_common_word, null, false);
        mPopupView = (FrameLayout) popView.findViewById(R.id.popup_view);
        // A tap on empty popup area dismisses it; with no word selected, the dismiss listener
        // reports onSendHotWordCanceled.
        mPopupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopup();
            }
        });
        //获取anchor，inputBar的位置
        final int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        final int[] viewLocation = new int[2];
        inputBar.getLocationOnScreen(viewLocation);
        // Left padding is the anchor's screen x minus a margin; for example, anchor x 300 with a
        // margin of 20 gives a padding of 280.
        int lMargin = ArrayUtils2.getInt(anchorLocation, 0, 0) - BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.hot_word_left_margin);
        mPopupView.setPadding(lMargin, 0, 0,
                BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.hot_word_bottom_margin));
        mHotWordContainer = (LinearLayout) popView.findViewById(R.id.layout_container);
        mInputView = popView.findViewById(R.id.common_word_input_view);
        //修改宽度
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mInputView.getLayoutParams();
        layoutParams.width = inputBar.getWidth();
        // The margin is measured inside the padded content, so lMargin is subtracted. An input bar
        // at x 500 gets a margin of 500 - 280 = 220, which puts the copy at x 500 when the popup
        // is shown at 0,0.
        layoutParams.leftMargin = ArrayUtils2.getInt(viewLocation, 0, 0) - lMargin;
        mInputView.setLayoutParams(layoutParams);
        mInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding first makes the dismiss listener run before onInputViewClicked, so the
                // owner receives its dismiss callback before the input-click callback.
                hidePopup();
                if (mHotWordListener != null) {
                    mHotWordListener.onInputViewClicked();
                }
            }
        });
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(true);
        setOutsideTouchable(true);
        // Being focusable lets the popup take touches and key events while it is up; the
        // transparent background set below is what lets outside touches dismiss it.
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(BaseApp.gContext.getResources().getDrawable(R.color.transparent));
        // This runs on every dismissal. onSendHotWord fires whenever mSelectedWord is non-empty at
        // that moment, whatever the send call returned.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mHotWordListener != null) {
                    if (!FP.empty(mSelectedWord)) {
                        mHotWordListener.onSendHotWord(mSelectedWord);
                    } else {
                        mHotWordListener.onSendHotWordCanceled();
                    }
                }
                // Clearing the selection here means the next showing starts with nothing selected.
                mSelectedWord = null;
                mSelectedLocation = null;
            }
        });
    }

    public void setHotWordListener(OnHotWordListener listener) {
        mHotWordListener = listener;
    }

    /**
     * Rebuilds every row from scratch; a null or empty list leaves the container empty.
     */
    public void bindData(List<String> wordList) {
        mHotWordContainer.removeAllViews();
        if (FP.empty(wordList)) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.hot_word_text_padding);
        for (String word : wordList) {
            TextView textView = new TextView(BaseApp.gContext);
            textView.setPadding(padding, padding, padding, padding);
            textView.setIncludeFontPadding(false);
            textView.setTextColor(BaseApp.gContext.getResources().getColor(R.color.white));
            textView.setTextSize(13);
            textView.setText(word);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The tag carries the word so the shared click handler can read it back.
            textView.setTag(word);
            textView.setBackgroundResource(R.drawable.bg_common_hot_word);
            textView.setOnClickListener(onItemClickListener);
            mHotWordContainer.addView(textView, layoutParams);
        }
    }

    public View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() == null) {
                return;
            }
            // Rows without a tag are ignored above; otherwise the word and its window position are
            // kept for sending and for the animation.
            mSelectedWord = (String) view.getTag();
            mSelectedLocation = new int[2];
            view.getLocationInWindow(mSelectedLocation);
            sendSelectedHotWord();
        }
    };

    /**
     * Does nothing when no word is stored or no activity is held. Only a true result from
     * sendTextIfCan reports the event and starts the animation that closes the popup; on false the
     * popup stays open. onUserAgree calls this again after the rules dialog.
     */
    public final void sendSelectedHotWord() {
        if (FP.empty(mSelectedWord)) {
            return;
        }
        if (mActivity != null) {
            KLog.info(TAG, "onSelectHotWord %s", mSelectedWord);
            if (ServiceCenter2.getService(IInputBarModule.class).sendTextIfCan(mActivity, mSelectedWord, mShowDialogListener, messageListener)) {
                ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/HotWords/Send", mSelectedWord);
                showSendAnimation();
            } else {
                KLog.info(TAG, "onSelectHotWord %s failed", mSelectedWord);
            }
        }
    }

    /**
     * Places a styled copy of the selected word at the tapped row's position inside mPopupView. It
     * animates the copy for 300 ms and then hides the popup. The dismiss listener then delivers
     * mSelectedWord through onSendHotWord.
     */
    public final void showSendAnimation() {
        TextView textView = new TextView(mActivity);
        textView.setTextColor(BaseApp.gContext.getResources().getColor(R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(mSelectedWord);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setBackgroundResource(R.drawable.bg_common_word_send);
        mPopupView.addView(textView);
        // The position is read with 0 as the fallback argument, so a missing location starts the
        // copy at the top-left.
        textView.setX(ArrayUtils2.getInt(mSelectedLocation, 0, 0));
        textView.setY(ArrayUtils2.getInt(mSelectedLocation, 1, 0));
        int[] locationOnWindow = new int[2];
        mPopupView.getLocationInWindow(locationOnWindow);
        // Moves the copy right by the popup width and down by the popup's absolute window y
        // offset, starting from the tapped word's position.
        textView.animate().translationX(mPopupView.getWidth()).
                translationY(Math.abs(ArrayUtils2.getInt(locationOnWindow, 1, 0))).setDuration(300).
                setListener(new AnimatorListenerBase() {
                    @Override
                    public void onAnimationStart(Animator animation) {}

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Hiding here is what triggers the dismiss listener and thus
                        // onSendHotWord.
                        hidePopup();
                    }
                });
    }

    /**
     * Shown at 0,0 from the top-left, which is the origin the padding and margin math in initView
     * is measured against. Calling this while already showing does nothing.
     */
    public void showPopup(View view) {
        if (!isShowing()) {
            showAtLocation(view, Gravity.LEFT | Gravity.TOP, 0, 0);
        }
    }

    /**
     * Adds diff to the current width of the input copy, so calls add up; for example, width 600
     * with diff -40 gives 560.
     */
    public void onSizeChanged(int diff) {
        //修改宽度
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mInputView.getLayoutParams();
        layoutParams.width = layoutParams.width + diff;
        mInputView.setLayoutParams(layoutParams);
    }

    /**
     * The guard means dismiss, and with it the dismiss listener, runs only while the popup is
     * showing.
     */
    public void hidePopup() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * The send module calls back through these methods when it decides to show its own dialogs.
     */
    public IShowSpeakLimitListener mShowDialogListener = new IShowSpeakLimitListener() {
        @Override
        public void showSameTextDialog() {
            // Hiding with mSelectedWord still set makes the dismiss listener report onSendHotWord
            // for that word.
            hidePopup();
        }

        @Override
        public void showSpeakLimitDialog() {
            if (mActivity == null) {
                return;
            }
            // Shows the rules dialog with mSpeakLimitListener and leaves the popup open, so the
            // stored word is still there if the user agrees.
            ServiceCenter2.getService(IInputBarComponent.class).getUI().showSpeakLimitDialog(mActivity, mSpeakLimitListener);
        }
    };

    public IShowSpeakLimitListener.ISpeakLimitDialogListener mSpeakLimitListener = new IShowSpeakLimitListener.ISpeakLimitDialogListener() {
        @Override
        public void onUserAgree() {
            KLog.info(TAG, "onUserAgree");
            // Retries the stored word. If the popup was dismissed in the meantime, mSelectedWord
            // has been cleared and nothing is sent.
            sendSelectedHotWord();
            ServiceCenter2.getService(IReportModule.class).event("Click/Live/PublishBarrage/BarrageRule/OK");
        }

        @Override
        public void onUserCancel() {
            KLog.info(TAG, "onUserCancel");
            ServiceCenter2.getService(IReportModule.class).event("Click/Live/PublishBarrage/BarrageRule/Cancel");
        }
    };

    /**
     * Passed to sendTextIfCan; both callbacks are empty, so the outcome of the message is not
     * acted on here.
     */
    public ISendMessageListener messageListener = new ISendMessageListener() {
        @Override
        public void success() {

        }

        @Override
        public void error(String word, int errorCode) {

        }
    };
}
