/*
 * Holds a gift record made of one nested DIYGiftBase under tag 0 and a list of DIYGiftComponent
 * under tag 1. writeTo encodes it in JCE tagged binary, and readFrom decodes it. writeToParcel and
 * CREATOR carry the same JCE bytes through an Android Parcel as one byte array. The two static
 * caches are shared sample objects that readFrom builds once and passes to the stream so it knows
 * the nested types.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class DIYGiftInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample struct for tag 0, created on the first readFrom and shared by all instances.
     */
    public static DIYGiftBase cache_tGiftBase;
    /**
     * Seeded in readFrom with one empty DIYGiftComponent so the stream can see the list element
     * type.
     */
    public static ArrayList<DIYGiftComponent> cache_vComponent;
    public DIYGiftBase tGiftBase = null;
    /**
     * Null by default, so tag 1 is left out of writeTo output until a list is set.
     */
    public ArrayList<DIYGiftComponent> vComponent = null;

    public DIYGiftInfo() {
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tGiftBase, "tGiftBase");
        jceDisplayer.display(this.vComponent, "vComponent");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !DIYGiftInfo.class.equals(obj.getClass())) {
            return false;
        }
        DIYGiftInfo other = (DIYGiftInfo) obj;
        return JceUtil.equals(this.tGiftBase, other.tGiftBase) && JceUtil.equals(this.vComponent, other.vComponent);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYGiftInfo";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tGiftBase)), Integer.valueOf(JceUtil.hashCode(this.vComponent))});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tGiftBase == null) {
            cache_tGiftBase = new DIYGiftBase();
        }
        this.tGiftBase = jceInputStream.read(cache_tGiftBase, 0, false);
        if (cache_vComponent == null) {
            cache_vComponent = new ArrayList<>();
            cache_vComponent.add(new DIYGiftComponent());
        }
        this.vComponent = (ArrayList) jceInputStream.read(cache_vComponent, 1, false);
    }

    public String className() {
        return "HUYA.DIYGiftInfo";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        DIYGiftBase giftBase = this.tGiftBase;
        if (giftBase != null) {
            jceOutputStream.write(giftBase, 0);
        }
        ArrayList<DIYGiftComponent> components = this.vComponent;
        if (components != null) {
            jceOutputStream.write(components, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public DIYGiftInfo(DIYGiftBase tGiftBase, ArrayList<DIYGiftComponent> vComponent) {
        this.tGiftBase = tGiftBase;
        this.vComponent = vComponent;
    }

    public static final Parcelable.Creator<DIYGiftInfo> CREATOR = new Parcelable.Creator<DIYGiftInfo>() {
        @Override
        public DIYGiftInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DIYGiftInfo info = new DIYGiftInfo();
            info.readFrom(jceInputStream);
            return info;
        }

        @Override
        public DIYGiftInfo[] newArray(int size) {
            return new DIYGiftInfo[size];
        }
    };
}
