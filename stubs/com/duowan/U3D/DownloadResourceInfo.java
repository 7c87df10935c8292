package com.duowan.U3D;

import java.util.ArrayList;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.DownloadResourceInfo (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known).
 */
public class DownloadResourceInfo extends JceStruct {
    public ArrayList<String> fileList = null;
    public static ArrayList<String> cache_fileList = null;

    public DownloadResourceInfo() {
    }

    public String className() {
        return "U3D.DownloadResourceInfo";
    }

    public String fullClassName() {
        return "com.duowan.U3D.DownloadResourceInfo";
    }

    public void writeTo(JceOutputStream os) {
        if (fileList != null) {
            os.write(fileList, 0);
        }
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        if (cache_fileList == null) {
            cache_fileList = new ArrayList<>();
        cache_fileList.add("");
        }
        fileList = is.read(cache_fileList, 0, false);
    }
}
