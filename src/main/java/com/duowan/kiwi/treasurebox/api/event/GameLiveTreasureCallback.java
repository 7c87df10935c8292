/*
 * Groups plain message classes for treasure box traffic in the game-live part. Each nested class
 * stores its constructor arguments in public, mutable fields and has no logic beyond one toString.
 * Request types such as AwardBoxPrizeRequest and AdBoxPrizeRequest carry the inputs for an award
 * action. Result types such as AdBoxAwardResult and AwardCustomBoxGamePrizeFailed carry the
 * outcome back. AwardCustomBoxPrizeRequest instead sends an AwardResultCallBack with the box, so
 * the result can be delivered straight to whoever made the request.
 */
package com.duowan.kiwi.treasurebox.api.event;

import com.duowan.HUYA.AwardADTaskRsp;
import com.duowan.HUYA.AwardLiveBoxRsp;
import com.duowan.HUYA.BoxTaskLink;
import com.duowan.HUYA.CustomBoxInfo;
import com.duowan.HUYA.GetADTaskRsp;
import com.duowan.HUYA.GetBoxLotteryRewardPoolPreviewRsp;
import com.duowan.HUYA.GetLiveBoxInteractionInfoRsp;
import com.duowan.HUYA.LiveBoxAuthInfo;
import com.duowan.HUYA.LiveBoxAward;
import com.duowan.HUYA.LiveBoxInfo;
import com.duowan.HUYA.OperateFansBoxRsp;
import com.duowan.HUYA.RevenueLiveBoxPopupWindow;
import com.duowan.HUYA.UserLevelTaskPrize;
import com.duowan.PresenterServer.LotteryAdRsp;

import java.util.ArrayList;
import java.util.Map;

/**
 * GameLive 部的通信用这里
 */
public class GameLiveTreasureCallback {

    /**
     * Unlike the other payloads here, boxId is final, so the box a response refers to cannot be
     * changed after construction.
     */
    public static class AwardResponseCallback {

        public final int boxId;

        public AwardResponseCallback(int boxId) {
            this.boxId = boxId;
        }
    }

    /**
     * Holds a float x and y pair for the prize animation, stored with no range check.
     */
    public static class AwardPrizeAnimCallback {
        public float x;
        public float y;

