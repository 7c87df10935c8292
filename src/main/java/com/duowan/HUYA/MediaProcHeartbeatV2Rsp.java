/*
 * Holds the heartbeat response: a return code under JCE tag 0 and a debug message under tag 1,
 * defaulting to 0 and "succ". writeTo and readFrom handle the wire encoding. Android parcels carry
 * the same JCE bytes wrapped in a single byte array.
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

/**
 * @brief 移动端转码心跳轮询响应
 */
public class MediaProcHeartbeatV2Rsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * 返回码 0-成功 其他-失败
     */
    public int ret = 0;

    /**
     * 调试信息
     */
    @Nullable
    public String msg = "succ";

    /**
     * Decodes the byte array from writeToParcel into a new instance. If tag 0 is missing, ret
     * stays at 0, because the fresh object's 0 is the default that read falls back to.
     */
    public static final Creator<MediaProcHeartbeatV2Rsp> CREATOR = new Creator<MediaProcHeartbeatV2Rsp>() {
        @Override
        public MediaProcHeartbeatV2Rsp createFromParcel(Parcel source) {
            byte[] bs = source.createByteArray();
            JceInputStream jceIn = new JceInputStream();
            jceIn.warp(bs);
            MediaProcHeartbeatV2Rsp res = new MediaProcHeartbeatV2Rsp();
            res.readFrom(jceIn);
            return res;
        }

        @Override
        public MediaProcHeartbeatV2Rsp[] newArray(int size) {
            return new MediaProcHeartbeatV2Rsp[size];
        }
    };

    public MediaProcHeartbeatV2Rsp() {
    }

    /**
     * Returns the result of super.clone(), or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(this.ret, "ret");
        displayer.display(this.msg, "msg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && MediaProcHeartbeatV2Rsp.class == o.getClass()) {
            MediaProcHeartbeatV2Rsp other = (MediaProcHeartbeatV2Rsp) o;
            // The objects must be of the exact same class. ret is compared first and msg only if
            // ret matches; for example, ret 0 against ret 1 returns false without looking at msg.
            return !JceUtil.equals(this.ret, other.ret) ? false : JceUtil.equals(this.msg, other.msg);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.ret), JceUtil.hashCode(this.msg)});
    }

    public void readFrom(JceInputStream stream) {
        this.ret = stream.read(this.ret, 0, false);
        // msg is replaced by readString's result even when tag 1 is absent, so the "succ" default
        // is not what the decode keeps.
        this.msg = stream.readString(1, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.ret, 0);
        // A null msg is skipped, so the encoding then carries only tag 0.
        if (this.msg != null) {
            stream.write(this.msg, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOut = new JceOutputStream();
        this.writeTo(jceOut);
        parcel.writeByteArray(jceOut.toByteArray());
    }

    public MediaProcHeartbeatV2Rsp(int ret, String msg) {
        this.ret = ret;
        this.msg = msg;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MediaProcHeartbeatV2Rsp";
    }

    public String className() {
        return "HUYA.MediaProcHeartbeatV2Rsp";
    }
}
