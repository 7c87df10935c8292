/*
 * Holds one recommended entry as a JCE struct that can also be passed as an Android Parcelable: a
 * nested UserRecItem, a flag, three strings, a count, an id and a type code. writeTo emits the
 * eight fields under tags 0 to 7 and readFrom reads them back under the same tags, so the two
 * methods must be changed together. The Parcel path encodes with writeTo into a byte array and
 * decodes with readFrom into a fresh instance. A static UserRecItem, created on the first decode
 * and shared by all instances, is handed to the stream as the sample for tag 0.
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

public class SubscribeRecItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample object for reading tag 0; readFrom only allocates it while it is null.
     */
    public static UserRecItem cache_tLive;
    @Nullable
    public UserRecItem tLive = null;
    /**
     * Defaults to true, unlike the numeric fields, and the constructor with no arguments keeps
     * that default.
     */
    public boolean bLiving = true;
    @Nullable
    public String sIntroduce = "";
    @Nullable
    public String sAactorUrl = "";
    public int iFansNum = 0;
    @Nullable
    public String sNickName = "";
    public long lPid = 0;
    public int iRecType = 0;

    public SubscribeRecItem() {
    }

    public SubscribeRecItem(UserRecItem tLive, boolean bLiving, String sIntroduce, String sAactorUrl, int iFansNum,
            String sNickName, long lPid, int iRecType) {
        this.tLive = tLive;
        this.bLiving = bLiving;
        this.sIntroduce = sIntroduce;
        this.sAactorUrl = sAactorUrl;
        this.iFansNum = iFansNum;
        this.sNickName = sNickName;
        this.lPid = lPid;
        this.iRecType = iRecType;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.SubscribeRecItem";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<SubscribeRecItem> CREATOR = new Creator<SubscribeRecItem>(){
        @Override
        public SubscribeRecItem createFromParcel(Parcel in) {
            // createByteArray reads back the single array written by writeToParcel; a fresh
            // instance then takes its values from readFrom.
            byte[] buf = in.createByteArray();
            JceInputStream jceStream = new JceInputStream();
            jceStream.warp(buf);
            SubscribeRecItem jceDes = new SubscribeRecItem();
            jceDes.readFrom(jceStream);
            return jceDes;
        }

        @Override
        public SubscribeRecItem[] newArray(int size) {
            return new SubscribeRecItem[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeRecItem";
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public int hashCode() {
        // Covers the same eight fields that equals compares, in declaration order, so equal
        // objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tLive), JceUtil.hashCode(this.bLiving),
                JceUtil.hashCode(this.sIntroduce), JceUtil.hashCode(this.sAactorUrl), JceUtil.hashCode(this.iFansNum),
                JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iRecType)});
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        if (SubscribeRecItem.class != other.getClass())
            return false;
        SubscribeRecItem o = (SubscribeRecItem) other;
        // Each pair goes through JceUtil.equals, and evaluation stops at the first field that
        // differs.
        return (JceUtil.equals(this.tLive, o.tLive)) && (JceUtil.equals(this.bLiving, o.bLiving))
                && (JceUtil.equals(this.sIntroduce, o.sIntroduce)) && (JceUtil.equals(this.sAactorUrl, o.sAactorUrl))
                && (JceUtil.equals(this.iFansNum, o.iFansNum)) && (JceUtil.equals(this.sNickName, o.sNickName))
                && (JceUtil.equals(this.lPid, o.lPid)) && (JceUtil.equals(this.iRecType, o.iRecType));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tLive, "tLive");
        _ds.display(this.bLiving, "bLiving");
        _ds.display(this.sIntroduce, "sIntroduce");
        _ds.display(this.sAactorUrl, "sAactorUrl");
        _ds.display(this.iFansNum, "iFansNum");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iRecType, "iRecType");
    }
    
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tLive == null) {
            cache_tLive = new UserRecItem();
        }
        // The cached UserRecItem is passed only as a type sample; the decoded value is what gets
        // assigned to tLive.
        this.tLive = _is.read(cache_tLive, 0, false);

        // Primitive reads pass the field's current value as the value to fall back on, so a fresh
        // instance offers true here and 0 for tags 4, 6 and 7 when a tag is not found.
        this.bLiving = _is.read(this.bLiving, 1, false);

        this.sIntroduce = _is.readString(2, false);

        this.sAactorUrl = _is.readString(3, false);

        this.iFansNum = _is.read(this.iFansNum, 4, false);

        this.sNickName = _is.readString(5, false);

        this.lPid = _is.read(this.lPid, 6, false);

        this.iRecType = _is.read(this.iRecType, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object and string fields are skipped. Tags 1, 4, 6 and 7 are always written because
        // primitives cannot be null.
        if (this.tLive != null) {
            _os.write(this.tLive, 0);
        }
        _os.write(this.bLiving, 1);
        if (this.sIntroduce != null) {
            _os.write(this.sIntroduce, 2);
        }
        if (this.sAactorUrl != null) {
            _os.write(this.sAactorUrl, 3);
        }
        _os.write(this.iFansNum, 4);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 5);
        }
        _os.write(this.lPid, 6);
        _os.write(this.iRecType, 7);
    }

}
