/*
 * Carries an eleven-field record in the JCE tag format, with tags 0 to 10, including a nested
 * PresenterChannelInfo and a map from long keys to NobleLevelInfo. readFrom and writeTo pair each
 * field with the same tag, and writeToParcel plus CREATOR wrap that encoding in a Parcel byte
 * array. To decode the nested struct and the map, readFrom depends on the static cache prototypes
 * at the end of the class; it creates them on first use, and every instance then shares them.
 * equals, hashCode and display cover the same eleven fields.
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
import java.util.HashMap;
import java.util.Map;

public class BigRecord extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Decodes the byte array written by writeToParcel through readFrom, so both sides share the
     * tag layout.
     */
    public static final Parcelable.Creator<BigRecord> CREATOR = new Parcelable.Creator<BigRecord>()
    {
        @Override
        public BigRecord createFromParcel(Parcel myParcel)
        {
            byte[] data = myParcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            BigRecord ret = new BigRecord();
            ret.readFrom(jis);
            return ret;
        }

        @Override
        public BigRecord[] newArray(int size)
        {
            return new BigRecord[size];
        }
    };

    /**
     * Primitive fields are always written by writeTo, so a value of 0 still appears as its tag.
     */
    public int iFlag = 0;

    public int iVersion = 0;

    public int iCountDown = 0;

    public long lUid = 0L;

    @Nullable
    public String sUidNickName = "";

    @Nullable
    public String sUidAvatar = "";

    /**
     * Starts as null, and writeTo only emits tag 6 once this has been set.
     */
    @Nullable
    public PresenterChannelInfo tPresenterInfo = null;

    @Nullable
    public String sPidNickName = "";

    @Nullable
    public String sPidAvatar = "";

    /**
     * Starts as null; writeTo emits tag 9 only when a map is present.
     */
    @Nullable
    public Map<Long,NobleLevelInfo> mNobleLevel = null;

    public int iItemType = 0;

    public BigRecord()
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
        _os.display(iFlag, "iFlag");
        _os.display(iVersion, "iVersion");
        _os.display(iCountDown, "iCountDown");
        _os.display(lUid, "lUid");
        _os.display(sUidNickName, "sUidNickName");
        _os.display(sUidAvatar, "sUidAvatar");
        _os.display(tPresenterInfo, "tPresenterInfo");
        _os.display(sPidNickName, "sPidNickName");
        _os.display(sPidAvatar, "sPidAvatar");
        _os.display(mNobleLevel, "mNobleLevel");
        _os.display(iItemType, "iItemType");
    }

    /**
     * Needs the exact same class, then compares all eleven fields, including the nested struct and
     * the map, through JceUtil.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (BigRecord.class != o.getClass())
            return false;
        BigRecord t = (BigRecord) o;
        return (JceUtil.equals(iFlag, t.iFlag) && JceUtil.equals(iVersion, t.iVersion) && JceUtil.equals(iCountDown, t.iCountDown) && JceUtil.equals(lUid, t.lUid) && JceUtil.equals(sUidNickName, t.sUidNickName) && JceUtil.equals(sUidAvatar, t.sUidAvatar) && JceUtil.equals(tPresenterInfo, t.tPresenterInfo) && JceUtil.equals(sPidNickName, t.sPidNickName) && JceUtil.equals(sPidAvatar, t.sPidAvatar) && JceUtil.equals(mNobleLevel, t.mNobleLevel) && JceUtil.equals(iItemType, t.iItemType) );
    }

    public int hashCode()
    {
        int[] vec = new int[]{JceUtil.hashCode(iFlag), JceUtil.hashCode(iVersion), JceUtil.hashCode(iCountDown), JceUtil.hashCode(lUid), JceUtil.hashCode(sUidNickName), JceUtil.hashCode(sUidAvatar), JceUtil.hashCode(tPresenterInfo), JceUtil.hashCode(sPidNickName), JceUtil.hashCode(sPidAvatar), JceUtil.hashCode(mNobleLevel), JceUtil.hashCode(iItemType)};
        return Arrays.hashCode(vec);
    }

    /**
     * Reads tags in ascending order from 0 to 10, matching writeTo. Each primitive read passes the
     * field's current value in as its default.
     */
    public void readFrom(JceInputStream _is)
    {
        iFlag = _is.read(iFlag, 0, false);
        iVersion = _is.read(iVersion, 1, false);
        iCountDown = _is.read(iCountDown, 2, false);
        lUid = _is.read(lUid, 3, false);
        sUidNickName =  _is.readString(4, false);
        sUidAvatar =  _is.readString(5, false);
        // The reader needs an instance to know which struct type sits at tag 6. It is built on the
        // first call and reused by every later call.
        if (cache_tPresenterInfo == null) {
            cache_tPresenterInfo = new PresenterChannelInfo();
        }
        tPresenterInfo = _is.read(cache_tPresenterInfo, 6, false);
        sPidNickName =  _is.readString(7, false);
        sPidAvatar =  _is.readString(8, false);
        // The single entry, key 0L with an empty NobleLevelInfo, is a type sample telling the
        // reader that tag 9 holds long keys and NobleLevelInfo values.
        if (cache_mNobleLevel == null) {
            cache_mNobleLevel = new HashMap<Long, NobleLevelInfo>();
            NobleLevelInfo info = new  NobleLevelInfo();
            cache_mNobleLevel.put(0L, info);
        }
        mNobleLevel = _is.read(cache_mNobleLevel, 9, false);
        iItemType = _is.read(iItemType, 10, false);
    }

    /**
     * Primitives are written unconditionally and references only when non-null. For example, a
     * record with tPresenterInfo and mNobleLevel left null but every string set writes tags 0 to
     * 5, 7, 8 and 10.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(iFlag, 0);
        _os.write(iVersion, 1);
        _os.write(iCountDown, 2);
        _os.write(lUid, 3);
        if (null != sUidNickName) {
            _os.write(sUidNickName, 4);
        }
        if (null != sUidAvatar) {
            _os.write(sUidAvatar, 5);
        }
        if (null != tPresenterInfo) {
            _os.write(tPresenterInfo, 6);
        }
        if (null != sPidNickName) {
            _os.write(sPidNickName, 7);
        }
        if (null != sPidAvatar) {
            _os.write(sPidAvatar, 8);
        }
        if (null != mNobleLevel) {
            _os.write(mNobleLevel, 9);
        }
        _os.write(iItemType, 10);
    }

    public int describeContents()
    {
        return 0;
    }


    /**
     * Encodes with writeTo and stores the result as one byte array; CREATOR reverses this.
     */
    public void writeToParcel(Parcel myParcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        myParcel.writeByteArray(jos.toByteArray());
    }


    public BigRecord(int iFlag, int iVersion, int iCountDown, long lUid, String sUidNickName, String sUidAvatar, PresenterChannelInfo tPresenterInfo, String sPidNickName, String sPidAvatar, Map<Long,NobleLevelInfo> mNobleLevel, int iItemType)
    {
        this.iFlag = iFlag;
        this.iVersion = iVersion;
        this.iCountDown = iCountDown;
        this.lUid = lUid;
        this.sUidNickName = sUidNickName;
        this.sUidAvatar = sUidAvatar;
        this.tPresenterInfo = tPresenterInfo;
        this.sPidNickName = sPidNickName;
        this.sPidAvatar = sPidAvatar;
        this.mNobleLevel = mNobleLevel;
        this.iItemType = iItemType;
    }

    /**
     * Returns the name with the short package prefix, while fullClassName gives the Java class
     * name.
     */
    public String className()
    {
        return "HUYA.BigRecord";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.BigRecord";
    }

    /**
     * Static decoding prototypes used only by readFrom. They are shared by all BigRecord objects
     * and are not part of equals, hashCode or the encoded data.
     */
    public static PresenterChannelInfo cache_tPresenterInfo;

    public static Map<Long, NobleLevelInfo> cache_mNobleLevel;

}
