/*
 * Describes a paged request for a user's id-switch records: an optional UserId under JCE tag 0, a
 * long page cursor under tag 1 and an int page size under tag 2. Every assignment, in both
 * constructors and in readFrom, passes through the three setters. writeTo and readFrom must keep
 * the same tag order. Parcels carry the JCE encoding as one byte array produced by writeToParcel
 * and decoded by CREATOR. The static cache_tId is shared by all instances as the template for
 * decoding the nested UserId.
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

public class GetUserHuyaIdSwitchRecordReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template UserId created lazily by readFrom and shared by every instance. It tells the stream
     * which struct type tag 0 holds.
     */
    public static UserId cache_tId;
    public UserId tId = null;
    public long lPageCursor = 0;
    public int iPageSize = 0;

    /**
     * Passes the fields' own initial values back to their setters, so a new instance ends with tId
     * null, cursor 0 and page size 0.
     */
    public GetUserHuyaIdSwitchRecordReq() {
        setTId(null);
        setLPageCursor(this.lPageCursor);
        setIPageSize(this.iPageSize);
    }

    public GetUserHuyaIdSwitchRecordReq(UserId userId, long pageCursor, int pageSize) {
        setTId(userId);
        setLPageCursor(pageCursor);
        setIPageSize(pageSize);
    }

    public String className() {
        return "HUYA.GetUserHuyaIdSwitchRecordReq";
    }

    /**
     * Returns a shallow copy that shares tId with the original, or null if cloning is refused.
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
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPageCursor, "lPageCursor");
        jceDisplayer.display(this.iPageSize, "iPageSize");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetUserHuyaIdSwitchRecordReq.class != obj.getClass()) {
            return false;
        }
        GetUserHuyaIdSwitchRecordReq getUserHuyaIdSwitchRecordReq = (GetUserHuyaIdSwitchRecordReq) obj;
        // Compares all three fields through JceUtil. The same three fields feed hashCode, so equal
        // requests hash alike.
        return JceUtil.equals(this.tId, getUserHuyaIdSwitchRecordReq.tId) && JceUtil.equals(this.lPageCursor, getUserHuyaIdSwitchRecordReq.lPageCursor) && JceUtil.equals(this.iPageSize, getUserHuyaIdSwitchRecordReq.iPageSize);
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public long getLPageCursor() {
        return this.lPageCursor;
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        // The long cursor is reduced to an int by JceUtil.hashCode before the three values are
        // combined by Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPageCursor), JceUtil.hashCode(this.iPageSize)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Reads tags 0, 1 and 2 in order. Each read receives the current value as its fallback and
        // false as the required flag, so an absent tag keeps the existing value.
        setTId(jceInputStream.read(cache_tId, 0, false));
        setLPageCursor(jceInputStream.read(this.lPageCursor, 1, false));
        setIPageSize(jceInputStream.read(this.iPageSize, 2, false));
    }

    public void setIPageSize(int pageSize) {
        this.iPageSize = pageSize;
    }

    public void setLPageCursor(long pageCursor) {
        this.lPageCursor = pageCursor;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is omitted, while cursor and page size are always written. For example,
        // cursor 0 with page size 20 still encodes both numbers.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPageCursor, 1);
        jceOutputStream.write(this.iPageSize, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserHuyaIdSwitchRecordReq> CREATOR = new Parcelable.Creator<GetUserHuyaIdSwitchRecordReq>() {

        public GetUserHuyaIdSwitchRecordReq[] newArray(int size) {
            return new GetUserHuyaIdSwitchRecordReq[size];
        }

        // Reads the single byte array from the parcel and decodes it through readFrom into a new
        // instance.
        public GetUserHuyaIdSwitchRecordReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetUserHuyaIdSwitchRecordReq getUserHuyaIdSwitchRecordReq = new GetUserHuyaIdSwitchRecordReq();
            getUserHuyaIdSwitchRecordReq.readFrom(jceInputStream);
            return getUserHuyaIdSwitchRecordReq;
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserHuyaIdSwitchRecordReq";
    }
}
