/*
 * Bridges a live room's UI to the setting-board service. Each show method looks up
 * ISettingBoardService through ServiceCenter and hands it the weakly held FragmentManager and the
 * stored SettingBoardListener, usually clearing the entry red dot first. onCreate registers with
 * ArkUtils and reports mirror state; onDestroy unregisters, dismisses the begin-live notice and
 * reports again, so the two must pair. When a live red-dot view is supplied at construction, the
 * manager requests the function entries. The reply is filtered on a worker thread and posted back
 * to the view as red-dot payload.
 */
package com.duowan.live.settingboard;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.PresenterFunctionEntry;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.live.living.component.FunctionEntity;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.duowan.live.settingboard.api.ISettingBoard;
import com.duowan.live.settingboard.api.ISettingBoardService;
import com.dallevex.ciku.reddot.RedDotManager;
import com.dallevex.ciku.reddot.RedDotView;
import com.dallevex.live.interact.InteractNetHelper;
import com.dallevex.live.service.IManager;
import com.dallevex.mtp.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.core.AdConfigManager;
import app.core.ChannelTypeUtils;
import app.core.CrashSafeListUtil;
import app.core.ExtLifeEvent;
import app.core.IconTextEntry;
import app.core.IndexedSource;
import app.core.LiveConfigManager;
import app.core.SafeSetOps;
import app.core.ServiceCenter;
import app.core.ShowLandSettingEvent;
import app.core.StatReporter2;

/**
 * show登录的设置板
 */
public class SettingBoardManager extends IManager implements ISettingBoard, InteractNetHelper.IFunctionEntryCallback {

    /**
     * Held weakly so the manager does not keep the host's FragmentManager alive; most show methods
     * return early once it is cleared.
     */
    public WeakReference<FragmentManager> fragmentManagerRef;
    /**
     * Weak reference to the host callback for voice-chat settings and mute tips; calls are skipped
     * once it is collected.
     */
    public WeakReference<ISettingBoard.Callback> callbackRef;
    /**
     * Set through setSettingBoardListener and forwarded to the service when boards open; it is
     * null until set.
     */
    public SettingBoardListener settingBoardListener;

    /**
     * Created anew on each loadFunctionEntries call.
     */
    public InteractNetHelper netHelper;
    /**
     * View that receives the filtered child red-dot ids; onFunctionEntryData does nothing while it
     * is null.
     */
    public RedDotView redDotView;

    /**
     * Lets the caller hand over a red-dot view by weak reference; a fresh holder points at null,
     * so it triggers no entry load.
     */
    public static class RedDotHolder {
        public WeakReference<RedDotView> redDotViewRef;

        public RedDotHolder() {
            redDotViewRef = new WeakReference<>(null);
        }
    }

    public RedDotHolder redDotHolder;

    /**
     * Function entries are requested only when a holder is given and its view is still alive at
     * construction time.
     */
    public SettingBoardManager(FragmentManager fragmentManager, ISettingBoard.Callback callback, @Nullable RedDotHolder holder) {
        fragmentManagerRef = new WeakReference<>(fragmentManager);
        callbackRef = new WeakReference<>(callback);

        redDotHolder = holder;
        if (redDotHolder != null) {
            RedDotView dotView = redDotHolder.redDotViewRef.get();
            if (null != dotView) {
                loadFunctionEntries(dotView);
            }
        }
    }

