/*
 * Holds a main title, a subtitle and an action string for one section entry, and converts them to
 * and from the JCE tagged binary format. writeTo and readFrom share tags 0, 1 and 2, and the
 * Parcelable path reuses that encoding: writeToParcel stores the JCE bytes as one byte array, and
 * CREATOR wraps that array in a JceInputStream and calls readFrom on a fresh instance. equals and
 * hashCode compare the same three fields.
 */
package com.duowan.PTY;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 主播section的各项数据
 */
public class ViewDataMasterSectionItem extends JceStruct implements Cloneable, Parcelable
{
	// 主标题，默认为空
    public String sMainTitle;

	// 副标题，默认为空
    public String sSubTitle;

	// 该模块的action，默认为空
    public String sActionUrl;

    /**
     * Shallow copy through super.clone, so the copy shares the three String references; if
     * super.clone throws, the exception is swallowed and null is returned.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        // Appends each field under its name to sb at nesting depth level, in the same order as the
        // tags.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sMainTitle, "sMainTitle");
        _os.display(sSubTitle, "sSubTitle");
        _os.display(sActionUrl, "sActionUrl");
    }
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Requires the exact class, so a subclass instance never equals this one even when its
        // fields match.
        if (ViewDataMasterSectionItem.class != obj.getClass()) {
            return false;
        }
        ViewDataMasterSectionItem t = (ViewDataMasterSectionItem) obj;
        return (JceUtil.equals(sMainTitle, t.sMainTitle))
            && (JceUtil.equals(sSubTitle, t.sSubTitle))
            && (JceUtil.equals(sActionUrl, t.sActionUrl));
    }

    public int hashCode()
    {
        // Arrays.hashCode folds the three field hashes as ((31 + a) * 31 + b) * 31 + c; for
        // example, hashes 1, 2, 3 give (32 * 31 + 2) * 31 + 3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMainTitle), JceUtil.hashCode(sSubTitle), JceUtil.hashCode(sActionUrl)});
    }

    public static final Parcelable.Creator<ViewDataMasterSectionItem> CREATOR = new Parcelable.Creator<ViewDataMasterSectionItem>() {
        @Override
         public ViewDataMasterSectionItem createFromParcel(Parcel _in)
        {
            // The byte array must be the one writeToParcel wrote; readFrom then overwrites the
            // constructor defaults of the new instance.
            byte[] _ds = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ds);
            ViewDataMasterSectionItem result = new ViewDataMasterSectionItem();
            result.readFrom(_is);
            return result;
        }

        @Override
        public ViewDataMasterSectionItem[] newArray(int size)
        {
            return new ViewDataMasterSectionItem[size];
        }
    };

    @Override
    public int describeContents() 
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _out, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // Only the JCE bytes go into the parcel, so CREATOR must read them back with
        // createByteArray from the same position.
        _out.writeByteArray(_os.toByteArray());
    }

    /**
     * Every field starts non-null, so a default instance makes writeTo emit all three tags.
     */
    public ViewDataMasterSectionItem()
    {
        sMainTitle = "";
        setSMainTitle(sMainTitle);
        sSubTitle = "";
        setSSubTitle(sSubTitle);
        sActionUrl = "";
        setSActionUrl(sActionUrl);
    }

    /**
     * Arguments are stored as given; a null argument is later left out by writeTo.
     */
    public ViewDataMasterSectionItem(String sMainTitle, String sSubTitle, String sActionUrl)
    {
        this.setSMainTitle(sMainTitle);
        this.setSSubTitle(sSubTitle);
        this.setSActionUrl(sActionUrl);
    }

    public String className()
    {
        return "PTY.ViewDataMasterSectionItem";
    }

    public String fullClassName()
    {
        return "com.duowan.PTY.ViewDataMasterSectionItem";
    }

    public String getSMainTitle()
    {
        return sMainTitle;
    }

    public void setSMainTitle(String sMainTitle)
    {
        this.sMainTitle = sMainTitle;
    }

    public String getSSubTitle()
    {
        return sSubTitle;
    }

    public void setSSubTitle(String sSubTitle)
    {
        this.sSubTitle = sSubTitle;
    }

    public String getSActionUrl()
    {
        return sActionUrl;
    }

    public void setSActionUrl(String sActionUrl)
    {
        this.sActionUrl = sActionUrl;
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null field is skipped rather than written; tags 0 to 2 here must match the ones
        // readFrom uses.
        if (null != this.sMainTitle) {
            _os.write(this.sMainTitle, 0);
        }
        if (null != this.sSubTitle) {
            _os.write(this.sSubTitle, 1);
        }
        if (null != this.sActionUrl) {
            _os.write(this.sActionUrl, 2);
        }
    }

    public void readFrom(JceInputStream _os)
    {
        // Reads by the same tags writeTo used, with false passed so that no field is treated as
        // required.
        setSMainTitle(_os.readString(0, false));
        setSSubTitle(_os.readString(1, false));
        setSActionUrl(_os.readString(2, false));
    }

}
