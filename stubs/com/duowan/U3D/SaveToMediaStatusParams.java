package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.SaveToMediaStatusParams (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known). Sent to Unity as JSON after a save to the media store.
 */
public class SaveToMediaStatusParams extends JceStruct {
    public String filePath = "";

    public SaveToMediaStatusParams() {
    }

    public SaveToMediaStatusParams(String filePath) {
        this.filePath = filePath;
    }

    public String className() {
        return "U3D.SaveToMediaStatusParams";
    }

    public String fullClassName() {
        return "com.duowan.U3D.SaveToMediaStatusParams";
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
