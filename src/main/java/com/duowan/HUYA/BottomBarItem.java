/*
 * Describes one item by an id, a type, a title, a nested BottomBarIcon, a nested BottomBarAction
 * and a raw byte payload, on JCE tags 0 to 5. readFrom decodes the nested structs and the byte
 * array through static cache prototypes, which it creates on first use and shares across all
 * instances. writeTo omits any null reference. writeToParcel and CREATOR carry the same encoding
 * through an Android Parcel.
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

public class BottomBarItem extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Decodes the byte array written by writeToParcel through readFrom.
     */
    public static final Parcelable.Creator<BottomBarItem> CREATOR = new Parcelable.Creator<BottomBarItem>()
    {
        @Override
        public BottomBarItem createFromParcel(Parcel myParcel)
        {
            byte[] data = myParcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            BottomBarItem ret = new BottomBarItem();
            ret.readFrom(jis);
            return ret;
        }

        @Override
        public BottomBarItem[] newArray(int size)
        {
            return new BottomBarItem[size];
        }
    };

    /**
     * Primitives are always written, so an lId or iType of 0 is still encoded.
     */
    public long lId = 0L;

    public int iType = 0;

    @Nullable
    public String sTitle = "";

    @Nullable
    public BottomBarIcon tIcon = null;

    @Nullable
    public BottomBarAction tAction = null;

    /**
     * Raw payload on tag 5; it starts as null, so writeTo leaves it out until it is set.
     */
    @Nullable
    public byte[] vData = null;

    public BottomBarItem()
    {
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void display(StringBuilder sb,int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(lId, "lId");
        _os.display(iType, "iType");
        _os.display(sTitle, "sTitle");
        _os.display(tIcon, "tIcon");
        _os.display(tAction, "tAction");
        _os.display(vData, "vData");
    }

    /**
     * Exact class match first, then all six fields, including both nested structs and the byte
     * array, compared through JceUtil.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (BottomBarItem.class != o.getClass())
            return false;
        BottomBarItem t = (BottomBarItem) o;
        return (JceUtil.equals(lId, t.lId) && JceUtil.equals(iType, t.iType) && JceUtil.equals(sTitle, t.sTitle) && JceUtil.equals(tIcon, t.tIcon) && JceUtil.equals(tAction, t.tAction) && JceUtil.equals(vData, t.vData) );
    }

    public int hashCode()
    {
        int[] vec = new int[]{JceUtil.hashCode(lId), JceUtil.hashCode(iType), JceUtil.hashCode(sTitle), JceUtil.hashCode(tIcon), JceUtil.hashCode(tAction), JceUtil.hashCode(vData)};
        return Arrays.hashCode(vec);
    }

    /**
     * Reads tags 0 to 5 in the same order that writeTo writes them; the primitive reads pass the
     * current value in as the default.
     */
    public void readFrom(JceInputStream _is)
    {
        lId = _is.read(lId, 0, false);
        iType = _is.read(iType, 1, false);
        sTitle =  _is.readString(2, false);
        // Prototype instances tell the reader which struct type to decode at tags 3 and 4. Each is
        // built once and reused.
        if (cache_tIcon == null) {
            cache_tIcon = new BottomBarIcon();
        }
        tIcon = _is.read(cache_tIcon, 3, false);
        if (cache_tAction == null) {
            cache_tAction = new BottomBarAction();
        }
        tAction = _is.read(cache_tAction, 4, false);
        // The one-element zero array is only a sample that marks tag 5 as a byte array for the
        // reader.
        if (cache_vData == null) {
            cache_vData = new byte[1];
            byte first = (byte)0;
            cache_vData[0] = first;
        }
        vData = _is.read(cache_vData, 5, false);
    }

    /**
     * References are written only when non-null. For example, an item made with the no-argument
     * constructor writes tags 0, 1 and 2, because sTitle is an empty string while tIcon, tAction
     * and vData start as null.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(lId, 0);
        _os.write(iType, 1);
        if (null != sTitle) {
            _os.write(sTitle, 2);
        }
        if (null != tIcon) {
            _os.write(tIcon, 3);
        }
        if (null != tAction) {
            _os.write(tAction, 4);
        }
        if (null != vData) {
            _os.write(vData, 5);
        }
    }

    public int describeContents()
    {
        return 0;
    }


    /**
     * Encodes with writeTo and stores the bytes as one array for CREATOR to decode.
     */
    public void writeToParcel(Parcel myParcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        myParcel.writeByteArray(jos.toByteArray());
    }


    public BottomBarItem(long lId, int iType, String sTitle, BottomBarIcon tIcon, BottomBarAction tAction, byte[] vData)
    {
        this.lId = lId;
        this.iType = iType;
        this.sTitle = sTitle;
        this.tIcon = tIcon;
        this.tAction = tAction;
        this.vData = vData;
    }

    public String className()
    {
        return "HUYA.BottomBarItem";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.BottomBarItem";
    }

    /**
     * Static decoding prototypes used only by readFrom and shared by every BottomBarItem. They
     * take no part in equals, hashCode or the encoded data.
     */
    public static BottomBarIcon cache_tIcon;

    public static BottomBarAction cache_tAction;

    public static byte[] cache_vData;

}
