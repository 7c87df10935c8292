/*
 * Holds one gift prop's configuration as public mutable fields that other code fills in, with
 * plain getters and boolean predicates that read those fields. Unset numeric fields start at
 * INVALID (-1) and banner colors at DEFAULT_COLOR, so predicates such as isValid and isFree still
 * work on partly filled items. The integer codes iUseType, iPropsType, iPropsTypeLevel, tabId,
 * permission, upgradeType and mShelfStatus are read here only by equality tests. compareTo gives a
 * weight-then-id order for sorting, and the two panel-visibility methods ignore the item's fields
 * and query ServiceCenter2 services on every call.
 */
package com.duowan.kiwi.props.api.bean;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.AppIdentity;
import com.duowan.HUYA.AppIdentityV2;
import com.duowan.HUYA.PropView;
import com.duowan.HUYA.PropViewV2;
import com.duowan.HUYA.SpecialInfo;
import com.duowan.HUYA.SpecialInfoV2;
import com.duowan.kiwi.props.api.IMotorcadeProvider;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.core.ColorUtils3;
import app.core.ServiceCenter2;

/**
 * Props item bean
 */
@SuppressWarnings("unused")
public class PropItem implements Comparable<PropItem> {
    /**
     * Resolved once when the class is loaded and used as the starting value of all twelve banner
     * color fields, so any color the configuration does not set keeps this value.
     */
    public static final int DEFAULT_COLOR = ColorUtils3.getColor(R.color.DefaultColorInt);
    /**
     * Sentinel for unset numeric fields; isValid relies on mId still holding it when no id was
     * assigned.
     */
    public static final int INVALID = -1;
    /**
     * Ids compared by isDiyGiftPropId and isMotorcadePropId; matching is by mId only, whatever the
     * use type or tab.
     */
    private static final int DIY_GIFT_PROP_ID = 20545;
    private static final int MOTORCADE_GIFT_PROP_ID = 20543;

    /**
     * Starts at INVALID, so an item whose id was never set fails isValid.
     */
    public int mId = INVALID;
    public String mName = "";
    public String mTraceID = "";
    public int mWeight = INVALID;
    public int iPropsType;
    public int iPropsTypeLevel;
    public int iUseType;
    public String mScornerMark;
    /**
     * The three prices start at INVALID (-1), which isFree treats the same as zero.
     */
    public float mYB = INVALID;
    public float mGreenBean = INVALID;
    public float mWhiteBean = INVALID;
    public int mMaxSend = INVALID;
    public int mGroupNum = INVALID;
    /**
     * Starts empty rather than null, so readers can iterate it without a null check unless other
     * code replaces it.
     */
    public List<String> mSendNumber = new LinkedList<>();
    public String mSkinResUrl = "";
    public String mBasicResUrl = "";
    public String mExtendResUrl = "";
    public int mCount;
    @Deprecated
    public int mSwitch = 0;
    public int mShelfStatus = 0;//默认为0为不上架  1为上架 2为预上架

    public int tabId;
    public int upgradeType;

    public int mDisplayCd;

    /**
     * 控制礼物横幅  特性身份 图标 值
     */
    @Nullable
    public SpecialInfoV2 mSpecialInfoV2;
    @Nullable
    public PropViewV2 mPropViewV2; //banner配置图

    public int mBannerBasicColor = DEFAULT_COLOR;
    public int mBannerNickColor = DEFAULT_COLOR;
    public int mBannerNumberColor = DEFAULT_COLOR;
    public int mGodBannerBasicColor = DEFAULT_COLOR;
    public int mGodBannerNickColor = DEFAULT_COLOR;
    public int mGodBannerNumberColor = DEFAULT_COLOR;
    public int mUpgradeBannerBasicColor = DEFAULT_COLOR;
    public int mUpgradeBannerNickColor = DEFAULT_COLOR;
    public int mUpgradeBannerNumberColor = DEFAULT_COLOR;
    public int mGodUpgradeBannerBasicColor = DEFAULT_COLOR;
    public int mGodUpgradeBannerNickColor = DEFAULT_COLOR;
    public int mGodUpgradeBannerNumberColor = DEFAULT_COLOR;
    public int permission;
    public int mStreamColor = 0;

    /**
     * 是否是物品包，当物品包时，物品bid=-1,itemid为包裹类型
     */
    @Deprecated
    public boolean mLocal;

