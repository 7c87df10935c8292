/*
 * Holds an optional list of NestedViewCard entries and converts it to and from the Jce tag format
 * under tag 0. writeTo and readFrom are the pair every other path relies on. writeToParcel encodes
 * through writeTo into a byte array, and CREATOR.createFromParcel wraps that byte array and
 * decodes it through readFrom, so the parcel form is just the Jce bytes. A static cache list,
 * built on the first read and then shared by all instances, is passed to the stream as the element
 * template.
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

/** 内层卡片数据*/
public class ViewDataNestedViewCard extends JceStruct implements Cloneable, Parcelable
{
    
    public ArrayList<NestedViewCard> vNestedViewCard = null;

    
    public ViewDataNestedViewCard()
    {
        // Routes the field's own initial value through the setter, so a new instance starts with
        // the list still null.
        setVNestedViewCard(vNestedViewCard);
    }
    
    public ViewDataNestedViewCard(ArrayList<NestedViewCard> vNestedViewCard)
    {
        setVNestedViewCard(vNestedViewCard);
    }

    /**
     * clone，用于实现copy功能。
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public String className()
    {
        return "HUYA.ViewDataNestedViewCard";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ViewDataNestedViewCard";
    }
    
    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(vNestedViewCard, "vNestedViewCard");
    }

    @Override
    public boolean equals(Object o)
    {
        if (null == o)
        {
            return false;
        }

        if (this == o)
        {
            return true;
        }

        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // this one even when it holds the same list.
        if (ViewDataNestedViewCard.class != o.getClass())
        {
            return false;
        }

        ViewDataNestedViewCard t = (ViewDataNestedViewCard) o;

        return (
            JceUtil.equals(vNestedViewCard, t.vNestedViewCard)
        );
    }

    @Override
    public int hashCode()
    {
        int ret = 1;

        // With one field the result is 31 * 1 + h; for a list hash h of 5 the result is 36.
        ret = 31 * ret + JceUtil.hashCode(vNestedViewCard);

        return ret;
    }

    /**
     * 内层卡片列表
     */
    public ArrayList<NestedViewCard> getVNestedViewCard()
    {
        return vNestedViewCard;
    }

    /**
     * 内层卡片列表
     */
    public void setVNestedViewCard(ArrayList<NestedViewCard> vNestedViewCard)
    {
        this.vNestedViewCard = vNestedViewCard;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null list writes nothing, so tag 0 is simply absent from the encoded bytes.
        if (null != this.vNestedViewCard) {
            _os.write(vNestedViewCard, 0);
        }
    }
    
    public static ArrayList<NestedViewCard> cache_vNestedViewCard;

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The cache list holds one sample NestedViewCard so the stream knows which element type to
        // build; it is created once and then reused by every read.
        if (null == cache_vNestedViewCard) {
            cache_vNestedViewCard = new ArrayList<NestedViewCard>();
            cache_vNestedViewCard.add(new NestedViewCard());
        }
        this.setVNestedViewCard(_is.read(cache_vNestedViewCard, 0, false));
    }


    public static final Parcelable.Creator<ViewDataNestedViewCard> CREATOR = new Parcelable.Creator<ViewDataNestedViewCard>()
    {
        @Override
        public ViewDataNestedViewCard createFromParcel(Parcel _is)
        {
            ViewDataNestedViewCard _jce = new ViewDataNestedViewCard();

            JceInputStream _jis = new JceInputStream();
            byte[] _jbs = _is.createByteArray();
            _jis.warp(_jbs);
            _jce.readFrom(_jis);

            return _jce;
        }

        @Override
        public ViewDataNestedViewCard[] newArray(int size)
        {
            return new ViewDataNestedViewCard[size];
        }
    };

    /**
     * 描述文件内容
     */
    @Override
    public int describeContents()
    {
        return 0;
    }
    /**
     * 写到Parcel中
     */
    @Override
    public void writeToParcel(Parcel _os, int flags)
    {
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte[] _jbs = _jos.toByteArray();
        _os.writeByteArray(_jbs);
    }
}
