/*
 * Declares one call, getMobileSearchPage, for loading search page data.
 */
package com.duowan.kiwi.search.api;

public interface ISearchDataModule {

    /**
     * 初始化数据
     */
    void getMobileSearchPage();
}
