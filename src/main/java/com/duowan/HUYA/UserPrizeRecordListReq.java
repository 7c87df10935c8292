/*
 * A request for prize-claim records, made of a user id, a start row and a count. writeTo puts
 * tUserId, iStart and iCount at tags 0, 1 and 2, and readFrom must read the same tags. For
 * Parcels, writeToParcel stores the JCE encoding as one byte array, and CREATOR decodes it into a
 * new instance through readFrom. equals and hashCode use all three fields.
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

///领取记录请求参数
public class UserPrizeRecordListReq extends JceStruct implements Cloneable, Parcelable {

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && UserPrizeRecordListReq.class == obj.getClass()) {
            UserPrizeRecordListReq other = (UserPrizeRecordListReq) obj;
            // Matches only the exact class with an equal user id, start row and count. For
            // example, two requests for the same user with iStart 0 and iStart 20 are not equal.
            return JceUtil.equals(this.tUserId, other.tUserId)
                    && JceUtil.equals(this.iStart, other.iStart)
                    && JceUtil.equals(this.iCount, other.iCount);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tUserId)), Integer.valueOf(JceUtil.hashCode(this.iStart)), Integer.valueOf(JceUtil.hashCode(this.iCount))});
    }

    /**
     * Shallow copy, so the clone shares the same UserId object as the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Null by default, unlike the two ints, so a request built with the no-argument constructor
     * writes no tag 0 unless a user id is set.
     */
    @Nullable
    public UserId tUserId = null;

    //起始行
    public int iStart = 0;

    //个数
    public int iCount = 0;

    public UserPrizeRecordListReq() {
    }

    public UserPrizeRecordListReq(UserId tUserId, int iStart, int iCount) {
        this.tUserId = tUserId;
        this.iStart = iStart;
        this.iCount = iCount;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserPrizeRecordListReq";
    }

    public String className() {
        return "HUYA.UserPrizeRecordListReq";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.iStart, "iStart");
        _ds.display(this.iCount, "iCount");
    }

    /**
     * Only tUserId can be missing from the output; both ints are always written, even when they
     * are 0.
     */
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUserId;
        if (userId != null) {
            _os.write((JceStruct) userId, 0);
        }
        _os.write(this.iStart, 1);
        _os.write(this.iCount, 2);
    }

    /**
     * Created lazily on the first readFrom and shared by all instances. It is passed to the reader
     * as the type to decode tag 0 into.
     */
    public static UserId cache_tUserId;

    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = (UserId) _is.read((JceStruct) cache_tUserId, 0, false);
        // The current values are passed in as fallbacks for absent tags, which means 0 on a
        // freshly built instance.
        this.iStart = _is.read(this.iStart, 1, false);
        this.iCount = _is.read(this.iCount, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<UserPrizeRecordListReq> CREATOR = new Parcelable.Creator<UserPrizeRecordListReq>() {
        public UserPrizeRecordListReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            UserPrizeRecordListReq result = new UserPrizeRecordListReq();
            result.readFrom(jis);
            return result;
        }

        public UserPrizeRecordListReq[] newArray(int size) {
            return new UserPrizeRecordListReq[size];
        }
    };
}
