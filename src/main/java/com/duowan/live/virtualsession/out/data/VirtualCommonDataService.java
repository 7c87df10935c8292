/*
 * Fetches virtual idol resource data over the network and has VirtualModelDataSDKManager rebuild
 * its static bean lists from the response. It then pushes those lists into the 2D and 3D cache
 * SDKs before forwarding the response to the caller's callback. Both caches are created lazily by
 * reflection from fixed class names and held in static fields shared by every caller. clear()
 * drops both caches and empties the manager's normal and game lists, so the next request starts
 * from scratch. Either cache may be null when its class cannot be loaded, and each step that
 * touches a cache checks for that.
 */
package com.duowan.live.virtualsession.out.data;

import com.duowan.HUYA.UserId;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceRsp;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolResourceConfigRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolRandomSwitchableActorRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceReq;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;
import com.dallevex.live.virtualbase.inner.IVirtualData2DCacheSDK;
import com.dallevex.live.virtualbase.inner.IVirtualData3DCacheSDK;
import com.dallevex.live.virtualnet.VirtualNetNewHelper;
import com.dallevex.live.virtualnet.wup.callback.IVirtualDataCombineCallBack;
import com.dallevex.live.virtualnet.wup.callback.VirtualDataCallBack;

import java.util.List;

import core.VirtualResourceLoader;

public class VirtualCommonDataService {
    public static final String TAG = "VirtualCommonDataServic";

    /**
     * Filled lazily by getVirtualDataCache2D; it is null until first use, after clear(), or
     * whenever reflection fails.
     */
    public static IVirtualData2DCacheSDK virtualDataCacheSDK = null;
    /**
     * Filled lazily by getVirtualDataCache3D, with the same null cases as the 2D field.
     */
    public static IVirtualData3DCacheSDK virtualData3DCacheSDK = null;

    /**
     * Gives null lists to any existing caches before dropping the references, so the next getter
     * call builds a fresh instance. It then empties both the non-game (false) and game (true) list
     * sets in the manager.
     */
    public static void clear() {
        if (virtualDataCacheSDK != null) {
            virtualDataCacheSDK.setModel2DBeanList(null);
            virtualDataCacheSDK.setVirtualBKG2DBeanList(null);
        }
        if (virtualData3DCacheSDK != null) {
            virtualData3DCacheSDK.setModel3DBeanList(null);
            virtualData3DCacheSDK.clearEditingServerBean();
        }
        virtualDataCacheSDK = null;
        virtualData3DCacheSDK = null;
        VirtualModelDataSDKManager.clearLastData(true);
        VirtualModelDataSDKManager.clearLastData(false);
    }

