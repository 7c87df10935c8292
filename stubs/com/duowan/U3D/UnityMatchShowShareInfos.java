package com.duowan.U3D;

import java.util.ArrayList;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnityMatchShowShareInfos (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known).
 */
public class UnityMatchShowShareInfos extends JceStruct {
    public ArrayList<Integer> shareList = null;
    public static ArrayList<Integer> cache_shareList = null;

    public UnityMatchShowShareInfos() {
    }

    public String className() {
        return "U3D.UnityMatchShowShareInfos";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnityMatchShowShareInfos";
    }

    public void writeTo(JceOutputStream os) {
        if (shareList != null) {
            os.write(shareList, 0);
        }
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        if (cache_shareList == null) {
            cache_shareList = new ArrayList<>();
        cache_shareList.add(0);
        }
        shareList = is.read(cache_shareList, 0, false);
    }
}
