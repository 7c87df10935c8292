/*
 * Response to a start-live request, carrying a message, a LiveInfo struct, a heartbeat interval
 * and a rate setting under JCE tags 0 to 3. writeTo and readFrom must give each field the same
 * tag. writeToParcel and CREATOR wrap that encoding in a single Parcel byte array, so the object
 * can cross Android component boundaries. cache_tLiveInfo is one template shared by all instances
 * and created on the first decode.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StartLiveRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Mirrors writeToParcel: one byte array in, decoded by readFrom into a new instance.
     */
    public static final Creator<StartLiveRsp> CREATOR = new Creator<StartLiveRsp>() {
        public StartLiveRsp createFromParcel(final Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            StartLiveRsp startLiveRsp = new StartLiveRsp();
            startLiveRsp.readFrom( jceInputStream);
            return startLiveRsp;
        }

        public StartLiveRsp[] newArray(int size) {
            return new StartLiveRsp[size];
        }
    };

    /**
     * Shared type template for tag 1; it is passed to the stream on each decode, and tLiveInfo
     * receives what the read returns.
     */
    public static LiveInfo cache_tLiveInfo;

    @Nullable
    public String sMessage = "";

    @Nullable
    public LiveInfo tLiveInfo = null;

    /**
     * 心跳间隔
     */
    public long lHeartbeatInterval = 0;

    /**
     * 码率配置
     */
    public int iMultiRate = 0;

    public StartLiveRsp() {
    }

    /**
     * Zero means the parcel holds no file descriptors; only a byte array is written.
     */
    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.StartLiveRsp";
    }

    public String className() {
        return "MLIVE.StartLiveRsp";
    }

    /**
     * sMessage and tLiveInfo are skipped when null, so a reader finds those tags absent.
     * lHeartbeatInterval and iMultiRate are always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        LiveInfo liveInfo = this.tLiveInfo;
        if (liveInfo != null) {
            jceOutputStream.write(liveInfo, 1);
        }
        jceOutputStream.write(this.lHeartbeatInterval, 2);
        jceOutputStream.write(this.iMultiRate, 3);
    }

    /**
     * Reads tags in ascending order from 0 to 3, matching writeTo. Each read is optional, and the
     * two numeric fields pass their current values as fallbacks.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_tLiveInfo == null) {
            cache_tLiveInfo = new LiveInfo();
        }
        this.tLiveInfo = jceInputStream.read(cache_tLiveInfo, 1, false);
        this.lHeartbeatInterval = jceInputStream.read(this.lHeartbeatInterval, 2, false);
        this.iMultiRate = jceInputStream.read(this.iMultiRate, 3, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tLiveInfo, "tLiveInfo");
        jceDisplayer.display(this.lHeartbeatInterval, "lHeartbeatInterval");
        jceDisplayer.display(this.iMultiRate, "iMultiRate");
    }

    /**
     * Checks for exactly the same class first, then compares the four fields in tag order; the
     * first mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StartLiveRsp.class != obj.getClass()) {
            return false;
        }
        StartLiveRsp startLiveRsp = (StartLiveRsp) obj;
        if (!JceUtil.equals(this.sMessage, startLiveRsp.sMessage) || !JceUtil.equals(this.tLiveInfo, startLiveRsp.tLiveInfo) || !JceUtil.equals(this.lHeartbeatInterval, startLiveRsp.lHeartbeatInterval)) {
            return false;
        }
        if (JceUtil.equals(this.iMultiRate, startLiveRsp.iMultiRate)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same four fields that equals compares, so equal responses hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tLiveInfo), JceUtil.hashCode(this.lHeartbeatInterval), JceUtil.hashCode(this.iMultiRate)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Arguments are stored without checks; a null sMessage or tLiveInfo is omitted by writeTo.
     */
    public StartLiveRsp(String sMessage, LiveInfo tLiveInfo, long lHeartbeatInterval, int iMultiRate) {
        this.sMessage = sMessage;
        this.tLiveInfo = tLiveInfo;
        this.lHeartbeatInterval = lHeartbeatInterval;
        this.iMultiRate = iMultiRate;
    }
}
