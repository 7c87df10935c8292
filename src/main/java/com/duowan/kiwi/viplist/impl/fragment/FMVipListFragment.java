/*
 * Vip list fragment whose float button click report does nothing, because reportOnFloatBtnClick
 * has an empty body.
 */
package com.duowan.kiwi.viplist.impl.fragment;

import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.kiwi.viplist.api.frament.IFMVipListFragment;

public class FMVipListFragment extends MobileVipListFragment implements IFMVipListFragment {

    public void reportOnFloatBtnClick(RefInfo rootRefInfo) {
    }
}
