package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnityLog (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known). Unity sends it as JSON: logLevel 1 (verbose) to 5 (error).
 */
public class UnityLog extends JceStruct {
    public int logLevel = 0;
    public String logTag = "";
    public String log = "";

    public UnityLog() {
    }

    public String className() {
        return "U3D.UnityLog";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnityLog";
    }

    public void writeTo(JceOutputStream os) {
        os.write(logLevel, 0);
        if (logTag != null) {
            os.write(logTag, 1);
        }
        if (log != null) {
            os.write(log, 2);
        }
    }

    public void readFrom(JceInputStream is) {
        logLevel = is.read(logLevel, 0, false);
        logTag = is.readString(1, false);
        log = is.readString(2, false);
    }
}
