/*
 * Contract for building and placing rank list fragments chosen by HYLiveRankLisStyle and an int
 * fragment type. The show methods attach the fragment to containerId through the given
 * FragmentManager.
 */
package com.duowan.kiwi.ranklist.api;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ui.BaseFragment;

public interface IHYLiveRankListUI {

    /**
     * Returns the fragment for a style and type without attaching it anywhere.
     */
    BaseFragment getLiveRankListFragment(HYLiveRankLisStyle style, int fragmentType);

    void showFragmentWithStyle(HYLiveRankLisStyle style, FragmentManager fragmentManager, int containerId, int fragmentType);

    /**
     * 构建底部榜单, 设置传递参数
     *
     * @param style
     * @param param
     * @param fragmentManager
     * @param containerId
     * @param fragmentType
     * @param <T>
     */
    <T extends Parcelable> void showFragmentWithStyle(HYLiveRankLisStyle style, T param, FragmentManager fragmentManager, int containerId, int fragmentType);

    /**
     * Hiding needs only the style and manager, with no container or type.
     */
    void hideFragmentWithStyle(HYLiveRankLisStyle style, FragmentManager fragmentManager);

    /**
     * This variant and the V4 one below take the same presenter uid and rank type and return a
     * Fragment.
     */
    Fragment getPitayaWeekFragment(long presenterUid, int rankType);

    Fragment getPitayaWeekFragmentV4(long presenterUid, int rankType);

    /**
     * 用于从App中获取贡献榜的文案
     *
     * @return
     */
    String getCommonContributionRankTitle();

}
