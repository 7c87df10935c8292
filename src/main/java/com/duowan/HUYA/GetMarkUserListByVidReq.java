/*
 * Request struct holding a user identity (tag 0), a long lVid (tag 1) and an int iPage (tag 2),
 * encoded in JCE form and also passed through Android Parcels. writeTo emits the tags in order and
 * readFrom decodes them in the same order. The Parcel methods wrap those calls around a byte
 * array. readFrom creates the static cache_tId once and reuses it for every instance as the
 * decoding template for the UserId field.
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

public class GetMarkUserListByVidReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding template shared across instances; readFrom passes it to the stream for tag 0.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetMarkUserListByVidReq> CREATOR = new Parcelable.Creator<GetMarkUserListByVidReq>() {
        @Override
        public GetMarkUserListByVidReq createFromParcel(Parcel parcel) {
            // Expects the one byte array that writeToParcel produced.
            byte[] readArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readArray);
            GetMarkUserListByVidReq getMarkUserListByVidReq = new GetMarkUserListByVidReq();
            getMarkUserListByVidReq.readFrom(jceInputStream);
            return getMarkUserListByVidReq;
        }

        @Override
        public GetMarkUserListByVidReq[] newArray(int size) {
            return new GetMarkUserListByVidReq[size];
        }
    };
    
    public UserId tId = null;
    public long lVid = 0;
    /**
     * A plain int with default 0; the code here applies no bounds to it.
     */
    public int iPage = 0;

    public GetMarkUserListByVidReq() {
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy that shares the same UserId reference.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lVid, "lVid");
        jceDisplayer.display(this.iPage, "iPage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMarkUserListByVidReq.class != obj.getClass()) {
            return false;
        }
        GetMarkUserListByVidReq getMarkUserListByVidReq = (GetMarkUserListByVidReq) obj;
        // Compares tId, lVid and iPage in the same order that hashCode combines them.
        return JceUtil.equals(this.tId, getMarkUserListByVidReq.tId) && JceUtil.equals(this.lVid, getMarkUserListByVidReq.lVid) && JceUtil.equals(this.iPage, getMarkUserListByVidReq.iPage);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lVid), JceUtil.hashCode(this.iPage)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Optional tag 0 decoded against the shared template; the two primitive reads after it
        // each pass their current value into the optional read.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lVid = jceInputStream.read(this.lVid, 1, false);
        this.iPage = jceInputStream.read(this.iPage, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Only tId can be omitted. new GetMarkUserListByVidReq(null, 9, 2) encodes tag 1 holding 9
        // and tag 2 holding 2, with no tag 0.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lVid, 1);
        jceOutputStream.write(this.iPage, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds just the JCE encoding from writeTo.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the arguments as given, keeping the UserId by reference.
     */
    public GetMarkUserListByVidReq(UserId tId, long lVid, int iPage) {
        this.tId = tId;
        this.lVid = lVid;
        this.iPage = iPage;
    }

    public String className() {
        return "HUYA.GetMarkUserListByVidReq";
    }

    public String fullClassName() {
        // Java-qualified name, where className returns only the JCE-style name.
        return "com.duowan.HUYA.GetMarkUserListByVidReq";
    }
}
