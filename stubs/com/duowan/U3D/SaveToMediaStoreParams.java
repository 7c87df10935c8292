package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.SaveToMediaStoreParams (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known). Unity sends it as JSON: the picture file to put in the media store.
 */
public class SaveToMediaStoreParams extends JceStruct {
    public String filePath = "";

    public SaveToMediaStoreParams() {
    }

    public String className() {
        return "U3D.SaveToMediaStoreParams";
    }

    public String fullClassName() {
        return "com.duowan.U3D.SaveToMediaStoreParams";
    }

    public void writeTo(JceOutputStream os) {
        if (filePath != null) {
            os.write(filePath, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        filePath = is.readString(0, false);
    }
}
