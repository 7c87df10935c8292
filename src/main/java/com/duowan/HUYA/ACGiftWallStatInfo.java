/*
 * Holds two int counters, encodes them as JCE tags 0 and 1 in writeTo, and decodes them back in
 * readFrom. The Parcelable side stores the writeTo bytes in a Parcel, and CREATOR rebuilds an
 * instance with readFrom, so both paths use one layout. equals and hashCode cover both counters.
 * No static state is involved, because there is no nested struct to decode.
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

public class ACGiftWallStatInfo extends JceStruct implements Cloneable, Parcelable
{
    public int iTotalNum = 0;
    public int iLightNum = 0;

    public ACGiftWallStatInfo()
    {
    }

    public ACGiftWallStatInfo(int iTotalNum, int iLightNum)
    {
        this.iTotalNum = iTotalNum;
        this.iLightNum = iLightNum;
    }

    /**
     * If super.clone throws CloneNotSupportedException, it is swallowed and null is returned.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iTotalNum, "iTotalNum");
        jceDisplayer.display(this.iLightNum, "iLightNum");
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (other != null)
        {
            if (ACGiftWallStatInfo.class != other.getClass())
            {
                return false;
            }
            ACGiftWallStatInfo that = (ACGiftWallStatInfo) other;
            // Both counters must match. The class must match exactly, so subclass instances never
            // compare equal.
            if (!JceUtil.equals(this.iTotalNum, that.iTotalNum) || !JceUtil.equals(this.iLightNum, that.iLightNum))
            {
                return false;
            }
            return true;
        }
        return false;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ACGiftWallStatInfo";
    }

    public int hashCode()
    {
        // Arrays.hashCode yields 961 + 31*h0 + h1. Field hashes 2 and 5 give 961 + 62 + 5 = 1028,
        // while swapping them gives 961 + 155 + 2 = 1118, so field order matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTotalNum), JceUtil.hashCode(this.iLightNum)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // The current values act as fallbacks, so an absent tag leaves a fresh instance's count at
        // 0. Neither value is range-checked, and no relation between the two is enforced.
        this.iTotalNum = jceInputStream.read(this.iTotalNum, 0, false);
        this.iLightNum = jceInputStream.read(this.iLightNum, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream)
    {
        // Both ints are written even when 0, so every encoding produced here contains tags 0 and
        // 1.
        jceOutputStream.write(this.iTotalNum, 0);
        jceOutputStream.write(this.iLightNum, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACGiftWallStatInfo> CREATOR = new Creator<ACGiftWallStatInfo>()
    {
        @Override
        public ACGiftWallStatInfo createFromParcel(Parcel parcel)
        {
            // createByteArray reads the array written by writeToParcel. The new instance starts
            // with both counters at 0 before readFrom overwrites them.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGiftWallStatInfo result = new ACGiftWallStatInfo();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ACGiftWallStatInfo[] newArray(int size)
        {
            return new ACGiftWallStatInfo[size];
        }
    };

    public String className()
    {
        return "HUYA.ACGiftWallStatInfo";
    }
}
