/*
 * Bundles five string fields as a Jce struct that is also an Android Parcelable. Each field has a
 * fixed Jce tag, from 0 for action to 4 for momenttype, and writeTo and readFrom use the same
 * tags. Crossing a Parcel reuses that encoding: writeToParcel serializes with writeTo into one
 * byte array, and CREATOR reads that array back into a new instance through readFrom. equals,
 * hashCode and display all process the five fields in the same order.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 进入评详情页
 */
public class Comment extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Every field starts as a placeholder: action as "comment", and the rest as strings equal to
     * their own field names.
     */
    @Nullable
    public String action = "comment";

    @Nullable
    public String commentid = "commentid";

    @Nullable
    public String momentid = "momentid";

    @Nullable
    public String momentuid = "momentuid";

    @Nullable
    public String momenttype = "momenttype";

    public Comment()
    {
    }
    /**
     * Arguments are stored as given with no null check; null fields are later dropped by writeTo.
     */
    public Comment(String action, String commentid, String momentid, String momentuid, String momenttype)
    {
        this.action = action;
        this.commentid = commentid;
        this.momentid = momentid;
        this.momentuid = momentuid;
        this.momenttype = momenttype;
    }

    public String className()
    {
        return "HYAction.Comment";
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(action, "action");
        _out.display(commentid, "commentid");
        _out.display(momentid, "momentid");
        _out.display(momentuid, "momentuid");
        _out.display(momenttype, "momenttype");
    }

    @Override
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
        
        if (Comment.class != o.getClass())
        {
            return false;
        }

        Comment t = (Comment) o;
        
        // Stops at the first differing field, checking in declaration order from action to
        // momenttype.
        return (JceUtil.equals(this.action, t.action)) &&
        (JceUtil.equals(this.commentid, t.commentid)) &&
        (JceUtil.equals(this.momentid, t.momentid)) &&
        (JceUtil.equals(this.momentuid, t.momentuid)) &&
        (JceUtil.equals(this.momenttype, t.momenttype));
    }

    public int hashCode()
    {
        // Folds five fields with multiplier 31, giving 28629151 + 923521*h(action) +
        // 29791*h(commentid) + 961*h(momentid) + 31*h(momentuid) + h(momenttype) with ordinary int
        // overflow. Because of these weights, swapping two field values usually changes the hash.
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.action);
        ret = 31 * ret + JceUtil.hashCode(this.commentid);
        ret = 31 * ret + JceUtil.hashCode(this.momentid);
        ret = 31 * ret + JceUtil.hashCode(this.momentuid);
        ret = 31 * ret + JceUtil.hashCode(this.momenttype);
        return ret;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {

        }
        return o;
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.action = _is.readString(0, false);
        this.commentid = _is.readString(1, false);
        this.momentid = _is.readString(2, false);
        this.momentuid = _is.readString(3, false);
        this.momenttype = _is.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Each field is written only when non-null, so a struct with some null fields produces an
        // encoding that lacks those tags.
        if (this.action != null)
        {
            _os.write(this.action, 0);
        }
        if (this.commentid != null)
        {
            _os.write(this.commentid, 1);
        }
        if (this.momentid != null)
        {
            _os.write(this.momentid, 2);
        }
        if (this.momentuid != null)
        {
            _os.write(this.momentuid, 3);
        }
        if (this.momenttype != null)
        {
            _os.write(this.momenttype, 4);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel _os, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        _os.writeByteArray(jos.toByteArray());
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>()
    {
        public Comment createFromParcel(Parcel p)
        {
            // Reads exactly the array written by writeToParcel. Any extra data written there would
            // have to be read here in the same order.
            byte[] bArr = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bArr);
            Comment jb = new Comment();
            jb.readFrom(jis);
            return jb;
        }

        public Comment[] newArray(int size)
        {
            return new Comment[size];
        }
    };

	public String fullClassName() {
		return "com.duowan.HYAction.Comment";
	}
}
