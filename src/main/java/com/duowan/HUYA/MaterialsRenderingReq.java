/*
 * Carries a request made of a user identity, a rendering JSON string, an integer business type and
 * an opaque byte payload, encoded in the JCE tagged format under tags 0 to 3. writeTo and readFrom
 * must keep the same tag numbers and types. Android parceling wraps this by storing the JCE bytes
 * as one parcel byte array, which the nested creator decodes back through readFrom. The static
 * cache fields are shared by all instances and serve as type templates for decoding.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MaterialsRenderingReq extends JceStruct implements Cloneable, Parcelable
{
    public UserId tId = null;
    public String sRenderingJson = "";
    public int iBizType = 0;
    public byte[] vBizData = null;

    /**
     * Each setter is handed the field's own initial value, so a fresh instance keeps tId and
     * vBizData null, the JSON empty and the type 0.
     */
    public MaterialsRenderingReq()
    {
        setTId(this.tId);
        setSRenderingJson(this.sRenderingJson);
        setIBizType(this.iBizType);
        setVBizData(this.vBizData);
    }

    public MaterialsRenderingReq(UserId tId, String sRenderingJson, int iBizType, byte[] vBizData)
    {
        setTId(tId);
        setSRenderingJson(sRenderingJson);
        setIBizType(iBizType);
        setVBizData(vBizData);
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e){}
        return null;
    }

    public String className()
    {
        return "HUYA.MaterialsRenderingReq";
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sRenderingJson, "sRenderingJson");
        _ds.display(this.iBizType, "iBizType");
        _ds.display(this.vBizData, "vBizData");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a base instance; the four
     * fields are compared through JceUtil, the same set that hashCode mixes.
     */
    public boolean equals(Object _o)
    {
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        if (MaterialsRenderingReq.class != _o.getClass())
            return false;
        MaterialsRenderingReq _t = (MaterialsRenderingReq)_o;

        return ((JceUtil.equals(this.tId, _t.tId)) &&
                (JceUtil.equals(this.sRenderingJson, _t.sRenderingJson)) &&
                (JceUtil.equals(this.iBizType, _t.iBizType)) &&
                (JceUtil.equals(this.vBizData, _t.vBizData)));
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.MaterialsRenderingReq";
    }

    static class _CREATOR implements Parcelable.Creator<MaterialsRenderingReq>
    {
        /**
         * Reverses writeToParcel: the parcel must hold one byte array of JCE data, which is
         * decoded into a new default instance.
         */
        public MaterialsRenderingReq createFromParcel(Parcel in)
        {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            MaterialsRenderingReq _t = new MaterialsRenderingReq();
            _t.readFrom(jis);
            return _t;
        }

        public MaterialsRenderingReq[] newArray(int size)
        {
            return new MaterialsRenderingReq[size];
        }
    }

    public int getIBizType()
    {
        return this.iBizType;
    }

    public String getSRenderingJson()
    {
        return this.sRenderingJson;
    }

    public UserId getTId()
    {
        return this.tId;
    }

    public byte[] getVBizData()
    {
        return this.vBizData;
    }

    /**
     * Hashes the four fields in tag order and folds them with Arrays.hashCode, so instances equal
     * under equals hash alike.
     */
    public int hashCode()
    {
        int[] value = new int[4];
        value[0] = JceUtil.hashCode(this.tId);
        value[1] = JceUtil.hashCode(this.sRenderingJson);
        value[2] = JceUtil.hashCode(this.iBizType);
        value[3] = JceUtil.hashCode(this.vBizData);
        return Arrays.hashCode(value);
    }

    /**
     * Each read passes a tag number and false, marking the field optional; the tags must match
     * those in writeTo.
     */
    public void readFrom(JceInputStream _is)
    {
        // The UserId is created once and shared as static state; it tells the stream which struct
        // type to decode at tag 0.
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }

        setTId(_is.read(cache_tId, 0, false));
        setSRenderingJson(_is.readString(1, false));
        setIBizType(_is.read(this.iBizType, 2, false));
        // The one-byte array only marks tag 3 as a byte array for the stream.
        if (cache_vBizData == null)
        {
            cache_vBizData = new byte[1];

            cache_vBizData[0] = 0;
        }

        setVBizData(_is.read(cache_vBizData, 3, false));
    }

    public void setIBizType(int iBizType)
    {
        this.iBizType = iBizType;
    }

    public void setSRenderingJson(String sRenderingJson)
    {
        this.sRenderingJson = sRenderingJson;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public void setVBizData(byte[] vBizData)
    {
        this.vBizData = vBizData;
    }

    /**
     * Null reference fields leave their tag out of the output entirely, while iBizType is always
     * written under tag 2.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sRenderingJson != null) {
            _os.write(this.sRenderingJson, 1);
        }
        _os.write(this.iBizType, 2);
        if (this.vBizData != null) {
            _os.write(this.vBizData, 3);
        }
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] jceBytes = jos.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    public int describeContents()
    {
        return 0;
    }

    public static UserId cache_tId = null;
    public static byte[] cache_vBizData = null;

    public static final Parcelable.Creator<MaterialsRenderingReq> CREATOR = new MaterialsRenderingReq._CREATOR();
}
