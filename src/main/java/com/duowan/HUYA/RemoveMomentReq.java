/*
 * Carries a request naming a moment to remove, with a user identity, moment and video ids and a
 * plate string, in the JCE tagged binary form. writeTo emits the fields under tags 0 to 3 and
 * readFrom decodes the same tags, so the two must keep matching tag numbers and types. Android
 * parceling reuses that pair: writeToParcel stores the JCE bytes as one byte array, and CREATOR
 * rebuilds an instance by reading them back. equals, hashCode and display each cover the same four
 * fields.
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

public class RemoveMomentReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by every instance and created on the first readFrom. It only serves as the type
     * template handed to the stream for tag 0; the decoded value is stored in tId.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lMomId = 0;
    public long lVideoId = 0;
    @Nullable
    public String sBelongPlate = "";

    public RemoveMomentReq() {
    }

    public String className() {
        return "HUYA.RemoveMomentReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RemoveMomentReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the same UserId object as the
            // original. The catch is not expected to fire because the class implements Cloneable;
            // if it did, null would be returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.lMomId, "lMomId");
        jd.display(this.lVideoId, "lVideoId");
        jd.display(this.sBelongPlate, "sBelongPlate");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (RemoveMomentReq.class != o.getClass()) {
            return false;
        }
        RemoveMomentReq jceStruct = (RemoveMomentReq) o;
        // Compares the fields in declaration order. hashCode below hashes the same four fields, so
        // equal objects hash equally.
        if (JceUtil.equals(this.tId, jceStruct.tId) && JceUtil.equals(this.lMomId, jceStruct.lMomId) && JceUtil.equals(this.lVideoId, jceStruct.lVideoId) && JceUtil.equals(this.sBelongPlate, jceStruct.sBelongPlate)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.lVideoId), JceUtil.hashCode(this.sBelongPlate)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each read is optional (false), and the current field value is passed in as the fallback
        // for a missing tag, so an absent long tag leaves the initial 0 in place.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lMomId = jceInputStream.read(this.lMomId, 1, false);
        this.lVideoId = jceInputStream.read(this.lVideoId, 2, false);
        this.sBelongPlate = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null field is left out of the stream rather than written, so a reader sees that tag as
        // absent.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lMomId, 1);
        jceOutputStream.write(this.lVideoId, 2);
        String sBelongPlate = this.sBelongPlate;
        if (sBelongPlate != null) {
            jceOutputStream.write(sBelongPlate, 3);
        }
    }

    public RemoveMomentReq(UserId tId, long lMomId, long lVideoId, String sBelongPlate) {
        this.tId = tId;
        this.lMomId = lMomId;
        this.lVideoId = lVideoId;
        this.sBelongPlate = sBelongPlate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as a single byte array produced by writeTo; flags are not
        // consulted.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<RemoveMomentReq> CREATOR = new Parcelable.Creator<RemoveMomentReq>() {

        @Override // android.os.Parcelable.Creator
        public RemoveMomentReq createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: it takes the byte array back out, wraps it in a JCE input
            // stream and decodes it into a fresh default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            RemoveMomentReq jceStruct = new RemoveMomentReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public RemoveMomentReq[] newArray(int size) {
            return new RemoveMomentReq[size];
        }
    };
}
