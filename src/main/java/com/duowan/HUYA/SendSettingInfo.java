/*
 * Holds three numeric settings, iStatus, lAfterSecond and iResident, encoded as JCE tags 0, 1 and
 * 2. All three are primitives, so writeTo emits every tag, and readFrom reads each back with the
 * current value passed alongside. The Parcelable path stores the writeTo bytes as one byte array,
 * and the creator decodes them with readFrom. Equality and hashing compare all three fields.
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

public class SendSettingInfo extends JceStruct implements Cloneable,Parcelable{

    public int iStatus = 0;
    /**
     * Declared long, so readFrom calls the long overload of read for tag 1. Changing the type
     * changes which overload is used.
     */
    public long lAfterSecond = 0L;
    public int iResident = 0;

    public SendSettingInfo()
    {
    }
    /**
     * The copy comes from super.clone(). If CloneNotSupportedException is thrown, it is swallowed
     * and null is returned.
     */
    public Object clone()
    {

        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.lAfterSecond, "lAfterSecond");
        displayer.display(this.iResident, "iResident");
    }

    public boolean equals(Object obj)
    {

        if (this == obj)
            return true;
        // Only the exact class matches, so a subclass instance never compares equal.
        if (null != obj && SendSettingInfo.class == obj.getClass())
        {
            SendSettingInfo o = (SendSettingInfo) obj;
            return JceUtil.equals(this.iStatus, o.iStatus) && JceUtil.equals(this.lAfterSecond, o.lAfterSecond) && JceUtil.equals(this.iResident, o.iResident);
        }
        return false;
    }

    public int hashCode()
    {

        // With element hashes a, b and c, Arrays.hashCode gives 29791 + 961a + 31b + c. For
        // example, 1, 2 and 3 yield 29791 + 961 + 62 + 3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lAfterSecond),
                JceUtil.hashCode(this.iResident)});
    }

    public void readFrom(JceInputStream inputStream)
    {
        // The tags must match writeTo, and false marks each as not required.
        this.iStatus = inputStream.read(this.iStatus, 0, false);
        this.lAfterSecond = inputStream.read(this.lAfterSecond, 1, false);
        this.iResident = inputStream.read(this.iResident, 2, false);
    }

    public void writeTo(JceOutputStream outputStream)
    {
        // No null checks are needed, since every field is primitive and always written.
        outputStream.write(this.iStatus, 0);
        outputStream.write(this.lAfterSecond, 1);
        outputStream.write(this.iResident, 2);
    }

    public SendSettingInfo(int iStatus, long lAfterSecond, int iResident)
    {
        this();
        this.iStatus = iStatus;
        this.lAfterSecond = lAfterSecond;
        this.iResident = iResident;
    }

    public String className()
    {
        return "HUYA.SendSettingInfo";
    }

    /**
     * Zero reports no special contents such as file descriptors, which fits since only a byte
     * array is written.
     */
    public int describeContents()
    {

        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SendSettingInfo";
    }

    public static final Creator<SendSettingInfo> CREATOR;

    static
    {

        CREATOR = new Creator<SendSettingInfo>()
        {
            // Reads back the byte array from writeToParcel and fills a new instance through
            // readFrom.
            public SendSettingInfo createFromParcel(Parcel parcel)
            {
                byte[] bytes = parcel.createByteArray();
                JceInputStream jis = new JceInputStream();
                jis.warp(bytes);
                SendSettingInfo struct = new SendSettingInfo();
                struct.readFrom(jis);
                return struct;
            }

            public SendSettingInfo[] newArray(int size)
            {
                return new SendSettingInfo[size];
            }
        };
    }

    /**
     * flags is ignored. The struct goes out as one byte array, which createFromParcel reads back
     * with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {

        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
