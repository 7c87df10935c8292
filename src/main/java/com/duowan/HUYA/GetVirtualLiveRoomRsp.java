/*
 * Pairs an int at JCE tag 0 with a long at tag 1. It encodes them with writeTo, decodes them with
 * readFrom, and carries them across a Parcel as one JCE byte array that CREATOR decodes. equals,
 * hashCode and display all cover the same two fields in the same order as the tags.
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

public class GetVirtualLiveRoomRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel into a fresh instance; the parcel must hold
     * that array next.
     */
    public static final Parcelable.Creator<GetVirtualLiveRoomRsp> CREATOR = new Parcelable.Creator<GetVirtualLiveRoomRsp>() {
        @Override
        public GetVirtualLiveRoomRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVirtualLiveRoomRsp getVirtualLiveRoomRsp = new GetVirtualLiveRoomRsp();
            getVirtualLiveRoomRsp.readFrom(jceInputStream);
            return getVirtualLiveRoomRsp;
        }

        @Override
        public GetVirtualLiveRoomRsp[] newArray(int size) {
            return new GetVirtualLiveRoomRsp[size];
        }
    };
    public int isInWhiteList = 0;
    public long lReqUid = 0;

    /**
     * Both setters receive the field initializers, so a new instance starts with 0 in each field.
     */
    public GetVirtualLiveRoomRsp() {
        setIsInWhiteList(this.isInWhiteList);
        setLReqUid(this.lReqUid);
    }

    public GetVirtualLiveRoomRsp(int isInWhiteList, long lReqUid) {
        setIsInWhiteList(isInWhiteList);
        setLReqUid(lReqUid);
    }

    public String className() {
        return "HUYA.GetVirtualLiveRoomRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualLiveRoomRsp";
    }

    public int getIsInWhiteList() {
        return this.isInWhiteList;
    }

    public long getLReqUid() {
        return this.lReqUid;
    }

    @Override
    public int hashCode() {
        // With field hashes a and b, Arrays.hashCode gives (31 + a) * 31 + b. For example, a = 1
        // and b = 2 gives 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.isInWhiteList), JceUtil.hashCode(this.lReqUid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read uses the field's current value as the default for an absent, non-required tag;
        // the int is read at tag 0 and the long at tag 1.
        setIsInWhiteList(jceInputStream.read(this.isInWhiteList, 0, false));
        setLReqUid(jceInputStream.read(this.lReqUid, 1, false));
    }

    public void setIsInWhiteList(int isInWhiteList) {
        this.isInWhiteList = isInWhiteList;
    }

    public void setLReqUid(long lReqUid) {
        this.lReqUid = lReqUid;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Both fields are primitives and are always written. Swapping these tag numbers would make
        // readFrom place each value in the wrong field.
        jceOutputStream.write(this.isInWhiteList, 0);
        jceOutputStream.write(this.lReqUid, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is not used; the struct goes into the parcel as one byte array
        // produced by writeTo.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.isInWhiteList, "isInWhiteList");
        jceDisplayer.display(this.lReqUid, "lReqUid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check makes subclass instances unequal to this type.
        if (obj == null || GetVirtualLiveRoomRsp.class != obj.getClass()) {
            return false;
        }
        GetVirtualLiveRoomRsp getVirtualLiveRoomRsp = (GetVirtualLiveRoomRsp) obj;
        // Both fields must match for equality, which keeps equals consistent with hashCode.
        return JceUtil.equals(this.isInWhiteList, getVirtualLiveRoomRsp.isInWhiteList) && JceUtil.equals(this.lReqUid, getVirtualLiveRoomRsp.lReqUid);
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
