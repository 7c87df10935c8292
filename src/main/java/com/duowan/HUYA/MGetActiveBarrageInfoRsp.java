/*
 * Holds one int count as tag 0 of a JCE struct. It has no cache field, because a primitive needs
 * no template object for decoding. Parcel support wraps the writeTo bytes in one byte array, and
 * CREATOR feeds that array back through readFrom.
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

public class MGetActiveBarrageInfoRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts at 0. readFrom passes this current value to the reader as the default for tag 0.
     */
    public int iLeftCount = 0;

    public MGetActiveBarrageInfoRsp() {
    }

    @Override
    @Nullable
    public Object clone() {
        Object o = null;
        try {
            // If the clone is refused, the method returns null instead of throwing.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iLeftCount, "iLeftCount");
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Only the exact class matches. For example, two instances both holding 3 are equal, while
        // instances holding 3 and 4 are not.
        if (null != o && MGetActiveBarrageInfoRsp.class == o.getClass()) {
            MGetActiveBarrageInfoRsp t = (MGetActiveBarrageInfoRsp) o;
            return JceUtil.equals(this.iLeftCount, t.iLeftCount);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the single count, so equal objects share a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLeftCount)});
    }

    @Override
    public void readFrom(JceInputStream ji) {
        this.iLeftCount = ji.read(this.iLeftCount, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // The count is always written, even when it is 0, because a primitive field has no null
        // case to skip.
        jos.write(this.iLeftCount, 0);
    }

    public MGetActiveBarrageInfoRsp(int iLeftCount) {
        this.iLeftCount = iLeftCount;
    }

    public static final Creator<MGetActiveBarrageInfoRsp> CREATOR = new Creator<MGetActiveBarrageInfoRsp>() {
        @Override
        public MGetActiveBarrageInfoRsp createFromParcel(Parcel source) {
            // Round trip example: an instance holding 3 is encoded by writeToParcel as tag 0 = 3.
            // Here those bytes are decoded, so the new object again has iLeftCount 3 and equals
            // the original.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            MGetActiveBarrageInfoRsp _msg = new MGetActiveBarrageInfoRsp();
            _msg.readFrom(jceInputStream);
            return _msg;
        }

        @Override
        public MGetActiveBarrageInfoRsp[] newArray(int size) {
            return new MGetActiveBarrageInfoRsp[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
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
        // fullClassName adds the com.duowan package to the name that className returns.
        return "com.duowan.HUYA.MGetActiveBarrageInfoRsp";
    }

    public String className() {
        return "HUYA.MGetActiveBarrageInfoRsp";
    }
}
