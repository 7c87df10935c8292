/*
 * Holds a notice of four values (a string at tag 0, a long, an int, and a string at tag 3) and
 * converts it to and from the JCE tagged binary format and Android parcels. writeTo and readFrom
 * agree on the tag for each field, so the two must be edited together. For parcels, the JCE
 * encoding travels as one byte array, which CREATOR decodes through readFrom.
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

public class VirtualLiveRankUpdateNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * This field is typed as String, so it is encoded and decoded with the string calls at tag 0.
     */
    public String lRankTime = "";
    public long lPid = 0;
    public int iRandomDelay = 0;
    public String sMsg = "";

    /**
     * Sends each initial value through its setter, which leaves empty strings and zeros.
     */
    public VirtualLiveRankUpdateNotice() {
        setLRankTime(this.lRankTime);
        setLPid(this.lPid);
        setIRandomDelay(this.iRandomDelay);
        setSMsg(this.sMsg);
    }

    public VirtualLiveRankUpdateNotice(String lRankTime2, long lPid2, int iRandomDelay2, String sMsg2) {
        setLRankTime(lRankTime2);
        setLPid(lPid2);
        setIRandomDelay(iRandomDelay2);
        setSMsg(sMsg2);
    }

    /**
     * The two strings are written only when non-null, while the long and the int are written on
     * every call. A null string therefore disappears from the encoding instead of being sent
     * empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.lRankTime != null) {
            _os.write(this.lRankTime, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.iRandomDelay, 2);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 3);
        }
    }

    /**
     * Reads tags in order from 0 to 3. The long and the int fall back to their current values if
     * their tags are missing.
     */
    public void readFrom(JceInputStream _is) {
        setLRankTime(_is.readString(0, false));
        setLPid(_is.read(this.lPid, 1, false));
        setIRandomDelay(_is.read(this.iRandomDelay, 2, false));
        setSMsg(_is.readString(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRankTime, "lRankTime");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iRandomDelay, "iRandomDelay");
        _ds.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || VirtualLiveRankUpdateNotice.class != o.getClass()) {
            return false;
        }
        VirtualLiveRankUpdateNotice t = (VirtualLiveRankUpdateNotice) o;
        if (!JceUtil.equals(this.lRankTime, t.lRankTime) || !JceUtil.equals(this.lPid, t.lPid) || !JceUtil.equals(this.iRandomDelay, t.iRandomDelay) || !JceUtil.equals(this.sMsg, t.sMsg)) {
            return false;
        }
        return true;
    }

    /**
     * Combines all four field hashes in the same order in which equals compares the fields.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRankTime), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iRandomDelay), JceUtil.hashCode(this.sMsg)});
    }

    /**
     * Returns null if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String getLRankTime() {
        return this.lRankTime;
    }

    public void setLRankTime(String lRankTime2) {
        this.lRankTime = lRankTime2;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid2) {
        this.lPid = lPid2;
    }

    public int getIRandomDelay() {
        return this.iRandomDelay;
    }

    public void setIRandomDelay(int iRandomDelay2) {
        this.iRandomDelay = iRandomDelay2;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg2) {
        this.sMsg = sMsg2;
    }

    /**
     * flags is ignored. The parcel receives a single byte array that holds the JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<VirtualLiveRankUpdateNotice> CREATOR = new Creator<VirtualLiveRankUpdateNotice>() {
        // Reverses writeToParcel: it reads the byte array, wraps it in a JCE input stream and
        // fills a new default instance.
        public VirtualLiveRankUpdateNotice createFromParcel(Parcel _is) {
            byte[] r = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(r);
            VirtualLiveRankUpdateNotice result = new VirtualLiveRankUpdateNotice();
            result.readFrom(_jis);
            return result;
        }

        public VirtualLiveRankUpdateNotice[] newArray(int size) {
            return new VirtualLiveRankUpdateNotice[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.VirtualLiveRankUpdateNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VirtualLiveRankUpdateNotice";
    }
}
