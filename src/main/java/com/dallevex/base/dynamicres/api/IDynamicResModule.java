/*
 * Contract for per-business-id dynamic so and asset resources. It covers one-time initialisation
 * with user identity and load info, asynchronous loading of confirmed ids, forced loads and
 * directory lookups. It also reports whether a module's last result came after trying the network.
 */
package com.dallevex.base.dynamicres.api;

import com.dallevex.dynamicres.api.BusinessIdLoadResInfo;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IDynamicResModule {
    boolean forceLoadAssetsUnSafely(List<String> businessId);

    boolean forceLoadSoUnSafely(List<String> businessId);

    File getDynamicAssetsDir();

    File getDynamicSoDir();

    boolean getIsModuleTryNet(String businessId);

    void initFor32Bit(int uid, String huanid, BusinessIdLoadResInfo businessIdLoadResInfo);

    void initOnlyOnce(int uid, String huanid, List<BusinessIdLoadResInfo> info, List<String> confirm);

    void processLoadResAsync(@NotNull List<String> confirmBusinessIdList);
}
