/*
 * Holds a request made of a UserId struct, an integer source value, an AdvertMonitorInfo struct
 * and a string, and converts it to and from the JCE tagged binary format under tags 0 to 3.
 * writeTo and readFrom use the same tag for each field. readFrom takes the nested struct types
 * from static prototypes that are built on first use. The Parcelable members send that same
 * encoding through a Parcel, so a parceled object and a wire message carry identical bytes.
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

public class GetPopupWindowReq extends JceStruct implements Cloneable, Parcelable {

    public GetPopupWindowReq() {
    }

    @Nullable
    public UserId tId = null;
    public int eSource = 0;
    @Nullable
    public AdvertMonitorInfo tDeviceInfo = null;
    @Nullable
    public String sClipboard = "";

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only eSource is written unconditionally; the two structs and sClipboard are skipped when
        // null, so a null field is simply absent from the encoding.
        if(null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.eSource, 1);
        if(null != this.tDeviceInfo) {
            jceOutputStream.write(this.tDeviceInfo, 2);
        }
        if(null != this.sClipboard) {
            jceOutputStream.write(this.sClipboard, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // A prototype UserId is built once and shared through the static field, and the stream
        // uses it to know which struct to decode for tag 0.
        if(cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.eSource = jceInputStream.read(this.eSource, 1, false);
        // Same lazy prototype for the tag 2 struct; it carries type information only, never this
        // object's data.
        if(cache_tDeviceInfo == null) {
            cache_tDeviceInfo = new AdvertMonitorInfo();
        }
        this.tDeviceInfo = jceInputStream.read(cache_tDeviceInfo, 2, false);
        // Strings need no prototype, so tag 3 is read directly with readString.
        this.sClipboard = jceInputStream.readString(3, false);
    }

    /**
     * Object.clone is shallow, so the copy shares tId and tDeviceInfo with the original; it
     * returns null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.eSource, "eSource");
        _ds.display(this.tDeviceInfo, "tDeviceInfo");
        _ds.display(this.sClipboard, "sClipboard");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }
        // Requires an exact runtime class match, so a subclass instance is never equal.
        if(GetPopupWindowReq.class != o.getClass()) {
            return false;
        }
        GetPopupWindowReq other = (GetPopupWindowReq)o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.eSource, other.eSource) && JceUtil.equals(this.tDeviceInfo, other.tDeviceInfo) && JceUtil.equals(this.sClipboard, other.sClipboard);
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, keeping equal objects at equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.eSource), JceUtil.hashCode(this.tDeviceInfo), JceUtil.hashCode(this.sClipboard)});
    }

    public static UserId cache_tId;
    public static AdvertMonitorInfo cache_tDeviceInfo;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.GetPopupWindowReq";
    }

    /**
     * Assigns the arguments as given, so a null sClipboard replaces the empty-string default and
     * writeTo then leaves it out.
     */
    public GetPopupWindowReq(UserId tId, int eSource, AdvertMonitorInfo tDeviceInfo, String sClipboard) {
        this.tId = tId;
        this.eSource = eSource;
        this.tDeviceInfo = tDeviceInfo;
        this.sClipboard = sClipboard;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPopupWindowReq";
    }

    public static final Creator<GetPopupWindowReq> CREATOR = new Creator<GetPopupWindowReq>() {
        public GetPopupWindowReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetPopupWindowReq ret = new GetPopupWindowReq();
            ret.readFrom(jis);
            return ret;
        }
        
        public GetPopupWindowReq[] newArray(int n) {
            return new GetPopupWindowReq[n];
        }
        };

}
