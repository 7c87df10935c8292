package com.duowan.biz.videoad.api;

import android.graphics.Point;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.HUYA.AdInfo;
import com.duowan.HUYA.GetADTaskRsp;
import com.duowan.HUYA.GetActiveAdLuckyUserLevelTaskRsp;
import com.duowan.HUYA.UserLevelTaskAdTaskInfo;
import com.duowan.HUYA.UserLevelTaskPrize;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.biz.videoad.api.data.ExtraParams;
import com.duowan.biz.videoad.api.data.LuckyTask;
import com.duowan.biz.videoad.api.event.VideoAdEvent;

import java.util.List;

/**
 * Entry points for rewarded video ads, the lucky gift tasks and their download rewards.
 */
public interface IHyVideoAdModule {

    /**
     * Scene codes passed as the scene argument; they are plain ints, so nothing checks that a
     * caller passes one of these values.
     */
    interface IScene {
        int TREASURE_BOX   = 1;
        int TASK_CENTER    = 2;
        int SIGN           = 3;
        /**
         * Both nick scenes share one purpose and differ only by where they are shown, banner or
         * dialog.
         */
        int MODIFY_NICK_BANNER = 4; // 修改昵称
        int MODIFY_NICK_DIALOG = 5; // 修改昵称
    }

    /**
     * 观看Ad视频
     *
     * @param scene      场景 see {@link IScene}
     * @param taskId     任务id
     * @param taskDesc   领取说明
     * @param businessId 业务id
     */
    void goVideoAd(int scene, String taskId, String taskDesc, int businessId, int iLoginDays,@Nullable GetADTaskRsp adTask,int iOpType);

    /**
     * 事件触发的广告，
     * 在需要是调用
     * @param scene 场景 详见IScene
     * @param taskId 任务id
     * @param taskDesc 领取说明
     * @param businessId 业务id
     * @param iLoginDays 登陆天数（可忽略）
     * @param extraParams 额外参数，用于处理广告事件触发
     */
    void goVideoAdFromAction(int scene, String taskId, String taskDesc, int businessId, int iLoginDays, @Nullable ExtraParams extraParams,int iOpType);

    /**
     * 激活中心（活动）
     * @param view 动画view
     * @param startPoint 动画起始位置
     * @param endPoint 动画目标位置
     * @param iLoginDays 登陆天数
     * @param businessId 业务id
     * @param taskId 任务id
     * @param prizes 要显示的奖励物品
     */
    void goAdVideoAwardTask(View view, Point startPoint, Point endPoint, int iLoginDays, int businessId, String taskId, AdInfo adInfo, List<UserLevelTaskPrize> prizes);

    /**
     * 激活中心升级
     * @param view 动画view
     * @param startPoint 动画起始位置
     * @param endPoint 动画目标位置
     * @param iLoginDays 登陆天数
     * @param businessId 业务id
     * @param taskId 任务id
     * @param adTaskInfo 要显示的广告
     * @param prizes 要显示的奖励物品
     */
    void goAdVideoAwardTask(View view, Point startPoint, Point endPoint, int iLoginDays, int businessId, String taskId, UserLevelTaskAdTaskInfo adTaskInfo, List<UserLevelTaskPrize> prizes);

    /**
     * subscribe Ad task
     *
     * @param observer
     */
    void subscribeAdTask(DependencyProperty.Observer<VideoAdEvent.GetAdTaskResult> observer);
    /**
     * unSubscribe Ad task
     *
     */
    void unSubscribeAdTask(DependencyProperty.Observer<VideoAdEvent.GetAdTaskResult> observer);

    /**
     * 获取广告
     *
     * @param iScene
     * @param sTaskId
     * @param businessId
     */
    void requestAdTask(int iScene, String sTaskId, int businessId,int iOpType);

    /**
     * 下载类广告，监听安装包下载完成
     */
    void listenPkgDownloadComplete(String url);

    /**
     * 是否返回  幸运礼包领取完成提示
     * @param sTaskId 幸运礼包ID
     * @return
     */
    boolean shouldShowLuckyCompleteTip(String sTaskId);

    /**
     * 根据ID判断是否曾经领取过这个幸运礼包
     * @param sTaskId 幸运礼包ID
     * @return
     */
    boolean shouldShowLuckyAboutCompleteTip(String sTaskId);

    /**
     * 获取活动的广告收益
     * @return reward
     */
    GetActiveAdLuckyUserLevelTaskRsp getActiveAdLuckyTask();

    /**
     * 领取下载奖励
     * @param taskInfo adTaskInfo
     */
    void receiveAdDownloadAward(LuckyTask taskInfo);

    /**
     * Records a prize download against its task, so that removeDownloadPkgRecord can later drop it
     * by the same prizeId.
     */
    void markAwardDownload(String prizeId, LuckyTask taskInfo);

    /**
     * 移除下载缓存
     * @param prizeId
     */
    void removeDownloadPkgRecord(String prizeId);


    /**
     * 领激活的活动
     */
    void receiveActiveAdLuckyAward();
}
