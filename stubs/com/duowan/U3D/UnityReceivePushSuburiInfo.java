package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnityReceivePushSuburiInfo (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known). responseJson holds the Base64 of the pushed struct.
 */
public class UnityReceivePushSuburiInfo extends JceStruct {
    public int suburi = 0;
    public String rspClass = "";
    public String responseJson = "";

    public UnityReceivePushSuburiInfo() {
    }

    public void setSuburi(int suburi) {
        this.suburi = suburi;
    }

    public void setRspClass(String rspClass) {
        this.rspClass = rspClass;
    }

    public void setResponseJson(String responseJson) {
        this.responseJson = responseJson;
    }

    public String className() {
        return "U3D.UnityReceivePushSuburiInfo";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnityReceivePushSuburiInfo";
    }

    public void writeTo(JceOutputStream os) {
        os.write(suburi, 0);
        if (rspClass != null) {
            os.write(rspClass, 1);
        }
        if (responseJson != null) {
            os.write(responseJson, 2);
        }
    }

    public void readFrom(JceInputStream is) {
        suburi = is.read(suburi, 0, false);
        rspClass = is.readString(1, false);
        responseJson = is.readString(2, false);
    }
}
