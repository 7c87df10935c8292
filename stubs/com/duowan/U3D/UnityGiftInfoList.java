package com.duowan.U3D;

import java.util.ArrayList;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnityGiftInfoList (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known).
 */
public class UnityGiftInfoList extends JceStruct {
    public ArrayList<UnityGiftInfo> giftInfos = null;
    public static ArrayList<UnityGiftInfo> cache_giftInfos = null;

    public UnityGiftInfoList() {
    }

    public String className() {
        return "U3D.UnityGiftInfoList";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnityGiftInfoList";
    }

    public void writeTo(JceOutputStream os) {
        if (giftInfos != null) {
            os.write(giftInfos, 0);
        }
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        if (cache_giftInfos == null) {
            cache_giftInfos = new ArrayList<>();
        cache_giftInfos.add(new UnityGiftInfo());
        }
        giftInfos = is.read(cache_giftInfos, 0, false);
    }
}
