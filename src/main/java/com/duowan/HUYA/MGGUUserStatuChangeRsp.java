/*
 * Wraps one optional result object as tag 0 of a JCE struct. The same encoding serves both the
 * tagged stream and Android parcels. writeToParcel stores the writeTo bytes as a single array, and
 * CREATOR decodes that array through readFrom, so those two paths must stay in step.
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

public class MGGUUserStatuChangeRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared template for decoding tag 0. It is created by the first readFrom call and kept for
     * all instances.
     */
    public static MGGURetInfo cache_tRet;
    @Nullable
    public MGGURetInfo tRet = null;

    public MGGUUserStatuChangeRsp() {
    }

    @Override
    @Nullable
    public Object clone() {
        Object o = null;
        try {
            // Returns null instead of throwing if the clone is refused.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tRet, "tRet");
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so subclasses never compare equal.
        if (null != o && MGGUUserStatuChangeRsp.class == o.getClass()) {
            MGGUUserStatuChangeRsp t = (MGGUUserStatuChangeRsp) o;
            return JceUtil.equals(this.tRet, t.tRet);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same single field that equals compares, which keeps the hash consistent
        // with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet)});
    }

    @Override
    public void readFrom(JceInputStream ji) {
        if (null == cache_tRet) {
            cache_tRet = new MGGURetInfo();
        }
        // The false flag makes tag 0 optional, so its absence is not treated as an error.
        this.tRet = ji.read(cache_tRet, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // When tRet is null, nothing is written and tag 0 is absent from the output.
        if (null != this.tRet) {
            jos.write(this.tRet, 0);
        }
    }

    public MGGUUserStatuChangeRsp(MGGURetInfo tRet) {
        this.tRet = tRet;
    }

    public static final Creator<MGGUUserStatuChangeRsp> CREATOR = new Creator<MGGUUserStatuChangeRsp>() {
        @Override
        public MGGUUserStatuChangeRsp createFromParcel(Parcel source) {
            // createByteArray must read exactly the one array that writeToParcel wrote with
            // writeByteArray.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            MGGUUserStatuChangeRsp _msg = new MGGUUserStatuChangeRsp();
            _msg.readFrom(jceInputStream);
            return _msg;
        }

        @Override
        public MGGUUserStatuChangeRsp[] newArray(int size) {
            return new MGGUUserStatuChangeRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    public String fullClassName() {
        // fullClassName and className differ only by the com.duowan package prefix.
        return "com.duowan.HUYA.MGGUUserStatuChangeRsp";
    }

    public String className() {
        return "HUYA.MGGUUserStatuChangeRsp";
    }
}
