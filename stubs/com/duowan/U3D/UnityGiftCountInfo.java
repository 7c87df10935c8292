package com.duowan.U3D;

import java.util.ArrayList;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnityGiftCountInfo (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known).
 */
public class UnityGiftCountInfo extends JceStruct {
    public long presenterUid = 0L;
    public ArrayList<UnityGiftCountInfoItem> items = null;
    public static ArrayList<UnityGiftCountInfoItem> cache_items = null;

    public UnityGiftCountInfo() {
    }

    public String className() {
        return "U3D.UnityGiftCountInfo";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnityGiftCountInfo";
    }

    public void writeTo(JceOutputStream os) {
        os.write(presenterUid, 0);
        if (items != null) {
            os.write(items, 1);
        }
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        presenterUid = is.read(presenterUid, 0, false);
        if (cache_items == null) {
            cache_items = new ArrayList<>();
        cache_items.add(new UnityGiftCountInfoItem());
        }
        items = is.read(cache_items, 1, false);
    }
}
