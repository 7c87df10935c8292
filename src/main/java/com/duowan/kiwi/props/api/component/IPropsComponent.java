/*
 * Central entry point that hands out the props sub-modules: data, extended data, DIY, fast items,
 * downloads, UI, view-model helper and UI extender. Callers reach each area through one component.
 */
package com.duowan.kiwi.props.api.component;

import com.duowan.kiwi.props.api.IPropsUIExtender;

/**
 * 礼物主模块的接口，对外暴露接口的入口，分模块
 */
public interface IPropsComponent {

    /**
     * 获取礼物数据方面的接口
     */
    IPropsModule getPropsModule();

    /**
     * 获取礼物数据方面的扩展接口
     */
    IPropsExModule getPropsExModule();

    IPropsDiyExModule getPropDiyExModule();

    /**
     * Returns the fast-gift item module.
     */
    IPropFastItemModule getPropDirectModule();


    IPropDownloadModule getPropsDownloadModule();

    /**
     * 获取礼物UI方面的接口
     */
    IPropsUI getPropUI();

    /**
     * 获取Prop view model相关的协助者
     */
    IPropsViewModelHelper getPropsViewModelHelper();

    /**
     * 礼物界面扩展
     */
    IPropsUIExtender getPropsUIExtender();

}
