/*
 * Carries a refund request as four tagged fields: a UserId at tag 0 and three strings at tags 1 to
 * 3. writeTo and readFrom define the wire layout and must use the same tag numbers. The Parcelable
 * methods reuse that layout by storing the Jce bytes as one Parcel byte array. equals, hashCode
 * and display all cover the same four fields, so adding a field means updating each of them.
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

public class ACCTRequestRefundReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance; readFrom creates it once and passes it to the stream as the type
     * template for decoding tag 0.
     */
    public static UserId cache_tId;
    public static final Creator<ACCTRequestRefundReq> CREATOR = new Creator<ACCTRequestRefundReq>() {
        @Override // android.os.Parcelable.Creator
        public ACCTRequestRefundReq createFromParcel(Parcel in) {
            // Reverses writeToParcel: the parcel holds one byte array of Jce data, which is
            // wrapped and decoded by readFrom into a fresh instance.
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            ACCTRequestRefundReq _ret = new ACCTRequestRefundReq();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override // android.os.Parcelable.Creator
        public ACCTRequestRefundReq[] newArray(int size) {
            return new ACCTRequestRefundReq[size];
        }
    };
    @Nullable
    public String sId = "";
    @Nullable
    public String sOtherReason = "";
    @Nullable
    public String sReason = "";
    @Nullable
    public UserId tId = null;

    public ACCTRequestRefundReq() {
    }

    public ACCTRequestRefundReq(UserId tId, String sId, String sReason, String sOtherReason) {
        this.tId = tId;
        this.sId = sId;
        this.sReason = sReason;
        this.sOtherReason = sOtherReason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals this one even with
        // identical fields.
        if (o == null || ACCTRequestRefundReq.class != o.getClass()) {
            return false;
        }
        ACCTRequestRefundReq other = (ACCTRequestRefundReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sId, other.sId) && JceUtil.equals(this.sReason, other.sReason) && JceUtil.equals(this.sOtherReason, other.sOtherReason);
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes over the same fields, in the same order, that equals
        // compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sId), JceUtil.hashCode(this.sReason), JceUtil.hashCode(this.sOtherReason)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ACCTRequestRefundReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACCTRequestRefundReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.sId, "sId");
        _os.display(this.sReason, "sReason");
        _os.display(this.sOtherReason, "sOtherReason");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        UserId tId = this.tId;
        // Null fields are left out of the stream entirely rather than written as empty values.
        if (tId != null) {
            _os.write(tId, 0);
        }
        String sId = this.sId;
        if (sId != null) {
            _os.write(sId, 1);
        }
        String sReason = this.sReason;
        if (sReason != null) {
            _os.write(sReason, 2);
        }
        String sOtherReason = this.sOtherReason;
        if (sOtherReason != null) {
            _os.write(sOtherReason, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tags are read with the same numbers writeTo emits, and the false flag marks each one as
        // not required.
        this.tId = _is.read(cache_tId, 0, false);
        this.sId = _is.readString(1, false);
        this.sReason = _is.readString(2, false);
        this.sOtherReason = _is.readString(3, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
