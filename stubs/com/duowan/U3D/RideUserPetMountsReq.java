package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.RideUserPetMountsReq (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known). Unity sends it as JSON.
 */
public class RideUserPetMountsReq extends JceStruct {
    public long lMountsId = 0L;
    public int iOp = 0;

    public RideUserPetMountsReq() {
    }

    public String className() {
        return "U3D.RideUserPetMountsReq";
    }

    public String fullClassName() {
        return "com.duowan.U3D.RideUserPetMountsReq";
    }

    public void writeTo(JceOutputStream os) {
        os.write(lMountsId, 0);
        os.write(iOp, 1);
    }

    public void readFrom(JceInputStream is) {
        lMountsId = is.read(lMountsId, 0, false);
        iOp = is.read(iOp, 1, false);
    }
}
