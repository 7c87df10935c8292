package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnityGiftCountInfoItem (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known).
 */
public class UnityGiftCountInfoItem extends JceStruct {
    public int count = 0;
    public String text = "";

    public UnityGiftCountInfoItem() {
    }

    public String className() {
        return "U3D.UnityGiftCountInfoItem";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnityGiftCountInfoItem";
    }

    public void writeTo(JceOutputStream os) {
        os.write(count, 0);
        if (text != null) {
            os.write(text, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        count = is.read(count, 0, false);
        text = is.readString(1, false);
    }
}
