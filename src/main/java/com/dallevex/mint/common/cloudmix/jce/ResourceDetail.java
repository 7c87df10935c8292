/*
 * Describes one resource by an int type, a name, some content and an optional position, serialized
 * in Jce under tags 0 to 3. writeTo leaves out any null string or null position, so that tag is
 * absent from the stream. readFrom reads every tag as optional. It decodes the position against
 * cache_tPos, a static CloudMixPosInfo that is created on the first read and shared by all
 * instances. display, equals and hashCode cover all four fields.
 */
package com.dallevex.mint.common.cloudmix.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ResourceDetail extends JceStruct implements Cloneable
{

    public int iType = 0;
    public String sName = "";
    public String sContent = "";
    public CloudMixPosInfo tPos = null;

    /**
     * A default-built instance has type 0, two empty strings and a null position.
     */
    public ResourceDetail()
    {
        setIType(iType);
        setSName(sName);
        setSContent(sContent);
        setTPos(tPos);
    }

    public ResourceDetail(int iType, String sName, String sContent, CloudMixPosInfo tPos)
    {
        setIType(iType);
        setSName(sName);
        setSContent(sContent);
        setTPos(tPos);
    }

    public String className()
    {
        return "HUYA.ResourceDetail";
    }

    public String fullClassName()
    {
        return "ResourceDetail";
    }

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public int getIType()
    {
        return this.iType;
    }

    public void setSName(String sName)
    {
        this.sName = sName;
    }

    public String getSName()
    {
        return this.sName;
    }

    public void setSContent(String sContent)
    {
        this.sContent = sContent;
    }

    public String getSContent()
    {
        return this.sContent;
    }

    public void setTPos(CloudMixPosInfo tPos)
    {
        this.tPos = tPos;
    }

    public CloudMixPosInfo getTPos()
    {
        return this.tPos;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iType, 0);
        // Null fields are skipped rather than written, so a reader sees the tag as missing and
        // falls back to its own default for that field.
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        if (null != this.sContent) {
            _os.write(this.sContent, 2);
        }
        if (null != this.tPos) {
            _os.write(this.tPos, 3);
        }
    }

    /**
     * This is a template shared by every ResourceDetail. readFrom passes it to the stream read for
     * tag 3 as the struct type to decode.
     */
    public static CloudMixPosInfo cache_tPos = null;

    public void readFrom(JceInputStream _is)
    {
        this.setIType(_is.read(this.iType, 0, false));
        // Unlike iType, the strings are not read with the current value as their default. What a
        // missing tag yields is up to readString.
        this.setSName(_is.readString(1, false));
        this.setSContent(_is.readString(2, false));
        // The lazy creation runs only once per class, on the first readFrom call that finds the
        // template still null.
        if (null == cache_tPos) {
            cache_tPos = new CloudMixPosInfo();
        }
        this.setTPos(_is.read(cache_tPos, 3, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.sName, "sName");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.tPos, "tPos");
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (null == o || ResourceDetail.class != o.getClass()) {
            return false;
        }

        ResourceDetail t = (ResourceDetail) o;
        return (JceUtil.equals(this.iType, t.iType))
                && (JceUtil.equals(this.sName, t.sName))
                && (JceUtil.equals(this.sContent, t.sContent))
                && (JceUtil.equals(this.tPos, t.tPos));
    }

    /**
     * The hash combines the four field hashes in the order equals compares them, so equal
     * resources hash alike.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sName),
                JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.tPos)});
    }

    /**
     * Nothing here copies tPos separately. A clone may therefore share its position object with
     * the original, unless the superclass clone copies it.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = (ResourceDetail) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

}
