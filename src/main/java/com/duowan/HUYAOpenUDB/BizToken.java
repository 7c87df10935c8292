/*
 * Holds a uid, an optional string token and two int codes, and serializes them to Jce streams
 * under tags 0 to 3. The Parcelable implementation wraps that encoding. writeToParcel stores the
 * Jce bytes as one byte array, and CREATOR decodes them back through readFrom into a new default
 * instance. LoginStateData embeds this struct under its own tag 2.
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

public class BizToken extends JceStruct implements Cloneable, Parcelable {

    public static int cache_eLevel;
    public static int cache_etokenType;

    public long uid;
    @Nullable
    public String sToken;
    public int etokenType;
    public int eLevel;

    public BizToken()
    {
        this.uid = 0L;
        // sToken defaults to an empty string, so a default instance still writes tag 1.
        this.sToken = "";
        this.etokenType = 0;
        this.eLevel = 0;
    }

    /**
     * The arguments overwrite the defaults. A null sToken is kept, and writeTo then leaves out tag
     * 1.
     */
    public BizToken(long uid, String sToken, int etokenType, int eLevel)
    {
        this.uid = 0;
        this.sToken = "";
        this.etokenType = 0;
        this.eLevel = 0;
        this.uid = uid;
        this.sToken = sToken;
        this.etokenType = etokenType;
        this.eLevel = eLevel;
    }

    public String className() {
        return "HUYAOpenUDB.BizToken";
    }

    public String fullClassName() {
        return "com.duowan.HUYAOpenUDB.BizToken";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (BizToken) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.sToken, "sToken");
        _ds.display(this.etokenType, "etokenType");
        _ds.display(this.eLevel, "eLevel");
    }

    /**
     * All four tags are optional. A stream carrying only tag 0 leaves etokenType and eLevel at
     * their current values, which are 0 on the fresh instance CREATOR builds.
     */
    public void readFrom(JceInputStream _is) {
        this.uid = _is.read(this.uid, 0, false);
        this.sToken = _is.readString(1, false);
        this.etokenType = _is.read(this.etokenType, 2, false);
        this.eLevel = _is.read(this.eLevel, 3, false);
    }

    /**
     * With sToken null, the output holds only tags 0, 2 and 3.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        if (this.sToken != null) {
            _os.write(this.sToken, 1);
        }

        _os.write(this.etokenType, 2);
        _os.write(this.eLevel, 3);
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

    public static final Creator<BizToken> CREATOR = new Creator<BizToken>()
    {
        @Override
        public BizToken createFromParcel(Parcel source)
        {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            // warp points the stream at the parcel bytes before readFrom consumes them.
            _is.warp(bytes);
            BizToken netResp = new BizToken();
            netResp.readFrom(_is);
            return netResp;
        }

        @Override
        public BizToken[] newArray(int size)
        {
            return new BizToken[size];
        }
    };

    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) {
            return true;
        }
        if (_o != null && BizToken.class == _o.getClass()) {
            BizToken that = (BizToken) _o;
            // Compares field by field in tag order and returns false on the first difference.
            return !JceUtil.equals(this.uid, that.uid) ? false : (!JceUtil.equals(this.sToken, that
                    .sToken) ? false : (!JceUtil.equals(this.etokenType, that.etokenType) ? false :
                    JceUtil.equals(this.eLevel, that.eLevel)));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal tokens hash alike.
        int[] ret = new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.sToken), JceUtil
                .hashCode(this.etokenType), JceUtil.hashCode(this.eLevel)};
        return Arrays.hashCode(ret);
    }
}
