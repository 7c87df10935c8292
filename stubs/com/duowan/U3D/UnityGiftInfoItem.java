package com.duowan.U3D;

import java.util.HashMap;
import java.util.Map;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnityGiftInfoItem (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known). sceneType 5 is the virtual live room.
 */
public class UnityGiftInfoItem extends JceStruct {
    public int sceneType = 0;
    public int iItemType = 0;
    public int iGiftCount = 0;
    public Map<String, String> mapParam = null;
    public MyRenderedDIYGift tMyDIYGift = null;
    public String sRenderingJson = "";
    public static Map<String, String> cache_mapParam = null;
    public static MyRenderedDIYGift cache_tMyDIYGift = null;

    public UnityGiftInfoItem() {
    }

    public String className() {
        return "U3D.UnityGiftInfoItem";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnityGiftInfoItem";
    }

    public void writeTo(JceOutputStream os) {
        os.write(sceneType, 0);
        os.write(iItemType, 1);
        os.write(iGiftCount, 2);
        if (mapParam != null) {
            os.write(mapParam, 3);
        }
        if (tMyDIYGift != null) {
            os.write(tMyDIYGift, 4);
        }
        if (sRenderingJson != null) {
            os.write(sRenderingJson, 5);
        }
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        sceneType = is.read(sceneType, 0, false);
        iItemType = is.read(iItemType, 1, false);
        iGiftCount = is.read(iGiftCount, 2, false);
        if (cache_mapParam == null) {
            cache_mapParam = new HashMap<>();
        cache_mapParam.put("", "");
        }
        mapParam = is.read(cache_mapParam, 3, false);
        if (cache_tMyDIYGift == null) {
            cache_tMyDIYGift = new MyRenderedDIYGift();
        }
        tMyDIYGift = is.read(cache_tMyDIYGift, 4, false);
        sRenderingJson = is.readString(5, false);
    }
}
