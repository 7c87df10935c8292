/*
 * Holds five numeric values (lUid, lBadgeId, iBadgeLevel, iScore, iRank) plus the string
 * sBadgeName, and converts them to and from JCE bytes and Android parcels. writeTo emits the
 * fields under tags 0 to 5, and readFrom reads them back under the same tags. The parcel path
 * wraps both: writeToParcel stores the writeTo output as one byte array, and CREATOR rebuilds an
 * instance by passing that array to readFrom. equals, hashCode and display all cover the same six
 * fields in tag order.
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

public class TrialFans extends JceStruct implements Cloneable, Parcelable {
    /**
     * Parcel entry point; createFromParcel only understands the byte array that writeToParcel
     * produces, so any change to one side must be made on the other.
     */
    public static final Creator<TrialFans> CREATOR;
    public int iBadgeLevel = 0;
    public int iRank = 0;
    public int iScore = 0;
    public long lBadgeId = 0;
    public long lUid = 0;
    @Nullable
    public String sBadgeName = "";

    static {
        Creator<TrialFans> creator = new Creator<TrialFans>() {
            public TrialFans createFromParcel(Parcel parcel) {
                // The whole struct travels as a single byte array, which createByteArray reads
                // back exactly as writeByteArray stored it.
                byte[] barr = parcel.createByteArray();
                JceInputStream BaseInputStream = new JceInputStream();
                BaseInputStream.warp(barr);
                // A fresh instance is needed because readFrom passes each numeric field's current
                // value into the stream read, and here those values are the defaults of 0.
                TrialFans jceStruct = new TrialFans();
                jceStruct.readFrom(BaseInputStream);
                return jceStruct;
            }

            public TrialFans[] newArray(int size) {
                return new TrialFans[size];
            }
        };
        CREATOR = creator;
    }

    public TrialFans() {
    }

    public TrialFans(long lUid, long lBadgeId, int iBadgeLevel, int iScore, int iRank, String sBadgeName) {
        this.lUid = lUid;
        this.lBadgeId = lBadgeId;
        this.iBadgeLevel = iBadgeLevel;
        this.iScore = iScore;
        this.iRank = iRank;
        this.sBadgeName = sBadgeName;
    }

    public String className() {
        return "HUYA.TrialFans";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TrialFans";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to super.clone, and turns a CloneNotSupportedException into a null return instead
     * of an exception, so callers must handle null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lBadgeId, "lBadgeId");
        jceDisplayer.display(this.iBadgeLevel, "iBadgeLevel");
        jceDisplayer.display(this.iScore, "iScore");
        jceDisplayer.display(this.iRank, "iRank");
        jceDisplayer.display(this.sBadgeName, "sBadgeName");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a TrialFans even when every field matches.
        if (o == null || !TrialFans.class.equals(o.getClass())) {
            return false;
        }
        TrialFans trialFans = (TrialFans) o;
        if (JceUtil.equals(this.lUid, trialFans.lUid) && JceUtil.equals(this.lBadgeId, trialFans.lBadgeId) && JceUtil.equals(this.iBadgeLevel, trialFans.iBadgeLevel) && JceUtil.equals(this.iScore, trialFans.iScore) && JceUtil.equals(this.iRank, trialFans.iRank) && JceUtil.equals((Object) this.sBadgeName, (Object) trialFans.sBadgeName)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same six fields that equals compares, in the same order, so two equal objects
        // always get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.iBadgeLevel), JceUtil.hashCode(this.iScore), JceUtil.hashCode(this.iRank), JceUtil.hashCode((Object) this.sBadgeName)});
    }

    /**
     * The tag numbers 0 to 5 must match those in writeTo, or the values land in the wrong fields.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.lBadgeId = jceInputStream.read(this.lBadgeId, 1, false);
        this.iBadgeLevel = jceInputStream.read(this.iBadgeLevel, 2, false);
        this.iScore = jceInputStream.read(this.iScore, 3, false);
        this.iRank = jceInputStream.read(this.iRank, 4, false);
        this.sBadgeName = jceInputStream.readString(5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lBadgeId, 1);
        jceOutputStream.write(this.iBadgeLevel, 2);
        jceOutputStream.write(this.iScore, 3);
        jceOutputStream.write(this.iRank, 4);
        // A null name is not written at all, so tag 5 is missing from the bytes, and readString
        // alone decides what sBadgeName becomes on the receiving side.
        String sBadgeName = this.sBadgeName;
        if (sBadgeName != null) {
            jceOutputStream.write(sBadgeName, 5);
        }
    }

    /**
     * flags is ignored; writeTo is called for all five numeric tags whatever their values, so even
     * an all-zero instance writes those five tags and the tag-5 string.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
