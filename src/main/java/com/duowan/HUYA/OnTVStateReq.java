/*
 * Holds a request made of a nested UserId and two long values, and converts it to and from the JCE
 * tagged binary format and Android parcels. writeTo emits tUserId at tag 0 (only when non-null),
 * lTid at tag 1 and lSid at tag 2, and readFrom reads the same tags back, so the two must keep
 * matching numbers. writeToParcel and CREATOR both go through writeTo and readFrom, so a parcel
 * carries a single JCE byte array. The static cache_tUserId is created on the first readFrom and
 * shared by every instance after that.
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

public class OnTVStateReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tUserId = null;
    public long lTid = 0L;
    public long lSid = 0L;

    public OnTVStateReq() {
    }

    public OnTVStateReq(UserId tUserId, long lTid, long lSid) {
        this.tUserId = tUserId;
        this.lTid = lTid;
        this.lSid = lSid;
    }

    public String className() {
        return "HUYA.OnTVStateReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnTVStateReq";
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned instead.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field under its own name into sb, in tag order, at the given level.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tUserId, "tUserId");
        _ds.display(lTid, "lTid");
        _ds.display(lSid, "lSid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The classes are compared exactly, so an instance of a subclass never equals an
        // OnTVStateReq.
        if (null == obj || OnTVStateReq.class != obj.getClass())
            return false;
        OnTVStateReq t = (OnTVStateReq) obj;
        return (JceUtil.equals(tUserId, t.tUserId) && JceUtil.equals(lTid, t.lTid) && JceUtil.equals(lSid, t.lSid));
    }

    public int hashCode() {
        // Combines the three field hashes in tag order. For example, hashes 1, 2 and 3 give
        // 31*(31*(31+1)+2)+3 = 30817. The array must cover the same fields that equals compares.
        int[] result = new int[3];
        result[0] = JceUtil.hashCode(tUserId);
        result[1] = JceUtil.hashCode(lTid);
        result[2] = JceUtil.hashCode(lSid);
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        // Every read passes false, so a missing tag is not an error. The shared cached UserId is
        // handed in for the nested struct at tag 0.
        this.tUserId = _is.read(cache_tUserId, 0, false);
        this.lTid = _is.read(this.lTid, 1, false);
        this.lSid = _is.read(this.lSid, 2, false);
    }

    /**
     * Static, so one object serves all instances and all readFrom calls; readFrom is the only code
     * that sets it.
     */
    public static UserId cache_tUserId;

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tUserId is left out entirely, so the encoded form has no tag 0.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lTid, 1);
        _os.write(this.lSid, 2);
    }

    public static final Parcelable.Creator<OnTVStateReq> CREATOR = new Parcelable.Creator<OnTVStateReq>() {
        @Override
        public OnTVStateReq createFromParcel(Parcel _is) {
            // Reverses writeToParcel: the parcel holds one byte array, which readFrom decodes into
            // a fresh instance.
            byte[] buf = _is.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            OnTVStateReq t = new OnTVStateReq();
            t.readFrom(jis);
            return t;
        }

        @Override
        public OnTVStateReq[] newArray(int size) {
            return new OnTVStateReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

}
