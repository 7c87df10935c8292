/*
 * Holds a user id, a long pid and an int duration to add, and converts them to and from the JCE
 * tagged format and Android parcels. Tags 0, 1 and 2 carry tId, lPid and iAddDuration in both
 * readFrom and writeTo, so renumbering one side alone would break the round trip. The parcel
 * methods carry only the writeTo bytes, which CREATOR turns back into a fresh instance through
 * readFrom. cache_tId is static, shared by all instances, and created on the first read.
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

public class AddMakeFriendsPKDurationReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    /**
     * pk realtime pid
     */
    public long lPid = 0L;

    /**
     * 加的时长
     */
    public int iAddDuration = 0;

    public AddMakeFriendsPKDurationReq() {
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
        jd.display(this.iAddDuration, "iAddDuration");
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (null == obj) return false;
        if (AddMakeFriendsPKDurationReq.class != obj.getClass()) return false;
        AddMakeFriendsPKDurationReq other = (AddMakeFriendsPKDurationReq) obj;
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.lPid, other.lPid)) && (JceUtil.equals(this.iAddDuration, other.iAddDuration));
    }

    public int hashCode() {
        // Covers the same three fields that equals compares, combined by Arrays.hashCode as
        // 31*(31*(31+h0)+h1)+h2, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iAddDuration)});
    }

    public static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // cache_tId, built just above on first use, is passed as the template for tag 0, and the
        // result replaces this.tId.
        this.tId = _is.read(cache_tId, 0, false);

        // The field's current value is passed along with tag 1, and the result overwrites it.
        this.lPid = (_is.read(this.lPid, 1, false));

        this.iAddDuration = (_is.read(this.iAddDuration, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Only tId may be null. The pid and the duration are primitives and are written on every
        // call, zero included.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.iAddDuration, 2);
    }

    public static final Creator<AddMakeFriendsPKDurationReq> CREATOR = new Creator<AddMakeFriendsPKDurationReq>() {
        @Override
        public AddMakeFriendsPKDurationReq createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            AddMakeFriendsPKDurationReq jceStruct = new AddMakeFriendsPKDurationReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        @Override
        public AddMakeFriendsPKDurationReq[] newArray(int size) {
            return new AddMakeFriendsPKDurationReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flag) {
        // Encodes through writeTo into a temporary buffer and stores the bytes as one array. The
        // flag argument is not used.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.AddMakeFriendsPKDurationReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AddMakeFriendsPKDurationReq";
    }

    public AddMakeFriendsPKDurationReq(UserId tId, long lPid, int iAddDuration) {
        this.tId = tId;
        this.lPid = lPid;
        this.iAddDuration = iAddDuration;
    }

}
