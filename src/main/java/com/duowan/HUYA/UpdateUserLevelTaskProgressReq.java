/*
 * Carries one task-progress update as a Jce struct with seven tagged fields, 0 through 6, and
 * converts it between Jce bytes and an Android Parcel. writeTo and readFrom use the same tag for
 * each field. writeToParcel wraps the writeTo bytes in one byte array, which CREATOR unwraps and
 * hands to readFrom. Null object fields are left out of the stream, while the four numeric fields
 * are always written; the static cache_tId is shared by every instance and is created on the first
 * readFrom.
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

public class UpdateUserLevelTaskProgressReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * May be null, in which case writeTo omits tag 0.
     */
    public UserId tId = null;
    public String sBizId = "";
    public int iTaskId = 0;
    public int iUpdateType = 0;
    public int iUpdateValue = 0;
    public long lUpdateTime = 0;
    public String sUpdateId = "";

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sBizId, "sBizId");
        displayer.display(this.iTaskId, "iTaskId");
        displayer.display(this.iUpdateType, "iUpdateType");
        displayer.display(this.iUpdateValue, "iUpdateValue");
        displayer.display(this.lUpdateTime, "lUpdateTime");
        displayer.display(this.sUpdateId, "sUpdateId");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        // Requires the exact class, so an instance of a subclass never equals an instance of this
        // class.
        if (UpdateUserLevelTaskProgressReq.class != other.getClass()) {
            return false;
        }
        UpdateUserLevelTaskProgressReq req = (UpdateUserLevelTaskProgressReq) other;
        // Compares all seven fields; hashCode uses the same seven, so equal objects give equal
        // hash codes.
        return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.sBizId, req.sBizId)) && (JceUtil.equals(this.iTaskId, req.iTaskId)) && (JceUtil.equals(this.iUpdateType, req.iUpdateType)) && (JceUtil.equals(this.iUpdateValue, req.iUpdateValue)) && (JceUtil.equals(this.lUpdateTime, req.lUpdateTime)) && (JceUtil.equals(this.sUpdateId, req.sUpdateId));
    }

    public String className() {
        return "HUYA.UpdateUserLevelTaskProgressReq";
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    public int getIUpdateType() {
        return this.iUpdateType;
    }

    public int getIUpdateValue() {
        return this.iUpdateValue;
    }

    public long getLUpdateTime() {
        return this.lUpdateTime;
    }

    public String getSBizId() {
        return this.sBizId;
    }

    public String getSUpdateId() {
        return this.sUpdateId;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode() {
        // Per-field Jce hashes are packed into an array in tag order and combined by
        // Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sBizId), JceUtil.hashCode(this.iTaskId), JceUtil.hashCode(this.iUpdateType), JceUtil.hashCode(this.iUpdateValue), JceUtil.hashCode(this.lUpdateTime), JceUtil.hashCode(this.sUpdateId)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Created once on the first read, then reused by every later readFrom on any instance.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The false argument marks each tag optional, so a stream missing a tag does not fail the
        // read.
        setTId(stream.read(cache_tId, 0, false));
        // readString takes no default, so a missing tag 1 does not keep the old sBizId and may
        // leave it null, which writeTo then skips.
        setSBizId(stream.readString(1, false));
        // Each numeric read passes the current value as the default, so a missing tag keeps it; an
        // object built by CREATOR therefore keeps zero.
        setITaskId(stream.read(this.iTaskId, 2, false));
        setIUpdateType(stream.read(this.iUpdateType, 3, false));
        setIUpdateValue(stream.read(this.iUpdateValue, 4, false));
        setLUpdateTime(stream.read(this.lUpdateTime, 5, false));
        setSUpdateId(stream.readString(6, false));
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }

    public void setIUpdateType(int iUpdateType) {
        this.iUpdateType = iUpdateType;
    }

    public void setIUpdateValue(int iUpdateValue) {
        this.iUpdateValue = iUpdateValue;
    }

    public void setLUpdateTime(long lUpdateTime) {
        this.lUpdateTime = lUpdateTime;
    }

    public void setSBizId(String sBizId) {
        this.sBizId = sBizId;
    }

    public void setSUpdateId(String sUpdateId) {
        this.sUpdateId = sUpdateId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null object field is skipped and its tag is absent; for example, a null sBizId with
        // tId and sUpdateId set yields tags 0 and 2 to 6.
        if (null != this.tId) {
            stream.write(this.tId, 0);
        }
        if (null != this.sBizId) {
            stream.write(this.sBizId, 1);
        }
        // Primitives are written unconditionally, so tags 2 to 5 are always present, even when
        // zero.
        stream.write(this.iTaskId, 2);
        stream.write(this.iUpdateType, 3);
        stream.write(this.iUpdateValue, 4);
        stream.write(this.lUpdateTime, 5);
        if (null != this.sUpdateId) {
            stream.write(this.sUpdateId, 6);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct is encoded to Jce first and stored as one byte array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the arguments as given, nulls included, with no checks.
     */
    public UpdateUserLevelTaskProgressReq(UserId tId, String sBizId, int iTaskId, int iUpdateType, int iUpdateValue, long lUpdateTime, String sUpdateId) {
        setTId(tId);
        setSBizId(sBizId);
        setITaskId(iTaskId);
        setIUpdateType(iUpdateType);
        setIUpdateValue(iUpdateValue);
        setLUpdateTime(lUpdateTime);
        setSUpdateId(sUpdateId);
    }

    /**
     * Static and shared by every instance; only readFrom assigns it.
     */
    public static UserId cache_tId;
    public static final Creator<UpdateUserLevelTaskProgressReq> CREATOR = new Creator<UpdateUserLevelTaskProgressReq>() {

        public UpdateUserLevelTaskProgressReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UpdateUserLevelTaskProgressReq updateUserLevelTaskProgressReq = new UpdateUserLevelTaskProgressReq();
            updateUserLevelTaskProgressReq.readFrom(jceInputStream);
            return updateUserLevelTaskProgressReq;
        }

        public UpdateUserLevelTaskProgressReq[] newArray(int size) {
            return new UpdateUserLevelTaskProgressReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public UpdateUserLevelTaskProgressReq() {
        // Field initializers run before this body, so each setter gets its own initial value back,
        // leaving tId null, both strings empty and the numbers zero.
        setTId(this.tId);
        setSBizId(this.sBizId);
        setITaskId(this.iTaskId);
        setIUpdateType(this.iUpdateType);
        setIUpdateValue(this.iUpdateValue);
        setLUpdateTime(this.lUpdateTime);
        setSUpdateId(this.sUpdateId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UpdateUserLevelTaskProgressReq";
    }
}
