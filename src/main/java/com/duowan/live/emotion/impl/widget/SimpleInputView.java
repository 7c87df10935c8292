/*
 * A RelativeLayout that inflates a small input panel around an EaseChatInputMenu, asks for the
 * soft keyboard shortly after setup, and reports typed text or dismissal to an optional, weakly
 * held callback. Tapping the outer view, sending text or picking an expression each hide the menu.
 * Text goes to the callback's onSend and then onDismiss. Expressions are broadcast as a
 * SendExpEmEvent instead.
 */
package com.duowan.live.emotion.impl.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import app.core.ToastUtil3;
import com.duowan.live.emotion.api.SendExpEmEvent;
import com.duowan.live.emotion.impl.model.EaseEmojicon;
import com.dallevex.live.common.api.BaseApi;

import java.lang.ref.WeakReference;

public class SimpleInputView extends RelativeLayout {

    /**
     * Stays null until setSimpleInputCallback is called, and get() returns null once the target is
     * collected; both cases skip notification.
     */
    public WeakReference<OnSimpleInputCallback> mCallback;
    public EaseChatInputMenu inputMenu;

    public SimpleInputView(Context context) {
        super(context);
        initView(context);
    }

    public SimpleInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SimpleInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setSimpleInputCallback(OnSimpleInputCallback callback) {
        mCallback = new WeakReference<>(callback);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-up half of back is consumed, so key-down still reaches super. Unlike an
        // outside tap, back hides the menu without calling onDismiss.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_UP) {
            // 如果返回键，直接返回
            SimpleInputView.this.hideInputMenu();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.view_simple_input, this, true);
        // Tapping the panel's own background counts as a cancel: it hides the menu and notifies
        // onDismiss.
        mView.findViewById(R.id.simple_input_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleInputView.this.hideInputMenu();
                OnSimpleInputCallback callback = mCallback != null ? mCallback.get() : null;
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });

        initInputMenu(mView);
    }

    public final void initInputMenu(View parent) {
        inputMenu = parent.findViewById(R.id.simple_input_menu);
        inputMenu.init();
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String sendPan) {
                SimpleInputView.this.hideInputMenu();
                // Trimming is used only for the emptiness check; onSend receives the untrimmed
                // text. For example, "  hi " is sent with its spaces, while "   " trims to "" and
                // shows the hint toast instead.
                String trimmed = TextUtils.isEmpty(sendPan) ? null : sendPan.trim();
                if (TextUtils.isEmpty(trimmed)) {
                    ToastUtil3.show(R.string.pub_comment_hint);
                    return;
                }
                if (mCallback != null) {
                    OnSimpleInputCallback callback = mCallback.get();
                    if (callback != null) {
                        callback.onSend(sendPan);
                        callback.onDismiss();
                    }
                }
            }

            @Override
            public void onSendRequested(String content) {
                // Routed through onSendMessage so the empty-text check and callback order are
                // shared.
                onSendMessage(content);
                SimpleInputView.this.hideInputMenu();
            }

            @Override
            public void onExpressionClicked(EaseEmojicon easeEmojicon) {
                // Expressions skip the callback entirely: neither onSend nor onDismiss is called.
                ArkUtils.send(new SendExpEmEvent(easeEmojicon.getExpressionId(), BaseApi.getUserId()));
                SimpleInputView.this.hideInputMenu();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // The keyboard request is posted 100 ms later on the main handler; the check skips it if
        // inputMenu is gone by then.
        ArkValue.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (inputMenu != null && inputMenu.getContext() != null) {
                    View v = inputMenu.findViewById(R.id.v_dummy);
                    showSoftInput(inputMenu.getContext(), v);
                }
            }
        }, 100);
    }

    /**
     * Hides the keyboard first, then lets the menu run its own back handling, then removes it from
     * layout; it never notifies the callback.
     */
    public final void hideInputMenu() {
        inputMenu.hideKeyboard();
        inputMenu.onBackPressed();
        inputMenu.setVisibility(GONE);
    }

    public static void showSoftInput(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown only when v is the input method's active view; otherwise nothing
        // happens.
        if (imm.isActive(v)) {
            imm.showSoftInput(v, 0);
        }
    }

    public interface OnSimpleInputCallback {
        void onSend(String message);

        void onDismiss();
    }
}
