/*
 * Connects a game layer to the live room. It keeps a weak link to the room's API option, resolves
 * the link, multi-PK and PK APIs from it on demand, and holds listener registries for remote game
 * commands, stream layout changes, native events keyed by tag, and RN events. Incoming calls such
 * as onGameAction, onStreamLayoutInfoChange and sendRNEvent fan out to the matching registry. Only
 * the remote command list is guarded by syncLock. After destroy, option-based queries return false
 * or empty lists, and remote command registration is ignored.
 */
package app.core;

import android.graphics.Point;
import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.duowan.live.virtual.api.IVirtualService;
import com.dallevex.live.interact.game.api.IGameInteractMsgApi;
import com.dallevex.live.interact.game.api.IGameRemoteCMDCallback;
import com.dallevex.live.interact.game.api.IRequestCallback;
import com.dallevex.live.interact.game.api.bean.InteractGameMember;
import com.dallevex.live.link.api.ILink;
import com.dallevex.live.link.pk.api.IPK;
import com.dallevex.live.multipk.api.IMultiPK;
import com.dallevex.live.rngame.api.IGameLiveApi;
import com.dallevex.live.rngame.api.IGameLiveCallback;
import com.dallevex.live.rngame.api.IReactGameService;
import com.dallevex.live.room.api.ILiveApiOption;
import com.dallevex.live.room.api.LiveApiOptionHelper;
import com.dallevex.mint.aidetect.api.AiDetectConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

public class RnGameApiImpl implements IGameLiveApi {

    /**
     * Held weakly so this object does not keep the room option alive; every use checks both the
     * reference and get() for null, since destroy nulls the reference itself.
     */
    public WeakReference<ILiveApiOption> optionRef;

    /**
     * Set through setCb and cleared by destroy; while it is null, getAiDetectConfig returns null
     * and hasOtherRunningGame returns false.
     */
    public IGameLiveCallback gameLiveCallback;

    //游戏远程命令回调，用来给游戏发用户动作数据，和游戏信令消息 。
    public List<IGameRemoteCMDCallback> remoteCmdCallbacks = new ArrayList<>();

    //直播间布局回调
    public List<StreamLayoutInfoChange> streamLayoutCallbacks = new CopyOnWriteArrayList<>();

    /**
     * A Map holds one callback per tag, so sendEvent2RN reaches at most one listener for a given
     * tag.
     */
    public Map<String, NativeSendEvent> nativeSendEventMap = new HashMap<>();

    /**
     * Unlike the stream layout list, this is a plain ArrayList, and sendRNEvent iterates it
     * directly.
     */
    public List<RNSendEvent> rnSendEventList = new ArrayList<>();

    /**
     * Refilled by onStreamLayoutInfoChange; getLinkMicRectList returns this same instance, not a
     * copy.
     */
    public ArrayList<Map<String, Object>> linkMicRectList = new ArrayList<>();
    public Point outputSize = new Point();

    public RnGameApiImpl(ILiveApiOption liveApiOption) {
        optionRef = new WeakReference<>(liveApiOption);
    }

    /**
     * Prefers the link API: multi-PK is consulted only when link is unavailable, and null is
     * returned when neither is available.
     */
    public final IGameInteractMsgApi getInteractMsgApi(ILiveApiOption option) {

        if (isLinkApiAvailable(option)) {
            return option.getApi(ILink.class);
        } else if (isMultiPkApiAvailable(option)) {
            return option.getApi(IMultiPK.class);
        }

        return null;
    }

    @Override
    public void addNativeSendEventCallback(String tag, NativeSendEvent callback) {
        if (callback != null) {
            MapUtils2.put(nativeSendEventMap, tag, callback);
        }
    }

    @Override
    public void addRNEventCallback(RNSendEvent callback) {
        if (callback != null) {
            L.info("RNGameApiImpl", "addRNEventCallback: " + callback);
            CrashSafeListUtil.add(rnSendEventList, callback);
        }
    }

