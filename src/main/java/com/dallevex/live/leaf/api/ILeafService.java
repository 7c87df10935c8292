package com.dallevex.live.leaf.api;

/**
 * <p>
 * Use: Leaf对外接口
 * </p>
 */
public interface ILeafService {

    /**
     * 获取进程实例
     *
     * @param key 进程的key
     * @return 调用有效的接口
     */
    ILeafApi getLeafReactProcess(String key);

    /**
     * 关闭Leaf任务
     *
     * @param key 进程key
     */
    void onDestroyLeafReactProcess(String key);

    /**
     * 初始化Leaf
     */
    void initLeafReactProcess(String key);

    /**
     * 是否需要启动Leaf
     */
    boolean isOpenLeafTask();

    /**
     * 变脸卡通功能是否启动
     */
    boolean isOpenFaceCartoonLeafTask();

    /**
     * Leaf 统一tag，可在logcat通过 "-s tag" 形式过滤查看
     *
     * @return tag
     */
    String getLeafTagName();

}
