/*
 * Declares the meeting-room contract: room-mode and mic-seat attribute constants, a Privilege code
 * lookup, queries for host, session, seats and queues, actions on users and mics, and bind/unBind
 * pairs that attach a view to a room value through a ViewBinder. Each bind method has a matching
 * unbind that takes only the view, so a caller that binds a view should unbind that same view when
 * it is done. Stream listeners likewise come in register and unregister pairs.
 */
package com.duowan.kiwi.meeting.api;

import androidx.annotation.Nullable;

import com.duowan.HUYA.ACSimpleStreamInfo;
import com.duowan.HUYA.ApplyUser;
import com.duowan.HUYA.MeetingActionRsp;
import com.duowan.HUYA.MeetingExtraInfo;
import com.duowan.HUYA.MeetingSeat;
import com.duowan.HUYA.MeetingStat;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.meeting.api.domain.MeetingBackground;

import java.util.ArrayList;
import java.util.List;

import app.core.PrivilegeLevel;

public interface IFMRoomModule {

    //房间当前的状态
    int ACCOMPANY_ORDER = 1;
    /**
     * Together with ACCOMPANY_ORDER above, the accompany modes use 1 and 2 and the social modes
     * use 0, 3 and 4, so the values are not grouped by kind and each mode has to be compared on
     * its own.
     */
    int ACCOMPANY_AUCTION = 2;
    int SOCIAL_REGULAR = 0;
    int SOCIAL_RADIO = 4;
    int SOCIAL_SING = 3;


    long getHostPid();

    String getAnnouncement();

    @Deprecated
    boolean isAccompanyMode();

    boolean isOfficialAccompanyOrderRoom();
    //麦位属性的key
    String MIC_INTIMACY_SEAT = "intimacy_seat";
    /**
     * Each key's value is the literal attribute text, so changing a value changes which attribute
     * it names, while the Java constant name can be renamed freely.
     */
    String MIC_HAS_INTIMACY = "has_intimacy";
    String MIC_GUID = "guid";
    String MIC_SUPER_FANS = "super_fans";
    String MIC_HAT = "hat_frame";
    String MIC_NOBLE_ATTR = "noble_super_god";
    String MIC_HEARTBEAT = "charm";
    String MIC_HAS_VIDEO = "has_video";
    String MIC_HAS_VIRTUAL_PK = "has_virtual_pk";
    String MIC_STREAM_NAME = "stream_name";
    String MASTER_SEAT_URL = "master_seat_url";
    String MASTER_OFFICIAL_URL = "master_official_url";
    String ASSIGNED_STREAM_NAME = "assigned_stream_name";
    String USE_CDN_ON_ENTER = "use_cdn_on_enter";
    String USE_CDN_ALL = "use_cdn_all";
    String MIC_NOBLE_LEVEL = "noble_level";
    String MASTER_LEVEL = "master_level";
    String GUEST_LEVEL = "guest_level";
    String MASTER_LEVEL_LIGHTUP = "master_level_lightup";
    String GUEST_LEVEL_LIGHTUP = "guest_level_lightup";


    /**
     * Both sentinel mic ids are negative and differ from each other, -1 and -2.
     */
    int DEFAULT_MIC_ID = -1;
    int AUDIO_TEST_MIC_ID = -2;
    int MIC_SPEAKING_VOLUME = 1;//上麦说话时，默认的音量大小
    int MIC_SELF_SPEAKING_VOLUMN = 15;//如果是自己上麦说话的声音大小

    //用户权限类型
    enum Privilege{
        /**
         * Each constant stores the int code it corresponds to in jce: NONE is 0, Sing is 1 and
         * Radio is 2.
         */
        NONE(0), Sing(1), Radio(2);

        Privilege(int jce){
            this.jce = jce;
        }

        public final int jce;
        /**
         * Walks values() in declaration order and returns the first constant whose jce equals the
         * argument. An unmatched code, such as 5 or -1, falls back to NONE instead of throwing or
         * returning null.
         */
        public static Privilege of(int jce)
        {
            Privilege[] values = Privilege.values();
            for(Privilege p : values)
            {
                if(p.jce == jce)
                    return p;
            }
            return NONE;
        }
    }
    /**
     * 添加语音房流回调
     */
    void registerStreamListener(FMStreamListener listener);

    /**
     * Counterpart to registerStreamListener; pass the same listener that was registered to stop
     * its callbacks.
     */
    void unregisterStreamListener(FMStreamListener listener);

    void clearHeartBeat();

    void getMeetingStatByPresenterUid(long uid);

