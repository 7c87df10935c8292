/*
 * Carries a single long at JCE tag 0. It serializes that field to a JCE stream, or to an Android
 * Parcel as a byte array holding the same encoding. CREATOR undoes writeToParcel by wrapping the
 * array and calling readFrom, so both paths depend on tag 0.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetVirtualLiveRoomReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the byte array written by writeToParcel and decodes it into a new instance
     * through readFrom.
     */
    public static final Parcelable.Creator<GetVirtualLiveRoomReq> CREATOR = new Parcelable.Creator<GetVirtualLiveRoomReq>() {
        @Override
        public GetVirtualLiveRoomReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVirtualLiveRoomReq getVirtualLiveRoomReq = new GetVirtualLiveRoomReq();
            getVirtualLiveRoomReq.readFrom(jceInputStream);
            return getVirtualLiveRoomReq;
        }

        @Override
        public GetVirtualLiveRoomReq[] newArray(int size) {
            return new GetVirtualLiveRoomReq[size];
        }
    };
    public long lUid = 0;

    /**
     * Routes the initializer through the setter, so a new instance holds 0.
     */
    public GetVirtualLiveRoomReq() {
        setLUid(this.lUid);
    }

    public GetVirtualLiveRoomReq(long lUid) {
        setLUid(lUid);
    }

    public String className() {
        return "HUYA.GetVirtualLiveRoomReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualLiveRoomReq";
    }

    public long getLUid() {
        return this.lUid;
    }

    @Override
    public int hashCode() {
        // With one field hash h, Arrays.hashCode gives 31 + h. For example, h = 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current value, 0 for a new instance, is passed as the default for tag 0, and the tag
        // is not required.
        setLUid(jceInputStream.read(this.lUid, 0, false));
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The tag here must match the tag readFrom reads, or a decoded copy keeps its default.
        jceOutputStream.write(this.lUid, 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The flags argument is ignored, and the whole struct becomes one byte array in the
        // parcel.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison keeps subclass instances from being equal to this type.
        if (obj == null || GetVirtualLiveRoomReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.lUid, ((GetVirtualLiveRoomReq) obj).lUid);
    }

    @Override
    public Object clone() {
        Object obj;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            obj = null;
        }
        return obj;
    }
}
