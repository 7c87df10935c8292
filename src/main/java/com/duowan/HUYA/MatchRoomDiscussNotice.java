/*
 * Carries a discussion id and a count as two int fields under Jce tags 0 and 1, and moves them
 * between Jce bytes and Android parcels. Neither field can be null, so writeTo always writes both
 * tags and no prototype cache is needed. writeToParcel stores the bytes written by writeTo, and
 * CREATOR rebuilds the object from them through readFrom.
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

public class MatchRoomDiscussNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<MatchRoomDiscussNotice> CREATOR = new Creator<MatchRoomDiscussNotice>() {
        public MatchRoomDiscussNotice createFromParcel(Parcel parcel) {
            byte[] bArray = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bArray);
            MatchRoomDiscussNotice _obj = new MatchRoomDiscussNotice();
            _obj.readFrom(_is);
            return _obj;
        }

        public MatchRoomDiscussNotice[] newArray(int size) {
            return new MatchRoomDiscussNotice[size];
        }
    };
    /**
     * Encoded under tag 0. It defaults to 0 when the reader does not find the tag.
     */
    public int iDiscussId = 0;
    /**
     * Encoded under tag 1.
     */
    public int iAddNums = 0;

    public MatchRoomDiscussNotice() {
    }

    public MatchRoomDiscussNotice(int iDiscussId, int iAddNums) {
        this.iDiscussId = iDiscussId;
        this.iAddNums = iAddNums;
    }

    public String className() {
        return "HUYA.MatchRoomDiscussNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchRoomDiscussNotice";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both fields are primitives, so the shallow copy from Object.clone is fully independent of
     * the original.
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
        jceDisplayer.display(this.iDiscussId, "iDiscussId");
        jceDisplayer.display(this.iAddNums, "iAddNums");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MatchRoomDiscussNotice.class != obj.getClass()) {
            return false;
        }
        MatchRoomDiscussNotice matchRoomDiscussNotice = (MatchRoomDiscussNotice) obj;
        return JceUtil.equals(this.iDiscussId, matchRoomDiscussNotice.iDiscussId) && JceUtil.equals(this.iAddNums, matchRoomDiscussNotice.iAddNums);
    }

    public int hashCode() {
        // Arrays.hashCode gives 31*(31+h0)+h1, which is 961+31*h0+h1, for the hashes of iDiscussId
        // and iAddNums.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iDiscussId), JceUtil.hashCode(this.iAddNums)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as the default, so tags missing from the
        // stream leave the existing values in place.
        this.iDiscussId = jceInputStream.read(this.iDiscussId, 0, false);
        this.iAddNums = jceInputStream.read(this.iAddNums, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iDiscussId, 0);
        jceOutputStream.write(this.iAddNums, 1);
    }

    /**
     * The parcel holds only the Jce bytes, so the tag order in writeTo and readFrom determines the
     * parcel layout too.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
