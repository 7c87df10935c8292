/*
 * Carries a single string message as a JCE struct that can also cross Android process boundaries
 * as a Parcelable. writeTo and readFrom define the wire layout, with sMessage at tag 0.
 * writeToParcel reuses writeTo to turn the object into one byte array, and CREATOR reverses that
 * by wrapping the array and calling readFrom on a fresh instance. equals, hashCode and display all
 * work from the same single field.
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

public class CloudGameHeartBeatRsp
        extends JceStruct
        implements Cloneable, Parcelable
{
    public CloudGameHeartBeatRsp()
    {
        // Keeps the message non-null for a default instance, matching the field initializer.
        this.setSMessage("");
    }

    public CloudGameHeartBeatRsp(String sMessage)
    {
        this.setSMessage(sMessage);
    }

    @Override
    public Object clone()
    {
        Object ret = null;
        try
        {
            ret = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return ret;
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o || CloudGameHeartBeatRsp.class != o.getClass())
        {
            return false;
        }
        CloudGameHeartBeatRsp t = (CloudGameHeartBeatRsp) o;
        return (JceUtil.equals(this.sMessage, t.sMessage));
    }

    public String getSMessage()
    {
        return this.sMessage;
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode over a one-element array yields 31 + h, where h is JceUtil's hash of
        // sMessage.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setSMessage(_is.readString(0, false));
    }

    public void setSMessage(String sMessage)
    {
        this.sMessage = sMessage;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null message is left out entirely, so tag 0 is absent from the encoding; readFrom
        // reads tag 0 with the required flag set to false, matching this.
        if (null != this.sMessage)
        {
            _os.write(this.sMessage, 0);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "HUYA.CloudGameHeartBeatRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.CloudGameHeartBeatRsp";
    }

    public String sMessage = "";
    /**
     * The parcel holds only the JCE bytes as one byte array, which createFromParcel must read back
     * with createByteArray in the same form.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] bjce = os.toByteArray();
        dest.writeByteArray(bjce);
    }

    public static final Parcelable.Creator<CloudGameHeartBeatRsp> CREATOR = new Parcelable.Creator<CloudGameHeartBeatRsp>() {
        @Override
        public CloudGameHeartBeatRsp createFromParcel(Parcel in) {
            byte[] bjce = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bjce);

            CloudGameHeartBeatRsp jceOut = new CloudGameHeartBeatRsp();
            jceOut.readFrom(is);
            return jceOut;
        }

        @Override
        public CloudGameHeartBeatRsp[] newArray(int size) {
            return new  CloudGameHeartBeatRsp[size];
        }
    };
}
