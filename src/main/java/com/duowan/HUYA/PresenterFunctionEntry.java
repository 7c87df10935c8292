/*
 * Describes one function entry with ids, text, weights, flags, and several integer and string
 * lists, encoded as Jce tagged fields using tags 0 to 7 and 9 to 16. readFrom and writeTo must
 * keep the same tag for each field, and neither of them uses tag 8. For each list field, readFrom
 * passes a static one-element cache list to read, creating each cache lazily on the first read and
 * sharing it among all instances. Parcel support stores the writeTo output as one byte array and
 * CREATOR decodes it back, while equals and hashCode walk all sixteen fields in the same order.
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

/**
 * 主持人功能入口
 */
public class PresenterFunctionEntry extends JceStruct implements Cloneable,Parcelable{

    public int iId = 0;

    @Nullable
    public String sTitle = "";

    @Nullable
    public String sIconUrl = "";

    public int iClassId = 0;

    /**
     * Null by default, unlike the string fields, which start as empty strings; writeTo omits tag 4
     * while this stays null.
     */
    @Nullable
    public ArrayList<Integer> vLabelId = null;

    @Nullable
    public String sActionUrl = "";

    public int iWeight = 0;

    @Nullable
    public ArrayList<Integer> vTemplateId = null;

    /**
     * Encoded under tag 9 rather than 8, in both readFrom and writeTo.
     */
    @Nullable
    public ArrayList<Integer> vWhiteGid = null;

    @Nullable
    public ArrayList<Integer> vBlackGid = null;

    public int iHasRed = 0;

    public int iRedId = 0;

    public int iGameType = 0;

    @Nullable
    public String sClassFlag = "";

    @Nullable
    public String sExtContent = "";

    @Nullable
    public ArrayList<String> vIconUrlEx = null;

    public PresenterFunctionEntry() {
    }
    /**
     * Stores the passed lists by reference, so later changes the caller makes to those lists show
     * through in this entry.
     */
    public PresenterFunctionEntry(int iId, String sTitle, String sIconUrl, int iClassId, ArrayList<Integer> vLabelId, String sActionUrl, int iWeight, ArrayList<Integer> vTemplateId, ArrayList<Integer> vWhiteGid, ArrayList<Integer> vBlackGid, int iHasRed, int iRedId, int iGameType, String sClassFlag, String sExtContent, ArrayList<String> vIconUrlEx) {
        this.iId = iId;
        this.sTitle = sTitle;
        this.sIconUrl = sIconUrl;
        this.iClassId = iClassId;
        this.vLabelId = vLabelId;
        this.sActionUrl = sActionUrl;
        this.iWeight = iWeight;
        this.vTemplateId = vTemplateId;
        this.vWhiteGid = vWhiteGid;
        this.vBlackGid = vBlackGid;
        this.iHasRed = iHasRed;
        this.iRedId = iRedId;
        this.iGameType = iGameType;
        this.sClassFlag = sClassFlag;
        this.sExtContent = sExtContent;
        this.vIconUrlEx = vIconUrlEx;
    }
    public String className() {
        return "HUYA.PresenterFunctionEntry";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.PresenterFunctionEntry";
    }

