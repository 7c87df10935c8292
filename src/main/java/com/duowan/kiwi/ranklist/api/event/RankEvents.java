/*
 * Event payload types for the rank-list features, each a static nested class whose constructor
 * copies its arguments into public fields with no checks or copying of lists. Empty classes carry
 * no data, so their type alone is the signal. The three week-rank responses share their anchor id,
 * item list and error flag through BaseWeekRankResponse. Most fields are final and set once, but a
 * few classes expose mutable fields that a reader can change after construction.
 */
package com.duowan.kiwi.ranklist.api.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.FansScoreRankPanelRsp;
import com.duowan.HUYA.GetRoomRankItemByPidRsp;
import com.duowan.HUYA.GuestWeekRankChangeBanner;
import com.duowan.HUYA.PrensenterRankingsRsp;
import com.duowan.HUYA.PresenterShareRankItem;
import com.duowan.HUYA.RevenueHourRankItem;
import com.duowan.HUYA.RoomRankItem;
import com.duowan.HUYA.UserWeekRankScoreInfo;
import com.duowan.HUYA.WeekRankChangeBanner;
import com.duowan.HUYA.WeekRankItem;
import com.duowan.HUYA.WeekStarProps;
import com.duowan.auk.NoProguard;
import com.duowan.kiwi.ui.channelpage.unity.INode;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜的所有事件
 */
public class RankEvents {
    /**
     * Pairs a visibility flag with a rank id.
     */
    public static class OnVisibilityChanged {
        public final boolean visible;
        public final int rankId;

        /**
         * The rank argument is stored as rankId.
         */
        public OnVisibilityChanged(boolean visible, int rank) {
            this.visible = visible;
            this.rankId = rank;
        }
    }

    public static class OnConfigurationChanged {
        public final boolean isLandscape;

        public OnConfigurationChanged(boolean isLandscape) {
            this.isLandscape = isLandscape;
        }
    }

    /**
     * Holds the by-pid lookup response with a flag that reports success, the opposite polarity of
     * the error flags used further down.
     */
    public static class GetRoomRankItemByPid {
        public final GetRoomRankItemByPidRsp rsp;
        public final boolean okResponse;

        public GetRoomRankItemByPid(GetRoomRankItemByPidRsp rsp, boolean okResponse) {
            this.rsp = rsp;
            this.okResponse = okResponse;
        }
    }

    /**
     * Marker event with no fields; receivers react to its type only, as with the other empty
     * classes below.
     */
    public static class OnMiniAppShowEvent {
    }

    public static class OnBarrageSettingViewShowEvent {
    }

    /**
     * Carries only the screen type, passed through unchanged from the caller.
     */
    public static class HideRankInteractionViewSuccess {
        public final int screenType;

        public HideRankInteractionViewSuccess(int screenType) {
            this.screenType = screenType;
        }
    }

    public static class HideRankInteractionView {
        public final int screenType;

        public HideRankInteractionView(int screenType) {
            this.screenType = screenType;
        }
    }

    /**
     * Both list and current item are declared non-null, but the constructors do not check them.
     */
    public static class ShowRankInteractionView {
        @NonNull
        public final ArrayList<RoomRankItem> rankInteractionData;
        @NonNull
        public final RoomRankItem currentItem;
        public final int screenType;
        public final boolean isFromGameCompetitionEntrance;

        /**
         * Shorter form that fixes isFromGameCompetitionEntrance to false, so only the
         * four-argument constructor can mark the game competition entrance.
         */
        public ShowRankInteractionView(@NonNull ArrayList<RoomRankItem> rankInteractionData, @NonNull RoomRankItem currentItem, int screenType) {
            this.rankInteractionData = rankInteractionData;
            this.currentItem = currentItem;
            this.screenType = screenType;
            this.isFromGameCompetitionEntrance = false;
        }

        public ShowRankInteractionView(@NonNull ArrayList<RoomRankItem> rankInteractionData, @NonNull RoomRankItem currentItem, int screenType, boolean isFromGameCompetitionEntrance) {
            this.rankInteractionData = rankInteractionData;
            this.currentItem = currentItem;
            this.screenType = screenType;
            this.isFromGameCompetitionEntrance = isFromGameCompetitionEntrance;
        }
    }

