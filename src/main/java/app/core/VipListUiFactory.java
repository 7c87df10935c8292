/*
 * Implements IVipListUI by returning a new fragment instance on every call, so no two callers
 * share a fragment. createFMVipListFragment returns the accompany list for an appointment anchor
 * and the social list otherwise. createVIPListFragmentForImmerse returns the immersive landscape
 * list in landscape, and otherwise the same portrait class that createVIPListFragment returns.
 */
package app.core;

import com.duowan.kiwi.ui.channelpage.unity.INode;
import com.duowan.kiwi.viplist.api.IVipListUI;
import com.duowan.kiwi.viplist.api.frament.IBeautyVipAndGuardListFragment;
import com.duowan.kiwi.viplist.api.frament.IFMVipListFragment;
import com.duowan.kiwi.viplist.api.frament.IImmerseVipRankListFragment;
import com.duowan.kiwi.viplist.api.frament.IMobileVipListFragment;
import com.duowan.kiwi.viplist.api.frament.IVIPListFragment;
import com.duowan.kiwi.viplist.impl.fragment.BeautyVipAndGuardListFragment;
import com.duowan.kiwi.viplist.impl.fragment.FMAccompanyVipListFragment;
import com.duowan.kiwi.viplist.impl.fragment.FMSocialVipListFragment;
import com.duowan.kiwi.viplist.impl.fragment.ImmerseLandscapeVIPList;
import com.duowan.kiwi.viplist.impl.fragment.ImmerseLandscapeVIPRankList;
import com.duowan.kiwi.viplist.impl.fragment.ImmerseVipRankListFragment;
import com.duowan.kiwi.viplist.impl.fragment.LandscapeVIPListFragment;
import com.duowan.kiwi.viplist.impl.fragment.MobileVipListFragment;
import com.duowan.kiwi.viplist.impl.fragment.PortraitVipListFragment;

public class VipListUiFactory implements IVipListUI {

    @Override
    public IBeautyVipAndGuardListFragment createBeautyVipAndGuardFragment() {
        return new BeautyVipAndGuardListFragment();
    }

    @Override
    public IFMVipListFragment createFMVipListFragment(boolean isAppointmentAnchor) {
        if (isAppointmentAnchor) {
           return new FMAccompanyVipListFragment();
        } else {
           return new FMSocialVipListFragment();
        }
    }

    @Override
    public IImmerseVipRankListFragment createImmerseVipRankListFragment() {
        return new ImmerseVipRankListFragment();
    }

    @Override
    public INode createLandscapeVIPListFragment() {
        // This is the plain landscape list, unlike createLandscapeVIPRankList, which returns the
        // immersive landscape rank variant.
        return new LandscapeVIPListFragment();
    }

    @Override
    public INode createLandscapeVIPRankList() {
        // Returns a different class from createImmerseVipRankListFragment, and it is typed only as
        // INode.
        return new ImmerseLandscapeVIPRankList();
    }

    @Override
    public IMobileVipListFragment createMobileVipListFragment() {
        return new MobileVipListFragment();
    }

    @Override
    public IVIPListFragment createVIPListFragment() {
        return new PortraitVipListFragment();
    }

    @Override
    public IVIPListFragment createVIPListFragmentForImmerse(boolean isLandscape) {
        if (isLandscape) {
            return new ImmerseLandscapeVIPList();
        }
        // Non-landscape immersive requests share the portrait fragment class with
        // createVIPListFragment.
        return new PortraitVipListFragment();
    }
}
