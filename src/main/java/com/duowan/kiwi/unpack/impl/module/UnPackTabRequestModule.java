/*
 * Implements the unpack tab service by caching one panel response and deriving which of its two
 * box scores is current. A network request fills the cache, selects the active score and answers
 * either a hot-flag check or a panel-data listener; pushed BoxScoreV2 updates merge into the
 * cached scores and broadcast a BoxScoreChanged event. The selection is stored in
 * mCurrentIsBigBoxScore, which getBoxScore and currentIsBigScore read, so it changes only when
 * judgeCurrentBoxScore runs.
 */
package com.duowan.kiwi.unpack.impl.module;

import com.duowan.HUYA.BoxScore;
import com.duowan.HUYA.BoxScoreV2;
import com.duowan.HUYA.GetBoxPanelInfoReq;
import com.duowan.HUYA.GetBoxPanelInfoRsp;
import com.duowan.HUYA.GiftChipInfo;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.unpack.impl.api.IUnPackTabModule;
import com.dallevex.oak.componentkit.service.AbsXService;

import com.duowan.ark.ArkUtils;
import ryxq.UnPackEvents;
import ryxq.UnPackWupFunction;
import app.core.ServiceCenter2;

public class UnPackTabRequestModule extends AbsXService implements IUnPackTabModule {

    /**
     * True when tScoreInfo is current; starts true, so getBoxScore returns tScoreInfo before any
     * selection has run.
     */
    private boolean mCurrentIsBigBoxScore = true;

    /**
     * Cached panel response; null until the first response, then replaced, possibly by null, on
     * each one.
     */
    private GetBoxPanelInfoRsp mRsp;

    @Override
    public void checkWhetherHasHotFlag(CheckResultListener listener) {
        // Without a cache the check is answered asynchronously by a fresh request; with one,
        // synchronously.
        if (mRsp == null) {
            requestBoxPanelInfo(listener, null);
        } else {
            if (listener != null) {
                boolean hasHotFlag = hasHotScore(mRsp.tScoreInfo, mRsp.tScoreInfo2);
                listener.onHotFlagChecked(hasHotFlag);
            }
        }
    }

    @Override
    public void requestPanelData(OnRequestResultListener listener) {
        // Always requests anew, even with a cached response.
        requestBoxPanelInfo(null, listener);
    }

    @Override
    public void updateChipInfo(GiftChipInfo tChipInfo) {
        // Chip updates arriving before panel data are dropped, not queued.
        if (mRsp == null) {
            return;
        }
        mRsp.tChipInfo = tChipInfo;
    }

    @Override
    public void updateBoxScore(BoxScoreV2 scoreV2) {
        boolean hasHotScore = false;
        if (mRsp != null && scoreV2 != null) {
            KLog.info("UnPackModule", "========updateBoxScore:%s===================", scoreV2);
            // An lNewScore of -1 leaves that cached slot unchanged.
            if (scoreV2.stBoxScore1 != null && scoreV2.stBoxScore1.lNewScore != -1) {
                mRsp.tScoreInfo = mergeBoxScore(scoreV2.stBoxScore1, mRsp.tScoreInfo);
            }

            if (scoreV2.stBoxScore2 != null && scoreV2.stBoxScore2.lNewScore != -1) {
                mRsp.tScoreInfo2 = mergeBoxScore(scoreV2.stBoxScore2, mRsp.tScoreInfo2);
            }

            // Hotness is judged from the pushed scores, not the merged cache; with no cache or no
            // update it stays false.
            hasHotScore = hasHotScore(scoreV2.stBoxScore1, scoreV2.stBoxScore2);
        }
        // the event is sent even without panel data or update
        ArkUtils.send(new UnPackEvents.BoxScoreChanged(judgeCurrentBoxScore(), hasHotScore));
    }

    /**
     * 获取当前开箱分值
     *
     * @return BoxScore
     */
    @Override
    public BoxScore getBoxScore() {
        if (mRsp == null) {
            return null;
        }
        // Returns tScoreInfo2 when the flag is false, which may itself be null.
        return mCurrentIsBigBoxScore ? mRsp.tScoreInfo : mRsp.tScoreInfo2;
    }

    @Override
    public boolean currentIsBigScore() {
        return mCurrentIsBigBoxScore;
    }


    @Override
    public void resetDiversionStatus() {
        if (mRsp == null) {
            return;
        }

        // Both slots are reset whichever one is current.
        resetScoreDiversion(mRsp.tScoreInfo);
        resetScoreDiversion(mRsp.tScoreInfo2);
    }

    /**
     * 返回易碎品信息
     *
     * @return GiftChipInfo
     */
    @Override
    public GiftChipInfo getGiftChipInfo() {
        if (mRsp == null) {
            return null;
        }
        return mRsp.tChipInfo;
    }

    @Override
    public GetBoxPanelInfoRsp getGetBoxPanelInfo() {
        return mRsp;
    }

    private void resetScoreDiversion(BoxScore score) {
        if (score == null) {
            return;
        }

        // Status 2 becomes 0 only while time remained: iRemainTime 5 and iStatus 2 become 0 and 0,
        // but status 2 with time 0 is kept.
        if (score.iRemainTime > 0 && score.iStatus == 2) {
            score.iStatus = 0;
        }

        score.iRemainTime = 0;
    }

