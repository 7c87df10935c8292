/*
 * Holds a live-room immersion configuration reply and moves it between JCE bytes, Android parcels
 * and readable text. readFrom fills the fields from a JceInputStream by numeric tag, and writeTo
 * emits them in the same tag order. The parcel methods wrap those two calls around a single byte
 * array, so both directions must keep identical tag numbers. Six list fields are decoded through
 * static one-element template lists that all instances share, and five int flags use the same tag
 * scheme. equals and hashCode cover all eleven fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 代发直播间沉浸式配置
 */
public class GetLiveImmersionConfigRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Sets every field to the same defaults as the field initializers: lists null and flags 0. As
     * a result, writeTo on a fresh instance emits only the five int tags 4, 5, 6, 8 and 10.
     */
    public GetLiveImmersionConfigRsp() {
        vSourceType = null;
        vGameId = null;
        vPid = null;
        vPidBL = null;
        iSourceTypeAll = 0;
        iGameIdAll = 0;
        iPidAll = 0;
        iTagAll = 0;
        vRankId = null;
        iRankIdAll = 0;
        vTag = null;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same ArrayList objects with this
     * instance, and a change to a list through either one is seen by both. The catch is not
     * expected to run because the class implements Cloneable; if it did, null would be returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Reads the tags in ascending order from 0 to 11; tag 7 is not used, so iTagAll sits at 8. The
     * third argument false marks each tag as not required. For the int fields the current value is
     * passed in as the fallback, so a fresh instance keeps iPidAll at 0 when tag 6 is absent.
     */
    public void readFrom(JceInputStream ois) {
        // Each cache list is built only when it is still null, with a single element whose type
        // tells read what element type to decode. Later readFrom calls on any instance reuse the
        // same list.
        if (null == cache_vSourceType) {
            cache_vSourceType = new ArrayList<Integer>();
            cache_vSourceType.add(0);
        }

        setVSourceType(ois.read(cache_vSourceType, 0, false));

        if (null == cache_vGameId) {
            cache_vGameId = new ArrayList<Integer>();
            cache_vGameId.add(0);
        }

        setVGameId(ois.read(cache_vGameId, 1, false));

        // vPid and vPidBL use a Long template element (0L) rather than Integer, so their elements
        // decode as 64-bit values.
        if (null == cache_vPid) {
            cache_vPid = new ArrayList<Long>();
            cache_vPid.add(0L);
        }

        setVPid(ois.read(cache_vPid, 2, false));

        if (null == cache_vPidBL) {
            cache_vPidBL = new ArrayList<Long>();
            cache_vPidBL.add(0L);
        }

        setVPidBL(ois.read(cache_vPidBL, 3, false));

        setISourceTypeAll(ois.read(iSourceTypeAll, 4, false));

        setIGameIdAll(ois.read(iGameIdAll, 5, false));

        setIPidAll(ois.read(iPidAll, 6, false));

        setITagAll(ois.read(iTagAll, 8, false));

        if (null == cache_vRankId) {
            cache_vRankId = new ArrayList<Integer>();
            cache_vRankId.add(0);
        }

        setVRankId(ois.read(cache_vRankId, 9, false));

        setIRankIdAll(ois.read(iRankIdAll, 10, false));

        // The vTag template holds a String element, so tag 11 decodes as a list of strings; it is
        // the only list of that type here.
        if (null == cache_vTag) {
            cache_vTag = new ArrayList<String>();
            cache_vTag.add("");
        }

        setVTag(ois.read(cache_vTag, 11, false));
    }

    /**
     * Null lists are skipped, so their tags do not appear in the output. The five ints are always
     * written, even when they are 0.
     */
    public void writeTo(JceOutputStream oos) {
        if (null != vSourceType) {
            oos.write(vSourceType, 0);
        }

        if (null != vGameId) {
            oos.write(vGameId, 1);
        }

        if (null != vPid) {
            oos.write(vPid, 2);
        }

        if (null != vPidBL) {
            oos.write(vPidBL, 3);
        }

        oos.write(iSourceTypeAll, 4);

        oos.write(iGameIdAll, 5);

        oos.write(iPidAll, 6);

        // Tag 8 must match the tag readFrom uses for iTagAll, and tag 7 is left out on both sides.
        oos.write(iTagAll, 8);

        if (null != vRankId) {
            oos.write(vRankId, 9);
        }

        oos.write(iRankIdAll, 10);

        if (null != vTag) {
            oos.write(vTag, 11);
        }
    }

    /**
     * Appends each field with its name to sb, at the indentation given by level, in the same order
     * as the tags.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);

        _os.display(vSourceType, "vSourceType");

        _os.display(vGameId, "vGameId");

        _os.display(vPid, "vPid");

        _os.display(vPidBL, "vPidBL");

        _os.display(iSourceTypeAll, "iSourceTypeAll");

        _os.display(iGameIdAll, "iGameIdAll");

        _os.display(iPidAll, "iPidAll");

        _os.display(iTagAll, "iTagAll");

        _os.display(vRankId, "vRankId");

        _os.display(iRankIdAll, "iRankIdAll");

        _os.display(vTag, "vTag");
    }

    /**
     * Requires the exact class, so an instance of a subclass never equals this one. The negated OR
     * chain is true only when all eleven fields compare equal through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;

        if (o.getClass() != GetLiveImmersionConfigRsp.class) {
            return false;
        }

        GetLiveImmersionConfigRsp t = (GetLiveImmersionConfigRsp) o;
        return !(!JceUtil.equals(vSourceType, t.vSourceType) || !JceUtil.equals(vGameId, t.vGameId)
                || !JceUtil.equals(vPid, t.vPid) || !JceUtil.equals(vPidBL, t.vPidBL)
                || !JceUtil.equals(iSourceTypeAll, t.iSourceTypeAll)
                || !JceUtil.equals(iGameIdAll, t.iGameIdAll) || !JceUtil.equals(iPidAll, t.iPidAll)
                || !JceUtil.equals(iTagAll, t.iTagAll) || !JceUtil.equals(vRankId, t.vRankId)
                || !JceUtil.equals(iRankIdAll, t.iRankIdAll) || !JceUtil.equals(vTag, t.vTag));
    }

    /**
     * Combines the per-field JceUtil hashes with Arrays.hashCode over the same eleven fields that
     * equals compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vSourceType), JceUtil.hashCode(vGameId),
                JceUtil.hashCode(vPid), JceUtil.hashCode(vPidBL),
                JceUtil.hashCode(iSourceTypeAll), JceUtil.hashCode(iGameIdAll),
                JceUtil.hashCode(iPidAll), JceUtil.hashCode(iTagAll),
                JceUtil.hashCode(vRankId), JceUtil.hashCode(iRankIdAll),
                JceUtil.hashCode(vTag)});
    }

    /**
     * Stores the whole struct as one JCE-encoded byte array, and the flags argument is not used.
     * CREATOR must read it back with the same encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetLiveImmersionConfigRsp> CREATOR =
            new Creator<GetLiveImmersionConfigRsp>() {
                // Takes the byte array that writeToParcel stored, wraps it in a JceInputStream and
                // runs readFrom on a fresh instance. Any field whose tag is absent keeps its
                // constructor default.
                public GetLiveImmersionConfigRsp createFromParcel(Parcel source) {
                    byte[] data = source.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(data);
                    GetLiveImmersionConfigRsp result = new GetLiveImmersionConfigRsp();
                    result.readFrom(_is);
                    return result;
                }

                public GetLiveImmersionConfigRsp[] newArray(int size) {
                    return new GetLiveImmersionConfigRsp[size];
                }
            };

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the short struct name, and fullClassName adds the Java package. Both strings must
     * follow the class if it is renamed or moved.
     */
    public String className() {
        return "HUYA.GetLiveImmersionConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveImmersionConfigRsp";
    }

    /**
     * Assigns each field through its setter, so the lists are kept by reference and not copied.
     * Any list may be null, in which case writeTo omits its tag.
     */
    public GetLiveImmersionConfigRsp(ArrayList<Integer> vSourceType, ArrayList<Integer> vGameId,
            ArrayList<Long> vPid, ArrayList<Long> vPidBL, int iSourceTypeAll, int iGameIdAll,
            int iPidAll, int iTagAll, ArrayList<Integer> vRankId, int iRankIdAll,
            ArrayList<String> vTag) {
        setVSourceType(vSourceType);
        setVGameId(vGameId);
        setVPid(vPid);
        setVPidBL(vPidBL);
        setISourceTypeAll(iSourceTypeAll);
        setIGameIdAll(iGameIdAll);
        setIPidAll(iPidAll);
        setITagAll(iTagAll);
        setVRankId(vRankId);
        setIRankIdAll(iRankIdAll);
        setVTag(vTag);
    }

    public ArrayList<Integer> getVSourceType() {
        return vSourceType;
    }

    /**
     * Stores the reference as given; readFrom also goes through these setters when decoding.
     */
    public void setVSourceType(ArrayList<Integer> vSourceType) {
        this.vSourceType = vSourceType;
    }

    public ArrayList<Integer> getVGameId() {
        return vGameId;
    }

    public void setVGameId(ArrayList<Integer> vGameId) {
        this.vGameId = vGameId;
    }

    public ArrayList<Long> getVPid() {
        return vPid;
    }

    public void setVPid(ArrayList<Long> vPid) {
        this.vPid = vPid;
    }

    public ArrayList<Long> getVPidBL() {
        return vPidBL;
    }

    public void setVPidBL(ArrayList<Long> vPidBL) {
        this.vPidBL = vPidBL;
    }

    public int getISourceTypeAll() {
        return iSourceTypeAll;
    }

    public void setISourceTypeAll(int iSourceTypeAll) {
        this.iSourceTypeAll = iSourceTypeAll;
    }

    public int getIGameIdAll() {
        return iGameIdAll;
    }

    public void setIGameIdAll(int iGameIdAll) {
        this.iGameIdAll = iGameIdAll;
    }

    public int getIPidAll() {
        return iPidAll;
    }

    public void setIPidAll(int iPidAll) {
        this.iPidAll = iPidAll;
    }

    public int getITagAll() {
        return iTagAll;
    }

    public void setITagAll(int iTagAll) {
        this.iTagAll = iTagAll;
    }

    public ArrayList<Integer> getVRankId() {
        return vRankId;
    }

    public void setVRankId(ArrayList<Integer> vRankId) {
        this.vRankId = vRankId;
    }

    public int getIRankIdAll() {
        return iRankIdAll;
    }

    public void setIRankIdAll(int iRankIdAll) {
        this.iRankIdAll = iRankIdAll;
    }

    public ArrayList<String> getVTag() {
        return vTag;
    }

    public void setVTag(ArrayList<String> vTag) {
        this.vTag = vTag;
    }

    /**
     * 业务类型配置
     */
    public ArrayList<Integer> vSourceType = null;
 
    /**
     * 游戏ID配置
     */
    public ArrayList<Integer> vGameId = null;
 
    /**
     * 频道ID(不包括游戏)配置
     */
    public ArrayList<Long> vPid = null;
 
    /**
     * 频道ID白名单(不包括游戏)配置
     */
    public ArrayList<Long> vPidBL = null;
 
    /**
     * 是否所有业务都全推
     */
    public int iSourceTypeAll = 0;
 
    /**
     * 是否所有游戏都全推
     */
    public int iGameIdAll = 0;
 
    /**
     * 是否所有频道都全推
     */
    public int iPidAll = 0;
 
    /**
     * tag 权限是否支持全部
     */
    public int iTagAll = 0;
 
    /**
     * 支持的榜单id
     */
    public ArrayList<Integer> vRankId = null;
 
    /**
     * 是否支持所有榜单id
     */
    public int iRankIdAll = 0;
 
    /**
     * 支持tag
     */
    public ArrayList<String> vTag = null;

    /**
     * Shared element templates for readFrom, created when still null and reused by every instance
     * afterwards. This class does not otherwise change them.
     */
    public static ArrayList<Integer> cache_vSourceType;
    public static ArrayList<Integer> cache_vGameId;
    public static ArrayList<Long> cache_vPid;
    public static ArrayList<Long> cache_vPidBL;
    public static ArrayList<Integer> cache_vRankId;
    public static ArrayList<String> cache_vTag;
}
