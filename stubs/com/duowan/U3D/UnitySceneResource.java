package com.duowan.U3D;

import java.util.HashMap;
import java.util.Map;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnitySceneResource (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known).
 */
public class UnitySceneResource extends JceStruct {
    public int type = 0;
    public long pid = 0L;
    public String userid = "";
    public Map<String, String> configs = null;
    public int arResourceId = 0;
    public int spectrum2DResourceId = 0;
    public static Map<String, String> cache_configs = null;

    public UnitySceneResource() {
    }

    public String className() {
        return "U3D.UnitySceneResource";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnitySceneResource";
    }

    public void writeTo(JceOutputStream os) {
        os.write(type, 0);
        os.write(pid, 1);
        if (userid != null) {
            os.write(userid, 2);
        }
        if (configs != null) {
            os.write(configs, 3);
        }
        os.write(arResourceId, 4);
        os.write(spectrum2DResourceId, 5);
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        type = is.read(type, 0, false);
        pid = is.read(pid, 1, false);
        userid = is.readString(2, false);
        if (cache_configs == null) {
            cache_configs = new HashMap<>();
        cache_configs.put("", "");
        }
        configs = is.read(cache_configs, 3, false);
        arResourceId = is.read(arResourceId, 4, false);
        spectrum2DResourceId = is.read(spectrum2DResourceId, 5, false);
    }
}
