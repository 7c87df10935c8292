/*
 * Holds one moment post being written or published: text, media as UploadItems, @-mentions, topics
 * and many optional attachments, plus the state of its publish attempt. The constructor stamps the
 * publish time and the logged-in uid, and sets content, which creates a local id. setContent
 * rebuilds the local id from the content hash and nanoTime, so every content change yields a new
 * id. Status, error codes, remote id and error message are volatile so that writes from one thread
 * are seen by others, and retry counting is synchronized. safeClone gives a shallow copy that
 * shares every list and object field.
 */
package com.duowan.kiwi.base.moment.data;

import android.text.TextUtils;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.ForwardedMomAttach;
import com.duowan.HUYA.GetJuHeInfoByIdRsp;
import com.duowan.HUYA.GoodsDetail;
import com.duowan.HUYA.MomentIntertactionScene;
import com.duowan.HUYA.MomentLuckyDrawInfo;
import com.duowan.HUYA.MomentSectionBadge;
import com.duowan.HUYA.MomentVoteInfo;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.dallevex.mtp.utils.FP;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.core.ListUtils;
import app.core.ServiceCenter2;

public class MomentDraft implements Serializable, Cloneable {
    /**
     * A fixed serialVersionUID keeps Java deserialization from rejecting stored drafts when
     * compatible fields are added.
     */
    public static final long serialVersionUID = -3883469025996867140L;

    // 动态状态
    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOCAL = 1;
    /**
     * isPublishing reports true only in this state.
     */
    public static final int STATUS_UPLOADING = 2;
    public static final int STATUS_DONE = 5;

    // 对象版本
    public static final int VERSION = 1;

    // 本地错误码
    public static final int LOCAL_ERR_NO_ERR = -100; // 成功
    public static final int LOCAL_ERR_FILE_NO_EXIST = -102; // 本地文件不存在
    public static final int LOCAL_ERR_UPLOAD_MEDIA_ERR = -103; // 上传图像视频失败
    public static final int LOCAL_ERR_NET = -104; // 网络错误

    /**
     * Starts at STATUS_NONE. volatile makes a status set on an upload thread visible to readers
     * such as isPublishing without locking.
     */
    public volatile int status = STATUS_NONE;

    public int version = VERSION;

    /**
     * Starts at the no-error code -100. Local codes are negative and kept apart from
     * remoteErrCode, which has no default and stays 0 until set.
     */
    public volatile int localErrCode = LOCAL_ERR_NO_ERR;

    public volatile int remoteErrCode;

    /**
     * Changed only through the synchronized incRetryCnt in this class, because ++ is a
     * read-modify-write that could lose counts if two threads raced.
     */
    public int retryCnt = 0;

    /**
     * Read from the login service once, in the constructor, and changed afterwards only through
     * setUid.
     */
    public long uid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * 本地标示Id, 规则: "内容hash-纳秒时间戳", 均为16进制
     */
    public String localId;

    /** 返回的动态的远端对应id */
    public volatile String remoteId;

    /** 文本内容 */
    public String content;

    /** 图片视频相关 */
    @NotNull
    public ArrayList<UploadItem> mediaList;

    /**
     * Final and set once in the constructor, in wall-clock milliseconds, unlike the nanoTime used
     * in localId. Clones keep the same value.
     */
    public final long publishTime;

    public volatile String errMsg;

    /** 定位 */
    public String position;

    /**
     * Starts equal to publishTime and moves only through setRetryTime.
     */
    public long retryTime;

    /**
     * 所属的圈子
     */
    public ArrayList<String> vBelongPlate;

    public AccompanyMasterSkillDetail masterSkillDetail;

    public String shape;

    public String selectedJuHeId;
    public String selectedChannelId;
    public String selectedListId;

    /** "来源" 标志位 */
    public String fromType;

    public String mGameBaseId;
    public float mGameScore;
    public int mMatchId;
    public int mScheduleId;
    public String mImplicitTag;

