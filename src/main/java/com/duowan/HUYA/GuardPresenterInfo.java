/*
 * Holds a record of eight numeric fields and one nickname string, and moves it through JCE tagged
 * encoding and Android parcels. writeTo and readFrom tie the nine fields to tags 0 to 8 in
 * declaration order. writeToParcel and CREATOR wrap that encoding in a byte array. equals,
 * hashCode and display cover the same nine fields in tag order.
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

public class GuardPresenterInfo extends JceStruct implements Cloneable, Parcelable {

    public long lUid;

    @Nullable
    public String sNick;

    public int iLevel;

    public long lEndTime;

    public int iUseMonth;

    public int iLeftMonth;

    public long lPid;

    public long lStartTime;

    public int iGuardType;

    /**
     * Sets all numbers to zero and the nickname to empty, so a default instance encodes all nine
     * tags.
     */
    public GuardPresenterInfo() {
        this.lUid = 0L;
        this.sNick = "";
        this.iLevel = 0;
        this.lEndTime = 0L;
        this.iUseMonth = 0;
        this.iLeftMonth = 0;
        this.lPid = 0L;
        this.lStartTime = 0L;
        this.iGuardType = 0;
    }

    /**
     * Gives a shallow Object.clone copy; because the fields are primitives plus one immutable
     * string, the copy does not share any mutable state with the source.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lUid, "lUid");
        _os.display(this.sNick, "sNick");
        _os.display(this.iLevel, "iLevel");
        _os.display(this.lEndTime, "lEndTime");
        _os.display(this.iUseMonth, "iUseMonth");
        _os.display(this.iLeftMonth, "iLeftMonth");
        _os.display(this.lPid, "lPid");
        _os.display(this.lStartTime, "lStartTime");
        _os.display(this.iGuardType, "iGuardType");
    }

    /**
     * Matches only an object of exactly this class whose nine fields all compare equal through
     * JceUtil; int and long fields are compared by value.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj || GuardPresenterInfo.class != obj.getClass()) {
            return false;
        } else {
            GuardPresenterInfo other = (GuardPresenterInfo) obj;
            return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals((Object) this.sNick, (Object) other.sNick) && JceUtil.equals(this.iLevel, other.iLevel) && JceUtil.equals(this.lEndTime, other.lEndTime) && JceUtil.equals(this.iUseMonth, other.iUseMonth) && JceUtil.equals(this.iLeftMonth, other.iLeftMonth) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.lStartTime, other.lStartTime) && JceUtil.equals(this.iGuardType, other.iGuardType);
        }
    }

    public int hashCode() {
        // Hashes the same nine fields in the same order as equals, which keeps hashCode consistent
        // with equality.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.iUseMonth), JceUtil.hashCode(this.iLeftMonth), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.iGuardType)});
    }

    /**
     * Tag numbers must match writeTo exactly. Every tag is optional, and each numeric read passes
     * the current field value as its fallback for a missing tag, which is zero on an instance made
     * by the default constructor.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNick = _is.readString(1, false);
        this.iLevel = _is.read(this.iLevel, 2, false);
        this.lEndTime = _is.read(this.lEndTime, 3, false);
        this.iUseMonth = _is.read(this.iUseMonth, 4, false);
        this.iLeftMonth = _is.read(this.iLeftMonth, 5, false);
        this.lPid = _is.read(this.lPid, 6, false);
        this.lStartTime = _is.read(this.lStartTime, 7, false);
        this.iGuardType = _is.read(this.iGuardType, 8, false);
    }

    /**
     * Only sNick can be omitted: when it is null, tag 1 is skipped. The eight numeric tags are
     * written on every call, zero values included, so a default record still carries all of them.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (null != this.sNick) {
            _os.write(this.sNick, 1);
        }

        _os.write(this.iLevel, 2);
        _os.write(this.lEndTime, 3);
        _os.write(this.iUseMonth, 4);
        _os.write(this.iLeftMonth, 5);
        _os.write(this.lPid, 6);
        _os.write(this.lStartTime, 7);
        _os.write(this.iGuardType, 8);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds only the JCE byte array produced by writeTo, so any change to tags or field
     * types changes the parcel contents too.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    /**
     * Rebuilds the record by wrapping the parcel's bytes in a JceInputStream and calling readFrom
     * on a default instance, mirroring writeToParcel.
     */
    public static final Creator<GuardPresenterInfo> CREATOR = new Creator<GuardPresenterInfo>() {
        public GuardPresenterInfo createFromParcel(Parcel source) {
            byte[] readBuffer = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(readBuffer);
            GuardPresenterInfo result = new GuardPresenterInfo();
            result.readFrom(_is);
            return result;
        }

        public GuardPresenterInfo[] newArray(int size) {
            return new GuardPresenterInfo[size];
        }
    };

    /**
     * Assigns the defaults and then overwrites every one with the arguments, so a null sNick stays
     * null and writeTo drops tag 1.
     */
    public GuardPresenterInfo(long lUid, @Nullable String sNick, int iLevel, long lEndTime, int iUseMonth, int iLeftMonth, long lPid, long lStartTime, int iGuardType) {
        this.lUid = 0L;
        this.sNick = "";
        this.iLevel = 0;
        this.lEndTime = 0L;
        this.iUseMonth = 0;
        this.iLeftMonth = 0;
        this.lPid = 0L;
        this.lStartTime = 0L;
        this.iGuardType = 0;
        this.lUid = lUid;
        this.sNick = sNick;
        this.iLevel = iLevel;
        this.lEndTime = lEndTime;
        this.iUseMonth = iUseMonth;
        this.iLeftMonth = iLeftMonth;
        this.lPid = lPid;
        this.lStartTime = lStartTime;
        this.iGuardType = iGuardType;
    }

    /**
     * Returns the struct name without the Java package, while fullClassName below includes the
     * package.
     */
    public String className() {
        return "HUYA.GuardPresenterInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GuardPresenterInfo";
    }
}
