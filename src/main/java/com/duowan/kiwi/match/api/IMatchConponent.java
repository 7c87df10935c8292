package com.duowan.kiwi.match.api;

import com.duowan.kiwi.match.api.ui.IRaffleUI;

/**
 * 赛事组件
 */
public interface IMatchConponent {

    //-------------Module
    /**
     * @return 抽奖模块
     */
    IRaffleModule getRaffleModule();

    /**
     * @return 奖励模块
     */
    IAwardModule getAwardModule();

    //-------------UI
    /**
     * @return 抽奖UI
     */
    IRaffleUI getRaffleUI();
}