        public AwardPrizeAnimCallback(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * The box info is stored as given, including null, with no copy made.
     */
    public static class AwardBoxPrizeRequest {
        public LiveBoxInfo boxInfo;

        public AwardBoxPrizeRequest(LiveBoxInfo boxInfo) {
            this.boxInfo = boxInfo;
        }
    }

    /**
     * Has no fields: receiving an instance of the type is itself the signal.
     */
    public static class TimerEndResponseCallback {
    }

    /**
     * 开始顶部宝箱领取动画
     */
    public static class TopRightBoxReceiveAnimCallback {
        public int position;

        public TopRightBoxReceiveAnimCallback(int position) {
            this.position = position;
        }
    }

    /**
     * 游戏领取广告得宝箱
     */
    public static class AdBoxPrizeRequest {
        public int scene;
        /**
         * The "" defaults only cover instances whose fields are never assigned; the constructor
         * always overwrites both strings, so a null argument leaves the field null.
         */
        public String sTaskId = "";
        public String mAdId = "";
        public int iOpType;
        public int businessId;
        public int iRoundLoopStart;

        public AdBoxPrizeRequest(int scene, String mSTaskId, String mAdId, int iOpType, int businessId, int iRoundLoopStart) {
            this.scene = scene;
            sTaskId = mSTaskId;
            this.mAdId = mAdId;
            this.iOpType = iOpType;
            this.businessId = businessId;
            this.iRoundLoopStart = iRoundLoopStart;
        }
    }

    /**
     * 游戏领取广告得宝箱 回调任务结果
     */
    public static class AdBoxAwardResult{
        /**
         * Success is passed as its own flag, independent of whether a response object is supplied.
         */
        public String sTaskId = "";
        public int businessId;
        public String mAdId = "";
        public boolean isSuccess;
        public AwardADTaskRsp mRsp;
        public AdBoxAwardResult(String mSTaskId, int businessId, String mAdId, AwardADTaskRsp response, boolean isSuccess) {
            this.sTaskId = mSTaskId;
            this.businessId = businessId;
            this.mAdId = mAdId;
            this.mRsp = response;
            this.isSuccess = isSuccess;
        }
    }

    /**
     * 任务领取广告得参数
     */
    public static class ShowLuckyDialog {
        /**
         * Constructor parameters map to differently named fields: count goes to mAwardCount,
         * slotCode to mSlotCode, and adTaskRsp to getADTaskRsp. The prize list is kept by
         * reference.
         */
        public String sTaskId = "";
        public int boxId;
        public int mAwardCount;
        public String mSlotCode;
        public  int iBusiness;
        public GetADTaskRsp getADTaskRsp;
        public ArrayList<UserLevelTaskPrize> vPrize;

        public ShowLuckyDialog(String mSTaskId, int boxId, int count, String slotCode, int iBusiness, GetADTaskRsp adTaskRsp, ArrayList<UserLevelTaskPrize> vPrize) {
            this.sTaskId = mSTaskId;
            this.boxId = boxId;
            this.mAwardCount = count;
            this.mSlotCode = slotCode;
            this.iBusiness = iBusiness;
            this.getADTaskRsp = adTaskRsp;
            this.vPrize = vPrize;
        }
    }

    /**
     * 显示宝箱结果奖励
     */
    public static class ShowTreasureBoxAwardDialog {
        /**
         * The award list is held by reference, so later changes by the sender show through this
         * event.
         */
        public ArrayList<LiveBoxAward> liveBoxAward;

        public int boxCount;

        public String boxName;
        public String boxType;

        public ShowTreasureBoxAwardDialog(ArrayList<LiveBoxAward> liveBoxAward, int boxCount, String boxName, String boxType) {
            this.liveBoxAward = liveBoxAward;
            this.boxCount = boxCount;
            this.boxName = boxName;
            this.boxType = boxType;
        }
    }



    public static class ShowTreasureBoxPreviewDialog {
        /**
         * Pairs the preview response with an int type, which the dialog receives unchanged.
         */
        public GetBoxLotteryRewardPoolPreviewRsp rsp;
        public int type;

        public ShowTreasureBoxPreviewDialog(GetBoxLotteryRewardPoolPreviewRsp rsp, int type) {
            this.rsp = rsp;
            this.type = type;
        }
    }

    /**
     * 自定义宝箱领奖请求
     */
    public static class AwardCustomBoxPrizeRequest{
        /**
         * The callback travels with the request, so the handler reports the outcome through it
         * rather than posting a separate result event.
         */
        public AwardResultCallBack mAwardResultCallBack;
        public LiveBoxInfo liveBoxInfo;

        public AwardCustomBoxPrizeRequest(LiveBoxInfo liveBoxInfo, AwardResultCallBack callBack){
            this.mAwardResultCallBack = callBack;
            this.liveBoxInfo = liveBoxInfo;
        }

        /**
         * Receives a success flag together with the award response, so both outcomes go through
         * one method.
         */
        public interface AwardResultCallBack {
            void onAwardResult(boolean isSuccess, AwardLiveBoxRsp response);
        }
    }

    /**
     * 改变奖励领取失败状态
     */
    public static class AwardCustomBoxPrizeFailed {
        /**
         * Identifies the failed box only by its int taskId.
         */
        public int taskId;

        public AwardCustomBoxPrizeFailed(int taskId){
            this.taskId = taskId;
        }
    }

    public static class AwardCustomBoxGamePrizeRequest {
        public int taskId;
        /**
         * The extension map is stored by reference, not copied.
         */
        public Map<String, String> currentExtends;

        public AwardCustomBoxGamePrizeRequest(int taskId, Map<String, String> currentExtends) {
            this.taskId = taskId;
            this.currentExtends = currentExtends;
        }
    }

    public static class AwardCustomBoxGamePrizeFailed {
        public int taskId;
        /**
         * The failure carries the box's auth info with the task id.
         */
        public LiveBoxAuthInfo mBoxAuthInfo;

        public AwardCustomBoxGamePrizeFailed(int taskId, LiveBoxAuthInfo mBoxAuthInfo) {
            this.taskId = taskId;
            this.mBoxAuthInfo = mBoxAuthInfo;
        }
    }

    //展示平台广告弹窗
    public static class ShowRevenuePopupWindow {
        /**
         * Wraps a single popup window description for display.
         */
        public RevenueLiveBoxPopupWindow window;

        public ShowRevenuePopupWindow(RevenueLiveBoxPopupWindow window) {
            this.window = window;
        }
    }

    /**
     * 宝箱状态信息
     */
    public static class TreasureCustomState{
        public CustomBoxInfo customBoxInfo;
        /**
         * Pairs the custom box data with its task link, and toString prints both.
         */
        public BoxTaskLink boxTaskLink;
        public TreasureCustomState(CustomBoxInfo customBoxInfo, BoxTaskLink boxTaskLink){
            this.customBoxInfo = customBoxInfo;
            this.boxTaskLink = boxTaskLink;
        }

        @Override
        public String toString() {
            return "TreasureCustomState{" +
                    "customBoxInfo=" + customBoxInfo +
                    ", boxTaskLink=" + boxTaskLink +
                    '}';
        }
    }

    /**
     * 宝箱状态信息
     */
    public static class TreasureReceiveState{
        public GetLiveBoxInteractionInfoRsp response;
        /**
         * isFinishToday is passed in apart from the response rather than read from it here.
         */
        public boolean isFinishToday;
        public TreasureReceiveState(GetLiveBoxInteractionInfoRsp response, boolean isFinishToday){
            this.response = response;
            this.isFinishToday = isFinishToday;
        }
    }

    /**
     * 粉丝状态信息
     */
    public static class TreasureFanState{
        /**
         * Carries only the fan box operation response.
         */
        public OperateFansBoxRsp operateFansBoxRsp;
        public TreasureFanState(OperateFansBoxRsp rsp){
            this.operateFansBoxRsp = rsp;
        }
    }

    /**
     * 视频宝箱状态信息
     */
    public static class TreasureVideoState{
        /**
         * lotteryAdRsp is not set by the constructor and stays null until it is assigned directly.
         */
        public LotteryAdRsp lotteryAdRsp;
        public boolean isShowAnim;

        public TreasureVideoState(boolean isShowAnim) {
            this.isShowAnim = isShowAnim;
        }
    }

}