    /**
     * Fields are public and not final, so they can be changed after the callback is built.
     */
    public static class GetPresenterShareRankCallback {
        public boolean success;
        public long pid;
        public ArrayList<PresenterShareRankItem> result;
        public int rankCount;

        public String PresenterNickName;

        /**
         * rankCount stays 0 and PresenterNickName stays null with this constructor.
         */
        public GetPresenterShareRankCallback(boolean success, long pid, ArrayList<PresenterShareRankItem> result) {
            this.success = success;
            this.pid = pid;
            this.result = result;
        }

        /**
         * Leaves PresenterNickName null; only the five-argument constructor sets it.
         */
        public GetPresenterShareRankCallback(boolean success, long pid, ArrayList<PresenterShareRankItem> result, int rankCount) {
            this.success = success;
            this.pid = pid;
            this.result = result;
            this.rankCount = rankCount;
        }

        public GetPresenterShareRankCallback(boolean success, long pid, ArrayList<PresenterShareRankItem> result, int rankCount, String nickname) {
            this.success = success;
            this.pid = pid;
            this.result = result;
            this.rankCount = rankCount;
            this.PresenterNickName = nickname;
        }
    }

    public static class OnGetVipListFail {
    }

    /**
     * 在线贡献榜请求
     */
    public static class GetFansScoreUpList {
        /**
         * Anchor id whose online contribution list is requested.
         */
        public final long pid;

        public GetFansScoreUpList(long pid) {
            this.pid = pid;
        }
    }

    /**
     * 在线贡献榜周排行配置项修改
     */
    public static class OnlineWeekRankIndexChanged {
        /**
         * The index argument is kept in the field sIndex.
         */
        public final int sIndex;

        public OnlineWeekRankIndexChanged(int index) {
            this.sIndex = index;
        }
    }

    /**
     * 周星排行榜响应
     */
    public static class WeekStarRankCallback {
        public final PrensenterRankingsRsp mRsp;
        /**
         * Flag named error, so true marks the failed case, unlike okResponse above.
         */
        public final boolean error;

        public WeekStarRankCallback(PrensenterRankingsRsp rsp, boolean error) {
            this.mRsp = rsp;
            this.error = error;
        }
    }

    /**
     * 周星排行榜头部响应
     */
    public static class WeekStarCallback {
        public final WeekStarProps mRsp;
        public final boolean error;

        public WeekStarCallback(WeekStarProps rsp, boolean error) {
            this.mRsp = rsp;
            this.error = error;
        }
    }

    /**
     * 在线贡献榜响应
     */
    public static class FansScoreUpCallback {
        public final FansScoreRankPanelRsp mRsp;
        public final boolean error;

        public FansScoreUpCallback(FansScoreRankPanelRsp rsp, boolean error) {
            this.mRsp = rsp;
            this.error = error;
        }
    }

    /**
     * 时榜拉取回调
     */
    public static class OnHourRankResponse {
        public final List<RevenueHourRankItem> mRankItems;
        public final RevenueHourRankItem mCurRankItem;
        /**
         * Copied as given from lessValue; the class itself does not compute it.
         */
        public final long mLessValue;
        /**
         * Error argument is stored under the name sFromError.
         */
        public final boolean sFromError;
        public final boolean isShowScore;

        public OnHourRankResponse(List<RevenueHourRankItem> rankItems,
                                  RevenueHourRankItem curRankItem,
                                  long lessValue,
                                  boolean error,
                                  boolean showScore) {
            mRankItems = rankItems;
            mCurRankItem = curRankItem;
            mLessValue = lessValue;
            sFromError = error;
            isShowScore = showScore;
        }
    }

    /**
     * 拉取周排行回调
     */
    public static class HeartBlockRankResponse extends BaseWeekRankResponse {

        /**
         * Adds nothing to the base and passes all three arguments straight through.
         */
        public HeartBlockRankResponse(long anchorId, List<WeekRankItem> weekRankItems, boolean formError) {
            super(anchorId, weekRankItems, formError);
        }
    }

    public static class HeartBeatRankResponse extends BaseWeekRankResponse {

        public HeartBeatRankResponse(long anchorId, List<WeekRankItem> weekRankItems, boolean formError) {
            super(anchorId, weekRankItems, formError);
        }
    }

