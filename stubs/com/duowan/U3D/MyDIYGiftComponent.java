package com.duowan.U3D;

import java.util.HashMap;
import java.util.Map;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.MyDIYGiftComponent (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known).
 */
public class MyDIYGiftComponent extends JceStruct {
    public int iComponentId = 0;
    public int iComponentItemId = 0;
    public Map<String, String> mpContext = null;
    public static Map<String, String> cache_mpContext = null;

    public MyDIYGiftComponent() {
    }

    public String className() {
        return "U3D.MyDIYGiftComponent";
    }

    public String fullClassName() {
        return "com.duowan.U3D.MyDIYGiftComponent";
    }

    public void writeTo(JceOutputStream os) {
        os.write(iComponentId, 0);
        os.write(iComponentItemId, 1);
        if (mpContext != null) {
            os.write(mpContext, 2);
        }
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        iComponentId = is.read(iComponentId, 0, false);
        iComponentItemId = is.read(iComponentItemId, 1, false);
        if (cache_mpContext == null) {
            cache_mpContext = new HashMap<>();
        cache_mpContext.put("", "");
        }
        mpContext = is.read(cache_mpContext, 2, false);
    }
}
