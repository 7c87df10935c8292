/*
 * Empty base fragment combining BaseFragment with the rank list fragment marker interface.
 */
package com.duowan.kiwi.ranklist.api;

import com.duowan.ark.ui.BaseFragment;

public class AbsHYLiveRankListFragment extends BaseFragment implements IHYLiveRankListFragment {
}
