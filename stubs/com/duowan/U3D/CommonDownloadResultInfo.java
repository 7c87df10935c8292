package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.CommonDownloadResultInfo (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known). No caller reads or sets a field of it: it is only passed on whole.
 */
public class CommonDownloadResultInfo extends JceStruct {

    public CommonDownloadResultInfo() {
    }

    public String className() {
        return "U3D.CommonDownloadResultInfo";
    }

    public String fullClassName() {
        return "com.duowan.U3D.CommonDownloadResultInfo";
    }

    public void writeTo(JceOutputStream os) {
    }

    public void readFrom(JceInputStream is) {
    }
}
