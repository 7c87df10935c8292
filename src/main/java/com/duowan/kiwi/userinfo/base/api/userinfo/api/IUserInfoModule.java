package com.duowan.kiwi.userinfo.base.api.userinfo.api;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.duowan.HUYA.GamePlayerLevelBase;
import com.duowan.HUYA.GetFirstRechargePackRsp;
import com.duowan.HUYA.GetUserHuyaIdListRsp;
import com.duowan.HUYA.GetUserHuyaIdSwitchRecordRsp;
import com.duowan.HUYA.ItemCardInfo;
import com.duowan.HUYA.PushGamePlayerUnlockNotice;
import com.duowan.HUYA.SwitchUserHuyaIdRsp;
import com.duowan.HUYA.UdbPwdSafeNotify;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserLevelPrivilegeNotify;
import com.duowan.HUYAWEB.GetFirstRechargeInfoRsp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.userinfo.base.api.userinfo.HuyaIdWupCallback;

import io.reactivex.Observable;
import io.reactivex.annotations.SchedulerSupport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Facade for the current user's profile, wallet and level data. Most values come as bind/unBind
 * pairs keyed by the view object passed in; unbind with that same object when the view goes away.
 */
public interface IUserInfoModule {
    /**
     * Unlike updateMyGender, updateMyBirthday and updateMyArea, this reports the outcome through
     * r, by calling onSuccess or onFail.
     */
    void updateMySignature(String newSignature, IModifyResult r);

    void updateMyGender(int newGender);

    void updateMyBirthday(int newBirthday);

    void updateMyArea(String area);

    /**
     * Takes no nickname, unlike updateMyNickname, which receives the new value.
     */
    void updateUserNickname();

    <V> void bindLevel(V view, ViewBinder<V, Integer> binder);

    <V> void unBindLevel(V view);

    /**
     * get user level
     *
     * @return user level
     */
    IUserInfoModel.UserLevel getUserLevel();
    int getUserMaxLevel();

    /**
     * set user level icon to image view
     *
     * @param imageView ImageView，需要设置级别图标的ImageView组件
     * @param level     int, 根据传入等级获取对应级别的图标
     */
    void setLevelImage(ImageView imageView, int level);

    /**
     * get user level icon resource id, user in the case when we have to set a background with the
     * icon instead of a src
     *
     * @param level user level
     * @return level icon res id
     */
    @DrawableRes
    int getUserLevelResId(int level);

    void getUserNickStatus();

    /**
     * 更新头像
     *
     * @param localPath String 图片本地路径
     */
    void uploadMyPortrait(String localPath, String alias);

    /**
     * 绑定地址
     *
     * @param view   用来接收值的view
     * @param binder ViewBinder
     */
    <V> void bindLocation(V view, ViewBinder<V, String> binder);

    <V> void unBindLocation(V view);

    /**
     * 绑定性别
     */
    @SchedulerSupport("none")
    Observable<Integer> bindGender();

    /**
     * Takes the nickname together with the payToken and instanceId that modifyNickNameSecond takes
     * alone. It is a one-call form beside modifyNickName followed by modifyNickNameSecond.
     */
    void modifyNickNameNotFree(String nickName, String payToken, int instanceId);

    <V> void bindGoldBean(V view, ViewBinder<V, Long> binder);

    /**
     * 绑定黄钻数
     *
     * @param view   用来接收值的view
     * @param binder VcBinder
     */
    @Deprecated
    <V> void bindYY(V view, ViewBinder<V, Long> binder);

    <V> void bindHuyaCoin(V view, ViewBinder<V, BigDecimal> binder);

    /**
     * get user property
     *
     * @return
     */
    IUserInfoModel.UserProperty getUserProperty();

    boolean hasGoldBean();

    boolean hasHuyaCoin();

    <V> void unBindYY(V view);

    <V> void unBindGoldBean(V view);

