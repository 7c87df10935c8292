/*
 * Holds five optional strings for a card and moves them through the JCE tag format, with each
 * field on a fixed tag from 0 to 4. readFrom and writeTo must give every field the same tag.
 * writeToParcel and CREATOR reuse that encoding to carry the struct across an Android Parcel as
 * one byte array. equals, hashCode and display walk the same five fields in tag order, so a new
 * field has to be added to each of them.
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

public class BigGameCustomCard extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Rebuilds an instance from the byte array that writeToParcel stored, decoding it with
     * readFrom.
     */
    public static final Parcelable.Creator<BigGameCustomCard> CREATOR = new Parcelable.Creator<BigGameCustomCard>()
    {
        @Override
        public BigGameCustomCard createFromParcel(Parcel myParcel)
        {
            byte[] data = myParcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            BigGameCustomCard ret = new BigGameCustomCard();
            ret.readFrom(jis);
            return ret;
        }

        @Override
        public BigGameCustomCard[] newArray(int size)
        {
            return new BigGameCustomCard[size];
        }
    };

    /**
     * Starts as an empty string, not null; writeTo leaves out null fields, so null and empty
     * differ in the encoded bytes.
     */
    @Nullable
    public String sIcon = "";

    @Nullable
    public String sTitle = "";

    @Nullable
    public String sDesc = "";

    @Nullable
    public String sButtonDesc = "";

    @Nullable
    public String sButtonColor = "";

    public BigGameCustomCard()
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
        _os.display(sIcon, "sIcon");
        _os.display(sTitle, "sTitle");
        _os.display(sDesc, "sDesc");
        _os.display(sButtonDesc, "sButtonDesc");
        _os.display(sButtonColor, "sButtonColor");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a BigGameCustomCard; the
     * fields are then compared pairwise through JceUtil.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (BigGameCustomCard.class != o.getClass())
            return false;
        BigGameCustomCard t = (BigGameCustomCard) o;
        return (JceUtil.equals(sIcon, t.sIcon) && JceUtil.equals(sTitle, t.sTitle) && JceUtil.equals(sDesc, t.sDesc) && JceUtil.equals(sButtonDesc, t.sButtonDesc) && JceUtil.equals(sButtonColor, t.sButtonColor) );
    }

    /**
     * Hashes the same five fields that equals compares, so equal cards get equal hash codes.
     */
    public int hashCode()
    {
        int[] vec = new int[]{JceUtil.hashCode(sIcon), JceUtil.hashCode(sTitle), JceUtil.hashCode(sDesc), JceUtil.hashCode(sButtonDesc), JceUtil.hashCode(sButtonColor)};
        return Arrays.hashCode(vec);
    }

    /**
     * Every tag is read as optional, so bytes that lack a field still decode.
     */
    public void readFrom(JceInputStream _is)
    {
        sIcon =  _is.readString(0, false);
        sTitle =  _is.readString(1, false);
        sDesc =  _is.readString(2, false);
        sButtonDesc =  _is.readString(3, false);
        sButtonColor =  _is.readString(4, false);
    }

    /**
     * A null field is skipped entirely. For example, a card whose sDesc is null is written as tags
     * 0, 1, 3 and 4 only.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != sIcon) {
            _os.write(sIcon, 0);
        }
        if (null != sTitle) {
            _os.write(sTitle, 1);
        }
        if (null != sDesc) {
            _os.write(sDesc, 2);
        }
        if (null != sButtonDesc) {
            _os.write(sButtonDesc, 3);
        }
        if (null != sButtonColor) {
            _os.write(sButtonColor, 4);
        }
    }

    public int describeContents()
    {
        return 0;
    }


    /**
     * flags is not used; the struct always travels as a single JCE byte array.
     */
    public void writeToParcel(Parcel myParcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        myParcel.writeByteArray(jos.toByteArray());
    }


    public BigGameCustomCard(String sIcon, String sTitle, String sDesc, String sButtonDesc, String sButtonColor)
    {
        this.sIcon = sIcon;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
        this.sButtonDesc = sButtonDesc;
        this.sButtonColor = sButtonColor;
    }

    public String className()
    {
        return "HUYA.BigGameCustomCard";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.BigGameCustomCard";
    }
}
