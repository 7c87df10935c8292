/*
 * Models a response holding an optional list of activity configs as tag 0 of a JCE struct.
 * readFrom decodes the list using a shared template list, and writeTo encodes it only when it is
 * non-null. The Parcelable methods pass the writeTo bytes as one array, and CREATOR decodes them
 * through readFrom into a new object.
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

import java.util.ArrayList;
import java.util.Arrays;

public class MGetActivityInfoRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template list for decoding tag 0, built once on the first read and shared by all instances.
     */
    public static ArrayList<MActivityConfig> cache_vActivitys;
    @Nullable
    public ArrayList<MActivityConfig> vActivitys = null;

    public MGetActivityInfoRsp() {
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
        jd.display(this.vActivitys, "vActivitys");
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Only the exact class qualifies, and the two lists are compared through JceUtil.
        if (null != o && MGetActivityInfoRsp.class == o.getClass()) {
            MGetActivityInfoRsp t = (MGetActivityInfoRsp) o;
            return JceUtil.equals(this.vActivitys, t.vActivitys);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the one list field that equals compares, so equal responses share a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vActivitys)});
    }

    @Override
    public void readFrom(JceInputStream ji) {
        if (null == cache_vActivitys) {
            // The template holds one MActivityConfig so the reader knows the list's element type.
            // Without that entry, the reader would have no element to decode against.
            cache_vActivitys = new ArrayList<>();
            MActivityConfig config = new MActivityConfig();
            cache_vActivitys.add(config);
        }
        // Tag 0 is optional here, and the decoded list replaces whatever vActivitys held before.
        this.vActivitys = ji.read(cache_vActivitys, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null list is omitted from the output entirely. An empty list is not null, so it is
        // still written.
        if (null != this.vActivitys) {
            jos.write(this.vActivitys, 0);
        }
    }

    public MGetActivityInfoRsp(ArrayList<MActivityConfig> vActivitys) {
        this.vActivitys = vActivitys;
    }

    public static final Creator<MGetActivityInfoRsp> CREATOR = new Creator<MGetActivityInfoRsp>() {
        @Override
        public MGetActivityInfoRsp createFromParcel(Parcel source) {
            // createByteArray must match the single writeByteArray call in writeToParcel.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            MGetActivityInfoRsp _msg = new MGetActivityInfoRsp();
            _msg.readFrom(jceInputStream);
            return _msg;
        }

        @Override
        public MGetActivityInfoRsp[] newArray(int size) {
            return new MGetActivityInfoRsp[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are in the parcel.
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
        return "com.duowan.HUYA.MGetActivityInfoRsp";
    }

    public String className() {
        return "HUYA.MGetActivityInfoRsp";
    }
}
