/*
 * Carries one optional message string and converts it between its field, a tag-numbered JCE byte
 * stream and an Android Parcel. writeToParcel encodes through writeTo and stores the bytes as one
 * array; CREATOR reads that array back, wraps it in a JceInputStream and fills a new instance
 * through readFrom, so both directions rely on the same tag 0 layout. equals and hashCode look
 * only at sMessage.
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

/**
 * 反馈回复
 */
public class HyActionReportRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 提示信息
     */
    @Nullable
    public String sMessage = "";

    public HyActionReportRsp()
    {
    }

    public HyActionReportRsp(String sMessage)
    {
        // Stores the argument as given, including null; a null message is later left out of the
        // stream by writeTo.
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.HyActionReportRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HyActionReportRsp";
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // Shallow copy; if super.clone throws, the exception is swallowed and null is
            // returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null != o && HyActionReportRsp.class == o.getClass())
        {
            HyActionReportRsp that = (HyActionReportRsp) o;
            return JceUtil.equals(this.sMessage, that.sMessage) ;
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(sMessage)
        });
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is read as not required, because writeTo leaves it out whenever sMessage is null.
        sMessage = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != sMessage)
            _os.write(sMessage, 0);
    }

    public static final Parcelable.Creator<HyActionReportRsp> CREATOR = new Parcelable.Creator<HyActionReportRsp>()
    {
        @Override
        public HyActionReportRsp createFromParcel(Parcel in)
        {
            // Reads the single byte array that writeToParcel wrote, so the two must stay in the
            // same order on the Parcel.
            byte buff[] = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);

            HyActionReportRsp result = new HyActionReportRsp();
            result.readFrom(is);
            return result;
        }

        @Override
        public HyActionReportRsp[] newArray(int size)
        {
            return new HyActionReportRsp[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel in, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        in.writeByteArray(_os.toByteArray());
    }
}
