/*
 * Turns server material records into local bean objects by copying fields one by one; translate
 * runs each list element through getVirtualIdolSwitchableMaterialInfoLocalBean and keeps the input
 * order.
 */
package com.dallevex.live.virtualnet.data;

import com.dallevex.live.HUYA.dress.data.VirtualIdolSwitchableMaterialInfoLocalBean;
import com.dallevex.live.HUYA.dress.jce.VirtualIdolSwitchableMaterialInfo;

import java.util.ArrayList;
import java.util.List;

public class VirtualServerDataTranslateUtils {

    /**
     * Only the seven fields assigned below reach the new bean, and a null item throws
     * NullPointerException on the first read.
     */
    public static VirtualIdolSwitchableMaterialInfoLocalBean getVirtualIdolSwitchableMaterialInfoLocalBean(VirtualIdolSwitchableMaterialInfo item){
        VirtualIdolSwitchableMaterialInfoLocalBean tmp = new VirtualIdolSwitchableMaterialInfoLocalBean();
        tmp.iBodyType = item.iBodyType;
        tmp.iPartType = item.iPartType;
        tmp.sIcon = item.sIcon;
        tmp.sVersion = item.sVersion;
        tmp.sActorType = item.sActorType;
        tmp.iMaterialId = item.iMaterialId;
        tmp.sModelFile = item.sModelFile;
        return tmp;
    }

    public static ArrayList<VirtualIdolSwitchableMaterialInfoLocalBean> translate(List<VirtualIdolSwitchableMaterialInfo> list){

        ArrayList<VirtualIdolSwitchableMaterialInfoLocalBean> tmp = new ArrayList<>();
        // A null or empty input yields a new empty list, never null.
        if (list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                tmp.add(getVirtualIdolSwitchableMaterialInfoLocalBean(list.get(i)));
            }
        }

        return tmp;
    }

}
