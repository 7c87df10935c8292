/*
 * Turns server resource responses into in-memory bean lists for 2D models, 3D models, 2D
 * backgrounds and 3D backgrounds. The lists live in static fields that VirtualCommonDataService
 * passes on to its caches. Two handleVirtualData overloads parse the two response shapes; each
 * clears the relevant list set before refilling it. Both use the setBaseData overloads to copy the
 * shared name, icon, version and description fields. Non-game data fills four lists and game data
 * fills a separate pair of 3D lists; the getters hand out the live list objects, so a reload
 * changes what earlier callers hold.
 */
package com.duowan.live.virtualsession.out.data;

import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceRsp;
import com.dallevex.live.HUYA.dress.jce.VirtualIdolActorResourceInfo;
import com.dallevex.live.HUYA.dress.jce.VirtualIdolActorUnitResourceInfo;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;
import com.dallevex.live.HUYA.virtualbean.VirtualIdolResource;
import com.dallevex.live.virtualbase.bean.VirtualBKG2DBean;
import com.dallevex.live.virtualbase.bean.VirtualBKG3DBean;
import com.dallevex.live.virtualbase.bean.VirtualBeanBase;
import com.dallevex.live.virtualbase.bean.VirtualCameraBeanSdk;
import com.dallevex.live.virtualbase.bean.VirtualModel2DBean;
import com.dallevex.live.virtualbase.bean.VirtualModel3DBean;
import com.dallevex.live.virtualbase.constant.VirtualResourceBaseConstant;
import com.dallevex.live.virtualbase.constant.VirtualSessionConstant;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.live.virtualnet.data.VirtualDataCameraHelper;

import java.util.ArrayList;
import java.util.List;

import app.core.VirtualIdolResourceChecks;

public class VirtualModelDataSDKManager {

    public static final String TAG = "VirtualModelDataSDKMana";
    /**
     * volatile covers only the reference; these ArrayList instances are never replaced, only
     * cleared and refilled in place, so anyone holding a list sees each reload.
     */
    public static volatile List<VirtualModel2DBean> model2DBeanList = new ArrayList<>();
    public static volatile List<VirtualModel3DBean> model3DBeanList = new ArrayList<>();
    public static volatile List<VirtualBKG2DBean> virtualBKG2DBeanList = new ArrayList<>();
    public static volatile List<VirtualBKG3DBean> virtualBKG3DBeanList = new ArrayList<>();

    /**
     * Filled only by the GetVirtualIdolResourceRsp overload when isGame is true.
     */
    public static volatile List<VirtualModel3DBean> model3DBeanGameList = new ArrayList<>();
    public static volatile List<VirtualBKG3DBean> virtualBKG3DBeanGameList = new ArrayList<>();

    /**
     * Game mode clears only the two game lists and leaves the four non-game lists untouched;
     * non-game mode does the reverse.
     */
    public static void clearLastData(boolean isGame) {
        if (!isGame) {
            model2DBeanList.clear();
            model3DBeanList.clear();
            virtualBKG2DBeanList.clear();
            virtualBKG3DBeanList.clear();
        } else {
            model3DBeanGameList.clear();
            virtualBKG3DBeanGameList.clear();
        }
    }

    /**
     * Built fresh on each call, already flagged as file-checked with all files present, and named
     * from VirtualSessionConstant; both handleVirtualData overloads put one at the head of the 2D
     * background list.
     */
    public static VirtualBKG2DBean getDef2DBkg() {
        VirtualBKG2DBean virtualBKG2DBean = new VirtualBKG2DBean();
        virtualBKG2DBean.setAllFileExits(true);
        virtualBKG2DBean.setHasCheckAllFileExits(true);
        virtualBKG2DBean.setDes("少女屋");
        virtualBKG2DBean.setThumbName(VirtualSessionConstant.getDefBkgName());
        virtualBKG2DBean.setName(VirtualSessionConstant.getCL2DDefBkgName());
        virtualBKG2DBean.setBkgKey(VirtualSessionConstant.getCL2DDefBkgKey());
        return virtualBKG2DBean;
    }


    /**
     * Carries only a name from VirtualResourceBaseConstant; nothing in this class adds it to a
     * list.
     */
    public static VirtualBKG3DBean getDef3DBkg() {
        VirtualBKG3DBean virtualBKG3DBean = new VirtualBKG3DBean();
        virtualBKG3DBean.setName(VirtualResourceBaseConstant.getDef3DBkgKey());
        return virtualBKG3DBean;
    }

    public static List<VirtualModel2DBean> getModel2DBeanList() {
        return model2DBeanList;
    }

    public static List<VirtualModel3DBean> getModel3DBeanGameList() {
        return model3DBeanGameList;
    }

    public static List<VirtualModel3DBean> getModel3DBeanList() {
        return model3DBeanList;
    }