    /**
     * Registering with ArkUtils enables the IASlot handlers below; the mirror start report is sent
     * only with the front camera.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);

        if (LiveConfigManager.getInstance().isFrontCamera()) {
            reportMirrorStatus(true);
        }

        ISettingBoardService settingBoardService = ServiceCenter.getInstance().getService(ISettingBoardService.class);
        if (settingBoardService != null) {
            settingBoardService.resetConfigIfNeed();
        }
    }

    /**
     * Undoes onCreate: it unregisters, dismisses the begin-live notice and sends the mirror end
     * report, again only with the front camera.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);

        dismissBeginLiveNotice();

        if (LiveConfigManager.getInstance().isFrontCamera()) {
            reportMirrorStatus(false);
        }

    }

    /**
     * Clears the entry red dot by simulating a click, before most boards open; it does nothing
     * without a holder or a live view.
     */
    public final void consumeRedDot() {
        RedDotHolder holder = redDotHolder;
        if (holder != null) {
            RedDotView dotView = holder.redDotViewRef.get();
            if (null != dotView) {
                dotView.consumeByClick();
            }
        }
    }
    /**
     * Needs a live FragmentManager, since the service is given it to remove the notice fragment.
     */
    public final void dismissBeginLiveNotice() {
        if (fragmentManagerRef.get() == null) {
            return;
        }
        ISettingBoardService settingBoardService = ServiceCenter.getInstance().getService(ISettingBoardService.class);
        if (settingBoardService != null) {
            settingBoardService.dismissBeginLiveNoticeFragment(fragmentManagerRef.get());
        }
    }

    @Override
    public void setSettingBoardListener(SettingBoardListener settingBoardListener) {
        this.settingBoardListener = settingBoardListener;
    }

    @Override
    public void showSettingBoardFragment(boolean isShowResolution, int startPage, IconTextEntry iconTextEntry) {
        if (fragmentManagerRef.get() == null) {
            return;
        }

        consumeRedDot();

        ISettingBoardService settingBoardService = ServiceCenter.getInstance().getService(ISettingBoardService.class);
        if (settingBoardService != null) {
            settingBoardService.showSettingBoardFragment(fragmentManagerRef.get(), isShowResolution, startPage, iconTextEntry, settingBoardListener);
        }
    }

    @Override
    public void showPcPlaySettingBoardFragment(int position, IconTextEntry defaultList) {
        if (fragmentManagerRef.get() == null) {
            return;
        }

        consumeRedDot();

        ISettingBoardService settingBoardService = ServiceCenter.getInstance().getService(ISettingBoardService.class);
        if (settingBoardService != null) {
            settingBoardService.showPcPlaySettingBoardFragment(fragmentManagerRef.get(), position,defaultList ,settingBoardListener);
        }
    }

    /**
     * Hands the service the given game listener rather than settingBoardListener.
     */
    @Override
    public void showGameSettingBoardFragment(GameSettingBoardListener listener) {
        consumeRedDot();
        ISettingBoardService settingBoardService = ServiceCenter.getInstance().getService(ISettingBoardService.class);
        if (settingBoardService != null) {
            settingBoardService.showSettingBoardFragment(fragmentManagerRef.get(), listener);
        }
    }

    /**
     * Opens the star-show board with index -1 and no entry.
     */
    @Override
    public void onBtnToolMoreClick() {
        if (fragmentManagerRef.get() == null) {
            return;
        }
        showStarShowSettingBoardFragment(-1, null);
    }

    @Override
    public void onBtnToolPublicScreenClick() {
        showStarShowScreenFragment();
    }

    @Override
    public void showStarShowScreenFragment() {
        if (fragmentManagerRef.get() == null) {
            return;
        }
        ISettingBoardService settingBoardService = ServiceCenter.getInstance().getService(ISettingBoardService.class);
        if (settingBoardService != null) {
            settingBoardService.showStarShowScreenFragment(fragmentManagerRef.get(), settingBoardListener);
        }
    }

    /**
     * Returns its argument unchanged and keeps no state.
     */
    @Override
    public boolean updateMoreRedPoint(boolean hasRedPoint) {
        return hasRedPoint;
    }

    /**
     * Always false here.
     */
    @Override
    public boolean updateVoiceChatMoreRedPoint() {
        return false;
    }

