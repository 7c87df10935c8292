package com.duowan.U3D;

import java.util.HashMap;
import java.util.Map;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnityReportEvent (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known).
 */
public class UnityReportEvent extends JceStruct {
    public String eventId = "";
    public String curPage = "";
    public String curLocation = "";
    public Map<String, String> props = null;
    public static Map<String, String> cache_props = null;

    public UnityReportEvent() {
    }

    public String className() {
        return "U3D.UnityReportEvent";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnityReportEvent";
    }

    public void writeTo(JceOutputStream os) {
        if (eventId != null) {
            os.write(eventId, 0);
        }
        if (curPage != null) {
            os.write(curPage, 1);
        }
        if (curLocation != null) {
            os.write(curLocation, 2);
        }
        if (props != null) {
            os.write(props, 3);
        }
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        eventId = is.readString(0, false);
        curPage = is.readString(1, false);
        curLocation = is.readString(2, false);
        if (cache_props == null) {
            cache_props = new HashMap<>();
        cache_props.put("", "");
        }
        props = is.read(cache_props, 3, false);
    }
}
