/*
 * Holds user, guest and presenter ids, their nick strings, a guest position and one further string
 * as a Jce struct. writeTo and readFrom map the eight fields to tags 0 to 7 in declaration order
 * and must stay in step with each other and with the peer's layout. Parceling reuses that encoding
 * as a single byte array passed through CREATOR. equals, hashCode and display all walk the same
 * eight fields, so a new field has to be added to each of them as well.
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

public class MakeFriendsUsrEnterMsg extends JceStruct implements Cloneable, Parcelable {

    public String className() {
        return "HUYA.MakeFriendsUsrEnterMsg";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MakeFriendsUsrEnterMsg";
    }

    /**
     * Only the Jce bytes are placed in the parcel, so any null string field, which writeTo omits,
     * leaves no tag behind; flags is ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Creator<MakeFriendsUsrEnterMsg> CREATOR = new Creator<MakeFriendsUsrEnterMsg>() {
        // Decodes through readFrom into a new default instance, reversing writeToParcel.
        public MakeFriendsUsrEnterMsg createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MakeFriendsUsrEnterMsg ret = new MakeFriendsUsrEnterMsg();
            ret.readFrom(jis);
            return ret;

        }

        public MakeFriendsUsrEnterMsg[] newArray(int size) {
            return new MakeFriendsUsrEnterMsg[size];
        }
    };

    public long lUid = 0L;

    @Nullable
    public String sNickName = "";

    public long lGuestUid = 0L;

    /**
     * Holds a string despite its prefix; it is encoded with the string writer at tag 3.
     */
    @Nullable
    public String lGuestNick = "";

    /** 嘉宾位置 */
    public int iGuestPos = 0;

    /** presenterid */
    public long lPid = 0L;

    /** presenternick */
    @Nullable
    public String sPresenterNick = "";

    @Nullable
    public String sLeft = "";

    public MakeFriendsUsrEnterMsg() {
    }

    /**
     * Assigns all eight fields as given; a null string is accepted here and later makes writeTo
     * omit that field's tag.
     */
    public MakeFriendsUsrEnterMsg(long lUid, String sNickName, long lGuestUid, String lGuestNick, int iGuestPos, long lPid, String sPresenterNick, String sLeft) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.lGuestUid = lGuestUid;
        this.lGuestNick = lGuestNick;
        this.iGuestPos = iGuestPos;
        this.lPid = lPid;
        this.sPresenterNick = sPresenterNick;
        this.sLeft = sLeft;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lUid, "lUid");
        _os.display(this.sNickName, "sNickName");
        _os.display(this.lGuestUid, "lGuestUid");
        _os.display(this.lGuestNick, "lGuestNick");
        _os.display(this.iGuestPos, "iGuestPos");
        _os.display(this.lPid, "lPid");
        _os.display(this.sPresenterNick, "sPresenterNick");
        _os.display(this.sLeft, "sLeft");
    }

    /**
     * Requires the exact same class, then compares all eight fields in declaration order.
     */
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || MakeFriendsUsrEnterMsg.class != _o.getClass()) return false;
        MakeFriendsUsrEnterMsg other = (MakeFriendsUsrEnterMsg) _o;
        return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.sNickName, other.sNickName) && JceUtil.equals(this.lGuestUid, other.lGuestUid) && JceUtil.equals(this.lGuestNick, other.lGuestNick) && JceUtil.equals(this.iGuestPos, other.iGuestPos) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.sPresenterNick, other.sPresenterNick) && JceUtil.equals(this.sLeft, other.sLeft);
    }

    /**
     * Hashes the same fields equals compares, keeping equal objects on equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sNickName),
                JceUtil.hashCode(lGuestUid), JceUtil.hashCode(lGuestNick), JceUtil.hashCode(iGuestPos),
                JceUtil.hashCode(lPid), JceUtil.hashCode(sPresenterNick), JceUtil.hashCode(sLeft)});
    }

    /**
     * Makes a shallow copy; every field is a primitive or an immutable String, so the copy shares
     * no mutable state.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Strings are read with readString, which takes no fallback value, while each numeric read
     * keeps the field's current value when its tag is absent; the tag numbers here must match
     * writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNickName = _is.readString(1, false);
        this.lGuestUid = _is.read(this.lGuestUid, 2, false);
        this.lGuestNick = _is.readString(3, false);
        this.iGuestPos = _is.read(this.iGuestPos, 4, false);
        this.lPid = _is.read(this.lPid, 5, false);
        this.sPresenterNick = _is.readString(6, false);
        this.sLeft = _is.readString(7, false);
    }

    /**
     * Numeric fields are always written and each string only when non-null. For example, a message
     * with sLeft null and the other strings set ends at tag 6.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (null != this.sNickName) {
            _os.write(this.sNickName, 1);
        }
        _os.write(this.lGuestUid, 2);
        if (null != this.lGuestNick) {
            _os.write(this.lGuestNick, 3);
        }
        _os.write(this.iGuestPos, 4);
        _os.write(this.lPid, 5);
        if (null != this.sPresenterNick) {
            _os.write(this.sPresenterNick, 6);
        }
        if (null != this.sLeft) {
            _os.write(this.sLeft, 7);
        }
    }
}
