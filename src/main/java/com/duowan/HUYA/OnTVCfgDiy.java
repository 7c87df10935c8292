/*
 * Groups three optional nested configuration structs (barrage, flag and panel) at tags 0, 1 and 2,
 * and converts them to and from JCE bytes and Android Parcels. writeTo emits only the parts that
 * are non-null. readFrom reads each tag as optional through lazily created static templates. The
 * Parcel path wraps the JCE byte array that writeTo produces.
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

public class OnTVCfgDiy extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared decoding templates for the three nested types. Each is created on the first readFrom
     * and reused by every instance afterwards.
     */
    public static OnTVCfgDiyBarrage cache_tBarrage;
    public static OnTVCfgDiyFlag cache_tFlag;
    public static OnTVCfgDiyPanel cache_tPanel;
    @Nullable
    public OnTVCfgDiyBarrage tBarrage = null;
    @Nullable
    public OnTVCfgDiyFlag tFlag = null;
    @Nullable
    public OnTVCfgDiyPanel tPanel = null;

    public OnTVCfgDiy() {
    }

    /**
     * Stores the three references as given. Nulls are allowed, and each null makes writeTo skip
     * that tag.
     */
    public OnTVCfgDiy(OnTVCfgDiyBarrage tBarrage, OnTVCfgDiyFlag tFlag, OnTVCfgDiyPanel tPanel) {
        this.tBarrage = tBarrage;
        this.tFlag = tFlag;
        this.tPanel = tPanel;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        OnTVCfgDiyBarrage onTVCfgDiyBarrage = this.tBarrage;
        if (onTVCfgDiyBarrage != null) {
            jceOutputStream.write(onTVCfgDiyBarrage, 0);
        }
        OnTVCfgDiyFlag onTVCfgDiyFlag = this.tFlag;
        if (onTVCfgDiyFlag != null) {
            jceOutputStream.write(onTVCfgDiyFlag, 1);
        }
        OnTVCfgDiyPanel onTVCfgDiyPanel = this.tPanel;
        if (onTVCfgDiyPanel != null) {
            jceOutputStream.write(onTVCfgDiyPanel, 2);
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

    public static final Parcelable.Creator<OnTVCfgDiy> CREATOR = new Parcelable.Creator<OnTVCfgDiy>() {
        @Override
        public OnTVCfgDiy createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            OnTVCfgDiy onTVCfgDiy = new OnTVCfgDiy();
            onTVCfgDiy.readFrom(jceInputStream);
            return onTVCfgDiy;
        }

        @Override
        public OnTVCfgDiy[] newArray(int size) {
            return new OnTVCfgDiy[size];
        }
    };

    public String className() {
        return "HUYA.OnTVCfgDiy";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnTVCfgDiy";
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
        jceDisplayer.display(this.tBarrage, "tBarrage");
        jceDisplayer.display(this.tFlag, "tFlag");
        jceDisplayer.display(this.tPanel, "tPanel");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OnTVCfgDiy.class != obj.getClass()) {
            return false;
        }
        OnTVCfgDiy onTVCfgDiy = (OnTVCfgDiy) obj;
        return JceUtil.equals(this.tBarrage, onTVCfgDiy.tBarrage) && JceUtil.equals(this.tFlag, onTVCfgDiy.tFlag) && JceUtil.equals(this.tPanel, onTVCfgDiy.tPanel);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tBarrage), JceUtil.hashCode(this.tFlag), JceUtil.hashCode(this.tPanel)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tBarrage == null) {
            cache_tBarrage = new OnTVCfgDiyBarrage();
        }
        this.tBarrage = jceInputStream.read(cache_tBarrage, 0, false);
        if (cache_tFlag == null) {
            cache_tFlag = new OnTVCfgDiyFlag();
        }
        this.tFlag = jceInputStream.read(cache_tFlag, 1, false);
        if (cache_tPanel == null) {
            cache_tPanel = new OnTVCfgDiyPanel();
        }
        this.tPanel = jceInputStream.read(cache_tPanel, 2, false);
    }
}
