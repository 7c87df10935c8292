/*
 * Implements IVirtualData2DCacheSDK by delegating to the static lists in
 * VirtualData2DCacheManager. The setters replace those lists. The two check methods read the lists
 * back and pass each background or model bean to VirtualModelFileChecker, timing the scan with
 * System.currentTimeMillis. Because the checks read whatever list the last setter stored, calling
 * them before the setters scans the manager's initial empty lists.
 */
package com.dallevex.virtual2dsession.business.data;

import com.dallevex.live.virtualbase.bean.VirtualBKG2DBean;
import com.dallevex.live.virtualbase.bean.VirtualModel2DBean;
import com.dallevex.live.virtualbase.inner.IVirtualData2DCacheSDK;
import com.dallevex.live.virtualbase.util.VirtualNoProguard;

import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.VirtualModelFileChecker;

/**
 * @desc: 外部模块SDK 接口实现
 */
public class Virtual2DDataCacheSdk implements IVirtualData2DCacheSDK, VirtualNoProguard {
    public static final String TAG = "Virtual2DDataCacheSdk";

    /**
     * 检测是否下载背景
     */
    @Override
    public void checkHasDownloadBkg() {
        long startTime = System.currentTimeMillis();
        List<VirtualBKG2DBean> bkgList = VirtualData2DCacheManager.getVirtualBKG2DBeanList();
        // A null list, which setVirtualBKG2DBeanList(null) can store, skips the loop, as does an
        // empty one.
        if (null != bkgList) {
            if (bkgList != null && bkgList.size() > 0) {
                for (int i = 0; i < bkgList.size(); i++) {
                    VirtualBKG2DBean bkgBean = bkgList.get(i);
                    VirtualModelFileChecker.isBkgDownloaded(bkgBean);
                }
            }
        }

        long offsetTime = System.currentTimeMillis() - startTime;
        new StringBuilder().append("checkHasDownloadBkg: offsetTime= ").append(offsetTime);
    }

    /**
     * 检测是否下载了模型
     */
    @Override
    public void checkHasDownloadModel() {
        long startTime = System.currentTimeMillis();

        List<VirtualModel2DBean> model2DBeanList = VirtualData2DCacheManager.getModel2DBeanList();
        if (model2DBeanList != null && model2DBeanList.size() > 0) {
            for (int i = 0; i < model2DBeanList.size(); i++) {
                // The size is re-read before each element and CrashSafeListUtil.get falls back to
                // null, so an index past the end or a null entry is skipped instead of
                // dereferenced.
                if (model2DBeanList != null && model2DBeanList.size() > i) {
                    VirtualModel2DBean bean = CrashSafeListUtil.get(model2DBeanList, i, null);
                    if (bean != null) {
                        VirtualModelFileChecker.isModelDownloaded(bean);
                    }
                }
            }
        }

        long offsetTime = System.currentTimeMillis() - startTime;
        new StringBuilder().append("checkModelHasDown: offsetTime= ").append(offsetTime);
    }

    @Override
    public void setModel2DBeanList(List<VirtualModel2DBean> list) {
        // Stores the list reference as given; checkHasDownloadModel reads that same list.
        VirtualData2DCacheManager.setModel2DBeanList(list);
    }

    @Override
    public void setVirtualBKG2DBeanList(List<VirtualBKG2DBean> list) {
        VirtualData2DCacheManager.setVirtualBKG2DBeanList(list);
    }
}
