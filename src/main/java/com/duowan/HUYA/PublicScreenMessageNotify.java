/*
 * Carries a public screen message notification and converts it between JCE bytes and Android
 * parcels. The fields include a title, content, a button, a join count, a user name, portraits and
 * report data. readFrom and writeTo map the ten fields to tags 0 through 9 in declaration order,
 * and writeToParcel and CREATOR wrap those methods by storing the JCE bytes as a single parcel
 * byte array. equals, hashCode and display visit the same fields in the same order. Two static
 * cache_ templates, shared by every instance, are built on the first readFrom to tell the stream
 * the list and map types.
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

public class PublicScreenMessageNotify extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public String sTitle = "";

    @Nullable
    public String sContent = "";

    @Nullable
    public String sButtonLink = "";

    @Nullable
    public String sButtonText = "";

    /**
     * iJoinUserCount is a primitive and is always written at tag 4, as 0 when unset.
     */
    public int iJoinUserCount = 0;

    @Nullable
    public String sUserName = "";

    @Nullable
    public ArrayList<String> vUserPortrait = null;

    @Nullable
    public String sUAFilter = "";

    @Nullable
    public Map<String, String> mpReportData = null;

    /**
     * iButtonType is always written at tag 9; here it is only stored, compared and serialized.
     */
    public int iButtonType = 0;

    public PublicScreenMessageNotify () 
    {
    }

    /**
     * Returns whatever super.clone() gives, or null if that throws CloneNotSupportedException,
     * which is swallowed.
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
        jd.display(this.sTitle, "sTitle");
        jd.display(this.sContent, "sContent");
        jd.display(this.sButtonLink, "sButtonLink");
        jd.display(this.sButtonText, "sButtonText");
        jd.display(this.iJoinUserCount, "iJoinUserCount");
        jd.display(this.sUserName, "sUserName");
        jd.display(this.vUserPortrait, "vUserPortrait");
        jd.display(this.sUAFilter, "sUAFilter");
        jd.display(this.mpReportData, "mpReportData");
        jd.display(this.iButtonType, "iButtonType");
    }

    /**
     * Only an object of exactly this class can match. The first field that differs under
     * JceUtil.equals returns false, and the fields are checked in tag order.
     */
    public boolean equals(Object o)
    {
        boolean flag = true;
        if (this == o)
        {
            return true;
        }
        if (null == o || PublicScreenMessageNotify.class != o.getClass())
        {
            return false;
        }

        PublicScreenMessageNotify t = (PublicScreenMessageNotify) o;
        flag = JceUtil.equals(this.sTitle, t.sTitle);
        if (!flag) return false;

        flag = JceUtil.equals(this.sContent, t.sContent);
        if (!flag) return false;

        flag = JceUtil.equals(this.sButtonLink, t.sButtonLink);
        if (!flag) return false;

        flag = JceUtil.equals(this.sButtonText, t.sButtonText);
        if (!flag) return false;

        flag = JceUtil.equals(this.iJoinUserCount, t.iJoinUserCount);
        if (!flag) return false;

        flag = JceUtil.equals(this.sUserName, t.sUserName);
        if (!flag) return false;

        flag = JceUtil.equals(this.vUserPortrait, t.vUserPortrait);
        if (!flag) return false;

        flag = JceUtil.equals(this.sUAFilter, t.sUAFilter);
        if (!flag) return false;

        flag = JceUtil.equals(this.mpReportData, t.mpReportData);
        if (!flag) return false;

        flag = JceUtil.equals(this.iButtonType, t.iButtonType);
        if (!flag) return false;

        return flag;
    }

    /**
     * Hashes the same ten fields that equals compares, in the same order, so the two stay
     * consistent when a field is added to both.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.sTitle),
            JceUtil.hashCode(this.sContent),
            JceUtil.hashCode(this.sButtonLink),
            JceUtil.hashCode(this.sButtonText),
            JceUtil.hashCode(this.iJoinUserCount),
            JceUtil.hashCode(this.sUserName),
            JceUtil.hashCode(this.vUserPortrait),
            JceUtil.hashCode(this.sUAFilter),
            JceUtil.hashCode(this.mpReportData),
            JceUtil.hashCode(this.iButtonType)
        });
    }

    /**
     * Reads every tag with isRequire false, so an absent tag does not fail the read. The string
     * fields come from tags 0, 1, 2, 3, 5 and 7.
     */
    public void readFrom(JceInputStream _is)
    {
        this.sTitle = _is.readString(0, false);
        this.sContent = _is.readString(1, false);
        this.sButtonLink = _is.readString(2, false);
        this.sButtonText = _is.readString(3, false);
        // The current count is passed as the fallback for an absent tag 4.
        this.iJoinUserCount = _is.read(this.iJoinUserCount, 4, false);
        this.sUserName = _is.readString(5, false);
        // The single empty-string element tells the stream the list holds Strings. For example,
        // tag 6 carrying three portrait strings becomes a new three-element list in vUserPortrait.
        if (null == cache_vUserPortrait)
        {
            cache_vUserPortrait = new ArrayList<String>();
            String portraitTemplate = "";
            cache_vUserPortrait.add(portraitTemplate);
        }
        this.vUserPortrait = _is.read(cache_vUserPortrait, 6, false);
        this.sUAFilter = _is.readString(7, false);
        // The one-entry template gives the stream String keys and String values for tag 8.
        if (null == cache_mpReportData)
        {
            cache_mpReportData = new HashMap<String, String>();
            String keyTemplate = "";
            String valueTemplate = "";
            cache_mpReportData.put(keyTemplate, valueTemplate);
        }
        this.mpReportData = _is.read(cache_mpReportData, 8, false);
        // Read last, at tag 9, with the current value as the fallback.
        this.iButtonType = _is.read(this.iButtonType, 9, false);
    }

    /**
     * Null strings, the list and the map are skipped, and the two ints are always written. For
     * example, an instance from the no-arg constructor writes empty strings at tags 0, 1, 2, 3, 5
     * and 7 and 0 at tags 4 and 9. It omits tags 6 and 8 because vUserPortrait and mpReportData
     * start null.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.sTitle)
        {
            _os.write(this.sTitle, 0);
        }
        if (null != this.sContent)
        {
            _os.write(this.sContent, 1);
        }
        if (null != this.sButtonLink)
        {
            _os.write(this.sButtonLink, 2);
        }
        if (null != this.sButtonText)
        {
            _os.write(this.sButtonText, 3);
        }
        _os.write(this.iJoinUserCount, 4);
        if (null != this.sUserName)
        {
            _os.write(this.sUserName, 5);
        }
        if (null != this.vUserPortrait)
        {
            _os.write(this.vUserPortrait, 6);
        }
        if (null != this.sUAFilter)
        {
            _os.write(this.sUAFilter, 7);
        }
        if (null != this.mpReportData)
        {
            _os.write(this.mpReportData, 8);
        }
        _os.write(this.iButtonType, 9);
    }

    /**
     * Shared type templates. readFrom creates each one only while it is null, and nothing here
     * resets them.
     */
    static public ArrayList<String> cache_vUserPortrait;
    static public Map<String, String> cache_mpReportData;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Encodes through writeTo and stores the bytes as one parcel byte array; flags are
        // ignored.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<PublicScreenMessageNotify> CREATOR = new Creator<PublicScreenMessageNotify>()
    {
        @Override
        public PublicScreenMessageNotify createFromParcel(Parcel parcel)
        {
            // Mirrors writeToParcel: it takes the byte array, wraps it in a JceInputStream and
            // decodes it into a new instance through readFrom.
            byte[] temp = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(temp);
            PublicScreenMessageNotify jceObj = new PublicScreenMessageNotify();
            jceObj.readFrom(is);
            return jceObj;
        }

        @Override
        public PublicScreenMessageNotify[] newArray(int size)
        {
            return new PublicScreenMessageNotify[size];
        }
    };

    /**
     * Assigns every argument directly; the list and the map are kept by reference, not copied.
     */
    public PublicScreenMessageNotify (String sTitle, String sContent, String sButtonLink, String sButtonText, int iJoinUserCount, String sUserName, ArrayList<String> vUserPortrait, String sUAFilter, Map<String, String> mpReportData, int iButtonType) 
    {
        this.sTitle = sTitle;
        this.sContent = sContent;
        this.sButtonLink = sButtonLink;
        this.sButtonText = sButtonText;
        this.iJoinUserCount = iJoinUserCount;
        this.sUserName = sUserName;
        this.vUserPortrait = vUserPortrait;
        this.sUAFilter = sUAFilter;
        this.mpReportData = mpReportData;
        this.iButtonType = iButtonType;
    }

    /**
     * Returns the short JCE name; fullClassName adds the Java package prefix.
     */
    public String className()
    {
        return "HUYA.PublicScreenMessageNotify";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.PublicScreenMessageNotify";
    }

}
