/*
 * Carries the report sent when a user leaves a recommended moment list: the user identity, the
 * recommendation module ID, total stay time, total play time and a pass-through tracing string.
 * writeTo encodes the five fields under JCE tags 0 to 4, and readFrom decodes the same tags, so
 * the two methods must change together. Parceling wraps that same encoding: writeToParcel stores
 * the JCE bytes as one byte array, and CREATOR reads that array back and feeds it to readFrom.
 * equals, hashCode and display all walk the same five fields.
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

/**
 * 视频流离开
 */
public class ReportACRcmdMomentListExitReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel by reading the single byte array that writeToParcel wrote
     * and decoding it as JCE, so the two sides must keep this pairing.
     */
    public static final Creator<ReportACRcmdMomentListExitReq> CREATOR = new Creator<ReportACRcmdMomentListExitReq>() {
        public ReportACRcmdMomentListExitReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ReportACRcmdMomentListExitReq result = new ReportACRcmdMomentListExitReq();
            result.readFrom(jis);
            return result;
        }

        public ReportACRcmdMomentListExitReq[] newArray(int size) {
            return new ReportACRcmdMomentListExitReq[size];
        }
    };
    /**
     * Prototype UserId handed to the stream so it knows which struct to decode at tag 0. It is
     * created lazily on the first readFrom and then shared by every instance of this class.
     */
    public static UserId cache_tId;
    /**
     * 用户身份
     */
    public UserId tId = null;
    /**
     * 在看的推荐模块ID 对应动态流的rcmdid
     */
    public String sRcmdId = "";
    /**
     * 总停留时长
     */
    public long lStayTime = 0L;
    /**
     * 播放总时长
     */
    public long lPlayTime = 0L;
    /**
     * 离开时的透传
     */
    public String sTracing = "";

    public ReportACRcmdMomentListExitReq() {
    }

    public ReportACRcmdMomentListExitReq(UserId tId, String sRcmdId, long lStayTime, long lPlayTime, String sTracing) {
        this.tId = tId;
        this.sRcmdId = sRcmdId;
        this.lStayTime = lStayTime;
        this.lPlayTime = lPlayTime;
        this.sTracing = sTracing;
    }

    /**
     * Returns the copy made by the superclass, or null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    /**
     * Zero means the parcel holds no file descriptors, since its content is a plain byte array.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.ReportACRcmdMomentListExitReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportACRcmdMomentListExitReq";
    }

    /**
     * Null object fields are skipped, so their tags are absent from the output, while the two long
     * fields are always written. For example, an instance with tId null produces output with tags
     * 1 to 4 only.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        if (this.sRcmdId != null) {
            _os.write(this.sRcmdId, 1);
        }

        _os.write(this.lStayTime, 2);
        _os.write(this.lPlayTime, 3);
        if (this.sTracing != null) {
            _os.write(this.sTracing, 4);
        }

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sRcmdId, "sRcmdId");
        _ds.display(this.lStayTime, "lStayTime");
        _ds.display(this.lPlayTime, "lPlayTime");
        _ds.display(this.sTracing, "sTracing");
    }

    /**
     * Two instances are equal only when their classes match exactly and all five fields compare
     * equal through JceUtil, so an instance of a subclass never equals one of this class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ReportACRcmdMomentListExitReq.class == o.getClass()) {
            ReportACRcmdMomentListExitReq t = (ReportACRcmdMomentListExitReq) o;
            return !JceUtil.equals(this.tId, t.tId) ? false : (!JceUtil.equals(this.sRcmdId, t.sRcmdId) ? false : (!JceUtil.equals(this.lStayTime, t.lStayTime) ? false : (!JceUtil.equals(this.lPlayTime, t.lPlayTime) ? false : JceUtil.equals(this.sTracing, t.sTracing))));
        } else {
            return false;
        }
    }

    /**
     * Hashes the same five fields as equals, in the same order, so equal instances get equal
     * hashes.
     */
    public int hashCode() {
        int[] result = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sRcmdId), JceUtil.hashCode(this.lStayTime), JceUtil.hashCode(this.lPlayTime), JceUtil.hashCode(this.sTracing)};

        return Arrays.hashCode(result);
    }

    /**
     * Every tag is read as optional. The current long values are passed in as the values to keep
     * when tag 2 or 3 is missing, and each result is stored through its setter.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.setTId(_is.read(cache_tId, 0, false));
        this.setSRcmdId(_is.readString(1, false));
        this.setLStayTime(_is.read(this.lStayTime, 2, false));
        this.setLPlayTime(_is.read(this.lPlayTime, 3, false));
        this.setSTracing(_is.readString(4, false));
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSRcmdId() {
        return this.sRcmdId;
    }

    public void setSRcmdId(String sRcmdId) {
        this.sRcmdId = sRcmdId;
    }

    public long getLStayTime() {
        return this.lStayTime;
    }

    public void setLStayTime(long lStayTime) {
        this.lStayTime = lStayTime;
    }

    public long getLPlayTime() {
        return this.lPlayTime;
    }

    public void setLPlayTime(long lPlayTime) {
        this.lPlayTime = lPlayTime;
    }

    public String getSTracing() {
        return this.sTracing;
    }

    public void setSTracing(String sTracing) {
        this.sTracing = sTracing;
    }
}