    /**
     * Extends the shared week-rank data with the user's own score info, which may be null.
     */
    public static class WeekContributionRankResponse extends BaseWeekRankResponse {
        @Nullable
        public final UserWeekRankScoreInfo userWeekRankScoreInfo;

        public WeekContributionRankResponse(long anchorId, List<WeekRankItem> weekRankItems, @Nullable UserWeekRankScoreInfo userWeekRankScoreInfo, boolean fromError) {
            // The fromError argument becomes the base field sFormError.
            super(anchorId, weekRankItems, fromError);
            this.userWeekRankScoreInfo = userWeekRankScoreInfo;
        }
    }

    /**
     * Carries only the user's score info, which may be null.
     */
    public static class UserWeekRankScoreChangeEvent {
        @Nullable
        public final UserWeekRankScoreInfo userWeekRankScoreInfo;

        public UserWeekRankScoreChangeEvent(@Nullable UserWeekRankScoreInfo userWeekRankScoreInfo) {
            this.userWeekRankScoreInfo = userWeekRankScoreInfo;
        }
    }

    /**
     * Shared base for the three week-rank responses; its final fields are set once by each
     * subclass constructor.
     */
    public static abstract class BaseWeekRankResponse {
        public final long sAnchorId;
        public final List<WeekRankItem> mWeekRankItems;
        /**
         * Error flag, spelled sFormError here and filled from whichever flag the subclass passes.
         */
        public final boolean sFormError;

        public BaseWeekRankResponse(long anchorId, List<WeekRankItem> weekRankItems, boolean formError) {
            sAnchorId = anchorId;
            mWeekRankItems = weekRankItems;
            sFormError = formError;
        }

    }

    public static class OnHeartRankChange {
        public final GuestWeekRankChangeBanner mRankChangeBanner;
        /**
         * Type code stored as given; this class does not interpret it.
         */
        public final int mType;
        public final boolean isOwn;

        public OnHeartRankChange(GuestWeekRankChangeBanner rankChangeBanner, int type, boolean isOwn) {
            mRankChangeBanner = rankChangeBanner;
            mType = type;
            this.isOwn = isOwn;
        }

        /**
         * Returns the same banner as the public field mRankChangeBanner.
         */
        public GuestWeekRankChangeBanner getRankChangeBanner() {
            return mRankChangeBanner;
        }
    }

    /**
     * 贡献榜变化
     */
    public static class OnWeekRankChange {

        public final WeekRankChangeBanner mRankChangeBanner;
        public final boolean isOwn;

        /**
         * Delegates with isOwn set to false.
         */
        public OnWeekRankChange(WeekRankChangeBanner rankChangeBanner) {
            this(rankChangeBanner, false);
        }

        public WeekRankChangeBanner getRankChangeBanner() {
            return mRankChangeBanner;
        }

        public OnWeekRankChange(WeekRankChangeBanner rankChangeBanner, boolean isOwn) {
            mRankChangeBanner = rankChangeBanner;
            this.isOwn = isOwn;
        }
    }

    /**
     * Count field is public and mutable.
     */
    public static class SuperFansTotalCountEvent {
        public int mTotalCount;

        public SuperFansTotalCountEvent(int totalCount) {
            mTotalCount = totalCount;
        }

    }

    /**
     * FM的排行榜判断是否可见
     */
    public static class OnFMRankVisibilityChanged {

        /**
         * The false initializer is replaced at once, because the constructor assigns the field.
         */
        public boolean mIsVisible = false;

        public OnFMRankVisibilityChanged(boolean isVisible) {
            mIsVisible = isVisible;
        }
    }

    public static class ShowInfoFragment {
    }

    public static class HideHourRankFragment{
    }

    public static class HidePkRankFragment{
    }

    /**
     * Implements NoProguard, while the nested event it holds does not.
     */
    public static class RankMsg implements NoProguard {
        public static class FloatingNodeVisible {
            public final boolean mShow;
            public final INode mINode;

            /**
             * Arguments come node first, then flag, the reverse of the field order.
             */
            public FloatingNodeVisible(INode node, boolean isShow) {
                mShow = isShow;
                mINode = node;
            }
        }
    }

    public static class ImmerseVipRankListCloseEvent {
    }

    public static class VerticalViewPagerScroll {
    }
}
