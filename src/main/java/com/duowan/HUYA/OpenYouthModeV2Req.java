/*
 * Holds a request as a JCE struct with four fields: a user id, device info, a password string and
 * a business id string, under tags 0 to 3. writeTo leaves out any field that is null, and readFrom
 * reads each tag as optional. The two nested structs are decoded into static template instances
 * that all objects share. Parceling wraps the JCE bytes in a byte array, and CREATOR rebuilds a
 * new instance through readFrom.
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

public class OpenYouthModeV2Req extends JceStruct implements Cloneable, Parcelable {
    /**
     * Uses tag 0. It is null by default, so a default request does not write this tag.
     */
    @Nullable
    public UserId tId = null;
    @Nullable
    public YouthModeDeviceInfo tDevice = null;
    /**
     * Uses tag 2. It starts as an empty string rather than null, so a default request still writes
     * tags 2 and 3 but not tags 0 or 1.
     */
    @Nullable
    public String sPassword = "";
    @Nullable
    public String sBizId = "";

    public OpenYouthModeV2Req() {
    }

    public OpenYouthModeV2Req(UserId tId, YouthModeDeviceInfo tDevice, String sPassword, String sBizId) {
        this.tId = tId;
        this.tDevice = tDevice;
        this.sPassword = sPassword;
        this.sBizId = sBizId;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public String className() {
        return "HUYA.OpenYouthModeV2Req";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb,level);
        _os.display(this.tId, "tId");
        _os.display(this.tDevice, "tDevice");
        _os.display(this.sPassword, "sPassword");
        _os.display(this.sBizId, "sBizId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || OpenYouthModeV2Req.class != o.getClass()) return false;

        OpenYouthModeV2Req that = (OpenYouthModeV2Req) o;

        // Compares all four fields, including the nested structs, through JceUtil.equals.
        return JceUtil.equals(this.tId, that.tId) &&
            JceUtil.equals(this.tDevice, that.tDevice) &&
            JceUtil.equals(this.sPassword, that.sPassword) &&
            JceUtil.equals(this.sBizId, that.sBizId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OpenYouthModeV2Req";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tId),JceUtil.hashCode(this.tDevice),JceUtil.hashCode(this.sPassword),JceUtil.hashCode(this.sBizId)});
    }

    public void readFrom(JceInputStream _is) {
        // The template is created on the first decode and kept in a static field. Every later
        // readFrom, on any instance, passes the same object to read.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Same lazy static template for tag 1, created separately from the tag 0 template.
        if (cache_tDevice == null) {
            cache_tDevice = new YouthModeDeviceInfo();
        }
        this.tDevice = _is.read(cache_tDevice, 1, false);
        // The strings need no template, so they are read directly by tag.
        this.sPassword = _is.readString(2, false);
        this.sBizId = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // The nested structs are written only when they are set. A request built with the
        // no-argument constructor sends only the two strings.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.tDevice) {
            _os.write(this.tDevice, 1);
        }
        if (null != this.sPassword) {
            _os.write(this.sPassword, 2);
        }
        if (null != this.sBizId) {
            _os.write(this.sBizId, 3);
        }
    }

    public static final Creator<OpenYouthModeV2Req> CREATOR = new Creator<OpenYouthModeV2Req>() {
        public OpenYouthModeV2Req createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            // A new instance starts with the field defaults, which readFrom then replaces from the
            // parcel bytes.
            OpenYouthModeV2Req temp = new OpenYouthModeV2Req();
            temp.readFrom(_is);
            return temp;
        }

        public OpenYouthModeV2Req[] newArray(int size) {
            return new OpenYouthModeV2Req[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Shared templates for readFrom. They are not part of any instance's own state.
     */
    public static UserId cache_tId;
    public static YouthModeDeviceInfo cache_tDevice;
}
