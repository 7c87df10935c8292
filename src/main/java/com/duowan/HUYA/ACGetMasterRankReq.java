/*
 * Holds a ranking request with a user struct, a long and a ranking type, encoded as JCE tags 0 to
 * 2 and carried through Parcels as those bytes. readFrom reads the tags in the same order that
 * writeTo writes them. Only the user struct can be left out of the output; the two numbers are
 * always present. The static cache_tId template is created on the first read and shared by all
 * instances.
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

public class ACGetMasterRankReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built lazily and shared by every instance; it serves only as the type template for decoding
     * tag 0.
     */
    public static UserId cache_tId;
    /**
     用户信息

     @see UserId
     */
    @Nullable
    public UserId tId = null;
    public long lPid = 0L;
    /** 排行榜类型 */
    public int iType = 0;

    public ACGetMasterRankReq() {
    }

    public ACGetMasterRankReq(UserId tId, long lPid, int iType) {
        this.tId = tId;
        this.lPid = lPid;
        this.iType = iType;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACGetMasterRankReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetMasterRankReq";
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.lPid, "lPid");
        jd.display(this.iType, "iType");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class comparison, so subclass instances are never equal to this type.
        if (o == null || ACGetMasterRankReq.class != o.getClass()) {
            return false;
        }
        ACGetMasterRankReq that = (ACGetMasterRankReq) o;
        return JceUtil.equals(this.tId, that.tId)
                && JceUtil.equals(this.lPid, that.lPid)
                && JceUtil.equals(this.iType, that.iType);
    }


    @Override
    public int hashCode() {
        // Combines the same three fields that equals uses, in the same order, keeping the equals
        // and hashCode contract.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iType) });
    }



    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Each primitive read gets its field's current value as the fallback, so a missing tag
        // keeps that value, 0 on a new object.
        this.lPid = _is.read(this.lPid, 1, false);
        this.iType = _is.read(this.iType, 2, false);
    }


    public void writeTo(JceOutputStream _os) {
        // When tId is null, the output holds only tags 1 and 2.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // Written even when 0, so the receiver always sees both numeric tags.
        _os.write(this.lPid, 1);
        _os.write(this.iType, 2);
    }
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        // The Parcel payload is exactly the writeTo output, stored as one byte array.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        p.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<ACGetMasterRankReq> CREATOR = new Parcelable.Creator<ACGetMasterRankReq>() {
        public ACGetMasterRankReq createFromParcel(Parcel p) {
            JceInputStream is = new JceInputStream();
            byte[] buf = p.createByteArray();
            // warp points the stream at the array that writeToParcel stored before readFrom
            // decodes it.
            is.warp(buf);
            ACGetMasterRankReq result = new ACGetMasterRankReq();
            result.readFrom(is);
            return result;
        }

        public ACGetMasterRankReq[] newArray(int size) {
            return new ACGetMasterRankReq[size];
        }
    };
}
