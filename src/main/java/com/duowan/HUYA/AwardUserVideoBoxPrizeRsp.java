/*
 * Carries a reply made of a message string, an iHasMore int and two UserVideoBoxInfo values for a
 * current box and a next box. These are encoded with JCE tags 0 to 3 in that order. readFrom
 * mirrors writeTo tag for tag, and the Parcelable methods wrap that pair so the reply travels
 * through a Parcel as one JCE byte array. The two static caches are shared by all instances and
 * are filled lazily the first time readFrom runs.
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

public class AwardUserVideoBoxPrizeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Each nested field has its own template; both are created in readFrom and then reused for
     * every later decode.
     */
    public static UserVideoBoxInfo cache_tCurBox;
    public static UserVideoBoxInfo cache_tNextBox;
    public int iHasMore = 0;
    @Nullable
    public UserVideoBoxInfo tCurBox = null;
    @Nullable
    public UserVideoBoxInfo tNextBox = null;
    @Nullable
    public String sMessage = "";

    public AwardUserVideoBoxPrizeRsp() {
    }

    /**
     * The arguments follow tag order rather than declaration order: sMessage is tag 0, iHasMore 1,
     * tCurBox 2 and tNextBox 3.
     */
    public AwardUserVideoBoxPrizeRsp(String sMessage, int iHasMore, UserVideoBoxInfo tCurBox, UserVideoBoxInfo tNextBox) {
        this.sMessage = sMessage;
        this.iHasMore = iHasMore;
        this.tCurBox = tCurBox;
        this.tNextBox = tNextBox;
    }

    @Override // java.lang.Object
    public Object clone() {
        // The copy is shallow, so it shares the same tCurBox and tNextBox objects as the original.
        try {
            return (AwardUserVideoBoxPrizeRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AwardUserVideoBoxPrizeRsp.class != obj.getClass()) {
            return false;
        }
        AwardUserVideoBoxPrizeRsp awardUserVideoBoxPrizeRsp = (AwardUserVideoBoxPrizeRsp) obj;
        // All four fields must match; two replies that differ only in iHasMore, 0 against 1, are
        // unequal.
        if (!JceUtil.equals(this.sMessage, awardUserVideoBoxPrizeRsp.sMessage) || !JceUtil.equals(this.iHasMore, awardUserVideoBoxPrizeRsp.iHasMore) || !JceUtil.equals(this.tCurBox, awardUserVideoBoxPrizeRsp.tCurBox) || !JceUtil.equals(this.tNextBox, awardUserVideoBoxPrizeRsp.tNextBox)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same four fields as equals, in the same order, so equal replies hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.tCurBox), JceUtil.hashCode(this.tNextBox)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in the order writeTo emits them, each marked as not required.
        this.sMessage = jceInputStream.readString(0, false);
        this.iHasMore = jceInputStream.read(this.iHasMore, 1, false);
        // Each cache is checked on its own, so both templates exist before their tags are read.
        if (cache_tCurBox == null) {
            cache_tCurBox = new UserVideoBoxInfo();
        }
        this.tCurBox = jceInputStream.read(cache_tCurBox, 2, false);
        if (cache_tNextBox == null) {
            cache_tNextBox = new UserVideoBoxInfo();
        }
        this.tNextBox = jceInputStream.read(cache_tNextBox, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        // A null message or box is skipped, so its tag is absent from the encoded bytes.
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        // iHasMore is a primitive and is always written, including when it is 0.
        jceOutputStream.write(this.iHasMore, 1);
        UserVideoBoxInfo tCurBox = this.tCurBox;
        if (tCurBox != null) {
            jceOutputStream.write(tCurBox, 2);
        }
        UserVideoBoxInfo tNextBox = this.tNextBox;
        if (tNextBox != null) {
            jceOutputStream.write(tNextBox, 3);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Labels each of the four fields in tag order at the given indent level.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.tCurBox, "tCurBox");
        jceDisplayer.display(this.tNextBox, "tNextBox");
    }

    public String className() {
        return "HUYA.AwardUserVideoBoxPrizeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AwardUserVideoBoxPrizeRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores the result as a single byte array in the Parcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<AwardUserVideoBoxPrizeRsp> CREATOR = new Parcelable.Creator<AwardUserVideoBoxPrizeRsp>() {

        @Override // android.os.Parcelable.Creator
        public AwardUserVideoBoxPrizeRsp createFromParcel(Parcel parcel) {
            // Reads the byte array written by writeToParcel and decodes it into a new reply
            // through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AwardUserVideoBoxPrizeRsp awardUserVideoBoxPrizeRsp = new AwardUserVideoBoxPrizeRsp();
            awardUserVideoBoxPrizeRsp.readFrom(jceInputStream);
            return awardUserVideoBoxPrizeRsp;
        }

        @Override // android.os.Parcelable.Creator
        public AwardUserVideoBoxPrizeRsp[] newArray(int size) {
            // Returns an array of the requested size, with every slot null.
            return new AwardUserVideoBoxPrizeRsp[size];
        }
    };
}
