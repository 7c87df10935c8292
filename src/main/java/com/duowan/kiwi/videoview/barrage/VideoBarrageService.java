/*
 * Loads a video's timed chat messages from the server in segments, caches them in a BarrageStore,
 * and publishes the cached messages that fall within each 3-second window of playback as a
 * TextForVideoOther event. updateBarrageVideoInfo resets all state and requests the first segment.
 * updateVideoPositionAndDuration then drives the fetches from the playback position, and play,
 * pause and seek gate it through mIsPlaying, mIsTriggerPause and mIsTriggerSeek. onStart reads the
 * config flag that chooses between two cache strategies: a list of merged covered intervals
 * (mSectionList), or a single next-request position (mNexReqVideoMessagePosition). The class also
 * sends and reports messages and keeps the hint text for the message input box.
 */
package com.duowan.kiwi.videoview.barrage;

import android.annotation.SuppressLint;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.duowan.HUYA.ComplainVideoMessageReq;
import com.duowan.HUYA.ComplainVideoMessageRsp;
import com.duowan.HUYA.GetVideoMessageListRsp;
import com.duowan.HUYA.GetVideoMessageReq;
import com.duowan.HUYA.SendVideoMessageReq;
import com.duowan.HUYA.SendVideoMessageRsp;
import com.duowan.HUYA.VideoMessage;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.barrage.api.event.TextForVideoOther;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.core.AppUtils3;
import app.core.BarrageCleanVideoEvent;
import app.core.BarragePauseVideoEvent;
import app.core.BarrageResumeVideoEvent;
import app.core.BarrageStore;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

@Service
public class VideoBarrageService extends AbsXService implements IVideoBarrage {
    public static final String TAG = "VideoBarrageService";
    public BarrageStore mVideoBarrageStoreRoom;
    /**
     * Position where the server said the next segment starts; 0 means nothing has been fetched for
     * this video yet. Windows ending before it are served from the store in the non-interval cache
     * mode.
     */
    public long mNexReqVideoMessagePosition;
    /**
     * Latest accepted playback position, in the same units as the request times (milliseconds). It
     * is atomic because the send path reads it from server callbacks.
     */
    public AtomicLong mRealPlayPosition = new AtomicLong(0);
    /**
     * Second-granularity position of the last window fetch; -1 means no fetch yet for the current
     * video.
     */
    public long mCurrentGetBarragePosition = -1;
    public long mVideoDuration;
    public long mVideoId;
    public Model.VideoShowItem mVideoContentModel;
    public boolean mIsPlaying;
    public boolean mIsTriggerSeek;
    public boolean mIsTriggerPause = false;
    public boolean mIsDefault = true;
    public String mEditViewContent = BaseApp.gContext.getString(R.string.biz_video_write_barrage_edit_view_hint_defualt_text);
    public AtomicBoolean mHasResetContent = new AtomicBoolean(false);

    public static final String USE_NEW_BARRAGE_CACHE = "hyadr_use_new_barrage_cache";
    /**
     * Sorts the list in place by start time and folds overlapping or touching pairs into one. For
     * example, [(2000,5000),(0,3000),(5000,6000),(8000,9000)] becomes [(0,6000),(8000,9000)],
     * because a pair whose start is at most the current right edge extends it. A null list yields
     * an empty list.
     */
    public static List<Pair<Long, Long>> merge(List<Pair<Long, Long>> intervalList) {
        if (intervalList == null) {
            return new ArrayList<>();
        }
        ArrayList<Pair<Long, Long>> res = new ArrayList<Pair<Long, Long>>();
        // Null entries sort to the end so the non-null pairs come first.
        Collections.sort(intervalList, (a,b) -> {
            if (a != null && b != null) {
                return a.first.compareTo(b.first);
            } else if (a == null) {
                return 1;
            }
            return -1;
        });
        // Seeds the running interval from the first pair, with a (0,0) fallback when there is no
        // first element.
        long temp_l = ListUtils.get(intervalList, 0, new Pair<>(0L, 0L)).first;
        long temp_r = ListUtils.get(intervalList, 0, new Pair<>(0L, 0L)).second;

        for(Pair<Long, Long> p : intervalList){
            if(p.first <= temp_r){
                temp_r = Math.max(temp_r, p.second);
            }else{
                ListUtils.add(res,new Pair(temp_l, temp_r));
                temp_l = p.first;
                temp_r = p.second;
            }
        }
        // The last running interval is never flushed inside the loop, so it is appended here.
        ListUtils.add(res,new Pair(temp_l, temp_r));
        return res;
    }


