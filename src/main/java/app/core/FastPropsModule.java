/*
 * Tracks the quick-gift item for the current live room and passes it to bound views through two
 * observable properties: the item paired with a flag for whether the UI should refresh, and
 * whether the quick-gift UI is shown. The item is fetched when live info for a mobile or FM room
 * arrives, or when the user logs in or out. Push command 6511 later replaces or clears it. Each
 * send is counted under a type-and-count key in sendCounts, and a matching success event with
 * fromType 10 uses up one count and plays an animation in the bound container. onStart registers
 * the event bus, push and live-info hooks, onStop removes them, and leaving a channel resets all
 * room state.
 */
package app.core;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.HUYA.FastPropsItem;
import com.duowan.HUYA.FastPropsItemNotice;
import com.duowan.HUYA.GetFastPropsItemRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.props.api.bean.PropAnchors;
import com.duowan.kiwi.props.api.component.IPropFastItemModule;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.props.impl.optimize.view.MobileGiftAnimView;
import com.duowan.kiwi.props.impl.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FastPropsModule implements IPropFastItemModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {
    private static final String TAG = "PropFastItemModule";
    /**
     * Holds (item, refresh UI) pairs. A request sets it with false and a push sets it with true; a
     * failed request or leaving the channel resets it.
     */
    public DependencyProperty<Pair<FastPropsItem, Boolean>> fastItemProperty = new DependencyProperty<Pair<FastPropsItem, Boolean>>(null);
    public DependencyProperty<Boolean> uiShowProperty = new DependencyProperty<Boolean>(null);
    /**
     * defaultItem comes only from the request response. currentItem comes from the response or a
     * push, and when it is non-null it is published instead of defaultItem.
     */
    public FastPropsItem defaultItem;
    public FastPropsItem currentItem;

    /**
     * Container and start offsets for the gift animation. giftAnimView is created lazily inside
     * animContainer on the first counted success that finds a container bound.
     */
    public ViewGroup animContainer = null;
    public MobileGiftAnimView giftAnimView = null;
    public int startX = 0;
    public int startY = 0;

    /**
     * Identify the room whose quick items are requested. The values 0 and -1 mean no room, and
     * requestFastProps does nothing while either one holds.
     */
    public long presenterUid = 0;
    public int gameId = -1;

    /**
     * Pending sends keyed by formatSendKey. A success event plays an animation only if its key
     * still has a positive count here.
     */
    public Map<String, Integer> sendCounts = new HashMap<>();

    /**
     * 绑定礼物开始动画
     *
     * @param container 动画属性的容器view
     * @param startX    礼物开始的相对x坐标
     * @param startY    礼物开始的相对y坐标
     */
    @Override
    public void bindGiftAnimViewContainer(ViewGroup container, int startX, int startY) {
        // A null container is ignored, and any container bound earlier stays in place.
        if (container == null) {
            return;
        }
        animContainer = container;
        this.startX = startX;
        this.startY = startY;
    }

    /**
     * 绑定快捷礼物item回调
     *
     * @param binder Pair<FastPropsItem, Boolean> <礼物, 是否要更新UI显示>
     */
    @Override
    public <V> void bindPrepareFastPropsItem(V owner, ViewBinder<V, Pair<FastPropsItem, Boolean>> binder) {
        BindingHelper.bindingView(owner, fastItemProperty, binder);
    }

    /**
     * 绑定快捷礼物是否展示回调
     */
    @Override
    public <V> void bindPrepareFastPropsUiShow(V owner, ViewBinder<V, Boolean> binder) {
        BindingHelper.bindingView(owner, uiShowProperty, binder);
    }

    /**
     * 取消绑定礼物item回调
     */
    @Override
    public <V> void unbindFastPropsItem(V owner) {
        BindingHelper.unbinding(owner, fastItemProperty);
    }

    /**
     * 取消绑定礼物是否展示的回调
     */
    @Override
    public <V> void unBindPrepareFastPropsUiShow(V owner) {
        BindingHelper.unbinding(owner, uiShowProperty);
    }

    /**
     * 取消绑定礼物动画属性的容器view
     */
    @Override
    public void unbindGiftAnimViewContainer(ViewGroup container) {
        // Only the container that is currently bound is released, so unbinding any other container
        // leaves the current one alone.
        if (container == animContainer) {
            releaseGiftAnim();
        }
    }

    public final void releaseGiftAnim() {
        // The view is cleared and detached before the reference is dropped. animContainer is set
        // to null even when no view exists, which stops later success events from animating.
        if (giftAnimView != null) {
            giftAnimView.clear(true);
            animContainer.removeView(giftAnimView);
            giftAnimView = null;
        }
        animContainer = null;
    }

    /**
     * 允许快捷送礼的倒计时时间
     */
    @Override
    public int getFastCountBuffer() {
        // Reads the countdown from dynamic config with a default of 30. A zero or negative config
        // value falls back to 1.
        int buffer = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("key_beauty_fast_props_times_buffer", 30);
        return buffer > 0 ? buffer : 1;
    }

    /**
     * 允许快捷送礼的速度
     */
    @Override
    public int getFastCountPerSecond() {
        // The default and the fallback are both 2, so any non-positive config value yields 2.
        int perSecond = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("key_beauty_fast_props_times_count_per_second", 2);
        return perSecond > 0 ? perSecond : 2;
    }

    /**
     * 发送快捷送礼
     * 如果需要播放礼物动画, 必须绑定一个容器view
     */
    @Override
    public void sendFastPropsItem(FastPropsItem giftData) {
        sendFastPropsItem(new PropAnchors(), giftData);
    }

    @Override
    public void sendFastPropsItem(PropAnchors anchors, FastPropsItem giftData) {
        // Null data or a non-positive count is logged and dropped before any event is posted or
        // counted.
        if (giftData == null) {
            KLog.error(TAG, "sendFastPropsItem giftData is null");
            return;
        }

        if (giftData.iItemCount <= 0) {
            KLog.error("sendFastPropsItem fail with item null ?  item count : " + giftData.iItemCount);
            return;
        }

        // The source value 10 is the same value onSendGiftSuccess requires in fromType before it
        // uses up a count.
        ArkUtils.send(new PropsEvents.SendPropsPage(anchors, giftData.iItemType, giftData.iItemCount, 10));

        // Increments the pending count for this type and count. For example, sending type 4 with
        // count 1 twice stores 2 under the key T_4_C_1.
        String key = formatSendKey(giftData.iItemType, giftData.iItemCount);
        Integer time = MapUtils.get(sendCounts, key, 0);
        if (time == null) {
            time = 0;
        }
        MapUtils.put(sendCounts, key, time + 1);
    }

    /**
     * 设置快捷礼物 ui是否显示
     */
    @Override
    public void setFastPropsUiShow(boolean isShow) {
        uiShowProperty.set(isShow);
    }

    /**
     * 格式化 记录 送礼的map key
     */
    public final String formatSendKey(int giftType, int giftCount) {
        // The locale is fixed so the digits in the key do not depend on the device locale, which
        // keeps keys from sends and from success events equal.
        return String.format(Locale.CHINA, "T_%d_C_%d", giftType, giftCount);
    }

    public final void requestFastProps() {
        // No request is made until live info has supplied both the presenter uid and the game id.
        if (presenterUid == 0 || gameId == -1) {
            return;
        }
        HttpFunction<GetFastPropsItemRsp> request = new WupFunction.PropsWupFunction.getFastPropsItemReq(presenterUid, gameId) {
            @Override
            public void onResponse(GetFastPropsItemRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A null response or a non-zero return code clears the property, so bound views
                // stop showing an old item.
                if (response == null) {
                    KLog.error(TAG, "getFastPropsItemReq fail ! response null !");
                    fastItemProperty.reset();
                    return;
                }

                if (response.iReturnCode != 0) {
                    KLog.error(TAG, "getFastPropsItemReq fail ! response message : " + response.sMsg);
                    fastItemProperty.reset();
                    return;
                }

                // Responses naming another presenter are ignored and leave all state unchanged. A
                // pid of 0 is accepted as a match.
                if (response.lPid != 0 && response.lPid != presenterUid) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "getFastPropsItemReq wrong presenter uid : " + response.lPid + " current presenter uid : " + presenterUid);
                    }
                    return;
                }

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "getFastPropsItemReq success !: " + response);
                }

                // Both items are stored for later pushes. The current item is published if
                // present, otherwise the default, with false meaning the UI need not refresh.
                defaultItem = response.tDefaultItem;
                currentItem = response.tCurrentItem;
                FastPropsItem item = currentItem != null ? currentItem : defaultItem;
                fastItemProperty.set(new Pair(item, false));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "getFastPropsItemReq fail ! onError message : " + (error != null ? error.getMessage() : "error is null"));
                fastItemProperty.reset();
            }
        };
        request.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(presenterUid, request);
    }

    @Override
    public void onCastPush(int iCmd, Object response) {
        // Only command 6511 carrying a FastPropsItemNotice is handled; every other push is
        // ignored.
        if (iCmd == 6511 && response instanceof FastPropsItemNotice) {
            FastPropsItemNotice data = (FastPropsItemNotice) response;
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "get push _kSecPackTypeFastItemNotify: " + data);
            }

            if (data.lPid != 0 && data.lPid != presenterUid) {
                KLog.debug(TAG, "_kSecPackTypeFastItemNotify wrong presenter uid : " + data.lPid + " current presenter uid : " + presenterUid);
                return;
            }

            // iSet 0 removes the current item only when the notice names the same item type, then
            // republishes the default. For example, a current type of 12 and a notice type of 12
            // publish defaultItem with refresh true, while a notice type of 13 changes nothing.
            if (data.iSet == 0 && currentItem != null && currentItem.iItemType == data.tItem.iItemType) {
                KLog.debug(TAG, "_kSecPackTypeFastItemNotify remove fast item " + currentItem.iItemType);
                currentItem = null;
                fastItemProperty.set(new Pair(defaultItem, true));
                return;
            }

            // iSet 1 makes the pushed item current and publishes it with refresh true. Any other
            // iSet value is ignored.
            if (data.iSet == 1) {
                currentItem = data.tItem;
                fastItemProperty.set(new Pair(currentItem, true));
                KLog.debug(TAG, "_kSecPackTypeFastItemNotify set new fast item " + (currentItem != null ? currentItem.iItemType : "null"));
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        // Clears all room state: both properties, the ids (so requestFastProps becomes a no-op),
        // the animation view and the pending send counts.
        fastItemProperty.reset();
        uiShowProperty.reset();
        presenterUid = 0;
        gameId = -1;
        releaseGiftAnim();
        MapUtils.clear(sendCounts);
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        // Only mobile and FM live rooms set the ids and trigger a request. Other room kinds are
        // ignored.
        if (event.liveInfo != null && (event.liveInfo.isMobileLiveRoom() || event.liveInfo.isFMLiveRoom())) {
            presenterUid = event.liveInfo.getPresenterUid();
            gameId = event.liveInfo.getGameId();
            requestFastProps();
        }
    }

    /**
     * Requests the item again after login, and after logout below. This does nothing while no room
     * ids are set.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginSuccess(LoginResult event) {
        KLog.info(TAG, "LoginSuccess");
        this.requestFastProps();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogout(EventLogin.LoginOut event) {
        KLog.info(TAG, "LoginOut");
        this.requestFastProps();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendGiftSuccess(GameItemSendEvent sendEvent) {
        // Only success events from source 10, the source that sendFastPropsItem posts, are
        // considered.
        if (sendEvent == null || sendEvent.fromType != 10) {
            return;
        }

        String key = formatSendKey(sendEvent.itemType, sendEvent.itemCount);
        Integer time = MapUtils.get(sendCounts, key, 0);

        // A success with no pending count for its key is ignored. Otherwise one count is used up;
        // for example, a stored 2 becomes 1.
        if (time == null || time <= 0) {
            KLog.debug(TAG, "onSendGiftSuccess gift type " + sendEvent.itemType + " count " + sendEvent.itemCount + " anim fail because time null ? " + (time == null));
            return;
        }

        MapUtils.put(sendCounts, key, time - 1);

        // The count is used up even when no container is bound; in that case only the animation is
        // skipped.
        if (animContainer == null) {
            return;
        }

        // The animation view is created once per bound container and reused for later sends until
        // releaseGiftAnim runs.
        if (giftAnimView == null) {
            giftAnimView = new MobileGiftAnimView(animContainer.getContext());
            giftAnimView.setStartX(startX);
            giftAnimView.setStartY(startY);
            animContainer.addView(giftAnimView);
        }

        giftAnimView.startAnimation(sendEvent.itemType, sendEvent.itemCount);
    }

    @Override
    public void onStart() {
        // Registers the event bus, push command 6511 decoded as FastPropsItemNotice, and live-info
        // dispatch at middle priority on a child thread. onStop undoes all three.
        ArkUtils.register(this);
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this, 6511, FastPropsItemNotice.class);
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, Priority.Middle, WorkThread.Child, "礼物：PropFastItemModule");
    }

    @Override
    public void onStop() {
        ArkUtils.unregister(this);
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, Priority.Middle);
    }
}
