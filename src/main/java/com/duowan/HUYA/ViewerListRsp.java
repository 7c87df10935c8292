/*
 * Holds a response made of two long values, an optional list of ViewerItem entries and two int
 * counts, and converts it to and from the JCE tagged binary form. writeTo and readFrom use the
 * same tags, 0 to 4, in the same order. The Android Parcelable support is built on them:
 * writeToParcel stores the whole JCE encoding as one byte array, and CREATOR wraps that array and
 * calls readFrom on a new instance. A static sample list, shared by every instance, is handed to
 * the stream when the list field is decoded.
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

public class ViewerListRsp extends JceStruct implements Cloneable, Parcelable {

    public long lTid = 0;
    public long lSid = 0;
    /**
     * May be null; writeTo then writes nothing under tag 2 instead of an empty list.
     */
    @Nullable
    public ArrayList<com.duowan.HUYA.ViewerItem> vViewerItem = null;
    public int iNobleNum = 0;
    public int iUserNum = 0;

    public ViewerListRsp() {

    }

    @Override
    public Object clone() {
        // If the superclass clone throws CloneNotSupportedException, the exception is swallowed
        // and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(this.lTid, "lTid");
        ds.display(this.lSid, "lSid");
        ds.display(this.vViewerItem, "vViewerItem");
        ds.display(this.iNobleNum, "iNobleNum");
        ds.display(this.iUserNum, "iUserNum");
    }

    @Override
    public boolean equals(Object pO) {
        // Only an object of exactly this class can be equal, so a subclass instance never matches;
        // the five fields are then compared pair by pair through JceUtil.
        if (this == pO) {
            return true;
        } else if (null != pO && ViewerListRsp.class == pO.getClass()) {
            ViewerListRsp pTmp = (ViewerListRsp)pO;
            return JceUtil.equals(this.lTid, pTmp.lTid) && JceUtil.equals(this.lSid, pTmp.lSid) && JceUtil.equals(this.vViewerItem, pTmp.vViewerItem) && JceUtil.equals(this.iNobleNum, pTmp.iNobleNum) && JceUtil.equals(this.iUserNum, pTmp.iUserNum);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same five fields that equals compares, so equal objects get
        // equal hash codes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lTid),
                JceUtil.hashCode(this.lSid),
                JceUtil.hashCode(this.vViewerItem),
                JceUtil.hashCode(this.iNobleNum),
                JceUtil.hashCode(this.iUserNum)
        });
    }

    @Override
    public void readFrom(JceInputStream ois) {
        this.lTid = ois.read(this.lTid, 0, false);
        this.lSid = ois.read(this.lSid, 1, false);
        // Built once, by the first readFrom on any instance, and kept afterwards; its single
        // ViewerItem gives the tag 2 read an element of the list's type.
        if (cache_vViewerItem == null) {
            cache_vViewerItem = new ArrayList();
            ViewerItem pVal = new ViewerItem();
            cache_vViewerItem.add(pVal);
        }

        // The stream is given the shared sample rather than the current field, and the field
        // becomes whatever list comes back, cast to a raw ArrayList.
        this.vViewerItem = (ArrayList)ois.read(cache_vViewerItem, 2, false);
        this.iNobleNum = ois.read(this.iNobleNum, 3, false);
        this.iUserNum = ois.read(this.iUserNum, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        oos.write(this.lTid, 0);
        oos.write(this.lSid, 1);
        // A null list leaves tag 2 out of the bytes; readFrom passes false for tag 2 as it does
        // for every other tag.
        if (null != this.vViewerItem) {
            oos.write(this.vViewerItem, 2);
        }

        oos.write(this.iNobleNum, 3);
        oos.write(this.iUserNum, 4);
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // flags is ignored; the parcel receives only the byte array that writeTo produces.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] data = jos.toByteArray();
        p.writeByteArray(data);
    }

    public String className() {
        return "HUYA.ViewerListRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewerListRsp";
    }

    /**
     * Static and shared across all instances; only readFrom assigns it, and only while it is still
     * null.
     */
    public static ArrayList<com.duowan.HUYA.ViewerItem> cache_vViewerItem;
    public static final Creator<ViewerListRsp> CREATOR = new Creator<ViewerListRsp>() {
        // Must mirror writeToParcel: it reads one byte array, wraps it in a JceInputStream and
        // decodes it with readFrom.
        public ViewerListRsp createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ViewerListRsp pVal = new ViewerListRsp();
            pVal.readFrom(jis);
            return pVal;
        }

        public ViewerListRsp[] newArray(int len) {
            return new ViewerListRsp[len];
        }
    };

    /**
     * Keeps the given list reference as it is, so later changes to that list show through this
     * object.
     */
    public ViewerListRsp(long lTid, long lSid, ArrayList<ViewerItem> vViewerItem, int iNobleNum, int iUserNum) {
        this.lTid = lTid;
        this.lSid = lSid;
        this.vViewerItem = vViewerItem;
        this.iNobleNum = iNobleNum;
        this.iUserNum = iUserNum;
    }
}
