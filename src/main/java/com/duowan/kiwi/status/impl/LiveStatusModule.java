/*
 * Keeps one LiveStatusHelperWrapper per presenter uid in a map and forwards each per-presenter
 * call to that uid's wrapper. The map is created in onStart, which also registers uid 0. Calls
 * that take no uid, plus the template-change event, all go to the uid 0 entry. A uid must be
 * registered through registerAlertHelper before its calls have any effect. Until then, and after
 * unRegisterAlertHelper, the lookup yields null and each call either does nothing or returns a
 * fixed default. The module can also add or remove a VideoFrameInfo debug fragment through a
 * caller's FragmentManager.
 */
package com.duowan.kiwi.status.impl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.status.api.AlertHelperStatusListener;
import com.duowan.kiwi.status.api.AlertHelperType;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.AlertSwitcherListener;
import com.duowan.kiwi.status.api.ILiveStatusHelper;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.duowan.kiwi.status.api.LiveScreenScaleType;
import com.duowan.kiwi.status.api.LivingStatus;
import com.duowan.kiwi.status.impl.debug.VideoFrameInfo;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.core.FlagHolder;
import app.core.MapUtils;
import app.core.CollectionUtils;

@Service
public class LiveStatusModule extends AbsXService implements ILiveStatusModule {
    public static final String TAG = "LiveStatusModule";
    /**
     * Keyed by presenter uid. It stays null until onStart runs, and getLiveStatusHelperWrapper
     * checks for that. onStart fills it with a ConcurrentHashMap, so lookups, inserts and removals
     * need no external locking.
     */
    public Map<Long, LiveStatusHelperWrapper> mLiveStatusModuleMap;