    public static List<VirtualBKG2DBean> getVirtualBKG2DBeanList() {
        return virtualBKG2DBeanList;
    }

    public static List<VirtualBKG3DBean> getVirtualBKG3DBeanGameList() {
        return virtualBKG3DBeanGameList;
    }

    public static List<VirtualBKG3DBean> getVirtualBKG3DBeanList() {
        return virtualBKG3DBeanList;
    }

    /**
     * Comes from VirtualDataCameraHelper rather than from any list kept here.
     */
    public static List<VirtualCameraBeanSdk> getVirtualCameraBeanSdkList() {
        return VirtualDataCameraHelper.getVirtualCameraList();
    }

    /**
     * Parses the common-resource response. A null rsp returns before clearing, so the previous
     * lists survive; otherwise the isGame set is cleared first. The game lists are never filled
     * here: in game mode, 3D models and all backgrounds are dropped, while 2D models still go into
     * model2DBeanList.
     */
    public static void handleVirtualData(GetVirtualIdolCommResourceRsp rsp, boolean isGame) {
        if (rsp == null) {
            return;
        }
        clearLastData(isGame);
        ArrayList<VirtualIdolActorResourceInfo> vResource = rsp.getVResource();
        //2d 3d
        int model2DIndex = 0;
        if (vResource != null) {
            for (int i = 0; i < vResource.size(); i++) {
                VirtualIdolActorResourceInfo resource = vResource.get(i);
                if (resource != null) {
                    // Resources that match neither check are skipped without a bean.
                    if (VirtualIdolResourceChecks.isSpaceType2(resource)) {
                        //2d
                        VirtualModel2DBean virtualModel2DBean = (VirtualModel2DBean) setBaseData(new VirtualModel2DBean(), resource);
                        virtualModel2DBean.setType(0);
                        virtualModel2DBean.setResourceFileUrl(resource.sModelFile);
                        // Dress support is set only when iSwitchableType is exactly 1.
                        virtualModel2DBean.setSupportDress(resource.iSwitchableType == 1);
                        virtualModel2DBean.setDetailType(resource.iActorDetailType);
                        virtualModel2DBean.setiScale(resource.iScale);
                        virtualModel2DBean.setiXOffset(resource.iXOffset);
                        virtualModel2DBean.setiYOffset(resource.iYOffset);
                        model2DBeanList.add(virtualModel2DBean);
                        // The index is set after the add, using the count from before the
                        // increment.
                        virtualModel2DBean.setModelIndex(model2DIndex);
                        model2DIndex++;
                    } else if (VirtualIdolResourceChecks.isSpaceType3(resource)) {
                        //3d
                        VirtualModel3DBean model3DBean = (VirtualModel3DBean) setBaseData(new VirtualModel3DBean(), resource);
                        model3DBean.setType(1);
                        model3DBean.setDetailType(resource.iActorDetailType);
                        model3DBean.setModelFile(resource.sModelFile);
                        if (!isGame) {
                            model3DBeanList.add(model3DBean);
                        }
                    }
                }
            }
        }

        //background
        ArrayList<VirtualIdolActorUnitResourceInfo> vUnit = rsp.getVUnit();
        // A null unit list returns here, after the model lists are already filled, which leaves
        // both background lists empty.
        if (vUnit == null) {
            return;
        }
        for (int i = 0; i < vUnit.size(); i++) {
            VirtualIdolActorUnitResourceInfo unit = vUnit.get(i);
            if (unit != null) {
                if (VirtualIdolResourceChecks.isBackground2D(unit)) {
                    VirtualBKG2DBean virtualBKG2DBean = (VirtualBKG2DBean) setBaseData(new VirtualBKG2DBean(), unit);
                    virtualBKG2DBean.setResourceFileUrl(unit.sModelFile);
                    virtualBKG2DBean.setType(2);
                    if (!isGame) {
                        // The default 2D background goes in only before the first real one. With
                        // two 2D units the list becomes [default, first, second]; with none it
                        // stays empty.
                        if (virtualBKG2DBeanList.isEmpty()) {
                            VirtualBKG2DBean virtualBKG2DBean2d = getDef2DBkg();
                            virtualBKG2DBeanList.add(virtualBKG2DBean2d);
                        }
                        virtualBKG2DBeanList.add(virtualBKG2DBean);
                    }

                } else if (VirtualIdolResourceChecks.isBackground3D(unit)) {
                    //3d
                    VirtualBKG3DBean virtualBKG3DBean = (VirtualBKG3DBean) setBaseData(new VirtualBKG3DBean(), unit);
                    // Only non-game 3D backgrounds are kept; no resource file URL is copied for
                    // them.
                    virtualBKG3DBean.setType(3);
                    if (!isGame) {
                        virtualBKG3DBeanList.add(virtualBKG3DBean);
                    }
                }
            }
        }
    }


