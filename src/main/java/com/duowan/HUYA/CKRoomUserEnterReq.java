/*
 * Carries a room-enter request made of a nested UserId and two long ids, as JCE tags 0 to 2. It is
 * serialized to a JCE stream, or to an Android Parcel through a byte-array round trip via writeTo
 * and readFrom. A static cache_tUserId, shared by all instances and created on the first readFrom,
 * is the template used to decode the nested struct.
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

/**
 * 会员进入频道房间
 */
public class CKRoomUserEnterReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tUserId = null;           //user信息
    public long lFromPid;               //来源的presenter
    public long lToPid;                 //进入的presenter

    /**
     * The numeric ids start at zero and tUserId at null, so a default instance encodes only tags 1
     * and 2.
     */
    public CKRoomUserEnterReq() {
        this.tUserId = null;

        this.lFromPid = 0L;

        this.lToPid = 0L;

    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tUserId, "tUserId");

        _os.display(this.lFromPid, "lFromPid");

        _os.display(this.lToPid, "lToPid");

    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;

        // Only an object of exactly this class can match, and all three fields must be equal.
        if (obj.getClass() == CKRoomUserEnterReq.class) {
            CKRoomUserEnterReq other = (CKRoomUserEnterReq) obj;
            return (JceUtil.equals(this.tUserId, other.tUserId) && JceUtil.equals(this.lFromPid, other.lFromPid) && JceUtil.equals(this.lToPid, other.lToPid));
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tUserId),

                JceUtil.hashCode(this.lFromPid),

                JceUtil.hashCode(this.lToPid)
        });
    }

    /**
     * Separate from BuyTicketReq's field of the same name; each class keeps its own static
     * template.
     */
    public static UserId cache_tUserId;

    /**
     * The lazy creation runs before the nested read, so tag 0 always has a non-null template to
     * decode into.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);

        // Both ids use their current values as the default when the tag is absent.
        this.lFromPid = _is.read(this.lFromPid, 1, false);

        this.lToPid = _is.read(this.lToPid, 2, false);

    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }

        _os.write(this.lFromPid, 1);

        _os.write(this.lToPid, 2);

    }

    public String className() {
        return "HUYA.CKRoomUserEnterReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CKRoomUserEnterReq";
    }

    /**
     * tUserId is stored as given, so passing null here omits tag 0 on write.
     */
    public CKRoomUserEnterReq(UserId tUserId, long lFromPid, long lToPid) {
        this.tUserId = tUserId;

        this.lFromPid = lFromPid;

        this.lToPid = lToPid;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Creator<CKRoomUserEnterReq> CREATOR = new Creator<CKRoomUserEnterReq>() {
        @Override
        public CKRoomUserEnterReq createFromParcel(Parcel parcel) {
            // Decodes the parcel's byte array into a fresh instance via readFrom.
            byte[] readByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByte);
            CKRoomUserEnterReq jceStruct = new CKRoomUserEnterReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public CKRoomUserEnterReq[] newArray(int size) {
            return new CKRoomUserEnterReq[size];
        }
    };


}
