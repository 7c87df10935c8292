/*
 * Describes one head-to-head contest between two groups: a status, an ID, the two sides' score
 * structs, a countdown, a result, a score gap, a response flag, a supported ID and start and end
 * times. writeTo and readFrom map these to JCE tags 0 and 2 through 11. Tag 1 is never used, and
 * both methods must keep the same numbering. Two static samples, created lazily and shared by all
 * instances, give readFrom the type of the two nested score structs. The Parcel methods carry the
 * JCE bytes only, and equals, hashCode and display cover all eleven fields.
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

public class MotorcadePKInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * PK状态
     */
    public int iStatus = 0;
    /**
     * PK Id
     */
    public long lMotorcadePKId = 0L;
    /**
     * 我方车队信息
     */
    @Nullable
    public MotorcadePKScore tMyMotorcade = null;
    /**
     * 对方车队信息
     */
    @Nullable
    public MotorcadePKScore tOpponent = null;
    /**
     * PK结束倒计时
     */
    public int iCountdown = 0;
    /**
     * PK结果
     */
    public int iResult = 0;
    /**
     * 车队团分差
     */
    public long lWinScore = 0L;
    /**
     * 是否可以支援
     */
    public int iResponse = 0;
    /**
     * 所支援的车队ID
     */
    public long lSupportMotorcadeId = 0L;
    /**
     * PK开始时间
     */
    public long lPKTime = 0L;
    /**
     * PK结束时间
     */
    public long lPKEndTime = 0L;

    public MotorcadePKInfo() {

    }

    /**
     * This is a shallow copy: tMyMotorcade and tOpponent are the same objects in the original and
     * the copy.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Fields are shown in tag order, starting with iStatus at tag 0 and then lMotorcadePKId at tag
     * 2.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.display(this.iStatus, "iStatus");
        disp.display(this.lMotorcadePKId, "lMotorcadePKId");
        disp.display(this.tMyMotorcade, "tMyMotorcade");
        disp.display(this.tOpponent, "tOpponent");
        disp.display(this.iCountdown, "iCountdown");
        disp.display(this.iResult, "iResult");
        disp.display(this.lWinScore, "lWinScore");
        disp.display(this.iResponse, "iResponse");
        disp.display(this.lSupportMotorcadeId, "lSupportMotorcadeId");
        disp.display(this.lPKTime, "lPKTime");
        disp.display(this.lPKEndTime, "lPKEndTime");
    }

    /**
     * All eleven fields must match, and the two nested score structs are compared through
     * JceUtil.equals. Two objects of different classes never compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (MotorcadePKInfo.class != obj.getClass()) {
            return false;
        }
        MotorcadePKInfo other = (MotorcadePKInfo) obj;
        return JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.lMotorcadePKId, other.lMotorcadePKId) && JceUtil.equals(this.tMyMotorcade, other.tMyMotorcade) && JceUtil.equals(this.tOpponent, other.tOpponent) && JceUtil.equals(this.iCountdown, other.iCountdown) && JceUtil.equals(this.iResult, other.iResult) && JceUtil.equals(this.lWinScore, other.lWinScore) && JceUtil.equals(this.iResponse, other.iResponse) && JceUtil.equals(this.lSupportMotorcadeId, other.lSupportMotorcadeId) && JceUtil.equals(this.lPKTime, other.lPKTime) && JceUtil.equals(this.lPKEndTime, other.lPKEndTime);
    }

    /**
     * Eleven rounds of result = 31 * result + h. By the seventh round, 31^7 exceeds the int range,
     * so the value wraps silently, as Java int arithmetic does.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.iStatus);
        result = 31 * result + JceUtil.hashCode(this.lMotorcadePKId);
        result = 31 * result + JceUtil.hashCode(this.tMyMotorcade);
        result = 31 * result + JceUtil.hashCode(this.tOpponent);
        result = 31 * result + JceUtil.hashCode(this.iCountdown);
        result = 31 * result + JceUtil.hashCode(this.iResult);
        result = 31 * result + JceUtil.hashCode(this.lWinScore);
        result = 31 * result + JceUtil.hashCode(this.iResponse);
        result = 31 * result + JceUtil.hashCode(this.lSupportMotorcadeId);
        result = 31 * result + JceUtil.hashCode(this.lPKTime);
        result = 31 * result + JceUtil.hashCode(this.lPKEndTime);
        return result;
    }

    /**
     * This is the static sample for the tag 3 struct. It is built on the first read and then
     * shared.
     */
    public static MotorcadePKScore cache_tMyMotorcade;

    /**
     * This is a separate static sample for tag 4, even though it has the same type as the tag 3
     * sample.
     */
    public static MotorcadePKScore cache_tOpponent;

    /**
     * Reads tag 0 and then jumps to tag 2. An encoded struct that carries tag 1 will have that tag
     * ignored here.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iStatus = _is.read(this.iStatus, 0, false);
        this.lMotorcadePKId = _is.read(this.lMotorcadePKId, 2, false);
        // Both samples must exist before their reads, because the stream needs an object of the
        // nested type to decode into.
        if (null == cache_tMyMotorcade) {
            cache_tMyMotorcade = new MotorcadePKScore();
        }
        this.tMyMotorcade = _is.read(cache_tMyMotorcade, 3, false);
        if (null == cache_tOpponent) {
            cache_tOpponent = new MotorcadePKScore();
        }
        this.tOpponent = _is.read(cache_tOpponent, 4, false);
        this.iCountdown = _is.read(this.iCountdown, 5, false);
        this.iResult = _is.read(this.iResult, 6, false);
        this.lWinScore = _is.read(this.lWinScore, 7, false);
        this.iResponse = _is.read(this.iResponse, 8, false);
        this.lSupportMotorcadeId = _is.read(this.lSupportMotorcadeId, 9, false);
        this.lPKTime = _is.read(this.lPKTime, 10, false);
        this.lPKEndTime = _is.read(this.lPKEndTime, 11, false);
    }

    /**
     * Tag numbering matches readFrom exactly. Only the two nested structs can be missing from the
     * output, and only when they are null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        _os.write(this.lMotorcadePKId, 2);
        // When this side is null, tag 3 is omitted. A reader then gets no value for it from the
        // stream.
        if (null != this.tMyMotorcade) {
            _os.write(this.tMyMotorcade, 3);
        }
        if (null != this.tOpponent) {
            _os.write(this.tOpponent, 4);
        }
        // The remaining seven values are primitives and are always written, at tags 5 through 11.
        _os.write(this.iCountdown, 5);
        _os.write(this.iResult, 6);
        _os.write(this.lWinScore, 7);
        _os.write(this.iResponse, 8);
        _os.write(this.lSupportMotorcadeId, 9);
        _os.write(this.lPKTime, 10);
        _os.write(this.lPKEndTime, 11);
    }

    /**
     * Takes all eleven values in tag order. The two score objects are stored by reference, not
     * copied.
     */
    public MotorcadePKInfo(int iStatus, long lMotorcadePKId, MotorcadePKScore tMyMotorcade, MotorcadePKScore tOpponent, int iCountdown, int iResult, long lWinScore, int iResponse, long lSupportMotorcadeId, long lPKTime, long lPKEndTime) {
        this.iStatus = iStatus;
        this.lMotorcadePKId = lMotorcadePKId;
        this.tMyMotorcade = tMyMotorcade;
        this.tOpponent = tOpponent;
        this.iCountdown = iCountdown;
        this.iResult = iResult;
        this.lWinScore = lWinScore;
        this.iResponse = iResponse;
        this.lSupportMotorcadeId = lSupportMotorcadeId;
        this.lPKTime = lPKTime;
        this.lPKEndTime = lPKEndTime;
    }

    /**
     * The flags argument is ignored. The Parcel holds only the JCE byte array produced by writeTo.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] jceBytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    /**
     * Returns 0, since there are no file descriptors in the content.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance by running the stored bytes through warp and readFrom on a new default
     * object.
     */
    public static final Creator<MotorcadePKInfo> CREATOR = new Creator<MotorcadePKInfo>() {
        @Override
        public MotorcadePKInfo createFromParcel(Parcel parcel) {
            byte[] jceBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceBytes);
            MotorcadePKInfo jceStruct = new MotorcadePKInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public MotorcadePKInfo[] newArray(int size) {
            return new MotorcadePKInfo[size];
        }
    };

    /**
     * Returns the name without the package prefix, while fullClassName includes it.
     */
    public String className() {
        return "HUYA.MotorcadePKInfo";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.MotorcadePKInfo";
    }
}
