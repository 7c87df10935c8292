/*
 * Carries a result code with an optional message and description, encoded to Jce under tags 0, 1
 * and 2. readFrom marks returnCode as required, so a missing tag 0 is not treated as optional the
 * way the two strings are. The Parcelable methods reuse the same encoding. writeToParcel stores
 * the Jce bytes as one array, and CREATOR decodes them into a fresh instance through readFrom.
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

public class CommonResponseHeader extends JceStruct implements Cloneable, Parcelable {

    public int returnCode;
    @Nullable
    public String message;
    @Nullable
    public String description;

    /**
     * message and description start empty, so a default header writes all three tags.
     */
    public CommonResponseHeader()
    {
        this.returnCode = 0;
        this.message = "";
        this.description = "";
    }

    /**
     * The arguments replace the defaults. Null strings are kept, and writeTo later skips their
     * tags.
     */
    public CommonResponseHeader(int returnCode, String message, String description)
    {
        this.returnCode = 0;
        this.message = "";
        this.description = "";
        this.returnCode = returnCode;
        this.message = message;
        this.description = description;
    }

    public String className() {
        return "HUYAOpenUDB.CommonResponseHeader";
    }

    public String fullClassName() {
        return "com.duowan.HUYAOpenUDB.CommonResponseHeader";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (CommonResponseHeader) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.returnCode, "returnCode");
        _ds.display(this.message, "message");
        _ds.display(this.description, "description");
    }

    public void readFrom(JceInputStream _is) {
        // returnCode is read as required while both strings are optional; the tag numbers must
        // stay in step with writeTo.
        this.returnCode = _is.read(this.returnCode, 0, true);
        this.message = _is.readString(1, false);
        this.description = _is.readString(2, false);
    }

    public void writeTo(JceOutputStream _os) {
        // returnCode is always written, which matches the required read of tag 0.
        _os.write(this.returnCode, 0);
        // A header with message null and description set emits only tags 0 and 2.
        if (this.message != null) {
            _os.write(this.message, 1);
        }

        if (this.description != null) {
            _os.write(this.description, 2);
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

    public static final Creator<CommonResponseHeader> CREATOR = new Creator<CommonResponseHeader>()
    {
        @Override
        public CommonResponseHeader createFromParcel(Parcel source)
        {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            CommonResponseHeader netResp = new CommonResponseHeader();
            netResp.readFrom(_is);
            return netResp;
        }

        @Override
        public CommonResponseHeader[] newArray(int size)
        {
            return new CommonResponseHeader[size];
        }
    };

    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) {
            return true;
        }
        if (_o != null && CommonResponseHeader.class == _o.getClass()) {
            CommonResponseHeader that = (CommonResponseHeader) _o;
            // Compares returnCode, then message, then description, and stops at the first
            // mismatch.
            return !JceUtil.equals(this.returnCode, that.returnCode) ? false : (!JceUtil.equals(this
                    .message, that.message) ? false : JceUtil.equals(this.description, that
                    .description));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same three fields that equals uses through Arrays.hashCode.
        int[] ret = new int[]{JceUtil.hashCode(this.returnCode), JceUtil.hashCode(this.message),
                JceUtil.hashCode(this.description)};
        return Arrays.hashCode(ret);
    }
}
