/*
 * Response structure holding a switch value and an expiry time, serialized as JCE tags 0 and 1 and
 * carried across Android Parcels as a single encoded byte array. Both fields are primitives, so
 * writeTo emits both tags every time, and readFrom passes each current value in as the default for
 * its optional tag. equals, hashCode and display all cover the same two fields in tag order.
 * CREATOR rebuilds an instance by decoding the bytes from writeToParcel through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetAntiViolenceRsp extends JceStruct implements Cloneable, Parcelable {

    public int iSwitch = 0;
    public long lExpireTime = 0L;

    public GetAntiViolenceRsp() {
        // Both setters run with the field defaults, so a new instance starts at 0 and 0L.
        this.setISwitch(0);
        this.setLExpireTime(lExpireTime);
    }

    public GetAntiViolenceRsp(int iSwitch, long lExpireTime) {
        this.setISwitch(iSwitch);
        this.setLExpireTime(lExpireTime);
    }

    public String className() {
        return "HUYA.GetAntiViolenceRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAntiViolenceRsp";
    }

    @Override
    public Object clone() {
        Object obj = null;

        try {
            // A shallow copy is complete here because both fields are primitives.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iSwitch, "iSwitch");
        _os.display(this.lExpireTime, "lExpireTime");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (GetAntiViolenceRsp.class != obj.getClass()) {
            return false;
        } else {
            GetAntiViolenceRsp other = (GetAntiViolenceRsp) obj;
            // The nested ternary returns false as soon as iSwitch differs, and compares
            // lExpireTime only when iSwitch matches.
            return !JceUtil.equals(this.iSwitch, other.iSwitch) ? false : JceUtil.equals(this.lExpireTime, other.lExpireTime);
        }
    }

    public int getISwitch() {
        return this.iSwitch;
    }

    public long getLExpireTime() {
        return this.lExpireTime;
    }

    public int hashCode() {
        // For field hashes a and b, Arrays.hashCode gives 31 * (31 + a) + b, that is 961 + 31a +
        // b, so swapping the field order changes the result.
        int[] _hash = new int[]{JceUtil.hashCode(this.iSwitch), JceUtil.hashCode(this.lExpireTime)};
        return Arrays.hashCode(_hash);
    }

    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 must stay in step with writeTo. Passing the current value in keeps that
        // value as the default when a tag is absent.
        this.setISwitch(_is.read(this.iSwitch, 0, false));
        this.setLExpireTime(_is.read(this.lExpireTime, 1, false));
    }

    public void setISwitch(int iSwitch) {
        this.iSwitch = iSwitch;
    }

    public void setLExpireTime(long lExpireTime) {
        this.lExpireTime = lExpireTime;
    }

    public void writeTo(JceOutputStream _os) {
        // Both values are written even when they are zero, so the stream always carries tags 0 and
        // 1.
        _os.write(this.iSwitch, 0);
        _os.write(this.lExpireTime, 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // The whole struct travels as one length-prefixed byte array, and flags is not used.
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetAntiViolenceRsp> CREATOR = new Creator<GetAntiViolenceRsp>() {
        @Override
        public GetAntiViolenceRsp createFromParcel(Parcel source) {
            JceInputStream jis = new JceInputStream();
            jis.warp(source.createByteArray());
            GetAntiViolenceRsp tmpGetAntiViolenceRsp = new GetAntiViolenceRsp();
            tmpGetAntiViolenceRsp.readFrom(jis);
            return tmpGetAntiViolenceRsp;
        }

        @Override
        public GetAntiViolenceRsp[] newArray(int size) {
            return new GetAntiViolenceRsp[size];
        }
    };
}
