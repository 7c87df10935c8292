/*
 * Process-wide static holder for the 2D model and background bean lists, which start as empty
 * ArrayLists. The setters store the caller's list reference, so null can be stored, and the
 * getters return the stored list itself.
 */
package com.dallevex.virtual2dsession.business.data;

import com.dallevex.live.virtualbase.bean.VirtualBKG2DBean;
import com.dallevex.live.virtualbase.bean.VirtualModel2DBean;

import java.util.ArrayList;
import java.util.List;

public class VirtualData2DCacheManager {

    public static List<VirtualModel2DBean> model2DBeanList = new ArrayList<>();
    public static List<VirtualBKG2DBean> virtualBKG2DBeanList = new ArrayList<>();

    public static List<VirtualModel2DBean> getModel2DBeanList() {
        return model2DBeanList;
    }

    public static List<VirtualBKG2DBean> getVirtualBKG2DBeanList() {
        return virtualBKG2DBeanList;
    }

    public static void setModel2DBeanList(List<VirtualModel2DBean> model2DBeanList) {
        VirtualData2DCacheManager.model2DBeanList = model2DBeanList;
    }

    public static void setVirtualBKG2DBeanList(List<VirtualBKG2DBean> virtualBKG2DBeanList) {
        VirtualData2DCacheManager.virtualBKG2DBeanList = virtualBKG2DBeanList;
    }

}
