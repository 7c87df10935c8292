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
 * ModifyUserNickRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class ModifyUserNickRsp extends JceStruct implements Cloneable, Parcelable {
    /** message for the user */
    @Nullable
    public String sMessage = "";
    @Nullable
    public String sVerifyUrl = "";

    public ModifyUserNickRsp() {
    }

    public ModifyUserNickRsp(String sMessage, String sVerifyUrl) {
        this.sMessage = sMessage;
        this.sVerifyUrl = sVerifyUrl;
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
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.sVerifyUrl, "sVerifyUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ModifyUserNickRsp.class != o.getClass()) {
            return false;
        }
        ModifyUserNickRsp t = (ModifyUserNickRsp) o;
        return JceUtil.equals(this.sMessage, t.sMessage)
                && JceUtil.equals(this.sVerifyUrl, t.sVerifyUrl);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sVerifyUrl)});
    }

    public void readFrom(JceInputStream _is) {
        this.sMessage = _is.readString(0, false);
        this.sVerifyUrl = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        if (this.sVerifyUrl != null) {
            _os.write(this.sVerifyUrl, 1);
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

    public static final Parcelable.Creator<ModifyUserNickRsp> CREATOR = new Parcelable.Creator<ModifyUserNickRsp>() {
        public ModifyUserNickRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ModifyUserNickRsp result = new ModifyUserNickRsp();
            result.readFrom(_is);
            return result;
        }

        public ModifyUserNickRsp[] newArray(int size) {
            return new ModifyUserNickRsp[size];
        }
    };

    public String className() {
        return "HUYA.ModifyUserNickRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ModifyUserNickRsp";
    }
}
