/*
 * Pairs a long id with a long timestamp and carries them through JCE tags 0 and 1 and through an
 * Android Parcel as one encoded byte array. writeTo and readFrom use the same tag numbers in the
 * same order, so an object read back from writeTo's bytes has the same two values. equals and
 * hashCode both cover just these two longs.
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

public class HuyaTsInfo extends JceStruct implements Cloneable, Parcelable
{

    /**
     * id
     */
    public long id = 0L;

    /**
     * 时间戳
     */
    public long ts = 0L;



    public HuyaTsInfo()
    {
    }



    /**
     * Assigns both longs as given, with no validation; zero and negative values are accepted.
     */
    public HuyaTsInfo(long id, long ts)
    {
        this.id = id;
        this.ts = ts;
    }



    /**
     * Returns the superclass clone result, or null when CloneNotSupportedException is thrown.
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



    public String className()
    {
        return "HuyaVirtualActor.HuyaTsInfo";
    }



    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.id, "id");
        _os.display(this.ts, "ts");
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

        // Requires the exact same class, so a subclass with the same id and ts is not equal.
        if (HuyaTsInfo.class != o.getClass()) {
            return false;
        }

        HuyaTsInfo t = (HuyaTsInfo) o;
        return (JceUtil.equals(this.id, t.id))
        && (JceUtil.equals(this.ts, t.ts));
    }



    public String fullClassName()
    {
        return "com.duowan.HuyaVirtualActor.HuyaTsInfo";
    }



    public long getId()
    {
        return this.id;
    }



    public long getTs()
    {
        return this.ts;
    }



    @Override
    public int hashCode()
    {
        // Hashes id and ts in the same order that equals compares them, so equal objects get equal
        // hashes.
        int[] hash = new int[]{
        JceUtil.hashCode(this.id),
        JceUtil.hashCode(this.ts),};
        return Arrays.hashCode(hash);
    }



    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each read uses the current value as the fallback for an optional tag, so a freshly built
        // object keeps 0 for a missing id or ts.
        this.setId(_is.read(this.id, 0, false));
        this.setTs(_is.read(this.ts, 1, false));
    }



    public void setId(long id)
    {
        this.id = id;
    }



    public void setTs(long ts)
    {
        this.ts = ts;
    }



    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Both longs are always written, including zeros, because primitives have no null case to
        // skip.
        _os.write(this.id, 0);
        _os.write(this.ts, 1);
    }



    @Override
    public int describeContents()
    {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Turns the writeTo output into a single byte array inside the parcel, which is the exact
        // form createFromParcel expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<HuyaTsInfo> CREATOR = new Creator<HuyaTsInfo>() {
        @Override
        public HuyaTsInfo createFromParcel(Parcel source) {
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the parceled bytes and decodes them into a new default instance through
            // readFrom.
            jceInputStream.warp(source.createByteArray());
            HuyaTsInfo data = new HuyaTsInfo();
            data.readFrom(jceInputStream);
            return data;
        }

        @Override
        public HuyaTsInfo[] newArray(int size) {
            return new HuyaTsInfo[size];
        }
    };
}