    /** 拓展字段 */
    public String title;
    /** 抽奖信息 */
    public MomentLuckyDrawInfo luckyDrawInfo;
    public ForwardedMomAttach forwardedMomAttach;
    public GetJuHeInfoByIdRsp juHeInfoByIdRsp;

    public int mTopicId;
    public long mOriginMomId;
    public String mTopicName;
    public ArrayList<String> mTopics;
    public ArrayList<AtBean> mAts;
    public ArrayList<String> mPublisherLabels;
    public MomentIntertactionScene mScene;

    // 选票
    public MomentVoteInfo mVoteInfo = null;

    public MomentSectionBadge mSectionBadge = null;

    // 商品
    public ArrayList<GoodsDetail> mGoodsDetails = null;

    /**
     * Created eagerly, so getPublisherReport returns non-null unless setPublisherReport is given
     * null.
     */
    public PublishReport mPublisherReport = new PublishReport();

    /**
     * setContent runs first so localId exists as soon as the draft does. publishTime is stamped
     * before retryTime copies it. The caller's list is stored without copying, and null becomes an
     * empty list. The login service must be reachable through ServiceCenter2, since its uid is
     * read here.
     */
    public MomentDraft(String content, ArrayList<UploadItem> fileList) {
        setContent(content);
        if (null != fileList) {
            mediaList = fileList;
        }
        else {
            mediaList = new ArrayList<>(0);
        }
        publishTime = System.currentTimeMillis();
        retryTime = publishTime;
        uid = ServiceCenter2.getService(ILoginModule.class).getUid();
    }

    /**
     * Only forwards to UploadItem.convertFileType.
     */
    public static int convertFileType(int fileType) {
        return UploadItem.convertFileType(fileType);
    }

    public ArrayList<String> getBelongPlate() {
        return vBelongPlate;
    }

    public void setBelongPlate(ArrayList<String> belongPlate) {
        vBelongPlate = belongPlate;
    }

    public AccompanyMasterSkillDetail getAccompanyMasterSkillDetail() {
        return this.masterSkillDetail;
    }

    public void setAccompanyMasterSkillDetail(AccompanyMasterSkillDetail detail) {
        this.masterSkillDetail = detail;
    }

    public String getContent() {
        return content;
    }

    /**
     * Null becomes "", so setLocalId can hash the content. Every call, even with unchanged text,
     * also makes a new localId.
     */
    public void setContent(String content) {
        this.content = content;
        if (this.content == null) {
            this.content = "";
        }

        setLocalId();
    }

    /** 得到本地标示id */
    public String getLocalId() {
        return localId;
    }

    /** 设置本地唯一id */
    public void setLocalId() {
        // Example: content "hi" has hashCode 3329, which is 0xd01, so the id is "d01-" followed by
        // the hex nanoTime. A negative hash prints as eight hex digits, since toHexString uses
        // two's complement. nanoTime only orders values within one process run.
        localId = String.format("%s-%s", Integer.toHexString(content.hashCode()), Long.toHexString(System.nanoTime()));
    }

    public ArrayList<UploadItem> getMediaList() {
        return mediaList;
    }

