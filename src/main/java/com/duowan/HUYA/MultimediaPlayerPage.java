/*
 * Holds seven string fields, each starting as a fixed non-empty literal, and converts them to and
 * from JCE tagged binary form with tags 0 to 6 in declaration order. writeTo skips any null field,
 * and readFrom reads every tag back through the setters. The Parcelable support wraps that same
 * encoding in one byte array. Adding or reordering a field means updating writeTo, readFrom,
 * equals, hashCode and display together, with matching tags.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MultimediaPlayerPage extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Every default is a non-empty literal, so a default instance serializes all seven tags.
     */
    public String action = "multimediaplayerpage";
    
    public String momId = "mom_id";
    
    public String srcType = "src_type";
    
    public String launchBy = "launchby";
    
    public String showIndex = "show_index";
    
    public String uid = "uid";
    
    public String sId = "sid";

    /**
     * Applies the literal defaults again through the setters, so setter logic sees them too.
     */
    public MultimediaPlayerPage()
    {
        setAction(this.action);
        setMomId(this.momId);
        setSrcType(this.srcType);
        setLaunchBy(this.launchBy);
        setShowIndex(this.showIndex);
        setUid(this.uid);
        setSId(this.sId);
    }

    /**
     * Arguments map one to one onto tags 0 to 6 in this order. Null arguments are accepted and are
     * simply left out on write.
     */
    public MultimediaPlayerPage(String action, String momId, String srcType, String launchBy, String showIndex, String uid, String sId)
    {
        setAction(action);
        setMomId(momId);
        setSrcType(srcType);
        setLaunchBy(launchBy);
        setShowIndex(showIndex);
        setUid(uid);
        setSId(sId);
    }

    public String getAction()
    {
        return this.action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public String getMomId()
    {
        return this.momId;
    }

    public void setMomId(String momId)
    {
        this.momId = momId;
    }

    public String getSrcType()
    {
        return this.srcType;
    }

    public void setSrcType(String srcType)
    {
        this.srcType = srcType;
    }

    public String getLaunchBy()
    {
        return this.launchBy;
    }

    public void setLaunchBy(String launchBy)
    {
        this.launchBy = launchBy;
    }

    public String getShowIndex()
    {
        return this.showIndex;
    }

    public void setShowIndex(String showIndex)
    {
        this.showIndex = showIndex;
    }

    public String getUid()
    {
        return this.uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getSId()
    {
        return this.sId;
    }

    public void setSId(String sId)
    {
        this.sId = sId;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj || obj.getClass() != this.getClass())
            return false;
        MultimediaPlayerPage other = (MultimediaPlayerPage) obj;
        // All seven strings must match through JceUtil, and only instances of exactly the same
        // class qualify.
        return ( (JceUtil.equals(this.action, other.action)) && (JceUtil.equals(this.momId, other.momId)) && (JceUtil.equals(this.srcType, other.srcType)) && (JceUtil.equals(this.launchBy, other.launchBy)) && (JceUtil.equals(this.showIndex, other.showIndex)) && (JceUtil.equals(this.uid, other.uid)) && (JceUtil.equals(this.sId, other.sId)) );
    }

    @Override
    public int hashCode()
    {
        // Hashes the same seven fields, in the same order, that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.action), JceUtil.hashCode(this.momId), JceUtil.hashCode(this.srcType), JceUtil.hashCode(this.launchBy), JceUtil.hashCode(this.showIndex), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.sId) });
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // When cloning is refused, the method returns null unless assertions are enabled, in
            // which case the assert fails.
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
        // Each string is written only when non-null. For example, an instance whose uid alone is
        // null emits tags 0 to 4 and 6, and tag 5 is absent.
        if (null != this.action)
        {
            _os.write(this.action, 0);
        }
       
        if (null != this.momId)
        {
            _os.write(this.momId, 1);
        }
       
        if (null != this.srcType)
        {
            _os.write(this.srcType, 2);
        }
       
        if (null != this.launchBy)
        {
            _os.write(this.launchBy, 3);
        }
       
        if (null != this.showIndex)
        {
            _os.write(this.showIndex, 4);
        }
       
        if (null != this.uid)
        {
            _os.write(this.uid, 5);
        }
       
        if (null != this.sId)
        {
            _os.write(this.sId, 6);
        }
       
    }

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // Reads the tags in ascending order, matching the write order. With isRequire false, a
        // missing tag does not throw.
        setAction(jceInputStream.readString(0, false));
        setMomId(jceInputStream.readString(1, false));
        setSrcType(jceInputStream.readString(2, false));
        setLaunchBy(jceInputStream.readString(3, false));
        setShowIndex(jceInputStream.readString(4, false));
        setUid(jceInputStream.readString(5, false));
        setSId(jceInputStream.readString(6, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        // Emits all seven fields with their names as labels for debug output, in tag order.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(action, "action");
        _ds.display(momId, "momId");
        _ds.display(srcType, "srcType");
        _ds.display(launchBy, "launchBy");
        _ds.display(showIndex, "showIndex");
        _ds.display(uid, "uid");
        _ds.display(sId, "sId");
    }

    public static final Creator<MultimediaPlayerPage> CREATOR = new Creator<MultimediaPlayerPage>() {

        public MultimediaPlayerPage createFromParcel(Parcel _p)
        {
            // Reads the byte array produced by writeToParcel, then fills a default instance
            // through readFrom.
            byte[] _b = _p.createByteArray();
            JceInputStream _os = new JceInputStream();
            _os.warp(_b);
            MultimediaPlayerPage _s = new MultimediaPlayerPage();
            _s.readFrom(_os);
            return _s;
        }

        public MultimediaPlayerPage[] newArray(int size)
        {
            return new MultimediaPlayerPage[size];
        }
    };

    public void writeToParcel(Parcel _p, int _f)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The flags argument is not used, and the whole struct goes into the parcel as a single
        // JCE byte array.
        _p.writeByteArray(_os.toByteArray());
    }

    public String className()
    {
        return "PitayaAction.MultimediaPlayerPage";
    }

    public String fullClassName()
    {
        return "com.duowan.PitayaAction.MultimediaPlayerPage";
    }

    @Override
    public int describeContents()
    {
        // Only a byte array is written to the parcel, so no special contents are reported.
        return 0;
    }
}
