package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnityOpenUrlInfoItem (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known).
 */
public class UnityOpenUrlInfoItem extends JceStruct {
    public String jumpUrl = "";

    public UnityOpenUrlInfoItem() {
    }

    public String className() {
        return "U3D.UnityOpenUrlInfoItem";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnityOpenUrlInfoItem";
    }

    public void writeTo(JceOutputStream os) {
        if (jumpUrl != null) {
            os.write(jumpUrl, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        jumpUrl = is.readString(0, false);
    }
}
