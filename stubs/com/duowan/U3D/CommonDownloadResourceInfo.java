package com.duowan.U3D;

import java.util.ArrayList;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.CommonDownloadResourceInfo (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known).
 */
public class CommonDownloadResourceInfo extends JceStruct {
    public ArrayList<String> urlList = null;
    public static ArrayList<String> cache_urlList = null;

    public CommonDownloadResourceInfo() {
    }

    public String className() {
        return "U3D.CommonDownloadResourceInfo";
    }

    public String fullClassName() {
        return "com.duowan.U3D.CommonDownloadResourceInfo";
    }

    public void writeTo(JceOutputStream os) {
        if (urlList != null) {
            os.write(urlList, 0);
        }
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        if (cache_urlList == null) {
            cache_urlList = new ArrayList<>();
        cache_urlList.add("");
        }
        urlList = is.read(cache_urlList, 0, false);
    }
}
