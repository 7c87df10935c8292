/*
 * Hosts the IM message list fragment under the tag "IM_UI", detects the soft keyboard from root
 * layout size changes, and shows tap-to-act bubble popups. Keyboard show and hide are posted on
 * the ArkUtils bus as KeyboardEvent. Hiding the keyboard also dismisses the current bubble. The
 * layout listener is attached at most once, from onCreate or onNewIntent, and removed in
 * onDestroy. Back presses and finish consult the fragment first, to let it consume the back press
 * or save a draft.
 */
package com.duowan.kiwi.im.messagelist;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.cpiz.android.bubbleview.BubbleTextView;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.im.api.IImExternalModule;
import com.duowan.kiwi.im.impl.R;
import com.duowan.kiwi.im.ui.base.IMSingleFragmentActivity;
import com.duowan.base.report.generalinterface.IReportModule;

import app.core.BubbleMessageHandler;
import com.duowan.ark.ArkUtils;
import com.draviria.krouter.annotation.RouterPath;
import app.core.ServiceCenter2;

@RouterPath(path = "im/im_message_list_activity")
public class IMMessageListActivity extends IMSingleFragmentActivity {

    private static final String TAG = "IMMessageListActivity";
    private ViewGroup rootLayout;
    /**
     * Holds only the most recently created bubble, which is replaced on each showBubbleView call.
     */
    private BubblePopupWindow mBubbleWindow;
    /**
     * Guards the listener so it is added once, and removed in onDestroy only if it was added.
     */
    private boolean keyboardListenersAttached = false;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // 键盘的高度 = 可判断窗口高度 - 输入框的高度 - 可判断窗口高度的顶部 Y 坐标（值大概等于状态栏的高度）。获取  android.R.id.content
            int screenHeight = rootLayout.getRootView().getHeight();
            // This is the root view height minus the layout height. With a 2000 root, a 1200
            // layout and a content top of 60, the keyboard counts as shown with height 740. With a
            // 1940 layout, the difference of 60 is not above 60, so it counts as hidden.
            int keyboardHeight = screenHeight - rootLayout.getHeight();
            int yTop = getWindow().findViewById(android.R.id.content).getTop();

            if (keyboardHeight <= yTop) {
                notifyKeyboardHidden();
            } else {
                notifyKeyboardShown(keyboardHeight - yTop);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // R.id.root_layout must already be in the content view once super.onCreate returns.
        // Otherwise rootLayout is null and adding the listener throws.
        attachKeyboardListeners();

        Intent intent = getIntent();
        if (intent != null) {
            // The notification flag only triggers a report event and does not change what the
            // screen shows.
            boolean fromNotification = intent.getBooleanExtra("from_notification",
                    false); //只做新增统计入口
            if (fromNotification) {
                ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenterBar");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This call does nothing once the listener is attached, because of the flag.
        attachKeyboardListeners();
    }

    /**
     * Carries only visibility, so subscribers get no keyboard height.
     */
    public static class KeyboardEvent {
        public final boolean visible;

        KeyboardEvent(boolean temp) {
            this.visible = temp;
        }
    }

    // 通知键盘高度变化
    protected void notifyKeyboardShown(final int softKeyboardHeight) {
        ArkUtils.send(new KeyboardEvent(true));
    }

    // 通知键盘隐藏
    protected void notifyKeyboardHidden() {
        ArkUtils.send(new KeyboardEvent(false));
        // The null check covers the case where no bubble has been shown yet.
        if (mBubbleWindow != null) {
            mBubbleWindow.dismiss();
        }
    }

    // 关联键盘监听
    protected void attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return;
        }

        rootLayout = (ViewGroup) findViewById(R.id.root_layout);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        keyboardListenersAttached = true;
    }

    @Override
    public Fragment initFragment(Intent intent) {
        Fragment fragment = null;

        try {
            fragment = Fragment.instantiate(this, IMMessageListFragment.class.getName(), intent.getExtras());
        } catch (Exception e) {
            KLog.error(TAG, e);
        }

        return fragment;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment frag = fragmentManager.findFragmentByTag("IM_UI");
        if (frag != null) {
            // This cast assumes the "IM_UI" fragment is an IMMessageListFragment. A true result
            // means the fragment consumed the press and the activity is not closed.
            if (((IMMessageListFragment) frag).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    public final void showBubble(final Activity context, final View parentView, View bubbleShowPoint,
            final String message) {
        // The dp20 threshold is in pixels. The arrow points down if the parent top is more than
        // the threshold below the origin, or if it lies within ±threshold and the anchor sits more
        // than the threshold lower. With a threshold of 40, a parent top of -100 gives an up
        // arrow.
        float standardThreshold = BaseApp.gContext.getResources().getDimension(R.dimen.dp20);
        if (parentView.getTop() > standardThreshold) {
            showBubbleView(context, bubbleShowPoint, message, true);
        } else if (parentView.getTop() >= -standardThreshold && bubbleShowPoint.getTop() > standardThreshold) {
            showBubbleView(context, bubbleShowPoint, message, true);
        } else {
            showBubbleView(context, bubbleShowPoint, message, false);
        }
    }

    private final void showBubbleView(final Activity context, final View bubbleShowPoint, final String message,
            boolean isBubbleArrowDown) {
        View bubbleContentView = LayoutInflater.from(context).inflate(R.layout.simple_text_bubble, null);
        BubbleTextView bubbleManager = (BubbleTextView) bubbleContentView.findViewById(R.id.popup_bubble);
        // Each call builds a new window and overwrites mBubbleWindow, so later dismiss calls reach
        // only this latest bubble.
        mBubbleWindow = new BubblePopupWindow(context, bubbleContentView, bubbleManager);
        mBubbleWindow.setCancelOnTouch(true);
        mBubbleWindow.setCancelOnTouchOutside(true);

        if (isBubbleArrowDown) {
            mBubbleWindow.showArrowTo(bubbleShowPoint, BubbleStyle.ArrowDirection.Down);
        } else {
            mBubbleWindow.showArrowTo(bubbleShowPoint, BubbleStyle.ArrowDirection.Up);
        }

        bubbleManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "bubbleView onclick,msg:" + message);
                // A tap hands the bubble's message to BubbleMessageHandler and then closes the
                // popup.
                BubbleMessageHandler.handleMessage(message);
                mBubbleWindow.dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The status bar is configured on every start, not only on creation.
        ServiceCenter2.getService(IImExternalModule.class).configStatusBar(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removal needs the same listener instance that was added, and runs only when rootLayout
        // was set.
        if (keyboardListenersAttached) {
            rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
        }
    }

    @Override
    public String getFragmentTag() {
        return "IM_UI";
    }

    @Override
    public boolean useImmersionMode() {
        return true;
    }

    @Override
    public void finish() {
        Fragment frag = getSupportFragmentManager().findFragmentByTag("IM_UI");
        // The draft is saved before super.finish, while the fragment is still attached. The
        // instanceof check skips any other fragment type.
        if (frag != null && frag instanceof IMMessageListFragment) {
            IMMessageListFragment fragment = (IMMessageListFragment) frag;
            fragment.saveDraft();
        }

        super.finish();
    }
}
