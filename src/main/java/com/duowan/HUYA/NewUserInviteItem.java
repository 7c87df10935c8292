/*
 * Carries one invite entry made of a uid, a nickname, an avatar string and a cash count, and
 * converts it between the JCE tagged format and Android parcels. writeTo and readFrom use tags 0
 * to 3 in the same order, and the parcel form is just those JCE bytes wrapped as one byte array.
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

public class NewUserInviteItem extends JceStruct implements Cloneable, Parcelable{
    public long lUid = 0L;
    @Nullable
    public String sNick = "";
    @Nullable
    public String sAvatar = "";
    public int iCashNum = 0;

    /**
     * Used by CREATOR, which builds an empty instance and fills it with readFrom.
     */
    public NewUserInviteItem() {

    }

    public NewUserInviteItem(long lUid, String sNick, String sAvatar, int iCashNum) {
        this.lUid = lUid;
        this.sNick = sNick;
        this.sAvatar = sAvatar;
        this.iCashNum = iCashNum;
    }

    @Override
    public Object clone() {
        // If the superclass refuses to clone, the exception is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Puts the whole JCE encoding into the parcel as a single byte array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<NewUserInviteItem> CREATOR = new Creator<NewUserInviteItem>() {
        @Override
        public NewUserInviteItem createFromParcel(Parcel parcel) {
            // Expects exactly the single byte array that writeToParcel wrote.
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            NewUserInviteItem temp = new NewUserInviteItem();
            temp.readFrom(jis);

            return temp;
        }

        @Override
        public NewUserInviteItem[] newArray(int size) {
            return new NewUserInviteItem[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.NewUserInviteItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NewUserInviteItem";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(sNick, "sNick");
        _ds.display(sAvatar, "sAvatar");
        _ds.display(iCashNum, "iCashNum");
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so subclass instances are never equal to this class.
        if (o == null || NewUserInviteItem.class != o.getClass()) return false;

        NewUserInviteItem t = (NewUserInviteItem) o;
        return (JceUtil.equals(lUid, t.lUid))
                && (JceUtil.equals(sNick, t.sNick))
                && (JceUtil.equals(sAvatar, t.sAvatar))
                && (JceUtil.equals(iCashNum, t.iCashNum));

    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, in tag order, so equal items share a
        // hash.
        return Arrays.hashCode(
                new int[] {
                        JceUtil.hashCode(lUid),
                        JceUtil.hashCode(sNick),
                        JceUtil.hashCode(sAvatar),
                        JceUtil.hashCode(iCashNum)
                });
    }

    public void readFrom(JceInputStream _is) {
        // All four tags are optional, so missing data leaves the read without failing instead of
        // raising an error.
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNick = _is.readString(1, false);
        this.sAvatar = _is.readString(2, false);
        this.iCashNum = _is.read(this.iCashNum, 3, false);
    }


    public void writeTo(JceOutputStream _os) {
        // The uid and cash count are always written, while a null nickname or avatar is left out
        // of the stream.
        _os.write(this.lUid, 0);
        if (this.sNick != null) {
            _os.write(this.sNick, 1);
        }
        if (this.sAvatar != null) {
            _os.write(this.sAvatar, 2);
        }
        _os.write(this.iCashNum, 3);
    }

}
