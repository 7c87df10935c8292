/*
 * Keeps the signed-in user's profile, level, presenter, bean and recharge state in one lazily
 * created UserProfileState, and exposes it through bind/unbind pairs and getters. Network requests
 * and push messages fill that store. onStart registers push protocols, creates the PortraitManager
 * and runs a first refresh; login, logout, network and foreground events trigger later refreshes.
 * Profile edits read the current snapshot, change one field and go through setUserProfile. On
 * success, the returned UserBase reaches setUserProperties, which stores every field and then
 * announces it with a BooleanPair event and a post on the Rx bus. Most other results go out as
 * EventUserInfo events sent with ArkUtils, or to caller-supplied callbacks.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.AuditUserNickReq;
import com.duowan.HUYA.AuditUserNickRsp;
import com.duowan.HUYA.CardItemCountInfo;
import com.duowan.HUYA.GamePlayerLevelBase;
import com.duowan.HUYA.GetFirstRechargePackRsp;
import com.duowan.HUYA.GetGamePlayerLevelBaseRsp;
import com.duowan.HUYA.GetGamePlayerUnlockNoticeRsp;
import com.duowan.HUYA.GetRecommendNickReq;
import com.duowan.HUYA.GetRecommendNickResp;
import com.duowan.HUYA.GetUserCardPackageAvailableCardListResp;
import com.duowan.HUYA.GetUserCardPackageReq;
import com.duowan.HUYA.GetUserCardPackageResp;
import com.duowan.HUYA.GetUserHuyaIdListRsp;
import com.duowan.HUYA.GetUserHuyaIdSwitchRecordRsp;
import com.duowan.HUYA.GetUserLevelInfoRsp;
import com.duowan.HUYA.ItemCardInfo;
import com.duowan.HUYA.ModifyUserNickReq;
import com.duowan.HUYA.ModifyUserNickRsp;
import com.duowan.HUYA.PresenterBase;
import com.duowan.HUYA.PushGamePlayerUnlockNotice;
import com.duowan.HUYA.QueryCardPackageReq;
import com.duowan.HUYA.QueryCardPackageRsp;
import com.duowan.HUYA.SetUserProfileReq;
import com.duowan.HUYA.SetUserProfileRsp;
import com.duowan.HUYA.SwitchUserHuyaIdRsp;
import com.duowan.HUYA.UdbPwdSafeNotify;
import com.duowan.HUYA.UpdateUserLevelTaskProgressReq;
import com.duowan.HUYA.UpdateUserLevelTaskProgressRsp;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserLevelPrivilegeNotify;
import com.duowan.HUYA.UserLevelUpgradeNotice;
import com.duowan.HUYA.UserNickStatusReq;
import com.duowan.HUYA.UserNickStatusRsp;
import com.duowan.HUYA.UserPrivilegeItem;
import com.duowan.HUYAWEB.GetFirstRechargeInfoRsp;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.biz.bill.BillInterface;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;
import com.duowan.kiwi.base.DataBaseEvent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.push.IPushModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.HuyaIdWupCallback;
import com.duowan.kiwi.userinfo.base.api.userinfo.IHistoryUtilModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.UseInfoRxBus;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.userinfo.base.api.wupfunction.WupFunction;
import com.duowan.kiwi.userinfo.base.impl.userinfo.reminder.UserInfoRemindController;
import com.duowan.kiwi.userinfo.base.impl.userinfo.widget.LevelUpDialogFragment;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.core.PlatformType;
import app.core.LoginResult;
import app.core.BooleanPair;
import app.core.TempletType;
import app.core.ServiceCenter2;
import app.core.PortraitManager;
import app.core.UserProfileState;
import app.core.AppUtils3;
import app.core.ListUtils;
import app.core.UserLevelViewBindUtil;
import app.core.UserInfoNotifyEvent;

/**
 * Implements IPushWatcher so that onCastPush receives the decoded payloads for the push ids
 * registered in registerCastProto.
 */
@Service
public class UserInfoModule extends AbsXService implements IUserInfoModule, IPushWatcher {
    public static final String TAG = "UserInfoModule";

    /**
     * Created in onStart with this module as its owner. Every portrait download, third-party sync
     * and upload in this class goes through it, so those paths expect onStart to have run first.
     */
    public PortraitManager mPortraitManager;
    /**
     * Backing store for all bound properties. Every access in this class goes through
     * getUserInfoProperties, which creates it on first use, so no path sees it null.
     */
    public UserProfileState mUserInfoProperties;
    /**
     * The UserBase most recently applied by setUserProperties, used to detect the step from
     * incomplete to complete area and location. It is cleared on logout, so the first base after
     * the next login cannot fire the completion event.
     */
    public UserBase mLastUserBase;