    <V> void unBindHuyaCoin(V view);

    <V> void bindUdbSafeNotify(V v, ViewBinder<V, UdbPwdSafeNotify> viewViewBinder);

    <V> void unBindUdbSafeNotify(V view);

    <V> void bindSilverBean(V view, ViewBinder<V, Long> binder);

    <V> void unBindSilverBean(V view);

    <V> void bindVCoin(V view, ViewBinder<V, Long> binder);

    <V> void unBindVCoin(V view);

    <V> void bindFansCount(V view, ViewBinder<V, Integer> binder);

    <V> void unbindFansCount(V view);

    <V> void bindSubscribeCount(V view, ViewBinder<V, Integer> binder);

    <V> void unbindSubscribeCount(V view);

    <V> void bindNewVisitorCount(V view, ViewBinder<V, Integer> binder);

    <V> void unbindNewVisitorCount(V view);

    <V> void bindMomentPostCount(V view, ViewBinder<V, Integer> binder);

    <V> void unbindMomentPostCount(V view);

    <V> void bindFirstRechargeInfo(V view, ViewBinder<V, GetFirstRechargeInfoRsp> binder);

    <V> void unBindFirstRechargeInfo(V view);

    <V> void bindFirstRechargeStatus(V view, ViewBinder<V, GetFirstRechargePackRsp> binder);

    <V> void unBindFirstRechargeStatus(V view);

    <V> void bindGoldBeanTicket(V view, ViewBinder<V, Long> binder);

    <V> void unBindGoldBeanTicket(V view);

    <V> void bindGoldBeanTicketList(V view, ViewBinder<V, ArrayList<ItemCardInfo>> binder);

    <V> void unBindGoldBeanTicketList(V view);

    <V> void bindCurrentExp(V view, ViewBinder<V, Long> binder);

    <V> void unBindCurrentExp(V view);

    <V> void bindNextLevelExp(V view, ViewBinder<V, Long> binder);

    <V> void unBindNextLevelExp(V view);

    <V> void bindDailyIncExp(V view, ViewBinder<V, Long> binder);

    <V> void unBindDailyIncExp(V view);

    /**
     * 设置昵称
     *
     * @param nickName String
     */
    void modifyNickName(String nickName);

    /**
     * 设置昵称第二步
     *
     * @param payToken String
     * @param instanceId int
     */
    void modifyNickNameSecond(String payToken, int instanceId);

    /**
     * 解绑相貌
     *
     * @param view
     */
    <V> void unBindPortrait(V view);

    <V> void unPortraitUrl(V view);

    /**
     * 解除绑定view
     *
     * @param view
     */
    <V> void unBindNickName(V view);

    <V> void unBindSignature(V view);

    <V> void unBindArea(V view);

    <V> void bindBirthday(V view, ViewBinder<V, Integer> binder);

    <V> void unBindBirthday(V view);

    <V> void bindGender(V view, ViewBinder<V, Integer> binder);

    <V> void unBindGender(V view);

    void modifyNickNameWhenInitialize(String nickName, boolean isMale);

    <V> void bindPortrait(V view, ViewBinder<V, Bitmap> binder);

    <V> void bindPortraitUrl(V view, ViewBinder<V, String> binder);

    <V> void bindNickName(V view, ViewBinder<V, String> binder);

    <V> void bindSignature(V view, ViewBinder<V, String> binder);

    <V> void bindArea(V view, ViewBinder<V, String> binder);

    /**
     * 查询签名，生日，地址等信息，
     *
     * result in {@link IUserInfoModel.UserBaseInfo}
     */
    void queryUserInfo();

    void setUserbase(UserBase userbase);

    /**
     * 获取 {@link IUserInfoModel.UserBaseInfo},
     * note:此获取为同步获取，返回内存中所存数据，如果此方法获取到的数据为null,
     * 请使用 {@link #queryUserInfo()}进行网络获取
     */
    IUserInfoModel.UserBaseInfo getUserBaseInfo();

