/*
 * Keeps the local watch history and video resume points in SQLite tables through ORMLite data
 * access objects, and converts between two video definition types. A visit becomes a LiveHistory
 * row handed to SqlHelper.asyncCreateOrUpdate. The table is then trimmed to the newest
 * HISTORY_MAX_SIZE rows by visitTime, and an AddHistoryToSql event is posted. Reads come back
 * newest first and are filtered by the logged-in uid. Watch progress (overTimeMillis,
 * watchDuration) is kept per liveUid. PlayTimeRecord rows hold a playback position per vid, are
 * capped by a dynamic-config count, and are skipped when the memory-play switch is off.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.sql.SqlHelper;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.DataBaseEvent.LiveHistoryType;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.floatingvideo.data.Model.LiveHistory;
import com.duowan.kiwi.floatingvideo.data.Model.PlayTimeRecord;
import com.duowan.kiwi.floatingvideo.data.Model.VideoShowItem;
import com.duowan.kiwi.floatingvideo.data.Model.VideoUrlInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.IHistoryUtilModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.DataModuleInterface.AddHistoryToSql;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.dallevex.sdk.api.HYConstant;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.core.AppConfig2;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

@Service
public class HistoryUtils extends AbsXService implements IHistoryUtilModule {

    public static final String TAG = "DataHelper";
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000. updateWatchDuration uses it to
     * decide whether a stored duration still counts.
     */
    public static final long TWENTY_FOUR_HOUR = 24 * 60 * 60 * 1000;

    /**
     * Shared save path for both live and video entries. The write is handed to SqlHelper first,
     * then the trim and the event run on the calling thread.
     */
    private void addHistoryToSql(final LiveHistory history) {
        KLog.info(TAG, "addHistoryToSql");
        SqlHelper.asyncCreateOrUpdate(BaseApp.gContext, history);
        deleteOvermuchHistories();
        ArkUtils.call(new AddHistoryToSql());
    }

    @Override
    public void addVideoHistory(VideoShowItem item) {
        // Only videos with a positive vid and a non-empty title are recorded. Anything else is
        // dropped with no log.
        if (null != item && item.vid > 0 && !FP.empty(item.video_title)) {
            LiveHistory history = new LiveHistory();
            // The vid is stored as a string in liveUid, the column that deleteHistories,
            // getHistoryById and updateWatchDuration match against.
            history.liveUid = String.valueOf(item.vid);
            history.presenterUid = item.aid;
            history.visitTime = System.currentTimeMillis();
            // userUid is 0 when logged out. getHistories shows 0 rows to everyone, and any other
            // value only to that logged-in uid.
            history.userUid = (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() ? ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() : 0);
            history.contentIntro = item.video_title;
            history.gameName = item.cname;
            history.liveName = item.video_title;
            history.liveNick = item.nick_name;
            history.cid = item.cid;
            // livingType stores the VideoLiving ordinal, so these rows can be told apart from
            // other history types by that number.
            history.livingType = LiveHistoryType.VideoLiving.ordinal();
            history.imageUrl = item.cover;
            history.avatarUrl = item.avatar;
            // Each definition is copied into a VideoUrlInfo. A null definition list leaves
            // mVideoUrlInfos null.
            history.mVideoUrlInfos = parseDefinitionsToUrls(item.mVideoDefinitions);
            addHistoryToSql(history);
        }
    }

    /**
     * Runs on a background thread. It loads every history row, collects each row whose parsed
     * liveUid equals the uid of a target, and deletes them in one call. Targets may be
     * GameLiveInfo, matched by lUid, or LiveHistory, matched by its parsed liveUid. Errors are
     * only logged, so callers get no signal that the delete failed.
     */
    @Override
    public void deleteHistories(final Collection<Object> targets) {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    Dao dao = SqlHelper.dao(BaseApp.gContext, LiveHistory.class);
                    List<LiveHistory> histories = dao.queryBuilder().query();

                    List<LiveHistory> deleteHistories = new ArrayList<LiveHistory>();
                    for (Object gameLiveInfo : targets) {
                        for (LiveHistory item : histories) {
                            // lid is recomputed from the target for every row. It stays -1 for
                            // other object types and for a LiveHistory whose liveUid is empty.
                            long lid = -1;
                            if (gameLiveInfo instanceof GameLiveInfo) {
                                lid = ((GameLiveInfo) gameLiveInfo).lUid;
                            }
                            if (gameLiveInfo instanceof Model.LiveHistory) {
                                if (!TextUtils.isEmpty(((Model.LiveHistory) gameLiveInfo).liveUid)) {
                                    // An unparsable liveUid yields 0, which then matches stored
                                    // rows whose liveUid also parses to 0.
                                    lid = ParseUtil2.parseLong(Model.LiveHistory.class.cast(gameLiveInfo).liveUid, 0l);
                                }
                            }
                            // Rows without a liveUid can never be selected for deletion here.
                            if (TextUtils.isEmpty(item.liveUid)) {
                                continue;
                            }
                            if (ParseUtil2.parseLong(item.liveUid, 0l) == lid) {
                                ListUtils.add(deleteHistories, item);
                            }

                        }
                    }
                    dao.delete(deleteHistories);
                } catch (Throwable e) {
                    KLog.error("deleteHistory", "Database deleteHistory exception : %s", e);
                }
            }
        });
    }

    /**
     * Reads all rows newest first and deletes everything from index HISTORY_MAX_SIZE to the end.
     * For example, with 130 rows, indices 100 to 129, the 30 oldest visits, are removed. Failures
     * are logged and otherwise ignored.
     */
    @Override
    public void deleteOvermuchHistories() {
        try {
            Dao dao = SqlHelper.dao(BaseApp.gContext, LiveHistory.class);
            QueryBuilder builder = dao.queryBuilder();
            builder.orderBy("visitTime", false);
            List<LiveHistory> histories = builder.query();
            int historySize = histories.size();
            if (historySize > HISTORY_MAX_SIZE) {
                dao.delete(
                        ListUtils.subListCopy(histories, HISTORY_MAX_SIZE, historySize, new ArrayList<LiveHistory>())
                );
            }
        } catch (Throwable e) {
            KLog.error("queryHistory", "Database query exception : %s", e);
        }
    }

    /**
     * Returns rows newest first, filtered in place by owner. A row with userUid 0 is always kept,
     * and any other row only while that same uid is logged in. For example, logged in as 42, rows
     * with 0 and 42 stay and a row with 7 is removed. Logged out, only the 0 rows stay. Returns
     * null if the query throws.
     */
    @Override
    public List<LiveHistory> getHistories() {
        try {
            Dao dao = SqlHelper.dao(BaseApp.gContext, LiveHistory.class);
            QueryBuilder builder = dao.queryBuilder();
            builder.orderBy("visitTime", false);
            List<LiveHistory> histories = builder.query();

            Iterator<LiveHistory> historyIterator = ListUtils.iterator(histories);
            while (historyIterator.hasNext()) {
                Model.LiveHistory history = historyIterator.next();
                long uid = history.userUid;
                if (uid != 0 && (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()
                        || ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() != uid)) {
                    historyIterator.remove();
                }
            }
            return histories;

        } catch (Throwable e) {
            KLog.error("queryHistory", "Database query exception : %s", e);
        }

        return null;
    }

    /**
     * Upper bound on stored LiveHistory rows, enforced after every save by
     * deleteOvermuchHistories.
     */
    public static final int HISTORY_MAX_SIZE = 100;

    //如果根据liveUid 查询不到历史则new 一个历史出来
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public LiveHistory getHistoryById(long liveUid) {
        // Only the first matching row is returned. A query exception also falls through to a fresh
        // LiveHistory rather than null, so callers see an empty record on both a miss and an
        // error.
        try {
            Dao dao = SqlHelper.dao(BaseApp.gContext, LiveHistory.class);
            QueryBuilder builder = dao.queryBuilder();
            builder.where().eq("liveUid", liveUid);
            List<LiveHistory> histories = builder.query();
            if (histories != null && !histories.isEmpty()) {
                return ListUtils.get(histories, 0, null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return new LiveHistory();
    }

    /**
     * Returns one user's rows, newest first, whose overTimeMillis lies within the last
     * MILLS_OF_24_HOURS. When AppConfig2.isWatchOver() is true, rows must also have a
     * watchDuration above MILLS_OF_MIN_DURATION. Returns null on failure.
     */
    @Override
    public List<LiveHistory> getHistoryListByUid(long uid) {
        try {
            Dao dao = SqlHelper.dao(BaseApp.gContext, LiveHistory.class);
            QueryBuilder builder = dao.queryBuilder();
            builder.orderBy("visitTime", false);
            Where where = builder.where().eq("userUid", uid)
                    .and()
                    .gt("overTimeMillis", System.currentTimeMillis() - IHistoryUtilModule.MILLS_OF_24_HOURS);
            // The extra condition is joined with and(), so it narrows the clause already built
            // rather than replacing it.
            if(AppConfig2.isWatchOver()) {
                where.and().gt("watchDuration", IHistoryUtilModule.MILLS_OF_MIN_DURATION);
            }
            return where.query();
        } catch (Throwable e) {
            KLog.error("getHistoryListByUid", "Database query exception : %s", e);
        }
        return null;
    }

    /**
     * Sets overTimeMillis to now and watchDuration to the given value on every row with this
     * liveUid. This happens only when the stored record is at least TWENTY_FOUR_HOUR old, or when
     * the new duration is longer. For example, with 300000 ms stored 2 hours ago and a new value
     * of 120000, nothing changes. With the same values stored 25 hours ago, the update runs and
     * the duration drops to 120000.
     */
    @Override
    public void updateWatchDuration(final long vid, long duration) {
        LiveHistory liveHistory = getHistoryById(vid);
        // Age in milliseconds of the stored overTimeMillis.
        long passDay = System.currentTimeMillis() - liveHistory.overTimeMillis;
        if((passDay < TWENTY_FOUR_HOUR && duration > liveHistory.watchDuration) || passDay >= TWENTY_FOUR_HOUR){
            try {
                Dao dao = SqlHelper.dao(BaseApp.gContext, LiveHistory.class);
                UpdateBuilder updateBuilder = dao.updateBuilder();
                updateBuilder.where().eq("liveUid", vid);
                updateBuilder.updateColumnValue("overTimeMillis", System.currentTimeMillis());
                updateBuilder.updateColumnValue("watchDuration", duration);
                updateBuilder.update();
            } catch (SQLException e) {
               e.printStackTrace();
            }
        }
    }

    private static final String VIDEO_MEMORY_PLAY_COUNT = "video_memory_play_count";

    private static final String ENABLE_ENABLE_MEMORY_PLAY = "enable_enable_memory_play";

    /**
     * Default and fallback cap on stored PlayTimeRecord rows.
     */
    public static final int PLAY_TIME_RECORD_SIZE = 10;

    /**
     * Reads the cap from dynamic config with a default of 10, and a negative value also becomes
     * 10. A value of 0 is accepted, which makes addPlayTimeRecord delete every row it finds.
     */
    public static int getVideoMemoryCount() {
        int count = ServiceCenter2.getService(IDynamicConfigModule.class).getInt(VIDEO_MEMORY_PLAY_COUNT, PLAY_TIME_RECORD_SIZE);
        if (count < 0) {
            count = PLAY_TIME_RECORD_SIZE;
        }
        return count;
    }

    /**
     * Feature switch, on by default. When it is off, addPlayTimeRecord and
     * deletePlayTimeRecordByVid return at once and getPlayTimeRecordId returns a fresh record.
     */
    public static boolean isEnableMemorySupport() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(ENABLE_ENABLE_MEMORY_PLAY, true);
    }

    /**
     * Returns the first stored record for vid. A fresh PlayTimeRecord comes back when the switch
     * is off, nothing matches, or the query throws.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public PlayTimeRecord getPlayTimeRecordId(long vid) {
        if (!isEnableMemorySupport()) {
            KLog.info(TAG,"deletePlayTimeRecordByVid is unable memory");
            return new PlayTimeRecord();
        }
        try {
            Dao dao = SqlHelper.dao(BaseApp.gContext, PlayTimeRecord.class);
            QueryBuilder builder = dao.queryBuilder();
            builder.where().eq("vid", vid);
            List<PlayTimeRecord> historys = builder.query();
            KLog.info(TAG,"getPlayTimeRecordId vid:%s",vid);
            if (null != historys && !historys.isEmpty()) {
                PlayTimeRecord playTimeRecord = ListUtils.get(historys, 0, null);
                KLog.info(TAG,"getPlayTimeRecordId vid:%s, history:%s",vid,null == playTimeRecord ? "null" : playTimeRecord.recordPosition);
                return playTimeRecord;
            } else {
                KLog.info(TAG,"getPlayTimeRecordId vid:%s, history: empty",vid);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return new PlayTimeRecord();
    }

    @Override
    public void onHostInfoResult(final LiveHistory history) {
        KLog.info(TAG, "onHostInfoResult history=%s", history);
        if (null != history) {
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    try {
                        KLog.info(TAG, "add history to sql runnnable run");
                        LiveHistory oldHistory = getHistoryById(history.presenterUid);
                        history.overTimeMillis = oldHistory.overTimeMillis;
                        history.watchDuration = oldHistory.watchDuration;
                        addHistoryToSql(history);
                    } catch (Throwable e) {
                        KLog.error(TAG, e);
                    }
                }
            });
        }
    }

    /**
     * Builds a record from the playback state and hands it to SqlHelper. It then keeps only the
     * newest getVideoMemoryCount() rows by visitTime. For example, with the default cap of 10 and
     * 12 rows, indices 10 and 11, the two oldest, are deleted. Note the mapping: sequenceId goes
     * to tsLength, tsInitTime to tsOffset and startPosition to startTime.
     */
    @Override
    public void addPlayTimeRecord(final long vid, final long position, final String filePath, final int currentPart, final long sequenceId, final long tsInitTime, final int firstTsPts, final int startPosition, final HYConstant.CODEC_MIME_TYPE vodCodec ) {
        if (!isEnableMemorySupport()) {
            KLog.info(TAG,"addPlayTimeRecord is unable memory");
            return;
        }

        PlayTimeRecord playTimeRecord = new PlayTimeRecord();
        playTimeRecord.vid = vid;
        playTimeRecord.recordPosition = position;
        playTimeRecord.tsUrl = filePath;
        playTimeRecord.tsIndex = currentPart;
        playTimeRecord.tsLength = sequenceId;
        playTimeRecord.tsOffset = tsInitTime;
        playTimeRecord.firstTsPts = firstTsPts;
        playTimeRecord.visitTime = System.currentTimeMillis();
        playTimeRecord.startTime = startPosition;
        playTimeRecord.vodCodec = vodCodec;
        SqlHelper.asyncCreateOrUpdate(BaseApp.gContext, playTimeRecord);

        KLog.info(TAG, "addPlayTimeRecord vid: %s" ,vid);
        try {
            Dao dao = SqlHelper.dao(BaseApp.gContext, PlayTimeRecord.class);
            QueryBuilder builder = dao.queryBuilder();
            builder.orderBy("visitTime", false);
            List<PlayTimeRecord> historys = builder.query();
            int historySize = historys.size();
            if (historySize > getVideoMemoryCount()) {
                dao.delete(
                        ListUtils.subListCopy(historys, getVideoMemoryCount(), historySize, new ArrayList<PlayTimeRecord>())
                );
            }
        } catch (Throwable e) {
            KLog.error("queryPlayRecord", "Database query exception : %s", e);
        }
    }

    @Override
    public void deletePlayTimeRecordByVid(long vid) {
        if (!isEnableMemorySupport()) {
            KLog.info(TAG,"deletePlayTimeRecordByVid is unable memory");
            return;
        }

        try {
            Dao dao = SqlHelper.dao(BaseApp.gContext, PlayTimeRecord.class);
            PlayTimeRecord playTimeRecord = getPlayTimeRecordId(vid);
            // The vid check separates a stored row from the fresh object that getPlayTimeRecordId
            // returns on a miss.
            if(playTimeRecord.vid == vid){
                dao.delete(playTimeRecord);
                KLog.info(TAG,"deletePlayTimeRecordByVid vid %s",vid);
            }
        } catch (Throwable e) {
            KLog.error("deletePlayTimeRecordByVid","data delete exception %s",e);
        }

    }

    /**
     * Copies the nine definition fields one by one. A null input returns null.
     */
    public static VideoDefinition parseVideoUrlToDefinition(VideoUrlInfo videoUrlInfo) {
        if (videoUrlInfo == null) {
            return null;
        }
        VideoDefinition videoDefinition = new VideoDefinition();
        videoDefinition.sDefinition = videoUrlInfo.sDefinition;
        videoDefinition.sDefName = videoUrlInfo.sDefName;
        videoDefinition.sM3u8 = videoUrlInfo.sM3u8;
        videoDefinition.sSize = videoUrlInfo.sSize;
        videoDefinition.sTs1Offset = videoUrlInfo.sTs1Offset;
        videoDefinition.sUrl = videoUrlInfo.sUrl;
        videoDefinition.sTs1Url = videoUrlInfo.sTs1Url;
        videoDefinition.sHeight = videoUrlInfo.sHeight;
        videoDefinition.sWidth = videoUrlInfo.sWidth;
        return videoDefinition;
    }

    /**
     * Converts each element with parseVideoUrlToDefinition. A null list returns null, not an empty
     * list.
     */
    public static List<VideoDefinition> parseVideoUrlsToDefinitions(List<VideoUrlInfo> videoUrlInfos) {
        if (videoUrlInfos == null) {
            return null;
        }
        List<VideoDefinition> videoDefinitions = new ArrayList<>();
        for (VideoUrlInfo videoUrlInfo : videoUrlInfos) {
            ListUtils.add(videoDefinitions, parseVideoUrlToDefinition(videoUrlInfo));
        }
        return videoDefinitions;
    }

    /**
     * Inverse of parseVideoUrlToDefinition over the same nine fields. A null input returns null.
     */
    public static VideoUrlInfo parseDefinitionToUrl(VideoDefinition videoDefinition) {
        if (videoDefinition == null) {
            return null;
        }
        VideoUrlInfo videoUrlInfo = new VideoUrlInfo();
        videoUrlInfo.sDefinition = videoDefinition.sDefinition;
        videoUrlInfo.sDefName = videoDefinition.sDefName;
        videoUrlInfo.sM3u8 = videoDefinition.sM3u8;
        videoUrlInfo.sSize = videoDefinition.sSize;
        videoUrlInfo.sTs1Offset = videoDefinition.sTs1Offset;
        videoUrlInfo.sUrl = videoDefinition.sUrl;
        videoUrlInfo.sTs1Url = videoDefinition.sTs1Url;
        videoUrlInfo.sHeight = videoDefinition.sHeight;
        videoUrlInfo.sWidth = videoDefinition.sWidth;
        return videoUrlInfo;
    }

    /**
     * Used by addVideoHistory to fill mVideoUrlInfos. A null list returns null.
     */
    public static ArrayList<VideoUrlInfo> parseDefinitionsToUrls(List<VideoDefinition> videoDefinitions) {
        if (videoDefinitions == null) {
            return null;
        }
        ArrayList<VideoUrlInfo> videoUrlInfos = new ArrayList<>();
        for (VideoDefinition videoDefinition : videoDefinitions) {
            ListUtils.add(videoUrlInfos, parseDefinitionToUrl(videoDefinition));
        }
        return videoUrlInfos;
    }

    /**
     * Same conversion as parseVideoUrlsToDefinitions, but declared to return ArrayList.
     */
    public static ArrayList<VideoDefinition> parseVideoUrlsToDefinitionsArrayList(List<VideoUrlInfo> videoUrlInfos) {
        if (videoUrlInfos == null) {
            return null;
        }
        ArrayList<VideoDefinition> videoDefinitions = new ArrayList<>();
        for (VideoUrlInfo videoUrlInfo : videoUrlInfos) {
            ListUtils.add(videoDefinitions, parseVideoUrlToDefinition(videoUrlInfo));
        }
        return videoDefinitions;
    }

    /**
     * The service holds no instance state, so start and stop have nothing to do.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
