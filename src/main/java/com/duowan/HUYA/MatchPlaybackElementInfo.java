/*
 * Describes one element with an icon string, an integer flag and a boolean, and converts them to
 * and from the Jce tagged encoding at tags 0, 1 and 2. Both constructors and readFrom store every
 * value through the setters. It has no Parcel support of its own.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MatchPlaybackElementInfo extends JceStruct implements Cloneable{

    public String sElementIcon = "";

    public int iIsDead = 0;

    /**
     * Defaults to true, while the other fields default to zero or empty. readFrom passes this
     * current value as the fallback for tag 2.
     */
    public boolean bIsBlue = true;

    public MatchPlaybackElementInfo() {
        this.setSElementIcon(sElementIcon);
        this.setIIsDead(iIsDead);
        this.setBIsBlue(bIsBlue);
    }

    public MatchPlaybackElementInfo(String sElementIcon, int iIsDead, boolean bIsBlue) {
        this.setSElementIcon(sElementIcon);
        this.setIIsDead(iIsDead);
        this.setBIsBlue(bIsBlue);
    }

    public String className() {
        return "HUYA.MatchPlaybackElementInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchPlaybackElementInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sElementIcon, "sElementIcon");
        _ds.display(this.iIsDead, "iIsDead");
        _ds.display(this.bIsBlue, "bIsBlue");
    }

    @Override
    public int hashCode() {
        // Hashes the three fields through JceUtil and folds them with Arrays.hashCode, the same
        // fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sElementIcon), JceUtil.hashCode(this.iIsDead), JceUtil.hashCode(this.bIsBlue)});
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // An exact class comparison, so a subclass never compares equal.
        if (_o == null || MatchPlaybackElementInfo.class != _o.getClass()) {
            return false;
        }
        MatchPlaybackElementInfo other = (MatchPlaybackElementInfo) _o;
        return JceUtil.equals(this.sElementIcon, other.sElementIcon) && JceUtil.equals(this.iIsDead, other.iIsDead) && JceUtil.equals(this.bIsBlue, other.bIsBlue);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of throwing when cloning is refused.
            return null;
        }
    }

    public String getSElementIcon() {
        return this.sElementIcon;
    }

    public void setSElementIcon(String sElementIcon) {
        this.sElementIcon = sElementIcon;
    }

    public int getIIsDead() {
        return this.iIsDead;
    }

    public void setIIsDead(int iIsDead) {
        this.iIsDead = iIsDead;
    }

    public boolean getBIsBlue() {
        return this.bIsBlue;
    }

    public void setBIsBlue(boolean bIsBlue) {
        this.bIsBlue = bIsBlue;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the string can be null, so it is the only field that is ever skipped; tags 1 and 2
        // are always written.
        if (this.sElementIcon != null) {
            _os.write(this.sElementIcon, 0);
        }
        _os.write(this.iIsDead, 1);
        _os.write(this.bIsBlue, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setSElementIcon(_is.readString(0, false));
        // The current values of iIsDead and bIsBlue are passed as fallbacks, and false marks both
        // tags as optional.
        this.setIIsDead(_is.read(this.iIsDead, 1, false));
        this.setBIsBlue(_is.read(this.bIsBlue, 2, false));
    }
}
