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
 * CheckNameValidReq: request struct. Fields go out in tag order, 0 first; null objects are left
 * out.
 */
public class CheckNameValidReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tUserId = null;
    @Nullable
    public String sType = "";
    @Nullable
    public String sName = "";

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tUserId = null;

    public CheckNameValidReq() {
    }

    public CheckNameValidReq(UserId tUserId, String sType, String sName) {
        this.tUserId = tUserId;
        this.sType = sType;
        this.sName = sName;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.sType, "sType");
        _ds.display(this.sName, "sName");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CheckNameValidReq.class != o.getClass()) {
            return false;
        }
        CheckNameValidReq t = (CheckNameValidReq) o;
        return JceUtil.equals(this.tUserId, t.tUserId)
                && JceUtil.equals(this.sType, t.sType)
                && JceUtil.equals(this.sName, t.sName);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.sType), JceUtil.hashCode(this.sName)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        this.sType = _is.readString(1, false);
        this.sName = _is.readString(2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        if (this.sType != null) {
            _os.write(this.sType, 1);
        }
        if (this.sName != null) {
            _os.write(this.sName, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CheckNameValidReq> CREATOR = new Parcelable.Creator<CheckNameValidReq>() {
        public CheckNameValidReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            CheckNameValidReq result = new CheckNameValidReq();
            result.readFrom(_is);
            return result;
        }

        public CheckNameValidReq[] newArray(int size) {
            return new CheckNameValidReq[size];
        }
    };

    public String className() {
        return "HUYA.CheckNameValidReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckNameValidReq";
    }
}
