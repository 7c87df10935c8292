/*
 * Keeps the list of co-host stream names for the current live room and asks the audio player to
 * play them. Lists come from a request, sent whenever the network type changes while the network
 * is available, or from pushed notices. Both paths check the presenter uid, parse the streams,
 * store them in micStreamList under this object's lock and then call tryPlayMicStreams, which also
 * runs when a multi-stream switch finishes. Playback needs the liveInfo captured by
 * fetchLivingStreamInfo, so nothing plays until a fetch has run, including after reset clears it.
 */
package com.duowan.kiwi.liveinfo;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.duowan.HUYA.ClassifiedStreamInfoPack;
import com.duowan.HUYA.GetLivingStreamInfoReq;
import com.duowan.HUYA.GetLivingStreamInfoRsp;
import com.duowan.HUYA.LimitedStreamInfo;
import com.duowan.HUYA.LivingStreamEndNotice;
import com.duowan.HUYA.LivingStreamInfoNotice;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.def.Properties;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListener;
import com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListenerAdapter;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 多流信息管理类 单例 维护麦上流的播放和停止播放
 * 1.请求麦上流信息数据(LivingStreamInfo) 与本地的liveInfo进行匹配，若通过则播放
 * 2.网络类型变化且网络可用时 拉取最新的麦上流列表信息，经过liveInfo 匹配是否需要播放
 */
public class MicInfoManager {
    public static final String TAG = "MicInfoManager";

    // 记录当前networkType，如果和最新的一致，不做更新
    public static String mLastNetworkType = "";

    /**
     * Eagerly created singleton, so the constructor's subscription and listener registration
     * happen as soon as the class loads.
     */
    public static MicInfoManager instance = new MicInfoManager();
    /**
     * Written only by onMicChange and reset; nothing in this class uses it to decide playback.
     */
    public int micCount = 0; // 麦对应个数
    /**
     * Snapshot of the room taken by the last fetch; tryPlayMicStreams compares its sid and subSid
     * against the current room to drop stale lists.
     */
    public ILiveInfo liveInfo;
    /**
     * Null when parseMicStreamList found no usable entry; empty when every stream belonged to the
     * logged-in user.
     */
    public List<String> micStreamList ;

    /**
     * Returns its argument unchanged so the call can be used inline.
     */
    public static String setLastNetworkType(String lastNetworkType) {
        mLastNetworkType = lastNetworkType;
        return lastNetworkType;
    }

    public static String getLastNetworkType() {
        return mLastNetworkType;
    }

    public static MicInfoManager getInstance(){
        return instance;
    }

    /**
     * Java runs field initializers before the constructor body, so switchListener is already set
     * when it is registered here.
     */
    public MicInfoManager(){
        Properties.networkType.getEntity().subscribe(new DependencyProperty.Observer<String>() {
            @Override
            public void onPropChange(String t) {
                KLog.info(TAG, "onPropChange :" + t);
                // A repeated report of the same type, such as two in a row for the same network,
                // triggers no second fetch.
                if (t.equals(getLastNetworkType())) {
                    KLog.info(TAG, "onPropChange current equals mLastNetWorkType");
                    return;
                }
                // Stored before the availability check, so a change seen while offline is still
                // remembered and is not fetched again when the same type is reported later.
                setLastNetworkType(t);
                if (NetworkUtils.isNetworkAvailable()) {
                    fetchLivingStreamInfo();
                }
            }
        });
        // 监听多流切换
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().addMultiStreamSwitchListener(switchListener);
    }
    public IMultiStreamSwitchListener switchListener = new IMultiStreamSwitchListenerAdapter() {
        @Override
        public void onSwitchFinish(boolean forcedPlay) {
            super.onSwitchFinish(forcedPlay);
            // 恢复上麦主播
            tryPlayMicStreams();
        }
    };

