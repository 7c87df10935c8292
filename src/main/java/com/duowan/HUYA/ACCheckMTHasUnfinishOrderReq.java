/*
 * Carries a UserId at tag 0 and a long uid at tag 1 as a Jce request struct. writeTo skips a null
 * tId but always writes lUid, and readFrom reads the same tags back. The Parcelable methods carry
 * those Jce bytes as one array.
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

public class ACCheckMTHasUnfinishOrderReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared decoding template for tag 0, created once by the first readFrom and not replaced
     * afterward.
     */
    public static UserId cache_tId;
    public static final Creator<ACCheckMTHasUnfinishOrderReq> CREATOR = new Creator<ACCheckMTHasUnfinishOrderReq>() {
        @Override // android.os.Parcelable.Creator
        public ACCheckMTHasUnfinishOrderReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            ACCheckMTHasUnfinishOrderReq _ret = new ACCheckMTHasUnfinishOrderReq();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override // android.os.Parcelable.Creator
        public ACCheckMTHasUnfinishOrderReq[] newArray(int size) {
            return new ACCheckMTHasUnfinishOrderReq[size];
        }
    };
    /**
     * Always encoded, even when 0, since a primitive has no null to skip.
     */
    public long lUid = 0;
    @Nullable
    public UserId tId = null;

    public ACCheckMTHasUnfinishOrderReq() {
    }

    public ACCheckMTHasUnfinishOrderReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ACCheckMTHasUnfinishOrderReq.class != o.getClass()) {
            return false;
        }
        ACCheckMTHasUnfinishOrderReq other = (ACCheckMTHasUnfinishOrderReq) o;
        // Requires an exact class match plus equal values in both fields, so a subclass with the
        // same values is not equal.
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lUid, other.lUid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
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
        return "HUYA.ACCheckMTHasUnfinishOrderReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACCheckMTHasUnfinishOrderReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.lUid, "lUid");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        UserId tId = this.tId;
        if (tId != null) {
            _os.write(tId, 0);
        }
        // Example: new ACCheckMTHasUnfinishOrderReq(null, 5) writes only tag 1 with value 5, since
        // tag 0 is skipped for the null tId.
        _os.write(this.lUid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Falls back to the current lUid when tag 1 is absent, while tId is decoded using the
        // shared template for tag 0.
        this.lUid = _is.read(this.lUid, 1, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // createFromParcel reads this array back with createByteArray and decodes it through
        // readFrom.
        parcel.writeByteArray(_os.toByteArray());
    }
}
