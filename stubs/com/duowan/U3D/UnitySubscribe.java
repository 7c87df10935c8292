package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnitySubscribe (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known).
 */
public class UnitySubscribe extends JceStruct {
    public long presenterUid = 0L;

    public UnitySubscribe() {
    }

    public String className() {
        return "U3D.UnitySubscribe";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnitySubscribe";
    }

    public void writeTo(JceOutputStream os) {
        os.write(presenterUid, 0);
    }

    public void readFrom(JceInputStream is) {
        presenterUid = is.read(presenterUid, 0, false);
    }
}
