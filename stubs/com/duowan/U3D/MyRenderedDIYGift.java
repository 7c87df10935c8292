package com.duowan.U3D;

import java.util.ArrayList;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.MyRenderedDIYGift (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known). The type of UnityGiftInfoItem.tMyDIYGift (its name is a guess after HUYA.MyRenderedDIYGift, whose fields it mirrors).
 */
public class MyRenderedDIYGift extends JceStruct {
    public int iItemType = 0;
    public long lPid = 0L;
    public long lUid = 0L;
    public ArrayList<MyDIYGiftComponent> vMyComponent = null;
    public static ArrayList<MyDIYGiftComponent> cache_vMyComponent = null;

    public MyRenderedDIYGift() {
    }

    public String className() {
        return "U3D.MyRenderedDIYGift";
    }

    public String fullClassName() {
        return "com.duowan.U3D.MyRenderedDIYGift";
    }

    public void writeTo(JceOutputStream os) {
        os.write(iItemType, 0);
        os.write(lPid, 1);
        os.write(lUid, 2);
        if (vMyComponent != null) {
            os.write(vMyComponent, 3);
        }
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        iItemType = is.read(iItemType, 0, false);
        lPid = is.read(lPid, 1, false);
        lUid = is.read(lUid, 2, false);
        if (cache_vMyComponent == null) {
            cache_vMyComponent = new ArrayList<>();
        cache_vMyComponent.add(new MyDIYGiftComponent());
        }
        vMyComponent = is.read(cache_vMyComponent, 3, false);
    }
}
