/*
 * Holds the current user's profile as observable DependencyProperty fields, each given its
 * starting value in the constructor. Incoming data goes through the set methods into the matching
 * property. Views attach through the bind methods and detach through the unbind/unBind methods,
 * both of which hand the view and the property to BindingHelper. Getters either read one property
 * or combine several into fresh IUserInfoModel snapshots. Gender is published twice, into a
 * property and into a BehaviorSubject exposed as an Observable. resetAll resets most properties
 * and swaps in a new gender subject.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.GamePlayerLevelBase;
import com.duowan.HUYA.GetFirstRechargePackRsp;
import com.duowan.HUYA.ItemCardInfo;
import com.duowan.HUYA.UdbPwdSafeNotify;
import com.duowan.HUYAWEB.GetFirstRechargeInfoRsp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserProfileState {
    /**
     * Plain HashMap with no synchronization. getUserInfoMap returns this same map, so callers read
     * and change it directly, and resetAll never clears it.
     */
    public final Map<Long, IUserInfoModel.UserBaseInfo> userInfoMap = new HashMap();

    /**
     * The numeric and boolean defaults matter: getYY, getMomentPostCount, getNewVisitorCount,
     * isFirstRechargeFlag and the snapshot builders unbox these values. portrait,
     * firstRechargeStatus, firstRechargeInfo, gamePlayerLevel and udbSafeNotify start as null, and
     * their readers must allow for that.
     */
    public UserProfileState() {
        this.uid = new DependencyProperty<>(0L);
        this.nickName = new DependencyProperty<>("");
        this.portraitUrl = new DependencyProperty<>("");
        this.portrait = new DependencyProperty<>(null);
        this.portraitPath = new DependencyProperty<>("");
        this.gender = new DependencyProperty<>(0);
        // Created with no initial item, so a subscriber to bindGender() receives nothing until the
        // first setGender call.
        this.genderSubject = BehaviorSubject.create();
        this.birthday = new DependencyProperty<>(0);
        this.area = new DependencyProperty<>("");
        this.location = new DependencyProperty<>("");
        this.level = new DependencyProperty<>(0);
        this.currentExp = new DependencyProperty<>(0L);
        this.nextLevelExp = new DependencyProperty<>(0L);
        this.dailyIncExp = new DependencyProperty<>(0L);
        this.subscribeCount = new DependencyProperty<>(0);
        this.fansCount = new DependencyProperty<>(0);
        this.momentPostCount = new DependencyProperty<>(0);
        this.newVisitorCount = new DependencyProperty<>(0);
        this.signature = new DependencyProperty<>("");
        this.vCoin = new DependencyProperty<>(0L);
        this.greenBean = new DependencyProperty<>(0L);
        this.whiteBean = new DependencyProperty<>(0L);
        this.goldBeanTicket = new DependencyProperty<>(0L);
        this.goldBeanTicketList = new DependencyProperty<>(new ArrayList());
        // huyaCoin starts at BigDecimal 0, and setHuyaCoin maps null to 0, so hasHuyaCoin and
        // getUserProperty do not meet a null through these paths.
        this.huyaCoin = new DependencyProperty<>(new BigDecimal(0));
        this.yyId = new DependencyProperty<>(0L);
        this.huyaId = new DependencyProperty<>("");
        this.firstRechargeStatus = new DependencyProperty<>(null);
        this.firstRechargeInfo = new DependencyProperty<>(null);
        this.gamePlayerLevel = new DependencyProperty<>(null);
        this.firstRechargeFlag = new DependencyProperty<>(Boolean.FALSE);
        this.presenterIntro = new DependencyProperty<>("");
        this.presenterType = new DependencyProperty<>(0);
        this.presenterId = new DependencyProperty<>(0L);
        this.presenterTag = new DependencyProperty<>("");
        this.presenterStatus = new DependencyProperty<>(0);
        this.presenterRank = new DependencyProperty<>(0);
        this.presenterGrade = new DependencyProperty<>(0);
        this.presenterScore = new DependencyProperty<>(0L);
        this.presenterFlag = new DependencyProperty<>(0);
        this.resetCount = new DependencyProperty<>(0);
        // Starts at -1, unlike the other integer properties, which start at 0. getNeedInitNickName
        // exposes it as an Entity rather than a value.
        this.needInitNickNameStatus = new DependencyProperty<>(-1);
        this.udbSafeNotify = new DependencyProperty<>(null);
    }

    public final DependencyProperty<Long> uid;
    public final DependencyProperty<String> nickName;
    public final DependencyProperty<String> portraitUrl;
    public final DependencyProperty<Bitmap> portrait;
    public final DependencyProperty<String> portraitPath;
    public final DependencyProperty<Integer> gender;
    /**
     * Not final, because resetAll replaces it. Code that kept the old reference keeps the old
     * stream.
     */
    @NonNull
    public BehaviorSubject<Integer> genderSubject;
    public final DependencyProperty<Integer> birthday;
    public final DependencyProperty<String> area;
    public final DependencyProperty<String> location;
    public final DependencyProperty<Integer> level;
    public final DependencyProperty<Long> currentExp;
    public final DependencyProperty<Long> nextLevelExp;
    public final DependencyProperty<Long> dailyIncExp;
    public final DependencyProperty<Integer> subscribeCount;
    public final DependencyProperty<Integer> fansCount;
    public final DependencyProperty<Integer> momentPostCount;
    public final DependencyProperty<Integer> newVisitorCount;
    public final DependencyProperty<String> signature;
    public final DependencyProperty<Long> vCoin;
    public final DependencyProperty<Long> greenBean;
    public final DependencyProperty<Long> whiteBean;
    public final DependencyProperty<Long> goldBeanTicket;
    public final DependencyProperty<ArrayList<ItemCardInfo>> goldBeanTicketList;
    public final DependencyProperty<BigDecimal> huyaCoin;
    public final DependencyProperty<Long> yyId;
    public final DependencyProperty<String> huyaId;
    public final DependencyProperty<GetFirstRechargePackRsp> firstRechargeStatus;
    public final DependencyProperty<GetFirstRechargeInfoRsp> firstRechargeInfo;
    public final DependencyProperty<GamePlayerLevelBase> gamePlayerLevel;
    public final DependencyProperty<Boolean> firstRechargeFlag;
    public final DependencyProperty<String> presenterIntro;
    public final DependencyProperty<Integer> presenterType;
    public final DependencyProperty<Long> presenterId;
    public final DependencyProperty<String> presenterTag;
    public final DependencyProperty<Integer> presenterStatus;
    public final DependencyProperty<Integer> presenterRank;
    public final DependencyProperty<Integer> presenterGrade;
    public final DependencyProperty<Long> presenterScore;
    public final DependencyProperty<Integer> presenterFlag;
    public final DependencyProperty<Integer> resetCount;
    public final DependencyProperty<Integer> needInitNickNameStatus;
    public final DependencyProperty<UdbPwdSafeNotify> udbSafeNotify;

    public void setDailyIncExp(long value) {
        this.dailyIncExp.set(Long.valueOf(value));
    }

    public void setFansCount(int value) {
        this.fansCount.set(Integer.valueOf(value));
    }

    public void setFirstRechargeInfo(GetFirstRechargeInfoRsp getFirstRechargeInfoRsp) {
        this.firstRechargeInfo.set(getFirstRechargeInfoRsp);
    }

    public void setFirstRechargeStatus(GetFirstRechargePackRsp getFirstRechargePackRsp) {
        this.firstRechargeStatus.set(getFirstRechargePackRsp);
    }

    public void setPresenterRank(int value) {
        this.presenterRank.set(Integer.valueOf(value));
    }

    /**
     * Updates both channels in one call: the property reaches view binders and the subject reaches
     * bindGender() subscribers. Writing gender any other way would leave the two out of step.
     */
    public void setGender(int value) {
        this.gender.set(Integer.valueOf(value));
        this.genderSubject.onNext(value);
    }

    public void setGamePlayerLevel(GamePlayerLevelBase gamePlayerLevelBase) {
        this.gamePlayerLevel.set(gamePlayerLevelBase);
    }

    public void setGoldBeanTicket(long value) {
        this.goldBeanTicket.set(Long.valueOf(value));
    }

    public void setGreenBean(long value) {
        this.greenBean.set(Long.valueOf(value));
    }

    public void setHuyaId(String huyaId) {
        this.huyaId.set(huyaId);
    }

    public void setFirstRechargeFlag(boolean flag) {
        this.firstRechargeFlag.set(Boolean.valueOf(flag));
    }

    public void setPresenterType(int value) {
        this.presenterType.set(Integer.valueOf(value));
    }

    public void setLevel(int value) {
        this.level.set(Integer.valueOf(value));
    }

    public void setLocation(String location) {
        this.location.set(location);
    }

    public void setMomentPostCount(int value) {
        this.momentPostCount.set(Integer.valueOf(value));
    }

    public void setNeedInitNickNameStatus(int value) {
        // Boxed by autoboxing here rather than Integer.valueOf; the stored value is the same.
        this.needInitNickNameStatus.set(value);
    }

    public void setNewVisitorCount(int value) {
        this.newVisitorCount.set(Integer.valueOf(value));
    }

    public void setNextLevelExp(long value) {
        this.nextLevelExp.set(Long.valueOf(value));
    }

    public void setNickName(String nickName) {
        this.nickName.set(nickName);
    }

    public void setPortrait(Bitmap bitmap) {
        this.portrait.set(bitmap);
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath.set(portraitPath);
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl.set(portraitUrl);
    }

    public void setPresenterScore(long value) {
        this.presenterScore.set(Long.valueOf(value));
    }

    public void setPresenterGrade(int value) {
        this.presenterGrade.set(Integer.valueOf(value));
    }

    public void setPresenterTag(String presenterTag) {
        this.presenterTag.set(presenterTag);
    }

    public void setPresenterStatus(int value) {
        this.presenterStatus.set(Integer.valueOf(value));
    }

    /**
     * resetAll does not touch resetCount, so this value survives a reset. It unboxes, which relies
     * on the default 0.
     */
    public int getResetCount() {
        return this.resetCount.get();
    }

    public void setSignature(String signature) {
        this.signature.set(signature);
    }

    public GetFirstRechargeInfoRsp getFirstRechargeInfo() {
        return this.firstRechargeInfo.get();
    }

    public void setPresenterId(long value) {
        this.presenterId.set(Long.valueOf(value));
    }

    /**
     * Each bind method passes the view, this property and the binder to BindingHelper.bindingView.
     * The matching unbind method passes the same view and property to BindingHelper.unbinding.
     */
    public <V> void bindArea(V v, ViewBinder<V, String> viewBinder) {
        BindingHelper.bindingView(v, this.area, viewBinder);
    }

    public <V> void bindBirthday(V v, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(v, this.birthday, viewBinder);
    }

    public <V> void bindCurrentExp(V v, ViewBinder<V, Long> viewBinder) {
        BindingHelper.bindingView(v, this.currentExp, viewBinder);
    }

    public <V> void bindDailyIncExp(V v, ViewBinder<V, Long> viewBinder) {
        BindingHelper.bindingView(v, this.dailyIncExp, viewBinder);
    }

    public <V> void bindFansCount(V v, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(v, this.fansCount, viewBinder);
    }

    public <V> void bindFirstRechargeInfo(V v, ViewBinder<V, GetFirstRechargeInfoRsp> viewBinder) {
        BindingHelper.bindingView(v, this.firstRechargeInfo, viewBinder);
    }

    public <V> void bindFirstRechargeStatus(V v, ViewBinder<V, GetFirstRechargePackRsp> viewBinder) {
        BindingHelper.bindingView(v, this.firstRechargeStatus, viewBinder);
    }

    public <V> void bindGender(V v, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(v, this.gender, viewBinder);
    }

    public <V> void bindGetGamePlayerLevel(V v, ViewBinder<V, GamePlayerLevelBase> viewBinder) {
        BindingHelper.bindingView(v, this.gamePlayerLevel, viewBinder);
    }

    public <V> void bindGoldBeanTicket(V v, ViewBinder<V, Long> viewBinder) {
        BindingHelper.bindingView(v, this.goldBeanTicket, viewBinder);
    }

    public <V> void bindGoldBeanTicketList(V v, ViewBinder<V, ArrayList<ItemCardInfo>> viewBinder) {
        BindingHelper.bindingView(v, this.goldBeanTicketList, viewBinder);
    }

    public <V> void bindGreenBean(V v, ViewBinder<V, Long> viewBinder) {
        BindingHelper.bindingView(v, this.greenBean, viewBinder);
    }

    public <V> void bindHuyaCoin(V v, ViewBinder<V, BigDecimal> viewBinder) {
        BindingHelper.bindingView(v, this.huyaCoin, viewBinder);
    }

    public <V> void bindHuyaId(V v, ViewBinder<V, String> viewBinder) {
        BindingHelper.bindingView(v, this.huyaId, viewBinder);
    }

    public <V> void bindLevel(V v, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(v, this.level, viewBinder);
    }

    public <V> void bindLocation(V v, ViewBinder<V, String> viewBinder) {
        BindingHelper.bindingView(v, this.location, viewBinder);
    }

    public <V> void bindMomentPostCount(V v, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(v, this.momentPostCount, viewBinder);
    }

    public <V> void bindNewVisitorCount(V v, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(v, this.newVisitorCount, viewBinder);
    }

    public <V> void bindNextLevelExp(V v, ViewBinder<V, Long> viewBinder) {
        BindingHelper.bindingView(v, this.nextLevelExp, viewBinder);
    }

    public <V> void bindNickName(V v, ViewBinder<V, String> viewBinder) {
        BindingHelper.bindingView(v, this.nickName, viewBinder);
    }

    public <V> void bindPortrait(V v, ViewBinder<V, Bitmap> viewBinder) {
        BindingHelper.bindingView(v, this.portrait, viewBinder);
    }

    public <V> void bindPortraitUrl(V v, ViewBinder<V, String> viewBinder) {
        BindingHelper.bindingView(v, this.portraitUrl, viewBinder);
    }

    public <V> void bindSignature(V v, ViewBinder<V, String> viewBinder) {
        BindingHelper.bindingView(v, this.signature, viewBinder);
    }

    public <V> void bindSubscribeCount(V v, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(v, this.subscribeCount, viewBinder);
    }

    public <V> void bindUdbSafeNotify(V v, ViewBinder<V, UdbPwdSafeNotify> viewBinder) {
        BindingHelper.bindingView(v, this.udbSafeNotify, viewBinder);
    }

    public <V> void bindVCoin(V v, ViewBinder<V, Long> viewBinder) {
        BindingHelper.bindingView(v, this.vCoin, viewBinder);
    }

    public <V> void bindWhiteBean(V v, ViewBinder<V, Long> viewBinder) {
        BindingHelper.bindingView(v, this.whiteBean, viewBinder);
    }

    /**
     * Binds yyId; unbindYyId is its counterpart.
     */
    @Deprecated
    public <V> void bindYY(V v, ViewBinder<V, Long> viewBinder) {
        BindingHelper.bindingView(v, this.yyId, viewBinder);
    }

    public GetFirstRechargePackRsp getFirstRechargeStatus() {
        return this.firstRechargeStatus.get();
    }

    public void setSubscribeCount(int value) {
        this.subscribeCount.set(Integer.valueOf(value));
    }

    /**
     * Returns 0 while no GamePlayerLevelBase has been set, for example before the first
     * setGamePlayerLevel or after resetAll.
     */
    public int getPlayerLevel() {
        GamePlayerLevelBase gamePlayerLevelBase = this.gamePlayerLevel.get();
        if (gamePlayerLevelBase != null) {
            return gamePlayerLevelBase.iLevel;
        }
        return 0;
    }

    public void setUdbSafeNotify(UdbPwdSafeNotify udbPwdSafeNotify) {
        this.udbSafeNotify.set(udbPwdSafeNotify);
    }

    /**
     * Returns -1 when no level data is set. Otherwise iStatus is returned as is, except that 3
     * becomes 2. For example 1→1, 2→2 and 3→2, so callers cannot tell 2 and 3 apart.
     */
    public int getPlayerStatus() {
        GamePlayerLevelBase gamePlayerLevelBase = this.gamePlayerLevel.get();
        if (gamePlayerLevelBase == null) {
            return -1;
        }
        int status = gamePlayerLevelBase.iStatus;
        return status == 3 ? 2 : status;
    }

    public void setUid(long value) {
        this.uid.set(Long.valueOf(value));
    }

    public GamePlayerLevelBase getGamePlayerLevel() {
        return this.gamePlayerLevel.get();
    }

    public void setPresenterIntro(String presenterIntro) {
        this.presenterIntro.set(presenterIntro);
    }

    /**
     * Unboxes the stored Boolean. It starts as FALSE and setFirstRechargeFlag only takes a
     * primitive, so no shown path stores null here.
     */
    public boolean isFirstRechargeFlag() {
        return this.firstRechargeFlag.get().booleanValue();
    }

    public void setVCoin(long value) {
        this.vCoin.set(Long.valueOf(value));
    }

    /**
     * Unlike the other getters, this returns the property's Entity rather than its current
     * Integer.
     */
    public DependencyProperty.Entity<Integer> getNeedInitNickName() {
        return this.needInitNickNameStatus.getEntity();
    }

    public Map<Long, IUserInfoModel.UserBaseInfo> getUserInfoMap() {
        return this.userInfoMap;
    }

    /**
     * Reads yyId. It unboxes, so it relies on the 0 default set in the constructor.
     */
    @Deprecated
    public long getYY() {
        return this.yyId.get().longValue();
    }

    public int getMomentPostCount() {
        return this.momentPostCount.get().intValue();
    }

    public void setWhiteBean(long value) {
        this.whiteBean.set(Long.valueOf(value));
    }

    public int getNewVisitorCount() {
        return this.newVisitorCount.get().intValue();
    }

    public void setYyId(long value) {
        this.yyId.set(Long.valueOf(value));
    }

    public String getNickName() {
        return this.nickName.get();
    }

    public void unbindFirstRechargeInfo(Object view) {
        BindingHelper.unbinding(view, this.firstRechargeInfo);
    }

    public void unbindFirstRechargeStatus(Object view) {
        BindingHelper.unbinding(view, this.firstRechargeStatus);
    }

    public void unbindGamePlayerLevel(Object view) {
        BindingHelper.unbinding(view, this.gamePlayerLevel);
    }

    public void unbindHuyaId(Object view) {
        BindingHelper.unbinding(view, this.huyaId);
    }

    public Bitmap getPortrait() {
        return this.portrait.get();
    }

    public void unbindYyId(Object view) {
        BindingHelper.unbinding(view, this.yyId);
    }

    public String getPortraitPath() {
        return this.portraitPath.get();
    }

    public String getPortraitUrl() {
        return this.portraitUrl.get();
    }

    /**
     * Builds a new PresenterInfo from the values at call time, in the constructor's positional
     * order. presenterId and presenterScore are unboxed to long, and the others are passed as
     * read.
     */
    public IUserInfoModel.PresenterInfo getPresenterInfo() {
        return new IUserInfoModel.PresenterInfo(this.presenterType.get(), this.presenterIntro.get(),
                this.presenterId.get().longValue(), this.presenterTag.get(), this.presenterStatus.get(),
                this.presenterRank.get(), this.presenterGrade.get(), this.presenterScore.get().longValue(),
                this.presenterFlag.get());
    }

    /**
     * The argument order is positional, with yyId before uid, so swapping two Long or String
     * arguments would still compile. The result does not consult userInfoMap.
     */
    public IUserInfoModel.UserBaseInfo getUserBaseInfo() {
        return new IUserInfoModel.UserBaseInfo(this.yyId.get().longValue(), this.uid.get().longValue(),
                this.huyaId.get(), this.nickName.get(), this.portraitUrl.get(), this.portrait.get(),
                this.gender.get(), this.birthday.get(), this.area.get(), this.location.get(),
                this.signature.get(), this.subscribeCount.get(), this.fansCount.get());
    }

    /**
     * dailyIncExp is not reset by resetAll, so after a reset this snapshot can still carry the
     * last daily value.
     */
    public IUserInfoModel.UserLevel getUserLevel() {
        return new IUserInfoModel.UserLevel(this.level.get(), this.currentExp.get().longValue(),
                this.nextLevelExp.get().longValue(), this.dailyIncExp.get().longValue());
    }

    /**
     * goldBeanTicketList is not reset by resetAll, so after a reset this still receives the last
     * list that was set.
     */
    public IUserInfoModel.UserProperty getUserProperty() {
        // Green beans are the gold beans and white beans the silver beans of UserProperty.
        return new IUserInfoModel.UserProperty(this.vCoin.get().longValue(), this.greenBean.get().longValue(),
                this.whiteBean.get().longValue(), this.goldBeanTicket.get().longValue(), this.huyaCoin.get(),
                this.goldBeanTicketList.get());
    }

    /**
     * Strictly positive only: a balance of 0 or below gives false.
     */
    public boolean hasGreenBean() {
        return this.greenBean.get().longValue() > 0;
    }

    /**
     * compareTo ignores scale, so 1.50 and 1.5 compare the same. The result is true only when the
     * balance is strictly greater than AppBuildInfo.zero.
     */
    public boolean hasHuyaCoin() {
        return this.huyaCoin.get().compareTo(AppBuildInfo.zero) > 0;
    }

    public void setGoldBeanTicketList(ArrayList<ItemCardInfo> goldBeanTicketList) {
        this.goldBeanTicketList.set(goldBeanTicketList);
    }

    @Nullable
    public void setHuyaCoin(BigDecimal bigDecimal) {
        // Null is stored as 0, which keeps the compareTo in hasHuyaCoin from being handed a null.
        if (bigDecimal == null) {
            bigDecimal = new BigDecimal(0);
        }
        this.huyaCoin.set(bigDecimal);
    }

    /**
     * Compares the raw iStatus, not the remapped getPlayerStatus value, with
     * EgamePlayerState.UNLOCKED's value. It is false when no level data is set.
     */
    public boolean isPlayerNormal() {
        GamePlayerLevelBase gamePlayerLevelBase = this.gamePlayerLevel.get();
        return gamePlayerLevelBase != null && gamePlayerLevelBase.iStatus == EgamePlayerState.UNLOCKED.getValue();
    }

    /**
     * Resets every property except dailyIncExp, goldBeanTicketList, resetCount and udbSafeNotify,
     * and leaves userInfoMap as is. A property added later must be listed here to be cleared.
     */
    public void resetAll() {
        this.yyId.reset();
        this.huyaCoin.reset();
        this.uid.reset();
        this.nickName.reset();
        this.portraitUrl.reset();
        this.portrait.reset();
        this.gender.reset();
        // A new subject has no replayed value, so later bindGender() subscribers get nothing until
        // the next setGender. Observers taken from the old subject receive no further genders.
        this.genderSubject = BehaviorSubject.create();
        this.birthday.reset();
        this.area.reset();
        this.location.reset();
        this.signature.reset();
        this.vCoin.reset();
        this.greenBean.reset();
        this.whiteBean.reset();
        this.huyaId.reset();
        this.goldBeanTicket.reset();
        this.level.reset();
        this.currentExp.reset();
        this.nextLevelExp.reset();
        this.firstRechargeStatus.reset();
        this.firstRechargeInfo.reset();
        this.gamePlayerLevel.reset();
        this.firstRechargeFlag.reset();
        this.subscribeCount.reset();
        this.fansCount.reset();
        this.momentPostCount.reset();
        this.newVisitorCount.reset();
        this.presenterIntro.reset();
        this.presenterType.reset();
        this.presenterId.reset();
        this.presenterTag.reset();
        this.presenterStatus.reset();
        this.presenterRank.reset();
        this.presenterGrade.reset();
        this.presenterScore.reset();
        this.presenterFlag.reset();
        this.needInitNickNameStatus.reset();
    }

    public <V> void unBindArea(V v) {
        BindingHelper.unbinding(v, this.area);
    }

    public <V> void unBindBirthday(V v) {
        BindingHelper.unbinding(v, this.birthday);
    }

    public <V> void unBindCurrentExp(V v) {
        BindingHelper.unbinding(v, this.currentExp);
    }

    public <V> void unBindDailyIncExp(V v) {
        BindingHelper.unbinding(v, this.dailyIncExp);
    }

    public <V> void unBindGender(V v) {
        BindingHelper.unbinding(v, this.gender);
    }

    public <V> void unBindGoldBeanTicket(V v) {
        BindingHelper.unbinding(v, this.goldBeanTicket);
    }

    public <V> void unBindGoldBeanTicketList(V v) {
        BindingHelper.unbinding(v, this.goldBeanTicketList);
    }

    public <V> void unBindGreenBean(V v) {
        BindingHelper.unbinding(v, this.greenBean);
    }

    public <V> void unBindHuyaCoin(V v) {
        BindingHelper.unbinding(v, this.huyaCoin);
    }

    public <V> void unBindLevel(V v) {
        BindingHelper.unbinding(v, this.level);
    }

    public <V> void unBindLocation(V v) {
        BindingHelper.unbinding(v, this.location);
    }

    public <V> void unBindNextLevelExp(V v) {
        BindingHelper.unbinding(v, this.nextLevelExp);
    }

    public <V> void unBindNickName(V v) {
        BindingHelper.unbinding(v, this.nickName);
    }

    public <V> void unBindPortrait(V v) {
        BindingHelper.unbinding(v, this.portrait);
    }

    public <V> void unBindSignature(V v) {
        BindingHelper.unbinding(v, this.signature);
    }

    public <V> void unBindUdbSafeNotify(V v) {
        BindingHelper.unbinding(v, this.udbSafeNotify);
    }

    public <V> void unBindVCoin(V v) {
        BindingHelper.unbinding(v, this.vCoin);
    }

    public <V> void unBindWhiteBean(V v) {
        BindingHelper.unbinding(v, this.whiteBean);
    }

    public <V> void unPortraitUrl(V v) {
        BindingHelper.unbinding(v, this.portraitUrl);
    }

    public <V> void unbindFansCount(V v) {
        BindingHelper.unbinding(v, this.fansCount);
    }

    public <V> void unbindMomentPostCount(V v) {
        BindingHelper.unbinding(v, this.momentPostCount);
    }

    public <V> void unbindNewVisitorCount(V v) {
        BindingHelper.unbinding(v, this.newVisitorCount);
    }

    public <V> void unbindSubscribeCount(V v) {
        BindingHelper.unbinding(v, this.subscribeCount);
    }

    public void setArea(String area) {
        this.area.set(area);
    }

    public void setResetCount(int value) {
        this.resetCount.set(value);
    }

    public void setBirthday(int value) {
        this.birthday.set(value);
    }

    public void setPresenterFlag(int value) {
        this.presenterFlag.set(Integer.valueOf(value));
    }

    public void setCurrentExp(long value) {
        this.currentExp.set(Long.valueOf(value));
    }

    /**
     * Returns whichever subject is current at call time. BehaviorSubject replays the latest gender
     * to each new subscriber, then forwards every later setGender value until resetAll swaps the
     * subject.
     */
    public Observable<Integer> bindGender() {
        return this.genderSubject;
    }
}