    @Override
    public void showStarShowSettingBoardFragment(int index, IconTextEntry iconTextEntry) {
        if (fragmentManagerRef.get() == null) {
            return;
        }

        consumeRedDot();

        ISettingBoardService settingBoardService = ServiceCenter.getInstance().getService(ISettingBoardService.class);
        if (settingBoardService != null) {
            settingBoardService.showStarShowSettingBoardFragment(fragmentManagerRef.get(), index, iconTextEntry, settingBoardListener);
        }
    }

    /**
     * Returns early while the session time is 0. Otherwise the callback shows the settings; a
     * cleared FragmentManager is only logged, since the callback call does not take it.
     */
    @Override
    public void showVoiceChatMoreSettingFragment() {
        if (LiveConfigManager.getInstance().getSessionTime() == 0L) {
            L.info(TAG,"showMoreSettingFragment VoiceChatLiveConfig is null or getSessionId == 0");
            return;
        }

        if (fragmentManagerRef.get() == null) {
            L.info(TAG, "showVoiceChatMoreSettingFragment fragmentManager is null");
        }

        ISettingBoard.Callback callback = callbackRef.get();
        if (callback != null) {
            callback.showVoiceChatMoreSetting();
        }
    }

    @Override
    public void showMuteModeTips(boolean open) {
        ISettingBoard.Callback callback = callbackRef.get();
        if (callback != null) {
            callback.showMuteModeTips(open);
        }
    }

    /**
     * Reacts only to zs_anchor_popup lifecycle events in state 2. It opens the board only when the
     * event's extension uuid equals the configured ad extension uuid, which must be non-empty.
     */
    @IASlot(executorID = 1)
    public void onHyExtLifeEvent(ExtLifeEvent event) {
        if (!TextUtils.equals(event.query, "zs_anchor_popup")) {
            return;
        }
        ExtMain extMain;
        extMain = event.extMain;
        if (event.state == 2) {
            L.info(TAG, "onHyExtLifeEvent: " + extMain + " " + extMain.extUuid);
            String adExtUuid = AdConfigManager.getInstance().getAdExtUuid();
            if (!TextUtils.isEmpty(adExtUuid) && StringUtils.equal(adExtUuid, extMain.extUuid)) {
                showSettingBoardFragment(true, -1, null);
            }
        }
    }

    /**
     * Opens the board with resolution shown, at the event's start page and entry.
     */
    @IASlot(executorID = 1)
    public void onShowLandSettingEvent(ShowLandSettingEvent event) {
        showSettingBoardFragment(true, event.startPage, event.iconTextEntry);
    }

    private static final String TAG = "SettingBoardManager";

    /**
     * Works like showStarShowSettingBoardFragment, but is driven by an event and does not clear
     * the red dot.
     */
    @IASlot(executorID = 1)
    public void onShowStarShowSettingEvent(IndexedSource indexedSource) {
        if (fragmentManagerRef.get() == null) {
            return;
        }

        ISettingBoardService settingBoardService = ServiceCenter.getInstance().getService(ISettingBoardService.class);
        if (settingBoardService != null) {
            settingBoardService.showStarShowSettingBoardFragment(fragmentManagerRef.get(), indexedSource.index, indexedSource.source, settingBoardListener);
        }
    }

    @Override
    public void updateResolution() {
        ISettingBoardService settingBoardService = ServiceCenter.getInstance().getService(ISettingBoardService.class);
        if (settingBoardService != null) {
            settingBoardService.updateResolution(fragmentManagerRef.get());
        }
    }

    /**
     * Always false here.
     */
    @Override
    public boolean isGameMoreRedPoint() {
        return false;
    }

