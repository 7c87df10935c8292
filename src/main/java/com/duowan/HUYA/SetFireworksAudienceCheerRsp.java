/*
 * Carries the single status-message string returned after a cheer request, and moves it between
 * JCE bytes and Android parcels. writeToParcel encodes the struct with writeTo into a JCE byte
 * array and stores that array in the parcel. CREATOR reads the array back, wraps it in a
 * JceInputStream and fills a new instance through readFrom, so both sides must agree on tag 0 for
 * sStatusMsg.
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

/**
 * 助威接口返回
 */
public class SetFireworksAudienceCheerRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Starts as an empty string, and writeTo leaves it out of the encoding only when it has been
     * set to null.
     */
    public String sStatusMsg = "";
    public SetFireworksAudienceCheerRsp() {
    this.setSStatusMsg(this.sStatusMsg);
    }

    public SetFireworksAudienceCheerRsp(String sStatusMsg) {
        this.setSStatusMsg(sStatusMsg);
    }

    /**
     * The parcel holds the JCE encoding rather than individual fields, so the flags argument plays
     * no part.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetFireworksAudienceCheerRsp";
    }

    public String className()
    {
        return "HUYA.SetFireworksAudienceCheerRsp";
    }

    public void display(StringBuilder sb, int l)
    {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(sStatusMsg, "sStatusMsg");
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Comparing the exact class means a subclass instance never equals this one, even when the
        // message is the same.
        if (SetFireworksAudienceCheerRsp.class != o.getClass()) {
            return false;
        }

        SetFireworksAudienceCheerRsp t = (SetFireworksAudienceCheerRsp) o;

        return (
            JceUtil.equals(this.sStatusMsg, t.sStatusMsg)
        );
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(sStatusMsg)
        });
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException, so
     * callers should check the result.
     */
    @Override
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

    public String getSStatusMsg()
    {
        return sStatusMsg;
    }

    public void setSStatusMsg(String sStatusMsg)
    {
        this.sStatusMsg = sStatusMsg;
    }

    public void readFrom(JceInputStream _is)
    {
        // Tag 0 must match the tag writeTo uses, and the false argument lets the field be absent
        // from the input.
        setSStatusMsg(
            _is.readString(0, false)
        );
    }

    public void writeTo(JceOutputStream _os)
    {

        if (null != sStatusMsg)
        {
            _os.write(sStatusMsg, 0);
        }
    }

    static public final Creator<SetFireworksAudienceCheerRsp> CREATOR = new Creator<SetFireworksAudienceCheerRsp>()
    {
        public SetFireworksAudienceCheerRsp createFromParcel(Parcel source)
        {
            byte [] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            SetFireworksAudienceCheerRsp result = new SetFireworksAudienceCheerRsp();
            result.readFrom(jis);
            return result;
        }

        public SetFireworksAudienceCheerRsp[] newArray(int size)
        {
            return new SetFireworksAudienceCheerRsp[size];
        }
    };
}
