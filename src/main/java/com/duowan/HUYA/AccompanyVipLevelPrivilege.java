/*
 * Wraps a single nullable string under JCE tag 0 and moves it through a JCE byte stream or an
 * Android Parcel. writeTo writes the string only when it is non-null, and readFrom reads tag 0
 * back as optional. writeToParcel and CREATOR carry those same bytes across a Parcel as one byte
 * array.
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

public class AccompanyVipLevelPrivilege extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sServiceActionUrl = "";

    public AccompanyVipLevelPrivilege() {
    }

    public AccompanyVipLevelPrivilege(String sServiceActionUrl_) {
        this.sServiceActionUrl = sServiceActionUrl_;
    }

    public String className() {
        return "HUYA.AccompanyVipLevelPrivilege";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy; the only field is an immutable String, so sharing it between copies
            // cannot change either. A swallowed CloneNotSupportedException makes the method return
            // null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sServiceActionUrl, "sServiceActionUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != AccompanyVipLevelPrivilege.class) {
            return false;
        }
        // Only the one string decides equality, and the class must match exactly.
        return JceUtil.equals(this.sServiceActionUrl, ((AccompanyVipLevelPrivilege) o).sServiceActionUrl);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sServiceActionUrl)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Overwrites the field with whatever readString returns for tag 0; no fallback value is
        // given.
        this.sServiceActionUrl = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String serviceActionUrl = this.sServiceActionUrl;
        // A null value writes nothing, so writeTo adds no bytes to the stream.
        if (serviceActionUrl != null) {
            _os.write(serviceActionUrl, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream out1 = new JceOutputStream();
        writeTo(out1);
        out.writeByteArray(out1.toByteArray());
    }

    public static final Parcelable.Creator<AccompanyVipLevelPrivilege> CREATOR = new Parcelable.Creator<AccompanyVipLevelPrivilege>() {
        public AccompanyVipLevelPrivilege createFromParcel(Parcel p) {
            JceInputStream is = new JceInputStream();
            byte[] buf = p.createByteArray();
            // Points the input stream at the parcel's byte array before readFrom decodes it into a
            // fresh default instance.
            is.warp(buf);
            AccompanyVipLevelPrivilege o = new AccompanyVipLevelPrivilege();
            o.readFrom(is);
            return o;
        }

        public AccompanyVipLevelPrivilege[] newArray(int size) {
            return new AccompanyVipLevelPrivilege[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanyVipLevelPrivilege";
    }
}
