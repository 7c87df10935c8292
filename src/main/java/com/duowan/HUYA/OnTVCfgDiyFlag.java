/*
 * Holds a name and a picture address at JCE tags 0 and 1, each with a non-empty default. It
 * converts them to and from JCE bytes and Android Parcels that carry those bytes, and also
 * supports text dumps, equality and hashing over both strings.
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

public class OnTVCfgDiyFlag extends JceStruct implements Cloneable, Parcelable {
    /**
     * Because both defaults are non-empty, a default-constructed flag still writes both tags.
     * Setting a field to null is the only way to leave its tag out.
     */
    @Nullable
    public String sName = "上电视";
    @Nullable
    public String sPic = "http://static.example/ontv_<ua>.png";

    public OnTVCfgDiyFlag() {
    }

    public OnTVCfgDiyFlag(String sName, String sPic) {
        this.sName = sName;
        this.sPic = sPic;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 0);
        }
        String pic = this.sPic;
        if (pic != null) {
            jceOutputStream.write(pic, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<OnTVCfgDiyFlag> CREATOR = new Parcelable.Creator<OnTVCfgDiyFlag>() {
        @Override
        public OnTVCfgDiyFlag createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            OnTVCfgDiyFlag onTVCfgDiyFlag = new OnTVCfgDiyFlag();
            onTVCfgDiyFlag.readFrom(jceInputStream);
            return onTVCfgDiyFlag;
        }

        @Override
        public OnTVCfgDiyFlag[] newArray(int size) {
            return new OnTVCfgDiyFlag[size];
        }
    };

    public String className() {
        return "HUYA.OnTVCfgDiyFlag";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnTVCfgDiyFlag";
    }

    @Override
    public Object clone() {
        try {
        return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sPic, "sPic");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OnTVCfgDiyFlag.class != obj.getClass()) {
            return false;
        }
        OnTVCfgDiyFlag onTVCfgDiyFlag = (OnTVCfgDiyFlag) obj;
        return JceUtil.equals(this.sName, onTVCfgDiyFlag.sName) && JceUtil.equals(this.sPic, onTVCfgDiyFlag.sPic);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sPic)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sName = jceInputStream.readString(0, false);
        this.sPic = jceInputStream.readString(1, false);
    }
}
