/*
 * Declares a service that initialises dynamic resource loading, starts asynchronous loads for a
 * list of business ids, and forces installation of so or assets files for named modules. It also
 * exposes the directories that hold those dynamic files.
 */
package com.dallevex.live.dynamicres.server.api;

import com.dallevex.dynamicres.api.BusinessIdLoadResInfo;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IDynamicResService {
    void initOnLiveSdk();

    void initOnlyOnce(int id, String productName, List<BusinessIdLoadResInfo> businessIdLoadResInfos);

    void processLoadResAsync(@NotNull List<String> businessIds);

    /**
     * 强制安装模块so
     */
    boolean forceLoadSoUnSafely(List<String> modules);

    /**
     * 强制安装模块assets
     */
    boolean forceLoadAssetsUnSafely(List<String> modules);

    /**
     * 获取动态so存放目录
     */
    File getDynamicSoDir();

    /**
     * 获取动态assets存放目录
     */
    File getDynamicAssetsDir();
}