    @Nullable
    @SuppressLint("AvoidExMethodDefaultNull")
    private List<String> parseMicStreamList(Map<Integer, ClassifiedStreamInfoPack> streamInfoMap ){
        if(streamInfoMap == null || MapUtils.get(streamInfoMap,  Integer.valueOf(1) ,null) == null){
            KLog.info(TAG, "pullMultiMicStream streamInfoMap is null");
            return null;
        }
        // The default pack is never used, because the check above already returned when key 1 was
        // absent.
        ArrayList<LimitedStreamInfo> streamInfoList = MapUtils.get(streamInfoMap, 1, new ClassifiedStreamInfoPack()).vStreamInfo;
        if(FP.empty(streamInfoList)){
            KLog.info(TAG, "pullMultiMicStream streamInfoList is empty");
            return  null;
        }
        int streamInfoListSize = streamInfoList.size();
        KLog.info(TAG, "pullMultiMicStream streamInfoListSize=%d",streamInfoListSize);

        long loginUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        List<String> streamNameList = new ArrayList<>() ;
        for(int i =0; i < streamInfoListSize; i++ ){
            // The index is always in range, so the default value is only a guard.
            LimitedStreamInfo streamInfo = ListUtils.get(streamInfoList, i, new LimitedStreamInfo());
            long presenterUid = streamInfo.lPresenterUid;
            boolean isSeatMyself =  presenterUid ==loginUid;
            KLog.info(TAG, "pullMultiMicStream isSeatMyself=%b presenterUid=%s, loginUid=%s", isSeatMyself,presenterUid, loginUid);
            if( !isSeatMyself ) {
                ListUtils.add(streamNameList, streamInfo.sStreamName);
            }
        }
        return streamNameList;
    }

    public int getMicCount(){
        return micCount ;
    }

