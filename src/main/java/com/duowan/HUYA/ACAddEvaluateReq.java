/*
 * Bundles an evaluation submission (user id, star score, text, show type, tag list, order id,
 * image URL list and option id) as a JCE struct with non-contiguous tags 0, 4, 5, 6, 10, 12, 13
 * and 14. readFrom relies on three static cache_ fields as templates that tell the stream which
 * nested struct or list type to build; they are created lazily on the first decode and shared by
 * every instance. writeTo skips any null reference field but always writes the three ints, and the
 * Parcelable path wraps that same JCE encoding in a byte array. equals and hashCode cover all
 * eight fields.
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

/**
 * 增加评价提交请求
 */
public class ACAddEvaluateReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Template passed to stream.read for tag 0; it is static and public, so all instances share
     * it, and readFrom creates it only when it finds it null.
     */
    public static UserId cache_tId;

    /**
     * Template for decoding the tag 10 tag list, created lazily by readFrom in the same way as
     * cache_tId.
     */
    public static ACEvaluateTagList cache_tTagList;

    /**
     * Template for the tag 13 list; readFrom gives it a single string element the first time it is
     * created.
     */
    public static ArrayList<String> cache_vImageUrls;

    /**
     * 用户ID
     */
    @Nullable
    public UserId tId = null;

    /**
     * 星级分数
     */
    public int iStar = 0;

    /**
     * 评价内容
     */
    @Nullable
    public String sText = "";

    /**
     * 展示类型
     */
    public int iShowType = 0;

    /**
     * 标签
     */
    @Nullable
    public ACEvaluateTagList tTagList = null;

    /**
     * 订单Id
     */
    @Nullable
    public String sOrderId = "";

    /**
     * 图片url地址列表
     */
    @Nullable
    public ArrayList<String> vImageUrls = null;

    /**
     * 选项Id
     */
    public int iOptionId = 0;

    public ACAddEvaluateReq()
    {
    }

    /**
     * Delegates to super.clone(); if CloneNotSupportedException is thrown the method returns null.
     */
    public Object clone()
    {
        Object fallback = null;

        try
        {
            Object copy = super.clone();
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            return fallback;
        }
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.iStar, "iStar");
        displayer.display(this.sText, "sText");
        displayer.display(this.iShowType, "iShowType");
        displayer.display(this.tTagList, "tTagList");
        displayer.display(this.sOrderId, "sOrderId");
        displayer.display(this.vImageUrls, "vImageUrls");
        displayer.display(this.iOptionId, "iOptionId");
    }

    /**
     * All eight fields must match by JceUtil.equals, and the other object must have exactly this
     * runtime class.
     */
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else
        {
            if (o != null)
            {
                Class otherClass = o.getClass();
                Class thisClass = ACAddEvaluateReq.class;

                if (thisClass == otherClass)
                {
                    ACAddEvaluateReq other = (ACAddEvaluateReq)o;

                    if (!JceUtil.equals(this.tId, other.tId) || !JceUtil.equals(this.iStar, other.iStar) || !JceUtil.equals(this.sText, other.sText) || !JceUtil.equals(this.iShowType, other.iShowType) || !JceUtil.equals(this.tTagList, other.tTagList) || !JceUtil.equals(this.sOrderId, other.sOrderId) || !JceUtil.equals(this.vImageUrls, other.vImageUrls) || !JceUtil.equals(this.iOptionId, other.iOptionId))
                    {
                        return false;
                    }
                    else
                    {
                        return true;
                    }
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ACAddEvaluateReq";
    }

    /**
     * Hashes the eight fields in declaration order with Arrays.hashCode, matching the fields
     * equals compares, so equal requests hash alike.
     */
    public int hashCode()
    {
        int[] hashes = new int[8];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.iStar);
        hashes[2] = JceUtil.hashCode(this.sText);
        hashes[3] = JceUtil.hashCode(this.iShowType);
        hashes[4] = JceUtil.hashCode(this.tTagList);
        hashes[5] = JceUtil.hashCode(this.sOrderId);
        hashes[6] = JceUtil.hashCode(this.vImageUrls);
        hashes[7] = JceUtil.hashCode(this.iOptionId);
        return Arrays.hashCode(hashes);
    }

    /**
     * The tags read here must equal those in writeTo; tags 1 to 3, 7 to 9 and 11 are neither read
     * nor written by this class.
     */
    public void readFrom(JceInputStream stream)
    {
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }

        // The cache object only serves as the type template; tId is assigned from the value
        // stream.read returns.
        this.tId = stream.read(cache_tId, 0, false);
        this.iStar = stream.read(this.iStar, 4, false);
        this.sText = stream.readString(5, false);
        this.iShowType = stream.read(this.iShowType, 6, false);

        if (cache_tTagList == null)
        {
            cache_tTagList = new ACEvaluateTagList();
        }

        this.tTagList = stream.read(cache_tTagList, 10, false);
        this.sOrderId = stream.readString(12, false);

        if (cache_vImageUrls == null)
        {
            // element prototype tells the stream the list holds strings
            cache_vImageUrls = new ArrayList();
            cache_vImageUrls.add("");
        }

        // The untyped result of stream.read is cast back to ArrayList before being stored in
        // vImageUrls.
        this.vImageUrls = ((ArrayList)stream.read(cache_vImageUrls, 13, false));
        this.iOptionId = stream.read(this.iOptionId, 14, false);
    }

    /**
     * For an instance from the no-arg constructor, tId, tTagList and vImageUrls are null, so only
     * tags 4, 5, 6, 12 and 14 are written.
     */
    public void writeTo(JceOutputStream stream)
    {
        UserId id = this.tId;

        if (id != null)
        {
            stream.write(id, 0);
        }

        stream.write(this.iStar, 4);
        String text = this.sText;

        if (text != null)
        {
            stream.write(text, 5);
        }

        stream.write(this.iShowType, 6);
        ACEvaluateTagList tagList = this.tTagList;

        if (tagList != null)
        {
            stream.write(tagList, 10);
        }

        String orderId = this.sOrderId;

        if (orderId != null)
        {
            stream.write(orderId, 12);
        }

        ArrayList imageUrls = this.vImageUrls;

        if (imageUrls != null)
        {
            stream.write(imageUrls, 13);
        }

        stream.write(this.iOptionId, 14);
    }

    public static final Creator<ACAddEvaluateReq> CREATOR = new Creator<ACAddEvaluateReq>()
    {
        // Every decode goes through readFrom, so the first one may create the shared static
        // caches.
        public ACAddEvaluateReq createFromParcel(Parcel p) {
            byte[] old_buffer = p.createByteArray();
            JceInputStream jis=new JceInputStream();
            jis.warp(old_buffer);
            ACAddEvaluateReq old_result=new ACAddEvaluateReq();
            old_result.readFrom(jis);
            return old_result;
        }

        public ACAddEvaluateReq[] newArray(int size) {
            return new ACAddEvaluateReq[size];
        }

    };
    public String className()
    {
        return "HUYA.ACAddEvaluateReq";
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The flag is not used; writeTo's JCE bytes are stored as one byte array for createFromParcel
     * to decode.
     */
    public void writeToParcel(Parcel p, int flag)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        p.writeByteArray(jos.toByteArray());
    }

    /**
     * The UserId, tag list and ArrayList references are stored as given, so the instance shares
     * them with the caller; any of them may be null and is then skipped by writeTo.
     */
    public ACAddEvaluateReq(UserId tId, int iStar, String sText, int iShowType, ACEvaluateTagList tTagList, String sOrderId, ArrayList<String> vImageUrls, int iOptionId)
    {
        this();
        this.tId = tId;
        this.iStar = iStar;
        this.sText = sText;
        this.iShowType = iShowType;
        this.tTagList = tTagList;
        this.sOrderId = sOrderId;
        this.vImageUrls = vImageUrls;
        this.iOptionId = iOptionId;
    }
}
