/*
 * Describes one animation effect for a virtual prop, an effect id, an animation file name and a
 * duration, encoded under JCE tags 0 to 2. Constructors and readFrom assign every field through
 * its setter, and the Parcelable path turns the struct into JCE bytes with writeTo and back with
 * readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 虚拟道具动效
 */
public class VirtualPropsEffect extends JceStruct implements Cloneable, Parcelable {

    /**
     * 1 全屏
     */
    public int iEffectId = 0;

    public int getIEffectId() {
        return iEffectId;
    }

    public void setIEffectId(int iEffectId) {
        this.iEffectId = iEffectId;
    }

    /**
     * 动画文件名
     */
    public String sName = "";

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    /**
     * 动画时长
     */
    public int iDuration = 0;

    public int getIDuration() {
        return iDuration;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    /**
     * Gives back null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Each setter receives the field's own initializer, so a new instance holds iEffectId 0, an
     * empty sName and iDuration 0.
     */
    public VirtualPropsEffect() {
        this.setIEffectId(this.iEffectId);
        this.setSName(this.sName);
        this.setIDuration(this.iDuration);
    }

    public VirtualPropsEffect(int iEffectId, String sName, int iDuration) {
        this.setIEffectId(iEffectId);
        this.setSName(sName);
        this.setIDuration(iDuration);
    }

    public String className() {
        return "HUYA.VirtualPropsEffect";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VirtualPropsEffect";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iEffectId, "iEffectId");
        jd.display(this.sName, "sName");
        jd.display(this.iDuration, "iDuration");
    }

    /**
     * Only an object of exactly this class can be equal; the three fields are then compared with
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (VirtualPropsEffect.class != o.getClass())
            return false;
        VirtualPropsEffect t = (VirtualPropsEffect) o;
        return (JceUtil.equals(this.iEffectId, t.iEffectId)
                && JceUtil.equals(this.sName, t.sName)
                && JceUtil.equals(this.iDuration, t.iDuration));
    }

    /**
     * Arrays.hashCode over three slots gives 31*(31*(31 + h0) + h1) + h2, where h0, h1 and h2 are
     * the JceUtil hashes of iEffectId, sName and iDuration, with int overflow wrapping.
     */
    @Override
    public int hashCode() {
        int __result[] = new int[3];
        __result[0] = JceUtil.hashCode(iEffectId);
        __result[1] = JceUtil.hashCode(sName);
        __result[2] = JceUtil.hashCode(iDuration);
        return Arrays.hashCode(__result);
    }

    /**
     * Reads tags 0 to 2 as optional, in the order writeTo writes them, and stores each value
     * through its setter.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setIEffectId(_is.read(this.iEffectId, 0, false));
        this.setSName(_is.readString(1, false));
        this.setIDuration(_is.read(this.iDuration, 2, false));
    }

    /**
     * The two ints are written every time; sName goes out under tag 1 only when non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iEffectId, 0);
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        _os.write(this.iDuration, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes the struct as a single JCE byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Decodes the byte array from writeToParcel with readFrom into an instance made by the no-arg
     * constructor.
     */
    public static final Creator<VirtualPropsEffect> CREATOR = new Creator<VirtualPropsEffect>() {
        @Override
        public VirtualPropsEffect createFromParcel(Parcel source) {
            final byte bytes[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            VirtualPropsEffect _t = new VirtualPropsEffect();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public VirtualPropsEffect[] newArray(int size) {
            return new VirtualPropsEffect[size];
        }
    };

}
