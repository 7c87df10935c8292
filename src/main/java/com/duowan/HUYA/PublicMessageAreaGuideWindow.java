/*
 * Holds the data for a guide window in the public message area and converts it between the JCE
 * wire format and Android parcels. readFrom and writeTo map the ten fields to tags 0 through 9 in
 * declaration order. writeToParcel and CREATOR reuse those two methods by carrying the JCE bytes
 * as one byte array inside the parcel. equals, hashCode and display walk the same ten fields in
 * tag order. The static cache_ fields are shared by every instance and are created on the first
 * readFrom, giving the stream a typed template for each struct, list and map field.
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
import java.util.HashMap;
import java.util.Map;

public class PublicMessageAreaGuideWindow extends JceStruct implements Cloneable, Parcelable
{
    /**
     * sUAFilter starts as the empty string, so a fresh instance writes tag 0 unless the field is
     * set to null.
     */
    @Nullable
    public String sUAFilter = "";

    @Nullable
    public ARGBColor tBorderColor = null;

    @Nullable
    public ARGBBackGround tBackground = null;

    @Nullable
    public ArrayList<String> vAvatarPic = null;

    @Nullable
    public ARGBText tUserName = null;

    @Nullable
    public ARGBText tTitle = null;

    @Nullable
    public ArrayList<ARGBText> vMsg = null;

    @Nullable
    public ARGBButton tButton = null;

    /**
     * lPid is a primitive, so unlike the object fields it is always written, as 0 when unset.
     */
    public long lPid = 0;

    @Nullable
    public Map<String, String> mpReportData = null;

    public PublicMessageAreaGuideWindow () 
    {
    }

    /**
     * Returns whatever super.clone() gives; if that throws CloneNotSupportedException the
     * exception is swallowed and null is returned, so callers should check the result.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored)
        {
        }

        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sUAFilter, "sUAFilter");
        jd.display(this.tBorderColor, "tBorderColor");
        jd.display(this.tBackground, "tBackground");
        jd.display(this.vAvatarPic, "vAvatarPic");
        jd.display(this.tUserName, "tUserName");
        jd.display(this.tTitle, "tTitle");
        jd.display(this.vMsg, "vMsg");
        jd.display(this.tButton, "tButton");
        jd.display(this.lPid, "lPid");
        jd.display(this.mpReportData, "mpReportData");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals this one. Fields are
     * compared in tag order through JceUtil.equals, and the first mismatch returns false.
     */
    public boolean equals(Object o)
    {
        boolean flag = true;
        if (this == o)
        {
            return true;
        }
        if (null == o || PublicMessageAreaGuideWindow.class != o.getClass())
        {
            return false;
        }

        PublicMessageAreaGuideWindow t = (PublicMessageAreaGuideWindow) o;
        flag = JceUtil.equals(this.sUAFilter, t.sUAFilter);
        if (!flag) return false;

        flag = JceUtil.equals(this.tBorderColor, t.tBorderColor);
        if (!flag) return false;

        flag = JceUtil.equals(this.tBackground, t.tBackground);
        if (!flag) return false;

        flag = JceUtil.equals(this.vAvatarPic, t.vAvatarPic);
        if (!flag) return false;

        flag = JceUtil.equals(this.tUserName, t.tUserName);
        if (!flag) return false;

        flag = JceUtil.equals(this.tTitle, t.tTitle);
        if (!flag) return false;

        flag = JceUtil.equals(this.vMsg, t.vMsg);
        if (!flag) return false;

        flag = JceUtil.equals(this.tButton, t.tButton);
        if (!flag) return false;

        flag = JceUtil.equals(this.lPid, t.lPid);
        if (!flag) return false;

        flag = JceUtil.equals(this.mpReportData, t.mpReportData);
        if (!flag) return false;

        return flag;
    }

    /**
     * Combines the per-field JceUtil hashes with Arrays.hashCode over the same ten fields that
     * equals compares, which keeps equal objects hashing alike. A field added to equals must be
     * added here too.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.sUAFilter),
            JceUtil.hashCode(this.tBorderColor),
            JceUtil.hashCode(this.tBackground),
            JceUtil.hashCode(this.vAvatarPic),
            JceUtil.hashCode(this.tUserName),
            JceUtil.hashCode(this.tTitle),
            JceUtil.hashCode(this.vMsg),
            JceUtil.hashCode(this.tButton),
            JceUtil.hashCode(this.lPid),
            JceUtil.hashCode(this.mpReportData)
        });
    }

    /**
     * Each field is read by its tag with isRequire false, so a missing tag does not fail the read.
     * The tags here must stay in step with writeTo, or parcel round trips put values in the wrong
     * fields.
     */
    public void readFrom(JceInputStream _is)
    {
        this.sUAFilter = _is.readString(0, false);
        // The cached instance is only a type template handed to the stream; the field receives the
        // value the stream returns.
        if (null == cache_tBorderColor)
        {
            cache_tBorderColor = new ARGBColor();
        }
        this.tBorderColor = _is.read(cache_tBorderColor, 1, false);
        if (null == cache_tBackground)
        {
            cache_tBackground = new ARGBBackGround();
        }
        this.tBackground = _is.read(cache_tBackground, 2, false);
        // A list template needs one element so the stream knows the element type, and the empty
        // string stands for String elements. For example, tag 3 holding two avatar strings yields
        // a list of those two strings, assigned to vAvatarPic.
        if (null == cache_vAvatarPic)
        {
            cache_vAvatarPic = new ArrayList<String>();
            String avatarTemplate = "";
            cache_vAvatarPic.add(avatarTemplate);
        }
        this.vAvatarPic = _is.read(cache_vAvatarPic, 3, false);
        if (null == cache_tUserName)
        {
            cache_tUserName = new ARGBText();
        }
        this.tUserName = _is.read(cache_tUserName, 4, false);
        if (null == cache_tTitle)
        {
            cache_tTitle = new ARGBText();
        }
        this.tTitle = _is.read(cache_tTitle, 5, false);
        if (null == cache_vMsg)
        {
            cache_vMsg = new ArrayList<ARGBText>();
            ARGBText msgTemplate = new ARGBText();
            cache_vMsg.add(msgTemplate);
        }
        this.vMsg = _is.read(cache_vMsg, 6, false);
        if (null == cache_tButton)
        {
            cache_tButton = new ARGBButton();
        }
        this.tButton = _is.read(cache_tButton, 7, false);
        // The current lPid is passed as the fallback for an absent tag 8, so a fresh object keeps
        // 0 when the tag is missing.
        this.lPid = _is.read(this.lPid, 8, false);
        // The map template holds one String-to-String entry to supply both the key type and the
        // value type.
        if (null == cache_mpReportData)
        {
            cache_mpReportData = new HashMap<String, String>();
            String keyTemplate = "";
            String valueTemplate = "";
            cache_mpReportData.put(keyTemplate, valueTemplate);
        }
        this.mpReportData = _is.read(cache_mpReportData, 9, false);
    }

    /**
     * Null object fields are skipped, so their tags are absent from the output and go through the
     * absent-tag path when readFrom decodes them.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.sUAFilter)
        {
            _os.write(this.sUAFilter, 0);
        }
        if (null != this.tBorderColor)
        {
            _os.write(this.tBorderColor, 1);
        }
        if (null != this.tBackground)
        {
            _os.write(this.tBackground, 2);
        }
        if (null != this.vAvatarPic)
        {
            _os.write(this.vAvatarPic, 3);
        }
        if (null != this.tUserName)
        {
            _os.write(this.tUserName, 4);
        }
        if (null != this.tTitle)
        {
            _os.write(this.tTitle, 5);
        }
        if (null != this.vMsg)
        {
            _os.write(this.vMsg, 6);
        }
        if (null != this.tButton)
        {
            _os.write(this.tButton, 7);
        }
        _os.write(this.lPid, 8);
        if (null != this.mpReportData)
        {
            _os.write(this.mpReportData, 9);
        }
    }

    /**
     * Static templates shared across all instances. readFrom assigns each one only while it is
     * null, and nothing here clears them.
     */
    static public ARGBColor cache_tBorderColor;
    static public ARGBBackGround cache_tBackground;
    static public ArrayList<String> cache_vAvatarPic;
    static public ARGBText cache_tUserName;
    static public ARGBText cache_tTitle;
    static public ArrayList<ARGBText> cache_vMsg;
    static public ARGBButton cache_tButton;
    static public Map<String, String> cache_mpReportData;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The whole struct travels as one JCE byte array; the flags argument is not used.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<PublicMessageAreaGuideWindow> CREATOR = new Creator<PublicMessageAreaGuideWindow>()
    {
        @Override
        public PublicMessageAreaGuideWindow createFromParcel(Parcel parcel)
        {
            // Reads back the byte array written by writeToParcel, wraps it in a JceInputStream and
            // decodes it into a fresh instance, so both sides depend on the same tag layout.
            byte[] temp = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(temp);
            PublicMessageAreaGuideWindow jceObj = new PublicMessageAreaGuideWindow();
            jceObj.readFrom(is);
            return jceObj;
        }

        @Override
        public PublicMessageAreaGuideWindow[] newArray(int size)
        {
            return new PublicMessageAreaGuideWindow[size];
        }
    };

    /**
     * Stores each argument as given, including the lists and the map, with no copying and no null
     * checks.
     */
    public PublicMessageAreaGuideWindow (String sUAFilter, ARGBColor tBorderColor, ARGBBackGround tBackground, ArrayList<String> vAvatarPic, ARGBText tUserName, ARGBText tTitle, ArrayList<ARGBText> vMsg, ARGBButton tButton, long lPid, Map<String, String> mpReportData) 
    {
        this.sUAFilter = sUAFilter;
        this.tBorderColor = tBorderColor;
        this.tBackground = tBackground;
        this.vAvatarPic = vAvatarPic;
        this.tUserName = tUserName;
        this.tTitle = tTitle;
        this.vMsg = vMsg;
        this.tButton = tButton;
        this.lPid = lPid;
        this.mpReportData = mpReportData;
    }

    /**
     * Returns the short JCE name without the Java package prefix that fullClassName adds.
     */
    public String className()
    {
        return "HUYA.PublicMessageAreaGuideWindow";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.PublicMessageAreaGuideWindow";
    }

}
