/*
 * Holds a user id, two sets of gift id, show type and show name, a pid value and a vote duration,
 * and converts them to and from JCE bytes, Android parcels and indented text. writeTo and readFrom
 * pair the nine fields with tags 0 to 8 in declaration order. The parcel path reuses them:
 * writeToParcel encodes to one byte array and CREATOR decodes that array through readFrom. equals
 * and hashCode walk the same nine fields in the same order.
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

public class StartVoteAndShowReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null by default, so a default-built object writes no tag 0 until a UserId is set or decoded.
     */
    public UserId tUserId = null;
    public int iFirstGiftId = 0;
    public int iFirstShowType = 0;
    /**
     * Starts as the empty string rather than null, so writeTo still emits tag 3 on a fresh object;
     * only an explicit null leaves the tag out.
     */
    public String sFirstShowName = "";
    public int iSecondGiftId = 0;
    public int iSecondShowType = 0;
    public String sSecondShowName = "";
    public long lPid = 0L;
    public int iVoteDuration = 0;

    public StartVoteAndShowReq() {
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same UserId and String references.
     * The class implements Cloneable, so the exception is not expected and null is not returned in
     * practice.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Appends each field with its label to _os at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.iFirstGiftId, "iFirstGiftId");
        _ds.display(this.iFirstShowType, "iFirstShowType");
        _ds.display(this.sFirstShowName, "sFirstShowName");
        _ds.display(this.iSecondGiftId, "iSecondGiftId");
        _ds.display(this.iSecondShowType, "iSecondShowType");
        _ds.display(this.sSecondShowName, "sSecondShowName");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iVoteDuration, "iVoteDuration");
    }

    /**
     * The exact class must match, so a subclass instance never equals this one. Fields are
     * compared in tag order, and the chain of conditionals returns false at the first mismatch.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(StartVoteAndShowReq.class != o.getClass()) {
            return false;
        } else {
            StartVoteAndShowReq that = (StartVoteAndShowReq)o;
            return !JceUtil.equals(this.tUserId, that.tUserId)?false:(!JceUtil.equals(this.iFirstGiftId, that.iFirstGiftId)?false:(!JceUtil.equals(this.iFirstShowType, that.iFirstShowType)?false:(!JceUtil.equals(this.sFirstShowName, that.sFirstShowName)?false:(!JceUtil.equals(this.iSecondGiftId, that.iSecondGiftId)?false:(!JceUtil.equals(this.iSecondShowType, that.iSecondShowType)?false:(!JceUtil.equals(this.sSecondShowName, that.sSecondShowName)?false:(!JceUtil.equals(this.lPid, that.lPid)?false:JceUtil.equals(this.iVoteDuration, that.iVoteDuration))))))));
        }
    }

    public int getIFirstGiftId() {
        return this.iFirstGiftId;
    }

    public int getIFirstShowType() {
        return this.iFirstShowType;
    }

    public int getISecondGiftId() {
        return this.iSecondGiftId;
    }

    public int getISecondShowType() {
        return this.iSecondShowType;
    }

    public int getIVoteDuration() {
        return this.iVoteDuration;
    }

    public long getLPid() {
        return this.lPid;
    }

    public String getSFirstShowName() {
        return this.sFirstShowName;
    }

    public String getSSecondShowName() {
        return this.sSecondShowName;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    /**
     * Hashes the same nine fields that equals compares, so equal objects produce equal hash codes.
     */
    public int hashCode() {
        int[] rtn = new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.iFirstGiftId), JceUtil.hashCode(this.iFirstShowType), JceUtil.hashCode(this.sFirstShowName), JceUtil.hashCode(this.iSecondGiftId), JceUtil.hashCode(this.iSecondShowType), JceUtil.hashCode(this.sSecondShowName), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iVoteDuration)};
        return Arrays.hashCode(rtn);
    }

    /**
     * Each field is read by its tag with required set to false, so a tag missing from the stream
     * does not stop decoding. For the int and long fields the current value is passed as the
     * fallback, which is 0 on a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        // The static UserId is created once and shared by every instance. It is passed to the
        // stream as the template for tag 0, and setTUserId stores the value that the read returns.
        if(cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        this.setTUserId(_is.read(cache_tUserId, 0, false));
        this.setIFirstGiftId(_is.read(this.iFirstGiftId, 1, false));
        this.setIFirstShowType(_is.read(this.iFirstShowType, 2, false));
        this.setSFirstShowName(_is.readString(3, false));
        this.setISecondGiftId(_is.read(this.iSecondGiftId, 4, false));
        this.setISecondShowType(_is.read(this.iSecondShowType, 5, false));
        this.setSSecondShowName(_is.readString(6, false));
        this.setLPid(_is.read(this.lPid, 7, false));
        this.setIVoteDuration(_is.read(this.iVoteDuration, 8, false));
    }

    public void setIFirstGiftId(int iFirstGiftId) {
        this.iFirstGiftId = iFirstGiftId;
    }

    public void setIFirstShowType(int iFirstShowType) {
        this.iFirstShowType = iFirstShowType;
    }

    public void setISecondGiftId(int iSecondGiftId) {
        this.iSecondGiftId = iSecondGiftId;
    }

    public void setISecondShowType(int iSecondShowType) {
        this.iSecondShowType = iSecondShowType;
    }

    public void setIVoteDuration(int iVoteDuration) {
        this.iVoteDuration = iVoteDuration;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setSFirstShowName(String sFirstShowName) {
        this.sFirstShowName = sFirstShowName;
    }

    public void setSSecondShowName(String sSecondShowName) {
        this.sSecondShowName = sSecondShowName;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    /**
     * Tags here must stay in step with readFrom. Null references are skipped, but primitives are
     * always written. For example, a default-built object emits tags 1 to 8, with tags 3 and 6 as
     * empty strings, and omits tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if(this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }

        _os.write(this.iFirstGiftId, 1);
        _os.write(this.iFirstShowType, 2);
        if(this.sFirstShowName != null) {
            _os.write(this.sFirstShowName, 3);
        }

        _os.write(this.iSecondGiftId, 4);
        _os.write(this.iSecondShowType, 5);
        if(this.sSecondShowName != null) {
            _os.write(this.sSecondShowName, 6);
        }

        _os.write(this.lPid, 7);
        _os.write(this.iVoteDuration, 8);
    }

    /**
     * Assigns the arguments as given, with no null checks; a null name passed here is later left
     * out of writeTo.
     */
    public StartVoteAndShowReq(UserId tUserId, int iFirstGiftId, int iFirstShowType, String sFirstShowName, int iSecondGiftId, int iSecondShowType, String sSecondShowName, long lPid, int iVoteDuration) {
        this.tUserId = tUserId;
        this.iFirstGiftId = iFirstGiftId;
        this.iFirstShowType = iFirstShowType;
        this.sFirstShowName = sFirstShowName;
        this.iSecondGiftId = iSecondGiftId;
        this.iSecondShowType = iSecondShowType;
        this.sSecondShowName = sSecondShowName;
        this.lPid = lPid;
        this.iVoteDuration = iVoteDuration;
    }

    public String className() {
        return "HUYA.StartVoteAndShowReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartVoteAndShowReq";
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct travels as a single byte array of its JCE encoding, so flags play no part.
     * createFromParcel must read back exactly one byte array.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Created lazily by readFrom; because it is static, one object serves every decode of this
     * class.
     */
    public static UserId cache_tUserId = null;

    public static final Creator<StartVoteAndShowReq> CREATOR = new Creator<StartVoteAndShowReq>() {

        // Reads the byte array that writeToParcel wrote, wraps it in a JCE input stream and fills
        // a new default instance through readFrom.
        public StartVoteAndShowReq createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            StartVoteAndShowReq _jce_instance = new StartVoteAndShowReq();
            _jce_instance.readFrom(_is);
            return _jce_instance;
        }

        public StartVoteAndShowReq[] newArray(int size) {
            return new StartVoteAndShowReq[size];
        }
    };
}
