/*
 * Holds a nested UserId struct and a long, and converts them to and from the JCE tagged binary
 * format and Android parcels. tId uses tag 0 and lPid uses tag 1 in both readFrom and writeTo.
 * Decoding tId relies on a static UserId sample that is created lazily and shared by all
 * instances. writeToParcel and CREATOR wrap the same JCE bytes, so the parcel and stream forms
 * always match.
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

public class VideoBackgroundDetectHeartbeatReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lPid = 0;

    public VideoBackgroundDetectHeartbeatReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // tId may be null, and it is passed to the displayer unchanged.
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoBackgroundDetectHeartbeatReq.class != obj.getClass()) {
            return false;
        }
        VideoBackgroundDetectHeartbeatReq videoBackgroundDetectHeartbeatReq = (VideoBackgroundDetectHeartbeatReq) obj;
        // tId is compared through JceUtil.equals and lPid as a number. Both must match.
        return JceUtil.equals(this.tId, videoBackgroundDetectHeartbeatReq.tId) && JceUtil.equals(this.lPid, videoBackgroundDetectHeartbeatReq.lPid);
    }

    public int hashCode() {
        // The result is 31*(31+h0)+h1, with h0 from tId and h1 from lPid, combined in that order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // A single empty UserId is created on the first read by any instance and then reused. It
        // tells the stream which struct type tag 0 holds.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // tId is replaced by whatever the stream returns for tag 0, decoded with the shared UserId
        // sample.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current lPid is passed as the fallback, so a missing tag 1 leaves it at its current
        // value.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is skipped, so tag 0 is absent from the output. lPid is always written.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    public static final Creator<VideoBackgroundDetectHeartbeatReq> CREATOR = new Creator<VideoBackgroundDetectHeartbeatReq>() {
        @Override // android.os.Parcelable.Creator
        public VideoBackgroundDetectHeartbeatReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            VideoBackgroundDetectHeartbeatReq videoBackgroundDetectHeartbeatReq = new VideoBackgroundDetectHeartbeatReq();
            videoBackgroundDetectHeartbeatReq.readFrom(jceInputStream);
            return videoBackgroundDetectHeartbeatReq;
        }

        @Override // android.os.Parcelable.Creator
        public VideoBackgroundDetectHeartbeatReq[] newArray(int size) {
            return new VideoBackgroundDetectHeartbeatReq[size];
        }
    };
    /**
     * There is no initializer, so this stays null until the first readFrom. After that it holds
     * only a sample, never decoded data.
     */
    public static UserId cache_tId;

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The UserId argument is stored by reference, not copied, and may be null.
     */
    public VideoBackgroundDetectHeartbeatReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.VideoBackgroundDetectHeartbeatReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoBackgroundDetectHeartbeatReq";
    }
}
