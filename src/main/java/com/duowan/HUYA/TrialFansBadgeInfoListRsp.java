/*
 * Holds a response made of a list of TrialFansBadgeInfo entries and two longs, encoded in JCE
 * tagged binary form with the list at tag 0 and the longs at tags 1 and 2. writeTo and readFrom
 * walk the tags in the same order. The Parcelable path only wraps that encoding in a byte array:
 * writeToParcel writes the bytes, and CREATOR decodes them into a fresh instance through readFrom.
 * Decoding relies on a static one-element list, shared by all instances, that supplies the element
 * type to the stream.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class TrialFansBadgeInfoListRsp extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<TrialFansBadgeInfo> vInfo = null;

    public long lUid = 0;

    public long lUsingTrialBadgeId = 0;

    /**
     * Shared template list, built on the first readFrom. Its single TrialFansBadgeInfo element
     * serves as the prototype the stream uses for each decoded list entry.
     */
    public static ArrayList<TrialFansBadgeInfo> cache_vInfo;

    public TrialFansBadgeInfoListRsp() {
        setVInfo(this.vInfo);
        setLUid(this.lUid);
        setLUsingTrialBadgeId(this.lUsingTrialBadgeId);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return o;
    }

    public static final Parcelable.Creator<TrialFansBadgeInfoListRsp> CREATOR = new Parcelable.Creator<TrialFansBadgeInfoListRsp>() {
        public TrialFansBadgeInfoListRsp createFromParcel(Parcel _aParcel) {
            byte[] _mParcelableData = null;
            _mParcelableData = _aParcel.createByteArray();
            JceInputStream _aInputStream = new JceInputStream();
            _aInputStream.warp(_mParcelableData);
            TrialFansBadgeInfoListRsp _aStruct = new TrialFansBadgeInfoListRsp();
            _aStruct.readFrom(_aInputStream);
            return _aStruct;
        }

        public TrialFansBadgeInfoListRsp[] newArray(int size) {
            return new TrialFansBadgeInfoListRsp[size];
        }
    };

    public String className() {
        return "HUYA.TrialFansBadgeInfoListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TrialFansBadgeInfoListRsp";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vInfo, "vInfo");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lUsingTrialBadgeId, "lUsingTrialBadgeId");
    }

    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (_o == null || getClass() != _o.getClass())
            return false;
        TrialFansBadgeInfoListRsp t = (TrialFansBadgeInfoListRsp)_o;
        // JceUtil.equals compares the list and both longs. hashCode uses the same three fields, so
        // equal objects hash alike.
        return (JceUtil.equals(this.vInfo, t.vInfo) && 
                JceUtil.equals(this.lUid, t.lUid) && 
                JceUtil.equals(this.lUsingTrialBadgeId, t.lUsingTrialBadgeId));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.vInfo), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lUsingTrialBadgeId) });
    }

    public void readFrom(JceInputStream _is) {
        // The seed element is added only when the template is first created, so the list holds
        // exactly one prototype from then on.
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList<TrialFansBadgeInfo>();
            TrialFansBadgeInfo info = new TrialFansBadgeInfo();
            cache_vInfo.add(info);
        }
        // The raw ArrayList cast adapts the stream's result to the setter's parameter type. Unlike
        // the longs, the previous vInfo is not passed as a fallback, so the field takes whatever
        // the stream returns for an absent tag 0.
        setVInfo((ArrayList)_is.read(cache_vInfo, 0, false));
        // lUid and lUsingTrialBadgeId pass their current values as fallbacks, so an absent tag 1
        // or tag 2 leaves the field unchanged.
        setLUid(_is.read(this.lUid, 1, false));
        setLUsingTrialBadgeId(_is.read(this.lUsingTrialBadgeId, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. Every field goes through the same JCE bytes that CREATOR
     * later decodes.
     */
    public void writeToParcel(Parcel _aParcel, int flags) {
        JceOutputStream _aOutputStream = new JceOutputStream();
        writeTo(_aOutputStream);
        byte[] _mJceStructByte = _aOutputStream.toByteArray();
        _aParcel.writeByteArray(_mJceStructByte);
    }

    public void writeTo(JceOutputStream _os) {
        // A null list skips tag 0 entirely. The two longs are always written, even when zero.
        if (this.vInfo != null)
            _os.write(this.vInfo, 0);
        _os.write(this.lUid, 1);
        _os.write(this.lUsingTrialBadgeId, 2);
    }

    public ArrayList<TrialFansBadgeInfo> getVInfo() {
        return this.vInfo;
    }

    public void setVInfo(ArrayList<TrialFansBadgeInfo> vInfo) {
        this.vInfo = vInfo;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLUsingTrialBadgeId() {
        return this.lUsingTrialBadgeId;
    }

    public void setLUsingTrialBadgeId(long lUsingTrialBadgeId) {
        this.lUsingTrialBadgeId = lUsingTrialBadgeId;
    }

    public TrialFansBadgeInfoListRsp(ArrayList<TrialFansBadgeInfo> vInfo, long lUid, long lUsingTrialBadgeId) {
        setVInfo(vInfo);
        setLUid(lUid);
        setLUsingTrialBadgeId(lUsingTrialBadgeId);
    }
}
