/*
 * Carries a youth-mode check request as a JCE struct with four tagged fields: user id at tag 0,
 * device info at 1, password at 2 and business id at 3. writeTo and readFrom are a mirror pair
 * that encode and decode those tags. writeToParcel and CREATOR reuse that pair, so an Android
 * Parcel holds only the JCE byte array. Nested structs are decoded through static prototype
 * instances that every object of the class shares and that are created on the first read.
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

public class CheckYouthModeV2Req extends JceStruct implements Cloneable, Parcelable {

    /**
     * Prototype handed to the stream when tag 1 is decoded. It only tells the stream which struct
     * type to build, is created lazily once, and is shared by all instances.
     */
    public static YouthModeDeviceInfo cache_tDevice;
    public static UserId cache_tId;

    public UserId tId = null;
    public YouthModeDeviceInfo tDevice = null;
    public String sPassword = "";
    public String sBizId = "";

    public CheckYouthModeV2Req() {
    }

    public CheckYouthModeV2Req(UserId tId, YouthModeDeviceInfo tDevice, String sPassword, String sBizId) {
        this.tId = tId;
        this.tDevice = tDevice;
        this.sPassword = sPassword;
        this.sBizId = sBizId;
    }

    /**
     * Object.clone copies field references shallowly, so the copy shares the same UserId and
     * YouthModeDeviceInfo objects as the original.
     */
    public Object clone() {
        try {
            return (CheckYouthModeV2Req) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public String className() {
        return "HUYA.CheckYouthModeV2Req";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckYouthModeV2Req";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.tId, "tId");
        _out.display(this.tDevice, "tDevice");
        _out.display(this.sPassword, "sPassword");
        _out.display(this.sBizId, "sBizId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals an instance of this class.
        if (o == null || CheckYouthModeV2Req.class != o.getClass()) {
            return false;
        }
        CheckYouthModeV2Req t = (CheckYouthModeV2Req) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.tDevice, t.tDevice) && JceUtil.equals(this.sPassword, t.sPassword) && JceUtil.equals(this.sBizId, t.sBizId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tDevice), JceUtil.hashCode(this.sPassword), JceUtil.hashCode(this.sBizId)});
    }

    /**
     * Tag numbers here must match writeTo. Every field is read as optional (false), so a stream
     * that lacks a tag does not fail at this point.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        if (cache_tDevice == null) {
            cache_tDevice = new YouthModeDeviceInfo();
        }
        this.tDevice = _is.read(cache_tDevice, 1, false);
        this.sPassword = _is.readString(2, false);
        this.sBizId = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null field is skipped instead of written, so its tag is simply absent from the bytes
        // that readFrom later decodes.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.tDevice != null) {
            _os.write(this.tDevice, 1);
        }
        if (this.sPassword != null) {
            _os.write(this.sPassword, 2);
        }
        if (this.sBizId != null) {
            _os.write(this.sBizId, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The whole struct is written as one byte array, which createFromParcel
     * unwraps and feeds back through readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CheckYouthModeV2Req> CREATOR = new Parcelable.Creator<CheckYouthModeV2Req>() {
        public CheckYouthModeV2Req createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            CheckYouthModeV2Req result = new CheckYouthModeV2Req();
            result.readFrom(_is);
            return result;
        }

        public CheckYouthModeV2Req[] newArray(int size) {
            return new CheckYouthModeV2Req[size];
        }
    };
}