    /**
     * Gives the caller no outcome. Use the overload below when success or failure must be known.
     */
    void commitUserInfo(IUserInfoModel.UserBaseInfo userInfo);

    void commitUserInfo(IUserInfoModel.UserBaseInfo userInfo, IModifyResult result);

    /**
     * 修改签名
     *
     * @param signature
     */
    void modifySign(String signature);

    /**
     * 修改性别
     *
     * @param gender
     */
    void modifyGender(int gender);

    /**
     * 修改生日
     *
     * @param birthday
     */
    void modifyBirthDay(int birthday);

    /**
     * 仅修改生日，不提交
     *
     * @param birthday
     */
    IUserInfoModule modifyBirthDayNeedCommit(int birthday);

    /**
     * 修改所在地，省需为空
     *
     * @param province
     * @param city
     */
    void modifyLocation(String province, String city);

    void modifyPortrait(Bitmap portrait, String filePath);

    /**
     * 获取类型
     */
    int getGamePlayerUserType();

    boolean isSuperGamePlayer();

    void setGamePlayerLevelBase(GamePlayerLevelBase playerLevelBase);

    GamePlayerLevelBase getGamePlayerLevelBase();

    int getGamePlayerStatus();

    int getGamePlayerLevel();

    void setSuperGamePlayerLevelImage(ImageView imageView);

    /**
     * The level does not come back as a return value; it arrives through callback.onRespon.
     */
    void queryGamePlayerLevelBase(boolean naocache, Callback<GamePlayerLevelBase> callback);

    <V> void bindGamePlayerLevel(V view, ViewBinder<V, GamePlayerLevelBase> binder);

    <V> void unBindGamePlayerLevel(V view);

    /**
     * 尝试去查询一下服务器时间戳和本地是不是不一致
     */
    void queryThenUpdate();

    /**
     * 查询昵称修改规则信息
     */
    void quaryUserNicknameModifyRuleInfo();

    /**
     * get my huya coin
     *
     * @return
     */
    BigDecimal queryMyHuyaCoins();

    /**
     * update my huya coin.
     * if you call {@link #queryMyHuyaCoins()}, you need to call {@link #updateHuyaCoin(BigDecimal)}
     *
     * @param coins
     */
    @Nullable
    void updateHuyaCoin(BigDecimal coins);

    /**
     * Retrieve information about first recharge.
     *
     * @return
     */
    GetFirstRechargeInfoRsp getFirstRechargeInfo();

    /**
     * Set the first recharge information.
     * @param firstRechargeInfo
     */
    void updateFirstRechargeInfo(GetFirstRechargeInfoRsp firstRechargeInfo);

    /**
     * Get the first recharge pack status.
     * @return
     */
    GetFirstRechargePackRsp getFirstRechargeStatus();

    /**
     * Set the first recharge pack status.
     * @param firstRechargePackRsp
     */
    void updateFirstRechargeStatus(GetFirstRechargePackRsp firstRechargePackRsp);

    /**
     * setter function, is user clicked recharge button == true
     */
    void setIsCurrentUserClickedRecharge(boolean status);

    /**
     * if current user has clicked recharge button
     *
     * @return true if user clicked
     */
    boolean isCurrentUserClickedRecharge();

    /**
     * 添加直播间历史浏览
     *
     * @param item {@link Model.LiveHistory}
     */
    void addHistory(Object item);

    /**
     * 获取直播间历史浏览
     *
     * @return List of {@link Model.LiveHistory}
     */
    List<Model.LiveHistory> queryHistory();

    /**
     * 删除直播间历史浏览内容
     *
     * @param items
     */
    void deleteHistory(Collection<Object> items);

    /**
     * 更新历史
     *
     * @param liveHistory
     */
    void onHostInfoResult(Model.LiveHistory liveHistory);

