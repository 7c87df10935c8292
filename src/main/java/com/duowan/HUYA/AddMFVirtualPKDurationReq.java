/*
 * Holds a user id, a long pid and an int count of seconds, and converts them to and from the JCE
 * tagged binary format and Android parcels. readFrom and writeTo pair tags 0, 1 and 2 with tId,
 * lPid and iSecond, so the bytes from writeTo read back into the same fields. The parcel path
 * reuses that pair: writeToParcel stores the writeTo output as one byte array, and CREATOR wraps
 * that array in a JceInputStream and runs readFrom on a new instance. The static cache_tId is
 * shared by every instance and is created on the first readFrom.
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

public class AddMFVirtualPKDurationReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    /**
     * pk realtime pid
     */
    public long lPid = 0L;

    /**
     * 加的时长，单位s
     */
    public int iSecond = 0;

    public AddMFVirtualPKDurationReq() {
    }

    // Cloneable
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the empty catch leaves null as the
        // returned value.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.lPid, "lPid");
        jd.display(this.iSecond, "iSecond");
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (null == obj) return false;
        // Compares exact classes, so an instance of a subclass never equals an instance of this
        // class, even when the fields match.
        if (AddMFVirtualPKDurationReq.class != obj.getClass()) return false;
        AddMFVirtualPKDurationReq other = (AddMFVirtualPKDurationReq) obj;
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.lPid, other.lPid)) && (JceUtil.equals(this.iSecond, other.iSecond));
    }

    public int hashCode() {
        // Arrays.hashCode folds the three field hashes h0, h1 and h2 as 31*(31*(31+h0)+h1)+h2. It
        // uses the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iSecond)});
    }

    /**
     * Template UserId passed to the reader for tag 0. It is built on the first readFrom and then
     * shared by every instance.
     */
    public static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        this.lPid = (_is.read(this.lPid, 1, false));

        this.iSecond = (_is.read(this.iSecond, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        // tId is skipped when null, while lPid and iSecond are always written, so a zero pid still
        // appears as tag 1.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.iSecond, 2);
    }

    public static final Creator<AddMFVirtualPKDurationReq> CREATOR = new Creator<AddMFVirtualPKDurationReq>() {
        @Override
        public AddMFVirtualPKDurationReq createFromParcel(Parcel p) {
            // Reads back exactly the byte array that writeToParcel wrote, so both sides depend on
            // the same tag layout in readFrom and writeTo.
            byte[] bytes = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            AddMFVirtualPKDurationReq jceStruct = new AddMFVirtualPKDurationReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        @Override
        public AddMFVirtualPKDurationReq[] newArray(int size) {
            return new AddMFVirtualPKDurationReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.AddMFVirtualPKDurationReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AddMFVirtualPKDurationReq";
    }

    public AddMFVirtualPKDurationReq(UserId tId, long lPid, int iSecond) {
        this.tId = tId;
        this.lPid = lPid;
        this.iSecond = iSecond;
    }

}
