package com.duowan.kiwi.liveinfo.api;

import androidx.annotation.Nullable;

import com.duowan.HUYA.CornerMark;
import com.duowan.ark.bind.ViewBinder;

import java.util.List;

/**
 * Common Getters and Setters for voice and live room.
 */
public interface ILiveTicket {

    /**
     * default value for gameId
     *
     * @return true if gameId is DEFAULT_GAME_ID
     */
    boolean isGameIdDefault();

    /**
     * default value for gameId
     *
     * @return gameId value
     */
    int getGameId();

    <V> void bindingGameId(V viewObject, ViewBinder<V, Integer> observer);

    <V> void unbindingGameId(V viewObject);

    void setGameId(int gameId);

    int getRecentGameId();

    /**
     * Put gameId into the first place of recentGameId
     *
     * @param gameId gameId
     */
    void setRecentGameId(int gameId);

    /**
     * Default check for the recent game id, as isGameIdDefault is for gameId.
     */
    boolean isRecentGameIdDefault();

    <V> void bindingRecentGameId(V viewObject, ViewBinder<V, Integer> observer);

    <V> void unbindingRecentGameId(V viewObject);

    /**
     * This predicate, like isGameRoom, justGameRoom, isStarShowRoom and isMatchLiveRoom, has no
     * setter here, so room kind is read-only through this interface.
     */
    boolean isFMLiveRoom();

    String getGameName();

    <V> void bindingGameName(V viewObject, ViewBinder<V, String> observer);

    <V> void unbindingGameName(V viewObject);

    void setGameName(String strGameName);

    /**
     * presenter yyid
     *
     * @return yyid
     */
    long getYYId();

    <V> void bindingYYId(V viewObject, ViewBinder<V, String> observer);

    <V> void unbindingYYId(V viewObject);

    /**
     * The setter takes a long, while bindingYYId delivers the value to observers as a String.
     */
    void setYYId(long yyId);

    /**
     * presenter avatar
     *
     * @return avatar url
     */
    String getPresenterAvatar();

    <V> void bindingPresenterAvatar(V viewObject, ViewBinder<V, String> observer);

    <V> void unbindingPresenterAvatar(V viewObject);

    void setPresenterAvatar(String presenterAvatar);

    /**
     * room id
     *
     * @return room id
     */
    long getRoomid();

    <V> void bindingRoomId(V viewObject, ViewBinder<V, Long> observer);

    <V> void unbindingRoomId(V viewObject);

    void setRoomid(long roomid);

    VideoStyle getVideoStyle();

    <V> void bindingVideoStyle(V viewObject, ViewBinder<V, VideoStyle> observer);

    <V> void unbindingVideoStyle(V viewObject);

    void setVideoStyle(VideoStyle videoStyle);

    String getScreenShot();

    <V> void bindingScreenShot(V viewObject, ViewBinder<V, String> observer);

    <V> void unbindingScreenShot(V viewObject);

    void setScreenShot(String screenShot);

    /**
     * Begin-living and living are separate flags, each with its own setter and binding; ILiveInfo
     * redeclares both getters.
     */
    boolean isBeginLiving();

    <V> void bindingIsBeginLiving(V viewObject, ViewBinder<V, Boolean> observer);

    <V> void unbindingIsBeginLiving(V viewObject);

    void setBeginLiving(boolean isBeginLiving);

    /**
     * any text description.
     * <p>
     * if NonNull, usually ends with "(直播回放)" or something else.
     *
     * @return description.
     */
    String getLiveDesc();

    <V> void bindingLiveDesc(V viewObject, ViewBinder<V, String> observer);

    <V> void unbindingLiveDesc(V viewObject);

    void setLiveDesc(String strLiveDesc);

    /**
     * The live id has a getter and setter but no binding pair, so views cannot observe it here.
     */
    long getLiveId();

    void setLiveId(long lLiveId);

    boolean isGameRoom();

    boolean justGameRoom();

    /**
     * Whether room mode is mobile-live
     */
    boolean isMobileLive();

    void setPresenterName(String presenterName);

    @Nullable
    String getPresenterName();

    <V> void bindingPresenterName(V viewObject, ViewBinder<V, String> observer);

    <V> void unbindingPresenterName(V viewObject);

    void setPresenterUid(long presenterUid);

    long getPresenterUid();

    <V> void bindingPresenterUid(V viewObject, ViewBinder<V, Long> observer);

    <V> void unbindingPresenterUid(V viewObject);

    void setIsLiving(boolean isLiving);

    boolean isLiving();

    <V> void bindingIsLiving(V viewObject, ViewBinder<V, Boolean> observer);

    <V> void unbindingIsLiving(V viewObject);

    void setOnlineCount(long onlineCount);

    long getOnlineCount();

    <V> void bindingOnlineCount(V viewObject, ViewBinder<V, Long> observer);

    <V> void unbindingOnlineCount(V viewObject);

    ///////////////////////////////////////////
    // friend module use
    ///////////////////////////////////////////
    String getVContext();

    void setVContext(String vContext);