    /**
     * Once destroy has set the list to null, registration is silently ignored.
     */
    @Override
    public void addRemoteCMDCallback(IGameRemoteCMDCallback callback) {
        synchronized (syncLock) {
            if (remoteCmdCallbacks != null) {
                CrashSafeListUtil.add(remoteCmdCallbacks, callback);
            }
        }
    }

    @Override
    public void addStreamLayoutInfoChangeCallback(StreamLayoutInfoChange callback) {
        if (callback != null) {
            CrashSafeListUtil.add(streamLayoutCallbacks, callback);
        }
    }

    public final boolean isLinkApiAvailable(ILiveApiOption option) {
        return LiveApiOptionHelper.isApiOptionAvailable(option, ILink.class);
    }

    public final boolean isMultiPkApiAvailable(ILiveApiOption option) {
        return LiveApiOptionHelper.isApiOptionAvailable(option, IMultiPK.class);
    }

    /**
     * Returns false when the option is gone or the virtual model is live. It also returns false
     * when canOpenRnGame gives a non-empty message, which is shown as a toast. A missing game
     * service or an empty message allows true.
     */
    @Override
    public boolean canBeginLuaGame() {
        if (optionRef != null && optionRef.get() != null) {
            //正在虚拟I上
            IVirtualService virtualService = ServiceCenter.getInstance().getService(IVirtualService.class);
            if (virtualService != null && virtualService.isVirtualModelLiving(true)) {
                return false;
            }
            IReactGameService reactGameService = ServiceCenter.getInstance().getService(IReactGameService.class);
            if (reactGameService != null) {
                String s = reactGameService.canOpenRnGame();

                if (!TextUtils.isEmpty(s)) {
                    ToastUtil3.show(s);
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears the layout, native event and RN event listeners, but leaves the remote command
     * callbacks and the cached layout rects in place.
     */
    @Override
    public void clearAllRNListener() {
        CrashSafeListUtil.clear(streamLayoutCallbacks);
        MapUtils2.clear(nativeSendEventMap);
        CrashSafeListUtil.clear(rnSendEventList);
    }

    /**
     * Drops the callback and option first, then the listener lists. outputSize becomes null, so
     * getOutputSize returns null until the next layout change. The remote list is cleared and
     * nulled under syncLock, so a concurrent add or dispatch sees either the full list or null.
     */
    @Override
    public void destroy() {
        gameLiveCallback = null;
        optionRef = null;

        CrashSafeListUtil.clear(streamLayoutCallbacks);
        clearAllRNListener();

        CrashSafeListUtil.clear(linkMicRectList);
        outputSize = null;

        synchronized (syncLock) {
            if (remoteCmdCallbacks != null) {
                CrashSafeListUtil.clear(remoteCmdCallbacks);
                remoteCmdCallbacks = null;
            }
        }
    }

    @Override
    public AiDetectConfig getAiDetectConfig() {
        if (gameLiveCallback == null) {
            return null;
        }
        return gameLiveCallback.getAiDetectConfig();
    }

    /**
     * Returns a fresh empty list instead of null when the option or the interact API is
     * unavailable, so callers can iterate the result directly.
     */
    @Override
    public List<InteractGameMember> getInteractGameMembers() {
        if (optionRef == null || optionRef.get() == null) {
            return new ArrayList<>();
        }
        IGameInteractMsgApi api = getInteractMsgApi(optionRef.get());

        if (api != null) {
            return api.getInteractGameMembers();
        }

        return new ArrayList<>();
    }

    @Override
    public List<InteractGameMember> getInteractGamingMembers() {
        if (optionRef == null || optionRef.get() == null) {
            return new ArrayList<>();
        }
        IGameInteractMsgApi api = getInteractMsgApi(optionRef.get());

        if (api != null) {
            return api.getInteractGamingMembers();
        }

        return new ArrayList<>();
    }

    @Override
    public ArrayList<Map<String, Object>> getLinkMicRectList() {
        return linkMicRectList;
    }

    @Override
    public Point getOutputSize() {
        return outputSize;
    }

    /**
     * A live virtual model gives true for every type. Type 2 is true if a lua game runs or the
     * callback reports another game outside the channel. Type 1 is true if a lua game runs or
     * canOpenRnGame gives a message, which is toasted; for example, no lua game and a non-empty
     * message toasts it and returns true. Any other type, a gone option or a missing game service
     * gives false.
     */
    @Override
    public boolean hasOtherGameRunning(int type) {
        if (optionRef != null && optionRef.get() != null) {
            IVirtualService virtualService = ServiceCenter.getInstance().getService(IVirtualService.class);
            if (virtualService != null && virtualService.isVirtualModelLiving(true)) {
                return true;
            }
            IReactGameService reactGameService = ServiceCenter.getInstance().getService(IReactGameService.class);
            if (reactGameService != null) {
                if (type == 2) {
                    return reactGameService.getLuaGameApi().isRunningLuaGame() || hasOtherRunningGame(optionRef.get(), false);
                } else if (type == 1) {
                    String s = reactGameService.canOpenRnGame();
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtil3.show(s);
                    }
                    return reactGameService.getLuaGameApi().isRunningLuaGame() || !TextUtils.isEmpty(s);
                }
            }
        }
        return false;
    }

    @Override
    public boolean hasOtherRunningGame(ILiveApiOption option, boolean isInChannel) {
        if (gameLiveCallback == null) {
            return false;
        }
        return gameLiveCallback.hasOtherRunningGame(option, isInChannel);
    }

    @Override
    public boolean isLockMirror() {
        return lockMirror;
    }

    /**
     * True if either a one-to-one PK or a multi-PK has started; each getApi call is guarded by
     * isApiOptionAvailable for the same API class.
     */
    @Override
    public boolean isPkStart() {
        if (optionRef == null || optionRef.get() == null) {
            return false;
        }
        return (LiveApiOptionHelper.isApiOptionAvailable(optionRef.get(), IPK.class)
                && optionRef.get().getApi(IPK.class).isPkStarted())
                || (LiveApiOptionHelper.isApiOptionAvailable(optionRef.get(), IMultiPK.class)
                && optionRef.get().getApi(IMultiPK.class).isMultiPkStarted());
    }


    /**
     * Set true by setMirrorValue whenever a flag is added, and false only once the last held flag
     * is removed.
     */
    public boolean lockMirror;

    /**
     * Guards remoteCmdCallbacks only; the other listener collections are used without it.
     */
    public Object syncLock = new Object();


    /**
     * Iterates a snapshot copy, so a callback that adds or removes remote callbacks during
     * dispatch does not break the loop. The lock is held during the callbacks, and such re-entry
     * from the same thread is allowed because Java monitors are reentrant.
     */
    @Override
    public void onGameAction(int action) {
        synchronized (syncLock) {
            if (remoteCmdCallbacks != null) {
                for (IGameRemoteCMDCallback callback : new ArrayList<>(remoteCmdCallbacks)) {
                    callback.onGameAction(action);
                }
            }
        }
    }

    @Override
    public void onGameCommand(String command) {
        synchronized (syncLock) {
            if (remoteCmdCallbacks != null) {
                for (IGameRemoteCMDCallback callback : new ArrayList<>(remoteCmdCallbacks)) {
                    callback.onGameCommandMsg(command);
                }
            }
        }
    }

    @Override
    public void onInteractGameState(int state, String gameId) {
        if (optionRef != null && optionRef.get() != null) {
            IGameInteractMsgApi api = getInteractMsgApi(optionRef.get());

            if (api != null) {
                api.onInteractGameState(state, gameId, 1);
            }
        }
    }

    /**
     * The cached rect list is replaced by a copy of layoutInfo, while outputSize keeps the
     * caller's Point instance. Listeners receive the original layoutInfo, and the
     * CopyOnWriteArrayList lets a listener remove itself during dispatch.
     */
    @Override
    public void onStreamLayoutInfoChange(Point outSize, @NotNull List<Map<String, Object>> layoutInfo) {

        CrashSafeListUtil.clear(linkMicRectList);
        CrashSafeListUtil.addAll(linkMicRectList, layoutInfo, false);
        this.outputSize = outSize;

        for (StreamLayoutInfoChange cb : streamLayoutCallbacks) {
            if (cb != null) {
                cb.onLayoutInfoChange(outSize, layoutInfo);
            }
        }
    }

    @Override
    public void removeNativeSendEventCallback(String tag) {
        MapUtils2.remove(nativeSendEventMap, tag);
    }

    @Override
    public void removeRNEventCallback(RNSendEvent callback) {
        if (callback != null) {
            CrashSafeListUtil.remove(rnSendEventList, callback);
        }
    }

    @Override
    public void removeRemoteCMDCallback(IGameRemoteCMDCallback callback) {
        synchronized (syncLock) {
            if (remoteCmdCallbacks != null) {
                CrashSafeListUtil.remove(remoteCmdCallbacks, callback);
            }
        }
    }

    @Override
    public void removeStreamLayoutInfoChangeCallback(StreamLayoutInfoChange callback) {
        if (callback != null) {
            CrashSafeListUtil.remove(streamLayoutCallbacks, callback);
        }
    }

    /**
     * containsKey is checked first, so an unregistered tag is dropped instead of reaching a call
     * on the null default.
     */
    @Override
    public void sendEvent2RN(String tag, String errcode, String data, boolean success, int msgCode, String msg) {
        if (MapUtils2.containsKey(nativeSendEventMap, tag, false)) {
            NativeSendEvent nativeSendEvent = MapUtils2.get(nativeSendEventMap, tag, null);
            nativeSendEvent.onReceiveNativeEvent(tag, errcode, data, success, msgCode, msg);
        }
    }

    /**
     * When the option is gone or no interact API is available, a non-null callback is failed
     * immediately instead of being left waiting.
     */
    @Override
    public void sendInteractGameMsg(List<String> uuids, String customExtra, IRequestCallback callback) {
        if (optionRef != null && optionRef.get() != null) {
            IGameInteractMsgApi api = getInteractMsgApi(optionRef.get());

            if (api != null) {
                api.sendInteractGameMsg(uuids, customExtra, callback);
            } else if (callback != null) {
                callback.onFail();
            }
        } else if (callback != null) {
            callback.onFail();
        }
    }

    /**
     * With no listeners the event is logged as a warning and dropped; otherwise each non-null
     * listener receives it in registration order.
     */
    @Override
    public void sendRNEvent(String tag, String sendType, String executorName, Map<String, String> executeParams) {

        if (rnSendEventList.isEmpty()) {
            L.warn("RNGameApiImpl", "sendRNEvent: extUuid=" + tag + " eventName=" + sendType + " no listener!!!!");
            return;
        }
        for (RNSendEvent sendEvent : rnSendEventList) {
            if (sendEvent != null) {
                sendEvent.onReceiveRNEvent(tag, sendType, executorName, executeParams);
            }
        }
    }

    @Override
    public void setCb(IGameLiveCallback cb) {
        this.gameLiveCallback = cb;
    }

    /**
     * Flags currently holding the mirror lock, each prefixed by a comma; for example ",a,b" after
     * adding a and then b.
     */
    public String mirrorValues = "";

    @Override
    public void setMirrorValue(String flag, boolean canChange, boolean enabled) {
        if (flag == null) {
            return;
        }

        if (canChange) {
            // The contains() test matches whole comma-delimited flags, so a flag already held is
            // not added again.
            if (mirrorValues == null || !(mirrorValues + ",").contains("," + flag + ",")) {
                mirrorValues += "," + flag;
            }
            // The lock is set and the enabled value is applied on every enabling call, even when
            // the flag was already held.
            lockMirror = true;

            AudioSessionHelper.updateMirror(enabled, LiveConfigManager.getInstance().getLiveId());
            LiveConfigManager.getInstance().setMirror(enabled);

        } else {
            // Removal example: with ",a,b", removing a turns ",a,b," into ",b,", and dropping the
            // last comma leaves ",b", so the lock stays. Removing b next leaves "", which clears
            // lockMirror. Removing a flag that is not held leaves the string unchanged.
            String held = (mirrorValues + ",").replace("," + flag + ",", ",");
            mirrorValues = held.substring(0, held.length() - 1);
            if (TextUtils.isEmpty(mirrorValues)) {
                lockMirror = false;
            } else {
                return;
            }
        }

    }
}
