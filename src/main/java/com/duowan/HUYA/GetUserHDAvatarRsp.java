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
 * GetUserHDAvatarRsp: response struct. Every field is optional on read, so an absent tag leaves
 * its default.
 */
public class GetUserHDAvatarRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sHDAvatar = "";

    public GetUserHDAvatarRsp() {
    }

    public GetUserHDAvatarRsp(String sHDAvatar) {
        this.sHDAvatar = sHDAvatar;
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
        _ds.display(this.sHDAvatar, "sHDAvatar");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserHDAvatarRsp.class != o.getClass()) {
            return false;
        }
        GetUserHDAvatarRsp t = (GetUserHDAvatarRsp) o;
        return JceUtil.equals(this.sHDAvatar, t.sHDAvatar);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sHDAvatar)});
    }

    public void readFrom(JceInputStream _is) {
        this.sHDAvatar = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sHDAvatar != null) {
            _os.write(this.sHDAvatar, 0);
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

    public static final Parcelable.Creator<GetUserHDAvatarRsp> CREATOR = new Parcelable.Creator<GetUserHDAvatarRsp>() {
        public GetUserHDAvatarRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetUserHDAvatarRsp result = new GetUserHDAvatarRsp();
            result.readFrom(_is);
            return result;
        }

        public GetUserHDAvatarRsp[] newArray(int size) {
            return new GetUserHDAvatarRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetUserHDAvatarRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserHDAvatarRsp";
    }
}
