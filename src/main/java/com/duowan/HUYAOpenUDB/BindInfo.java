/*
 * Carries a binding record (a numeric uid, two int codes and three optional strings) and moves it
 * through Jce binary streams and Android parcels. writeTo and readFrom share tag numbers 0 to 5,
 * and the Parcelable side reuses that layout. writeToParcel encodes the struct to Jce bytes and
 * stores them as one byte array. CREATOR wraps that array in an input stream and reads it into a
 * fresh default instance. equals and hashCode cover the same six fields, so a record that survives
 * a round trip compares equal to its source.
 */
package com.duowan.HUYAOpenUDB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BindInfo extends JceStruct implements Cloneable, Parcelable {

    public static int cache_codeType;
    public static int cache_openType;

    public long uid;
    public int codeType;
    /**
     * Nullable: writeTo skips a null string's tag instead of writing it, and readFrom reads each
     * string tag as optional.
     */
    @Nullable
    public String authCode;
    @Nullable
    public String accesstoken;
    @Nullable
    public String openId;
    public int openType;

    /**
     * Strings start empty rather than null, so a default instance writes all six tags.
     */
    public BindInfo()
    {
        this.uid = 0L;
        this.codeType = 0;
        this.authCode = "";
        this.accesstoken = "";
        this.openId = "";
        this.openType = 0;
    }

    /**
     * The defaults are assigned and then overwritten, so the result holds exactly the arguments;
     * null strings are accepted and later dropped by writeTo.
     */
    public BindInfo(long uid, int codeType, String authCode, String accesstoken, String openId,
                    int openType)
    {
        this.uid = 0;
        this.codeType = 0;
        this.authCode = "";
        this.accesstoken = "";
        this.openId = "";
        this.openType = 0;
        this.uid = uid;
        this.codeType = codeType;
        this.authCode = authCode;
        this.accesstoken = accesstoken;
        this.openId = openId;
        this.openType = openType;
    }

    public String className() {
        return "HUYAOpenUDB.BindInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYAOpenUDB.BindInfo";
    }

    /**
     * Object.clone makes a field-by-field copy, and since the class is Cloneable the catch is not
     * expected to run; null would come back only if it did.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (BindInfo) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.codeType, "codeType");
        _ds.display(this.authCode, "authCode");
        _ds.display(this.accesstoken, "accesstoken");
        _ds.display(this.openId, "openId");
        _ds.display(this.openType, "openType");
    }

    /**
     * Tags must match writeTo. Every field is read as optional, and for the numeric fields the
     * current value is passed as the fallback for a missing tag.
     */
    public void readFrom(JceInputStream _is) {
        this.uid = _is.read(this.uid, 0, false);
        this.codeType = _is.read(this.codeType, 1, false);
        this.authCode = _is.readString(2, false);
        this.accesstoken = _is.readString(3, false);
        this.openId = _is.readString(4, false);
        this.openType = _is.read(this.openType, 5, false);
    }

    /**
     * Tags 0, 1 and 5 are always written. A record with authCode null and everything else set
     * emits tags 0, 1, 3, 4 and 5.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.codeType, 1);
        if (this.authCode != null) {
            _os.write(this.authCode, 2);
        }

        if (this.accesstoken != null) {
            _os.write(this.accesstoken, 3);
        }

        if (this.openId != null) {
            _os.write(this.openId, 4);
        }

        _os.write(this.openType, 5);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The parcel holds only the Jce bytes, so createFromParcel must decode them with readFrom
        // using the same tag layout.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<BindInfo> CREATOR = new Creator<BindInfo>()
    {
        @Override
        public BindInfo createFromParcel(Parcel source)
        {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            BindInfo netResp = new BindInfo();
            netResp.readFrom(_is);
            return netResp;
        }

        @Override
        public BindInfo[] newArray(int size)
        {
            return new BindInfo[size];
        }
    };

    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass never equals a BindInfo.
        if (_o != null && BindInfo.class == _o.getClass()) {
            BindInfo that = (BindInfo) _o;
            // Compares the fields in tag order and returns false at the first mismatch.
            return !JceUtil.equals(this.uid, that.uid) ? false : (!JceUtil.equals(this.codeType, that
                    .codeType) ? false : (!JceUtil.equals(this.authCode, that.authCode) ? false :
                    (!JceUtil.equals(this.accesstoken, that.accesstoken) ? false : (JceUtil
                            .equals(this.openId, that.openId) ? JceUtil.equals(this
                            .openType, that.openType) : false))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, which keeps the two consistent.
        int[] ret = new int[]{
                JceUtil.hashCode(this.uid), JceUtil.hashCode(this.codeType), JceUtil.hashCode
                (this.authCode), JceUtil.hashCode(this.accesstoken), JceUtil.hashCode(this.openId),
                JceUtil.hashCode(this.openType)};
        return Arrays.hashCode(ret);
    }
}
