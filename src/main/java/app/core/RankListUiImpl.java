/*
 * Builds and manages the rank-list fragment for each HYLiveRankLisStyle. createFragment maps a
 * style to a fragment class, and for the RNContainerFragment styles it adds a liveScene code and
 * the isGuard value as string arguments. showFragmentWithStyle finds a fragment by the style's tag
 * and then reuses it, adds a new one, or replaces it when the extra info calls for a rebuild. It
 * then stores the extra info in the fragment's arguments and shows it, while hideFragmentWithStyle
 * hides the tagged fragment. Every transaction commits with commitAllowingStateLoss.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ranklist.RankListTitle;
import com.duowan.kiwi.ranklist.api.HYLiveRankLisStyle;
import com.duowan.kiwi.ranklist.api.IHYLiveRankListUI;
import com.duowan.kiwi.ranklist.api.data.BeautyPKExtra;
import com.duowan.kiwi.ranklist.api.data.MobileRankRnExtra;
import com.duowan.kiwi.ranklist.fragment.FMRNContainerFragment;
import com.duowan.kiwi.ranklist.fragment.GameRNContainerFragment;
import com.duowan.kiwi.ranklist.fragment.LandScapeGameRNContainerFragment;
import com.duowan.kiwi.ranklist.fragment.MobileIdolRankFragment;
import com.duowan.kiwi.ranklist.fragment.anchorlevel.MobileAnchorLevelRankFragment;
import com.duowan.kiwi.ranklist.fragment.anchorlevel.MobileAnchorPkRankFragment2;
import com.duowan.kiwi.ranklist.fragment.record.ShareRankFragment;
import com.duowan.kiwi.ranklist.pitaya.PitayaWeekContributionFragment;
import com.duowan.kiwi.ranklist.pitaya.PitayaWeekContributionFragmentV4;
import com.duowan.kiwi.ui.live.dynamic.IDynamicallyRecyclableFragment;

public class RankListUiImpl implements IHYLiveRankListUI {

    private static final String TAG = "HYLiveRankListUI";

    /**
     * 获取排行榜实例
     */
    @Override
    public BaseFragment getLiveRankListFragment(HYLiveRankLisStyle style, final int isGuard) {
        // Logging happens only in debuggable builds; the fragment always comes from
        // createFragment.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[getLiveRankListFragment] style = %s", style);
        }
        return createFragment(style, isGuard);
    }

    @Override
    public Fragment getPitayaWeekFragment(long pitayaNum, int moneyType) {
        // Both week-contribution getters pass their arguments straight to the fragment's
        // newInstance factory and keep no reference to the result.
        return PitayaWeekContributionFragment.newInstance(pitayaNum, moneyType);
    }

    @Override
    public Fragment getPitayaWeekFragmentV4(long pitayaNum, int moneyType) {
        return PitayaWeekContributionFragmentV4.newInstance(pitayaNum, moneyType);
    }

    /**
     * style must be one of the listed cases. Any other value leaves fragment null, so setArguments
     * throws NullPointerException, and a null style throws at the switch.
     */
    public final BaseFragment createFragment(HYLiveRankLisStyle style, final int isGuard) {
        BaseFragment fragment = null;
        // Styles that put nothing here still receive this empty bundle, so every fragment created
        // here has non-null arguments.
        Bundle bundle = new Bundle();
        switch (style) {
            case HYLiveRankLisStyleGame:
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "new RankListFragment");
                }
                fragment = new GameRNContainerFragment();
                // Both values are stored as strings, so an isGuard of 1 becomes "1".
                bundle.putString("liveScene", 0 + "");
                bundle.putString("isGuard", isGuard + "");
                break;
            case HYLiveRankLisStyleGameLandScape:
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "new LandscapeRankListFragment");
                }
                fragment = new LandScapeGameRNContainerFragment();
                bundle.putString("liveScene", 1 + "");
                bundle.putString("isGuard", isGuard + "");
                break;
            case HYLiveRankLisStyleMlive:
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "new MobileLivingRankFragment");
                }
                // Several styles share FMRNContainerFragment and differ only in liveScene: 2, 3,
                // 4, 6 and 8.
                fragment = new FMRNContainerFragment();
                bundle.putString("liveScene", 2 + "");
                bundle.putString("isGuard", isGuard + "");
                break;
            case HYLiveRankLisStyleFMLive:
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "new FMAllRankFragment");
                }
                fragment = new FMRNContainerFragment();
                bundle.putString("liveScene", 3 + "");
                bundle.putString("isGuard", isGuard + "");
                break;
            case HYLiveRankLisStyleStarLive:
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "new StarShowLivingRankFragment");
                }
                fragment = new FMRNContainerFragment();
                bundle.putString("liveScene", 4 + "");
                bundle.putString("isGuard", isGuard + "");
                break;
            case HYLiveRankLisStyleMliveIdol:
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "new MobileIdolRankFragment");
                }
                // The Idol, share, PK and anchor-level styles get no liveScene or isGuard, so
                // isGuard has no effect for them.
                fragment = new MobileIdolRankFragment();
                break;
            case HYLiveRankLisStyleShareRank:
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "new ShareRankFragment");
                }
                fragment = new ShareRankFragment();
                break;
            case HYLiveRankListStyleFMAccompany:
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "new FmAccompanyAllRankFragment");
                }
                fragment = new FMRNContainerFragment();
                bundle.putString("liveScene", 6 + "");
                bundle.putString("isGuard", isGuard + "");
                break;
            case HYLiveRankListStylePK:
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "new PKRankFragment");
                }
                fragment = new MobileAnchorPkRankFragment2();
                break;
            case HYLiveRankLisStyleMliveRN:
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "new MobileAnchorLevelRankFragment");
                }
                fragment = new MobileAnchorLevelRankFragment();
                break;
            case HYLiveRankListStyleImmerseLands:
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "new ImmerseLandscapeRankListFragment");
                }
                // Uses the same fragment class and scene code 1 as
                // HYLiveRankLisStyleGameLandScape, so createFragment builds identical fragments
                // for both styles.
                fragment = new LandScapeGameRNContainerFragment();
                bundle.putString("liveScene", 1 + "");
                bundle.putString("isGuard", isGuard + "");
                break;
            case HYLiveRankListStyleMultiLinkVideo:
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "new MultiVideoRankFragment");
                }
                fragment = new FMRNContainerFragment();
                bundle.putString("liveScene", 8 + "");
                bundle.putString("isGuard", isGuard + "");
                break;
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showFragmentWithStyle(HYLiveRankLisStyle style, FragmentManager fragmentManager, int viewId, int isGuard) {
        // Passes null extra info. An existing Idol fragment that holds extra info is rebuilt, and
        // for styles other than Idol, PK and MliveRN a reused fragment gets null stored as
        // rank_extra_info.
        showFragmentWithStyle(style, (Parcelable) null, fragmentManager, viewId, isGuard);
    }

    @Override
    public void hideFragmentWithStyle(HYLiveRankLisStyle style, FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            KLog.error(TAG, "FragmentManager is null");
            return;
        }

        String Tag = style.getTag();
        Fragment fragment = fragmentManager.findFragmentByTag(Tag);
        // Only a fragment that is present and visible is hidden; otherwise no transaction is
        // started.
        if (fragment != null && fragment.isVisible()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // commitAllowingStateLoss lets this run after the activity has saved its state, though
            // the change can be lost if that saved state is later restored.
            transaction.hide(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * 通过指定类型,展示指定排行榜UI,
     *
     * @param extraInfo 不同榜单, 不同数据结构
     */
    @Override
    public <T extends Parcelable> void showFragmentWithStyle(HYLiveRankLisStyle style, T extraInfo, FragmentManager fragmentManager, int viewId, int isGuard) {
        if (fragmentManager == null) {
            KLog.error(TAG, "FragmentManager is null");
            return;
        }

        String Tag = style.getTag();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[showFragmentWithStyle] style = %s", style.getValue());
        }

        Fragment fragment = fragmentManager.findFragmentByTag(Tag);

        // A recyclable fragment counts as absent when DynamicFragmentHelper returns null for its
        // tag, so a new one is created and added below under the same tag.
        if (fragment instanceof IDynamicallyRecyclableFragment) {
            boolean isRecyclable = ((IDynamicallyRecyclableFragment) fragment).isDynamicallyRecyclable();
            if (isRecyclable && DynamicFragmentHelper.getWithRemoveIfHelperNotExist(fragmentManager, Tag) == null) {
                fragment = null;
            }
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        boolean needReCreate = false;

        // A newly added fragment also goes through the else branch below. needReCreate stays
        // false, so the extra info is stored in its createFragment bundle before show commits.
        if (fragment == null) {
            // 没有Fragment
            fragment = createFragment(style, isGuard);
            transaction.add(viewId, fragment, Tag);
        } else {

            // Only the Idol and PK styles can force a rebuild; for any other style an existing
            // fragment is reused.
            if (style == HYLiveRankLisStyle.HYLiveRankLisStyleMliveIdol) {
                Bundle bundle = fragment.getArguments();
                // If the existing fragment has no arguments, neither the Idol nor the PK check can
                // request a rebuild.
                if (bundle != null) {
                    // Only nullness is compared. Stored A with new B keeps the fragment and later
                    // stores B, while stored A with new null rebuilds it.
                    Parcelable parcelable = bundle.getParcelable("rank_extra_info");
                    // 同时为空是相同情况,都是null; 否者,为不同情况,需要重建;
                    if ((parcelable != null) ? (extraInfo == null) : (extraInfo != null)) {
                        needReCreate = true;
                    }
                }
            } else if (style == HYLiveRankLisStyle.HYLiveRankListStylePK) {
                Bundle bundle = fragment.getArguments();
                if (bundle != null) {
                    BeautyPKExtra oldExtraInfo = bundle.getParcelable("rank_extra_info");
                    // A PK fragment with no stored extra is always rebuilt. Otherwise the stored
                    // BeautyPKExtra decides through needReplaceFragment with the new value.
                    if (oldExtraInfo == null || oldExtraInfo.needReplaceFragment(extraInfo)) {
                        needReCreate = true;
                    }
                }
            }
        }

        if (needReCreate) {
            // 有Fragment, 但又是不同情况(在展示场景下, 相同榜单可能有不同的展示)
            fragment = createFragment(style, isGuard);
            // This bundle replaces the one from createFragment. Idol and PK, the only styles that
            // reach here, had no liveScene or isGuard in it, so nothing is dropped.
            Bundle bundle = new Bundle();
            bundle.putParcelable("rank_extra_info", extraInfo);
            fragment.setArguments(bundle);
            // replace removes the fragments already added to viewId's container and registers the
            // new fragment under the same tag.
            transaction.replace(viewId, fragment, Tag);
            transaction.commitAllowingStateLoss();
        } else {
            // 有Fragment
            Bundle bundle = fragment.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
                fragment.setArguments(bundle);
            }

            // 要根据不同情况,存储不同;
            if (style == HYLiveRankLisStyle.HYLiveRankLisStyleMliveRN) {
                // For the anchor-level style, only a MobileRankRnExtra is stored, as its RN url
                // and the style's value. Any other extra, null included, leaves the bundle
                // unchanged.
                if (extraInfo instanceof MobileRankRnExtra) {
                    bundle.putString("key_anchor_level_url", ((MobileRankRnExtra) extraInfo).getRnUrl());
                    bundle.putInt("key_anchor_level_value", style.getValue());
                }
            } else if (style == HYLiveRankLisStyle.HYLiveRankListStylePK) {
                // PK and every remaining style store the extra under the same key, even when it is
                // null.
                bundle.putParcelable("rank_extra_info", extraInfo);
            } else {
                bundle.putParcelable("rank_extra_info", extraInfo);
            }

            transaction.show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public String getCommonContributionRankTitle() {
        return RankListTitle.INSTANCE.getContributionRankListTitle();
    }
}
