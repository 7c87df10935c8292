/*
 * Holds one video author's profile, live status and subscription and live-push flags. An instance
 * is filled from a PresenterActivityEx through initInfo, filled from a Model.VideoShowItem, or
 * copied from another instance. isPresenter and isValid read the fields, and the two setters
 * update the subscription and push flags after construction.
 */
package com.duowan.kiwi.videoview.video.bean;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.PresenterActivityEx;
import com.duowan.HUYA.VerifiedIdentity;
import com.duowan.auk.NoProguard;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.im.api.IRelation;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoAuthorInfo implements Serializable, NoProguard {
    public long authorUid; // 作者的 Uid
    public String authorNick; // 作者的昵称
    public boolean beLive; // 作者是否在播
    public GameLiveInfo gameLiveInfo; // 如果作者是主播, 这里会填充主播信息
    public String authorAvatar; // 作者头像
    public long subscribe_count; // 作者被预约的数量
    public boolean subscribe_state; // 作者被预约的状态
    public boolean isOpenLivePush; // 是否开启开播提醒
    public ArrayList<VerifiedIdentity> identityList;//身份信息

    /**
     * 是不是开通了直播的用户
     *
     * @return true: 是
     */
    public boolean isPresenter() {
        // 判断是不是直播用户
        if (beLive || (gameLiveInfo != null && gameLiveInfo.bCertified)) {
            // An author counts as a presenter when currently live, or when the attached live info
            // is certified. If beLive is false and gameLiveInfo is null, the result is false.
            return true;
        }
        return false;
    }

    /**
     * 当前用户数据是不是合法的
     */
    public boolean isValid() {
        // A uid of zero or less marks the record as unusable; the no-arg constructor leaves
        // authorUid at 0, so such an instance is invalid.
        return authorUid > 0;
    }

    public void setISubscribeStatus(boolean isSub) {
        subscribe_state = isSub;
    }

    public void setOpenLivePush(boolean isPush) {
        isOpenLivePush = isPush;
    }

    public VideoAuthorInfo() {

    }

    public VideoAuthorInfo(PresenterActivityEx presenterActivityEx) {
        initInfo(presenterActivityEx);
    }

    /**
     * identityList is assigned after initInfo, which never touches that field.
     */
    public VideoAuthorInfo(PresenterActivityEx presenterActivityEx, ArrayList<VerifiedIdentity> identities) {
        initInfo(presenterActivityEx);

        identityList = identities;
    }

    /**
     * The copy is shallow: gameLiveInfo and identityList are shared references with tmp, so
     * changes inside those objects show through both instances.
     */
    public VideoAuthorInfo(VideoAuthorInfo tmp) {
        this.authorUid = tmp.authorUid;
        this.authorNick = tmp.authorNick;
        this.beLive = tmp.beLive;
        this.gameLiveInfo = tmp.gameLiveInfo;
        this.authorAvatar = tmp.authorAvatar;
        this.subscribe_count = tmp.subscribe_count;
        this.subscribe_state = tmp.subscribe_state;
        this.isOpenLivePush = tmp.isOpenLivePush;
        this.identityList = tmp.identityList;
    }

    /**
     * Only uid, avatar, nick and the two subscription fields come from the show item. beLive,
     * gameLiveInfo, isOpenLivePush and identityList keep their defaults, so isPresenter returns
     * false for such an instance.
     */
    public VideoAuthorInfo(Model.VideoShowItem showItem) {
        this.authorUid = showItem.aid;
        this.authorAvatar = showItem.actorAvatar;
        this.authorNick = showItem.actorNick;
        this.subscribe_count = showItem.subscribe_count;
        this.subscribe_state = showItem.subscribe_state;
    }

    public void initInfo(PresenterActivityEx presenterActivityEx) {
        this.authorUid = presenterActivityEx.lUid;
        this.authorNick = presenterActivityEx.sNick;
        this.beLive = presenterActivityEx.bLive;
        this.gameLiveInfo = presenterActivityEx.tLive;
        this.authorAvatar = presenterActivityEx.sAvatar;
        this.subscribe_count = presenterActivityEx.lSubscribeCount;
        // Only a status of exactly 1 counts as subscribed; any other value maps to false.
        this.subscribe_state = presenterActivityEx.iSubscribeStatus == 1;
        // Live push is reported as open unless IRelation.RelationType.isCloseLivePush says the
        // relation value is closed.
        this.isOpenLivePush = !IRelation.RelationType.isCloseLivePush(presenterActivityEx.iRelation);
    }
}
