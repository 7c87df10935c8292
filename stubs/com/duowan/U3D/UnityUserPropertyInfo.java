package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnityUserPropertyInfo (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known).
 */
public class UnityUserPropertyInfo extends JceStruct {
    public String goldBean = "";

    public UnityUserPropertyInfo() {
    }

    public String className() {
        return "U3D.UnityUserPropertyInfo";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnityUserPropertyInfo";
    }

    public void writeTo(JceOutputStream os) {
        if (goldBean != null) {
            os.write(goldBean, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        goldBean = is.readString(0, false);
    }
}
