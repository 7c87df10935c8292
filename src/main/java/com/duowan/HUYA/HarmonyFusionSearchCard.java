/*
 * Holds one search card: a type code, four strings and a list of associated words. It converts the
 * card to and from the tagged binary form of the Jce streams, using tags 0 to 5 in field order.
 * Every field also has a plain getter and setter, and both constructors and readFrom assign
 * through those setters. Parceling encodes with writeTo into one byte array and decodes with
 * readFrom on a fresh instance, so the two methods must keep the same tag numbers.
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
 * 融合搜索卡片条目
 */
public class HarmonyFusionSearchCard extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 类型
     */
    public int iType = 0;
    /**
     * Starts as an empty string, but the setter accepts null, and a null value makes writeTo omit
     * tag 1.
     */
    @Nullable
    public String sIconUrl = "";
    /**
     * 标题
     */
    @Nullable
    public String sTitle = "";
    /**
     * 内容描述
     */
    @Nullable
    public String sContent = "";
    /**
     * 跳转动作
     */
    @Nullable
    public String sJumpAction = "";
    /**
     * Shared template, created on the first readFrom; its single String element tells the reader
     * the element type of the list under tag 5.
     */
    public static ArrayList<String> cache_vAssociateWord;
    /**
     * 相关联的搜索文本
     */
    @Nullable
    public ArrayList<String> vAssociateWord = null;

    /**
     * Field initializers have already run, so each setter call assigns a field its own value; a
     * new card holds 0, empty strings and a null list.
     */
    public HarmonyFusionSearchCard()
    {
        setIType(this.iType);
        setSIconUrl(this.sIconUrl);
        setSTitle(this.sTitle);
        setSContent(this.sContent);
        setSJumpAction(this.sJumpAction);
        setVAssociateWord(this.vAssociateWord);
    }

    /**
     * Stores the arguments through the setters with no checks; null strings or a null list are
     * kept and later skipped by writeTo.
     */
    public HarmonyFusionSearchCard(int iType, String sIconUrl, String sTitle, String sContent, String sJumpAction, ArrayList<String> vAssociateWord)
    {
        setIType(iType);
        setSIconUrl(sIconUrl);
        setSTitle(sTitle);
        setSContent(sContent);
        setSJumpAction(sJumpAction);
        setVAssociateWord(vAssociateWord);
    }

    public String className()
    {
        return "HUYA.HarmonyFusionSearchCard";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.HarmonyFusionSearchCard";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The parcel carries exactly the bytes writeTo produces, so createFromParcel can rebuild
        // the card with readFrom.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _ba = _os.toByteArray();
        parcel.writeByteArray(_ba);
    };
    public static final Parcelable.Creator<HarmonyFusionSearchCard> CREATOR = new Parcelable.Creator<HarmonyFusionSearchCard>()
    {
        @Override
        public HarmonyFusionSearchCard createFromParcel(Parcel _ar)
        {
            byte[] _ba = _ar.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            HarmonyFusionSearchCard result = new HarmonyFusionSearchCard();
            result.readFrom(_is);
            return result;
        }

        @Override
        public HarmonyFusionSearchCard[] newArray(int size)
        {
            return new HarmonyFusionSearchCard[size];
        }
    };

    /**
     * Appends every field in tag order, each labelled with its field name, at the indent level
     * given by _level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.sIconUrl, "sIconUrl");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.sJumpAction, "sJumpAction");
        _ds.display(this.vAssociateWord, "vAssociateWord");
    }

    public boolean equals(Object _o)
    {
        if (this == _o)
        {
            return true;
        }
        // Exact class comparison, so a subclass instance never equals this one.
        if (null != _o && HarmonyFusionSearchCard.class == _o.getClass())
        {
            HarmonyFusionSearchCard t = (HarmonyFusionSearchCard)_o;
            return (JceUtil.equals(this.iType, t.iType))
                && (JceUtil.equals(this.sIconUrl, t.sIconUrl))
                && (JceUtil.equals(this.sTitle, t.sTitle))
                && (JceUtil.equals(this.sContent, t.sContent))
                && (JceUtil.equals(this.sJumpAction, t.sJumpAction))
                && (JceUtil.equals(this.vAssociateWord, t.vAssociateWord));
        }
        return false;
    }

    public int hashCode()
    {
        // Arrays.hashCode folds the six field hashes as 31*acc+h starting from 1, so the array
        // order matters; it covers the same fields equals compares.
        return (Arrays.hashCode(new int[]
        { JceUtil.hashCode(this.iType),
         JceUtil.hashCode(this.sIconUrl),
         JceUtil.hashCode(this.sTitle),
         JceUtil.hashCode(this.sContent),
         JceUtil.hashCode(this.sJumpAction),
         JceUtil.hashCode(this.vAssociateWord) }));
    }

    public void readFrom(JceInputStream _is)
    {
        // Passes the current iType as the fallback, so a stream without tag 0 keeps the value
        // already held, which is 0 on a fresh card.
        setIType(_is.read(this.iType, 0, false));
        // Tags 1 to 4 are all optional, matching writeTo, which omits null strings.
        setSIconUrl(_is.readString(1, false));
        setSTitle(_is.readString(2, false));
        setSContent(_is.readString(3, false));
        setSJumpAction(_is.readString(4, false));
        // Built once and shared across instances; only the element type matters to the reader.
        if (null == cache_vAssociateWord)
        {
            cache_vAssociateWord = new ArrayList<String>();
            String defaultValue = "";
            cache_vAssociateWord.add(defaultValue);
        }
        setVAssociateWord(_is.read(cache_vAssociateWord, 5, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        // iType is written unconditionally; each string and the list are written only when
        // non-null, so a null field leaves its tag out of the stream.
        _os.write(this.iType, 0);
        if (null != this.sIconUrl)
        {
            _os.write(this.sIconUrl, 1);
        }
        if (null != this.sTitle)
        {
            _os.write(this.sTitle, 2);
        }
        if (null != this.sContent)
        {
            _os.write(this.sContent, 3);
        }
        if (null != this.sJumpAction)
        {
            _os.write(this.sJumpAction, 4);
        }
        if (null != this.vAssociateWord)
        {
            _os.write(this.vAssociateWord, 5);
        }
    }

    public Object clone()
    {
        Object o = null;
        try{
            // Returns whatever super.clone() yields; a CloneNotSupportedException is swallowed and
            // null is returned.
            o = super.clone();
        }catch(CloneNotSupportedException ex){
        }
        return o;
    }

    public int getIType()
    {
        return this.iType;
    }

    /**
     * Plain assignment with no range check; decoded values from readFrom also pass through here.
     */
    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public String getSIconUrl()
    {
        return this.sIconUrl;
    }

    public void setSIconUrl(String sIconUrl)
    {
        this.sIconUrl = sIconUrl;
    }

    public String getSTitle()
    {
        return this.sTitle;
    }

    public void setSTitle(String sTitle)
    {
        this.sTitle = sTitle;
    }

    public String getSContent()
    {
        return this.sContent;
    }

    public void setSContent(String sContent)
    {
        this.sContent = sContent;
    }

    public String getSJumpAction()
    {
        return this.sJumpAction;
    }

    public void setSJumpAction(String sJumpAction)
    {
        this.sJumpAction = sJumpAction;
    }

    public ArrayList<String> getVAssociateWord()
    {
        return this.vAssociateWord;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show in this card and
     * in its encoded form.
     */
    public void setVAssociateWord(ArrayList<String> vAssociateWord)
    {
        this.vAssociateWord = vAssociateWord;
    }
}
