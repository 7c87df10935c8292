/*
 * Request struct holding a UserId, a long lPid and an int iDecoType, encoded as JCE fields under
 * tags 0, 1 and 2. writeTo and readFrom must use the same tag for each field; changing one side
 * alone breaks decoding of data the other side produced. Parceling wraps that same JCE byte
 * encoding, so the Parcelable form and the network form stay identical. equals and hashCode cover
 * all three fields, and display prints them in tag order.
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

public class GetUserDecoListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserDecoListReq> CREATOR = new Creator<GetUserDecoListReq>() {
        public GetUserDecoListReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            GetUserDecoListReq getUserDecoListReq = new GetUserDecoListReq();
            getUserDecoListReq.readFrom(jceInputStream);
            return getUserDecoListReq;
        }

        public GetUserDecoListReq[] newArray(int size) {
            return new GetUserDecoListReq[size];
        }
    };
    /**
     * Shared, lazily created UserId passed to the decoder as the type to build for tag 0; it is
     * not per-instance state.
     */
    public static UserId cache_tId;
    public int iDecoType;
    public long lPid;
    /**
     * Only this field can be absent on the wire; writeTo skips it when null, and decoding leaves
     * it null when tag 0 is missing.
     */
    @Nullable
    public UserId tId;

    public int describeContents() {
        return 0;
    }

    public GetUserDecoListReq() {
        this.tId = null;
        this.lPid = 0;
        this.iDecoType = 0;
    }

    /**
     * The first three assignments repeat the no-argument defaults before the arguments overwrite
     * them; the result is just the passed values.
     */
    public GetUserDecoListReq(UserId userId, long lPid, int iDecoType) {
        this.tId = null;
        this.lPid = 0;
        this.iDecoType = 0;
        this.tId = userId;
        this.lPid = lPid;
        this.iDecoType = iDecoType;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.GetUserDecoListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserDecoListReq";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class comparison rather than instanceof, so an instance of a subclass is
        // never equal to a plain GetUserDecoListReq.
        if (obj == null || GetUserDecoListReq.class != obj.getClass()) {
            return false;
        }
        GetUserDecoListReq getUserDecoListReq = (GetUserDecoListReq) obj;
        if (JceUtil.equals(this.tId, getUserDecoListReq.tId) && JceUtil.equals(this.lPid, getUserDecoListReq.lPid) && JceUtil.equals(this.iDecoType, getUserDecoListReq.iDecoType)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Each field is hashed through JceUtil and the results are combined by Arrays.hashCode, so
        // objects equal under equals get the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iDecoType)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // The primitive fields are always written, even when zero, unlike tId.
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iDecoType, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current field value is passed as the default, so a missing tag keeps 0 on a fresh
        // instance instead of failing, since the read is not required.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iDecoType = jceInputStream.read(this.iDecoType, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iDecoType, "iDecoType");
    }
}
