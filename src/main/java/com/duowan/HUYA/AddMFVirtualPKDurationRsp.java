/*
 * Holds a message string and a nested MFVirtualPKInfo, and converts them to and from the JCE
 * tagged format and Android parcels. readFrom takes sMessage from tag 0 and tInfo from tag 1,
 * which are the tags writeTo emits, and the parcel methods wrap that same byte encoding. The
 * static cache_tInfo is shared by all instances and is first built during readFrom.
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

public class AddMFVirtualPKDurationRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";

    /**
     * pk信息
     */
    @Nullable
    public MFVirtualPKInfo tInfo = null;

    public AddMFVirtualPKDurationRsp() {
    }

    // Cloneable
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sMessage, "sMessage");
        jd.display(this.tInfo, "tInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (null == obj) return false;
        if (AddMFVirtualPKDurationRsp.class != obj.getClass()) return false;
        AddMFVirtualPKDurationRsp other = (AddMFVirtualPKDurationRsp) obj;
        // After the exact class check, compares both fields through JceUtil. These are the same
        // two fields that hashCode folds.
        return (JceUtil.equals(this.sMessage, other.sMessage)) && (JceUtil.equals(this.tInfo, other.tInfo));
    }

    public int hashCode() {
        // With two fields, Arrays.hashCode yields 31*(31+h0)+h1, which is 961 + 31*h0 + h1 for the
        // sMessage hash h0 and the tInfo hash h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tInfo)});
    }

    /**
     * Template passed to the reader for tag 1. It is built on the first readFrom and reused by
     * every later read in any instance.
     */
    public static MFVirtualPKInfo cache_tInfo;

    public void readFrom(JceInputStream _is) {
        this.sMessage = (_is.readString(0, false));

        if (cache_tInfo == null) {
            cache_tInfo = new MFVirtualPKInfo();
        }
        this.tInfo = _is.read(cache_tInfo, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Both fields are object references and each is written only when non-null, so an instance
        // with both fields null emits no tags from this method.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        if (this.tInfo != null) {
            _os.write(this.tInfo, 1);
        }
    }

    public static final Creator<AddMFVirtualPKDurationRsp> CREATOR = new Creator<AddMFVirtualPKDurationRsp>() {
        @Override
        public AddMFVirtualPKDurationRsp createFromParcel(Parcel p) {
            // createByteArray reads the single array that writeToParcel stored, and readFrom then
            // fills a new instance from it.
            byte[] bytes = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            AddMFVirtualPKDurationRsp jceStruct = new AddMFVirtualPKDurationRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        @Override
        public AddMFVirtualPKDurationRsp[] newArray(int size) {
            return new AddMFVirtualPKDurationRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.AddMFVirtualPKDurationRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AddMFVirtualPKDurationRsp";
    }

    public AddMFVirtualPKDurationRsp(String sMessage, MFVirtualPKInfo tInfo) {
        this.sMessage = sMessage;
        this.tInfo = tInfo;
    }

}
