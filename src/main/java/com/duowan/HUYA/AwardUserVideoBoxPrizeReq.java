/*
 * Holds a request made of a UserId (tId), an int box id and a tracing string, and converts it to
 * and from the JCE tagged binary form. writeTo and readFrom use the same tags: 0 for tId, 1 for
 * iBoxId and 2 for sTracing, so bytes written by one are read back by the other. writeToParcel and
 * CREATOR reuse that pair to carry the struct through an Android Parcel as a single byte array.
 * The static cache_tId is shared by all instances and is created on the first readFrom.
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

public class AwardUserVideoBoxPrizeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template object handed to the stream when tag 0 is decoded; it is assigned only once, inside
     * readFrom, and shared by every instance.
     */
    public static UserId cache_tId;
    public int iBoxId = 0;
    @Nullable
    public String sTracing = "";
    @Nullable
    public UserId tId = null;

    public AwardUserVideoBoxPrizeReq() {
    }

    public AwardUserVideoBoxPrizeReq(UserId tId, int iBoxId, String sTracing) {
        this.tId = tId;
        this.iBoxId = iBoxId;
        this.sTracing = sTracing;
    }

    /**
     * Object.clone makes a shallow copy, so the copy and the original share the same tId object.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return (AwardUserVideoBoxPrizeReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison, so an instance of a subclass is never equal to an instance of
        // this class.
        if (obj == null || AwardUserVideoBoxPrizeReq.class != obj.getClass()) {
            return false;
        }
        AwardUserVideoBoxPrizeReq awardUserVideoBoxPrizeReq = (AwardUserVideoBoxPrizeReq) obj;
        // All three fields must match; two requests with equal tId and sTracing but iBoxId 5 and 6
        // are unequal.
        if (!JceUtil.equals(this.tId, awardUserVideoBoxPrizeReq.tId) || !JceUtil.equals(this.iBoxId, awardUserVideoBoxPrizeReq.iBoxId) || !JceUtil.equals(this.sTracing, awardUserVideoBoxPrizeReq.sTracing)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the hashes of the same three fields that equals compares, so equal requests always
        // get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iBoxId), JceUtil.hashCode(this.sTracing)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Created on first use and reused by every later readFrom.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false flag marks each tag as not required when reading.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current iBoxId is passed in as the value to use if tag 1 is absent.
        this.iBoxId = jceInputStream.read(this.iBoxId, 1, false);
        this.sTracing = jceInputStream.readString(2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId tId = this.tId;
        // A null field is left out of the stream rather than written, while iBoxId is a primitive
        // and is written every time.
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        jceOutputStream.write(this.iBoxId, 1);
        String sTracing = this.sTracing;
        if (sTracing != null) {
            jceOutputStream.write(sTracing, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Prints each field with its label at the given indent level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iBoxId, "iBoxId");
        jceDisplayer.display(this.sTracing, "sTracing");
    }

    public String className() {
        return "HUYA.AwardUserVideoBoxPrizeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AwardUserVideoBoxPrizeReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<AwardUserVideoBoxPrizeReq> CREATOR = new Parcelable.Creator<AwardUserVideoBoxPrizeReq>() {

        @Override // android.os.Parcelable.Creator
        public AwardUserVideoBoxPrizeReq createFromParcel(Parcel parcel) {
            // Wraps the bytes in a fresh stream and decodes them into a new instance, so a Parcel
            // round trip is the same as a writeTo and readFrom round trip.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AwardUserVideoBoxPrizeReq awardUserVideoBoxPrizeReq = new AwardUserVideoBoxPrizeReq();
            awardUserVideoBoxPrizeReq.readFrom(jceInputStream);
            return awardUserVideoBoxPrizeReq;
        }

        @Override // android.os.Parcelable.Creator
        public AwardUserVideoBoxPrizeReq[] newArray(int size) {
            return new AwardUserVideoBoxPrizeReq[size];
        }
    };
}
