/*
 * Holds a response made of an int status and two optional structs, TrialFansBadgeInfo and
 * TrialFansBadgeProgress, in JCE tagged form at tags 0, 1 and 2. readFrom decodes the status
 * first, then each struct, using a lazily created static prototype per struct type that is shared
 * by all instances. writeTo always emits the status but skips either struct when it is null.
 * Parcel transport wraps the same JCE bytes: writeToParcel writes them as a byte array, and
 * CREATOR decodes them through readFrom into a new object.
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

public class TrialFansBadgeInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public int iStatus = 0;

    public TrialFansBadgeInfo tInfo = null;

    public TrialFansBadgeProgress tProgress = null;

    /**
     * Prototype for tag 1, created on the first readFrom and shared by every instance.
     */
    public static TrialFansBadgeInfo cache_tInfo;

    /**
     * Prototype for tag 2, shared the same way as cache_tInfo.
     */
    public static TrialFansBadgeProgress cache_tProgress;

    public TrialFansBadgeInfoRsp() {
        setIStatus(this.iStatus);
        setTInfo(this.tInfo);
        setTProgress(this.tProgress);
    }

    /**
     * If super.clone() throws CloneNotSupportedException, null is returned instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return o;
    }

    public static final Parcelable.Creator<TrialFansBadgeInfoRsp> CREATOR = new Parcelable.Creator<TrialFansBadgeInfoRsp>() {
        public TrialFansBadgeInfoRsp createFromParcel(Parcel _aParcel) {
            byte[] _mParcelableData = null;
            _mParcelableData = _aParcel.createByteArray();
            JceInputStream _aInputStream = new JceInputStream();
            _aInputStream.warp(_mParcelableData);
            TrialFansBadgeInfoRsp _aStruct = new TrialFansBadgeInfoRsp();
            _aStruct.readFrom(_aInputStream);
            return _aStruct;
        }

        public TrialFansBadgeInfoRsp[] newArray(int size) {
            return new TrialFansBadgeInfoRsp[size];
        }
    };

    public String className() {
        return "HUYA.TrialFansBadgeInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TrialFansBadgeInfoRsp";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.tInfo, "tInfo");
        _ds.display(this.tProgress, "tProgress");
    }

    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (_o == null || getClass() != _o.getClass())
            return false;
        TrialFansBadgeInfoRsp t = (TrialFansBadgeInfoRsp)_o;
        // The two structs are compared through JceUtil.equals, and the status as an int. hashCode
        // folds the same three fields.
        return (JceUtil.equals(this.iStatus, t.iStatus) && 
                JceUtil.equals(this.tInfo, t.tInfo) && 
                JceUtil.equals(this.tProgress, t.tProgress));
    }

    /**
     * Arrays.hashCode of three field hashes a, b, c is 31*(31*(31+a)+b)+c, so all-zero hashes give
     * 29791.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.tProgress) });
    }

    public void readFrom(JceInputStream _is) {
        // The current iStatus is the fallback, so an absent tag 0 leaves the status unchanged.
        setIStatus(_is.read(this.iStatus, 0, false));
        // Each prototype is created only when still null, so the first decode of either struct
        // allocates it once for the class.
        if (cache_tInfo == null)
            cache_tInfo = new TrialFansBadgeInfo();
        setTInfo(_is.read(cache_tInfo, 1, false));
        if (cache_tProgress == null)
            cache_tProgress = new TrialFansBadgeProgress();
        setTProgress(_is.read(cache_tProgress, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _aParcel, int flags) {
        JceOutputStream _aOutputStream = new JceOutputStream();
        writeTo(_aOutputStream);
        byte[] _mJceStructByte = _aOutputStream.toByteArray();
        _aParcel.writeByteArray(_mJceStructByte);
    }

    /**
     * A struct field left null produces no tag on the wire, and the matching read in readFrom is
     * optional.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        if (this.tInfo != null)
            _os.write((JceStruct)this.tInfo, 1);
        if (this.tProgress != null)
            _os.write((JceStruct)this.tProgress, 2);
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public TrialFansBadgeInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(TrialFansBadgeInfo tInfo) {
        this.tInfo = tInfo;
    }

    public TrialFansBadgeProgress getTProgress() {
        return this.tProgress;
    }

    public void setTProgress(TrialFansBadgeProgress tProgress) {
        this.tProgress = tProgress;
    }

    /**
     * The struct references are stored as given, without copying.
     */
    public TrialFansBadgeInfoRsp(int iStatus, TrialFansBadgeInfo tInfo, TrialFansBadgeProgress tProgress) {
        setIStatus(iStatus);
        setTInfo(tInfo);
        setTProgress(tProgress);
    }
}
