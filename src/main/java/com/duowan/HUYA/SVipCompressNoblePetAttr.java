/*
 * Describes a pet attached to a noble tier: an id, a name, an action string and a frame count, at
 * JCE tags 0 to 3. It encodes and decodes through JCE streams and Android parcels, where the
 * parcel form is the JCE encoding stored as one byte array. Equality and hashing cover all four
 * fields.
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

public class SVipCompressNoblePetAttr extends JceStruct implements Cloneable, Parcelable {
    public int iPetId = 0;
    @Nullable
    public String sPetName = "";
    @Nullable
    public String sPetAction = "";
    public int iFrame = 0;

    public SVipCompressNoblePetAttr() {

    }

    public SVipCompressNoblePetAttr(int iPetId, String sPetName, String sPetAction, int iFrame) {
        this.iPetId = iPetId;
        this.sPetName = sPetName;
        this.sPetAction = sPetAction;
        this.iFrame = iFrame;
    }

    /**
     * A CloneNotSupportedException is caught and ignored, so a refused clone returns null instead
     * of failing.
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


    public String className()
    {
        return "HUYA.SVipCompressNoblePetAttr";
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iPetId, "iPetId");
        _ds.display(this.sPetName, "sPetName");
        _ds.display(this.sPetAction, "sPetAction");
        _ds.display(this.iFrame, "iFrame");
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SVipCompressNoblePetAttr";
    }

    /**
     * Exact class match is required, so subclasses never compare equal; then all four fields must
     * match through JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o)
    {
        if (this == _o)
            return true;
        if (null == _o)
            return false;
        if (SVipCompressNoblePetAttr.class != _o.getClass())
            return false;
        SVipCompressNoblePetAttr t = (SVipCompressNoblePetAttr) _o;
        return (JceUtil.equals(this.iPetId, t.iPetId))
                && (JceUtil.equals(this.sPetName, t.sPetName))
                && (JceUtil.equals(this.sPetAction, t.sPetAction))
                && (JceUtil.equals(this.iFrame, t.iFrame));
    }

    /**
     * With field hashes 1, 0, 0, 2 the result is (((31+1)*31+0)*31+0)*31+2 = 953,346.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.iPetId)
                , JceUtil.hashCode(this.sPetName)
                , JceUtil.hashCode(this.sPetAction)
                , JceUtil.hashCode(this.iFrame)
        });
    }

    /**
     * The int reads fall back to the current field values when their tag is missing; the string
     * reads take no fallback value, unlike the int fields.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.iPetId = _is.read(this.iPetId, 0, false);
        this.sPetName = _is.readString(1, false);
        this.sPetAction = _is.readString(2, false);
        this.iFrame = _is.read(this.iFrame, 3, false);
    }

    /**
     * The two ints are written on every call, while each string is written only when non-null, so
     * a null name or action leaves its tag out.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iPetId, 0);
        if (null != this.sPetName) {
            _os.write(this.sPetName, 1);
        }
        if (null != this.sPetAction) {
            _os.write(this.sPetAction, 2);
        }
        _os.write(this.iFrame, 3);
    }

    /**
     * Decodes the byte array that writeToParcel stored into a fresh instance through readFrom.
     */
    public static final Creator<SVipCompressNoblePetAttr> CREATOR = new Creator<SVipCompressNoblePetAttr>() {
        @Override
        public SVipCompressNoblePetAttr createFromParcel(Parcel in)
        {
            final byte[] barray = in.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(barray);
            final SVipCompressNoblePetAttr result = new SVipCompressNoblePetAttr();
            result.readFrom(_is);
            return result;
        }

        @Override
        public SVipCompressNoblePetAttr[] newArray(int size)
        {
            return new SVipCompressNoblePetAttr[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The flags argument is unused; the whole struct travels as its JCE encoding.
     */
    @Override
    public void writeToParcel(final Parcel dest, int flags)
    {
        final JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
