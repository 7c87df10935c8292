/*
 * Shared base for message-board managers. It holds the container, fragment manager and handler
 * only through weak references, and forwards lifecycle and layout calls to the container while it
 * is still alive. Between onCreate and onDestroy the manager is registered with ArkUtils, which
 * lets muteRoomUserRsp receive responses and open the mute dialog. Share and start-live notices
 * are not added to the container; they are built as MediaModel objects and sent as PubTextEvent
 * through ArkUtils. The mute dialog is created once, reused, and dismissed by a handler post 2000
 * ms after each show.
 */
package com.dallevex.messageboard.api.base;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.dallevex.live.service.IManager;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.api.FirstMessageCallback;
import com.dallevex.messageboard.container.MessageContainer;
import com.dallevex.messageboard.item.FlipperMessage;
import com.dallevex.messageboard.widget.MuteUserRoomDialog;
import com.duowan.ark.util.thread.ThreadUtils;

import java.lang.ref.WeakReference;

import app.core.IntStringPair;
import common.LiveOrientationUtils;
import app.core.MediaModel;
import app.core.PubTextEvent;

public abstract class BaseMsgBoardManager<T extends MessageContainer> extends IManager implements IBaseMsgBoard  {

    /**
     * Weak references, so the manager does not keep the handler, fragment manager or container
     * alive. Callers here read get() and skip the work when it returns null.
     */
    public WeakReference<Handler> mHandler;
    public WeakReference<FragmentManager> mFragmentManager;
    public WeakReference<T> mMessageContainer;

    /**
     * Created on the first showMuteUserDialog call and reused for all later ones.
     */
    public MuteUserRoomDialog mMuteUserDialog;

    public static final int BEGIN_LIVE_NOTICE_MSG_COLOR = Color.argb(255, 253, 225, 98);

    public BaseMsgBoardManager(T messageContainer, FragmentManager fragmentManager, Handler handler) {
        mMessageContainer = new WeakReference(messageContainer);
        mFragmentManager = new WeakReference<FragmentManager>(fragmentManager);
        mHandler = new WeakReference(handler);
    }

    @Override
    public void addHeaderFloatView(View floatView, boolean isPk) {
        // The referent is read once and checked, since get() can return null once it is cleared.
        T container = null != mMessageContainer ? mMessageContainer.get() : null;
        if (null != container) {
            container.addFloatHeaderView(floatView, isPk);
        }
    }

    @Override
    public void addMsgBoardFlipperView(FlipperMessage message){
        T container = null != mMessageContainer ? mMessageContainer.get() : null;
        if (null != container) {
            container.addMessage(message);
        }
    }

    @Override
    public void removeHeaderFloatView() {
        T container = null != mMessageContainer ? mMessageContainer.get() : null;
        if (null != container) {
            container.removeHeaderFloatView();
        }
    }

    /**
     * Receives IntStringPair events once onCreate has registered this object. Any nonzero code
     * shows the mute dialog with the response message; code 0 shows nothing.
     */
    @IASlot(executorID = 1)
    public void muteRoomUserRsp(IntStringPair response) {
        if (response.code != 0) {
            showMuteUserDialog(response.message);
        }
    }

    @Override
    public void showMuteUserDialog(String msg) {
        if (mMuteUserDialog == null) {
            mMuteUserDialog = new MuteUserRoomDialog();
        }
        // Both are needed: the fragment manager to show the dialog and the handler to schedule its
        // dismissal. If either has been cleared, nothing is shown.
        if (mFragmentManager.get() != null && mHandler.get() != null) {
            mMuteUserDialog.show(mFragmentManager.get(), MuteUserRoomDialog.TAG, msg);
            mHandler.get().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Dismissal allows state loss because the delayed runnable may run after the
                    // host has saved its state.
                    if (mMuteUserDialog != null) {
                        mMuteUserDialog.dismissAllowingStateLoss();
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void showShareMsg(boolean isPk) {
        MediaModel m = new MediaModel();
        // PK shares use opaque 0xffffa900 text and others use opaque white. The sender id is set
        // to -2 here, against -1 for the start notice.
        m.textColor = isPk ? 0xffffa900 : 0xffffffff;
        m.senderId = -2;
        m.content = ArkValue.gContext.getString(R.string.message_content_share);
        // The line is published as a PubTextEvent through ArkUtils instead of being added to the
        // container.
        ArkUtils.send(new PubTextEvent(m));
    }

    /**
     * 开播系统公告
     */
    @Override
    public void showStartSystemMsg() {
        MediaModel m = new MediaModel();
        m.senderId = -1;
        // The text resource is chosen by the orientation reported by LiveOrientationUtils at call
        // time.
        if (LiveOrientationUtils.isLandscape()) {
            m.content = ArkValue.gContext.getString(R.string.message_content_begin_live_land);
        } else {
            m.content = ArkValue.gContext.getString(R.string.message_content_begin_live_portrait);
        }
        ArkUtils.send(new PubTextEvent(m));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets ArkUtils deliver to @IASlot methods such as muteRoomUserRsp; onDestroy
        // reverses it.
        ArkUtils.register(this);
    }

    /**
     * Returns this for chaining. If the container is gone, the callback is dropped without notice.
     */
    public BaseMsgBoardManager setFirstMsgCallback(FirstMessageCallback firstMsgCallback) {
        T container = null != mMessageContainer ? mMessageContainer.get() : null;
        if (null != container) {
            container.setFirstMsgCallback(firstMsgCallback);
        }
        return this;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMessageContainer.get() != null) {
            mMessageContainer.get().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMessageContainer.get() != null) {
            mMessageContainer.get().onResume();
        }
    }

    @Override
    public void reMeasureTopBarLayout() {
        // This checks only the reference field. The container itself is read inside the runnable
        // posted through ThreadUtils, so a container cleared in between is skipped.
        if( mMessageContainer != null) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    T container = mMessageContainer.get();
                    if (container != null) {
                        container.onTopBarLayoutMeasure();
                    }
                }
            }, 50);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from ArkUtils before the base teardown runs.
        ArkUtils.unregister(this);
        super.onDestroy();
    }
}