    /**
     * Overload for background units: the version is always "0" and no type is copied, so callers
     * set the type afterwards.
     */
    public static VirtualBeanBase setBaseData(VirtualBeanBase base, VirtualIdolActorUnitResourceInfo resource) {
        base.setName(resource.sUnitName);
        base.setThumbName(resource.sIcon);
        base.setVersion("0");
        base.setDes(resource.sViewName);
        return base;
    }

    /**
     * Overload for actors: name, icon, version and the Chinese-name description come from the
     * actor fields, and the caller sets the type.
     */
    public static VirtualBeanBase setBaseData(VirtualBeanBase base, VirtualIdolActorResourceInfo resource) {
        base.setName(resource.sActorName);
        base.setThumbName(resource.sIcon);
        base.setVersion(resource.sVersion);
        base.setDes(resource.sChineseActorName);
        return base;
    }

    /**
     * Only this overload copies a type (iType), which callers may then overwrite. For backgrounds,
     * 4 becomes 2 and 5 becomes 3; model types 0 and 1 are kept as they are.
     */
    public static VirtualBeanBase setBaseData(VirtualBeanBase base, VirtualIdolResource resource) {
        base.setName(resource.sIdolEngName);
        base.setThumbName(resource.sIdolIcon);
        base.setVersion(resource.sVersion);
        base.setDes(resource.sIdolName);
        base.setType(resource.iType);
        return base;
    }

    /**
     * Parses the full resource response by switching on iType. A null model, or a null or empty
     * vAllResource, returns before clearing, so an empty reply keeps the previous lists.
     */
    public static void handleVirtualData(GetVirtualIdolResourceRsp model, boolean isGame) {
        if (model == null) {
            return;
        }
        VirtualLog.info(TAG, "handleBkgResource");
        ArrayList<VirtualIdolResource> vAllResources = model.vAllResource;
        if (vAllResources == null || vAllResources.size() <= 0) {
            VirtualLog.info(TAG, "handleBkgResource size == 0");
            return;
        }
        clearLastData(isGame);
        // Counts every type-0 entry, even in game mode, but the index is stored only on non-game
        // beans. In non-game mode it equals the bean's position in model2DBeanList; for example,
        // types [0, 1, 0] give indices 0 and 1.
        int modelNeedDownloadIndex = 0;
        for (int i = 0; i < vAllResources.size(); i++) {
            VirtualIdolResource resource = vAllResources.get(i);
            if (resource != null) {
                switch (resource.iType) {
                    case 0:
                        //2d
                        VirtualModel2DBean virtualModel2DBean = (VirtualModel2DBean) setBaseData(new VirtualModel2DBean(), resource);
                        virtualModel2DBean.setResourceFileUrl(resource.sModelFile);
                        virtualModel2DBean.setType(0);
                        virtualModel2DBean.setDetailType(resource.iDetailType);
                        // In game mode the 2D model bean is built and then discarded.
                        if (!isGame) {
                            model2DBeanList.add(virtualModel2DBean);
                            virtualModel2DBean.setModelIndex(modelNeedDownloadIndex);
                        }
                        modelNeedDownloadIndex++;
                        break;
                    case 1:
                        //3d
                        VirtualModel3DBean model3DBean = (VirtualModel3DBean) setBaseData(new VirtualModel3DBean(), resource);
                        model3DBean.setType(1);
                        model3DBean.setDetailType(resource.iDetailType);
                        model3DBean.setModelFile(resource.sModelFile);
                        // 3D models and 3D backgrounds go to the game lists when isGame is true;
                        // 2D entries have no game list.
                        if (!isGame) {
                            model3DBeanList.add(model3DBean);
                        } else {
                            model3DBeanGameList.add(model3DBean);
                        }
                        break;
                    // Types 2 and 3, and any type the switch does not list, produce no bean.
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        VirtualBKG2DBean bkg2DBean = (VirtualBKG2DBean) setBaseData(new VirtualBKG2DBean(), resource);
                        bkg2DBean.setResourceFileUrl(resource.sModelFile);
                        bkg2DBean.setType(2);
                        if (!isGame) {
                            // Same default-first rule as the common-resource overload.
                            if (virtualBKG2DBeanList.isEmpty()) {
                                VirtualBKG2DBean virtualBKG2DBean2d = getDef2DBkg();
                                virtualBKG2DBeanList.add(virtualBKG2DBean2d);
                            }
                            virtualBKG2DBeanList.add(bkg2DBean);
                        }
                        break;
                    case 5:
                        VirtualBKG3DBean virtualBKG3DBean = (VirtualBKG3DBean) setBaseData(new VirtualBKG3DBean(), resource);
                        // Type 5 becomes bean type 3; unlike the 2D background, no resource file
                        // URL is copied.
                        virtualBKG3DBean.setType(3);
                        if (!isGame) {
                            virtualBKG3DBeanList.add(virtualBKG3DBean);
                        } else {
                            virtualBKG3DBeanGameList.add(virtualBKG3DBean);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
