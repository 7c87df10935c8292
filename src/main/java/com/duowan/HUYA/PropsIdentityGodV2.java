/*
 * Holds two ints and five strings and converts them to and from the JCE tagged binary format,
 * using tags 0 to 6. The field names are shared with PropsIdentityGod, but the tags differ:
 * sPcBannerResource is tag 0 here and tag 3 there. Bytes written by one class therefore place
 * values in different fields when read by the other. Parceling works the same way, by wrapping the
 * readFrom and writeTo output in a single byte array.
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

public class PropsIdentityGodV2 extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array from writeToParcel into a new instance. Int tags missing from the
     * bytes keep their initial 0.
     */
    public static final Parcelable.Creator<PropsIdentityGodV2> CREATOR = new Parcelable.Creator<PropsIdentityGodV2>() {

        public PropsIdentityGodV2 createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            PropsIdentityGodV2 _buffer = new PropsIdentityGodV2();
            _buffer.readFrom(_is);
            return _buffer;
        }

        @Override // android.os.Parcelable.Creator
        public PropsIdentityGodV2[] newArray(int size) {
            return new PropsIdentityGodV2[size];
        }
    };
    /**
     * The encoding is fixed by the tag numbers in readFrom and writeTo, not by this declaration
     * order.
     */
    public int iWebBigGiftFrameRate = 0;
    public int iWebBigGiftFrameRateHigh = 0;
    /**
     * These start as empty strings but may become null through the constructor or readFrom.
     * writeTo skips null ones.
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
    public String sPropWebVapJson = "";

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public PropsIdentityGodV2() {
    }

    /**
     * The parameters follow tag order 0 to 6. For example, the fourth argument,
     * iWebBigGiftFrameRate, is tag 3.
     */
    public PropsIdentityGodV2(String sPcBannerResource, String sPropBigGiftWeb, String sPropBigGiftPc, int iWebBigGiftFrameRate, String sPropBigGiftWebHigh, int iWebBigGiftFrameRateHigh, String sPropWebVapJson) {
        this.sPcBannerResource = sPcBannerResource;
        this.sPropBigGiftWeb = sPropBigGiftWeb;
        this.sPropBigGiftPc = sPropBigGiftPc;
        this.iWebBigGiftFrameRate = iWebBigGiftFrameRate;
        this.sPropBigGiftWebHigh = sPropBigGiftWebHigh;
        this.iWebBigGiftFrameRateHigh = iWebBigGiftFrameRateHigh;
        this.sPropWebVapJson = sPropWebVapJson;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _out, int _level) {
        JceDisplayer _ds = new JceDisplayer(_out, _level);
        _ds.display(this.sPcBannerResource, "sPcBannerResource");
        _ds.display(this.sPropBigGiftWeb, "sPropBigGiftWeb");
        _ds.display(this.sPropBigGiftPc, "sPropBigGiftPc");
        _ds.display(this.iWebBigGiftFrameRate, "iWebBigGiftFrameRate");
        _ds.display(this.sPropBigGiftWebHigh, "sPropBigGiftWebHigh");
        _ds.display(this.iWebBigGiftFrameRateHigh, "iWebBigGiftFrameRateHigh");
        _ds.display(this.sPropWebVapJson, "sPropWebVapJson");
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        // Uses an exact class check, so subclasses and PropsIdentityGod instances are never equal
        // to this type.
        if (myClass == null || PropsIdentityGodV2.class != myClass.getClass()) {
            return false;
        }
        PropsIdentityGodV2 _t = (PropsIdentityGodV2) myClass;
        if (JceUtil.equals(this.sPcBannerResource, _t.sPcBannerResource) && JceUtil.equals(this.sPropBigGiftWeb, _t.sPropBigGiftWeb) && JceUtil.equals(this.sPropBigGiftPc, _t.sPropBigGiftPc) && JceUtil.equals(this.iWebBigGiftFrameRate, _t.iWebBigGiftFrameRate) && JceUtil.equals(this.sPropBigGiftWebHigh, _t.sPropBigGiftWebHigh) && JceUtil.equals(this.iWebBigGiftFrameRateHigh, _t.iWebBigGiftFrameRateHigh) && JceUtil.equals(this.sPropWebVapJson, _t.sPropWebVapJson)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Covers the same seven fields as equals, in the same order, which keeps hashing
        // consistent with equality.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sPcBannerResource), JceUtil.hashCode(this.sPropBigGiftWeb), JceUtil.hashCode(this.sPropBigGiftPc), JceUtil.hashCode(this.iWebBigGiftFrameRate), JceUtil.hashCode(this.sPropBigGiftWebHigh), JceUtil.hashCode(this.iWebBigGiftFrameRateHigh), JceUtil.hashCode(this.sPropWebVapJson)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // All reads are optional. Int reads fall back to the field's current value when the tag is
        // absent.
        this.sPcBannerResource = _is.readString(0, false);
        this.sPropBigGiftWeb = _is.readString(1, false);
        this.sPropBigGiftPc = _is.readString(2, false);
        this.iWebBigGiftFrameRate = _is.read(this.iWebBigGiftFrameRate, 3, false);
        this.sPropBigGiftWebHigh = _is.readString(4, false);
        this.iWebBigGiftFrameRateHigh = _is.read(this.iWebBigGiftFrameRateHigh, 5, false);
        this.sPropWebVapJson = _is.readString(6, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Null strings produce no tag, while both ints are always written. Tags must stay aligned
        // with readFrom.
        String sPcBannerResource = this.sPcBannerResource;
        if (sPcBannerResource != null) {
            _os.write(sPcBannerResource, 0);
        }
        String sPropBigGiftWeb = this.sPropBigGiftWeb;
        if (sPropBigGiftWeb != null) {
            _os.write(sPropBigGiftWeb, 1);
        }
        String sPropBigGiftPc = this.sPropBigGiftPc;
        if (sPropBigGiftPc != null) {
            _os.write(sPropBigGiftPc, 2);
        }
        _os.write(this.iWebBigGiftFrameRate, 3);
        String sPropBigGiftWebHigh = this.sPropBigGiftWebHigh;
        if (sPropBigGiftWebHigh != null) {
            _os.write(sPropBigGiftWebHigh, 4);
        }
        _os.write(this.iWebBigGiftFrameRateHigh, 5);
        String sPropWebVapJson = this.sPropWebVapJson;
        if (sPropWebVapJson != null) {
            _os.write(sPropWebVapJson, 6);
        }
    }

    /**
     * Returns 0 because only a byte array goes into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and stores the entire JCE encoding as one byte array for CREATOR to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.PropsIdentityGodV2";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PropsIdentityGodV2";
    }
}