    /**
     * Builds a JSON extension with orientation H or V, the live id and the mirror action, then
     * reports it as a start or end event; a failure is only logged.
     */
    public final void reportMirrorStatus(boolean onStart) {
        try {
            JSONObject extJson = new JSONObject();
            extJson.put("rotate", LiveConfigManager.getInstance().isLandscape() ? "H" : "V");
            extJson.put("gid", LiveConfigManager.getInstance().getLiveId());
            // The action is on when isMirror2 returns false and off when it returns true.
            extJson.put("action", !LiveConfigManager.getInstance().isMirror2() ? "on" : "off");
            if (onStart) {
                StatReporter2.event("Sys/Status/Mirror/Livestart", "系统/状态/镜像开关/开播时", "", extJson.toString());
            } else {
                StatReporter2.event("Sys/Status/Mirror/Liveend", "系统/状态/镜像开关/关播时", "", extJson.toString());
            }
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Stores the view and asks the net helper for the more_setting_board entry list; the reply
     * arrives in onFunctionEntryData because this is passed as the callback.
     */
    public void loadFunctionEntries(RedDotView view) {
        List<FunctionEntity> functionEntities = new ArrayList<>();
        netHelper = new InteractNetHelper(null);
        // liveType stays 1 when the segment index is the default value and becomes 2 otherwise;
        // orientation does not change the result.
        int liveType = 1;
        if (!ChannelTypeUtils.isDefaultInt(LiveConfigManager.getInstance().getSegmentIndex())) {
            if (LiveConfigManager.getInstance().isLandscape()) {
                liveType = 2;
            } else {
                liveType = 2;
            }
        }
        this.redDotView = view;
        netHelper.getFunctionEntryList("more_setting_board", (int) LiveConfigManager.getInstance().getLiveId(), liveType, this, this);
    }

    /**
     * Runs only with a red-dot view and a non-empty list. On a worker thread it takes the child
     * ids of red dot 5, drops any that an entry's iRedId already names, and posts the rest to the
     * view. Example: children [11, 12, 13] and entry red ids {12, 0} give set {12} and payload
     * [11, 13]; zero ids are ignored.
     */
    @Override
    public void onFunctionEntryData(@Nullable ArrayList<FunctionEntity> functionEntities) {
        // 获取所有二级id
        if (this.redDotView != null) {
            if (functionEntities != null && functionEntities.size() != 0) {
                ThreadPoolUtil.executorAsync(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // When there are no child ids, nothing is posted and the view keeps
                            // its earlier payload.
                            List<Integer> childIds = RedDotManager.getInstance().getChildIds(5, null);
                            if (childIds != null && childIds.size() > 0) {
                                L.info("SettingBoardManager", "childIds: " + childIds.toString());
                                HashSet<Integer> set = new HashSet<>();
                                List<Integer> list = new ArrayList<>();// 过滤后的childIds

                                // 过滤掉功能表已请求到二级id
                                for (FunctionEntity entry : functionEntities) {
                                    List<PresenterFunctionEntry> vEntry = entry.getVEntry();
                                    for (PresenterFunctionEntry entry1 : vEntry) {
                                        if (entry1.iRedId != 0) {
                                            SafeSetOps.add(set, entry1.iRedId);
                                        }
                                    }
                                }

                                for (Integer childId : childIds) {
                                    boolean contains = SafeSetOps.contains(set, childId, false);
                                    if (!contains) {
                                        CrashSafeListUtil.add(list, childId);
                                    }
                                }
                                L.info("SettingBoardManager", "filterChildId: " + list.toString());
                                //将过滤后的二级id设置为一级id的payload
                                if (SettingBoardManager.this.redDotView != null) {
                                    // setRedDotId touches the view, so it is posted to the view's
                                    // thread instead of running on the worker.
                                    SettingBoardManager.this.redDotView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            SettingBoardManager.this.redDotView.setRedDotId(5, list);
                                        }
                                    });
                                }
                            }

                        } catch (Exception e) {
                            // Failures go to ArkUtils.crashIfDebug instead of propagating out of
                            // the worker.
                            ArkUtils.crashIfDebug(e, "getChildIds");
                        }
                    }
                });
            }
        }
    }
}
