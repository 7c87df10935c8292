/*
 * Wraps a single icon string as a Jce struct at tag 0, with a getter and a setter for it. Unlike
 * the request, response and notice types, it has no Parcel support of its own. It is read and
 * written only through writeTo and readFrom.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MatchPlaybackActionInfo extends JceStruct implements Cloneable{

    public String sActionIcon = "";

    public MatchPlaybackActionInfo() {
        // Routes the initial empty string through the setter, the same path used by the other
        // constructor and by readFrom.
        this.setSActionIcon(sActionIcon);
    }

    public MatchPlaybackActionInfo(String sActionIcon) {
        this.setSActionIcon(sActionIcon);
    }

    public String className() {
        return "HUYA.MatchPlaybackActionInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchPlaybackActionInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sActionIcon, "sActionIcon");
    }

    @Override
    public int hashCode() {
        // Hashes the single field through JceUtil and Arrays.hashCode, consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sActionIcon)});
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // An exact class check, so a subclass instance is never equal.
        if (_o == null || MatchPlaybackActionInfo.class != _o.getClass()) {
            return false;
        }
        MatchPlaybackActionInfo other = (MatchPlaybackActionInfo) _o;
        return JceUtil.equals(this.sActionIcon, other.sActionIcon);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null rather than propagating the exception.
            return null;
        }
    }

    public String getSActionIcon() {
        return this.sActionIcon;
    }

    public void setSActionIcon(String sActionIcon) {
        this.sActionIcon = sActionIcon;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null icon is omitted, and the encoded struct is then empty.
        if (this.sActionIcon != null) {
            _os.write(this.sActionIcon, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional, and the decoded string is stored through the setter.
        this.setSActionIcon(_is.readString(0, false));
    }
}
