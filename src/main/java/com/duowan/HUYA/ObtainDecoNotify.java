/*
 * Carries a long id and three strings, and moves them between object form and the tagged JCE
 * encoding, which is reused as the payload of an Android Parcel. Tags are fixed as lDecoId 0,
 * sNote 1, sUrl 2, sGifUrl 3; writeTo, readFrom and the four-argument constructor all follow that
 * order, even though the fields are declared differently. Parceling always passes through writeTo
 * and readFrom, so any tag change affects both the wire format and the in-process copies. equals
 * and hashCode work over the same four fields.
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

public class ObtainDecoNotify extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array produced by writeToParcel into a new instance; defaults set by the
     * field initializers apply to any numeric tag the bytes lack.
     */
    public static final Parcelable.Creator<ObtainDecoNotify> CREATOR = new Parcelable.Creator<ObtainDecoNotify>() {

        @Override // android.os.Parcelable.Creator
        public ObtainDecoNotify createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            ObtainDecoNotify obtainDecoNotify = new ObtainDecoNotify();
            obtainDecoNotify.readFrom(jceInputStream);
            return obtainDecoNotify;
        }

        @Override // android.os.Parcelable.Creator
        public ObtainDecoNotify[] newArray(int size) {
            return new ObtainDecoNotify[size];
        }
    };
    /**
     * Unlike the sibling messages, these strings carry no nullability annotation, yet writeTo
     * still skips them when null.
     */
    public long lDecoId = 0;
    public String sGifUrl = "";
    public String sNote = "";
    public String sUrl = "";

    public ObtainDecoNotify() {
    }

    /**
     * Argument order matches the tag numbers: id, then note, url and gif url.
     */
    public ObtainDecoNotify(long lDecoId, String sNote, String sUrl, String sGifUrl) {
        this.lDecoId = lDecoId;
        this.sNote = sNote;
        this.sUrl = sUrl;
        this.sGifUrl = sGifUrl;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The id is written unconditionally at tag 0; each string is guarded, so a null field
        // produces no tag rather than an empty one.
        jceOutputStream.write(this.lDecoId, 0);
        String note = this.sNote;
        if (note != null) {
            jceOutputStream.write(note, 1);
        }
        String url = this.sUrl;
        if (url != null) {
            jceOutputStream.write(url, 2);
        }
        String gifUrl = this.sGifUrl;
        if (gifUrl != null) {
            jceOutputStream.write(gifUrl, 3);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads tags 0 to 3 with the required flag off; lDecoId keeps its current value when tag 0
        // is missing, e.g. 0 on a freshly created object.
        this.lDecoId = jceInputStream.read(this.lDecoId, 0, false);
        this.sNote = jceInputStream.readString(1, false);
        this.sUrl = jceInputStream.readString(2, false);
        this.sGifUrl = jceInputStream.readString(3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lDecoId, "lDecoId");
        jceDisplayer.display(this.sNote, "sNote");
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.sGifUrl, "sGifUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ObtainDecoNotify.class != obj.getClass()) {
            return false;
        }
        ObtainDecoNotify obtainDecoNotify = (ObtainDecoNotify) obj;
        // Field-wise comparison through JceUtil over exactly the serialized fields; any object of
        // another class, including a subclass, is unequal because of the getClass check above.
        return JceUtil.equals(this.lDecoId, obtainDecoNotify.lDecoId) && JceUtil.equals(this.sNote, obtainDecoNotify.sNote) && JceUtil.equals(this.sUrl, obtainDecoNotify.sUrl) && JceUtil.equals(this.sGifUrl, obtainDecoNotify.sGifUrl);
    }

    public int hashCode() {
        // Hashes are collected in tag order and combined by Arrays.hashCode, so equal objects
        // under equals always hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lDecoId), JceUtil.hashCode(this.sNote), JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.sGifUrl)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Returns the superclass copy, or null if cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ObtainDecoNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ObtainDecoNotify";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // One byte array holds the whole encoded message, matching the single createByteArray call
        // on the reading side.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