    private BoxScore mergeBoxScore(BoxScore boxScore, BoxScore cacheBoxScore) {

        // A pushed score lacking uid or nickname takes identity and last-score fields from the
        // cache; the mutated pushed object becomes the new cache entry.
        if ((boxScore.lUid == 0 || FP.empty(boxScore.sNickName)) && cacheBoxScore != null) {
            KLog.info("UnPackModule", "======updateBoxScore:boxScore.lUid == 0 || FP.empty(boxScore.sNickName)=======>");
            boxScore.lUid = cacheBoxScore.lUid;
            boxScore.lNewLastScore = cacheBoxScore.lNewLastScore;
            boxScore.iLastTime = cacheBoxScore.iLastTime;
            boxScore.sNickName = cacheBoxScore.sNickName;
            boxScore.sAvatar = cacheBoxScore.sAvatar;
            boxScore.sPidNickName = cacheBoxScore.sPidNickName;

            // The cached pid is copied only when the pushed pid is zero.
            if (boxScore.lPid == 0) {
                boxScore.lPid = cacheBoxScore.lPid;
            }
        }
        return boxScore;
    }


    private BoxScore judgeCurrentBoxScore() {
        if (mRsp == null) {
            return null;
        }
        BoxScore selectedBoxScore = selectActiveBoxScore();
        // Identity comparison; if both scores are null, null == null makes the flag true.
        mCurrentIsBigBoxScore = selectedBoxScore == mRsp.tScoreInfo;
        KLog.info("UnPackModule", "=====judgeUseWhichBoxScore->mCurrentIsBigBoxScore:%b======", mCurrentIsBigBoxScore);
        return selectedBoxScore;
    }

    private BoxScore selectActiveBoxScore() {
        // With iBoxFlag 0 only tScoreInfo counts; otherwise precedence is remaining time on
        // tScoreInfo, then tScoreInfo2, then status 2 in the same order, then the earlier
        // iNextTimestamp.
        if (mRsp.iBoxFlag == 0) {
            return mRsp.tScoreInfo;
        } else {
            if (UnPackStatusDiversionTimer.hasDiversionTime(mRsp.tScoreInfo)) {
                return mRsp.tScoreInfo;
            }

            if (UnPackStatusDiversionTimer.hasDiversionTime(mRsp.tScoreInfo2)) {
                return mRsp.tScoreInfo2;
            }

            if (mRsp.tScoreInfo != null && mRsp.tScoreInfo.iStatus == 2) {
                return mRsp.tScoreInfo;
            }

            if (mRsp.tScoreInfo2 != null && mRsp.tScoreInfo2.iStatus == 2) {
                return mRsp.tScoreInfo2;
            }

            // A missing score counts as 0 and ties favor tScoreInfo: tScoreInfo null and
            // tScoreInfo2 at 100 gives 0 <= 100, selecting the null tScoreInfo.
            int nextTime1 = mRsp.tScoreInfo != null ? mRsp.tScoreInfo.iNextTimestamp : 0;
            int nextTime2 = mRsp.tScoreInfo2 != null ? mRsp.tScoreInfo2.iNextTimestamp : 0;
            return nextTime1 <= nextTime2 ? mRsp.tScoreInfo : mRsp.tScoreInfo2;
        }
    }

    private void requestBoxPanelInfo(CheckResultListener checkListener,
                                     OnRequestResultListener requestListener) {
        // The user id, then the live presenter uid, are passed to the request.
        GetBoxPanelInfoReq req = new GetBoxPanelInfoReq();
        req.a(WupHelper.getUserId());
        req.a(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        new UnPackWupFunction.GetBoxPanelInfo(req) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                // Forwards to the typed handler so both paths share the caching logic.
                handleResponse((GetBoxPanelInfoRsp) response, fromCache);
            }

            @Override
            public void handleResponse(final GetBoxPanelInfoRsp getBoxPanelInfoRsp, final boolean fromCache) {
                super.handleResponse(getBoxPanelInfoRsp, fromCache);
                // The cache is overwritten before selection, so a null response clears it and the
                // selected score is null.
                mRsp = getBoxPanelInfoRsp;
                BoxScore score = judgeCurrentBoxScore();
                if (getBoxPanelInfoRsp != null) {
                    KLog.info("UnPackModule", "==GetBoxPanelInfo==>" + getBoxPanelInfoRsp.toString());
                } else {
                    KLog.error("UnPackModule", "==GetBoxPanelInfo result is null==>");
                }

                if (checkListener != null) {
                    // mRsp is rechecked because hasHotScore reads its iBoxFlag.
                    boolean hasHot = mRsp != null && hasHotScore(mRsp.tScoreInfo, mRsp.tScoreInfo2);
                    checkListener.onHotFlagChecked(hasHot);
                }

                if (requestListener != null) {
                    // Receives the score selected above, null for a null response.
                    requestListener.onBoxScoreLoaded(score);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error("UnPackModule", "==GetBoxPanelInfo==onError==>");
                // On failure both listeners still get answers, false and null, and the cache is
                // kept.
                if (checkListener != null) {
                    checkListener.onHotFlagChecked(false);
                }

                if (requestListener != null) {
                    requestListener.onBoxScoreLoaded(null);
                }
            }
        }.execute();
    }

    private boolean hasHotScore(BoxScore one, BoxScore two) {
        // Requires mRsp non-null; with iBoxFlag 0 only the first score counts.
        if (mRsp.iBoxFlag == 0) {
            return isScoreHot(one);
        } else {
            boolean oneHot = isScoreHot(one);
            if (oneHot) {
                return true;
            }
            return isScoreHot(two);
        }
    }

    private boolean isScoreHot(BoxScore score) {
        // Hot only with status 2, a new score other than -1 and no remaining time.
        return score != null
                && score.iStatus == 2
                && score.lNewScore != -1
                && score.iRemainTime == 0;
    }
}
