/*
 * Wraps a single nested VDCommRsp struct under JCE tag 0. writeTo encodes it only when it is set,
 * and readFrom decodes it through a lazily created static prototype. writeToParcel and CREATOR
 * reuse that encoding inside a Parcel byte array. equals, hashCode and display all depend on that
 * one field.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class UserBehaviorRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototype telling the stream to decode tag 0 as a VDCommRsp; it is created on the
     * first readFrom and shared by all instances.
     */
    public static VDCommRsp cache_tRsp;
    public VDCommRsp tRsp = null;

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display((JceStruct) this.tRsp, "tRsp");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserBehaviorRsp.class != obj.getClass()) {
            return false;
        }
        // Exact class match first, then the nested struct is compared through JceUtil.equals,
        // which also receives a null tRsp.
        return JceUtil.equals(this.tRsp, ((UserBehaviorRsp) obj).tRsp);
    }

    public VDCommRsp getTRsp() {
        return this.tRsp;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Matches the first step of the multi-field pattern used by its sibling structs; a
        // component hash of 5 gives 36.
        return JceUtil.hashCode(this.tRsp) + 31;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Built once; a concurrent first call may create it twice, with the last assignment kept.
        if (cache_tRsp == null) {
            cache_tRsp = new VDCommRsp();
        }
        setTRsp((VDCommRsp) jceInputStream.read((JceStruct) cache_tRsp, 0, false));
    }

    public void setTRsp(VDCommRsp vDCommRsp) {
        this.tRsp = vDCommRsp;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // With tRsp null nothing is written, so the encoding carries no tag 0 and a reader sees
        // the field as absent.
        VDCommRsp vDCommRsp = this.tRsp;
        if (vDCommRsp != null) {
            jceOutputStream.write((JceStruct) vDCommRsp, 0);
        }
    }

    public UserBehaviorRsp() {
        // Passes the field's own null initializer back through the setter, so a default instance
        // has no tRsp.
        setTRsp(this.tRsp);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel stores only the JCE bytes; createFromParcel below must read them with
        // createByteArray in the same order.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public UserBehaviorRsp(VDCommRsp vDCommRsp) {
        setTRsp(vDCommRsp);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserBehaviorRsp";
    }

    public String className() {
        return "HUYA.UserBehaviorRsp";
    }

    public static final Parcelable.Creator<UserBehaviorRsp> CREATOR = new Parcelable.Creator<UserBehaviorRsp>() {
        @Override // android.os.Parcelable.Creator
        public UserBehaviorRsp[] newArray(int size) {
            return new UserBehaviorRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public UserBehaviorRsp createFromParcel(Parcel parcel) {
            // The stream is wrapped around the parcel's bytes via warp, and readFrom then fills a
            // default instance, leaving tRsp null when tag 0 is missing.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UserBehaviorRsp userBehaviorRsp = new UserBehaviorRsp();
            userBehaviorRsp.readFrom(jceInputStream);
            return userBehaviorRsp;
        }
    };
}
