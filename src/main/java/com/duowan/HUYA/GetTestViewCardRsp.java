/*
 * Carries a reply made of a message string (tag 0) and a list of ViewSection entries (tag 1). It
 * is encoded with JCE and passed across Android Parcels as one byte array. readFrom decodes with
 * help from a lazily built static template list, and writeTo mirrors it field by field. The
 * Parcelable methods wrap both. equals and hashCode cover the same two fields, so two replies with
 * equal messages and equal section lists match.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetTestViewCardRsp extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public String sMessage = "";
    /**
     * Template list holding a single default ViewSection, built on the first readFrom and shared
     * by all instances; its element tells the stream how to decode each entry of tag 1.
     */
    public static ArrayList<ViewSection> cache_vSection;
    @Nullable
    public ArrayList<ViewSection> vSection = null;

    public GetTestViewCardRsp()
    {
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }
    
    public String className()
    {
        return "HUYA.GetTestViewCardRsp";
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vSection, "vSection");
    }

    /**
     * Only an object of exactly this class can match; sMessage and vSection are compared through
     * JceUtil.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj != null)
        {
            if (GetTestViewCardRsp.class != obj.getClass())
            {
                return false;
            }
            GetTestViewCardRsp getTestViewCardRsp = (GetTestViewCardRsp) obj;
            return JceUtil.equals(this.sMessage, getTestViewCardRsp.sMessage) && JceUtil.equals(this.vSection, getTestViewCardRsp.vSection);
        }
        return false;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vSection)});
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetTestViewCardRsp";
    }

    public void readFrom(JceInputStream jceInputStream)
    {
        // Overwrites the empty-string field default with whatever the stream yields for tag 0.
        this.sMessage = jceInputStream.readString(0, false);
        // The guard builds the template once, so later reads reuse the same list instead of
        // allocating a new one each time.
        if (cache_vSection == null)
        {
            cache_vSection = new ArrayList<ViewSection>();
            ViewSection viewSection = new ViewSection();
            cache_vSection.add(viewSection);
        }
        this.vSection = jceInputStream.read(cache_vSection, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream)
    {
        // Null fields are skipped, so an instance with both fields null writes no tags at all; an
        // empty but non-null sMessage or vSection is still written.
        if (this.sMessage != null)
        {
            jceOutputStream.write(this.sMessage, 0);
        }
        if (this.vSection != null)
        {
            jceOutputStream.write(this.vSection, 1);
        }
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show through this
     * object.
     */
    public GetTestViewCardRsp(String sMessage, ArrayList<ViewSection> vSection)
    {
        this.sMessage = sMessage;
        this.vSection = vSection;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The whole struct travels as one JCE byte array; createFromParcel reads exactly that
        // array back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetTestViewCardRsp> CREATOR = new Parcelable.Creator<GetTestViewCardRsp>()
    {
        public GetTestViewCardRsp createFromParcel(Parcel parcel)
        {
            byte[] array = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the received bytes, then readFrom decodes tags 0 and 1 into a fresh instance.
            jceInputStream.warp(array);
            GetTestViewCardRsp getTestViewCardRsp = new GetTestViewCardRsp();
            getTestViewCardRsp.readFrom(jceInputStream);
            return getTestViewCardRsp;
        }
        public GetTestViewCardRsp[] newArray(int size)
        {
            return new GetTestViewCardRsp[size];
        }
    };
}
