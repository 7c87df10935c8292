/*
 * Models a request that sets a user's pet info as a Jce struct holding two optional fields: the
 * user id at tag 0 and the pet info at tag 1. writeTo and readFrom encode and decode these tags,
 * and equals and hashCode compare the same two fields through JceUtil. The Parcelable path reuses
 * that encoding: writeToParcel stores the Jce bytes as one byte array, and CREATOR reads them back
 * into a fresh instance through readFrom. The static cache fields are templates created on first
 * decode and shared by every instance.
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

/**
 * 设置用户萌宠信息请求
 */
public class SetUserPetInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template for decoding tag 0; readFrom fills it lazily and passes it to the stream
     * read.
     */
    public static UserId cache_tId;

    public static SetUserPetInfo cache_tPetInfo;

    public SetUserPetInfoReq() {
        setTId(null);
        setTPetInfo(null);
    }

    /**
     * super.clone gives a shallow copy, so the clone and the original share the same tId and
     * tPetInfo objects; because the class implements Cloneable, the catch is not expected to run.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(tId, "tId");
        _jd.display(tPetInfo, "tPetInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires the exact class, so an instance of a subclass never equals an instance of this
        // class.
        if (SetUserPetInfoReq.class != o.getClass()) {
            return false;
        }
        SetUserPetInfoReq t = (SetUserPetInfoReq) o;
        return JceUtil.equals(tId, t.tId) && JceUtil
                .equals(tPetInfo, t.tPetInfo);
    }

    public UserId getTId() {
        return tId;
    }

    public SetUserPetInfo getTPetInfo() {
        return tPetInfo;
    }

    /**
     * Hashes both fields in tag order, so objects that are equal by equals also get equal hashes.
     */
    public int hashCode() {
        final int[] arr = new int[2];
        arr[0] = JceUtil.hashCode(tId);
        arr[1] = JceUtil.hashCode(tPetInfo);
        return Arrays.hashCode(arr);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Tag 0 is read as optional, so input without a user id does not fail here.
        setTId(_is.read(cache_tId, 0, false));
        if (null == cache_tPetInfo) {
            cache_tPetInfo = new SetUserPetInfo();
        }
        setTPetInfo(_is.read(cache_tPetInfo, 1, false));
    }

    public void setTId(final UserId tId) {
        this.tId = tId;
    }

    public void setTPetInfo(final SetUserPetInfo tPetInfo) {
        this.tPetInfo = tPetInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are left out of the output, which matches the optional reads in readFrom.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != tPetInfo) {
            _os.write(tPetInfo, 1);
        }
    }

    public SetUserPetInfoReq(final UserId tId, final SetUserPetInfo tPetInfo) {
        setTId(tId);
        setTPetInfo(tPetInfo);
    }

    @SuppressWarnings("all")
    public UserId tId = null;

    @SuppressWarnings("all")
    public SetUserPetInfo tPetInfo = null;   // 宠物信息

    public String className() {
        return "HUYA.SetUserPetInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetUserPetInfoReq";
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SetUserPetInfoReq> CREATOR = new Creator<SetUserPetInfoReq>() {

        @Override
        public SetUserPetInfoReq createFromParcel(final Parcel in) {
            // Reads the single byte array that writeToParcel wrote, so the two methods must keep
            // the same layout.
            final byte[] data = in.createByteArray();
            final JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            final SetUserPetInfoReq result = new SetUserPetInfoReq();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public SetUserPetInfoReq[] newArray(final int size) {
            return new SetUserPetInfoReq[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
}