    /**
     * Shows LevelUpDialogFragment for the level in the notice, keyed by that level. Only the first
     * privilege item is considered.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static void showUpdateDialog(Activity activity, UserLevelPrivilegeNotify userLevelPrivilegeNotify) {
        // Without tUserInfo there is no level to show, so the notice is dropped before any
        // activity is touched.
        if (userLevelPrivilegeNotify == null || userLevelPrivilegeNotify.tUserInfo == null)
            return;

        // Falls back to the top context of BaseApp.gStack when the given activity is not a
        // FragmentActivity. If that is not one either, nothing is shown.
        if (!(activity instanceof FragmentActivity)) {
            activity = (Activity) BaseApp.gStack.getTopContext();
            if (!(activity instanceof FragmentActivity)) return;
        }

        KLog.info(TAG, "onUserPriviegeUp context :%s msg:%s", activity, userLevelPrivilegeNotify);
        // ListUtils.get is asked for index 0 with a null default, so any further privilege items
        // are ignored.
        UserPrivilegeItem userPrivilegeItem = ListUtils.empty(userLevelPrivilegeNotify.vItem) ? null : ListUtils.get(userLevelPrivilegeNotify.vItem, 0, null);

        // Example: an empty vItem gives a null item, so the dialog gets empty logo and name
        // strings. A first item with iFlag 1 shows its tItemBase logo and name instead.
        if (userPrivilegeItem == null || userPrivilegeItem.iFlag == 0) {
            LevelUpDialogFragment.newInstance(userLevelPrivilegeNotify.tUserInfo.iLevel,
                    "",
                    "",
                    LevelUpDialogFragment.DEFAULT_MY_GRADE_WEB_URL
            ).show((FragmentActivity) activity, userLevelPrivilegeNotify.tUserInfo.iLevel);

        } else {
            LevelUpDialogFragment.newInstance(userLevelPrivilegeNotify.tUserInfo.iLevel,
                    userPrivilegeItem.tItemBase.sLogo,
                    userPrivilegeItem.tItemBase.sName,
                    LevelUpDialogFragment.DEFAULT_MY_GRADE_WEB_URL
            ).show((FragmentActivity) activity, userLevelPrivilegeNotify.tUserInfo.iLevel);

        }
    }


    /**
     * Fetches the signed-in user's level info and pushes it into the store. The failed flag is not
     * used to decide anything here; it travels unchanged as the second value of the BooleanPair
     * event sent on both outcomes.
     */
    private void doQueryUserInfo(final boolean failed) {
        // With no login there is no user to query, so no request is sent and no BooleanPair event
        // follows.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            KLog.error(TAG, "[queryUserInfo] user is not login!");
            return;
        }
        new MobileUiWupFunction.getUserLevelInfo() {
            @Override
            public void onResponse(GetUserLevelInfoRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);

                // Daily experience, next-level experience and the initial-nick status come from
                // the response root rather than UserBase, so they are set separately from the
                // profile fields.
                getUserInfoProperties().setDailyIncExp(rsp.lDailyIncExp);
                getUserInfoProperties().setNextLevelExp(rsp.lNextLevelExp);
                getUserInfoProperties().setNeedInitNickNameStatus(rsp.iNeedSetInitializeNick);

                // A missing presenter block is logged and skipped inside setUserPresenterInfo
                // without stopping the user fields below.
                setUserPresenterInfo(rsp);

                UserBase userBase = rsp.tUserProfile.tUserBase;
                // setUserProperties drops the data if the login was lost while this request was in
                // flight.
                setUserProperties(userBase, failed);
                String imageUrl = userBase.sAvatarUrl;
                // A server avatar URL is downloaded. With no server avatar and a third-party
                // login, the locally saved last third-party nick and avatar are pushed to the
                // server instead.
                if (!TextUtils.isEmpty(imageUrl)) {
                    mPortraitManager.downloadPortrait(imageUrl);
                } else {
                    if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().is3rdLogin()) {
                        String sLastThirdNick = Config.getInstance(BaseApp.gContext).getString("lastThirdNick", "");
                        // The third-party nick is synced only while the server nickname equals the
                        // login account's username, so a nickname that already differs from it is
                        // left alone.
                        if (!FP.empty(sLastThirdNick) && userBase.sNickName.equals(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getAccount().username)) {
                            KLog.info(TAG, "sync third nick");
                            syncThirdNick(sLastThirdNick);
                        }
                        String sLastThirdAvatar = Config.getInstance(BaseApp.gContext).getString("lastThirdAvatar", "");
                        if (!FP.empty(sLastThirdAvatar)) {
                            mPortraitManager.syncFromThird(sLastThirdAvatar);
                        }
                    }
                }
                // Runs for every response, even with an empty URL, so the saved account mirrors
                // the server avatar together with the nickname and YY just written to the store.
                updateAccountAvatar(imageUrl);
            }

            @Override
            public void onError(DataException error) {
                super.onError(error);
                KLog.error(TAG, "[queryUserInfo] error: %s", error);
                // On error the store keeps its previous values; only the BooleanPair(false,
                // failed) event tells listeners the refresh did not land.
                ArkUtils.send(new BooleanPair(false, failed));
            }
        }.execute();
    }

    /**
     * Only a notice with iRetCode 0 is kept. Any other code clears the property to null, so bound
     * views stop showing an earlier notice.
     */
    private void onUdbPwdSafeNotify(UdbPwdSafeNotify msg) {
        if (msg.iRetCode != 0)
            getUserInfoProperties().setUdbSafeNotify(null);
        else
            getUserInfoProperties().setUdbSafeNotify(msg);
    }

    /**
     * Turns card counts into the three bean totals. Unlisted types are ignored, and a repeated
     * type keeps its last count rather than a sum. Example: entries (9,5), (8,3), (9,7) give green
     * 7, silver 3, vCoin 0.
     */
    private void parseBeansCountFromInfo(final List<CardItemCountInfo> cardItemCountInfos) {
        long greenBean = 0;
        long silverBean = 0;
        long vCoin = 0;
        // A null list leaves all three totals at 0, so the event and the store report zero
        // balances instead of keeping older ones.
        if (cardItemCountInfos != null) {
            for (CardItemCountInfo cardItemCountInfo : cardItemCountInfos) {
                // 9：绿豆，8：白豆，33：V币
                switch (cardItemCountInfo.iItemType) {
                    case 9:
                        greenBean = cardItemCountInfo.iItemCount;
                        break;
                    case 8:
                        silverBean = cardItemCountInfo.iItemCount;
                        break;
                    case 33:
                        vCoin = cardItemCountInfo.iItemCount;
                        break;
                }
            }
        }
        KLog.info(TAG, "query green beans ：%d , white beans : %d, v coin : %d", greenBean, silverBean, vCoin);
        // The event is sent before the store is updated and carries the silver count first, then
        // the green count.
        ArkUtils.send(new EventUserInfo.QueryCardPackageResp(silverBean, greenBean));
        getUserInfoProperties().setWhiteBean(silverBean);
        getUserInfoProperties().setGreenBean(greenBean);
        getUserInfoProperties().setVCoin(vCoin);
    }

    /**
     * Publishes the applied UserBase to Rx subscribers, in addition to the BooleanPair event sent
     * just before it.
     */
    private void postUserInfo(UserBase base) {
        UseInfoRxBus.Companion.getINSTANCE().post(base);
    }

    /**
     * When logged in, starts the profile, gold bean coupon, card package, Huya coin and
     * first-recharge queries. When logged out, resets the whole store and forgets mLastUserBase.
     * Both branches reset LevelUpDialogFragment's last level.
     */
    private void refreshAllUserInfoByLoginStatus(boolean failed) {
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            doQueryUserInfo(failed);
            queryGoldBeanTicket();
            // Passing false keeps the current bean values on screen until the response arrives,
            // unlike onNetworkAvailable, which zeroes them first.
            queryGiftPackageAndProperty(false);
            ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinBalance();
            ServiceCenter2.getService(IExchangeModule.class).getFirstRechargePkgStatus(true, false);
            ServiceCenter2.getService(IExchangeModule.class).getFirstRechargeInfo();
            LevelUpDialogFragment.resetLastLevel();
        } else {
            getUserInfoProperties().resetAll();
            mLastUserBase = null;
            LevelUpDialogFragment.resetLastLevel();
        }
    }

    /**
     * Copies the presenter fields of the level-info response into the store, each onto the setter
     * it is paired with here.
     */
    private void setUserPresenterInfo(GetUserLevelInfoRsp rsp) {
        // A null response, profile or presenter block returns early, leaving every presenter
        // property at its previous value.
        if (rsp == null || rsp.tUserProfile == null || rsp.tUserProfile.tPresenterBase == null) {
            KLog.warn(TAG, "setUserPresenterInfo with error rsp");
            return;
        }
        UserProfileState properties = getUserInfoProperties();
        PresenterBase base = rsp.tUserProfile.tPresenterBase;
        properties.setPresenterIntro(base.sPresenterName);
        properties.setPresenterType(base.iIsPresenter);
        properties.setPresenterId(base.lSignedChannel);
        properties.setPresenterTag(base.sPrivateHost);
        properties.setPresenterStatus(base.iRecType);
        properties.setPresenterRank(base.iFreeze);
        properties.setPresenterGrade(base.iPresenterLevel);
        properties.setPresenterScore(base.lPresenterExp);
        properties.setPresenterFlag(base.iCertified);

    }

    /**
     * Turns a UserBase into profile state. It drops the base when logged out, fires
     * UserInfoImproveComplete on the incomplete-to-complete step, stores each field, and then
     * announces the result. Server responses, profile commits and setUserbase all arrive here.
     */
    private void setUserProperties(UserBase userBase, boolean failed) {
        KLog.debug(TAG, "[setUserProperties]: gender=%d, birthday=%d, area=%s, location=%s, sign=%s",
                userBase.iGender,
                userBase.iBirthday,
                userBase.sArea,
                userBase.sLocation,
                userBase.sSign);
        // Guards against responses that arrive after logout, which would otherwise refill a store
        // that refreshAllUserInfoByLoginStatus has just reset.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "no logined user, discard this info");
            }
            return;
        }
        // Needs a previous base that lacks area or location. Example: previous area empty, new
        // area and location both set, so the event fires. A later update fires nothing, because
        // the previous base is then already complete.
        if (mLastUserBase != null && !userInfoCompleted(mLastUserBase)) {
            if (userInfoCompleted(userBase)) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "should get experience！");
                }

                dispatchEvent(new EventUserInfo.UserInfoImproveComplete());
            }
        }
        // Assigned only after the comparison above, otherwise the new base would be compared with
        // itself and the event could never fire.
        mLastUserBase = userBase;
        getUserInfoProperties().setGender(userBase.iGender);
        getUserInfoProperties().setBirthday(userBase.iBirthday);
        getUserInfoProperties().setArea(userBase.sArea);
        getUserInfoProperties().setLocation(userBase.sLocation);
        getUserInfoProperties().setLevel(userBase.iUserLevel);
        getUserInfoProperties().setCurrentExp(userBase.lUserExp);
        getUserInfoProperties().setSignature(userBase.sSign);
        getUserInfoProperties().setPortraitUrl(userBase.sAvatarUrl);
        getUserInfoProperties().setUid(userBase.lUid);
        getUserInfoProperties().setYyId(userBase.lYYId);
        getUserInfoProperties().setHuyaId(userBase.sHuyaId);
        getUserInfoProperties().setNickName(userBase.sNickName);
        getUserInfoProperties().setSubscribeCount(userBase.iSubscribeToCount);
        getUserInfoProperties().setFansCount(userBase.iSubscribedCount);
        // iBindPhone is stored under the reset count, and isUserBindPhone reads that same value
        // back.
        getUserInfoProperties().setResetCount(userBase.iBindPhone);

        // Sent only after every setter has run, so listeners of BooleanPair(true, failed) already
        // find the new values in the store.
        ArkUtils.send(new BooleanPair(true, failed));
        postUserInfo(userBase);
    }

    /**
     * Commits the current profile with only the nickname replaced, using failed=false and type 0,
     * so an error produces no toast.
     */
    private void syncThirdNick(String sLastThirdNick) {
        IUserInfoModel.UserBaseInfo info = getUserInfoProperties().getUserBaseInfo();
        info.setNickName(sLastThirdNick);
        setUserProfile(info, false, 0);
    }

    /**
     * A null account is skipped rather than saved.
     */
    private void updateAccount(UserAccount account) {
        if (account != null)
            ServiceCenter2.getService(ILoginComponent.class).getLoginModule().saveAccount(account);
    }

    /**
     * Copies the avatar URL, plus the nickname and YY already in the store, into the saved login
     * account. In doQueryUserInfo it runs after setUserProperties, so those two values are the
     * fresh ones.
     */
    private void updateAccountAvatar(String sAvatarUrl) {
        if (!ServiceCenter2.getService(ILoginModule.class).isLogin()) {
            KLog.error(TAG, "updateAccountAvatar called but not login");
            return;
        }
        UserAccount account = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getAccount();
        if (account != null) {
            account.avatarUrl = sAvatarUrl;
            account.nickName = getUserInfoProperties().getNickName();
            account.yy = getUserInfoProperties().getYY();
            updateAccount(account);
        }
    }

    /**
     * Complete means both area and location are non-empty; gender, birthday and signature do not
     * count.
     */
    private boolean userInfoCompleted(UserBase userBase) {
        return !TextUtils.isEmpty(userBase.sArea) && !TextUtils.isEmpty(userBase.sLocation);
    }

    /**
     * Announces the level change through SendUserLevelUpdate with uid, old level and new level,
     * then re-queries the profile so the level and experience properties catch up.
     */
    private void userLevelUpgradeNotice(UserLevelUpgradeNotice userLevelUpgradeNotice) {
        KLog.info(TAG, "userLevelUpgradeNoticeWithPrivilege protocol: " + userLevelUpgradeNotice);
        if (userLevelUpgradeNotice == null) {
            KLog.info(TAG, "userLevelUpgradeNotice protocol is null");
            return;
        }
        ArkUtils.send(new EventUserInfo.SendUserLevelUpdate(userLevelUpgradeNotice.lUid, userLevelUpgradeNotice.iOldLevel, userLevelUpgradeNotice.iNewLevel));
        doQueryUserInfo(false); //刷新用户信息
    }

    /**
     * For a notice with tUserInfo, shows the level-up dialog over the top context unless that is
     * ChannelPage or the user is logged out. SendUserLevelUpdateWithPrivilege is sent afterwards
     * whether or not a dialog was shown.
     */
    private void userLevelUpgradeNoticeWithPrivilege(UserLevelPrivilegeNotify userLevelPrivilegeNotify) {
        KLog.info(TAG, "userLevelUpgradeNoticeWithPrivilege: " + userLevelPrivilegeNotify);

        if (userLevelPrivilegeNotify == null || userLevelPrivilegeNotify.tUserInfo == null) {
            KLog.error(TAG, "userLevelUpgradeNoticeWithPrivilege protocol is null");
            return;
        }


        if (BaseApp.gStack != null) {
            Context topContext = BaseApp.gStack.getTopContext();
            if (topContext != null) {
                String name = topContext.getClass().getSimpleName();
                // The page is matched by simple class name, so renaming that class changes which
                // screen suppresses the dialog.
                if ("ChannelPage".equals(name)) {
                    KLog.info(TAG, "is BaseLivingActivity , do nothing");
                } else {
                    boolean login = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
                    KLog.info(TAG, "login: " + login);
                    if (login) {
                        // The top context is cast to Activity here; showUpdateDialog then checks
                        // for FragmentActivity itself.
                        showUpdateDialog((Activity) topContext, userLevelPrivilegeNotify);
                    }
                }
            }
        }
        ArkUtils.send(new EventUserInfo.SendUserLevelUpdateWithPrivilege(userLevelPrivilegeNotify));
    }

    private int validateUserLevel(final int level) {
        return UserLevelViewBindUtil.clampLevel(level);
    }

    /**
     * Only Model.VideoShowItem objects reach the history module; any other type is ignored without
     * a log.
     */
    @Override
    public void addHistory(Object object) {
        if (object instanceof Model.VideoShowItem) {
            Model.VideoShowItem videoShowItem = (Model.VideoShowItem) object;
            ServiceCenter2.getService(IHistoryUtilModule.class).addVideoHistory(videoShowItem);
        }
    }

    /**
     * Asks the server to audit the nickname text. Success reports iResult and sMessage through
     * AuditUserNickEvent; an error reports false, result 1 and an empty message.
     */
    @Override
    public void auditUserNick(String nick) {
        AuditUserNickReq req = new AuditUserNickReq();
        req.sText = nick;
        new KiwiUserUiWupFunction.AuditUserNick(req) {
            @Override
            public void onResponse(AuditUserNickRsp rsp, boolean cache) {
                super.onResponse(rsp, cache);
                ArkUtils.send(new EventUserInfo.AuditUserNickEvent(true, rsp.iResult, rsp.sMessage));
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                ArkUtils.send(new EventUserInfo.AuditUserNickEvent(false, 1, ""));
            }
        }.execute();
    }

    /**
     * Each bind method forwards the view and binder to getUserInfoProperties(), so binding works
     * before onStart. The matching unBind needs the same view object.
     */
    @Override
    public <V> void bindArea(V v, ViewBinder<V, String> binder) {
        getUserInfoProperties().bindArea(v, binder);
    }

    @Override
    public <V> void bindBirthday(V v, ViewBinder<V, Integer> binder) {
        getUserInfoProperties().bindBirthday(v, binder);
    }


    @Override
    public <V> void bindCurrentExp(V v, ViewBinder<V, Long> binder) {
        getUserInfoProperties().bindCurrentExp(v, binder);
    }

    @Override
    public <V> void bindDailyIncExp(V v, ViewBinder<V, Long> binder) {
        getUserInfoProperties().bindDailyIncExp(v, binder);
    }

    @Override
    public <V> void bindFansCount(V v, ViewBinder<V, Integer> binder) {
        getUserInfoProperties().bindFansCount(v, binder);
    }

    @Override
    public <V> void bindFirstRechargeInfo(V v, ViewBinder<V, GetFirstRechargeInfoRsp> binder) {
        getUserInfoProperties().bindFirstRechargeInfo(v, binder);
    }

    @Override
    public <V> void bindFirstRechargeStatus(V v, ViewBinder<V, GetFirstRechargePackRsp> binder) {
        getUserInfoProperties().bindFirstRechargeStatus(v, binder);
    }

    @Override
    public <V> void bindGamePlayerLevel(V v, ViewBinder<V, GamePlayerLevelBase> binder) {
        getUserInfoProperties().bindGetGamePlayerLevel(v, binder);
    }

    @Override
    public <V> void bindGender(V v, ViewBinder<V, Integer> binder) {
        getUserInfoProperties().bindGender(v, binder);
    }

    /**
     * Gold bean binds the green bean property, the value parseBeansCountFromInfo fills from type
     * 9.
     */
    @Override
    public <V> void bindGoldBean(V v, ViewBinder<V, Long> binder) {
        getUserInfoProperties().bindGreenBean(v, binder);
    }

    /**
     * The coupon total written by queryMyGoldenBeanCoupon, separate from the green bean count.
     */
    @Override
    public <V> void bindGoldBeanTicket(V v, ViewBinder<V, Long> binder) {
        getUserInfoProperties().bindGoldBeanTicket(v, binder);
    }

    @Override
    public <V> void bindGoldBeanTicketList(V v, ViewBinder<V, ArrayList<ItemCardInfo>> binder) {
        getUserInfoProperties().bindGoldBeanTicketList(v, binder);
    }

    @Override
    public <V> void bindHuyaCoin(V v, ViewBinder<V, BigDecimal> binder) {
        getUserInfoProperties().bindHuyaCoin(v, binder);
    }

    @Override
    public <V> void bindHuyaId(V v, ViewBinder<V, String> binder) {
        getUserInfoProperties().bindHuyaId(v, binder);
    }

    @Override
    public <V> void bindLevel(V v, ViewBinder<V, Integer> binder) {
        getUserInfoProperties().bindLevel(v, binder);
    }

    @Override
    public <V> void bindLocation(V v, ViewBinder<V, String> binder) {
        getUserInfoProperties().bindLocation(v, binder);
    }

    @Override
    public <V> void bindMomentPostCount(V v, ViewBinder<V, Integer> binder) {
        getUserInfoProperties().bindMomentPostCount(v, binder);
    }

    @Override
    public <V> void bindNewVisitorCount(V v, ViewBinder<V, Integer> binder) {
        getUserInfoProperties().bindNewVisitorCount(v, binder);
    }

    @Override
    public <V> void bindNextLevelExp(V v, ViewBinder<V, Long> binder) {
        getUserInfoProperties().bindNextLevelExp(v, binder);
    }

    @Override
    public <V> void bindNickName(V v, ViewBinder<V, String> binder) {
        getUserInfoProperties().bindNickName(v, binder);
    }

    @Override
    public <V> void bindPortrait(V v, ViewBinder<V, Bitmap> binder) {
        getUserInfoProperties().bindPortrait(v, binder);
    }

    @Override
    public <V> void bindPortraitUrl(V v, ViewBinder<V, String> binder) {
        getUserInfoProperties().bindPortraitUrl(v, binder);
    }

    @Override
    public <V> void bindSignature(V v, ViewBinder<V, String> binder) {
        getUserInfoProperties().bindSignature(v, binder);
    }

    /**
     * Silver bean binds the white bean property, filled from type 8 in parseBeansCountFromInfo.
     */
    @Override
    public <V> void bindSilverBean(V v, ViewBinder<V, Long> binder) {
        getUserInfoProperties().bindWhiteBean(v, binder);
    }

    @Override
    public <V> void bindSubscribeCount(V v, ViewBinder<V, Integer> binder) {
        getUserInfoProperties().bindSubscribeCount(v, binder);
    }

    @Override
    public <V> void bindUdbSafeNotify(V v, ViewBinder<V, UdbPwdSafeNotify> binder) {
        getUserInfoProperties().bindUdbSafeNotify(v, binder);
    }

    @Override
    public <V> void bindVCoin(V v, ViewBinder<V, Long> binder) {
        getUserInfoProperties().bindVCoin(v, binder);
    }

    @Override
    public <V> void bindYY(V v, ViewBinder<V, Long> binder) {
        getUserInfoProperties().bindYY(v, binder);
    }

    /**
     * Sends the same audit request and the same AuditUserNickEvent as auditUserNick, so a listener
     * cannot tell which of the two methods started it.
     */
    @Override
    public void checkUserNewNickname(String nick) {
        AuditUserNickReq req = new AuditUserNickReq();
        req.sText = nick;
        new KiwiUserUiWupFunction.AuditUserNick(req) {
            @Override
            public void onResponse(AuditUserNickRsp rsp, boolean cache) {
                super.onResponse(rsp, cache);
                ArkUtils.send(new EventUserInfo.AuditUserNickEvent(true, rsp.iResult, rsp.sMessage));
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                ArkUtils.send(new EventUserInfo.AuditUserNickEvent(false, 1, ""));
            }
        }.execute();
    }

    /**
     * Commits with failed=true, so a server error shows a toast, and with update type 0. Most
     * modify* and updateMy* helpers end here.
     */
    @Override
    public void commitUserInfo(IUserInfoModel.UserBaseInfo userBaseInfo) {
        setUserProfile(userBaseInfo, true, 0);
    }

    @Override
    public void deleteHistory(Collection<Object> items) {
        ServiceCenter2.getService(IHistoryUtilModule.class).deleteHistories(items);
    }

    @Override
    public GetFirstRechargeInfoRsp getFirstRechargeInfo() {
        return getUserInfoProperties().getFirstRechargeInfo();
    }

    @Override
    public GetFirstRechargePackRsp getFirstRechargeStatus() {
        return getUserInfoProperties().getFirstRechargeStatus();
    }

    @Override
    public int getGamePlayerLevel() {
        return getUserInfoProperties().getPlayerLevel();
    }

    @Override
    public GamePlayerLevelBase getGamePlayerLevelBase() {
        return getUserInfoProperties().getGamePlayerLevel();
    }

    @Override
    public int getGamePlayerStatus() {
        return getUserInfoProperties().getPlayerStatus();
    }

    /**
     * Returns without calling the listener when logged out. Otherwise the listener gets
     * rsp.tNotice on success or null on error; a null rsp on success skips the listener.
     */
    @Override
    public void getGamePlayerUnlockNotice(final Callback<PushGamePlayerUnlockNotice> listener) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }
        new WupFunction.WupUIFunction.GetGamePlayerUnlockNotice() {
            @Override
            public void onResponse(GetGamePlayerUnlockNoticeRsp rsp, boolean cache) {
                super.onResponse(rsp, cache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "GetGamePlayerLevelBase onResponse:" + rsp);
                }
                if (rsp != null) {
                    if (listener != null) {
                        listener.onRespon(rsp.tNotice);
                    }
                }
            }

            @Override
            public void onError(DataException error, boolean isGetDataFromCache) {
                super.onError(error, isGetDataFromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "GetGamePlayerLevelBase onError:" + error);
                }
                if (listener != null) {
                    listener.onRespon(null);
                }
            }
        }.execute();

    }

    /**
     * The result follows isSuperGamePlayer, which reads isPlayerNormal from the store.
     */
    @Override
    public int getGamePlayerUserType() {
        //如果是超玩，返回1；否则返回2；
        int type = 2;
        if (isSuperGamePlayer()) {
            type = 1;
        }
        return type;
    }

    /**
     * Fetched NetFirst. Both outcomes, with their cache flag, go straight to the listener, and a
     * null listener simply drops them.
     */
    @Override
    public void getHuyaIdBindRecord(long hostUid, int huyaId, final HuyaIdWupCallback<GetUserHuyaIdSwitchRecordRsp> listener) {
        new WupFunction.WupUIFunction.GetUserHuyaIdSwitchRecord(hostUid, huyaId) {
            @Override
            public void onResponse(GetUserHuyaIdSwitchRecordRsp rsp, boolean cache) {
                super.onResponse(rsp, cache);
                if (listener != null) {
                    listener.onResponse(rsp, cache);
                }
            }

            @Override
            public void onError(DataException error, boolean isGetDataFromCache) {
                super.onError(error, isGetDataFromCache);
                if (listener != null) {
                    listener.onError(error, isGetDataFromCache);
                }
            }
        }.execute(CacheType.NetFirst);
    }

    /**
     * RecentlyWatchHistory runs via ThreadUtils.runAsync; this method neither waits for it nor
     * receives its result.
     */
    @Override
    public void getLiveInfo() {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                RecentlyWatchHistory history = new RecentlyWatchHistory();
                history.execute();
            }
        });
    }

    @Override
    public int getMomentPostCount() {
        return getUserInfoProperties().getMomentPostCount();
    }

    @Override
    public IUserInfoModel.PresenterInfo getMyPresenterInfo() {
        return getUserInfoProperties().getPresenterInfo();
    }

    @Override
    public DependencyProperty.Entity<Integer> getNeedInitNickNameEntity() {
        return getUserInfoProperties().getNeedInitNickName();
    }

    @Override
    public int getNewVisitorCount() {
        return getUserInfoProperties().getNewVisitorCount();
    }

    /**
     * A null callback means no request is sent at all. The other user's UserBase, or null on
     * error, reaches the callback on the main thread, and nothing is written to this module's
     * store.
     */
    @Override
    public void getOhterUserInfo(final long uid, final Callback<UserBase> callback) {
        if (callback == null)
            return;
        new UserLevelInfoCallback(this, uid, callback).execute();
    }

    public Bitmap getPortrait() {
        return getUserInfoProperties().getPortrait();
    }

    /**
     * Returns the stored portrait path, the value set by savePortraitSourceImageMd5.
     */
    public String getPortraitSourceImageMd5() {
        return getUserInfoProperties().getPortraitPath();
    }

    public String getPortraitUrl() {
        return getUserInfoProperties().getPortraitUrl();
    }


    /**
     * Both outcomes send GetRecommendNickEvent. Failure carries a fresh empty
     * GetRecommendNickResp, so receivers always get a response object.
     */
    @Override
    public void getRecommendNick() {
        GetRecommendNickReq req = new GetRecommendNickReq();
        req.tId = WupHelper.getUserId();

        new WupFunction.UserProfileWupFunction.getRecommendNick(req) {
            @Override
            public void onResponse(GetRecommendNickResp rsp, boolean cache) {
                super.onResponse(rsp, cache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "getRecommendNick onResponse:" + rsp);
                }
                ArkUtils.send(new EventUserInfo.GetRecommendNickEvent(true, rsp));
            }

            @Override
            public void onError(DataException error, boolean isGetDataFromCache) {
                super.onError(error, isGetDataFromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "getRecommendNick onError:" + error);
                }
                ArkUtils.send(new EventUserInfo.GetRecommendNickEvent(false, new GetRecommendNickResp()));
            }
        }.execute();
    }

    @Override
    public IUserInfoModel.UserBaseInfo getUserBaseInfo() {
        return getUserInfoProperties().getUserBaseInfo();
    }

    /**
     * Same NetFirst pass-through to the listener as getHuyaIdBindRecord.
     */
    @Override
    public void getUserHuyaIdList(final HuyaIdWupCallback<GetUserHuyaIdListRsp> listener) {
        new WupFunction.WupUIFunction.GetUserHuyaIdList() {
            @Override
            public void onResponse(GetUserHuyaIdListRsp rsp, boolean cache) {
                super.onResponse(rsp, cache);
                if (listener != null) {
                    listener.onResponse(rsp, cache);
                }
            }

            @Override
            public void onError(DataException error, boolean isGetDataFromCache) {
                super.onError(error, isGetDataFromCache);
                if (listener != null) {
                    listener.onError(error, isGetDataFromCache);
                }
            }
        }.execute(CacheType.NetFirst);
    }

    /**
     * Creates the store on first use, so binds, getters and setters called before onStart operate
     * on the same instance that onStart later keeps.
     */
    public UserProfileState getUserInfoProperties() {
        if (mUserInfoProperties == null) {
            mUserInfoProperties = new UserProfileState();
        }
        return mUserInfoProperties;
    }

    @Override
    public IUserInfoModel.UserLevel getUserLevel() {
        return getUserInfoProperties().getUserLevel();
    }

    @Override
    public int getUserLevelResId(final int level) {
        return UserLevelViewBindUtil.getUserLevelResId(level);
    }

    @Override
    public int getUserMaxLevel() {
        return UserLevelViewBindUtil.getMaxLevel();
    }

    /**
     * On error, sends GetNickStatusEvent(false) with an empty UserNickStatusRsp.
     * quaryUserNicknameModifyRuleInfo sends the identical request and events.
     */
    @Override
    public void getUserNickStatus() {
        UserNickStatusReq req = new UserNickStatusReq();
        new KiwiUserUiWupFunction.GetUserNickStatus(req) {
            @Override
            public void onResponse(UserNickStatusRsp rsp, boolean cache) {
                super.onResponse(rsp, cache);
                ArkUtils.send(new EventUserInfo.GetNickStatusEvent(true, rsp));

            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                ArkUtils.send(new EventUserInfo.GetNickStatusEvent(false, new UserNickStatusRsp()));
            }
        }.execute();
    }

    @Override
    public IUserInfoModel.UserProperty getUserProperty() {
        return getUserInfoProperties().getUserProperty();
    }

    @Override
    public boolean hasGoldBean() {
        return getUserInfoProperties().hasGreenBean();
    }

    @Override
    public boolean hasHuyaCoin() {
        return getUserInfoProperties().hasHuyaCoin();
    }

    @Override
    public boolean isCurrentUserClickedRecharge() {
        return getUserInfoProperties().isFirstRechargeFlag();
    }

    @Override
    public boolean isSuperGamePlayer() {
        return getUserInfoProperties().isPlayerNormal();
    }

    /**
     * True only for exactly 1 in the value stored from UserBase.iBindPhone; 0 or any other value
     * reads as not bound.
     */
    @Override
    public boolean isUserBindPhone() {
        return getUserInfoProperties().getResetCount() == 1;
    }

    @Override
    public void jumpToFillNickPage(Activity activity) {
        RouterHelper.toFillNickPage(activity);

    }

    /**
     * A local change only. The next doQueryUserInfo response overwrites it with the server's
     * iNeedSetInitializeNick.
     */
    @Override
    public void markInitNickNamePageShow() {
        getUserInfoProperties().setNeedInitNickNameStatus(0);
    }

    /**
     * These modify and updateMy methods take the current profile snapshot, change one field and
     * commit all of it, so the other fields are re-sent with their current store values.
     */
    @Override
    public void modifyBirthDay(int birthDay) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().getUserBaseInfo();
        userBaseInfo.setBirthday(birthDay);
        commitUserInfo(userBaseInfo);
    }

    /**
     * Changes only the local birthday and returns this for chaining. Nothing reaches the server
     * until a later commit that reads the profile from the store.
     */
    @Override
    public IUserInfoModule modifyBirthDayNeedCommit(int birthDay) {
        getUserInfoProperties().setBirthday(birthDay);
        return this;
    }

    @Override
    public void modifyGender(int gender) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().getUserBaseInfo();
        userBaseInfo.setGender(gender);
        commitUserInfo(userBaseInfo);
    }

    @Override
    public void modifyLocation(String area, String location) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().getUserBaseInfo();
        userBaseInfo.setArea(area);
        userBaseInfo.setLocation(location);
        commitUserInfo(userBaseInfo);

    }

    @Override
    public void modifyNickName(String nickName) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().getUserBaseInfo();
        userBaseInfo.setNickName(nickName);
        commitUserInfo(userBaseInfo);

    }

    /**
     * Nickname change that carries a verify code and a pay type. On success, ModifyUserNick(true,
     * message, verify URL) is sent, and the nick is stored locally only when
     * FP.empty(rsp.sVerifyUrl) is true; otherwise the local nickname is left as it was.
     */
    @Override
    public void modifyNickNameNotFree(final String nick, String verifyCode, int payType) {
        ModifyUserNickReq req = new ModifyUserNickReq();
        req.sNick = nick;
        req.sVerifyCode = verifyCode;
        req.iPayType = payType;
        new KiwiUserUiWupFunction.ModifyUserNick(req) {
            @Override
            public void onResponse(ModifyUserNickRsp rsp, boolean cache) {
                super.onResponse(rsp, cache);
                ArkUtils.send(new EventUserInfo.ModifyUserNick(true, rsp.sMessage, rsp.sVerifyUrl));
                if (FP.empty(rsp.sVerifyUrl)) {
                    getUserInfoProperties().setNickName(nick);
                }
            }

            @Override
            public void onError(DataException e, boolean cache) {
                super.onError(e, cache);
                // 925：按成功处理并带回验证地址，其他显示失败原因
                WupError error = AppUtils3.getWupError(e);
                if (error != null) {
                    ModifyUserNickRsp rsp = new ModifyUserNickRsp();
                    WupHelper.parseJce(error.mResponse.toByteArray(), rsp);
                    // Code 925 follows exactly the same event-and-store steps as the success path.
                    if (error.mCode == 925) {
                        ArkUtils.send(new EventUserInfo.ModifyUserNick(true, rsp.sMessage, rsp.sVerifyUrl));
                        if (FP.empty(rsp.sVerifyUrl)) {
                            getUserInfoProperties().setNickName(nick);
                        }
                    } else {
                        ArkUtils.send(new EventUserInfo.ModifyUserNick(false, rsp.sMessage, rsp.sVerifyUrl));
                    }
                } else {
                    ArkUtils.send(new EventUserInfo.ModifyUserNick(false, "", ""));
                }
            }
        }.execute();
    }

    /**
     * Unlike modifyNickNameNotFree, success always stores the new nick locally and reports through
     * ModifyUserNickWithCode. Failure uses the server sMessage when one is decoded, otherwise the
     * fixed fallback text, and never passes a verify URL.
     */
    @Override
    public void modifyNickNameSecond(final String nick, int payType) {
        ModifyUserNickReq req = new ModifyUserNickReq();
        req.sNick = nick;
        req.iPayType = payType;
        new KiwiUserUiWupFunction.ModifyUserNick(req) {
            @Override
            public void onResponse(ModifyUserNickRsp rsp, boolean cache) {
                super.onResponse(rsp, cache);
                ArkUtils.send(new EventUserInfo.ModifyUserNickWithCode(true, rsp.sMessage, rsp.sVerifyUrl));
                getUserInfoProperties().setNickName(nick);
            }

            @Override
            public void onError(DataException e, boolean cache) {
                super.onError(e, cache);
                WupError error = AppUtils3.getWupError(e);
                ModifyUserNickRsp rsp = new ModifyUserNickRsp();
                String errorMsg = "修改昵称失败";
                if (error != null) {
                    WupHelper.parseJce(error.mResponse.toByteArray(), rsp);
                    if (!FP.empty(rsp.sMessage)) {
                        errorMsg = rsp.sMessage;
                    }
                }
                ArkUtils.send(new EventUserInfo.ModifyUserNickWithCode(false, errorMsg, ""));
            }
        }.execute();

    }

    /**
     * Commits with update type 1 instead of 0, and leaves it to the caller, through failed,
     * whether an error shows a toast.
     */
    @Override
    public void modifyNickNameWhenInitialize(String nickName, boolean failed) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().getUserBaseInfo();
        userBaseInfo.setNickName(nickName);
        setUserProfile(userBaseInfo, failed, 1);
    }

    @Override
    public void modifyPortrait(Bitmap bitmap, String path) {
        mPortraitManager.uploadPortrait(bitmap, path);

    }

    @Override
    public void modifySign(String sign) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().getUserBaseInfo();
        userBaseInfo.setSignature(sign);
        commitUserInfo(userBaseInfo);
    }

    /**
     * Re-sends the current profile with failed=false. On success, the server copy runs through
     * setUserProperties again, which re-broadcasts BooleanPair and the Rx post.
     */
    @Override
    public void notifyUserInfo() {
        setUserProfile(getUserInfoProperties().getUserBaseInfo(), false, 0);
    }

    /**
     * On each return to the foreground, and only while notifications are enabled, reports level
     * task 405 with value 1. The outcome is only logged, and nothing in the store changes.
     */
    @de.greenrobot.event.Subscribe(threadMode = de.greenrobot.event.ThreadMode.MainThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        if (event == null)
            return;

        KLog.info(TAG, "onAppGround,appForeGround:%s", event.foreground);
        if (event.foreground) {
            if (ServiceCenter2.getService(IPushModule.class).isNotificationEnabled(BaseApp.gContext)) { //允许通知
                UpdateUserLevelTaskProgressReq updateUserLevelTaskProgressReq = new UpdateUserLevelTaskProgressReq();
                updateUserLevelTaskProgressReq.sBizId = "0";
                updateUserLevelTaskProgressReq.iTaskId = 405;
                updateUserLevelTaskProgressReq.iUpdateType = 0;
                updateUserLevelTaskProgressReq.iUpdateValue = 1;
                // Seconds since the epoch: for example, 12345678 ms divided by 1000 gives 12345.
                updateUserLevelTaskProgressReq.lUpdateTime = System.currentTimeMillis() / 1000;
                new WupFunction.CommonWupFunction.UpdateUserLevelTaskProgress(updateUserLevelTaskProgressReq) {
                    @Override
                    public void onResponse(UpdateUserLevelTaskProgressRsp rsp, boolean cache) {
                        super.onResponse(rsp, cache);
                        KLog.info(TAG, "UpdateUserLevelTaskProgress success");
                    }

                    @Override
                    public void onError(DataException e, Transporter<?, ?> transporter) {
                        super.onError(e, transporter);
                        KLog.info(TAG, "UpdateUserLevelTaskProgress fail");
                    }
                }.execute();
            }
        }
    }

    /**
     * Dispatches by push id and casts the payload without a type check, so each id must be
     * registered with the matching class. Unlisted ids fall to default and are ignored.
     */
    @Override
    public void onCastPush(int id, Object o) {
        // 1000105：UdbPwdSafeNotify，1000106：UserLevelUpgradeNotice，10046：UserLevelPrivilegeNotify
        switch (id) {
            case 1000105:
                // A password-safety notice is applied only while logged in; when logged out the
                // property is cleared instead.
                if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                    onUdbPwdSafeNotify((UdbPwdSafeNotify) o);
                } else {
                    getUserInfoProperties().setUdbSafeNotify(null);
                }
                break;

            case 1000106:
                userLevelUpgradeNotice(((UserLevelUpgradeNotice) o));
                break;

            case 10046:
                userLevelUpgradeNoticeWithPrivilege(((UserLevelPrivilegeNotify) o));
                break;
            default:
                break;
        }
    }

    @Override
    public void onHostInfoResult(Model.LiveHistory liveHistory) {
        // Stores the enum ordinal, so reordering LiveHistoryType changes the value handed to the
        // history module.
        liveHistory.livingType = DataBaseEvent.LiveHistoryType.GameLiving.ordinal();
        ServiceCenter2.getService(IHistoryUtilModule.class).onHostInfoResult(liveHistory);
    }

    /**
     * Runs for every LoginResult, not only successes. A failed login passes failed=true, which
     * only matters if a session is still logged in; otherwise the store is reset. Afterwards the
     * player level base is queried with no toast and no listener.
     */
    @de.greenrobot.event.Subscribe(threadMode = de.greenrobot.event.ThreadMode.BackgroundThread)
    public void onLoginSuccess(LoginResult event) {
        refreshAllUserInfoByLoginStatus(!event.success);
        queryGamePlayerLevelBase(false, null);

    }

    /**
     * The logged-out refresh resets the store, and the game player level is cleared here as an
     * extra step.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogout(EventLogin.LoginOut event) {
        refreshAllUserInfoByLoginStatus(false);
        setGamePlayerLevelBase(null);
    }

    /**
     * Only a change to available triggers the refetch. The beans are zeroed first, so old counts
     * are not shown while the request runs.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> networkAvailableSet) {
        if (networkAvailableSet.newValue) {
            KLog.info(TAG, "onNetworkAvailable start queryGiftPackageAndProperty");
            queryGiftPackageAndProperty(true);
        }
    }

    /**
     * The PortraitManager and the store are created before the first refresh, because
     * doQueryUserInfo's response uses mPortraitManager. The reminder controller attaches on a
     * background thread and detaches in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        registerCastProto();
        mPortraitManager = new PortraitManager(this);
        mUserInfoProperties = getUserInfoProperties();
        refreshAllUserInfoByLoginStatus(false);
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                UserInfoRemindController.getInstance().attach();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        UserInfoRemindController.getInstance().detach();
    }

    @Override
    public void quaryUserNicknameModifyRuleInfo() {
        UserNickStatusReq req = new UserNickStatusReq();
        new KiwiUserUiWupFunction.GetUserNickStatus(req) {
            @Override
            public void onResponse(UserNickStatusRsp rsp, boolean cache) {
                super.onResponse(rsp, cache);
                ArkUtils.send(new EventUserInfo.GetNickStatusEvent(true, rsp));

            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                ArkUtils.send(new EventUserInfo.GetNickStatusEvent(false, new UserNickStatusRsp()));
            }
        }.execute();

    }

    /**
     * Queries the card package of the signed-in uid only, for itemType, with iIsStorage -1 and
     * lExpiredTime 0 sent as fixed values. Results arrive as QueryCardPackageEvent, with null on
     * error; a success received after logout, or with a null rsp, sends nothing.
     */
    @Override
    public void queryCardPackage(int itemType) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }
        QueryCardPackageReq req = new QueryCardPackageReq();
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        ArrayList<Long> vuids = new ArrayList<>();
        ListUtils.add(vuids, uid);
        req.vUids = vuids;
        req.iType = itemType;
        req.iIsStorage = -1;
        req.lExpiredTime = 0;
        HttpFunction<QueryCardPackageRsp> function = new GameLiveWupFunction.QueryCardPackage(req) {
            @Override
            public void onResponse(QueryCardPackageRsp rsp, boolean cache) {
                super.onResponse(rsp, cache);

                if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()
                        && rsp != null) {
                    ArkUtils.send(new EventUserInfo.QueryCardPackageEvent(rsp));
                }
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                KLog.error(TAG, "queryCardPackage error");
                ArkUtils.send(new EventUserInfo.QueryCardPackageEvent(null));
            }
        };
        function.execute();
        // Registered with the live info module right after execute, handing over the same function
        // object that was started.
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(function);
    }

    /**
     * Clears the stored level before the login check, so a logged-out call still leaves it null. A
     * success with null rsp keeps it cleared and skips the listener; an error calls the listener
     * with null.
     */
    @Override
    public void queryGamePlayerLevelBase(boolean showErrorToast, final Callback<GamePlayerLevelBase> listener) {
        setGamePlayerLevelBase(null);
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }
        new WupFunction.WupUIFunction.GetGamePlayerLevelBase(showErrorToast) {
            @Override
            public void onResponse(GetGamePlayerLevelBaseRsp rsp, boolean cache) {
                super.onResponse(rsp, cache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "GetGamePlayerLevelBase onResponse:" + rsp);
                }
                if (rsp != null) {
                    setGamePlayerLevelBase(rsp.tBase);
                    if (listener != null) {
                        listener.onRespon(rsp.tBase);
                    }
                }
            }

            @Override
            public void onError(DataException error, boolean isGetDataFromCache) {
                super.onError(error, isGetDataFromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "GetGamePlayerLevelBase onError:" + error);
                }
                if (listener != null) {
                    listener.onRespon(null);
                }
            }
        }.execute();


    }


    /**
     * 查询礼物包与礼物属性
     *
     * @param isResetBean 是否重置白豆与绿豆
     */
    @Override
    public void queryGiftPackageAndProperty(boolean isResetBean) {
        KLog.info(TAG, "queryGiftPackageAndProperty isResetBean =" + isResetBean);
        // The pid is the presenter uid of the current live room.
        queryGiftPackageAndProperty(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), isResetBean);
    }

    @Override
    public void queryGoldBeanTicket() {
        queryMyGoldenBeanCoupon();
    }

    @Override
    public List<Model.LiveHistory> queryHistory() {
        return ServiceCenter2.getService(IHistoryUtilModule.class).getHistories();
    }

    /**
     * BillModule answers the query with BillCallback.UserCardPackageResult.
     */
    @Override
    public void queryUserCardPackage() {
        ArkUtils.send(new BillInterface.UserCardPackageQuery());
    }

    /**
     * Filters the response list in place, keeping only the coupon type, and sums their counts. The
     * filtered list itself is then stored, so ticket-list binders see only the kept items.
     */
    @Override
    public void queryMyGoldenBeanCoupon() {
        new GameLiveWupFunction.getUserCardPackageAvailableCardList() {
            @Override
            public void onError(DataException e) {
                super.onError(e);
            }

            @Override
            @SuppressLint("AvoidExMethodDefaultNull")
            public void onResponse(GetUserCardPackageAvailableCardListResp response, boolean fromCache) {
                super.onResponse(response, fromCache);

                List<ItemCardInfo> vUserCardItemLists = response.vUserCardItemLists;
                long goldBeanDou = 0;
                // When FP.empty holds for the list, the total stays 0 and the list is stored as
                // received.
                if (!FP.empty(vUserCardItemLists)) {
                    for (int i = 0; i < vUserCardItemLists.size(); i++) {
                        ItemCardInfo next = ListUtils.get(vUserCardItemLists, i, null);
                        // 只保留类型为32的券并累计数量
                        if (next != null && next.itemtype == 32) {
                            goldBeanDou += next.itemcount;
                        } else {
                            // The i-- after removal re-reads the same index, which now holds the
                            // next element. Example: types 32, 5, 32 with counts 2, 1, 4 gives
                            // index 1 removed and index 1 read again, a total of 6 and a two-item
                            // list.
                            ListUtils.remove(vUserCardItemLists, i--);
                        }
                    }
                }
                // The total is written before the list, so a total binder can fire while the list
                // binder still holds the previous list.
                getUserInfoProperties().setGoldBeanTicket(goldBeanDou);
                getUserInfoProperties().setGoldBeanTicketList(response.vUserCardItemLists);
            }
        }.execute();

    }

    @Override
    public void queryMyHuyaUserInfo() {

    }

    @Override
    public BigDecimal queryMyHuyaCoins() {
        // Reads the cached value written through updateHuyaCoin; no request is made.
        return getUserInfoProperties().getUserProperty().getHuyaCoin();
    }

    @Override
    public void queryMyWallet() {

    }

    @Override
    public void queryRemind() {
        UserInfoRemindController.getInstance().getRemind();

    }

    @Override
    public void queryThenUpdate() {
        UserInfoRemindController.getInstance().refresh();

    }

    @Override
    public void queryUserInfo() {
        doQueryUserInfo(false);

    }

    /**
     * Registers this module as the watcher for the level-upgrade and level-privilege push ids,
     * each with the class that onCastPush casts it to. unRegisterCastProto removes this watcher.
     */
    @Override
    public void registerCastProto() {
        final IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        pushService.regCastProto(this, 1000106, UserLevelUpgradeNotice.class);
        pushService.regCastProto(this, 10046, UserLevelPrivilegeNotify.class);

    }

    public void savePortrait(Bitmap bitmap) {
        getUserInfoProperties().setPortrait(bitmap);

    }

    public void savePortraitSourceImageMd5(String path) {
        getUserInfoProperties().setPortraitPath(path);

    }

    @Override
    public void setGamePlayerLevelBase(GamePlayerLevelBase gamePlayerLevelBase) {
        getUserInfoProperties().setGamePlayerLevel(gamePlayerLevelBase);
    }

    @Override
    public void setIsCurrentUserClickedRecharge(boolean boo) {
        getUserInfoProperties().setFirstRechargeFlag(boo);
    }

    @Override
    public void setLevelImage(ImageView imageView, int level) {
        UserLevelViewBindUtil.setLevelImage(imageView, level);

    }

    @Override
    public void setMomentPostCount(int count) {
        getUserInfoProperties().setMomentPostCount(count);

    }

    @Override
    public void setNewVisitorCount(int count) {
        getUserInfoProperties().setNewVisitorCount(count);
    }

    public void setPortraitUrl(String portraitUrl) {
        getUserInfoProperties().setPortraitUrl(portraitUrl);
    }

    @Override
    public void setSuperGamePlayerLevelImage(ImageView imageView) {
        UserLevelViewBindUtil.setSuperGamePlayerLevelImage(imageView, getGamePlayerLevel());
    }

    /**
     * Overload that sends no result listener.
     */
    public void setUserProfile(final IUserInfoModel.UserBaseInfo userBaseInfo, boolean failed, final int updateType) {
        setUserProfile(userBaseInfo, failed, updateType, null);
    }

    /**
     * Applies a UserBase supplied by a caller through the same path as server responses, including
     * the login check, the completion event and the broadcasts.
     */
    @Override
    public void setUserbase(UserBase userbase) {
        setUserProperties(userbase, false);

    }

    @Override
    public void showUserLevelUpdateDialog(Activity activity, UserLevelPrivilegeNotify userLevelPrivilegeNotify) {
        showUpdateDialog(activity, userLevelPrivilegeNotify);
    }

    @Override
    public void switchHuyaId(String huyaId, final HuyaIdWupCallback<SwitchUserHuyaIdRsp> listener) {
        // Uses NetOnly, while the list and record queries use NetFirst.
        new WupFunction.WupUIFunction.SwitchUserHuyaId(huyaId) {
            @Override
            public void onResponse(SwitchUserHuyaIdRsp rsp, boolean cache) {
                super.onResponse(rsp, cache);
                if (listener != null) {
                    listener.onResponse(rsp, cache);
                }
            }

            @Override
            public void onError(DataException error, boolean isGetDataFromCache) {
                super.onError(error, isGetDataFromCache);
                if (listener != null) {
                    listener.onError(error, isGetDataFromCache);
                }
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public void syncThirdPortrait(String url) {
        mPortraitManager.syncFromThird(url);

    }

    @Override
    public <V> void unBindArea(V v) {
        getUserInfoProperties().unBindArea(v);
    }

    @Override
    public <V> void unBindBirthday(V v) {
        getUserInfoProperties().unBindBirthday(v);
    }

    @Override
    public <V> void unBindCurrentExp(V v) {
        getUserInfoProperties().unBindCurrentExp(v);
    }

    @Override
    public <V> void unBindDailyIncExp(V v) {
        getUserInfoProperties().unBindDailyIncExp(v);
    }

    @Override
    public <V> void unBindFirstRechargeInfo(V v) {
        getUserInfoProperties().unbindFirstRechargeInfo(v);
    }

    @Override
    public <V> void unBindFirstRechargeStatus(V v) {
        getUserInfoProperties().unbindFirstRechargeStatus(v);
    }

    @Override
    public <V> void unBindGamePlayerLevel(V v) {
        getUserInfoProperties().unbindGamePlayerLevel(v);
    }

    @Override
    public <V> void unBindGender(V v) {
        getUserInfoProperties().unBindGender(v);

    }

    @Override
    public <V> void unBindGoldBean(V v) {
        getUserInfoProperties().unBindGreenBean(v);
    }

    @Override
    public <V> void unBindGoldBeanTicket(V v) {
        getUserInfoProperties().unBindGoldBeanTicket(v);
    }

    @Override
    public <V> void unBindGoldBeanTicketList(V v) {
        getUserInfoProperties().unBindGoldBeanTicketList(v);
    }


    @Override
    public <V> void unBindHuyaCoin(V v) {
        getUserInfoProperties().unBindHuyaCoin(v);
    }

    @Override
    public <V> void unBindHuyaId(V v) {
        getUserInfoProperties().unbindHuyaId(v);
    }

    @Override
    public <V> void unBindLevel(V v) {
        getUserInfoProperties().unBindLevel(v);
    }

    @Override
    public <V> void unBindLocation(V v) {
        getUserInfoProperties().unBindLocation(v);
    }

    @Override
    public <V> void unBindNextLevelExp(V v) {
        getUserInfoProperties().unBindNextLevelExp(v);
    }

    @Override
    public <V> void unBindNickName(V v) {
        getUserInfoProperties().unBindNickName(v);
    }

    @Override
    public <V> void unBindPortrait(V v) {
        getUserInfoProperties().unBindPortrait(v);
    }

    @Override
    public <V> void unBindSignature(V v) {
        getUserInfoProperties().unBindSignature(v);
    }

    @Override
    public <V> void unBindSilverBean(V v) {
        getUserInfoProperties().unBindWhiteBean(v);
    }

    @Override
    public <V> void unBindUdbSafeNotify(V v) {
        getUserInfoProperties().unBindUdbSafeNotify(v);
    }

    @Override
    public <V> void unBindVCoin(V v) {
        getUserInfoProperties().unBindVCoin(v);
    }

    @Override
    public <V> void unBindYY(V v) {
        getUserInfoProperties().unbindYyId(v);
    }

    @Override
    public <V> void unPortraitUrl(V v) {
        getUserInfoProperties().unPortraitUrl(v);

    }

    @Override
    public void unRegisterCastProto() {
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);

    }

    @Override
    public <V> void unbindFansCount(V v) {
        getUserInfoProperties().unbindFansCount(v);
    }

    @Override
    public <V> void unbindMomentPostCount(V v) {
        getUserInfoProperties().unbindMomentPostCount(v);

    }

    @Override
    public <V> void unbindNewVisitorCount(V v) {
        getUserInfoProperties().unbindNewVisitorCount(v);
    }

    @Override
    public <V> void unbindSubscribeCount(V v) {
        getUserInfoProperties().unbindSubscribeCount(v);
    }

    @Override
    public void updateFirstRechargeInfo(final GetFirstRechargeInfoRsp rsp) {
        getUserInfoProperties().setFirstRechargeInfo(rsp);
    }

    @Override
    public void updateFirstRechargeStatus(GetFirstRechargePackRsp rsp) {
        getUserInfoProperties().setFirstRechargeStatus(rsp);
    }

    @Nullable
    @Override
    public void updateHuyaCoin(BigDecimal huyaCoin) {
        getUserInfoProperties().setHuyaCoin(huyaCoin);
    }

    @Override
    public void updateMyArea(String area) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().getUserBaseInfo();
        userBaseInfo.setArea(area);
        commitUserInfo(userBaseInfo);

    }

    @Override
    public void updateMyBirthday(int birthday) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().getUserBaseInfo();
        userBaseInfo.setBirthday(birthday);
        commitUserInfo(userBaseInfo);
    }

    @Override
    public void updateMyGender(int gender) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().getUserBaseInfo();
        userBaseInfo.setGender(gender);
        commitUserInfo(userBaseInfo);
    }

    @Override
    public void updateMyLocation(String location) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().getUserBaseInfo();
        userBaseInfo.setLocation(location);
        commitUserInfo(userBaseInfo);

    }

    @Override
    public void updateMyNickname(String nickname) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().getUserBaseInfo();
        userBaseInfo.setNickName(nickname);
        commitUserInfo(userBaseInfo);
    }

    /**
     * Commits with failed=true, as commitUserInfo does, and reports the outcome to modifyResult on
     * the main thread.
     */
    @Override
    public void updateMySignature(String signature, IUserInfoModule.IModifyResult modifyResult) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().getUserBaseInfo();
        userBaseInfo.setSignature(signature);
        setUserProfile(userBaseInfo, true, 0, modifyResult);
    }

    @Override
    public void updateRemindState() {
        UserInfoRemindController.getInstance().updateRemindState();

    }

    @Override
    public void updateUserNickname() {

    }

    @Override
    public void updateWatchDuration(long pid, long duration) {
        ServiceCenter2.getService(IHistoryUtilModule.class).updateWatchDuration(pid, duration);
    }

    /**
     * Decodes the file through a stream, and tries decodeFile on the same path when that gives
     * null. The result, possibly still null, is uploaded under filename. Any exception, such as a
     * missing file, is only logged, and no upload takes place.
     */
    @Override
    public void uploadMyPortrait(String path, String filename) {
        Uri uri = Uri.fromFile(new File(path));
        try (FileInputStream inputStream = new FileInputStream(uri.getPath())) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap == null && uri != null) {
                bitmap = BitmapFactory.decodeFile(uri.getPath());
            }
            mPortraitManager.uploadPortrait(bitmap, filename);
        } catch (Exception e) {
            KLog.error("upload avatar failed, %s", e);
        }
    }

    /**
     * Rx form of the gender binding, returned straight from the store.
     */
    @Override
    public Observable<Integer> bindGender() {
        return getUserInfoProperties().bindGender();
    }

    @Override
    public void commitUserInfo(IUserInfoModel.UserBaseInfo userBaseInfo, IUserInfoModule.IModifyResult modifyResult) {
        setUserProfile(userBaseInfo, true, 0, modifyResult);
    }

    /**
     * A UserInfoNotifyEvent on the event bus triggers the same profile re-send as
     * notifyUserInfo().
     */
    @Subscribe
    public void notifyUserInfo(UserInfoNotifyEvent event) {
        notifyUserInfo();
    }

    /**
     * Sends the whole profile snapshot to the server with the given update type. Success hands the
     * returned UserBase to setUserProperties; error reports SetUserInfoFail and calls
     * modifyResult.onFail. Both run on the main thread.
     */
    public void setUserProfile(final IUserInfoModel.UserBaseInfo userBaseInfo, final boolean failed, final int updateType, final IUserInfoModule.IModifyResult modifyResult) {
        SetUserProfileReq userProfileReq = new SetUserProfileReq();
        userProfileReq.tId = WupHelper.getUserId();
        userProfileReq.iBirthday = userBaseInfo.getBirthday();
        userProfileReq.iGender = userBaseInfo.getGender();
        userProfileReq.sArea = userBaseInfo.getArea();
        userProfileReq.sSign = userBaseInfo.getSignature();
        userProfileReq.sLocation = userBaseInfo.getLocation();
        userProfileReq.sNickName = userBaseInfo.getNickName();
        // updateType goes out as setType: 0 from the commit paths, 1 from
        // modifyNickNameWhenInitialize.
        userProfileReq.setType = updateType;
        new MobileUiWupFunction.SetUserProfile(userProfileReq) {
            @Override
            public void onResponse(final SetUserProfileRsp userProfileRsp, boolean fromCache) {
                super.onResponse(userProfileRsp, fromCache);
                // The hop puts onSuccess and the store update on the main thread; onSuccess runs
                // before the properties change.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (modifyResult != null) {
                            modifyResult.onSuccess();
                        }
                        setUserProperties(userProfileRsp.tUserProfile.tUserBase, false);
                    }
                });


            }

            @Override
            public void onError(final DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        KLog.error("UserInfoModule", "setUserProfile error, %s", error);
                        String errorReason = "信息修改失败";
                        // Only failed=true callers look up the server tip and get a toast. The
                        // others still send SetUserInfoFail, carrying the fixed fallback text.
                        if (failed) {
                            WupError wupError = AppUtils3.getWupError(error);
                            if (wupError != null && wupError.mResponse instanceof SetUserProfileRsp) {
                                SetUserProfileRsp profileRsp = (SetUserProfileRsp) wupError.mResponse;
                                // Used only when the error's response is a SetUserProfileRsp;
                                // otherwise errorReason keeps the fallback.
                                errorReason = profileRsp.sTip;
                            }
                            ToastUtil.showToastWithFlag(errorReason, true);
                        }
                        ArkUtils.send(new EventUserInfo.SetUserInfoFail(errorReason));
                        if (modifyResult != null) {
                            modifyResult.onFail();
                        }
                    }
                });
            }
        }.execute();
    }

    /**
     * Requests the signed-in user's card package for room pid, with lHomeOwnerUid taken from the
     * current live info rather than from pid. Error replies are only logged.
     */
    @Override
    public void queryGiftPackageAndProperty(final long pid, boolean isResetBean) {
        KLog.info(TAG, "queryGiftPackageAndProperty pid =" + pid + " isResetBean =" + isResetBean);
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }
        GetUserCardPackageReq req = new GetUserCardPackageReq();
        req.tId = WupHelper.getUserId();
        req.lPid = pid;
        req.eTempleteType = TempletType.DEFAULT.getId();
        req.eSource = PlatformType.mobileHuya.getValue();
        req.lHomeOwnerUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // Zeroing happens before the request is sent, so bound views show 0 until the response
        // arrives.
        if (isResetBean) {  //是否重置白豆与绿豆
            getUserInfoProperties().setWhiteBean(0);
            getUserInfoProperties().setGreenBean(0);
        }
        new GameLiveWupFunction.getUserCardPackage(req) {
            @Override
            public void onResponse(GetUserCardPackageResp response, boolean fromCache) {
                // Login is checked again at response time, so a reply arriving after logout does
                // not refill bean counts the logout reset.
                if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                    if (response != null) {
                        ArrayList<CardItemCountInfo> cardItemCountInfos = response.vUserCardItemCountLists;
                        // QueryCountCallback carries the raw list, even when it is null, before
                        // parseBeansCountFromInfo turns it into totals.
                        ArkUtils.send(new EventUserInfo.QueryCountCallback(pid, cardItemCountInfos));
                        parseBeansCountFromInfo(cardItemCountInfos);
                    }
                }
            }

            @Override
            public boolean mergeRequest() {
                return true;
            }

            @Override
            public void onError(DataException e) {
                KLog.error(TAG, "query package and bean count error");
            }
        }.execute();
    }
}
