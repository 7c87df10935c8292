/*
 * Tracks mini-app popup buttons shown in a side passage container, keyed by each popup fragment's
 * toString(), and adds, hides, restores or drops their views. The shared map is the record of
 * which buttons exist. Create adds an entry and a view, pause and resume only detach and reattach
 * views while keeping entries, and resetToNormal or removeExtRightButton delete entries. Creation
 * and resume post their work to the main thread, while the other methods act on the caller's
 * thread. A LandscapeSecondColumnFilledEvent goes out when the map goes from empty to one entry,
 * and when resetToNormal removes the last entry.
 */
package com.dallevex.kiwi.hyext.delegate.api;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.passage.api.view.AbsPassageItemView;
import com.duowan.kiwi.passage.api.view.IPassageContainer;
import com.duowan.kiwi.passage.api.view.PassageItem;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.concurrent.ConcurrentHashMap;

import app.core.MapUtils;

/**
 * 右侧按钮模式管理类
 */
public class HYExtRightButtonModeManager {

    // 按钮模式宽度
    public static final int RIGHT_BUTTON_MODE_WIDTH = 52;

    // 按钮模式高度
    public static final int RIGHT_BUTTON_MODE_HEIGHT = 60;

    // 按钮实例池
    public ConcurrentHashMap<String, MiniAppPassageItemView> mMiniAppPassageItemMap = new ConcurrentHashMap<>();

    // 单例
    public static volatile HYExtRightButtonModeManager sInstance;

    public HYExtRightButtonModeManager() {
        ArkUtils.register(this);
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads that both saw null from
     * each creating one.
     */
    public static HYExtRightButtonModeManager instance() {
        if (sInstance == null) {
            synchronized (HYExtRightButtonModeManager.class) {
                if (sInstance == null) {
                    sInstance = new HYExtRightButtonModeManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 创建按钮实例
     */
    public void createMiniAppPassageItemView(IPassageContainer passageContainer, MiniAppPopupFragment popupFragment) {
        // A null container or fragment ends the call with nothing posted.
        if (passageContainer == null || popupFragment == null) return;
        // The duplicate check, the event and the map insert all run inside this main-thread task,
        // so they see the map as it stands when the task runs, not when the method was called.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // 如果当前已添加该按钮则不再添加
                if (MapUtils.containsKey(mMiniAppPassageItemMap, popupFragment.toString(), false)) {
                    return;
                }
                // 如果当前没有第二列按钮，说明是第一个添加的按钮，需要发送通知
                if (MapUtils.size(mMiniAppPassageItemMap) == 0) {
                    ArkUtils.send(new KiwiExtEvent.LandscapeSecondColumnFilledEvent(true));
                }
                MiniAppPassageItemView miniAppPassageItemView = new MiniAppPassageItemView(passageContainer, popupFragment);
                miniAppPassageItemView.setVisibility(View.VISIBLE);
                // Same view wrapping and arguments that resumeRightButtonMode uses when it re-adds
                // a detached view.
                PassageItem passageItem = new PassageItem(miniAppPassageItemView, 3, 5);
                // The entry is stored before the view is added, under the fragment's toString(),
                // the same key resetToNormal and removeExtRightButton look up.
                MapUtils.put(mMiniAppPassageItemMap, popupFragment.toString(), miniAppPassageItemView);
                passageContainer.addItemView(passageItem);
            }
        });
    }

    /**
     * Returns the live map itself, so changes made by a caller alter this manager's state.
     */
    public ConcurrentHashMap<String, MiniAppPassageItemView> getMiniAppPassageItemMap() {
        return mMiniAppPassageItemMap;
    }

    // 暂停所有子玩法
    public void pauseRightButtonMode(IPassageContainer passageContainer) {
        // Views are detached but their map entries stay, so resumeRightButtonMode can re-add them
        // later; no column event is sent.
        if (passageContainer == null || MapUtils.size(mMiniAppPassageItemMap) == 0) {
            return;
        }
        for (MiniAppPassageItemView passageItemView : MapUtils.values(mMiniAppPassageItemMap)) {
            if (passageItemView != null) {
                passageContainer.removeItemView(passageItemView, true);
            }
        }
    }

    // 删除某个子玩法
    public synchronized void removeExtRightButton(MiniAppPassageItemView miniAppPassageItemView) {
        // Detaches the view from the container recorded on the view and drops the entry keyed by
        // the view's own fragment. Unlike resetToNormal, it sends no column event and does not
        // call the view's resetToNormal.
        if (miniAppPassageItemView == null) {
            return;
        }
        IPassageContainer passageContainer = miniAppPassageItemView.getMPassageContainer();
        if (passageContainer != null) {
            passageContainer.removeItemView(miniAppPassageItemView, true);
        }
        Fragment fragment = miniAppPassageItemView.getMPopupFragment();
        if (fragment != null) {
            MapUtils.remove(mMiniAppPassageItemMap, fragment.toString());
        }
    }

    /**
     * 右侧按钮恢复为正常模式
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void resetToNormal(IPassageContainer passageContainer, MiniAppPopupFragment miniAppPopupFragment) {
        if (passageContainer == null || miniAppPopupFragment == null) {
            return;
        }

        // Null is the fallback when no entry exists, so an unknown fragment leaves everything
        // unchanged.
        MiniAppPassageItemView miniAppPassageItemView = MapUtils.get(mMiniAppPassageItemMap, miniAppPopupFragment.toString(), null);

        if (miniAppPassageItemView != null) {
            // 如果只有一个按钮模式，说明要撤销掉右侧第二列样式，需要发送通知
            if (MapUtils.size(mMiniAppPassageItemMap) == 1) {
                ArkUtils.send(new KiwiExtEvent.LandscapeSecondColumnFilledEvent(false));
            }
            MapUtils.remove(mMiniAppPassageItemMap, miniAppPopupFragment.toString());
            // Detaches from the container passed in, not the one stored on the view, then restores
            // the view through its own resetToNormal on the caller's thread.
            passageContainer.removeItemView(miniAppPassageItemView, true);
            miniAppPassageItemView.resetToNormal();
        }
    }

    // 恢复所有子玩法
    public void resumeRightButtonMode(final IPassageContainer passageContainer) {
        if (passageContainer == null) {
            return;
        }
        if (MapUtils.size(mMiniAppPassageItemMap) == 0) {
            return;
        }

        // Each view gets its own main-thread task. setContentVisible runs every time, but the view
        // is re-added only when getParent() is null, so resuming views that are still attached
        // does not add them twice.
        for (MiniAppPassageItemView itemView : MapUtils.values(mMiniAppPassageItemMap)) {
            if (itemView != null) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        itemView.setContentVisible();
                        if (itemView.getParent() == null) {
                            PassageItem passageItem = new PassageItem(itemView, 3, 5);
                            passageContainer.addItemView(passageItem);
                        }
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel leaveChannel) {
        
    }
}
