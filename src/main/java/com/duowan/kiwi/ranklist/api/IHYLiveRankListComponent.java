package com.duowan.kiwi.ranklist.api;

/**
 * IHYLiveRankListComponent定义了组件包含的所有实例, 外部只需要持有组件即可使用所有功能.
 */
public interface IHYLiveRankListComponent {
    /**
     * get ui ref.
     */
    IHYLiveRankListUI getUI();

    /**
     * get module ref.
     */
    IHYLiveRankListModule getModule();
}