    /**
     * The check-then-put keeps the call idempotent: a uid that already has a wrapper keeps it,
     * along with any listeners or alert state it holds. Two threads racing here can still both
     * pass the null check, because the check and the put are separate steps.
     */
    private void createLiveStatusHelperWrapper(long presenterUid) {
        if (getLiveStatusHelperWrapper(presenterUid) == null) {
            LiveStatusHelperWrapper liveStatusHelperWrapper = new LiveStatusHelperWrapper(presenterUid);
            MapUtils.put(mLiveStatusModuleMap, presenterUid, liveStatusHelperWrapper);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The map is built here rather than at the field, so any lookup made before onStart sees
        // null and returns null instead of failing.
        mLiveStatusModuleMap = new ConcurrentHashMap<>();
        // Entry 0 backs every uid-less method, such as getLiveStatus, the screen scale type and
        // onJoinChannelSuccess, and it also backs onTemplateChange.
        createLiveStatusHelperWrapper(0L);
    }


    @SuppressLint("AvoidExMethodDefaultNull")
    private LiveStatusHelperWrapper getLiveStatusHelperWrapper(long presenterUid) {
        if (mLiveStatusModuleMap == null) {
            return null;
        } else {
            // The key is checked first so that an unregistered uid yields null rather than a
            // fallback value from MapUtils.get.
            Set<Long> uidSet = MapUtils.keySet(mLiveStatusModuleMap);
            if (uidSet != null && CollectionUtils.contains(uidSet, presenterUid, false)) {
                return MapUtils.get(mLiveStatusModuleMap, presenterUid, null);
            }
        }
        return null;
    }

    @Override
    public void registerAlertHelper(long presenterUid) {
        // Callers must do this before any other per-uid call, or those calls are silently dropped.
        createLiveStatusHelperWrapper(presenterUid);
    }

    @Override
    public void updateAlertType(long presenterUid, AlertHelperType type, int webId, long id, String message, int order) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.updateAlertTypeInfo(type, webId, id, message, order);
        }
    }

    @Override
    public void selectAlertType(long presenterUid, AlertHelperType type, int webId) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.selectAlertTypeInfo(type, webId);
        }
    }

    @Override
    public void refreshAlert(long presenterUid, AlertId alertId, Object object) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.refreshAlert(alertId, object);
        }
    }

    @Override
    public void hideAlert(long presenterUid) {
        LiveStatusHelperWrapper liveStatusHelperWrapper = getLiveStatusHelperWrapper(presenterUid);
        if (liveStatusHelperWrapper != null) {
            liveStatusHelperWrapper.hideCurrentAlert();
        }
    }

    @Override
    public void onlyHideAlertStatusIfNeed(long presenterUid, boolean isCurrentShowing) {
        LiveStatusHelperWrapper liveStatusHelperWrapper = getLiveStatusHelperWrapper(presenterUid);
        if (liveStatusHelperWrapper != null) {
            liveStatusHelperWrapper.onlyHideAlertIfNeed(isCurrentShowing);
        }
    }

    @Override
    public boolean isAlertVisible(long presenterUid) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            return wrapper.isAlertShowing();
        }
        return false;
    }

    @Override
    public AlertId getCurrentAlertId(long presenterUid) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            return wrapper.getCurrentAlertId();
        }
        // An unregistered uid reports AlertId.InValid rather than null.
        return AlertId.InValid;
    }

    @Override
    public void addOnAlertVisibleListener(long presenterUid, OnAlertVisibleListener listener) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.addAlertVisibleListener(listener);
        }
    }

    @Override
    public void removeOnAlertVisibleListener(long presenterUid, OnAlertVisibleListener listener) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.removeAlertVisibleListener(listener);
        }
    }

    /**
     * After removal, calls for this uid do nothing until it is registered again. Removing uid 0
     * makes getLiveStatus return InValid and getLiveScreenScaleType return Expand.
     */
    @Override
    public void unRegisterAlertHelper(long presenterUid) {
        MapUtils.remove(mLiveStatusModuleMap, presenterUid);
    }

    @Override
    public void resetLiveStatus(long presenterUid, boolean show) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.resetLiveStatus(show);
        }
    }

    @Override
    public LivingStatus getLiveStatus() {
        // Entry 0 is looked up, and 0 is passed again as the player uid.
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(0L);
        if (wrapper != null) {
            return wrapper.getPlayerLivingStatus(0L);
        }
        return LivingStatus.InValid;
    }

    @Override
    public LiveScreenScaleType getLiveScreenScaleType() {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(0L);
        if (wrapper != null) {
            return wrapper.getScreenScaleType();
        }
        // When entry 0 is missing, Expand is returned as the scale type.
        return LiveScreenScaleType.Expand;
    }

    @Override
    public void setLiveScreenScaleType(LiveScreenScaleType liveScreenModeType) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(0L);
        if (wrapper != null) {
            wrapper.setScreenScaleType(liveScreenModeType);
        }
    }

    /**
     * VOD mode is stored as the wrapper's paused flag. isLiveVodMode reads the same flag back, so
     * the two methods stay in step.
     */
    @Override
    public void setLiveVodMode(long presenterUid, boolean vodMode) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.setPaused(vodMode);
        }
    }

    @Override
    public boolean isLiveVodMode(long presenterUid) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            return wrapper.isPaused();
        }
        return false;
    }

    @Override
    public void toggle2G3GPrompt(long presenterUid, boolean showPrompt) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.setShow2G3GPrompt(showPrompt);
        }
    }

    @Override
    public void setBackgroundBitmap(long presenterUid, Bitmap bitmap) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.setBackgroundBitmap(bitmap);
        }
    }

    @Override
    public ILiveStatusHelper getLiveStatusHelper(long presenterUid){
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null){
            // The wrapper builds the helper for this presenter; an unknown uid gets a new
            // LiveStatusHelper.
            return wrapper.createLiveStatusHelper();
        }
        // The fallback helper is not stored in the map, so a later registerAlertHelper for this
        // uid builds a separate wrapper.
        return new LiveStatusHelper();
    }

    @Override
    public void setIsAnchorDiving(long presenterUid, boolean isAnchorDiving) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.setAnchorDiving(isAnchorDiving);
        }
    }

    @Override
    public void setWatchTogetherLive(long presenterUid, View view) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.onWatchTogetherLive(view);
        }
    }

    @Override
    public void setGangUp(long presenterUid, View view) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.onGangUp(view);
        }
    }

    /**
     * Resuming media after gang-up is signalled through the wrapper's video-loading path, not
     * through showVideoLoading, which onVideoLoading below uses.
     */
    @Override
    public void onGangUpResumeMedia(long presenterUid) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.onVideoLoading();
        }
    }

    @Override
    public void setNotLiving(long presenterUid, View view) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.onNoLiving(view);
        }
    }

    @Override
    public void setPayLive(long presenterUid, View view) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.onPayLive(view);
        }
    }

    @Override
    public void onNetworkStatusChanged(long presenterUid, boolean isMobileNetwork, boolean isRestart) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.onNetworkChanged(isMobileNetwork, isRestart);
        }
    }

    /**
     * pauseAlertHelper and destroyAlertHelper later take a key and a type. They only reach the
     * helper made here when called with the same presenter uid.
     */
    @Override
    public void createAlertHelper(
            long presenterUid,
            long alertStatusId,
            AlertHelperType alertHelperType,
            FrameLayout alertViewRoot,
            AlertSwitcherListener switcherListener,
            AlertHelperStatusListener listener) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.createAlertHelper(alertStatusId, alertHelperType, alertViewRoot, switcherListener, listener);
        }
    }

    @Override
    public void pauseAlertHelper(long presenterUid, long key, AlertHelperType alertHelperType) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.pauseAlertHelper(key, alertHelperType);
        }
    }

    /**
     * With isKill, the wrapper decides whether to destroy, via destroyAlertHelperIfNeeded. The
     * overload below destroys without that check.
     */
    @Override
    public void destroyAlertHelper(long presenterUid, long key, AlertHelperType alertHelperType, boolean isKill) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.destroyAlertHelperIfNeeded(key, alertHelperType, isKill);
        }
    }

    @Override
    public void destroyAlertHelper(long presenterUid, long key, AlertHelperType alertHelperType) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.destroyAlertHelper(key, alertHelperType);
        }
    }

    @Override
    public AlertHelperType getAlertHelperType(long presenterUid) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            return wrapper.getAlertHelperType();
        }
        // Unlike the other getters, this one returns null for an unknown uid, so callers must
        // check for null.
        return null;
    }

    /**
     * The isTvMode flag is passed as the wrapper's game-alert play status.
     */
    @Override
    public void onAudioPlayStatusChanged(long presenterUid, boolean isTvMode) {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.updateGameAlertPlayStatus(isTvMode);
        }
    }

    @Override
    public void onTVPlayStatusChanged(long presenterUid, boolean isTvMode){
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(presenterUid);
        if (wrapper != null) {
            wrapper.onTvPlayStatusChanged(isTvMode);
        }
    }

    /**
     * Only entry 0 is told about channel joins; other registered uids are not.
     */
    @Override
    public void onJoinChannelSuccess() {
        LiveStatusHelperWrapper wrapper = getLiveStatusHelperWrapper(0L);
        if (wrapper != null) {
            wrapper.onChannelSuccess();
        }
    }

    /**
     * With isChangeTemplate, the wrapper can tell a template switch apart from a plain channel
     * reset.
     */
    @Override
    public void initChannelStatus(long presenterUid, boolean isChangeTemplate) {
        LiveStatusHelperWrapper liveStatusHelperWrapper = getLiveStatusHelperWrapper(presenterUid);
        if (liveStatusHelperWrapper != null) {
            liveStatusHelperWrapper.onVideoReset(isChangeTemplate);
        }
    }

    @Override
    public void onCopyRightLimit(long presenterUid, View infoParent) {
        LiveStatusHelperWrapper liveStatusHelperWrapper = getLiveStatusHelperWrapper(presenterUid);
        if (liveStatusHelperWrapper != null) {
            liveStatusHelperWrapper.onCopyrightLimit(infoParent);
        }
    }

    @Override
    public void onNullLiveInfo(long presenterUid, View infoParent) {
        LiveStatusHelperWrapper liveStatusHelperWrapper = getLiveStatusHelperWrapper(presenterUid);
        if (liveStatusHelperWrapper != null) {
            liveStatusHelperWrapper.onLiveInfoMissing(infoParent);
        }
    }

    @Override
    public void onLiveBegin(long presenterUid) {
        LiveStatusHelperWrapper liveStatusHelperWrapper = getLiveStatusHelperWrapper(presenterUid);
        if (liveStatusHelperWrapper != null) {
            liveStatusHelperWrapper.onBeginLive();
        }
    }

    @Override
    public void onLiveEnd(long presenterUid, View infoParent) {
        LiveStatusHelperWrapper liveStatusHelperWrapper = getLiveStatusHelperWrapper(presenterUid);
        if (liveStatusHelperWrapper != null) {
            liveStatusHelperWrapper.onLiveStopped(infoParent);
        }
    }

    @Override
    public void onRecordPlayBegin(long presenterUid) {
        LiveStatusHelperWrapper liveStatusHelperWrapper = getLiveStatusHelperWrapper(presenterUid);
        if (liveStatusHelperWrapper != null) {
            liveStatusHelperWrapper.onRecordPlayStart();
        }
    }

    @Override
    public void onPlayBegin(long presenterUid, boolean isLoading) {
        LiveStatusHelperWrapper liveStatusHelperWrapper = getLiveStatusHelperWrapper(presenterUid);
        if (liveStatusHelperWrapper != null) {
            liveStatusHelperWrapper.onVideoPlayStart(isLoading);
        }
    }

    @Override
    public void onPlayLoading(long presenterUid, boolean isLoading) {
        LiveStatusHelperWrapper liveStatusHelperWrapper = getLiveStatusHelperWrapper(presenterUid);
        if (liveStatusHelperWrapper != null) {
            liveStatusHelperWrapper.onVideoPlayResume(isLoading);
        }
    }

    @Override
    public void onPlayEnd(long presenterUid, boolean isPause) {
        LiveStatusHelperWrapper liveStatusHelperWrapper = getLiveStatusHelperWrapper(presenterUid);
        if (liveStatusHelperWrapper != null) {
            liveStatusHelperWrapper.onVideoPlayStop(isPause);
        }
    }

    @Override
    public void onVideoLoading(long presenterUid) {
        LiveStatusHelperWrapper liveStatusHelperWrapper = getLiveStatusHelperWrapper(presenterUid);
        if (liveStatusHelperWrapper != null) {
            liveStatusHelperWrapper.showVideoLoading();
        }
    }

    @Override
    public void onRetryFail(long presenterUid) {
        LiveStatusHelperWrapper liveStatusHelperWrapper = getLiveStatusHelperWrapper(presenterUid);
        if (liveStatusHelperWrapper != null) {
            liveStatusHelperWrapper.onFlvRetryFailed();
        }
    }

    /**
     * This overload adds isForceLoading and goes to the wrapper's pause-with-resume handler. The
     * two-argument form below uses plain onPlayPaused.
     */
    @Override
    public void toogleMediaPause(long presenterUid, boolean isPause, boolean isForceLoading) {
        LiveStatusHelperWrapper liveStatusHelperWrapper = getLiveStatusHelperWrapper(presenterUid);
        if (liveStatusHelperWrapper != null) {
            liveStatusHelperWrapper.onPlayPausedWithResume(isPause,isForceLoading);
        }
    }

    @Override
    public void toogleMediaPause(long presenterUid, boolean isPause) {
        LiveStatusHelperWrapper liveStatusHelperWrapper = getLiveStatusHelperWrapper(presenterUid);
        if (liveStatusHelperWrapper != null) {
            liveStatusHelperWrapper.onPlayPaused(isPause);
        }
    }

    /**
     * Delivered on the main thread by the EventBus. A disabled flag resets entry 0 with show set
     * to false; an enabled flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTemplateChange(FlagHolder holder) {
        if (!holder.enabled) {
            resetLiveStatus(0L, false);
        }
    }

    @Override
    public void showDebugVideoFrameInfo(FragmentManager fragmentManager, int containId) {
        // The tag lookup stops a second VideoFrameInfo from being added on repeat calls. A null
        // manager does nothing.
        if (fragmentManager != null && fragmentManager.findFragmentByTag("VideoFrameInfo") == null) {
            VideoFrameInfo videoFrameInfo = new VideoFrameInfo();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(containId, videoFrameInfo, "VideoFrameInfo");
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state. The fragment may then be missing after a state restore.
            transaction.commitAllowingStateLoss();
            KLog.info(TAG, "showDebugVideoFrameInfo finish");
        }
    }

    @Override
    public void removeDebugVideoFrameInfo(FragmentManager fragmentManager) {
        // Errors during removal, such as a failed cast or commit, are logged and not rethrown, so
        // closing the debug view cannot crash the caller.
        try {
            if (fragmentManager != null && fragmentManager.findFragmentByTag("VideoFrameInfo") != null) {
                VideoFrameInfo videoFrameInfo = (VideoFrameInfo) fragmentManager.findFragmentByTag("VideoFrameInfo");
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(videoFrameInfo);
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            KLog.error(TAG, "removeDebugVideoFrameInfo error ", e);
        }
    }

}
