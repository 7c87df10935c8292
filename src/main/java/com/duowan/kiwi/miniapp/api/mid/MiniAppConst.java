/*
 * Deprecated holder of three numbered popup container ids and four level range filters. The
 * filters are the same references held in HyExtConstant, so the old and new names compare equal by
 * identity.
 */
package com.duowan.kiwi.miniapp.api.mid;

import com.duowan.kiwi.filter.RangeFilter;
import com.dallevex.kiwi.hyext.delegate.api.HyExtConstant;

@Deprecated
public interface MiniAppConst {

    int EXT_POPUP_CONTAINER_1 = 1;
    int EXT_POPUP_CONTAINER_2 = 2;
    int EXT_POPUP_CONTAINER_3 = 3;

    RangeFilter Level_0_100 = HyExtConstant.Level_0_100;

    RangeFilter Level_100_300 = HyExtConstant.Level_100_300;

    RangeFilter Level_300_unlimited = HyExtConstant.Level_300_unlimited;

    RangeFilter Level_0_300 = HyExtConstant.Level_0_300;

}
