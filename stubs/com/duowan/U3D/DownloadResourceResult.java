package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.DownloadResourceResult (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known). No caller reads or sets a field of it: it is only passed on whole.
 */
public class DownloadResourceResult extends JceStruct {

    public DownloadResourceResult() {
    }

    public String className() {
        return "U3D.DownloadResourceResult";
    }

    public String fullClassName() {
        return "com.duowan.U3D.DownloadResourceResult";
    }

    public void writeTo(JceOutputStream os) {
    }

    public void readFrom(JceInputStream is) {
    }
}
