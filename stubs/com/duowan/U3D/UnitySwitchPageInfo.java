package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnitySwitchPageInfo (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known).
 */
public class UnitySwitchPageInfo extends JceStruct {
    public int pageType = 0;

    public UnitySwitchPageInfo() {
    }

    public String className() {
        return "U3D.UnitySwitchPageInfo";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnitySwitchPageInfo";
    }

    public void writeTo(JceOutputStream os) {
        os.write(pageType, 0);
    }

    public void readFrom(JceInputStream is) {
        pageType = is.read(pageType, 0, false);
    }
}
