/*
 * Holds an authorization request made up of a user id, an ext identifier, an int flag and a common
 * request block, and converts it to and from the JCE tagged binary form. writeTo writes the four
 * fields under tags 0 to 3 and readFrom reads the same tags back, so their tag numbers must stay
 * matched. For an Android Parcel, writeToParcel stores writeTo's bytes as one byte array and
 * CREATOR decodes that array through readFrom. The static cache_ objects are shared by every
 * instance and created only on the first readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserExtAuthorizeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template handed to the stream when tag 0 is read; created lazily in readFrom and shared by
     * all instances of this class.
     */
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;
    public static final Creator<UserExtAuthorizeReq> CREATOR = new Creator<UserExtAuthorizeReq>() {
        public UserExtAuthorizeReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the parcel holds one byte array of JCE data, which is
            // wrapped and then decoded field by field through readFrom.
            byte[] marshallBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(marshallBytes);
            UserExtAuthorizeReq jceStruct = new UserExtAuthorizeReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public UserExtAuthorizeReq[] newArray(int size) {
            return new UserExtAuthorizeReq[size];
        }
    };
    @Nullable
    public UserId tId = null;
    @Nullable
    public String extUuid = "";
    public int isAuthorize = 0;
    @Nullable
    public ExtCommonRequest request = null;

    public UserExtAuthorizeReq() {
    }

    public UserExtAuthorizeReq(UserId tId, String extUuid, int isAuthorize, ExtCommonRequest request) {
        this.tId = tId;
        this.extUuid = extUuid;
        this.isAuthorize = isAuthorize;
        this.request = request;
    }

    public String className() {
        return "HUYA.UserExtAuthorizeReq";
    }

    public Object clone() {
        // Shallow copy through Object.clone: the copy shares the same tId and request objects, so
        // changing one of them is seen through both.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null object or string writes no tag at all, so a reader finds that field absent;
        // isAuthorize is always written because an int cannot be null.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.extUuid != null) {
            jceOutputStream.write(this.extUuid, 1);
        }
        jceOutputStream.write(this.isAuthorize, 2);
        if (this.request != null) {
            jceOutputStream.write(this.request, 3);
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.extUuid, "extUuid");
        jceDisplayer.display(this.isAuthorize, "isAuthorize");
        jceDisplayer.display(this.request, "request");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, so an instance of a subclass never compares equal.
        if (obj == null || UserExtAuthorizeReq.class != obj.getClass()) {
            return false;
        }
        UserExtAuthorizeReq jceStruct = (UserExtAuthorizeReq) obj;
        if (!JceUtil.equals(this.tId, jceStruct.tId) || !JceUtil.equals(this.extUuid, jceStruct.extUuid) || !JceUtil.equals(this.isAuthorize, jceStruct.isAuthorize) || !JceUtil.equals(this.request, jceStruct.request)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the same four fields that equals compares, in the same order, so equal requests
        // hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.isAuthorize), JceUtil.hashCode(this.request)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.extUuid = jceInputStream.readString(1, false);
        // Passes the current field value as the default for tag 2.
        this.isAuthorize = jceInputStream.read(this.isAuthorize, 2, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = jceInputStream.read(cache_request, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Writes the whole JCE encoding as one length-prefixed array, the form CREATOR reads back
        // with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserExtAuthorizeReq";
    }
}
