/*
 * Pairs a long and an int with one nested FaceRankComponInfo, encoded under JCE tags 0, 1 and 2.
 * The nested struct is written through its own writeTo and read back using a static template
 * instance shared by all notices. Parcel support wraps the same JCE bytes, so passing a notice
 * through a Parcel is a JCE encode followed by a decode.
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

public class FaceRankComponNotice extends JceStruct implements Cloneable, Parcelable {
    public long lPid = 0L;
    public int iGameId = 0;
    @Nullable
    public FaceRankComponInfo tCompon = null;

    public FaceRankComponNotice() {
    }

    /**
     * The copy is shallow. The clone refers to the same tCompon object as the original, not a copy
     * of it.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.tCompon, "tCompon");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FaceRankComponNotice.class != obj.getClass()) {
            return false;
        }
        FaceRankComponNotice faceRankComponNotice = (FaceRankComponNotice) obj;
        // The nested tCompon is compared through JceUtil. Together with the two numbers, it
        // decides equality, and the exact-class check above excludes subclasses.
        return JceUtil.equals(this.lPid, faceRankComponNotice.lPid) && JceUtil.equals(this.iGameId, faceRankComponNotice.iGameId) && JceUtil.equals(this.tCompon, faceRankComponNotice.tCompon);
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal notices hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.tCompon)});
    }

    /**
     * A static template shared by every instance. readFrom creates it lazily and passes it to the
     * stream so the stream knows which struct type sits at tag 2.
     */
    public static FaceRankComponInfo cache_tCompon;

    public void readFrom(JceInputStream jceInputStream) {
        // The current values are passed as defaults, so a missing tag 0 or tag 1 leaves 0 on a
        // freshly built notice.
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        this.iGameId = jceInputStream.read(this.iGameId, 1, false);
        if (cache_tCompon == null) {
            cache_tCompon = new FaceRankComponInfo();
        }
        // The template only tells the stream which type to decode, and the decoded result is what
        // gets assigned to tCompon.
        this.tCompon = jceInputStream.read(cache_tCompon, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPid, 0);
        jceOutputStream.write(this.iGameId, 1);
        FaceRankComponInfo faceRankComponInfo = this.tCompon;
        // A null component leaves tag 2 out of the stream entirely, and the long and the int are
        // always written.
        if (faceRankComponInfo != null) {
            jceOutputStream.write(faceRankComponInfo, 2);
        }
    }

    /**
     * Keeps the given FaceRankComponInfo reference without copying it.
     */
    public FaceRankComponNotice(long lPid, int iGameId, FaceRankComponInfo tCompon) {
        this.lPid = lPid;
        this.iGameId = iGameId;
        this.tCompon = tCompon;
    }

    public String className() {
        return "HUYA.FaceRankComponNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FaceRankComponNotice";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<FaceRankComponNotice> CREATOR = new Parcelable.Creator<FaceRankComponNotice>() {
        // Builds a default notice and fills it from the JCE bytes that writeToParcel stored. Tags
        // missing from those bytes keep their defaults.
        public FaceRankComponNotice createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            FaceRankComponNotice faceRankComponNotice = new FaceRankComponNotice();
            faceRankComponNotice.readFrom(jceInputStream);
            return faceRankComponNotice;
        }

        public FaceRankComponNotice[] newArray(int size) {
            return new FaceRankComponNotice[size];
        }
    };
}