    String getTraceSource();

    void setTraceSource(String traceSource);

    /**
     * The secret state is written through setIsRoomSecret and the password through setPassword;
     * both have bindings.
     */
    boolean isRoomSecret();

    <V> void bindingIsRoomSecret(V viewObject, ViewBinder<V, Boolean> observer);

    <V> void unbindingIsRoomSecret(V viewObject);

    void setPassword(String password);

    String getPassword();

    <V> void bindingPassword(V viewObject, ViewBinder<V, String> observer);

    <V> void unbindingPassword(V viewObject);

    /**
     * Plain flag pairs; hasVerified also has a binding so views can follow verification changes.
     */
    boolean isPullStreamGetLivingInfo();
    void setPullStreamGetLivingInfo(boolean getLivingInfo);
    void setHasVerified(boolean hasVerified);
    boolean hasVerified();
    <V> void bindingHasVerified(V viewObject, ViewBinder<V, Boolean> observer);
    <V> void unbindingHasVerified(V viewObject);
    @Nullable
    String getCornerMaskJson();
    void setCornerMaskJson(String cornerMaskJson);

    @Nullable
    List<CornerMark> getCornerMask();
    boolean isCopyrightLimit();
    void setCopyrightLimit(boolean copyrightLimit);
    String getCopyrightPrompt();
    void setCopyrightPrompt(String copyrightPrompt);
    <V> void bindingCopyrightLimit(V viewObject, ViewBinder<V, Boolean> observer);
    <V> void unbindingCopyrightLimit(V viewObject);
    /**
     * The freeze level is an int with a setter and a binding pair.
     */
    int getFreezeLevel();
    void setFreezeLevel(int freezeLevel);
    <V> void bindingFreezeLevel(V viewObject, ViewBinder<V, Integer> observer);
    <V> void unbindingFreezeLevel(V viewObject);
    boolean isStarShowRoom();

    int getScreenType();
    void setScreenType(int screenType);
    <V> void bindingScreenType(V viewObject, ViewBinder<V, Integer> observer);
    <V> void unbindingScreenType(V viewObject);

    /**
     * tagId has a binding pair, while filterTagId is a separate plain field without one.
     */
    String getTagId();
    void setTagId(String tagId);
    <V> void bindingTagId(V viewObject, ViewBinder<V, String> observer);
    <V> void unbindingTagId(V viewObject);

    String getFilterTagId();
    void setFilterTagId(String filterTagId);

    boolean isVideoRotate();

    int getSourceType();
    void setSourceType(int sourceType);
    <V> void bindingSourceType(V viewObject, ViewBinder<V,Integer> observer);
    <V> void unbindingSourceType(V viewObject);

    /**
     * The entry value is a plain int with no binding.
     */
    void setEntry(int entry);
    int getEntry();

    /**
     * 设置视频背景替换的方式
     * @param way  BgReplaceWay    是采用的BG_REPLACE_BY_UNITY  BG_REPLACE_BY_NORMAL
     */
    void setBgReplaceWay(@BgReplaceWay int way);

    /**
     * 获取视频背景替换的方式: BG_REPLACE_BY_UNITY: 在Unity上做背景替换；   BG_REPLACE_BY_NORMAL: 在正常模式下替换
     * @return
     */
    @BgReplaceWay int getBgReplaceWay();

    /**
     * Guest position and guest uid are plain fields with no binding.
     */
    int getGuestPos();

    void setGuestPos(int aGuestPos);

    long getGuestUid();

    void setGuestUid(long aGuestUid);

    /**
     * Whether room mode is mobile-live
     */
    boolean isMobileLiveRoom();

    /**
     * Whether room mode is video-live
     */
    boolean isLinkVideoLiveRoom();

    /**
     * Whether room mode is tv-live
     */
    boolean isTvLiveRoom();

    /**
     * 主播开播时间
     * @return
     */
    int getLiveStartTime();

    /**
     * 设置主播开播时间
     * @param startTime
     */
    void setLiveStartTime(int startTime);

    <V> void bindingStartTime(V viewObject, ViewBinder<V, Integer> observer);

    <V> void unbindingStartTime(V viewObject);

    /**
     * The rank id is a plain int with no binding.
     */
    int getRankId();

    void setRankId(int rankId);

    /**
     *  是否是赛事直播间
     */
    boolean isMatchLiveRoom();


    /**
     * subSid and sid are separate ids, each with a setter and a binding; ILiveInfoModule can look
     * up a stream dispatcher by sid.
     */
    long getSubSid();

    void setSubSid(long subSid);

    <V> void bindingSubSid(V viewObject, ViewBinder<V, Long> observer);

    <V> void unbindingSubSid(V viewObject);


    long getSid();

    void setSid(long sid);

    void setIsRoomSecret(boolean isRoomSecret);

    boolean isValidLiveTicket();

    boolean isSameLivingRoom(ILiveTicket other);

    <V> void bindingSid(V viewObject, ViewBinder<V, Long> observer);
    <V> void unbindingSid(V viewObject);
}
