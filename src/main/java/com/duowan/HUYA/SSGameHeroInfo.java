/*
 * Holds one hero record as a JCE struct that can also cross Android process boundaries: name,
 * icon, list and web links, tag, filter library, and hero, game and live-count numbers. readFrom
 * and writeTo map each of the nine fields to a fixed tag from 0 to 8. writeToParcel and CREATOR
 * wrap those same two methods, so a parcel carries the JCE byte form rather than separate parcel
 * fields. equals, hashCode and display walk the same nine fields in tag order.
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

public class SSGameHeroInfo extends JceStruct implements Cloneable, Parcelable//英雄数据
{
    @Nullable
    public String sHeroName;//英雄名
    @Nullable
    public String sIcon;//英雄图片
    public int iLiveCount;
    @Nullable
    public String sListUrl;
    public int iHeroId;
    @Nullable
    public String sTagName;
    @Nullable
    public String sWebUrl;
    public int iGameId;
    @Nullable
    public String sFilterLib;

    /**
     * Starts every string at "" and every int at 0 rather than null, so a fresh instance writes
     * all nine tags. CREATOR uses an instance built this way as the base that readFrom then
     * overwrites.
     */
    public SSGameHeroInfo() {
        this.sHeroName = "";
        this.sIcon = "";
        this.iLiveCount = 0;
        this.sListUrl = "";
        this.iHeroId = 0;
        this.sTagName = "";
        this.sWebUrl = "";
        this.iGameId = 0;
        this.sFilterLib = "";
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Object.clone makes a shallow field copy. Since the class is Cloneable the catch is
            // not expected to run, but if it did the method would return null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sHeroName, "sHeroName");
        _os.display(this.sIcon, "sIcon");
        _os.display(this.iLiveCount, "iLiveCount");
        _os.display(this.sListUrl, "sListUrl");
        _os.display(this.iHeroId, "iHeroId");
        _os.display(this.sTagName, "sTagName");
        _os.display(this.sWebUrl, "sWebUrl");
        _os.display(this.iGameId, "iGameId");
        _os.display(this.sFilterLib, "sFilterLib");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class must match exactly, so a subclass instance never equals an SSGameHeroInfo,
        // even with the same field values.
        if (obj == null || SSGameHeroInfo.class != obj.getClass()) {
            return false;
        }
        SSGameHeroInfo tmp = (SSGameHeroInfo) obj;
        return (JceUtil.equals(this.sHeroName, tmp.sHeroName))
                && (JceUtil.equals(this.sIcon, tmp.sIcon))
                && (JceUtil.equals(this.iLiveCount, tmp.iLiveCount))
                && (JceUtil.equals(this.sListUrl, tmp.sListUrl))
                && (JceUtil.equals(this.iHeroId, tmp.iHeroId))
                && (JceUtil.equals(this.sTagName, tmp.sTagName))
                && (JceUtil.equals(this.sWebUrl, tmp.sWebUrl))
                && (JceUtil.equals(this.iGameId, tmp.iGameId))
                && (JceUtil.equals(this.sFilterLib, tmp.sFilterLib));
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes in the same order that equals compares the fields, so
        // equal objects give equal hashes.
        return (Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sHeroName),
                JceUtil.hashCode(this.sIcon),
                JceUtil.hashCode(this.iLiveCount),
                JceUtil.hashCode(this.sListUrl),
                JceUtil.hashCode(this.iHeroId),
                JceUtil.hashCode(this.sTagName),
                JceUtil.hashCode(this.sWebUrl),
                JceUtil.hashCode(this.iGameId),
                JceUtil.hashCode(this.sFilterLib)
        }));
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag numbers here must stay identical to writeTo; renumbering or swapping one side makes
        // the other side fill the wrong field. Every read is marked optional with false.
        this.sHeroName = _is.readString(0, false);
        this.sIcon = _is.readString(1, false);
        // For ints the current value is passed in as the fallback, so on a fresh instance an
        // absent tag 2 leaves iLiveCount at 0.
        this.iLiveCount = _is.read(this.iLiveCount, 2, false);
        this.sListUrl = _is.readString(3, false);
        this.iHeroId = _is.read(this.iHeroId, 4, false);
        this.sTagName = _is.readString(5, false);
        this.sWebUrl = _is.readString(6, false);
        this.iGameId = _is.read(this.iGameId, 7, false);
        this.sFilterLib = _is.readString(8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped, so their tags are simply absent from the output, while the
        // ints at tags 2, 4 and 7 are always written.
        if (null != this.sHeroName) {
            _os.write(this.sHeroName, 0);
        }
        if (null != this.sIcon) {
            _os.write(this.sIcon, 1);
        }
        _os.write(this.iLiveCount, 2);
        if (null != this.sListUrl) {
            _os.write(this.sListUrl, 3);
        }
        _os.write(this.iHeroId, 4);
        if (null != this.sTagName) {
            _os.write(this.sTagName, 5);
        }
        if (null != this.sWebUrl) {
            _os.write(this.sWebUrl, 6);
        }
        _os.write(this.iGameId, 7);
        if (null != this.sFilterLib) {
            _os.write(this.sFilterLib, 8);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the result as one byte array, so the parcel layout
        // follows the JCE tags, not Java field order.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<SSGameHeroInfo> CREATOR = new Creator<SSGameHeroInfo>() {
        @Override
        public SSGameHeroInfo createFromParcel(Parcel source) {
            // Reverses writeToParcel by taking the byte array back and filling a default-built
            // instance through readFrom.
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            SSGameHeroInfo _o = new SSGameHeroInfo();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public com.duowan.HUYA.SSGameHeroInfo[] newArray(int size) {
            return new com.duowan.HUYA.SSGameHeroInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Stores the arguments as given, nulls included; any string passed as null here is then left
     * out by writeTo.
     */
    public SSGameHeroInfo(String sHeroName, String sIcon, int iLiveCount, String sListUrl, int iHeroId, String sTagName, String sWebUrl, int iGameId, String sFilterLib) {
        this.sHeroName = sHeroName;
        this.sIcon = sIcon;
        this.iLiveCount = iLiveCount;
        this.sListUrl = sListUrl;
        this.iHeroId = iHeroId;
        this.sTagName = sTagName;
        this.sWebUrl = sWebUrl;
        this.iGameId = iGameId;
        this.sFilterLib = sFilterLib;
    }

    public String className() {
        return "HUYA.SSGameHeroInfo";
    }

    /**
     * Returns the package-qualified name, while className returns the shorter HUYA-prefixed form.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.SSGameHeroInfo";
    }
}
