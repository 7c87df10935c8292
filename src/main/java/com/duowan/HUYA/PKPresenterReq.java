/*
 * Bundles a UserId struct with two long values and encodes them as JCE tags 0, 1 and 2. writeTo
 * and readFrom must stay in step on those tags. writeToParcel and CREATOR carry the encoded bytes
 * through an Android parcel. Decoding the nested UserId relies on a static sample instance that
 * readFrom creates on first use and then shares across all PKPresenterReq objects.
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

public class PKPresenterReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId = null;
    public long lTid = 0;
    public long lSid = 0;

    /**
     * Used only by readFrom as the template for tag 0, and because it is static, one instance
     * serves every PKPresenterReq.
     */
    public static UserId cache_tUserId;

    @Override
    public Object clone() {
        try {
            // The shallow copy made by Object.clone points at the same UserId object as the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.tUserId, "tUserId");
        _jd.display(this.lTid, "lTid");
        _jd.display(this.lSid, "lSid");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Requires the exact class, then compares the three fields in declaration order and stops
        // at the first mismatch.
        return PKPresenterReq.class == other.getClass() && equalsForJce((PKPresenterReq) other);
    }

    private boolean equalsForJce(PKPresenterReq o) {
        return JceUtil.equals(this.tUserId, o.tUserId) && JceUtil.equals(this.lTid, o.lTid) && JceUtil.equals(this.lSid, o.lSid);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals uses, so equal requests hash alike.
        return Arrays.deepHashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tUserId)), Integer.valueOf(JceUtil.hashCode(this.lTid)), Integer.valueOf(JceUtil.hashCode(this.lSid))});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The stream needs a sample instance to know which struct to decode
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        // Both longs pass their current value as the fallback, so a missing tag leaves 0 on a
        // newly created instance.
        this.lTid = _is.read(this.lTid, 1, false);
        this.lSid = _is.read(this.lSid, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lTid, 1);
        _os.write(this.lSid, 2);
    }

    public PKPresenterReq() {
    }

    /**
     * Keeps the caller's UserId reference instead of copying it.
     */
    public PKPresenterReq(UserId tUserId, long lTid, long lSid) {
        this.tUserId = tUserId;
        this.lTid = lTid;
        this.lSid = lSid;
    }

    public String className() {
        return "HUYA.PKPresenterReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PKPresenterReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream __os = new JceOutputStream();
        writeTo(__os);
        out.writeByteArray(__os.toByteArray());
    }

    public static final Creator<PKPresenterReq> CREATOR = new Creator<PKPresenterReq>() {
        public PKPresenterReq createFromParcel(Parcel in) {
            JceInputStream __is = new JceInputStream();
            // Restores the bytes produced by writeToParcel into a fresh instance through readFrom.
            __is.warp(in.createByteArray());
            PKPresenterReq __jceStruct = new PKPresenterReq();
            __jceStruct.readFrom(__is);
            return __jceStruct;
        }

        public PKPresenterReq[] newArray(int size) {
            return new PKPresenterReq[size];
        }
    };
}
