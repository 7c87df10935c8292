/*
 * Bundles a ReqHeader with four strings and converts the bundle to and from the JCE tagged form:
 * the header goes under tag 1 and the strings under tags 2 to 5. readFrom uses the static
 * cache_header, created on its first call, as the value given to the header read. writeTo writes
 * the header only when it is non-null. The Parcelable members carry the JCE bytes through an
 * Android Parcel, and equals and hashCode fold the header in with the strings.
 */
package com.dallevex.mobile.security.script.utils.ScriptPlatformServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ScriptNotify extends JceStruct implements Cloneable,
        android.os.Parcelable
{
    /**
     * header starts null, unlike the strings, so a default instance writes no tag 1 until a header
     * is set.
     */
    public ReqHeader header = null;
    public java.lang.String sfid = "";
    public java.lang.String sfcontent = "";
    public java.lang.String sfmd5 = "";
    public java.lang.String taskid = "";

    /**
     * Passes each initial value back through its setter, so header stays null and the strings stay
     * empty; CREATOR starts from this state.
     */
    public ScriptNotify()
    {
        this.setHeader(this.header);
        this.setSfid(this.sfid);
        this.setSfcontent(this.sfcontent);
        this.setSfmd5(this.sfmd5);
        this.setTaskid(this.taskid);
    }

    /**
     * Stores the header reference and strings as given, with no checks; a null header leaves tag 1
     * out of writeTo.
     */
    public ScriptNotify(ReqHeader header, java.lang.String sfid,
            java.lang.String sfcontent, java.lang.String sfmd5,
            java.lang.String taskid)
    {
        this.setHeader(header);
        this.setSfid(sfid);
        this.setSfcontent(sfcontent);
        this.setSfmd5(sfmd5);
        this.setTaskid(taskid);
    }

    /**
     * Returns the super.clone result as Object, or null if CloneNotSupportedException is caught.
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

        _os.display(this.header, "header");
        _os.display(this.sfid, "sfid");
        _os.display(this.sfcontent, "sfcontent");
        _os.display(this.sfmd5, "sfmd5");
        _os.display(this.taskid, "taskid");
    }

    /**
     * Equal only for exactly this class, and then the header and all four strings must match
     * through JceUtil.equals, header first.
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

        if (ScriptNotify.class != o.getClass())
        {
            return false;
        }

        ScriptNotify t = (ScriptNotify) o;

        return (JceUtil.equals(this.header, t.header))
                && (JceUtil.equals(this.sfid, t.sfid))
                && (JceUtil.equals(this.sfcontent, t.sfcontent))
                && (JceUtil.equals(this.sfmd5, t.sfmd5))
                && (JceUtil.equals(this.taskid, t.taskid));
    }

    public ReqHeader getHeader()
    {
        return this.header;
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

    public java.lang.String getTaskid()
    {
        return this.taskid;
    }

    /**
     * Starts at 1 and folds the header hash first, then the four strings, each step as ret =
     * 31·ret + hash, over the same values equals compares.
     */
    public int hashCode()
    {
        int ret = 1;

        ret = 31 * ret + JceUtil.hashCode(header);
        ret = 31 * ret + JceUtil.hashCode(sfid);
        ret = 31 * ret + JceUtil.hashCode(sfcontent);
        ret = 31 * ret + JceUtil.hashCode(sfmd5);
        ret = 31 * ret + JceUtil.hashCode(taskid);

        return ret;
    }

    /**
     * One instance shared by every ScriptNotify object; readFrom creates it lazily and never
     * resets it, so each later read passes this same object.
     */
    public static ReqHeader cache_header = null;

    /**
     * The null check must run before the header read, since that read is given cache_header and
     * needs it set; after the first call the check is always false.
     */
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_header)
        {
            cache_header = new ReqHeader();
        }

        // setHeader stores the value the read returns, not cache_header itself, and the four
        // strings follow under tags 2 to 5, none required.
        this.setHeader(_is.read(cache_header, 1, false));
        this.setSfid(_is.readString(2, false));
        this.setSfcontent(_is.readString(3, false));
        this.setSfmd5(_is.readString(4, false));
        this.setTaskid(_is.readString(5, false));
    }

    public void setHeader(ReqHeader header)
    {
        this.header = header;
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

    public void setTaskid(java.lang.String taskid)
    {
        this.taskid = taskid;
    }

    /**
     * Each member is written only when non-null, the header under tag 1 and the strings under 2 to
     * 5, matching readFrom's numbers.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.header)
        {
            _os.write(this.header, 1);
        }

        if (null != this.sfid)
        {
            _os.write(this.sfid, 2);
        }

        if (null != this.sfcontent)
        {
            _os.write(this.sfcontent, 3);
        }

        if (null != this.sfmd5)
        {
            _os.write(this.sfmd5, 4);
        }

        if (null != this.taskid)
        {
            _os.write(this.taskid, 5);
        }
    }

    public String fullClassName()
    {
        return "com.duowan.ScriptPlatformServer.ScriptNotify";
    }

    public String className()
    {
        return "ScriptPlatformServer.ScriptNotify";
    }


        /*
     * Parcelable
     */
    public static final Parcelable.Creator<ScriptNotify> CREATOR = new Parcelable.Creator<ScriptNotify>()
    {
        // Reads back one byte array, hands it to a JceInputStream through warp, and fills a
        // default instance with readFrom, which also builds cache_header on first use.
        public ScriptNotify createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            ScriptNotify i = new ScriptNotify();
            i.readFrom(is);
            return i;
        }

        public ScriptNotify[] newArray(int size)
        {
            return new ScriptNotify[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    /**
     * Encodes with writeTo and writes the bytes as one array, so the nested header travels inside
     * the same byte array.
     */
    public void writeToParcel(android.os.Parcel _p, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }
}
