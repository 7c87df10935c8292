/*
 * Carries eleven fields under JCE tags 0 through 10 and converts them to and from the JCE binary
 * format. Eight of the fields are numeric and three are strings. readFrom and writeTo must use the
 * same tag for each field. The Parcelable methods store writeTo's output as one byte array and
 * decode it back through readFrom. writeTo skips a string field when it is null but writes every
 * numeric field. equals and hashCode cover all eleven fields in tag order.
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

public class PresenterItem extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<PresenterItem> CREATOR = new Creator<PresenterItem>() {
        // Decodes the byte array written by writeToParcel into a new item, so a parcel round trip
        // keeps each field that writeTo emitted.
        public PresenterItem createFromParcel(Parcel source) {
            byte[] _buf = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(_buf);
            PresenterItem item = new PresenterItem();
            item.readFrom(input);
            return item;
        }

        public PresenterItem[] newArray(int size) {
            return new PresenterItem[size];
        }
    };
    public long lPId = 0;
    public int iPropsNum = 0;
    /**
     * Null is allowed here and in the other two string fields; writeTo then leaves out that
     * field's tag.
     */
    @Nullable
    public String sNickname = "";
    @Nullable
    public String sFaceURL = "";
    public long lTid = 0;
    public long lSid = 0;
    public long lImid = 0;
    public int iNobleLevel = 0;
    /**
     * Starts at -1, while every other numeric field starts at 0. readFrom passes the current value
     * as the fallback for tag 8, so a fresh item keeps -1 when that tag is missing.
     */
    public int iGameID = -1;
    @Nullable
    public String sPrivateHost = "";
    public int iRoomId = 0;

    public PresenterItem() {
    }

    /**
     * Arguments are stored as given. Null strings are kept and later skipped by writeTo.
     */
    public PresenterItem(long lPId, int iPropsNum, String sNickname, String sFaceURL, long lTid, long lSid, long lImid, int iNobleLevel, int iGameID, String sPrivateHost, int iRoomId) {
        this.lPId = lPId;
        this.iPropsNum = iPropsNum;
        this.sNickname = sNickname;
        this.sFaceURL = sFaceURL;
        this.lTid = lTid;
        this.lSid = lSid;
        this.lImid = lImid;
        this.iNobleLevel = iNobleLevel;
        this.iGameID = iGameID;
        this.sPrivateHost = sPrivateHost;
        this.iRoomId = iRoomId;
    }

    public String className() {
        return "HUYA.PresenterItem";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns super.clone's result, or null if it throws CloneNotSupportedException.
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

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPId, "lPId");
        _ds.display(this.iPropsNum, "iPropsNum");
        _ds.display(this.sNickname, "sNickname");
        _ds.display(this.sFaceURL, "sFaceURL");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lImid, "lImid");
        _ds.display(this.iNobleLevel, "iNobleLevel");
        _ds.display(this.iGameID, "iGameID");
        _ds.display(this.sPrivateHost, "sPrivateHost");
        _ds.display(this.iRoomId, "iRoomId");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else {
            Class clazz = o.getClass();
            // The class must match exactly, so a subclass is never equal to a PresenterItem.
            if(PresenterItem.class != clazz) {
                return false;
            } else {
                PresenterItem other = (PresenterItem)o;
                // Checks the fields in tag order, 0 to 10, and returns false at the first pair
                // JceUtil reports as unequal; true is reached only when all eleven match.
                return !JceUtil.equals(this.lPId, other.lPId)?false:(!JceUtil.equals(this.iPropsNum, other.iPropsNum)?false:(!JceUtil.equals(this.sNickname, other.sNickname)?false:(!JceUtil.equals(this.sFaceURL, other.sFaceURL)?false:(!JceUtil.equals(this.lTid, other.lTid)?false:(!JceUtil.equals(this.lSid, other.lSid)?false:(!JceUtil.equals(this.lImid, other.lImid)?false:(!JceUtil.equals(this.iNobleLevel, other.iNobleLevel)?false:(!JceUtil.equals(this.iGameID, other.iGameID)?false:(!JceUtil.equals(this.sPrivateHost, other.sPrivateHost)?false:(!JceUtil.equals(this.iRoomId, other.iRoomId)?false:true))))))))));
            }
        }
    }

    @Override
    public int hashCode() {
        // The array order follows tag order. Arrays.hashCode multiplies the running value by 31
        // before adding each entry, so swapping two field values generally changes the hash.
        int[] hashes = new int[]{JceUtil.hashCode(this.lPId), JceUtil.hashCode(this.iPropsNum), JceUtil.hashCode(this.sNickname), JceUtil.hashCode(this.sFaceURL), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lImid), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.iGameID), JceUtil.hashCode(this.sPrivateHost), JceUtil.hashCode(this.iRoomId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream _is) {
        // Each read names the same tag that writeTo uses for the field. Changing a tag on one side
        // only makes a round trip return wrong fields.
        this.lPId = _is.read(this.lPId, 0, false);
        this.iPropsNum = _is.read(this.iPropsNum, 1, false);
        // Strings go through readString, which takes no current value as a fallback, unlike the
        // numeric reads.
        this.sNickname = _is.readString(2, false);
        this.sFaceURL = _is.readString(3, false);
        this.lTid = _is.read(this.lTid, 4, false);
        this.lSid = _is.read(this.lSid, 5, false);
        this.lImid = _is.read(this.lImid, 6, false);
        this.iNobleLevel = _is.read(this.iNobleLevel, 7, false);
        this.iGameID = _is.read(this.iGameID, 8, false);
        this.sPrivateHost = _is.readString(9, false);
        this.iRoomId = _is.read(this.iRoomId, 10, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPId, 0);
        _os.write(this.iPropsNum, 1);
        // A null string is left out rather than written, so writeTo does not fail on the three
        // nullable fields.
        if(this.sNickname != null) {
            _os.write(this.sNickname, 2);
        }

        if(this.sFaceURL != null) {
            _os.write(this.sFaceURL, 3);
        }

        _os.write(this.lTid, 4);
        _os.write(this.lSid, 5);
        _os.write(this.lImid, 6);
        _os.write(this.iNobleLevel, 7);
        _os.write(this.iGameID, 8);
        if(this.sPrivateHost != null) {
            _os.write(this.sPrivateHost, 9);
        }

        _os.write(this.iRoomId, 10);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterItem";
    }

    /**
     * flags is ignored; the struct is stored as one byte array.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}
