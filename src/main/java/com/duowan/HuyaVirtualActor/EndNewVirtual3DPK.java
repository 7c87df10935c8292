/*
 * Holds a message of two integers that is encoded with the JCE tag scheme and carried across
 * Android process boundaries as a Parcelable. writeTo puts iGameID under tag 0 and iPlayModeType
 * under tag 1, and readFrom reads those same tags back, so the two methods must keep matching tag
 * numbers. writeToParcel and CREATOR move the object as one byte array, built by writeTo and
 * decoded by readFrom, so any change to the tag layout also changes the parceled bytes. equals and
 * hashCode both look at exactly these two fields.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * PK结束请求
 */
public class EndNewVirtual3DPK extends JceStruct implements Cloneable, Parcelable
{

    /**
     * PK游戏ID
     */
    public int iGameID = 0;

    /**
     * 游戏类型
     */
    public int iPlayModeType = 0;



    public EndNewVirtual3DPK()
    {
    }



    /**
     * Assigns both fields directly with no range check, so any int, including a negative one, is
     * kept as given.
     */
    public EndNewVirtual3DPK(int iGameID, int iPlayModeType)
    {
        this.iGameID = iGameID;
        this.iPlayModeType = iPlayModeType;
    }



    /**
     * Returns whatever the superclass clone produces; if that throws CloneNotSupportedException,
     * the exception is dropped and null is returned, so a caller can receive null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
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



    /**
     * Gives the type name without the "com.duowan." prefix, while fullClassName returns it with
     * that prefix.
     */
    public String className()
    {
        return "HuyaVirtualActor.EndNewVirtual3DPK";
    }



    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iGameID, "iGameID");
        _os.display(this.iPlayModeType, "iPlayModeType");
    }



    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        // Compares exact classes, so a subclass instance never equals an instance of this class,
        // even when their field values match.
        if (EndNewVirtual3DPK.class != o.getClass()) {
            return false;
        }

        EndNewVirtual3DPK t = (EndNewVirtual3DPK) o;
        return (JceUtil.equals(this.iGameID, t.iGameID))
        && (JceUtil.equals(this.iPlayModeType, t.iPlayModeType));
    }



    public String fullClassName()
    {
        return "com.duowan.HuyaVirtualActor.EndNewVirtual3DPK";
    }



    public int getIGameID()
    {
        return this.iGameID;
    }



    public int getIPlayModeType()
    {
        return this.iPlayModeType;
    }



    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares, in a fixed order, so equal objects get
        // equal hash codes.
        int[] hash = new int[]{
        JceUtil.hashCode(this.iGameID),
        JceUtil.hashCode(this.iPlayModeType),};
        return Arrays.hashCode(hash);
    }



    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each read passes the field's current value as the fallback for an optional tag, so a
        // newly built object keeps 0 when a tag is missing.
        this.setIGameID(_is.read(this.iGameID, 0, false));
        this.setIPlayModeType(_is.read(this.iPlayModeType, 1, false));
    }



    public void setIGameID(int iGameID)
    {
        this.iGameID = iGameID;
    }



    public void setIPlayModeType(int iPlayModeType)
    {
        this.iPlayModeType = iPlayModeType;
    }



    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Both ints are written every time, because a primitive has no null case to skip.
        _os.write(this.iGameID, 0);
        _os.write(this.iPlayModeType, 1);
    }



    @Override
    public int describeContents()
    {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Encodes the whole struct into a fresh buffer and stores it as a single byte array;
        // createFromParcel expects exactly this one array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<EndNewVirtual3DPK> CREATOR = new Creator<EndNewVirtual3DPK>() {
        @Override
        public EndNewVirtual3DPK createFromParcel(Parcel source) {
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the parceled bytes so readFrom decodes them through the same tag numbers that
            // writeTo used.
            jceInputStream.warp(source.createByteArray());
            EndNewVirtual3DPK data = new EndNewVirtual3DPK();
            data.readFrom(jceInputStream);

            return data;
        }

        @Override
        public EndNewVirtual3DPK[] newArray(int size) {
            return new EndNewVirtual3DPK[size];
        }
    };
}