    void quitFMRoom();
    //获取该房间的ids
    long getSessionId();
    //当前用户是否是主播
    boolean isMaster();
    void meetingUserAction(long uid, int cmd);

    /**
     * Overload of the two-argument action that adds a list type and extra info; extra may be null.
     */
    void meetingUserAction(long uid, int cmd,int liveListType, @Nullable MeetingExtraInfo extra);

    void toggleMic();

    /**
     * 获取当前的麦序列表（是一个一维list）
     */
    List<MeetingSeat> getMicList();

    /**
     * The stream info argument may be null, as its annotation allows.
     */
    void tryPullMicStreamFromList(@Nullable final ACSimpleStreamInfo acSimpleStreamInfo);

    void modifyMeetingContext();

    /**
     * May return null rather than an empty list, so check the result before iterating.
     */
    @Nullable
    ArrayList<ApplyUser> getMicQueueList();

    /**
     * May return null, so check the result before use.
     */
    @Nullable
    MeetingBackground getMeetingRoomBg();

    int getLinkMicStatus();

    void clearMicQueue(int index);

    void setCurGiftSendUid(long uid);

    /**
     * Stored separately from the uid set above; curGiftSendUidIsAll reads this flag back.
     */
    void setCurGiftSendUidIsAll(boolean isAll);

    boolean curGiftSendUidIsAll();

    long getCurGiftSendUid();

    /**
     * hasShowMicGuide reads back the value stored here.
     */
    void setShowMicGuide(boolean isShowMicGuide);

    boolean hasShowMicGuide();

    boolean needAutoFeedback();

    void resumeStream();

    boolean hasIntimacy();

    boolean hasVideo();

    boolean hasVirtualPkVideo();

    int getRoomMode();

    /**
     * May return null, so check the result before reading its fields.
     */
    @Nullable
    MeetingActionRsp getMeetingAction();

    void getGuardStateInRadioRoom(long pid,long uid);

    boolean useCdnStream();

    boolean needFoldEnterMessage(int level);

    <V> void bindRoomMode(V view, ViewBinder<V,
            Integer> viewBinder);

    <V> void unBindRoomMode(V view);

    <V> void bindSpeakingMic(V view, ViewBinder<V,
            MeetingSeat> viewBinder);

    <V> void unBindSpeakingMic(V view);

    <V> void bindMicList(V view, ViewBinder<V,
            ArrayList<MeetingSeat>> viewBinder);

    <V> void bindMicQueueList(V view, ViewBinder<V,
            ArrayList<ApplyUser>> viewBinder);

    <V> void unBindMicQueueList(V view);

    <V> void unBindMicList(V view);

    <V> void bindLinkMicStatus(V view, ViewBinder<V,
            Integer> viewBinder);

    <V> void unBindLinkMicStatus(V view);

    <V> void bindFMRoomInfo(V view, ViewBinder<V,
            MeetingStat> viewBinder);

    <V> void unBindFMRoomInfo(V view);

    <V> void bindHasIntimacy(V view, ViewBinder<V, Boolean> viewBinder);

    <V> void unBindHasIntimacy(V view) ;

    <V> void bindHasVideo(V view, ViewBinder<V, Boolean> viewBinder);

    <V> void unBindHasVideo(V view) ;

    <V> void bindHasVirtualPK(V view, ViewBinder<V, Boolean> viewBinder);

    <V> void unBindHasVirtualPk(V view) ;

    <V> void bindHasMasterSeat(V view, ViewBinder<V, Boolean> viewBinder);

    <V> void unBindHasMasterSeat(V view) ;

    <V> void bindMeetingRoomBg(V view, ViewBinder<V, MeetingBackground> viewBinder);

    <V> void unBindMeetingRoomBg(V view);

    <V> void bindApplyMicNeedGPS(V view, ViewBinder<V, String> viewBinder);

    <V> void unBindApplyMicNeedGPS(V view);

    <V> void bindAdministratorOperationTip(V view, ViewBinder<V, String> viewBinder);

    <V> void unBindAdministratorOperationTip(V view);

    <V> void bindPresenterAnnouncement(V view, ViewBinder<V, String> viewBinder);

    <V> void unBindPresenterAnnouncement(V view);

    <V> void bindHasPrivilege(V view, ViewBinder<V, Privilege> viewBinder);

    <V> void unBindHasPrivilege(V view);

    <V> void bindMeetingAction(V view, ViewBinder<V, MeetingActionRsp> viewBinder);

    <V> void unBindMeetingAction(V view);

    <V> void bindGuardStateInRadioRoom(V view, ViewBinder<V, PrivilegeLevel> viewBinder);

    <V> void unbindGuardStateInRadioRoom(V view);
}
