/*
 * Holds a red-bag user's numeric id and three text fields and converts them to and from the JCE
 * tagged binary form under tags 0 to 3. RedBagInfo embeds two of these as its tPlayer and tSender.
 * writeToParcel and CREATOR move the JCE bytes through an Android Parcel as one byte array.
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

/**
 * 红包用户
 */
public class RedBagUsr extends JceStruct implements Cloneable, Parcelable {
    /**
     * 用户uid
     */
    public long lUid = 0L;

    /**
     * 用户昵称
     */
    @Nullable
    public String sNick = "";

    /**
     * 用户头像
     */
    @Nullable
    public String sAvatar = "";

    /**
     * 用户虎牙号
     */
    @Nullable
    public String sHuyaId = "";

    /**
     * Strings start empty rather than null, so a default instance writes all four tags.
     */
    public RedBagUsr() {

    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(this.lUid, "lUid");
        _os_.display(this.sNick, "sNick");
        _os_.display(this.sAvatar, "sAvatar");
        _os_.display(this.sHuyaId, "sHuyaId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Only an exact RedBagUsr matches; subclasses are unequal.
        if (null == o || o.getClass() != RedBagUsr.class)
            return false;
        RedBagUsr t = (RedBagUsr) o;
        return (JceUtil.equals(this.lUid, t.lUid))
                && (JceUtil.equals(this.sNick, t.sNick))
                && (JceUtil.equals(this.sAvatar, t.sAvatar))
                && (JceUtil.equals(this.sHuyaId, t.sHuyaId));
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, keeping the two consistent.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sNick),
                JceUtil.hashCode(this.sAvatar),
                JceUtil.hashCode(this.sHuyaId)});
    }

    /**
     * For tag 0 it passes lUid's current value, and the three strings are read with readString
     * under tags 1 to 3, all marked optional.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(lUid, 0, false);
        this.sNick = _is.readString(1, false);
        this.sAvatar = _is.readString(2, false);
        this.sHuyaId = _is.readString(3, false);
    }

    /**
     * lUid is always written and a null string is skipped. For example, a user whose only null
     * field is sNick produces tags 0, 2 and 3.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lUid, 0);
        if (null != sNick) {
            _os.write(sNick, 1);
        }
        if (null != sAvatar) {
            _os.write(sAvatar, 2);
        }
        if (null != sHuyaId) {
            _os.write(sHuyaId, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes as a single array for createFromParcel to read
     * back.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<RedBagUsr> CREATOR = new android.os.Parcelable.Creator<RedBagUsr>() {
        public RedBagUsr createFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            RedBagUsr result = new RedBagUsr();
            result.readFrom(_is);
            return result;
        }

        public RedBagUsr[] newArray(int size) {
            return new RedBagUsr[size];
        }
    };

    /**
     * Assigns the arguments unchanged; null strings are allowed and later leave their tags out of
     * writeTo.
     */
    public RedBagUsr(long lUid, String sNick, String sAvatar, String sHuyaId) {
        this.lUid = lUid;
        this.sNick = sNick;
        this.sAvatar = sAvatar;
        this.sHuyaId = sHuyaId;
    }

    public String className() {
        return "HUYA.RedBagUsr";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RedBagUsr";
    }
}