    @Deprecated
    public ArrayList<Pair<Integer, Integer>> mInsideBannerScope = new ArrayList<>();
    @Deprecated
    public ArrayList<Pair<Integer, Integer>> mBroadcastBannerScope = new ArrayList<>();
    @Deprecated
    public ArrayList<Long> mVPresenterUid = new ArrayList<Long>();
    @Deprecated
    public ArrayList<Long> mVPropsPersonUid = new ArrayList<>();
    public String mPropsToolTip = "";

    /**
     * 控制礼物横幅  是否有特性身份
     *
     * @deprecated use {@link #mSpecialInfoV2}
     */
    @Deprecated
    @Nullable
    public SpecialInfo mSpecialInfo = null;
    /**
     * banner配置图
     *
     * @deprecated use {@link #mPropViewV2}
     */
    @Nullable
    @Deprecated
    public ArrayList<PropView> mPropView = null;

    public boolean panelGift;

    /**
     * 特性身份
     *
     * @deprecated use {@link #mAppIdentityV2}
     */
    @Deprecated
    public List<AppIdentity> mAppIdentityList = null;
    /**
     * 特性身份
     */
    @Nullable
    public AppIdentityV2 mAppIdentityV2 = null;

    public float getYB() {
        return mYB;
    }

    public String getSkinResUrl() {
        return mSkinResUrl;
    }

    public String getBasicResUrl() {
        return mBasicResUrl;
    }

    public String getExtendResUrl() {
        return mExtendResUrl;
    }

    public int getBannerBasicColor() {
        return mBannerBasicColor;
    }

    public int getBannerNickColor() {
        return mBannerNickColor;
    }

    public int getBannerNumberColor() {
        return mBannerNumberColor;
    }

    public int getGodBannerBasicColor() {
        return mGodBannerBasicColor;
    }

    public int getGodBannerNickColor() {
        return mGodBannerNickColor;
    }

    public int getGodBannerNumberColor() {
        return mGodBannerNumberColor;
    }

    public int getUpgradeBannerBasicColor() {
        return mUpgradeBannerBasicColor;
    }

    public int getUpgradeBannerNickColor() {
        return mUpgradeBannerNickColor;
    }

    public int getUpgradeBannerNumberColor() {
        return mUpgradeBannerNumberColor;
    }

    public int getGodUpgradeBannerBasicColor() {
        return mGodUpgradeBannerBasicColor;
    }

    public int getGodUpgradeBannerNickColor() {
        return mGodUpgradeBannerNickColor;
    }

    public int getGodUpgradeBannerNumberColor() {
        return mGodUpgradeBannerNumberColor;
    }

    /**
     * True only when all three prices are zero or below. An item with no prices set keeps -1 in
     * each and counts as free, while mYB = 10 with both beans at -1 gives false.
     */
    public boolean isFree() {
        return getYB() <= 0 && getGreenBean() <= 0 && getWhiteBean() <= 0;
    }

    /**
     * 控制礼物横幅  是否有特性身份
     *
     * @deprecated use {@link #mSpecialInfoV2}
     */
    @Nullable
    @Deprecated
    public SpecialInfo getSpecialInfo() {
        return mSpecialInfo;
    }

    /**
     * banner配置图
     *
     * @deprecated use {@link #mPropViewV2}
     */
    @Deprecated
    @Nullable
    public ArrayList<PropView> getPropView() {
        return mPropView;
    }

    /**
     * @deprecated use {@link #mAppIdentityV2}
     */
    @Deprecated
    public List<AppIdentity> getAppIdentityList() {
        return mAppIdentityList;
    }

    /**
     * @return 连接送礼 connect
     */
    public int getGroupNum() {
        return mGroupNum;
    }

    @Deprecated
    public List<Pair<Integer, Integer>> getInsideBannerScope() {
        return mInsideBannerScope;
    }

