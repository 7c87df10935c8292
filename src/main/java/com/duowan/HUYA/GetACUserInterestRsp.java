/*
 * Holds the reply with a user's chosen interest groups and a message, encoded in the Jce tagged
 * binary form with the message at tag 0 and the group list at tag 1. readFrom decodes those tags
 * in the same order writeTo writes them. It uses the static single-element list cache_vGroup as
 * the element-type template. For Android IPC, writeToParcel stores the encoded bytes as one byte
 * array and CREATOR decodes them back through readFrom.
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
 * 获取关注用户兴趣响应
 */
public class GetACUserInterestRsp extends JceStruct implements Cloneable, Parcelable
{
    // 提示信息
    public String sMessage = "";

    // 用户已选择的兴趣信息
    public ArrayList<ACUserInterestGroup> vGroup = null;

    /**
     * Routes the field initializers through the setters, so the message starts empty and the group
     * list null.
     */
    public GetACUserInterestRsp()
    {
        setSMessage(this.sMessage);
        setVGroup(this.vGroup);
    }

    public GetACUserInterestRsp(String sMessage, ArrayList<ACUserInterestGroup> vGroup)
    {
        setSMessage(sMessage);
        setVGroup(vGroup);
    }

    /**
     * Returns null if super.clone throws, though implementing Cloneable means that path is not
     * expected.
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
        return "HUYA.GetACUserInterestRsp";
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.vGroup, "vGroup");
    }

    /**
     * Only an object of exactly this class can be equal; message and groups are then compared
     * through JceUtil.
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
        if(GetACUserInterestRsp.class != o.getClass())
        {
            return false;
        }
        GetACUserInterestRsp t = (GetACUserInterestRsp)o;
        return (JceUtil.equals(this.sMessage, t.sMessage)) && (JceUtil.equals(this.vGroup, t.vGroup));
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetACUserInterestRsp";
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
     * Built from the same two fields that equals uses.
     */
    public int hashCode()
    {
        int[] value = { JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vGroup) };
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream jceInputStream)
    {
        setSMessage(jceInputStream.readString(0, false));
        // On first use the list is built with one empty ACUserInterestGroup so the stream can tell
        // the list's element type; the list is static, so this happens once for the class.
        if(cache_vGroup == null)
        {
            cache_vGroup = new ArrayList<>();
            ACUserInterestGroup group = new ACUserInterestGroup();
            cache_vGroup.add(group);
        }
        // The decoded result becomes vGroup; the template list is passed in only as a type guide.
        setVGroup(jceInputStream.read(cache_vGroup, 1, false));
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
     * Each field is written only when it is non-null, so a null message or list leaves its tag
     * absent.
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
    }

    /**
     * Decodes the byte array written by writeToParcel into a new response.
     */
    public static final Creator<GetACUserInterestRsp> CREATOR = new Creator<GetACUserInterestRsp>()
    {
        public GetACUserInterestRsp createFromParcel(Parcel in)
        {
            GetACUserInterestRsp result = new GetACUserInterestRsp();
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            result.readFrom(jceInputStream);
            return result;
        }

        public GetACUserInterestRsp[] newArray(int size)
        {
            return new GetACUserInterestRsp[size];
        }
    };

    public static ArrayList<ACUserInterestGroup> cache_vGroup;

    /**
     * Returns 0 because no file descriptors are placed in the parcel.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Uses the same encoding as writeTo, wrapped as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.toByteArray();
        parcel.writeByteArray(data);
    }
}
