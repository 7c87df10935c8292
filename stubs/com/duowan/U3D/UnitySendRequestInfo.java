package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnitySendRequestInfo (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known). requestJson holds the Base64 of the serialized request.
 */
public class UnitySendRequestInfo extends JceStruct {
    public String servant = "";
    public String funcname = "";
    public String reqClass = "";
    public String rspClass = "";
    public String requestJson = "";

    public UnitySendRequestInfo() {
    }

    public String className() {
        return "U3D.UnitySendRequestInfo";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnitySendRequestInfo";
    }

    public void writeTo(JceOutputStream os) {
        if (servant != null) {
            os.write(servant, 0);
        }
        if (funcname != null) {
            os.write(funcname, 1);
        }
        if (reqClass != null) {
            os.write(reqClass, 2);
        }
        if (rspClass != null) {
            os.write(rspClass, 3);
        }
        if (requestJson != null) {
            os.write(requestJson, 4);
        }
    }

    public void readFrom(JceInputStream is) {
        servant = is.readString(0, false);
        funcname = is.readString(1, false);
        reqClass = is.readString(2, false);
        rspClass = is.readString(3, false);
        requestJson = is.readString(4, false);
    }
}
