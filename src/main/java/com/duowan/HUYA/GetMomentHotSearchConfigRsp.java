/*
 * Response holding two optional lists of MomentSectionInfo, encoded under JCE tags 0 and 1, with
 * getters and setters for each list. The constructors and readFrom assign through the setters,
 * which store the lists as given. readFrom decodes against static one-element template lists that
 * are built on the first read. writeToParcel and CREATOR pass the whole object as the JCE byte
 * form, so they depend on writeTo and readFrom using the same tags.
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
 * 搜索列表配置
 */

public class GetMomentHotSearchConfigRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Tag 0; a null list is not written, but an empty one is.
     */
    public ArrayList<MomentSectionInfo> vHotSection = null;
    /**
     * Tag 1; it follows the same null rule as tag 0.
     */
    public ArrayList<MomentSectionInfo> vNotHotSection = null;

    /**
     * Routes the fields' null initial values through the setters, so both lists start out null.
     */
    public GetMomentHotSearchConfigRsp()
    {
        this.setVHotSection(this.vHotSection);
        this.setVNotHotSection(this.vNotHotSection);
    }

    public GetMomentHotSearchConfigRsp(ArrayList<MomentSectionInfo> vHotSection, ArrayList<MomentSectionInfo> vNotHotSection)
    {
        this.setVHotSection(vHotSection);
        this.setVNotHotSection(vNotHotSection);
    }

    @Override
    public Object clone()
    {
        // The catch hides CloneNotSupportedException, and the method then returns null.
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {

        }

        return null;
    }

    /**
     * 展示字段
     */
    @Override
    public void display(StringBuilder sb, int indentLevel)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indentLevel);
        jceDisplayer.display(this.vHotSection, "vHotSection");
        jceDisplayer.display(this.vNotHotSection, "vNotHotSection");
    }

    /**
     * 比较对象
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (null != other)
        {
            // Compares exact classes, so a subclass never equals this type, whatever its lists
            // hold.
            if (GetMomentHotSearchConfigRsp.class == other.getClass())
            {
                GetMomentHotSearchConfigRsp o = (GetMomentHotSearchConfigRsp) other;

                return JceUtil.equals(this.vHotSection, o.vHotSection) && JceUtil.equals(this.vNotHotSection, o.vNotHotSection);
            }
        }

        return false;
    }

    public ArrayList<MomentSectionInfo> getVHotSection() {
        return vHotSection;
    }

    public ArrayList<MomentSectionInfo> getVNotHotSection() {
        return vNotHotSection;
    }

    /**
     * Hashes both lists in tag order, matching equals, so two equal responses share a hash code.
     */
    @Override
    public int hashCode()
    {
        //按照成员依次进行hash，生成一个hashCode
        int hashCode = Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.vHotSection)
                , JceUtil.hashCode(this.vNotHotSection)
        });
        return hashCode;
    }


    /**
     * 流反序列化
     */
    @Override
    public void readFrom(JceInputStream inputStream)
    {
        // The template is built once and shared by all instances through a static field. Its
        // single empty MomentSectionInfo only tells the stream what type each element has.
        if (null == cache_vHotSection)
        {
            cache_vHotSection = new ArrayList<>();
            MomentSectionInfo var_cache_vHotSection = new MomentSectionInfo();
            cache_vHotSection.add(var_cache_vHotSection);
        }
        // Tag 0 is optional, and the decoded list is stored through its setter.
        this.setVHotSection(inputStream.read(cache_vHotSection, 0, false));

        if (null == cache_vNotHotSection)
        {
            cache_vNotHotSection = new ArrayList<>();
            MomentSectionInfo var_cache_vNotHotSection = new MomentSectionInfo();
            cache_vNotHotSection.add(var_cache_vNotHotSection);
        }
        // Read after tag 0, in the same order as writeTo, and stored through the setter.
        this.setVNotHotSection(inputStream.read(cache_vNotHotSection, 1, false));
    }

    public void setVHotSection(ArrayList<MomentSectionInfo> vHotSection) {
        this.vHotSection = vHotSection;
    }

    public void setVNotHotSection(ArrayList<MomentSectionInfo> vNotHotSection) {
        this.vNotHotSection = vNotHotSection;
    }

    /**
     * 写流
     */
    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        // Only non-null lists are emitted, and the tags used here must match those read in
        // readFrom.
        if (null != this.vHotSection)
        {
            outputStream.write(this.vHotSection, 0);
        }
        if (null != this.vNotHotSection)
        {
            outputStream.write(this.vNotHotSection, 1);
        }
    }

    public String className()
    {
        return "HUYA.GetMomentHotSearchConfigRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetMomentHotSearchConfigRsp";
    }


    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The Parcel receives the JCE bytes from writeTo, and the flags argument plays no part.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Templates for readFrom, shared across instances and null until the first decode.
     */
    public static ArrayList<MomentSectionInfo> cache_vHotSection;
    public static ArrayList<MomentSectionInfo> cache_vNotHotSection;
    public static final Creator<GetMomentHotSearchConfigRsp> CREATOR = new Creator<GetMomentHotSearchConfigRsp>()
    {
        @Override
        public GetMomentHotSearchConfigRsp createFromParcel(Parcel source)
        {
            // Turns the byte array from writeToParcel back into a response through readFrom.
            byte[] in = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(in);
            GetMomentHotSearchConfigRsp out = new GetMomentHotSearchConfigRsp();
            out.readFrom(is);
            return out;
        }

        @Override
        public GetMomentHotSearchConfigRsp[] newArray(int size)
        {
            return new GetMomentHotSearchConfigRsp[size];
        }
    };
}
