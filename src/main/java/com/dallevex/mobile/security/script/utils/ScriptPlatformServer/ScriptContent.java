/*
 * Carries four strings and one int and converts them to and from the JCE tagged binary form.
 * readFrom and writeTo share tags 1 to 5 in field order, and the Parcelable members send those
 * encoded bytes through an Android Parcel as a single byte array. Because of this, a tag change
 * alters both the wire form and the parcel form at once. equals and hashCode compare and fold the
 * same five fields.
 */
package com.dallevex.mobile.security.script.utils.ScriptPlatformServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ScriptContent extends JceStruct implements Cloneable,
        android.os.Parcelable
{
    /**
     * Strings default to empty and sfsize to 0, so a new instance writes all five tags; a string
     * set to null is left out by writeTo.
     */
    public java.lang.String taskid = "";
    public java.lang.String sfid = "";
    public int sfsize = 0;
    public java.lang.String sfcontent = "";
    public java.lang.String sfmd5 = "";

    /**
     * Runs each default back through its setter, leaving the defaults in place; CREATOR builds
     * from this constructor before readFrom overwrites the fields.
     */
    public ScriptContent()
    {
        this.setTaskid(this.taskid);
        this.setSfid(this.sfid);
        this.setSfsize(this.sfsize);
        this.setSfcontent(this.sfcontent);
        this.setSfmd5(this.sfmd5);
    }

    /**
     * Values are stored as given, nulls included, and sfsize is not checked against sfcontent or
     * any other field.
     */
    public ScriptContent(java.lang.String taskid, java.lang.String sfid,
            int sfsize, java.lang.String sfcontent, java.lang.String sfmd5)
    {
        this.setTaskid(taskid);
        this.setSfid(sfid);
        this.setSfsize(sfsize);
        this.setSfcontent(sfcontent);
        this.setSfmd5(sfmd5);
    }

    /**
     * Returns the super.clone result as Object, or null if CloneNotSupportedException is caught,
     * so callers cast and may need a null check.
     */
    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);

        _os.display(this.taskid, "taskid");
        _os.display(this.sfid, "sfid");
        _os.display(this.sfsize, "sfsize");
        _os.display(this.sfcontent, "sfcontent");
        _os.display(this.sfmd5, "sfmd5");
    }

    /**
     * Only an object of exactly this class can be equal, and then all five fields must match
     * through JceUtil.equals, checked in declaration order.
     */
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (null == o)
        {
            return false;
        }

        if (ScriptContent.class != o.getClass())
        {
            return false;
        }

        ScriptContent t = (ScriptContent) o;

        return (JceUtil.equals(this.taskid, t.taskid))
                && (JceUtil.equals(this.sfid, t.sfid))
                && (JceUtil.equals(this.sfsize, t.sfsize))
                && (JceUtil.equals(this.sfcontent, t.sfcontent))
                && (JceUtil.equals(this.sfmd5, t.sfmd5));
    }

    public java.lang.String getSfcontent()
    {
        return this.sfcontent;
    }

    public java.lang.String getSfid()
    {
        return this.sfid;
    }

    public java.lang.String getSfmd5()
    {
        return this.sfmd5;
    }

    public int getSfsize()
    {
        return this.sfsize;
    }

    public java.lang.String getTaskid()
    {
        return this.taskid;
    }

    /**
     * Starts at 1 and multiplies by 31 before adding each field hash; if all five hashes were 0
     * the result would be 31^5 = 28629151. The fields match those in equals, so equal objects get
     * equal hashes.
     */
    public int hashCode()
    {
        int ret = 1;

        ret = 31 * ret + JceUtil.hashCode(taskid);
        ret = 31 * ret + JceUtil.hashCode(sfid);
        ret = 31 * ret + JceUtil.hashCode(sfsize);
        ret = 31 * ret + JceUtil.hashCode(sfcontent);
        ret = 31 * ret + JceUtil.hashCode(sfmd5);

        return ret;
    }

    /**
     * Reads tags 1 to 5 in field order, none required; passing the current sfsize selects the int
     * overload of read.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setTaskid(_is.readString(1, false));
        this.setSfid(_is.readString(2, false));
        this.setSfsize(_is.read(this.sfsize, 3, false));
        this.setSfcontent(_is.readString(4, false));
        this.setSfmd5(_is.readString(5, false));
    }

    public void setSfcontent(java.lang.String sfcontent)
    {
        this.sfcontent = sfcontent;
    }

    public void setSfid(java.lang.String sfid)
    {
        this.sfid = sfid;
    }

    public void setSfmd5(java.lang.String sfmd5)
    {
        this.sfmd5 = sfmd5;
    }

    public void setSfsize(int sfsize)
    {
        this.sfsize = sfsize;
    }

    public void setTaskid(java.lang.String taskid)
    {
        this.taskid = taskid;
    }

    /**
     * sfsize is written under tag 3 on every call because an int cannot be null, while each null
     * string simply has no tag in the output.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.taskid)
        {
            _os.write(this.taskid, 1);
        }

        if (null != this.sfid)
        {
            _os.write(this.sfid, 2);
        }

        _os.write(this.sfsize, 3);

        if (null != this.sfcontent)
        {
            _os.write(this.sfcontent, 4);
        }

        if (null != this.sfmd5)
        {
            _os.write(this.sfmd5, 5);
        }
    }

    public String fullClassName()
    {
        return "com.dallevex.mobile.security.script.utils.ScriptPlatformServer.ScriptContent";
    }

    public String className()
    {
        return "ScriptPlatformServer.ScriptContent";
    }


        /*
     * Parcelable
     */
    public static final Parcelable.Creator<ScriptContent> CREATOR = new Parcelable.Creator<ScriptContent>()
    {
        // Reverses writeToParcel by reading one byte array, handing it to a JceInputStream through
        // warp, and filling a default instance with readFrom.
        public ScriptContent createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            ScriptContent i = new ScriptContent();
            i.readFrom(is);
            return i;
        }

        public ScriptContent[] newArray(int size)
        {
            return new ScriptContent[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes as one array, so the parcel form is exactly the
     * JCE form.
     */
    public void writeToParcel(android.os.Parcel _p, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }
}
