package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnityUnRegisterSuburiInfo (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known).
 */
public class UnityUnRegisterSuburiInfo extends JceStruct {
    public int suburi = 0;

    public UnityUnRegisterSuburiInfo() {
    }

    public String className() {
        return "U3D.UnityUnRegisterSuburiInfo";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnityUnRegisterSuburiInfo";
    }

    public void writeTo(JceOutputStream os) {
        os.write(suburi, 0);
    }

    public void readFrom(JceInputStream is) {
        suburi = is.read(suburi, 0, false);
    }
}
