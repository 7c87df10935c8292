package com.duowan.U3D;

import java.util.ArrayList;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnityRegisterGroupsInfo (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known).
 */
public class UnityRegisterGroupsInfo extends JceStruct {
    public ArrayList<String> groupids = null;
    public static ArrayList<String> cache_groupids = null;

    public UnityRegisterGroupsInfo() {
    }

    public String className() {
        return "U3D.UnityRegisterGroupsInfo";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnityRegisterGroupsInfo";
    }

    public void writeTo(JceOutputStream os) {
        if (groupids != null) {
            os.write(groupids, 0);
        }
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        if (cache_groupids == null) {
            cache_groupids = new ArrayList<>();
        cache_groupids.add("");
        }
        groupids = is.read(cache_groupids, 0, false);
    }
}
