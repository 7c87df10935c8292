/*
 * Carries four int rank values for an entry banner and converts them between the JCE binary form
 * and Android parcels. writeTo writes them at tags 0 to 3, and readFrom reads the same tags,
 * keeping each current value when a tag is absent. No nested types or static templates are
 * involved. The parcel path, equality, hashing and display all walk the four ranks in the same
 * order.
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
 * Every field is a primitive int that starts at 0, so a freshly built instance encodes all four
 * tags with the value 0.
 */
public class ACEnterBanner extends JceStruct implements Cloneable, Parcelable {
    public int iWeekHeartStirRank = 0;
    public int iWeekHeartBlockRank = 0;
    public int iMasterRank = 0;
    public int iACWeekRank = 0;

    public ACEnterBanner() {
    }

    /**
     * Assigns the four ranks in tag order, with no range checks, so negative values are stored as
     * given.
     */
    public ACEnterBanner(int iWeekHeartStirRank, int iWeekHeartBlockRank, int iMasterRank, int iACWeekRank) {
        this.iWeekHeartStirRank = iWeekHeartStirRank;
        this.iWeekHeartBlockRank = iWeekHeartBlockRank;
        this.iMasterRank = iMasterRank;
        this.iACWeekRank = iACWeekRank;
    }

    public String className() {
        return "HUYA.ACEnterBanner";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACEnterBanner";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // For an instance built as new ACEnterBanner(1, 2, 3, 4), the byte array carries those
        // four values under tags 0, 1, 2 and 3, and createFromParcel rebuilds an object that is
        // equal to it.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACEnterBanner> CREATOR = new Creator<ACEnterBanner>() {
        public ACEnterBanner createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACEnterBanner jceStreamer = new ACEnterBanner();
            jceStreamer.readFrom(jceInputStream);
            return jceStreamer;
        }

        public ACEnterBanner[] newArray(int size) {
            return new ACEnterBanner[size];
        }
    };

    public Object clone() {
        try {
            // All the fields are primitives, so the shallow copy from Object.clone shares no state
            // with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The tag order here must match readFrom exactly; swapping two tags would silently
        // exchange rank values on a round trip.
        jceOutputStream.write(this.iWeekHeartStirRank, 0);
        jceOutputStream.write(this.iWeekHeartBlockRank, 1);
        jceOutputStream.write(this.iMasterRank, 2);
        jceOutputStream.write(this.iACWeekRank, 3);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current value as the default, so a missing optional tag leaves that
        // rank unchanged.
        this.iWeekHeartStirRank = jceInputStream.read(this.iWeekHeartStirRank, 0, false);
        this.iWeekHeartBlockRank = jceInputStream.read(this.iWeekHeartBlockRank, 1, false);
        this.iMasterRank = jceInputStream.read(this.iMasterRank, 2, false);
        this.iACWeekRank = jceInputStream.read(this.iACWeekRank, 3, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iWeekHeartStirRank, "iWeekHeartStirRank");
        jceDisplayer.display(this.iWeekHeartBlockRank, "iWeekHeartBlockRank");
        jceDisplayer.display(this.iMasterRank, "iMasterRank");
        jceDisplayer.display(this.iACWeekRank, "iACWeekRank");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACEnterBanner.class != obj.getClass()) {
            return false;
        }
        ACEnterBanner other = (ACEnterBanner) obj;
        // Short-circuits at the first differing rank, checking them in tag order.
        return JceUtil.equals(this.iWeekHeartStirRank, other.iWeekHeartStirRank) && JceUtil.equals(this.iWeekHeartBlockRank, other.iWeekHeartBlockRank) && JceUtil.equals(this.iMasterRank, other.iMasterRank) && JceUtil.equals(this.iACWeekRank, other.iACWeekRank);
    }

    public int hashCode() {
        // Hashes the ranks in the same order that equals compares them, so equal banners hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iWeekHeartStirRank), JceUtil.hashCode(this.iWeekHeartBlockRank), JceUtil.hashCode(this.iMasterRank), JceUtil.hashCode(this.iACWeekRank)});
    }
}
