package com.duowan.base.report.tool;

/**
 * Holds the current ref and cRef for reports; the deprecated live update methods are kept beside
 * updateCRef and updateRef.
 */
public interface IHuyaRefTracer {

    String getCRef();

    String getRef();

    @Deprecated
    void updateLiveCRef(String cRef);

    @Deprecated
    void updateLiveRoutes(String cRef, String routes);

    void updateCRef(String cRef);

    void updateRef(String ref);

    void setRef(String ref);

    /**
     * 切换页面：当前cref成为ref，并更新cref
     */
    void changePage(String cref);

    /**
     * 绑定 ref 上报
     * 使用：localCRef 请传入自身，ref 请传入上级缓存的 cRef
     * 注意：如果引入object 的lifecycle 的话， context 需要存储activity，且 lifecycle 需要传入该acitivty 的lifecycle
     * 注意：要么传viewGroup 且 可获取那个activity,要么传lifecycleOwner，平时可传 activity 和 fragment 的 lifecycleowner
     *
     * @param label
     */
    void bindRefLabel(IHuyaRefTracer.RefLabel label);

    void addRefParams(String key, Object... params);

    void addRefs(String... refs);

    /**
     * B 类页面当前页的本地 cRef 业务逻辑
     */
    interface RefLabel {
        String getCRef();
    }
}
