/*
 * Wraps a list of StreamLayoutInfo entries together with a JSON text string for JCE tagged
 * encoding and Android parcelling. writeToParcel serialises through writeTo into one byte array,
 * and CREATOR wraps that array and fills a new instance through readFrom. Tag 0 is the list and
 * tag 1 is the string in both directions. Each element is encoded by StreamLayoutInfo's own
 * writeTo and readFrom, nested inside this struct.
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

public class StreamLayoutInfoList extends JceStruct implements Cloneable, Parcelable
{
    /**
     * A shared template list, built once on the first readFrom and reused for all later decodes.
     */
    public static ArrayList<StreamLayoutInfo> cache_vInfoList;
    @Nullable
    public ArrayList<StreamLayoutInfo> vInfoList = null;
    @Nullable
    public String sJsonInfo = "";

    public StreamLayoutInfoList()
    {
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return null;
    }

    /**
     * The flags are unused; the bytes are exactly what writeTo produces, list elements included.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * in this struct.
     */
    public StreamLayoutInfoList(ArrayList<StreamLayoutInfo> vInfoList, String sJsonInfo)
    {
        this.vInfoList = vInfoList;
        this.sJsonInfo = sJsonInfo;
    }

    public String className()
    {
        return "HUYA.StreamLayoutInfoList";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.StreamLayoutInfoList";
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer os = new JceDisplayer(builder, level);
        os.display(this.vInfoList, "vInfoList");
        os.display(this.sJsonInfo, "sJsonInfo");
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (o != null)
        {
            Class c = o.getClass();
            // The exact class is required, and the lists are then compared through JceUtil
            // together with the JSON string.
            if (StreamLayoutInfoList.class == c)
            {
                StreamLayoutInfoList other = (StreamLayoutInfoList)o;
                return (JceUtil.equals(this.vInfoList, other.vInfoList)) && (JceUtil.equals(this.sJsonInfo, other.sJsonInfo));
            }
        }
        return false;
    }

    public int hashCode()
    {
        // Hashes the same two fields that equals compares.
        int[] hashes = { JceUtil.hashCode(this.vInfoList), JceUtil.hashCode(this.sJsonInfo) };
        return Arrays.hashCode(hashes);
    }

    public int describeContents()
    {
        return 0;
    }

    public void readFrom(JceInputStream stream)
    {
        // The template holds one element so the stream knows that each decoded item is a
        // StreamLayoutInfo; an empty template list would carry no element type.
        if (cache_vInfoList == null)
        {
            cache_vInfoList = new ArrayList<>();
            StreamLayoutInfo info = new StreamLayoutInfo();
            cache_vInfoList.add(info);
        }
        // Tag 0 is optional, so data without a list still decodes, and the string under tag 1 is
        // read next.
        this.vInfoList = ((ArrayList)stream.read(cache_vInfoList, 0, false));
        this.sJsonInfo = stream.readString(1, false);
    }

    public void writeTo(JceOutputStream stream)
    {
        ArrayList<StreamLayoutInfo> list = this.vInfoList;
        // A null list or string is skipped, so its tag is absent from the output; an empty but
        // non-null list is still written under tag 0.
        if (list != null) {
            stream.write(list, 0);
        }
        String aux = this.sJsonInfo;
        if (aux != null) {
            stream.write(aux, 1);
        }
    }

    public static final Creator<StreamLayoutInfoList> CREATOR = new Creator<StreamLayoutInfoList>()
    {
        public StreamLayoutInfoList createFromParcel(Parcel parcel)
        {
            // Mirrors writeToParcel by taking the byte array back out and decoding it into a new
            // default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            StreamLayoutInfoList list = new StreamLayoutInfoList();
            list.readFrom(is);
            return list;
        }

        public StreamLayoutInfoList[] newArray(int size)
        {
            return new StreamLayoutInfoList[size];
        }
    };
}