    void notifyUserInfo();

    /**
     * 同步第三方用户头像
     * url
     */
    void syncThirdPortrait(String url);

    void updateMyLocation(String location);

    void updateMyNickname(String nickname);

    /**
     * 获取是否是绑定手机
     *
     * @return true:绑定手机；false：不是绑定手机
     */
    boolean isUserBindPhone();


    /**
     * Returns nothing, so the check result is not available from this call.
     */
    void checkUserNewNickname(String nickname);


    void updateRemindState();

    void queryRemind();

    /**
     * 直播时长相关
     */

    /**
     * 结束一次观看计时
     * @param startTime   观看开始时间
     * @param elapseTime  观看耗时
     */
    void updateWatchDuration(long startTime, long elapseTime);

    /**
     * get new visitor count
     * @return - Visitor count
     */
    int getNewVisitorCount();

    /**
     * get momentPost count
     * @return
     */
    int getMomentPostCount();

    /**
     * set the new visitor count
     * @param newVisitorCount - Visitor count
     */
    void setNewVisitorCount(int newVisitorCount);

    /**
     * set the momentPost count
     * @param momentPostCount
     */
    void setMomentPostCount(int momentPostCount);

    /**
     * 注册Cast协议
     */
    void registerCastProto();

    /**
     * 注销Cast协议
     */
    void unRegisterCastProto();

    /**
     * 获取第三版本的用户信息
     *
     * @param userId
     */
    void getOhterUserInfo(long userId, Callback<UserBase> callback);

    void getRecommendNick();

    /**
     * 弹出等级升级的弹框
     *
     * @param activity
     * @param data
     */
    void showUserLevelUpdateDialog(Activity activity, UserLevelPrivilegeNotify data);

    IUserInfoModel.PresenterInfo getMyPresenterInfo();

    void queryMyWallet();

    void queryGoldBeanTicket();

    void queryGiftPackageAndProperty(boolean notify);

    /**
     * Same query as the overload above, with an explicit presenterUid added.
     */
    void queryGiftPackageAndProperty(long presenterUid, boolean notify);

    void queryUserCardPackage();

    void queryMyGoldenBeanCoupon();

    <V> void bindHuyaId(V view, ViewBinder<V, String> binder);

    <V> void unBindHuyaId(V view);

    /**
     * The Huya id calls below return nothing directly. Results come only through the supplied
     * HuyaIdWupCallback.
     */
    void getUserHuyaIdList(HuyaIdWupCallback<GetUserHuyaIdListRsp> callback);

    void switchHuyaId(String souliId, HuyaIdWupCallback<SwitchUserHuyaIdRsp> callback);

    /**
     * Paged query: pageId selects which page of switch records to fetch, and pageSize sets how
     * many records each page holds.
     */
    void getHuyaIdBindRecord(long pageId, int pageSize, HuyaIdWupCallback<GetUserHuyaIdSwitchRecordRsp> callback);

    void queryCardPackage(int from);

    void markInitNickNamePageShow();

    /**
     * Exposed as an entity rather than a plain Integer, so callers can read the current value or
     * bind to it.
     */
    DependencyProperty.Entity<Integer> getNeedInitNickNameEntity();

    void jumpToFillNickPage(Activity activity);

    void auditUserNick(String nickName) ;

    void getGamePlayerUnlockNotice(Callback<PushGamePlayerUnlockNotice> callback);

    void getLiveInfo();

    void queryMyHuyaUserInfo();
    /**
     * Callback interface
     *
     * @param <T>
     */
    interface Callback<T> {
        /**
         * The only callback method. It is spelled onRespon, so implementations must declare that
         * exact name.
         */
        void onRespon(T data);
    }

    /**
     * Result of a modify request. Neither method carries data, so a failure gives the caller no
     * reason.
     */
    interface IModifyResult {
        void onSuccess();
        void onFail();
    }
}