    // Instantiates the cache implementation by class name; null if it is not available.
    public static Object createVirtualDataCache2D(String className) {
        // Also used for the 3D cache; the result is an untyped Object that each getter casts to
        // its own interface.
        Object obj = null;
        try {
            // Needs the class on the classpath with an accessible no-argument constructor;
            // ClassNotFound, IllegalAccess and Instantiation failures are printed and give a null
            // result.
            Class clz = Class.forName(className);
            obj = clz.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Loads the combined model lists for a user and dress version. On success, the common-resource
     * part (ueRsp) is parsed as non-game data and the caches are refreshed; only then does the
     * caller's callback receive all four responses. A null callBack is allowed on both paths.
     */
    public static void getModelListNew(UserId userId, int dressVersion, List<String> modelList, final IVirtualDataCombineCallBack callBack) {
        VirtualNetNewHelper.loadAllModelListData(userId, dressVersion, modelList, new IVirtualDataCombineCallBack() {
            @Override
            public void onResponse(GetVirtualIdolResourceRsp rsp,
                                   GetVirtualIdolCommResourceRsp ueRsp,
                                   GetVirtualIdolResourceConfigRsp configRsp,
                                   GetVirtualIdolRandomSwitchableActorRsp randomRsp) {
                // Rebuilds the manager's non-game lists in place; when ueRsp is null it returns
                // early and the previous lists stay as they were.
                VirtualModelDataSDKManager.handleVirtualData(ueRsp, false);
                if (getVirtualDataCache2D() != null) {
                    // The manager returns its own list objects, not copies, so a later
                    // handleVirtualData that clears and refills them changes the very lists this
                    // cache was given.
                    getVirtualDataCache2D().setModel2DBeanList(VirtualModelDataSDKManager.getModel2DBeanList());
                    getVirtualDataCache2D().setVirtualBKG2DBeanList(VirtualModelDataSDKManager.getVirtualBKG2DBeanList());
                    long start = System.currentTimeMillis();
                    // Download checks run only after both lists are set, models before
                    // backgrounds; the millisecond differences just time each check.
                    getVirtualDataCache2D().checkHasDownloadModel();
                    long modelTime = System.currentTimeMillis();
                    new StringBuilder().append("VirtualCommonDataService onResponse: checkHasDownloadModel offsetTime =").append(modelTime - start);
                    getVirtualDataCache2D().checkHasDownloadBkg();
                    long bkgTime = System.currentTimeMillis();
                    new StringBuilder().append("VirtualCommonDataService onResponse: checkHasDownloadBkg offsetTime =").append(bkgTime - modelTime);
                }

                if (getVirtualDataCache3D() != null) {
                    getVirtualDataCache3D().setModel3DBeanList(VirtualModelDataSDKManager.getModel3DBeanList());
                    long start = System.currentTimeMillis();
                    // The 3D cache gets the raw rsp with isGame false rather than the parsed
                    // ueRsp, and initEditModelData runs only after this load.
                    getVirtualDataCache3D().loadVirtualResourceRsp(rsp, false);
                    long time2 = System.currentTimeMillis();
                    new StringBuilder().append("VirtualCommonDataService onResponse: loadVirtualResourceUE4Rsp offsetTime =").append(time2 - start);
                    long timeInit = System.currentTimeMillis();
                    getVirtualDataCache3D().initEditModelData();
                    long timeEnd = System.currentTimeMillis();
                    new StringBuilder().append("getVirtualIdolResource initEditModelData onResponse: offsetTime=").append(timeEnd - timeInit);
                }

                if (callBack != null) {
                    // Runs after both caches are updated, so the caller already sees refreshed
                    // cache contents.
                    callBack.onResponse(rsp, ueRsp, configRsp, randomRsp);
                }
            }

            @Override
            public void onFail() {
                // On failure, neither the manager lists nor the caches are touched.
                if (callBack != null) {
                    callBack.onFail();
                }
            }
        });
    }

    /**
     * Each call retries reflection while the field is null, so a class that cannot be loaded costs
     * a lookup on every call and keeps returning null.
     */
    public static IVirtualData2DCacheSDK getVirtualDataCache2D() {
        if (virtualDataCacheSDK == null) {
            virtualDataCacheSDK = (IVirtualData2DCacheSDK) createVirtualDataCache2D("com.dallevex.virtual2dsession.business.data.Virtual2DDataCacheSdk");
        }
        return virtualDataCacheSDK;
    }

    /**
     * Same lazy pattern as the 2D getter, reusing createVirtualDataCache2D with the 3D class name.
     */
    public static IVirtualData3DCacheSDK getVirtualDataCache3D() {
        if (virtualData3DCacheSDK == null) {
            virtualData3DCacheSDK = (IVirtualData3DCacheSDK) createVirtualDataCache2D("com.dallevex.live.virtual3d.business.data.Virtual3DDataCacheSdk");
        }
        return virtualData3DCacheSDK;
    }

    /**
     * Requests one idol resource set. isGame decides which manager lists are filled and whether
     * the caches run their download checks and 3D loading.
     */
    public static void getVirtualIdolResource(GetVirtualIdolResourceReq req,
                                              final boolean isGame,
                                              final VirtualDataCallBack callBack) {
        // Captured outside the callback so that both onResponse and onFail can compute the elapsed
        // time.
        final long loadDataStartTime = System.currentTimeMillis();
        VirtualResourceLoader.loadVirtualIdolResource(req, isGame, new VirtualDataCallBack() {
            @Override
            public void onResponse(GetVirtualIdolResourceRsp rsp) {
                long getVirtualIdolResource = System.currentTimeMillis();
                long loadDataEndTime = getVirtualIdolResource - loadDataStartTime;
                new StringBuilder().append("VirtualCommonDataService success: offsetTime=").append(loadDataEndTime);
                // With isGame true, the manager clears and fills only its game lists, leaving the
                // non-game 2D lists from the last non-game load untouched.
                VirtualModelDataSDKManager.handleVirtualData(rsp, isGame);
                if (getVirtualDataCache2D() != null) {
                    // These 2D lists are pushed even in game mode; in that case they still hold
                    // whatever the last non-game load left.
                    getVirtualDataCache2D().setModel2DBeanList(VirtualModelDataSDKManager.getModel2DBeanList());
                    getVirtualDataCache2D().setVirtualBKG2DBeanList(VirtualModelDataSDKManager.getVirtualBKG2DBeanList());
                    if (!isGame) {
                        long start = System.currentTimeMillis();
                        getVirtualDataCache2D().checkHasDownloadModel();
                        long modelTime = System.currentTimeMillis();
                        new StringBuilder().append("VirtualCommonDataService onResponse: checkHasDownloadModel offsetTime =").append(modelTime - start);
                        getVirtualDataCache2D().checkHasDownloadBkg();
                        long bkgTime = System.currentTimeMillis();
                        new StringBuilder().append("VirtualCommonDataService onResponse: checkHasDownloadBkg offsetTime =").append(bkgTime - modelTime);
                    }
                }

                // In game mode the 3D cache is skipped entirely; the game 3D beans stay only in
                // the manager's game lists.
                if (!isGame && getVirtualDataCache3D() != null) {
                    getVirtualDataCache3D().setModel3DBeanList(VirtualModelDataSDKManager.getModel3DBeanList());
                    long start = System.currentTimeMillis();
                    getVirtualDataCache3D().loadVirtualResourceRsp(rsp, isGame);
                    long time2 = System.currentTimeMillis();
                    new StringBuilder().append("VirtualCommonDataService onResponse: loadVirtualResourceUE4Rsp offsetTime =").append(time2 - start);
                    long timeInit = System.currentTimeMillis();
                    getVirtualDataCache3D().initEditModelData();
                    long timeEnd = System.currentTimeMillis();
                    new StringBuilder().append("getVirtualIdolResource initEditModelData onResponse: offsetTime=").append(timeEnd - timeInit);
                }


                // Runs after the caches are updated, so the caller already sees the new lists.
                if (callBack != null) {
                    callBack.onResponse(rsp);
                }
            }

            @Override
            public void onFail() {
                // Failure leaves the manager lists and caches as they were and only computes the
                // elapsed time.
                long loadDataEndTime = System.currentTimeMillis() - loadDataStartTime;
                new StringBuilder().append("VirtualCommonDataService failed: offsetTime =").append(loadDataEndTime);
                if (callBack != null) {
                    callBack.onFail();
                }
            }
        });
    }
}
