/*
 * Holds one tab's settings (type, position, title, data URL, content type, custom id and a list of
 * LiveRoomTabCornerMark entries) and moves them through the JCE tagged binary format. readFrom and
 * writeTo give each field a fixed tag from 0 to 6. The Parcelable methods reuse that encoding by
 * storing the JCE bytes as one byte array and rebuilding an instance through readFrom. The static
 * cache_vMark is created on the first read and then shared by every instance.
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

public class TabInfo extends JceStruct implements Cloneable, Parcelable {

    public int iTableType = 0;
    public int iTablePos = 0;
    @Nullable
    public String sTabTitle = "";
    @Nullable
    public String sDataURL = "";
    public int iContentType = 0;
    public int iTabCustomId = 0;
    @Nullable
    public ArrayList<LiveRoomTabCornerMark> vMark = null;

    public TabInfo() {
    }

    public TabInfo(int iTableType, int iTablePos, String sTabTitle, String sDataURL, int iContentType, int iTabCustomId, ArrayList<LiveRoomTabCornerMark> vMark) {
        this.iTableType = iTableType;
        this.iTablePos = iTablePos;
        this.sTabTitle = sTabTitle;
        this.sDataURL = sDataURL;
        this.iContentType = iContentType;
        this.iTabCustomId = iTabCustomId;
        this.vMark = vMark;
    }

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException, the exception
     * is swallowed and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    /**
     * Reads fields by the same tags writeTo uses, so a tag changed on one side only breaks round
     * trips; the false argument marks each field as optional.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        iTableType = _is.read(iTableType, 0, false);
        iTablePos = _is.read(iTablePos, 1, false);
        sTabTitle = _is.readString(2, false);
        sDataURL = _is.readString(3, false);
        iContentType = _is.read(iContentType, 4, false);
        iTabCustomId = _is.read(iTabCustomId, 5, false);
        // The one-element list serves the reader as a sample of the element type, and being static
        // it is built once and reused by every later readFrom.
        if (cache_vMark == null) {
            cache_vMark = new ArrayList<LiveRoomTabCornerMark>();
            cache_vMark.add(new LiveRoomTabCornerMark());
        }
        vMark = _is.read(cache_vMark, 6, false);
    }


    /**
     * Primitives are always written, but the two strings and vMark are skipped when null, so their
     * tags are simply absent from the output.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iTableType, 0);
        _os.write(iTablePos, 1);
        if (sTabTitle != null) {
            _os.write(sTabTitle, 2);
        }
        if (sDataURL != null) {
            _os.write(sDataURL, 3);
        }
        _os.write(iContentType, 4);
        _os.write(iTabCustomId, 5);
        if (vMark != null) {
            _os.write(vMark, 6);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iTableType, "iTableType");
        _ds.display(iTablePos, "iTablePos");
        _ds.display(sTabTitle, "sTabTitle");
        _ds.display(sDataURL, "sDataURL");
        _ds.display(iContentType, "iContentType");
        _ds.display(iTabCustomId, "iTabCustomId");
        _ds.display(vMark, "vMark");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TabInfo.class != o.getClass()) return false;

        TabInfo tabInfo = (TabInfo) o;

        if (!JceUtil.equals(iTableType, tabInfo.iTableType)) return false;
        if (!JceUtil.equals(iTablePos, tabInfo.iTablePos)) return false;
        if (!JceUtil.equals(sTabTitle, tabInfo.sTabTitle)) return false;
        if (!JceUtil.equals(sDataURL, tabInfo.sDataURL)) return false;
        if (!JceUtil.equals(iContentType, tabInfo.iContentType)) return false;
        if (!JceUtil.equals(iTabCustomId, tabInfo.iTabCustomId)) return false;
        if (!JceUtil.equals(vMark, tabInfo.vMark)) return false;
        return true;
    }

    /**
     * Folds field hashes in the same order as equals, starting at 1 and multiplying by 31 each
     * step; with field hashes h0 to h6 the result is 31^7 + 31^6*h0 + ... + h6, wrapping on int
     * overflow.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(iTableType);
        result = 31 * result + JceUtil.hashCode(iTablePos);
        result = 31 * result + JceUtil.hashCode(sTabTitle);
        result = 31 * result + JceUtil.hashCode(sDataURL);
        result = 31 * result + JceUtil.hashCode(iContentType);
        result = 31 * result + JceUtil.hashCode(iTabCustomId);
        result = 31 * result + JceUtil.hashCode(vMark);
        return result;
    }

    public String className() {
        return "HUYA.TabInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TabInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream and writes the bytes as a single array; flags is
     * not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static ArrayList<LiveRoomTabCornerMark> cache_vMark;

    public static final Parcelable.Creator<TabInfo> CREATOR = new Parcelable.Creator<TabInfo>() {
        @Override
        public TabInfo[] newArray(int size) {
            return new TabInfo[size];
        }

        // Reverses writeToParcel: takes the byte array back, hands it to a JceInputStream through
        // warp, and fills a newly constructed instance with readFrom.
        @Override
        public TabInfo createFromParcel(Parcel source) {
            byte[] barr = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(barr);
            TabInfo jceStruct = new TabInfo();
            jceStruct.readFrom(jis);
            return jceStruct;
        }
    };
}
