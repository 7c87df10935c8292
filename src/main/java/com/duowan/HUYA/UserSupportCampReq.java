/*
 * Holds a request made of five numeric fields and converts it to and from Jce tagged binary and
 * Android Parcels. writeTo and readFrom use the same tags, 0 to 4, in field order. The Parcel path
 * is built on that pair: writeToParcel stores the writeTo output as one byte array, and CREATOR
 * wraps those bytes in a fresh stream and calls readFrom on a new instance.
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

public class UserSupportCampReq extends JceStruct
        implements Cloneable, Parcelable {

    public int iType = 0;
    public int iActId = 0;
    public int iSubId = 0;
    public long lPid = 0L;
    // 用户uid
    public long lUid = 0L;

    public UserSupportCampReq() {
    }

    public UserSupportCampReq(int iType, int iActId, int iSubId,
                              long lPid, long lUid) {
        this.iType = iType;
        this.iActId = iActId;
        this.iSubId = iSubId;
        this.lPid = lPid;
        this.lUid = lUid;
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
        return "HUYA.UserSupportCampReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserSupportCampReq";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iType, "iType");
        displayer.display(this.iActId, "iActId");
        displayer.display(this.iSubId, "iSubId");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.lUid, "lUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && UserSupportCampReq.class == o.getClass()) {
            UserSupportCampReq other = (UserSupportCampReq)o;
            return JceUtil.equals(this.iType, other.iType)
                    && JceUtil.equals(this.iActId, other.iActId)
                    && JceUtil.equals(this.iSubId, other.iSubId)
                    && JceUtil.equals(this.lPid, other.lPid)
                    && JceUtil.equals(this.lUid, other.lUid);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Per-field hashes go into an array in tag order, and Arrays.hashCode folds them as 31
        // times the running value plus the next, starting from 1. Because the same five fields are
        // used as in equals, equal requests hash alike.
        int[] id = new int[]{JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.iActId), JceUtil.hashCode(this.iSubId),
                JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lUid)};
        return Arrays.hashCode(id);
    }

    public void readFrom(JceInputStream stream) {
        // Each read passes the field's current value as the fallback and false as "required", so a
        // tag missing from the stream leaves that field unchanged. These tags must stay identical
        // to the ones in writeTo.
        this.iType = stream.read(this.iType, 0, false);
        this.iActId = stream.read(this.iActId, 1, false);
        this.iSubId = stream.read(this.iSubId, 2, false);
        this.lPid = stream.read(this.lPid, 3, false);
        this.lUid = stream.read(this.lUid, 4, false);
    }

    public void writeTo(JceOutputStream stream) {
        // All five fields are written unconditionally because primitives cannot be null.
        // Renumbering a tag here without the same change in readFrom would put values into the
        // wrong fields.
        stream.write(this.iType, 0);
        stream.write(this.iActId, 1);
        stream.write(this.iSubId, 2);
        stream.write(this.lPid, 3);
        stream.write(this.lUid, 4);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The whole struct travels as a single byte array rather than field by field, so
        // createFromParcel has to read it back with createByteArray.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<UserSupportCampReq> CREATOR = new Creator<UserSupportCampReq>() {
        public UserSupportCampReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // warp points the input stream at the bytes produced by writeToParcel before readFrom
            // decodes them into the new instance.
            stream.warp(bytes);
            UserSupportCampReq req = new UserSupportCampReq();
            req.readFrom(stream);
            return req;
        }

        public UserSupportCampReq[] newArray(int size) {
            return new UserSupportCampReq[size];
        }
    };
}
