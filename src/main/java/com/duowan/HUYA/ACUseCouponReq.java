/*
 * Carries a coupon-use request as a JCE struct: a UserId on tag 0 and two strings, cpid on tag 2
 * and oid on tag 3. Neither readFrom nor writeTo uses tag 1, and any change to a tag number has to
 * be made in both methods together. Null fields are left out when writing, and a static UserId
 * prototype shared by all instances guides decoding. The Parcelable methods carry the whole JCE
 * encoding as one byte array.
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

/*
 *  使用优惠券
 */
public class ACUseCouponReq extends JceStruct
        implements Cloneable, Parcelable
{

    //用户ID
    @Nullable
    public UserId tId = null;

    /**
     * Encoded on tag 2; this struct has no field on tag 1.
     */
    @Nullable
    public String cpid = "";

    //订单号
    @Nullable
    public String oid = "";


    public ACUseCouponReq(){
    }

    /**
     * Keeps the caller's references directly rather than copying them.
     */
    public ACUseCouponReq(UserId tId, String cpid, String oid) {
        this.tId = tId;
        this.cpid = cpid;
        this.oid = oid;
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown and swallowed.
     */
    public Object clone()
    {
        Object object = null;
        try {
            object = super.clone();
        } catch(CloneNotSupportedException cloneNotSupportedException) {
        }
        return object;
    }

    public String className() {
        return "HUYA.ACUseCouponReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACUseCouponReq";
    }


    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.cpid, "cpid");
        jceDisplayer.display(this.oid, "oid");
    }

    /**
     * Requires the exact same class, then compares tId, cpid and oid through JceUtil.equals.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (null == object || object.getClass() != ACUseCouponReq.class) {
            return false;
        }
        ACUseCouponReq aCUseCouponReq = (ACUseCouponReq) object;
        return JceUtil.equals(this.tId, aCUseCouponReq.tId) && JceUtil.equals(this.cpid, aCUseCouponReq.cpid) && JceUtil.equals(this.oid, aCUseCouponReq.oid);
    }

    /**
     * Folds the hashes of the three fields equals compares, so equal requests hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.cpid), JceUtil.hashCode(this.oid)});
    }

    /**
     * Prototype for tag 0, created lazily and shared by every instance.
     */
    public static UserId cache_tId;

    /**
     * Reads tags 0, 2 and 3 in ascending order, each marked as not required.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.cpid = jceInputStream.readString(2, false);
        this.oid = jceInputStream.readString(3, false);
    }

    /**
     * Omits each null field. For example, with tId null and both strings set, only tags 2 and 3
     * are emitted.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        if (null != this.cpid) {
            jceOutputStream.write(this.cpid, 2);
        }
        if (null != this.oid) {
            jceOutputStream.write(this.oid, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Decodes a request from the single byte array written by writeToParcel, via a fresh input
     * stream and readFrom.
     */
    public static final Creator<ACUseCouponReq> CREATOR = new Creator<ACUseCouponReq>() {
        @Override
        public ACUseCouponReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceIn = new JceInputStream();
            jceIn.warp(data);
            ACUseCouponReq _ret = new ACUseCouponReq();
            _ret.readFrom(jceIn);
            return _ret;
        }

        @Override
        public ACUseCouponReq[] newArray(int size) {
            return new ACUseCouponReq[size];
        }
    };

    /**
     * Stores the writeTo output as one byte array; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        parcel.writeByteArray(jceOs.toByteArray());
    }
}
