/*
 * Pairs two optional strings and moves them through JCE tags 0 and 1. writeToParcel and CREATOR
 * reuse that same encoding to pass the struct through an Android Parcel. BottomBarItem embeds it
 * as its tAction field, so changing a tag here changes what BottomBarItem decodes.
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

import java.util.Arrays;

public class BottomBarAction extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Decodes the byte array written by writeToParcel through readFrom.
     */
    public static final Parcelable.Creator<BottomBarAction> CREATOR = new Parcelable.Creator<BottomBarAction>()
    {
        @Override
        public BottomBarAction createFromParcel(Parcel myParcel)
        {
            byte[] data = myParcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            BottomBarAction ret = new BottomBarAction();
            ret.readFrom(jis);
            return ret;
        }

        @Override
        public BottomBarAction[] newArray(int size)
        {
            return new BottomBarAction[size];
        }
    };

    /**
     * Defaults to an empty string; writeTo only drops a field that is null.
     */
    @Nullable
    public String sVAction = "";

    @Nullable
    public String sHAction = "";

    public BottomBarAction()
    {
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void display(StringBuilder sb,int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sVAction, "sVAction");
        _os.display(sHAction, "sHAction");
    }

    /**
     * Requires the exact same class, so subclasses never compare equal, then compares both strings
     * through JceUtil.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (BottomBarAction.class != o.getClass())
            return false;
        BottomBarAction t = (BottomBarAction) o;
        return (JceUtil.equals(sVAction, t.sVAction) && JceUtil.equals(sHAction, t.sHAction) );
    }

    /**
     * Hashes the same two fields that equals compares.
     */
    public int hashCode()
    {
        int[] vec = new int[]{JceUtil.hashCode(sVAction), JceUtil.hashCode(sHAction)};
        return Arrays.hashCode(vec);
    }

    /**
     * Both tags are optional, so bytes with only one of them still decode.
     */
    public void readFrom(JceInputStream _is)
    {
        sVAction =  _is.readString(0, false);
        sHAction =  _is.readString(1, false);
    }

    /**
     * A null field is skipped. For example, if sVAction is null, only tag 1 is written.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != sVAction) {
            _os.write(sVAction, 0);
        }
        if (null != sHAction) {
            _os.write(sHAction, 1);
        }
    }

    public int describeContents()
    {
        return 0;
    }


    /**
     * flags is not used; the whole struct is stored as one JCE byte array.
     */
    public void writeToParcel(Parcel myParcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        myParcel.writeByteArray(jos.toByteArray());
    }


    public BottomBarAction(String sVAction, String sHAction)
    {
        this.sVAction = sVAction;
        this.sHAction = sHAction;
    }

    public String className()
    {
        return "HUYA.BottomBarAction";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.BottomBarAction";
    }
}
