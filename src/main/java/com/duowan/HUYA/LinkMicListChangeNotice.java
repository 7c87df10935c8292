/*
 * Carries a status code, an owner user ID and a list of LMSessionInfo entries, and converts them
 * to and from JCE tagged binary form under tags 0 to 2. writeTo omits the list when it is null.
 * readFrom decodes the list through a static template list holding one LMSessionInfo. The class is
 * final and is not Parcelable, and writeTo and readFrom must keep matching tags and order.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LinkMicListChangeNotice extends JceStruct implements Cloneable
{
    public int iLinkMicStatus = 0;
    
    public long lOwnerUid = 0L;
    
    public ArrayList<LMSessionInfo> vLMList = null;

    /**
     * With the initializers passed through the setters, a new instance starts with status 0, owner
     * 0 and a null list.
     */
    public LinkMicListChangeNotice()
    {
        setLinkMicStatus(this.iLinkMicStatus);
        setOwnerUid(this.lOwnerUid);
        setLMList(this.vLMList);
    }

    public LinkMicListChangeNotice(int iLinkMicStatus, long lOwnerUid, ArrayList<LMSessionInfo> vLMList)
    {
        setLinkMicStatus(iLinkMicStatus);
        setOwnerUid(lOwnerUid);
        setLMList(vLMList);
    }

    public int getLinkMicStatus()
    {
        return this.iLinkMicStatus;
    }

    public void setLinkMicStatus(int iLinkMicStatus)
    {
        this.iLinkMicStatus = iLinkMicStatus;
    }

    public long getOwnerUid()
    {
        return this.lOwnerUid;
    }

    public void setOwnerUid(long lOwnerUid)
    {
        this.lOwnerUid = lOwnerUid;
    }

    public ArrayList<LMSessionInfo> getLMList()
    {
        return this.vLMList;
    }

    public void setLMList(ArrayList<LMSessionInfo> vLMList)
    {
        this.vLMList = vLMList;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj || obj.getClass() != this.getClass())
            return false;
        LinkMicListChangeNotice other = (LinkMicListChangeNotice) obj;
        // Equality needs the exact same runtime class, plus equal status, owner and list as judged
        // by JceUtil.equals.
        return ( (JceUtil.equals(this.iLinkMicStatus, other.iLinkMicStatus)) && (JceUtil.equals(this.lOwnerUid, other.lOwnerUid)) && (JceUtil.equals(this.vLMList, other.vLMList)) );
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Adds no copying of its own, so the list reference is shared or copied only as far as
            // super.clone does.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Status and owner are written unconditionally, so output from this writer always contains
        // tags 0 and 1. Tag 2 appears only for a non-null list.
        _os.write(this.iLinkMicStatus, 0);
        _os.write(this.lOwnerUid, 1);
        if (null != this.vLMList)
        {
            _os.write(this.vLMList, 2);
        }
       
    }

    // Template list telling the stream which element type to read; created on first read
    static ArrayList<LMSessionInfo> defaultLMList;

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // isRequire false lets a stream that lacks tag 0 or 1 return the value passed in, which is
        // the instance's current field.
        setLinkMicStatus(jceInputStream.read(this.iLinkMicStatus, 0, false));
        setOwnerUid(jceInputStream.read(this.lOwnerUid, 1, false));
        // A single default LMSessionInfo element fixes the element struct type for tag 2. The null
        // check means the template is built on the first decode only.
        if (defaultLMList == null)
        {
            defaultLMList = new ArrayList<LMSessionInfo>();
            defaultLMList.add(new LMSessionInfo());
        }
        setLMList((ArrayList)jceInputStream.read(defaultLMList, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        // Writes the fields in tag order, each labelled with its field name, into the caller's
        // builder at the given indent level.
        _ds.display(iLinkMicStatus, "iLinkMicStatus");
        _ds.display(lOwnerUid, "lOwnerUid");
        _ds.display(vLMList, "vLMList");
    }

    public String className()
    {
        // A plain constant that is not derived from the Java class, so renaming or moving the
        // class leaves it unchanged.
        return "HUYA.LinkMicListChangeNotice";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.LinkMicListChangeNotice";
    }
}
