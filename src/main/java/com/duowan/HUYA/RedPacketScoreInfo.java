/*
 * Carries a score summary made of five numeric fields and an optional list of per-user entries.
 * The fields are encoded to the tagged JCE stream under tags 0 to 5 and read back from the same
 * tags. The list is decoded through a shared static prototype list, and the Parcel form stores the
 * same JCE bytes as one byte array.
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

public class RedPacketScoreInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the byte array written by writeToParcel and decodes it with readFrom.
     */
    public static final Creator<RedPacketScoreInfo> CREATOR = new Creator<RedPacketScoreInfo>() {
        public RedPacketScoreInfo createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(data);
            RedPacketScoreInfo _RedPacketScoreInfo = new RedPacketScoreInfo();
            _RedPacketScoreInfo.readFrom(_jis);
            return _RedPacketScoreInfo;
        }

        public RedPacketScoreInfo[] newArray(int size) {
            return new RedPacketScoreInfo[size];
        }
    };
    /**
     * Shared prototype for decoding tag 5. It is created on the first readFrom and holds one empty
     * RedPacketUserInfo, whose type tells the stream what to decode each list element into.
     * Because it is static, every instance uses the same object.
     */
    public static ArrayList<RedPacketUserInfo> cache_vUserList;
    public long lUid = 0;
    public long lScore = 0;
    public int iStatus = 0;
    public int iRemainTime = 0;
    public int iUserCount = 0;
    @Nullable
    public ArrayList<RedPacketUserInfo> vUserList = null;

    public RedPacketScoreInfo() {
    }

    public RedPacketScoreInfo(long lUid, long lScore, int iStatus, int iRemainTime, int iUserCount, ArrayList<RedPacketUserInfo> vUserList) {
        this.lUid = lUid;
        this.lScore = lScore;
        this.iStatus = iStatus;
        this.iRemainTime = iRemainTime;
        this.iUserCount = iUserCount;
        // The list reference is kept as given.
        this.vUserList = vUserList;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RedPacketScoreInfo.class != o.getClass()) {
            return false;
        }
        RedPacketScoreInfo t = (RedPacketScoreInfo) o;
        // Requires an exact class match, then requires all six fields, including the user list, to
        // match.
        return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.lScore, t.lScore) && JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.iRemainTime, t.iRemainTime) && JceUtil.equals(this.iUserCount, t.iUserCount) && JceUtil.equals(this.vUserList, t.vUserList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lScore), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iRemainTime), JceUtil.hashCode(this.iUserCount), JceUtil.hashCode(this.vUserList)});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.toByteArray());
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.RedPacketScoreInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RedPacketScoreInfo";
    }

    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.lScore = _is.read(this.lScore, 1, false);
        this.iStatus = _is.read(this.iStatus, 2, false);
        this.iRemainTime = _is.read(this.iRemainTime, 3, false);
        this.iUserCount = _is.read(this.iUserCount, 4, false);
        // The prototype is built only once, and later reads reuse it. Without an element in it,
        // the stream would have no struct type for the entries.
        if (cache_vUserList == null) {
            cache_vUserList = new ArrayList<>();
            cache_vUserList.add(new RedPacketUserInfo());
        }
        // The decoded list replaces vUserList. The cast drops the generic type, so the element
        // type rests on the prototype.
        this.vUserList = (ArrayList) _is.read(cache_vUserList, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lScore, 1);
        _os.write(this.iStatus, 2);
        _os.write(this.iRemainTime, 3);
        _os.write(this.iUserCount, 4);
        // A null list is omitted, so readers see no tag 5 at all.
        if (this.vUserList != null) {
            _os.write(this.vUserList, 5);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lScore, "lScore");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iRemainTime, "iRemainTime");
        _ds.display(this.iUserCount, "iUserCount");
        // The list is handed to the displayer as one value.
        _ds.display(this.vUserList, "vUserList");
    }
}