    /**
     * Null becomes an empty list to keep mediaList non-null. A non-null list is stored by
     * reference, so later changes by the caller show up in the draft.
     */
    public void setMediaList(ArrayList<UploadItem> mediaList) {
        if (null != mediaList) {
            this.mediaList = mediaList;
        }
        else {
            this.mediaList = new ArrayList<UploadItem>(0);
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLocalErrCode() {
        return localErrCode;
    }

    public void setLocalErrCode(int localErrCode) {
        this.localErrCode = localErrCode;
    }

    public int getRemoteErrCode() {
        return remoteErrCode;
    }

    public void setRemoteErrCode(int remoteErrCode) {
        this.remoteErrCode = remoteErrCode;
    }

    /** 返回这个草稿对应的远端id */
    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public long getPublishTime() {
        return publishTime;
    }

    /**
     * True only for STATUS_UPLOADING; none, local and done all count as not publishing.
     */
    public boolean isPublishing() {
        if (STATUS_UPLOADING == this.status) {
            return true;
        }
        else {
            return false;
        }
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Locks on this draft, so concurrent retries each add exactly one.
     */
    public synchronized void incRetryCnt() {
        retryCnt++;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public long getRetryTime() {
        return retryTime;
    }

    public void setRetryTime(long retryTime) {
        this.retryTime = retryTime;
    }

    public int getRetryCnt() {
        return retryCnt;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getSelectedJuHeId() {
        return selectedJuHeId;
    }

    public void setSelectedJuHeld(String selectedJuHeld) {
        this.selectedJuHeId = selectedJuHeld;
    }

    public String getSelectedChannelId() {
        return selectedChannelId;
    }

    public void setSelectedChannelId(String selectedChannelId) {
        this.selectedChannelId = selectedChannelId;
    }

    public String getSelectedListId() {
        return selectedListId;
    }

    public void setSelectedListId(String selectedListId) {
        this.selectedListId = selectedListId;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public int getTopicId() {
        return mTopicId;
    }

    public void setTopicId(int topicId) {
        this.mTopicId = topicId;
    }

    public String getGameBaseId() {
        return mGameBaseId;
    }

    public void setGameBaseId(String gameid) {
        this.mGameBaseId = gameid;
    }

    public float getGameScore() {
        return mGameScore;
    }

    public void setGameScore(float gameScore) {
        this.mGameScore = gameScore;
    }

    /**
     * 得到动态内容标签
     *
     * @return 标签列表
     */
    public ArrayList<String> getTopics() {
        return mTopics;
    }

    /**
     * 以当前正文内容过滤出标签,并设置为动态标签
     *
     * @param topicInputs 待筛选的标签
     */
    public void setTopics(ArrayList<String> topicInputs) {
        // Cleared first, so a null content or null input leaves mTopics null instead of the old
        // list.
        mTopics = null;
        if (content != null && topicInputs != null) {
            // Keeps non-empty topics that occur in the content, once each, in input order. For
            // content "go #a" and inputs ["#a", "", "#c", "#a"] the result is ["#a"]. Matching is
            // by substring, so "#a" also matches content that only contains "#ab".
            mTopics = new ArrayList<>(topicInputs.size());
            for (String topicInput : topicInputs) {
                if (!TextUtils.isEmpty(topicInput)) {
                    // 按正文筛掉一批内容
                    if (content.contains(topicInput)) {
                        // 防重筛选
                        if (!ListUtils.contains(mTopics, topicInput)) {
                            ListUtils.add(mTopics, topicInput);
                        }
                    }
                }
            }
        }
    }

    /**
     * 得到@的列表
     */
    public ArrayList<AtBean> getAts() {
        return mAts;
    }

    /**
     * 设置@
     */
    public void setAts(ArrayList<AtBean> ats) {
        this.mAts = ats;
    }

    public ArrayList<String> getPublisherLabels() {
        return mPublisherLabels;
    }

    public void setPublisherLabels(ArrayList<String> publisherLabels) {
        this.mPublisherLabels = publisherLabels;
    }

    public void setLuckyDrawInfo(MomentLuckyDrawInfo luckyDrawInfo) {
        this.luckyDrawInfo = luckyDrawInfo;
    }

    /**
     * 设置动态转发下的信息
     */
    public void setForwardedMomAttach(ForwardedMomAttach forwardedMomAttach) {
        this.forwardedMomAttach = forwardedMomAttach;
    }

    public void setTitle(String content) {
        this.title = content;
    }

    public MomentLuckyDrawInfo getLuckyDrawInfo() {
        return this.luckyDrawInfo;
    }

    /*
     * 转发信息
     */
    public ForwardedMomAttach getForwardedMomAttach() {
        return this.forwardedMomAttach;
    }

    public GetJuHeInfoByIdRsp getJuHeInfoByIdRsp() {
        return juHeInfoByIdRsp;
    }

    public void setJuHeInfoByIdRsp(GetJuHeInfoByIdRsp juHeInfoByIdRsp) {
        this.juHeInfoByIdRsp = juHeInfoByIdRsp;
    }

    public String getTopicName() {
        return mTopicName;
    }

    public void setTopicName(String topicTital) {
        this.mTopicName = topicTital;
    }

    public long getOriginMomId() {
        return mOriginMomId;
    }

    public void setOriginMomId(long originMomId) {
        this.mOriginMomId = originMomId;
    }

    public MomentVoteInfo getVoteInfo() {
        return mVoteInfo;
    }

    public void setVoteInfo(MomentVoteInfo voteInfo) {
        this.mVoteInfo = voteInfo;
    }

    public MomentSectionBadge getSectionBadge() {
        return mSectionBadge;
    }

    public void setSectionBadge(MomentSectionBadge sectionBadge) {
        this.mSectionBadge = sectionBadge;
    }

    public MomentIntertactionScene getMomentInteractionScene() {
        return mScene;
    }

    public void setMomentInteractionScene(MomentIntertactionScene scene) {
        this.mScene = scene;
    }

    public PublishReport getPublisherReport() {
        return mPublisherReport;
    }

    public String getImplicitTag() {
        return mImplicitTag;
    }

    public void setImplicitTag(String implicitTag) {
        this.mImplicitTag = implicitTag;
    }

    public void setPublisherReport(PublishReport publisherBury) {
        this.mPublisherReport = publisherBury;
    }

    public ArrayList<GoodsDetail> getGoodsDetails() {
        return mGoodsDetails;
    }

    public void setGoodsDetails(ArrayList<GoodsDetail> goodsDetails) {
        this.mGoodsDetails = goodsDetails;
    }

    public int getScheduleId() {
        return mScheduleId;
    }

    public void setmScheduleId(int scheduleId) {
        this.mScheduleId = scheduleId;
    }

    public int getMatchId() {
        return mMatchId;
    }

    public void setMatchId(int matchId) {
        this.mMatchId = matchId;
    }

    /**
     * Object.clone copies fields shallowly. Media items, mentions, topic lists and the
     * PublishReport stay shared with the original, and localId and publishTime are kept. Replace a
     * clone's lists before changing them. The catch branch returns null, which cannot happen while
     * the class implements Cloneable.
     */
    public MomentDraft safeClone() {
        try {
            return (MomentDraft) this.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Prints only the publish state, ids, content, plates and media, for logging.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MomentDraft{");
        sb.append("version=").append(version).append(", ");
        sb.append("status=").append(status).append(", ");
        sb.append("localErrCode=").append(localErrCode).append(", ");
        sb.append("remoteErrCode=").append(remoteErrCode).append(", ");
        sb.append("uid=").append(uid).append(", ");
        sb.append("localId=").append(localId).append(", ");
        sb.append("remoteId=").append(remoteId).append(", ");
        sb.append("content=[").append(content).append("], ");
        sb.append("vBelongPlate=").append("[[");
        // Plates print "null" whenever FP.empty reports them empty. The media list prints "null"
        // only when it is null, so an empty media list shows a size of 0.
        if (FP.empty(vBelongPlate)) {
            sb.append("null");
        }
        else {
            sb.append(vBelongPlate.size()).append("\n");
            for (String m : vBelongPlate) {
                sb.append("\t");
                sb.append(m);
            }
        }
        sb.append("]], ");
        sb.append("mediaList=").append("[[");
        if (mediaList != null) {
            // Items follow the size, each preceded by a tab, with no separator between them.
            sb.append(mediaList.size()).append("\n");
            for (UploadItem m : mediaList) {
                sb.append("\t");
                sb.append(m);
            }
        }
        else {
            sb.append("null");
        }
        sb.append("]], ");
        sb.append("}");
        return sb.toString();
    }
}