    /**
     * Captures the current room into liveInfo, then sends the request. The response is delivered
     * on a background thread (see shouldDeliverInBackground), which is why onResponse takes the
     * lock again.
     */
    public synchronized void fetchLivingStreamInfo() {
        liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (liveInfo == null) {
            KLog.info(TAG, "return liveInfo is null");
            return;
        }
        HttpFunction<GetLivingStreamInfoRsp> httpFunction = new WupFunction.GameLiveWupFunction.getLivingStreamInfo(liveInfo.getPresenterUid(), liveInfo.getSid(), liveInfo.getSubSid(), liveInfo.getTraceSource()) {
            @Override
            public void onResponse(final GetLivingStreamInfoRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                if(rsp == null || rsp.tNotice == null || rsp.tNotice.mStreamInfo==null){
                    KLog.info(TAG, "getLivingStreamInfo response null");
                    return  ;
                }
                GetLivingStreamInfoReq req = getRequest();

                long requestPresenterUid = req.lPresenterUid;
                long notifyPresenterUid = rsp.tNotice.lPresenterUid;

                KLog.info(TAG, "getLivingStreamInfo micPresenterUid=%d, livePresenterUid=%d",  notifyPresenterUid,requestPresenterUid);
                // Stale answers are dropped: a request for presenter 500 answered with a notice
                // for 501, or either uid being 0, leaves the list unchanged.
                if (notifyPresenterUid == 0 || requestPresenterUid == 0 || notifyPresenterUid != requestPresenterUid) {
                    return;
                }
                // 更新当前麦序流列表
                synchronized (MicInfoManager.this) {
                    // Locks the outer manager, because inside the anonymous class `this` is the
                    // request object.
                    micStreamList = parseMicStreamList(rsp.tNotice.mStreamInfo);
                }
                tryPlayMicStreams();
            }


            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                KLog.info(TAG, "GameLinkMicModule getLivingStreamInfo onError : %s", e.toString());
            }

            @Override
            public boolean shouldDeliverInBackground() {
                return true;
            }
        };
        httpFunction.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(liveInfo.getPresenterUid(), httpFunction);
    }

    /**
     * Checks in order: no network gives false, Wi-Fi gives true, and 2G/3G gives true only if the
     * user agreed to mobile data for live rooms. Any other case gives false.
     */
    public final boolean isNetworkAllowed() {
        // 网络是否可用
        if (!NetworkUtils.isNetworkAvailable()) {
            KLog.info(TAG, "return FALSE cause isNetworkAvialable");
            return false;
        }
        // wifi状态，可以播放
        if (NetworkUtils.isWifiActive()) {
            KLog.info(TAG, "return  TRUE cause wifi active");
            return true;
        }
        // 移动网络，根据免流弹框选择结果判断能否播放
        if (NetworkUtils.is2GOr3GActive() && ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeLiveRoom()) {
            KLog.info(TAG, "return  TRUE cause 2G or 3G on useragree active");
            return true;
        }
        KLog.info(TAG, "return  False cause no net work");
        return false;
    }

    public final boolean isMultiLinePaused() {
        return ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().isPausePlay();
    }

    public synchronized void onStreamEndNotice(LivingStreamEndNotice endNotice) {
        if (endNotice == null) {
            return;
        }
        // 只支持非FM
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        // FM rooms are ignored, so their streams are not stopped here.
        if (liveInfo.isFMLiveRoom()) return;
        String streamName = endNotice.sStreamName;
        KLog.info(TAG, "onMultiMicStreamInfoEndNotice streamName=%s", streamName);
        // Stops only the named stream; micStreamList keeps that name until the next list arrives.
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().stopPlayOneStream(streamName);
    }

    /**
     * Unlike the other entry points, only the list assignment is locked; the uid check runs
     * outside the lock.
     */
    public void onStreamInfoNotice(LivingStreamInfoNotice streamInfoNotice) {
        if (streamInfoNotice == null) {
            return;
        }
        if (streamInfoNotice.mStreamInfo.isEmpty()) return;

        long micPresenterUid = streamInfoNotice.lPresenterUid;

        long livePresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();

        KLog.info(TAG, "onMultiMicStreamInfoNotice micPresenterUid=%d, livePresenterUid=%d", micPresenterUid,livePresenterUid);

        // Checks against the room currently shown rather than a request, so a notice that arrives
        // after a room change is ignored.
        if (micPresenterUid == 0 || livePresenterUid == 0 || livePresenterUid != micPresenterUid) {
            KLog.info(TAG, "current live has change");
            return;
        }

        synchronized (this) {
            micStreamList = parseMicStreamList(streamInfoNotice.mStreamInfo);
        }
        tryPlayMicStreams();
    }

    /**
     * Plays micStreamList only when all of these hold: a fetch has captured liveInfo, the network
     * is allowed, the captured room still matches the current sid and subSid, and the multi-line
     * module is both paused and allowing play.
     */
    public void tryPlayMicStreams() {
        synchronized (this) {
            ILiveTicket currentLiveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            if(this.liveInfo == null ){
                KLog.info(TAG, "mLiveInfo is null");
                return ;
            }

            if(!isNetworkAllowed()){
                KLog.info(TAG, "pullMultiMicStream networkUnAvailable");
                return ;
            }

            if(this.liveInfo.getSid() != currentLiveInfo.getSid() || this.liveInfo.getSubSid() != currentLiveInfo.getSubSid()){
                KLog.info(TAG, "mLiveInfo sid or subsid no equal liveInfo sid or subid");
                return ;
            }
            boolean needPullMultiStreamInfo = isMultiLinePaused();
            boolean isAllowToPlay = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().isAllowToPlay();
            // Example: paused but not allowed gives false && true, so the method returns without
            // playing.
            if(!(isAllowToPlay && needPullMultiStreamInfo)){
                KLog.info(TAG, "pullMultiMicStream isAllowToPlay:" + isAllowToPlay + " , needPullMultiStreamInfo:" + needPullMultiStreamInfo);
                return ;
            }
            KLog.info(TAG, "pullMultiMicStream start");

            ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().startPlay(micStreamList,1);

        }
    }

    /**
     * micStreamList is kept. Because liveInfo becomes null, tryPlayMicStreams returns early until
     * fetchLivingStreamInfo runs again.
     */
    public synchronized void reset() {
        KLog.info(TAG, "reset Data");
        this.liveInfo = null;
        micCount = 0;
        mLastNetworkType = "";
    }

    /**
     * Only records the count; it does not trigger a fetch or playback.
     */
    public void onMicChange(int count) {
        KLog.info(TAG, "onHYMicChange mic size :%d", count);
        this.micCount = count;
    }
}