    public final Object mSectionListLock = new Object();
    /**
     * Merged, covered [begin, nextBegin) intervals of server data, used only when
     * mUseNewBarrageCache is set. Writes in the parser hold mSectionListLock.
     */
    public List<Pair<Long, Long>> mSectionList = new ArrayList<>(100);

    /**
     * Stays false until onStart's main-thread task reads the dynamic config, so early fetches take
     * the next-position path.
     */
    public boolean mUseNewBarrageCache = false;

    public VideoBarrageService() {
        // Field initializers, including mSectionList, run before this body, so the reset can clear
        // the list safely.
        resetVideoBarrage();
    }

    /**
     * Inserts one message into the store, used for the server's echo of a message the user sent.
     */
    private void addVideoBarrage(IVideoBarrageModel.VideoBarrageMessage videoBarrage) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "vb addVideoBarrage before size[%d],[%d],[%s]",mVideoBarrageStoreRoom.getCollection().size(),videoBarrage.messageTime,videoBarrage.content);
        }
        mVideoBarrageStoreRoom.addItem(videoBarrage);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "vb addVideoBarrage after size[%d],[%d],[%s]",mVideoBarrageStoreRoom.getCollection().size(),videoBarrage.messageTime,videoBarrage.content);
        }
    }

    /**
     * Fetches the 3-second window that starts at mCurrentGetBarragePosition and posts its
     * de-duplicated contents as a display event.
     */
    private void fetchVideoBarrage() {
        if (mVideoContentModel == null) {
            return;
        }

        // The window start is stored in seconds, so it is scaled back to the playback position's
        // units.
        final long startPosition = mCurrentGetBarragePosition * 1000;
        realFetchVideoBarrage(mVideoId, startPosition, new IVideoBarrageModel.VideoBarrageCallBack<IVideoBarrageStoreRoom>() {
            @Override
            public void callBack(int errorCode, IVideoBarrageStoreRoom videoBarrageMessageRoom) {
                // Results are dropped unless playback is still running and the position is within
                // 2 s of the window start. For example, with start 6000 and a position of 8500 the
                // gap is 2500, so late or post-seek results are not shown.
                if (errorCode == 200 && mIsPlaying && videoBarrageMessageRoom != null && !FP.empty(videoBarrageMessageRoom.getCollection())
                        && Math.abs(mRealPlayPosition.get() - startPosition) < 2000) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "fetchVideoBarrage count[%d]", videoBarrageMessageRoom.getCollection().size());
                    }

                    // 去重，避免连续弹出重复的弹幕
                    ArrayList<String> contentList = new ArrayList<>();
                    ListUtils.clear(contentList);
                    ArrayList<IVideoBarrageModel.VideoBarrageMessage> arrayList = new ArrayList<>();
                    // Keeps only the first of any messages that compare equal, preserving server
                    // order.
                    for (IVideoBarrageModel.VideoBarrageMessage m : videoBarrageMessageRoom.getCollection()) {
                        if (!ListUtils.contains(arrayList, m)) {
                            ListUtils.add(arrayList, m);
                        }
                    }
                    for (IVideoBarrageModel.VideoBarrageMessage bm : arrayList) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "vb BarrageCountDownTimer messageTIme[%d],content[%s]",bm.messageTime,bm.content);
                        }
                        ListUtils.add(contentList, bm.content);
                    }
                    ArkUtils.send(new TextForVideoOther(contentList, 0xff777777, 7, barrageTextColor, editViewPadding));
                }
            }
        });
    }

    /**
     * Records the covered interval, advances the next-request position, converts the non-null
     * server messages into the store, then answers the caller with the store's 3-second window at
     * the requested start.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void getVideoMessageRspParser(GetVideoMessageListRsp getVideoMessageListRsp, long videoConsumDuration, IVideoBarrageModel.VideoBarrageCallBack<IVideoBarrageStoreRoom> preloadCallBack) {
        if (mUseNewBarrageCache) {
            synchronized (mSectionListLock) {
                // The requested start up to lNextBeginTime is the span this response covers.
                // Merging keeps containment checks in realFetchVideoBarrage to a single interval.
                ListUtils.add(mSectionList, new Pair<Long, Long>(videoConsumDuration, getVideoMessageListRsp.lNextBeginTime));
                mSectionList = merge(mSectionList);
            }
        }
        mNexReqVideoMessagePosition = getVideoMessageListRsp.lNextBeginTime;
        if (getVideoMessageListRsp.vVideoMessages == null) {
            return;
        }
        ArrayList<IVideoBarrageModel.VideoBarrageMessage> videoResultCollection = new ArrayList<>();
        for (int i = 0; i < getVideoMessageListRsp.vVideoMessages.size(); ++i) {
            // Null entries are skipped, so the conversion below always sees a real VideoMessage.
            if (ListUtils.get(getVideoMessageListRsp.vVideoMessages, i, null) == null) continue;
            IVideoBarrageModel.VideoBarrageMessage message = new IVideoBarrageModel.VideoBarrageMessage(
                    ListUtils.get(getVideoMessageListRsp.vVideoMessages, i, new VideoMessage()));
            ListUtils.add(videoResultCollection, message);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "VideoBarrage time[%d],content[%s]", message.messageTime, message.content);
            }
        }
        mVideoBarrageStoreRoom.addItems(videoResultCollection);
        if (preloadCallBack != null) {
            preloadCallBack.callBackInner(200, mVideoBarrageStoreRoom.subStore(videoConsumDuration, videoConsumDuration + 3000 - 1));
        }
    }

    /**
     * Initial load for a new video: starts at 0 and allows one preload, with no window callback.
     */
    private void getVideoMessage(long videoId) {
        getVideoMessage(videoId, 0, 0, true, null);
    }

    /**
     * videoConsumDuration is where this request begins. originReqDuration is the window start that
     * triggered the chain and bounds the preload. needPreload is false on chained requests, so at
     * most one extra segment follows.
     */
    private void getVideoMessage(final long videoId, final long videoConsumDuration, final long originReqDuration, final boolean needPreload, final IVideoBarrageModel.VideoBarrageCallBack<IVideoBarrageStoreRoom> preloadCallBack) {
        GetVideoMessageReq getVideoMessageReq = new GetVideoMessageReq();
        getVideoMessageReq.lVideoId = videoId;
        getVideoMessageReq.lBeginTime = videoConsumDuration;
        new GameLiveWupFunction.getVideoMessage(getVideoMessageReq) {

            @Override
            public void onResponse(GetVideoMessageListRsp getVideoMessageListRsp, boolean fromCache) {
                super.onResponse(getVideoMessageListRsp, fromCache);
                // The response is handled on the main thread, where the playback-driven state is
                // also changed.
                ThreadUtils.runOnMainThread(() -> {
                    // Discards responses for a video that was replaced while the request was in
                    // flight.
                    if (mVideoId != videoId) return;

                    // An empty segment adds no interval to mSectionList and never calls the
                    // callback, so that window is neither shown nor marked as covered.
                    if (FP.empty(getVideoMessageListRsp.vVideoMessages)) {
                        // A next begin of 0 marks the end of the data, so the next-request
                        // position jumps to the duration. Long.MAX_VALUE is used when the duration
                        // is still unknown (-1), so later windows are served from the store
                        // instead of re-requested.
                        if (getVideoMessageListRsp.lNextBeginTime == 0) {
                            mNexReqVideoMessagePosition = Long.MAX_VALUE;
                            if (mVideoDuration > 0) {
                                mNexReqVideoMessagePosition = mVideoDuration;
                            }
                        } else {
                            mNexReqVideoMessagePosition = getVideoMessageListRsp.lNextBeginTime;
                        }
                        return;
                    }

                    getVideoMessageRspParser(getVideoMessageListRsp, videoConsumDuration, preloadCallBack);

                    if (needPreload) {
                        //预加载策略，如果获取到数据，且NextBeginTime距离上一次请求在2s之内,则继续请求下一段并缓存
                        if (getVideoMessageListRsp.lNextBeginTime != 0 && getVideoMessageListRsp.lNextBeginTime < mVideoDuration && getVideoMessageListRsp.lNextBeginTime < originReqDuration + 2000) {
                            getVideoMessage(videoId, getVideoMessageListRsp.lNextBeginTime, originReqDuration, false, null);
                        }
                    }
                });
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
            }
        }.execute();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void realFetchVideoBarrage(long videoId, long videoConsumDuration, IVideoBarrageModel.VideoBarrageCallBack<IVideoBarrageStoreRoom> fetchCallBack) {
        if (mUseNewBarrageCache) {
            int size = mSectionList.size();
            boolean hasBeenCached = false;
            for (int i = 0; i < size; i++) {
                Pair<Long, Long> pair = ListUtils.get(mSectionList, i, null);
                // A window counts as cached only when a single merged interval contains both its
                // start and start+3000, with an exclusive upper edge. With (0,10000), start 6000
                // is served locally, while start 8000 needs 11000 < 10000 and is requested.
                if (pair != null && pair.first <= videoConsumDuration && pair.second > videoConsumDuration && pair.first <= (videoConsumDuration + 3000) && pair.second > (videoConsumDuration + 3000)) {
                    hasBeenCached = true;
                }
            }
            if (hasBeenCached) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "vb realFetchVideoBarrage begin[%d],end[%d]", videoConsumDuration, videoConsumDuration + 3000 - 1);
                }
                fetchCallBack.callBackInner(200, mVideoBarrageStoreRoom.subStore(videoConsumDuration, videoConsumDuration + 3000 - 1));
            } else {
                // The request begins at the window start, and its parser answers fetchCallBack
                // with the window once data arrives.
                getVideoMessage(videoId, videoConsumDuration, videoConsumDuration, true, fetchCallBack);
            }
        }
        else {
            // The window is considered loaded when its first second ends before the next-request
            // position.
            long videoConsumTo = videoConsumDuration + 1000 - 1;
            if (videoConsumTo < mNexReqVideoMessagePosition) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "vb realFetchVideoBarrage begin[%d],end[%d]", videoConsumDuration, videoConsumTo);
                }
                fetchCallBack.callBackInner(200, mVideoBarrageStoreRoom.subStore(videoConsumDuration, videoConsumDuration + 3000 - 1));
                //距离下一次请求位置不足2s时，提前请求下一段弹幕
                if (videoConsumDuration + 2000 > mNexReqVideoMessagePosition) {
                    // The same callback is handed on, so it can run again with the window at the
                    // next segment's start. Example: next position 10000 and start 9000 serve
                    // 9000–11999 now and also fetch from 10000.
                    getVideoMessage(videoId, mNexReqVideoMessagePosition, videoConsumDuration, true, fetchCallBack);
                }

            } else if (mNexReqVideoMessagePosition == 0) {
                // Nothing has been loaded for this video yet, so the request begins at the window
                // itself.
                getVideoMessage(videoId, videoConsumDuration, videoConsumDuration, true, fetchCallBack);
            } else {
                // The window lies past loaded data, so the request begins 2 s later while keeping
                // the window start as the preload bound.
                getVideoMessage(videoId, videoConsumDuration + 2000, videoConsumDuration, true, fetchCallBack);
            }
        }
    }

    /**
     * Returns every per-video field to its no-video state: an empty store and interval list, -1
     * id, duration and fetch second, and position 0. The store is created lazily because the
     * constructor calls this first.
     */
    private void resetVideoBarrage() {
        if (mVideoBarrageStoreRoom == null) {
            mVideoBarrageStoreRoom = new BarrageStore();
        }
        mVideoBarrageStoreRoom.clear();
        ListUtils.clear(mSectionList);
        mIsPlaying = false;
        mVideoContentModel = null;
        mVideoDuration = -1;
        mVideoId = -1;
        mNexReqVideoMessagePosition = 0;
        mRealPlayPosition.set(0);
        mIsTriggerPause = false;
        mCurrentGetBarragePosition = -1;
        // Marks the edit hint as reset until a new video is set.
        mHasResetContent.set(true);
    }

    /**
     * Reports a message. The callback gets 200 with the server's iStatus, or -1 for both values on
     * error.
     */
    public void complainVideoMessage(final IVideoBarrageModel.VideoBarrageMessage message, final IVideoBarrageModel.VideoBarrageCallBack<Integer> callBack) {
       ComplainVideoMessageReq complainVideoMessageReq = new ComplainVideoMessageReq();
       complainVideoMessageReq.tMessage = message.toVideoMessage();
       new GameLiveWupFunction.complainVideoMessage(complainVideoMessageReq){

           @Override
           public void onResponse(ComplainVideoMessageRsp response, boolean fromCache) {
               super.onResponse(response, fromCache);
               if (callBack != null) {
                   callBack.callBackInner(200, response.iStatus);
               }
           }

           @Override
           public void onError(DataException e, boolean fromCache) {
               super.onError(e, fromCache);
               if (callBack != null) {
                   callBack.callBackInner(-1, -1);
               }
           }
       }.execute();
    }

    @Override
    public void sendVideoMessage(IVideoBarrageModel.VideoBarrageMessage videoBarrage, IVideoBarrageModel.VideoBarrageCallBack<IVideoBarrageModel.SendResponse> videoBarrageCallBack) {
        sendVideoMessage(videoBarrage, null, videoBarrageCallBack);
    }

    @Override
    public void sendVideoMessage(final IVideoBarrageModel.VideoBarrageMessage videoBarrage, @Nullable ReportInfoData reportData, final IVideoBarrageModel.VideoBarrageCallBack<IVideoBarrageModel.SendResponse> callBack) {
        if (FP.empty(videoBarrage.content)) {
            return;
        }
        SendVideoMessageReq sendVideoMessageReq = new SendVideoMessageReq();
        VideoMessage message = videoBarrage.toVideoMessage();
        message.lMessageTime = mRealPlayPosition.get();
        message.lUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        message.sContent = ServiceCenter2.getService(IEmoticonComponent.class)
                .getModule().transformEng2ChsEmo(message.sContent);
        sendVideoMessageReq.tMessage = message;

        if (reportData != null) {
        	Map<String,String> reportMetrics = new HashMap<>();
			// Optional report info is sent as JSON under the "reportInfo" metric key.
			MapUtils.put(reportMetrics, "reportInfo", reportData.toJson());
        	sendVideoMessageReq.mpReportMetrics = reportMetrics;
		}

        new GameLiveWupFunction.sendVideoMessage(sendVideoMessageReq) {
            @Override
            public void onResponse(final SendVideoMessageRsp sendVideoMessageRsp, boolean fromCache) {
                super.onResponse(sendVideoMessageRsp, fromCache);
                if (callBack != null) {
                    // The server's echo is added to the local store after 3 s on the main thread.
                    // This happens only when a callback was given.
                    final IVideoBarrageModel.VideoBarrageMessage videoBarrage = new IVideoBarrageModel.VideoBarrageMessage(sendVideoMessageRsp.tMessage);
                    BaseApp.runOnMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addVideoBarrage(videoBarrage);
                        }
                    }, 3000);
                    // iOptStatus 1 returns code -3 with sText1 as the second tip. Any other status
                    // is success, code 200.
                    if (sendVideoMessageRsp.iOptStatus == 1) {
                        callBack.callBackInner(-3, new IVideoBarrageModel.SendResponse(videoBarrage, "", sendVideoMessageRsp.sText1, ""));
                    } else {
                        callBack.callBackInner(200, new IVideoBarrageModel.SendResponse(videoBarrage, "", "", ""));
                    }
                }
            }
            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                if (callBack != null) {
                    WupError wup = AppUtils3.getWupError(e);
                    if (wup != null) {
                        // Code 80004 returns -1 with sText. Code 927 returns -2 with sText1 and
                        // sText2. Other server errors are decoded from the raw response bytes to
                        // return -1 with sText. A non-server failure returns -1 with empty tips.
                        if (wup.mCode == 80004 && wup.mResponse instanceof SendVideoMessageRsp) {
                            String errorTip = ((SendVideoMessageRsp) wup.mResponse).sText;
                            callBack.callBackInner(-1, new IVideoBarrageModel.SendResponse(null, errorTip, "", ""));
                        } else if(wup.mCode == 927 && wup.mResponse instanceof SendVideoMessageRsp) {
                            String upLimitReachedTip = ((SendVideoMessageRsp) wup.mResponse).sText1;
                            String hightBarrageTip = ((SendVideoMessageRsp) wup.mResponse).sText2;
                            callBack.callBackInner(-2, new IVideoBarrageModel.SendResponse(null, "", upLimitReachedTip, hightBarrageTip));
                        } else {
                            SendVideoMessageRsp response = new SendVideoMessageRsp();
                            WupHelper.parseJce(wup.mResponse.toByteArray(), response);
                            IVideoBarrageModel.SendResponse sendResponse = new IVideoBarrageModel.SendResponse(null, response.sText, "", "");
                            callBack.callBackInner(-1, sendResponse);
                        }
                    }  else {
                        IVideoBarrageModel.SendResponse sendResponse = new IVideoBarrageModel.SendResponse(null, "", "", "");
			            callBack.callBackInner(-1, sendResponse);
                    }
                }
            }
        }.execute();
    }

    @Override
    public String getBarrageEditViewContent(IVideoBarrageModel.VideoBarrageCallBack<String> videoBarrageCallBack) {
        videoBarrageCallBack.callBackInner(mIsDefault ? -1 : 200, mEditViewContent);
        return mEditViewContent;
    }

    @Override
    public boolean hasResetContent() {
        return mHasResetContent.get();
    }

    @Override
    public void updateBarrageEditViewContent(String reportBarrageContent) {
        if (FP.empty(reportBarrageContent)) {
            reportBarrageContent = BaseApp.gContext.getString(R.string.biz_video_write_barrage_edit_view_hint_none_barrage_text);
            mIsDefault = true;
        } else {
            mIsDefault = false;
        }
        this.mEditViewContent = reportBarrageContent;
    }

    @Override
    public void updateBarrageVideoInfo(Model.VideoShowItem info) {
        ArkUtils.send(new BarrageCleanVideoEvent());
        resetVideoBarrage();
        updateBarrageEditViewContent("");
        if (info == null) {
            return;
        }
        // The seek flag lets the first position update be accepted even if it is behind the
        // previous video's position.
        mIsTriggerSeek = true;
        this.mVideoContentModel = info;
        this.mVideoId = info.vid;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "vb updateBarrageVideoInfo time[%d]",System.currentTimeMillis());
        }
        getVideoMessage(mVideoId);
        mHasResetContent.set(false);
    }

    @Override
    public void pause() {
        mIsPlaying = false;
        mIsTriggerPause =true;
        ArkUtils.send(new BarragePauseVideoEvent());
    }

    @Override
    public void play() {
        mIsPlaying = true;
        mIsTriggerPause = false;
        ArkUtils.send(new BarrageResumeVideoEvent());
    }

    @Override
    public void seek(long seekTime) {
        mIsPlaying = false;
        long dt = seekTime - mRealPlayPosition.get();
        if (Math.abs(dt) / 1000 < 2) {
            return;
        }
        mIsTriggerSeek = true;
        ArkUtils.send(new BarrageCleanVideoEvent());
    }

    @Override
    public void reset() {
        resetVideoBarrage();
        ArkUtils.send(new BarrageCleanVideoEvent());
    }

    @Override
    public void onStart() {
        ArkUtils.register(this);
        // Reads the cache-strategy flag on the main thread, with true as the default.
        ThreadUtils.runOnMainThread(()->{
            IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
            mUseNewBarrageCache = dynamicConfigModule.getBoolean(USE_NEW_BARRAGE_CACHE, true);
            KLog.info(TAG, "mUseNewBarrageCache: " + mUseNewBarrageCache);
        });
    }

    @Override
    public void onStop() {
        ArkUtils.unregister(this);
    }

    @Override
    public void updateVideoPositionAndDuration(long currentPosition, long totalDuration) {

        // Skips the (0, -1) update given when the duration is unknown, and all updates while
        // paused.
        if ((totalDuration == -1 && currentPosition == 0) || mIsTriggerPause) {
            return;
        }

        long realCurrentPosition = currentPosition / 1000;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "realCurrentPosition[" + realCurrentPosition + "]");
        }
        if (currentPosition == mRealPlayPosition.get()) {
            return;
        }
        // Backward moves are accepted only once after a seek or a video change. Otherwise a
        // smaller position is ignored.
        if (mIsTriggerSeek || currentPosition >= mRealPlayPosition.get()) {
            mIsTriggerSeek = false;
            mRealPlayPosition.set(currentPosition);
        } else {
            return;
        }
        /**
         * 隔3秒取一次数据
         */
        if (mCurrentGetBarragePosition != realCurrentPosition && realCurrentPosition % 3 == 0) {
            mCurrentGetBarragePosition = realCurrentPosition;
            if (realCurrentPosition == 0) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "vb updateVideoPositionAndDuration time[%d]", System.currentTimeMillis());
                }
            }

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "vb updateVideoPositionAndDuration[%d],getCurrentPosition[%d]", mCurrentGetBarragePosition, currentPosition);
            }
            fetchVideoBarrage();
        }
        // The duration is stored only on updates that pass the checks above, and it is used as the
        // end bound for preloading.
        mVideoDuration = totalDuration;
    }
}
