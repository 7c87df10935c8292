package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnityVirtualMatchLinkParams (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known). Sent to Unity as JSON with the virtual match share link.
 */
public class UnityVirtualMatchLinkParams extends JceStruct {
    public String link = "";

    public UnityVirtualMatchLinkParams() {
    }

    public UnityVirtualMatchLinkParams(String link) {
        this.link = link;
    }

    public String className() {
        return "U3D.UnityVirtualMatchLinkParams";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnityVirtualMatchLinkParams";
    }

    public void writeTo(JceOutputStream os) {
        if (link != null) {
            os.write(link, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        link = is.readString(0, false);
    }
}
