/*
 * Holds a long id and two strings and converts them to and from the JCE tagged encoding, which
 * also serves as its Parcel payload. The tags are lPetId 0, sNote 1 and sPetCentUrl 2; writeTo and
 * readFrom must agree on them, and the three-argument constructor takes its values in that same
 * order. Parceling delegates fully to those two methods, with writeToParcel producing a byte array
 * and CREATOR decoding it. equals and hashCode span the same three fields.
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

public class ObtainPetMountsNotify extends JceStruct implements Cloneable, Parcelable {
    /**
     * Wraps the parcel's byte array in a JCE input stream and fills a new default instance via
     * readFrom, so any tag missing from the bytes keeps its initializer value.
     */
    public static final Parcelable.Creator<ObtainPetMountsNotify> CREATOR = new Parcelable.Creator<ObtainPetMountsNotify>() {

        @Override // android.os.Parcelable.Creator
        public ObtainPetMountsNotify createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            ObtainPetMountsNotify obtainPetMountsNotify = new ObtainPetMountsNotify();
            obtainPetMountsNotify.readFrom(jceInputStream);
            return obtainPetMountsNotify;
        }

        @Override // android.os.Parcelable.Creator
        public ObtainPetMountsNotify[] newArray(int size) {
            return new ObtainPetMountsNotify[size];
        }
    };
    /**
     * Numeric and string defaults are 0 and the empty string, and they apply to any new instance
     * before it is decoded.
     */
    public long lPetId = 0;
    public String sNote = "";
    public String sPetCentUrl = "";

    public ObtainPetMountsNotify() {
    }

    public ObtainPetMountsNotify(long lPetId, String sNote, String sPetCentUrl) {
        this.lPetId = lPetId;
        this.sNote = sNote;
        this.sPetCentUrl = sPetCentUrl;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The id always goes out at tag 0; sNote and sPetCentUrl are emitted only when non-null,
        // so nulls shrink the encoding instead of failing.
        jceOutputStream.write(this.lPetId, 0);
        String note = this.sNote;
        if (note != null) {
            jceOutputStream.write(note, 1);
        }
        String petCentUrl = this.sPetCentUrl;
        if (petCentUrl != null) {
            jceOutputStream.write(petCentUrl, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are optional here; the id falls back to its current value when tag 0 is absent,
        // which is 0 on a fresh instance.
        this.lPetId = jceInputStream.read(this.lPetId, 0, false);
        this.sNote = jceInputStream.readString(1, false);
        this.sPetCentUrl = jceInputStream.readString(2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPetId, "lPetId");
        jceDisplayer.display(this.sNote, "sNote");
        jceDisplayer.display(this.sPetCentUrl, "sPetCentUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ObtainPetMountsNotify.class != obj.getClass()) {
            return false;
        }
        ObtainPetMountsNotify obtainPetMountsNotify = (ObtainPetMountsNotify) obj;
        // Equality spans the three serialized fields via JceUtil, and the exact-class check
        // rejects subclasses.
        return JceUtil.equals(this.lPetId, obtainPetMountsNotify.lPetId) && JceUtil.equals(this.sNote, obtainPetMountsNotify.sNote) && JceUtil.equals(this.sPetCentUrl, obtainPetMountsNotify.sPetCentUrl);
    }

    public int hashCode() {
        // Three per-field hashes are combined in tag order by Arrays.hashCode, matching the fields
        // that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPetId), JceUtil.hashCode(this.sNote), JceUtil.hashCode(this.sPetCentUrl)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // The superclass performs the copy; null is returned only if
            // CloneNotSupportedException is caught.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ObtainPetMountsNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ObtainPetMountsNotify";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores the bytes as one array, the inverse of
        // createFromParcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
