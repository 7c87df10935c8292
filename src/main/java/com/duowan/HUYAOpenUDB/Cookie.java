/*
 * Holds four strings (uid, passport, version and biztoken) and encodes them to Jce under tags 0 to
 * 3. The same encoding travels inside Android parcels as a single byte array. The uid slot is
 * handled apart from the rest: writeTo emits it with no null check and readFrom reads it as
 * required. The other three are skipped when null and read as optional. LoginStateData nests a
 * Cookie under its tag 1.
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

public class Cookie extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String uid;
    @Nullable
    public String passport;
    @Nullable
    public String version;
    @Nullable
    public String biztoken;

    public Cookie()
    {
        // All strings start empty, so a default cookie writes every tag.
        this.uid = "";
        this.passport = "";
        this.version = "";
        this.biztoken = "";
    }

    /**
     * The arguments overwrite the defaults. A null passport, version or biztoken makes writeTo
     * drop that tag.
     */
    public Cookie(String uid, String passport, String version, String biztoken)
    {
        this.uid = "";
        this.passport = "";
        this.version = "";
        this.biztoken = "";
        this.uid = uid;
        this.passport = passport;
        this.version = version;
        this.biztoken = biztoken;
    }

    public String className() {
        return "HUYAOpenUDB.Cookie";
    }

    public String fullClassName() {
        return "com.duowan.HUYAOpenUDB.Cookie";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (Cookie) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.passport, "passport");
        _ds.display(this.version, "version");
        _ds.display(this.biztoken, "biztoken");
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as required and tags 1 to 3 as optional; the numbers must match writeTo.
        this.uid = _is.readString(0, true);
        this.passport = _is.readString(1, false);
        this.version = _is.readString(2, false);
        this.biztoken = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // uid is written without a check, pairing with the required read of tag 0.
        _os.write(this.uid, 0);
        // For example, a cookie with only uid and biztoken non-null writes tags 0 and 3.
        if (this.passport != null) {
            _os.write(this.passport, 1);
        }

        if (this.version != null) {
            _os.write(this.version, 2);
        }

        if (this.biztoken != null) {
            _os.write(this.biztoken, 3);
        }

    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<Cookie> CREATOR = new Creator<Cookie>()
    {
        @Override
        public Cookie createFromParcel(Parcel source)
        {
            // Takes the byte array written by writeToParcel and decodes it with readFrom.
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            Cookie netResp = new Cookie();
            netResp.readFrom(_is);
            return netResp;
        }

        @Override
        public Cookie[] newArray(int size)
        {
            return new Cookie[size];
        }
    };

    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) {
            return true;
        }
        if (_o != null && Cookie.class == _o.getClass()) {
            Cookie that = (Cookie) _o;
            // Returns false at the first of uid, passport, version and biztoken that differs.
            return !JceUtil.equals(this.uid, that.uid) ? false : (!JceUtil.equals(this.passport, that
                    .passport) ? false : (!JceUtil.equals(this.version, that.version) ? false : JceUtil
                    .equals(this.biztoken, that.biztoken)));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same four strings that equals compares.
        int[] ret = new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.passport), JceUtil
                .hashCode(this.version), JceUtil.hashCode(this.biztoken)};
        return Arrays.hashCode(ret);
    }
}
