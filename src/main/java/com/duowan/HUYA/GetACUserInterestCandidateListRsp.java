/*
 * Holds the reply that lists the interest groups a user may pick from, along with a message and a
 * cap on picks, and converts it to and from the Jce tagged binary form. writeTo emits the message
 * at tag 0, the group list at tag 1 and the limit at tag 2, and readFrom reads them back in the
 * same tag order. Parcel support wraps that same encoding: writeToParcel stores the encoded bytes
 * as one byte array, and CREATOR rebuilds an instance by decoding them. readFrom relies on the
 * static cache_vGroup template, which all instances of the class share.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 获取关注用户兴趣候选列表响应
 */
public class GetACUserInterestCandidateListRsp extends JceStruct implements Cloneable, Parcelable
{
    // 提示信息
    public String sMessage = "";

    // 见GetACUserInterestRsp描述
    public ArrayList<ACUserInterestGroup> vGroup = null;

    // 意味着用户最多可以选择的兴趣数
    public int iLimit = 0;

    /**
     * Passes each field's initial value through its setter, so a new instance starts with an empty
     * message, a null group list and a limit of 0.
     */
    public GetACUserInterestCandidateListRsp()
    {
        setSMessage(this.sMessage);
        setVGroup(this.vGroup);
        setILimit(this.iLimit);
    }

    public GetACUserInterestCandidateListRsp(String sMessage, ArrayList<ACUserInterestGroup> vGroup, int iLimit)
    {
        setSMessage(sMessage);
        setVGroup(vGroup);
        setILimit(iLimit);
    }

    /**
     * Delegates to the superclass clone; the class implements Cloneable, and if the exception were
     * still thrown the method would return null.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ignored)
        {
        }
        return o;
    }

    public String className()
    {
        return "HUYA.GetACUserInterestCandidateListRsp";
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.vGroup, "vGroup");
        displayer.display(this.iLimit, "iLimit");
    }

    /**
     * Equality needs the exact same runtime class, so a subclass instance is never equal; message,
     * groups and limit are then compared through JceUtil.
     */
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(null == o)
        {
            return false;
        }
        if(GetACUserInterestCandidateListRsp.class != o.getClass())
        {
            return false;
        }
        GetACUserInterestCandidateListRsp t = (GetACUserInterestCandidateListRsp)o;
        return (JceUtil.equals(this.sMessage, t.sMessage)) && (JceUtil.equals(this.vGroup, t.vGroup)) && (JceUtil.equals(this.iLimit, t.iLimit));
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetACUserInterestCandidateListRsp";
    }

    public int getILimit()
    {
        return this.iLimit;
    }

    public String getSMessage()
    {
        return this.sMessage;
    }

    public ArrayList<ACUserInterestGroup> getVGroup()
    {
        return this.vGroup;
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects give equal hash codes.
     */
    public int hashCode()
    {
        int[] value = { JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vGroup), JceUtil.hashCode(this.iLimit) };
        return Arrays.hashCode(value);
    }

    /**
     * Reads tags 0, 1 and 2 in the same order writeTo writes them, and none of them is marked
     * required.
     */
    public void readFrom(JceInputStream jceInputStream)
    {
        setSMessage(jceInputStream.readString(0, false));
        // The list is filled once with a single ACUserInterestGroup so the stream knows which
        // element type to decode; after that, every later readFrom call on any instance reuses the
        // static list.
        if(cache_vGroup == null)
        {
            cache_vGroup = new ArrayList<>();
            ACUserInterestGroup group = new ACUserInterestGroup();
            cache_vGroup.add(group);
        }
        setVGroup(jceInputStream.read(cache_vGroup, 1, false));
        // The current limit is passed in as the default value for tag 2.
        setILimit(jceInputStream.read(this.iLimit, 2, false));
    }

    public void setILimit(int iLimit)
    {
        this.iLimit = iLimit;
    }

    public void setSMessage(String sMessage)
    {
        this.sMessage = sMessage;
    }

    public void setVGroup(ArrayList<ACUserInterestGroup> vGroup)
    {
        this.vGroup = vGroup;
    }

    /**
     * A null message or group list is skipped, which leaves its tag out of the output; the int
     * limit is always written.
     */
    public void writeTo(JceOutputStream jceOutputStream)
    {
        if(null != this.sMessage)
        {
            jceOutputStream.write(this.sMessage, 0);
        }
        if(null != this.vGroup)
        {
            jceOutputStream.write(this.vGroup, 1);
        }
        jceOutputStream.write(this.iLimit, 2);
    }

    /**
     * Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and decodes it
     * into a fresh instance.
     */
    public static final Creator<GetACUserInterestCandidateListRsp> CREATOR = new Creator<GetACUserInterestCandidateListRsp>()
    {
        public GetACUserInterestCandidateListRsp createFromParcel(Parcel in)
        {
            GetACUserInterestCandidateListRsp result = new GetACUserInterestCandidateListRsp();
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            result.readFrom(jceInputStream);
            return result;
        }

        public GetACUserInterestCandidateListRsp[] newArray(int size)
        {
            return new GetACUserInterestCandidateListRsp[size];
        }
    };

    /**
     * Template for decoding vGroup, built lazily by readFrom; it belongs to the class, not to any
     * one instance.
     */
    public static ArrayList<ACUserInterestGroup> cache_vGroup;

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Encodes with writeTo and writes the result as one byte array, the form createFromParcel
     * expects.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.toByteArray();
        parcel.writeByteArray(data);
    }
}
