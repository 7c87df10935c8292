/*
 * Describes one avatar decoration configuration entry with twelve fields (ids, weights and levels
 * as numbers, several strings, a list of longs and a string-to-string map) and serializes it as
 * JCE tags 0 through 11. writeTo and readFrom give each field the same tag, assigned in
 * declaration order. The Parcel path stores that encoding as one byte array and decodes it back
 * through readFrom. readFrom decodes the list and map against two static samples built on first
 * use and shared by all instances.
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

public class UserAvatarDecoCfg extends JceStruct implements Cloneable, Parcelable {
    public long lDecoId = 0L;

    @Nullable
    public String sName = "";

    @Nullable
    public String sUrl = "";

    @Nullable
    public String sDesc = "";

    public int iWeight = 0;

    public long lShowPos = 0L;

    @Nullable
    public String sUrlGif = "";

    public int iEffectType = 0;

    @Nullable
    public ArrayList<Long> vEffectList = null;

    public int iRareLv = 0;

    @Nullable
    public String sRareTag = "";

    @Nullable
    public Map<String, String> mExArgs = null;

    public UserAvatarDecoCfg() {
    }

    /**
     * Stores the list and map references as given, so later changes made by the caller to them
     * show through this object.
     */
    public UserAvatarDecoCfg(long lDecoId, String sName, String sUrl, String sDesc, int iWeight, long lShowPos, String sUrlGif, int iEffectType, ArrayList<Long> vEffectList, int iRareLv, String sRareTag, Map<String, String> mExArgs) {
        this.lDecoId = lDecoId;
        this.sName = sName;
        this.sUrl = sUrl;
        this.sDesc = sDesc;
        this.iWeight = iWeight;
        this.lShowPos = lShowPos;
        this.sUrlGif = sUrlGif;
        this.iEffectType = iEffectType;
        this.vEffectList = vEffectList;
        this.iRareLv = iRareLv;
        this.sRareTag = sRareTag;
        this.mExArgs = mExArgs;
    }

    public String className() {
        return "HUYA.UserAvatarDecoCfg";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares the same vEffectList and mExArgs objects as the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // it should not throw this exception
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(lDecoId, "lDecoId");
        jd.display(sName, "sName");
        jd.display(sUrl, "sUrl");
        jd.display(sDesc, "sDesc");
        jd.display(iWeight, "iWeight");
        jd.display(lShowPos, "lShowPos");
        jd.display(sUrlGif, "sUrlGif");
        jd.display(iEffectType, "iEffectType");
        jd.display(vEffectList, "vEffectList");
        jd.display(iRareLv, "iRareLv");
        jd.display(sRareTag, "sRareTag");
        jd.display(mExArgs, "mExArgs");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (UserAvatarDecoCfg.class != o.getClass()) {
            return false;
        }
        UserAvatarDecoCfg other = (UserAvatarDecoCfg) o;
        // Compares all twelve fields through JceUtil.equals, the same set hashCode uses, so equal
        // objects hash alike.
        return (JceUtil.equals(lDecoId, other.lDecoId) && JceUtil.equals(sName, other.sName) && JceUtil.equals(sUrl, other.sUrl) && JceUtil
                .equals(sDesc, other.sDesc) && JceUtil.equals(iWeight, other.iWeight) && JceUtil.equals(lShowPos, other.lShowPos)
                && JceUtil.equals(sUrlGif, other.sUrlGif) && JceUtil.equals(iEffectType, other.iEffectType)
                && JceUtil.equals(vEffectList, other.vEffectList) && JceUtil.equals(iRareLv, other.iRareLv)
                && JceUtil.equals(sRareTag, other.sRareTag) && JceUtil.equals(mExArgs, other.mExArgs));
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserAvatarDecoCfg";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lDecoId), JceUtil.hashCode(sName), JceUtil.hashCode(sUrl),
                JceUtil.hashCode(sDesc), JceUtil.hashCode(iWeight), JceUtil.hashCode(lShowPos),
                JceUtil.hashCode(sUrlGif), JceUtil.hashCode(iEffectType), JceUtil.hashCode(vEffectList),
                JceUtil.hashCode(iRareLv), JceUtil.hashCode(sRareTag), JceUtil.hashCode(mExArgs)});
    }

    @Override
    public void readFrom(JceInputStream jceis) {
        // Every tag is read as optional (false); each primitive read receives the current field
        // value as its default, while strings come from readString.
        lDecoId = jceis.read(lDecoId, 0, false);
        sName = jceis.readString(1, false);
        sUrl = jceis.readString(2, false);
        sDesc = jceis.readString(3, false);
        iWeight = jceis.read(iWeight, 4, false);
        lShowPos = jceis.read(lShowPos, 5, false);
        sUrlGif = jceis.readString(6, false);
        iEffectType = jceis.read(iEffectType, 7, false);

        // The sample list holds one 0L to mark its element type as Long; it is static, created
        // once and reused for every instance.
        if (null == cache_vEffectList) {
            cache_vEffectList = new ArrayList<Long>();
            cache_vEffectList.add(0L);
        }
        // The unchecked cast relies on the read returning a collection of the same type as the
        // sample.
        vEffectList = (ArrayList<Long>) jceis.read(cache_vEffectList, 8, false);

        iRareLv = jceis.read(iRareLv, 9, false);
        sRareTag = jceis.readString(10, false);

        if (null == cache_mExArgs) {
            // One empty-string key and value mark both map types as String.
            cache_mExArgs = new HashMap<String, String>();
            cache_mExArgs.put("", "");
        }
        mExArgs = (Map<String, String>) jceis.read(cache_mExArgs, 11, false);
    }

    @Override
    public void writeTo(JceOutputStream jceos) {
        // Primitive fields are always written; each reference field is written only when non-null,
        // so a null field is absent from the bytes.
        jceos.write(lDecoId, 0);
        if (null != sName) {
            jceos.write(sName, 1);
        }
        if (null != sUrl) {
            jceos.write(sUrl, 2);
        }
        if (null != sDesc) {
            jceos.write(sDesc, 3);
        }
        jceos.write(iWeight, 4);
        jceos.write(lShowPos, 5);
        if (null != sUrlGif) {
            jceos.write(sUrlGif, 6);
        }
        jceos.write(iEffectType, 7);
        if (null != vEffectList) {
            jceos.write(vEffectList, 8);
        }
        jceos.write(iRareLv, 9);
        if (null != sRareTag) {
            jceos.write(sRareTag, 10);
        }
        if (null != mExArgs) {
            jceos.write(mExArgs, 11);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceos = new JceOutputStream();
        writeTo(jceos);
        parcel.writeByteArray(jceos.toByteArray());
    }

    public static final Parcelable.Creator<UserAvatarDecoCfg> CREATOR = new Parcelable.Creator<UserAvatarDecoCfg>() {
        @Override
        public UserAvatarDecoCfg createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by decoding the writeTo bytes into a fresh instance.
            byte[] buf = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.warp(buf);


            UserAvatarDecoCfg _tmpObj = new UserAvatarDecoCfg();
            _tmpObj.readFrom(jceis);
            return _tmpObj;
        }

        @Override
        public UserAvatarDecoCfg[] newArray(int size) {
            return new UserAvatarDecoCfg[size];
        }
    };

    /**
     * Type samples used only by readFrom to guide decoding; writeTo never writes them.
     */
    public static ArrayList<Long> cache_vEffectList;
    public static Map<String, String> cache_mExArgs;

}