    /**
     * Returns the result of super.clone, or null when that throws CloneNotSupportedException,
     * because the exception is swallowed.
     */
    public Object clone() {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return o;
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iId, "iId");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sIconUrl, "sIconUrl");
        _ds.display(this.iClassId, "iClassId");
        _ds.display(this.vLabelId, "vLabelId");
        _ds.display(this.sActionUrl, "sActionUrl");
        _ds.display(this.iWeight, "iWeight");
        _ds.display(this.vTemplateId, "vTemplateId");
        _ds.display(this.vWhiteGid, "vWhiteGid");
        _ds.display(this.vBlackGid, "vBlackGid");
        _ds.display(this.iHasRed, "iHasRed");
        _ds.display(this.iRedId, "iRedId");
        _ds.display(this.iGameType, "iGameType");
        _ds.display(this.sClassFlag, "sClassFlag");
        _ds.display(this.sExtContent, "sExtContent");
        _ds.display(this.vIconUrlEx, "vIconUrlEx");
    }

    @Override
    public boolean equals(Object obj){
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance is never equal to this one.
        if (null == obj || obj.getClass() != PresenterFunctionEntry.class) {
            return false;
        }
        PresenterFunctionEntry t = (PresenterFunctionEntry) obj;
        return true
        && JceUtil.equals(iId, t.iId)
        && JceUtil.equals(sTitle, t.sTitle)
        && JceUtil.equals(sIconUrl, t.sIconUrl)
        && JceUtil.equals(iClassId, t.iClassId)
        && JceUtil.equals(vLabelId, t.vLabelId)
        && JceUtil.equals(sActionUrl, t.sActionUrl)
        && JceUtil.equals(iWeight, t.iWeight)
        && JceUtil.equals(vTemplateId, t.vTemplateId)
        && JceUtil.equals(vWhiteGid, t.vWhiteGid)
        && JceUtil.equals(vBlackGid, t.vBlackGid)
        && JceUtil.equals(iHasRed, t.iHasRed)
        && JceUtil.equals(iRedId, t.iRedId)
        && JceUtil.equals(iGameType, t.iGameType)
        && JceUtil.equals(sClassFlag, t.sClassFlag)
        && JceUtil.equals(sExtContent, t.sExtContent)
        && JceUtil.equals(vIconUrlEx, t.vIconUrlEx)
        ;
    }

    @Override
    public int hashCode() {
        // Lists the sixteen field hashes in the same order as equals, keeping the hash consistent
        // with equality.
        return Arrays.hashCode(new int[] {
        JceUtil.hashCode(iId)
        , JceUtil.hashCode(sTitle)
        , JceUtil.hashCode(sIconUrl)
        , JceUtil.hashCode(iClassId)
        , JceUtil.hashCode(vLabelId)
        , JceUtil.hashCode(sActionUrl)
        , JceUtil.hashCode(iWeight)
        , JceUtil.hashCode(vTemplateId)
        , JceUtil.hashCode(vWhiteGid)
        , JceUtil.hashCode(vBlackGid)
        , JceUtil.hashCode(iHasRed)
        , JceUtil.hashCode(iRedId)
        , JceUtil.hashCode(iGameType)
        , JceUtil.hashCode(sClassFlag)
        , JceUtil.hashCode(sExtContent)
        , JceUtil.hashCode(vIconUrlEx)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Scalar fields pass their current value with the tag; string fields use readString with
        // the tag alone.
        this.iId = _is.read(iId, 0, false);
        this.sTitle = _is.readString(1, false);
        this.sIconUrl = _is.readString(2, false);
        this.iClassId = _is.read(iClassId, 3, false);
        // Builds the shared cache on the first readFrom and reuses it afterwards; its single
        // element is the Integer 0.
        if (null == PresenterFunctionEntry.cache_vLabelId) {
            PresenterFunctionEntry.cache_vLabelId = new ArrayList<Integer>();
            PresenterFunctionEntry.cache_vLabelId.add(0);
        }
        // Passes the shared static cache rather than this.vLabelId, and the field takes whatever
        // list read returns.
        this.vLabelId = _is.read(cache_vLabelId, 4, false);
        this.sActionUrl = _is.readString(5, false);
        this.iWeight = _is.read(iWeight, 6, false);
        if (null == PresenterFunctionEntry.cache_vTemplateId) {
            PresenterFunctionEntry.cache_vTemplateId = new ArrayList<Integer>();
            PresenterFunctionEntry.cache_vTemplateId.add(0);
        }
        // Same lazy pattern as for tag 4, with a cache of its own for tag 7.
        this.vTemplateId = _is.read(cache_vTemplateId, 7, false);
        if (null == PresenterFunctionEntry.cache_vWhiteGid) {
            PresenterFunctionEntry.cache_vWhiteGid = new ArrayList<Integer>();
            PresenterFunctionEntry.cache_vWhiteGid.add(0);
        }
        // Tag 9 follows tag 7 directly; tag 8 is not read, which matches writeTo.
        this.vWhiteGid = _is.read(cache_vWhiteGid, 9, false);
        if (null == PresenterFunctionEntry.cache_vBlackGid) {
            PresenterFunctionEntry.cache_vBlackGid = new ArrayList<Integer>();
            PresenterFunctionEntry.cache_vBlackGid.add(0);
        }
        this.vBlackGid = _is.read(cache_vBlackGid, 10, false);
        this.iHasRed = _is.read(iHasRed, 11, false);
        this.iRedId = _is.read(iRedId, 12, false);
        this.iGameType = _is.read(iGameType, 13, false);
        this.sClassFlag = _is.readString(14, false);
        this.sExtContent = _is.readString(15, false);
        // Uses an empty string as the single element, because this list holds Strings unlike the
        // four Integer caches.
        if (null == PresenterFunctionEntry.cache_vIconUrlEx) {
            PresenterFunctionEntry.cache_vIconUrlEx = new ArrayList<String>();
            PresenterFunctionEntry.cache_vIconUrlEx.add("");
        }
        this.vIconUrlEx = _is.read(cache_vIconUrlEx, 16, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Integer fields are written every time; each string and list is written only when
        // non-null, so a null leaves its tag absent from the output.
        _os.write(this.iId, 0);
        if (null != this.sTitle) {
            _os.write(this.sTitle, 1);
        }
        if (null != this.sIconUrl) {
            _os.write(this.sIconUrl, 2);
        }
        _os.write(this.iClassId, 3);
        if (null != this.vLabelId) {
            _os.write(this.vLabelId, 4);
        }
        if (null != this.sActionUrl) {
            _os.write(this.sActionUrl, 5);
        }
        _os.write(this.iWeight, 6);
        if (null != this.vTemplateId) {
            _os.write(this.vTemplateId, 7);
        }
        // Tag numbering jumps from 7 to 9 here just as in readFrom; renumbering only one side
        // would shift these lists onto the wrong fields.
        if (null != this.vWhiteGid) {
            _os.write(this.vWhiteGid, 9);
        }
        if (null != this.vBlackGid) {
            _os.write(this.vBlackGid, 10);
        }
        _os.write(this.iHasRed, 11);
        _os.write(this.iRedId, 12);
        _os.write(this.iGameType, 13);
        if (null != this.sClassFlag) {
            _os.write(this.sClassFlag, 14);
        }
        if (null != this.sExtContent) {
            _os.write(this.sExtContent, 15);
        }
        if (null != this.vIconUrlEx) {
            _os.write(this.vIconUrlEx, 16);
        }
    }


    @Override
    public int describeContents() {
        // Zero tells the Parcelable contract that the data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo, including every list present, into one byte array for the
        // parcel; flags is not used.
        JceOutputStream oos=new JceOutputStream();
        this.writeTo(oos);
        parcel.writeByteArray(oos.toByteArray());
    }

    public static final Creator<PresenterFunctionEntry> CREATOR = new Creator<PresenterFunctionEntry>() {
        @Override
        public PresenterFunctionEntry createFromParcel(Parcel parcel) {
            // Reads the array written by writeToParcel, then decodes it into a fresh default
            // instance via readFrom.
            byte[] bytes=parcel.createByteArray();
            JceInputStream ois=new JceInputStream();
            ois.warp(bytes);
            PresenterFunctionEntry light=new PresenterFunctionEntry();
            light.readFrom(ois);
            return light;
        }

        @Override
        public PresenterFunctionEntry[] newArray(int size) {
            return new PresenterFunctionEntry[size];
        }
    };
    /**
     * Static and shared by every instance: it starts null, is set by the first readFrom, and is
     * not reassigned after that in the code shown.
     */
    public static ArrayList<Integer> cache_vLabelId;
    public static ArrayList<Integer> cache_vTemplateId;
    public static ArrayList<Integer> cache_vWhiteGid;
    public static ArrayList<Integer> cache_vBlackGid;
    public static ArrayList<String> cache_vIconUrlEx;
}