    @Deprecated
    public List<Pair<Integer, Integer>> getBroadcastBannerScope() {
        return mBroadcastBannerScope;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getTraceId() {
        return mTraceID;
    }

    public int getWeight() {
        return mWeight;
    }

    @Deprecated
    public int getSwitch() {
        return mSwitch;
    }

    public float getGreenBean() {
        return mGreenBean;
    }

    public float getWhiteBean() {
        return mWhiteBean;
    }

    public String getScornerMark() {
        return mScornerMark;
    }

    /**
     * Each use-type predicate below compares iUseType with one fixed code (0, 1, 2, 4, 7 or 8), so
     * at most one of them is true for a given item; codes 3, 5 and 6 match none.
     */
    public boolean isNormalType() {
        return iUseType == 0;
    }

    public final boolean canPaint() {
        return iUseType == 1;
    }

    public boolean isCustomType() {
        return iUseType == 2;
    }

    public boolean isDiscoType() {
        return iUseType == 4;
    }


    public int getPropsType() {
        return iPropsType;
    }

    public int getPropsTypeLevel() {
        return iPropsTypeLevel;
    }

    /**
     * The tab test uses id 1, the same value as PropTab.ALL_GIFT_TAB_ID.
     */
    public boolean isPropsTab() {
        return tabId == 1;
    }

    public boolean isTreasureType() {
        return getPropsType() == 2;
    }

    public boolean isImageType() {
        return iUseType == 7;
    }

    public boolean isUnityType() {
        return iUseType == 8;
    }

    /**
     * Needs both treasure type (iPropsType 2) and a category or platform level. For example,
     * iPropsType 2 with iPropsTypeLevel 1 gives false, and with level 3 gives true.
     */
    public boolean canJumpToLiveRoom() {
        return isTreasureType() && (isPropLevelCategory() || isPropLevelPlatform());
    }

    public boolean isPropLevelRoom() {
        return getPropsTypeLevel() == 1;
    }

    public boolean isPropLevelCategory() {
        return getPropsTypeLevel() == 2;
    }

    public boolean isPropLevelPlatform() {
        return getPropsTypeLevel() == 3;
    }


    /**
     * Permission 1 is the only value that marks the item this way; the default 0 does not.
     */
    public final boolean isForFans() {
        return permission == 1;
    }

    public boolean isUpgradable() {
        return upgradeType == 1;
    }

    public int getMaxSend() {
        return mMaxSend;
    }

    public final boolean isLocal() {
        return mLocal;
    }

    /**
     * An item counts as valid only when its id was moved off INVALID and a basic resource URL is
     * present; a null or empty mBasicResUrl fails even with a good id.
     */
    public boolean isValid() {
        return INVALID != mId && !StringUtils.isNullOrEmpty(mBasicResUrl);
    }

    /**
     * Sorts by ascending weight, then by ascending id when weights tie. Weights 3 and 5 give -2,
     * so the first sorts earlier; equal weights with ids 10 and 12 also give -2.
     */
    @Override
    public int compareTo(@NonNull PropItem another) {
        if (mWeight == another.getWeight()) {
            return mId - another.getId();
        }
        return mWeight - another.getWeight();
    }

    /**
     * Only a strictly positive mDisplayCd counts; zero, the default, and negative values report
     * false.
     */
    public boolean hasDisplayCd() {
        return mDisplayCd > 0;
    }

    public String getPropsToolTip() {
        return mPropsToolTip;
    }

    public final boolean isPreShelves() {
        return mShelfStatus == 2;
    }

    /**
     * Sets status 2, after which isPreShelves returns true and isOnShelves false. There is no
     * setter for status 1, which must be assigned to the field directly.
     */
    public final void setPreShelves() {
        this.mShelfStatus = 2;
    }

    public final boolean isOnShelves() {
        return mShelfStatus == 1;
    }

    /**
     * True for exactly the two reserved ids held in DIY_GIFT_PROP_ID and MOTORCADE_GIFT_PROP_ID.
     */
    public boolean isGiftSpecialEntrance() {
        return isDiyGiftPropId() || isMotorcadePropId();
    }

    public boolean isDiyGiftPropId(){
       return mId == DIY_GIFT_PROP_ID;
    }

    public boolean isMotorcadePropId(){
        return mId == MOTORCADE_GIFT_PROP_ID;
    }

    /**
     * Does not read this item's fields: every call looks up IPropsComponent in ServiceCenter2 and
     * returns the DIY module's own answer, so the result can change between calls for the same
     * item.
     */
    public final boolean isDiyGiftTypeVisibleOnPanel() {
        return ServiceCenter2.getService(IPropsComponent.class).getPropDiyExModule().shouldShowDiyGiftEntrance();
    }

    public final boolean isMotorcadeGiftTypeVisibleOnPanel() {
        IMotorcadeProvider provider = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getMotorcadeProvider();
        // A missing motorcade provider makes the result false instead of throwing.
        return provider != null && provider.canMotorcadeMapVisible();
    }
}
