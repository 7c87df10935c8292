/*
 * Factory interface that produces the tips view a tips module shows.
 */
package com.duowan.kiwi.tipoff.api.tips;

public interface ITipOffAdminTipCreator {

    /**
     * 创建对应的tips的view
     */
    TipOffAdminTips createTips();

}
