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
import java.util.Collections;

/**
 * NobleBase: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class NobleBase extends JceStruct implements Cloneable, Parcelable {
    public int iLevel = 0;
    @Nullable
    public NobleLevelInfo tLevel = null;
    /** presenter uid */
    public long lPid = 0L;
    public int iOpenFlag = 0;
    /** user id */
    public long lUid = 0L;
    @Nullable
    public String sName = "";
    /** nickname */
    @Nullable
    public String sNickName = "";
    public int iMonths = 0;
    @Nullable
    public String sLogoUrl = "";
    /** sub channel id */
    public long lSid = 0L;
    @Nullable
    public String sPNickName = "";
    /** decorations shown before the name */
    @Nullable
    public ArrayList<DecorationInfo> vDecorationPrefix = null;
    /** decorations shown after the name */
    @Nullable
    public ArrayList<DecorationInfo> vDecorationSuffix = null;
    public long lEndTime = 0L;
    public long lStartTime = 0L;
    /** room id */
    public long lRoomId = 0L;
    /** top channel id */
    public long lTid = 0L;
    /** source type of the live room */
    public int iSourceType = 0;
    /** game (category) id */
    public int iGameId = 0;
    public int iPet = 0;
    public int iStatus = 0;

    // Prototypes that tell the stream which types to decode.
    public static NobleLevelInfo cache_tLevel = null;
    public static ArrayList<DecorationInfo> cache_vDecorationPrefix = null;
    public static ArrayList<DecorationInfo> cache_vDecorationSuffix = null;

    public NobleBase() {
    }

    public NobleBase(int iLevel, NobleLevelInfo tLevel, long lPid, int iOpenFlag, long lUid, String sName, String sNickName, int iMonths, String sLogoUrl, long lSid, String sPNickName, ArrayList<DecorationInfo> vDecorationPrefix, ArrayList<DecorationInfo> vDecorationSuffix, long lEndTime, long lStartTime, long lRoomId, long lTid, int iSourceType, int iGameId, int iPet, int iStatus) {
        this.iLevel = iLevel;
        this.tLevel = tLevel;
        this.lPid = lPid;
        this.iOpenFlag = iOpenFlag;
        this.lUid = lUid;
        this.sName = sName;
        this.sNickName = sNickName;
        this.iMonths = iMonths;
        this.sLogoUrl = sLogoUrl;
        this.lSid = lSid;
        this.sPNickName = sPNickName;
        this.vDecorationPrefix = vDecorationPrefix;
        this.vDecorationSuffix = vDecorationSuffix;
        this.lEndTime = lEndTime;
        this.lStartTime = lStartTime;
        this.lRoomId = lRoomId;
        this.lTid = lTid;
        this.iSourceType = iSourceType;
        this.iGameId = iGameId;
        this.iPet = iPet;
        this.iStatus = iStatus;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.tLevel, "tLevel");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iOpenFlag, "iOpenFlag");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sName, "sName");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.iMonths, "iMonths");
        _ds.display(this.sLogoUrl, "sLogoUrl");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.sPNickName, "sPNickName");
        _ds.display(this.vDecorationPrefix, "vDecorationPrefix");
        _ds.display(this.vDecorationSuffix, "vDecorationSuffix");
        _ds.display(this.lEndTime, "lEndTime");
        _ds.display(this.lStartTime, "lStartTime");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.iPet, "iPet");
        _ds.display(this.iStatus, "iStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || NobleBase.class != o.getClass()) {
            return false;
        }
        NobleBase t = (NobleBase) o;
        return JceUtil.equals(this.iLevel, t.iLevel)
                && JceUtil.equals(this.tLevel, t.tLevel)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.iOpenFlag, t.iOpenFlag)
                && JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.sName, t.sName)
                && JceUtil.equals(this.sNickName, t.sNickName)
                && JceUtil.equals(this.iMonths, t.iMonths)
                && JceUtil.equals(this.sLogoUrl, t.sLogoUrl)
                && JceUtil.equals(this.lSid, t.lSid)
                && JceUtil.equals(this.sPNickName, t.sPNickName)
                && JceUtil.equals(this.vDecorationPrefix, t.vDecorationPrefix)
                && JceUtil.equals(this.vDecorationSuffix, t.vDecorationSuffix)
                && JceUtil.equals(this.lEndTime, t.lEndTime)
                && JceUtil.equals(this.lStartTime, t.lStartTime)
                && JceUtil.equals(this.lRoomId, t.lRoomId)
                && JceUtil.equals(this.lTid, t.lTid)
                && JceUtil.equals(this.iSourceType, t.iSourceType)
                && JceUtil.equals(this.iGameId, t.iGameId)
                && JceUtil.equals(this.iPet, t.iPet)
                && JceUtil.equals(this.iStatus, t.iStatus);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.tLevel), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iOpenFlag), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.iMonths), JceUtil.hashCode(this.sLogoUrl), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.sPNickName), JceUtil.hashCode(this.vDecorationPrefix), JceUtil.hashCode(this.vDecorationSuffix), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iPet), JceUtil.hashCode(this.iStatus)});
    }

    public void readFrom(JceInputStream _is) {
        this.iLevel = _is.read(this.iLevel, 0, false);
        if (cache_tLevel == null) {
            cache_tLevel = new NobleLevelInfo();
        }
        this.tLevel = _is.read(cache_tLevel, 1, false);
        this.lPid = _is.read(this.lPid, 2, false);
        this.iOpenFlag = _is.read(this.iOpenFlag, 3, false);
        this.lUid = _is.read(this.lUid, 4, false);
        this.sName = _is.readString(5, false);
        this.sNickName = _is.readString(6, false);
        this.iMonths = _is.read(this.iMonths, 7, false);
        this.sLogoUrl = _is.readString(8, false);
        this.lSid = _is.read(this.lSid, 9, false);
        this.sPNickName = _is.readString(10, false);
        if (cache_vDecorationPrefix == null) {
            cache_vDecorationPrefix = new ArrayList<>(Collections.singletonList(new DecorationInfo()));
        }
        this.vDecorationPrefix = _is.read(cache_vDecorationPrefix, 11, false);
        if (cache_vDecorationSuffix == null) {
            cache_vDecorationSuffix = new ArrayList<>(Collections.singletonList(new DecorationInfo()));
        }
        this.vDecorationSuffix = _is.read(cache_vDecorationSuffix, 12, false);
        this.lEndTime = _is.read(this.lEndTime, 13, false);
        this.lStartTime = _is.read(this.lStartTime, 14, false);
        this.lRoomId = _is.read(this.lRoomId, 15, false);
        this.lTid = _is.read(this.lTid, 16, false);
        this.iSourceType = _is.read(this.iSourceType, 17, false);
        this.iGameId = _is.read(this.iGameId, 18, false);
        this.iPet = _is.read(this.iPet, 19, false);
        this.iStatus = _is.read(this.iStatus, 20, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLevel, 0);
        if (this.tLevel != null) {
            _os.write(this.tLevel, 1);
        }
        _os.write(this.lPid, 2);
        _os.write(this.iOpenFlag, 3);
        _os.write(this.lUid, 4);
        if (this.sName != null) {
            _os.write(this.sName, 5);
        }
        if (this.sNickName != null) {
            _os.write(this.sNickName, 6);
        }
        _os.write(this.iMonths, 7);
        if (this.sLogoUrl != null) {
            _os.write(this.sLogoUrl, 8);
        }
        _os.write(this.lSid, 9);
        if (this.sPNickName != null) {
            _os.write(this.sPNickName, 10);
        }
        if (this.vDecorationPrefix != null) {
            _os.write(this.vDecorationPrefix, 11);
        }
        if (this.vDecorationSuffix != null) {
            _os.write(this.vDecorationSuffix, 12);
        }
        _os.write(this.lEndTime, 13);
        _os.write(this.lStartTime, 14);
        _os.write(this.lRoomId, 15);
        _os.write(this.lTid, 16);
        _os.write(this.iSourceType, 17);
        _os.write(this.iGameId, 18);
        _os.write(this.iPet, 19);
        _os.write(this.iStatus, 20);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<NobleBase> CREATOR = new Parcelable.Creator<NobleBase>() {
        public NobleBase createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            NobleBase result = new NobleBase();
            result.readFrom(_is);
            return result;
        }

        public NobleBase[] newArray(int size) {
            return new NobleBase[size];
        }
    };

    public String className() {
        return "HUYA.NobleBase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NobleBase";
    }
}
