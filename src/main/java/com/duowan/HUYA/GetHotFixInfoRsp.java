/*
 * Carries two strings and an int under JCE tags 0, 1 and 2, and converts them to and from the JCE
 * binary encoding. The conversion works directly through readFrom and writeTo, and also through an
 * Android Parcel that stores the encoded bytes. With no container fields, readFrom needs no type
 * prototypes, and display, equals and hashCode cover the same three fields in tag order.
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

public class GetHotFixInfoRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMd5;
    @Nullable
    public String sHotFix;
    public int iScene;

    /**
     * Both strings start empty, not null, so writing a freshly built object emits all three tags.
     */
    public GetHotFixInfoRsp() {
        this.sMd5 = "";
        this.sHotFix = "";
        this.iScene = 0;
    }

    /**
     * The defaults are overwritten by the arguments. A null string passed here is later skipped by
     * writeTo.
     */
    public GetHotFixInfoRsp(String sMd5, String sHotFix, int iScene) {
        this.sMd5 = "";
        this.sHotFix = "";
        this.iScene = 0;
        this.sMd5 = sMd5;
        this.sHotFix = sHotFix;
        this.iScene = iScene;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Each read passes false, so missing tags do not throw. iScene falls back to its current value
     * when tag 2 is absent.
     */
    public void readFrom(JceInputStream _os) {
        this.sMd5 = _os.readString(0, false);
        this.sHotFix = _os.readString(1, false);
        this.iScene = _os.read(this.iScene, 2, false);
    }

    /**
     * Only the two strings can be null, and they are then skipped. iScene at tag 2 is always
     * written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sMd5 != null) {
            _os.write(this.sMd5, 0);
        }
        if (this.sHotFix != null) {
            _os.write(this.sHotFix, 1);
        }
        _os.write(this.iScene, 2);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMd5, "sMd5");
        _ds.display(this.sHotFix, "sHotFix");
        _ds.display(this.iScene, "iScene");
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null || GetHotFixInfoRsp.class != o.getClass()) {
            return false;
        }
        GetHotFixInfoRsp t = (GetHotFixInfoRsp) o;
        // Compares the same three fields that hashCode combines, so equal objects hash alike.
        if (!(JceUtil.equals(this.sMd5, t.sMd5) && JceUtil.equals(this.sHotFix, t.sHotFix) && JceUtil.equals(this.iScene, t.iScene))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.sHotFix), JceUtil.hashCode(this.iScene)});
    }

    public String className() {
        return "HUYA.GetHotFixInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetHotFixInfoRsp";
    }

    /**
     * Returns null rather than throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Encodes through writeTo and stores the result as one byte array. flag is not used.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetHotFixInfoRsp> CREATOR = new Creator<GetHotFixInfoRsp>() {
        // Mirrors writeToParcel: the byte array is wrapped in a JceInputStream and decoded into a
        // fresh default object.
        public GetHotFixInfoRsp createFromParcel(Parcel parcel) {
            JceInputStream jis = new JceInputStream();
            jis.warp(parcel.createByteArray());
            GetHotFixInfoRsp rsp = new GetHotFixInfoRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        public GetHotFixInfoRsp[] newArray(int size) {
            return new GetHotFixInfoRsp[size];
        }
    };
}
