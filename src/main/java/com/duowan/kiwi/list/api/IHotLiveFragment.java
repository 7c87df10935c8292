/*
 * Exposes a hot-live fragment's state: its nested recommend fragment, its visibility and drag
 * flags, and its section list.
 */
package com.duowan.kiwi.list.api;

import com.duowan.HUYA.MSectionInfoLocal;
import com.duowan.kiwi.listframe.BaseListFragment;

import java.util.List;

public interface IHotLiveFragment {


    BaseListFragment getGameRecommendFragment();

    boolean isVisibleToUser();

    boolean isGameFragmentShown();

    boolean isDragHelperOpen();

    List<MSectionInfoLocal> getMSectionInfoList();

}
