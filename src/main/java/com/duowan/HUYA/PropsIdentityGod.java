/*
 * Holds four ints and seven strings and converts them to and from the JCE tagged binary format.
 * readFrom and writeTo share one fixed map of tags 1 to 11, and both sides must keep it in step.
 * The Parcelable path reuses writeTo and readFrom by packing the whole record into a single byte
 * array. equals, hashCode and display each walk the same eleven fields in tag order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PropsIdentityGod extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array that writeToParcel stored. A fresh object is filled
     * by readFrom, so any int tag missing from the bytes keeps its initial 0.
     */
    public static final Parcelable.Creator<PropsIdentityGod> CREATOR = new Parcelable.Creator<PropsIdentityGod>() {

        public PropsIdentityGod createFromParcel(Parcel parcel) {
            // The parcel holds only this one array, so this read must mirror the single
            // writeByteArray call in writeToParcel.
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            PropsIdentityGod _buffer = new PropsIdentityGod();
            _buffer.readFrom(_is);
            return _buffer;
        }

        @Override // android.os.Parcelable.Creator
        public PropsIdentityGod[] newArray(int size) {
            return new PropsIdentityGod[size];
        }
    };
    /**
     * These fields are declared in a different order from the wire order. The tag numbers in
     * readFrom and writeTo, not this order, fix the encoding.
     */
    public int iPropViewId = 0;
    public int iPropsIdType = 0;
    public int iWebBigGiftFrameRate = 0;
    public int iWebBigGiftFrameRateHigh = 0;
    /**
     * The strings start as empty strings but can become null through the constructor or readFrom.
     * writeTo then leaves that tag out.
     */
    @Nullable
    public String sPcBannerResource = "";
    @Nullable
    public String sPropBigGiftPc = "";
    @Nullable
    public String sPropBigGiftWeb = "";
    @Nullable
    public String sPropBigGiftWebHigh = "";
    @Nullable
    public String sPropH5Resource = "";
    @Nullable
    public String sPropH5ResourceAttr = "";
    @Nullable
    public String sPropWebVapJson = "";

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public PropsIdentityGod() {
    }

    /**
     * The parameters follow tag order 1 to 11, not the field declaration order. For example, the
     * sixth argument is iPropViewId, which is tag 6. Null strings are stored as given.
     */
    public PropsIdentityGod(int iPropsIdType, String sPropH5Resource, String sPcBannerResource, String sPropBigGiftWeb, String sPropBigGiftPc, int iPropViewId, int iWebBigGiftFrameRate, String sPropH5ResourceAttr, String sPropBigGiftWebHigh, int iWebBigGiftFrameRateHigh, String sPropWebVapJson) {
        this.iPropsIdType = iPropsIdType;
        this.sPropH5Resource = sPropH5Resource;
        this.sPcBannerResource = sPcBannerResource;
        this.sPropBigGiftWeb = sPropBigGiftWeb;
        this.sPropBigGiftPc = sPropBigGiftPc;
        this.iPropViewId = iPropViewId;
        this.iWebBigGiftFrameRate = iWebBigGiftFrameRate;
        this.sPropH5ResourceAttr = sPropH5ResourceAttr;
        this.sPropBigGiftWebHigh = sPropBigGiftWebHigh;
        this.iWebBigGiftFrameRateHigh = iWebBigGiftFrameRateHigh;
        this.sPropWebVapJson = sPropWebVapJson;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _out, int _level) {
        // Writes each field with its name at the given indent level, in the same order as the
        // tags.
        JceDisplayer _ds = new JceDisplayer(_out, _level);
        _ds.display(this.iPropsIdType, "iPropsIdType");
        _ds.display(this.sPropH5Resource, "sPropH5Resource");
        _ds.display(this.sPcBannerResource, "sPcBannerResource");
        _ds.display(this.sPropBigGiftWeb, "sPropBigGiftWeb");
        _ds.display(this.sPropBigGiftPc, "sPropBigGiftPc");
        _ds.display(this.iPropViewId, "iPropViewId");
        _ds.display(this.iWebBigGiftFrameRate, "iWebBigGiftFrameRate");
        _ds.display(this.sPropH5ResourceAttr, "sPropH5ResourceAttr");
        _ds.display(this.sPropBigGiftWebHigh, "sPropBigGiftWebHigh");
        _ds.display(this.iWebBigGiftFrameRateHigh, "iWebBigGiftFrameRateHigh");
        _ds.display(this.sPropWebVapJson, "sPropWebVapJson");
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        // Comparing the exact class means an instance of a subclass never equals a
        // PropsIdentityGod.
        if (myClass == null || PropsIdentityGod.class != myClass.getClass()) {
            return false;
        }
        PropsIdentityGod _t = (PropsIdentityGod) myClass;
        // All eleven fields must match, and JceUtil.equals is used for the ints as well as the
        // strings.
        if (JceUtil.equals(this.iPropsIdType, _t.iPropsIdType) && JceUtil.equals(this.sPropH5Resource, _t.sPropH5Resource) && JceUtil.equals(this.sPcBannerResource, _t.sPcBannerResource) && JceUtil.equals(this.sPropBigGiftWeb, _t.sPropBigGiftWeb) && JceUtil.equals(this.sPropBigGiftPc, _t.sPropBigGiftPc) && JceUtil.equals(this.iPropViewId, _t.iPropViewId) && JceUtil.equals(this.iWebBigGiftFrameRate, _t.iWebBigGiftFrameRate) && JceUtil.equals(this.sPropH5ResourceAttr, _t.sPropH5ResourceAttr) && JceUtil.equals(this.sPropBigGiftWebHigh, _t.sPropBigGiftWebHigh) && JceUtil.equals(this.iWebBigGiftFrameRateHigh, _t.iWebBigGiftFrameRateHigh) && JceUtil.equals(this.sPropWebVapJson, _t.sPropWebVapJson)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same eleven fields that equals compares, in the same order, so equal objects
        // get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPropsIdType), JceUtil.hashCode(this.sPropH5Resource), JceUtil.hashCode(this.sPcBannerResource), JceUtil.hashCode(this.sPropBigGiftWeb), JceUtil.hashCode(this.sPropBigGiftPc), JceUtil.hashCode(this.iPropViewId), JceUtil.hashCode(this.iWebBigGiftFrameRate), JceUtil.hashCode(this.sPropH5ResourceAttr), JceUtil.hashCode(this.sPropBigGiftWebHigh), JceUtil.hashCode(this.iWebBigGiftFrameRateHigh), JceUtil.hashCode(this.sPropWebVapJson)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional. Each int read passes the field's current value as its
        // fallback, so an absent int tag leaves the field unchanged.
        this.iPropsIdType = _is.read(this.iPropsIdType, 1, false);
        this.sPropH5Resource = _is.readString(2, false);
        this.sPcBannerResource = _is.readString(3, false);
        this.sPropBigGiftWeb = _is.readString(4, false);
        this.sPropBigGiftPc = _is.readString(5, false);
        this.iPropViewId = _is.read(this.iPropViewId, 6, false);
        this.iWebBigGiftFrameRate = _is.read(this.iWebBigGiftFrameRate, 7, false);
        this.sPropH5ResourceAttr = _is.readString(8, false);
        this.sPropBigGiftWebHigh = _is.readString(9, false);
        this.iWebBigGiftFrameRateHigh = _is.read(this.iWebBigGiftFrameRateHigh, 10, false);
        this.sPropWebVapJson = _is.readString(11, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Ints are always written, even when 0, while strings are written only when non-null. Each
        // tag here must match the one readFrom uses for the same field.
        _os.write(this.iPropsIdType, 1);
        String sPropH5Resource = this.sPropH5Resource;
        if (sPropH5Resource != null) {
            _os.write(sPropH5Resource, 2);
        }
        String sPcBannerResource = this.sPcBannerResource;
        if (sPcBannerResource != null) {
            _os.write(sPcBannerResource, 3);
        }
        String sPropBigGiftWeb = this.sPropBigGiftWeb;
        if (sPropBigGiftWeb != null) {
            _os.write(sPropBigGiftWeb, 4);
        }
        String sPropBigGiftPc = this.sPropBigGiftPc;
        if (sPropBigGiftPc != null) {
            _os.write(sPropBigGiftPc, 5);
        }
        _os.write(this.iPropViewId, 6);
        _os.write(this.iWebBigGiftFrameRate, 7);
        String sPropH5ResourceAttr = this.sPropH5ResourceAttr;
        if (sPropH5ResourceAttr != null) {
            _os.write(sPropH5ResourceAttr, 8);
        }
        String sPropBigGiftWebHigh = this.sPropBigGiftWebHigh;
        if (sPropBigGiftWebHigh != null) {
            _os.write(sPropBigGiftWebHigh, 9);
        }
        _os.write(this.iWebBigGiftFrameRateHigh, 10);
        String sPropWebVapJson = this.sPropWebVapJson;
        if (sPropWebVapJson != null) {
            _os.write(sPropWebVapJson, 11);
        }
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes the whole struct as one JCE byte array, which
     * CREATOR.createFromParcel decodes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Returns a literal, so renaming the Java class does not change this name.
     */
    public String className() {
        return "HUYA.PropsIdentityGod";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PropsIdentityGod";
    }
}
