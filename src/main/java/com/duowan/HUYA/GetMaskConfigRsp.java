/*
 * A reply to a mask configuration query, holding a numeric result code, a message, a mask flag, a
 * broadcast group and a job key, encoded as JCE tags 0 to 4. writeTo and readFrom walk the tags in
 * the same order. writeToParcel and CREATOR reuse them to pass the object through an Android
 * Parcel as one byte array. A new instance starts with ret 0, message "succ" and hasMask true.
 * equals, hashCode and display cover all five fields.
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

public class GetMaskConfigRsp extends JceStruct implements Cloneable, Parcelable {
    public int ret = 0;
    @Nullable
    public String msg = "succ";
    public boolean hasMask = true;
    @Nullable
    public String broadcastGroup = "";
    @Nullable
    public String jobKey = "";

    public GetMaskConfigRsp() {
    }

    public GetMaskConfigRsp(int ret, String msg, boolean hasMask, String broadcastGroup, String jobKey) {
        this.ret = ret;
        this.msg = msg;
        this.hasMask = hasMask;
        this.broadcastGroup = broadcastGroup;
        this.jobKey = jobKey;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Returns the superclass copy, or null if CloneNotSupportedException is thrown.
            return (GetMaskConfigRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.ret, "ret");
        jceDisplayer.display(this.msg, "msg");
        jceDisplayer.display(this.hasMask, "hasMask");
        jceDisplayer.display(this.broadcastGroup, "broadcastGroup");
        jceDisplayer.display(this.jobKey, "jobKey");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so subclass instances never compare equal.
        if (obj == null || GetMaskConfigRsp.class != obj.getClass()) {
            return false;
        }
        GetMaskConfigRsp getMaskConfigRsp = (GetMaskConfigRsp) obj;
        if (!JceUtil.equals(this.ret, getMaskConfigRsp.ret) || !JceUtil.equals(this.msg, getMaskConfigRsp.msg) || !JceUtil.equals(this.hasMask, getMaskConfigRsp.hasMask) || !JceUtil.equals(this.broadcastGroup, getMaskConfigRsp.broadcastGroup) || !JceUtil.equals(this.jobKey, getMaskConfigRsp.jobKey)) {
            return false;
        }
        return true;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the five fields that equals compares, in tag order, so equal objects always share
        // a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.ret), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.hasMask), JceUtil.hashCode(this.broadcastGroup), JceUtil.hashCode(this.jobKey)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is optional. ret and hasMask pass their current values as the fallback for an
        // absent tag. The three strings go through readString, which takes no fallback argument.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.msg = jceInputStream.readString(1, false);
        this.hasMask = jceInputStream.read(this.hasMask, 2, false);
        this.broadcastGroup = jceInputStream.readString(3, false);
        this.jobKey = jceInputStream.readString(4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // ret and hasMask are primitives and are always written. Each string is written only when
        // it is non-null, so a null string leaves its tag out.
        jceOutputStream.write(this.ret, 0);
        String msg = this.msg;
        if (msg != null) {
            jceOutputStream.write(msg, 1);
        }
        jceOutputStream.write(this.hasMask, 2);
        String broadcastGroup = this.broadcastGroup;
        if (broadcastGroup != null) {
            jceOutputStream.write(broadcastGroup, 3);
        }
        String jobKey = this.jobKey;
        if (jobKey != null) {
            jceOutputStream.write(jobKey, 4);
        }
    }

    public String className() {
        return "HUYA.GetMaskConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMaskConfigRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Stores the full JCE encoding as a single byte array, which createFromParcel reads back
        // in one call.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetMaskConfigRsp> CREATOR = new Parcelable.Creator<GetMaskConfigRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetMaskConfigRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the parcel bytes and fills a fresh default instance through readFrom.
            jceInputStream.warp(bytes);
            GetMaskConfigRsp getMaskConfigRsp = new GetMaskConfigRsp();
            getMaskConfigRsp.readFrom(jceInputStream);
            return getMaskConfigRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetMaskConfigRsp[] newArray(int size) {
            return new GetMaskConfigRsp[size];
        }
    };
}
