/*
 * Holds one flat record of 27 fields: a long uid, strings, int flags and counters, a decoration
 * list, and two nested structs. writeTo stores each field under a fixed Jce tag and readFrom reads
 * it back from the same tag, so the two methods must keep a matching tag for every field.
 * writeToParcel and CREATOR carry those same Jce bytes inside an Android Parcel. The static cache_
 * templates are shared by every instance and are built lazily inside readFrom. equals, hashCode
 * and display each cover all 27 fields in tag order.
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

public class MasterListItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Class-wide templates passed to JceInputStream.read for tags 20, 21 and 10. Each one is
     * assigned only while it is still null, so after the first readFrom every instance decodes
     * against the same objects.
     */
    public static ACDiscountsPriceInfo cache_tDisc;
    public static MasterLevelBase cache_tMasterLevel;
    public static ArrayList<MasterItemDecoration> cache_vDecorations;

    /**
     * Tag 0. As with every primitive field here, writeTo always emits it because there is no null
     * check to skip it.
     */
    public long lMasterUid = 0L;
    @Nullable
    public String sNick = "";
    @Nullable
    public String sAvatarUrl = "";
    public int iSkillId = 0;

    @Nullable
    public String sSkillName = "";
    public int iOrderCount = 0;
    public int iPrice = 0;
    public int iGender = 0;

    @Nullable
    public String sSkillLevel = "";

    @Nullable
    public String sVoiceIntro = "";

    @Nullable
    public ArrayList<MasterItemDecoration> vDecorations = null;
    @Nullable
    public String sUnit = "";

    /**
     * Tag 12. The next field, sMasterSkipUrl, uses tag 14, and no field in this class uses tag 13.
     */
    public int iVoiceLength = 0;
    @Nullable
    public String sMasterSkipUrl = "";
    public int iIsLive = 0;
    @Nullable
    public String sJump = "";
    public int iIsOnline = 0;
    @Nullable
    public String sLocation = "";
    public int iStar = 0;
    /**
     * Null by default, so a freshly constructed item writes neither tag 20 nor tag 21 until tDisc
     * or tMasterLevel is set.
     */
    @Nullable
    public ACDiscountsPriceInfo tDisc = null;
    @Nullable
    public MasterLevelBase tMasterLevel = null;
    public int iCustomerCount = 0;

    @Nullable
    public String sSkillIcon = "";

    @Nullable
    public String sMark = "";

    public int iNewMaster = 0;

    @Nullable
    public String sTraceId = "";

    public int iGoodRate = 0;

    public MasterListItem() {
    }

    /**
     * Stores every argument exactly as passed. The list and nested structs are therefore shared
     * with the caller, not copied, and a null string stays null, which makes writeTo skip that
     * field's tag.
     */
    public MasterListItem(long lMasterUid, String sNick, String sAvatarUrl, int iSkillId, String sSkillName, int iOrderCount, int iPrice, int iGender, String sSkillLevel, String sVoiceIntro, ArrayList<MasterItemDecoration> vDecorations, String sUnit, int iVoiceLength, String sMasterSkipUrl, int iIsLive, String sJump, int iIsOnline, String sLocation, int iStar, ACDiscountsPriceInfo tDisc, MasterLevelBase tMasterLevel, int iCustomerCount, String sSkillIcon, String sMark, int iNewMaster, String sTraceId, int iGoodRate) {
        this.lMasterUid = lMasterUid;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.iSkillId = iSkillId;
        this.sSkillName = sSkillName;
        this.iOrderCount = iOrderCount;
        this.iPrice = iPrice;
        this.iGender = iGender;
        this.sSkillLevel = sSkillLevel;
        this.sVoiceIntro = sVoiceIntro;
        this.vDecorations = vDecorations;
        this.sUnit = sUnit;
        this.iVoiceLength = iVoiceLength;
        this.sMasterSkipUrl = sMasterSkipUrl;
        this.iIsLive = iIsLive;
        this.sJump = sJump;
        this.iIsOnline = iIsOnline;
        this.sLocation = sLocation;
        this.iStar = iStar;
        this.tDisc = tDisc;
        this.tMasterLevel = tMasterLevel;
        this.iCustomerCount = iCustomerCount;
        this.sSkillIcon = sSkillIcon;
        this.sMark = sMark;
        this.iNewMaster = iNewMaster;
        this.sTraceId = sTraceId;
        this.iGoodRate = iGoodRate;
    }

    /**
     * Rebuilds an item from the single byte array that writeToParcel stored. It wraps the bytes in
     * a JceInputStream and runs readFrom on a fresh no-arg instance, so fields start from the
     * constructor defaults.
     */
    public static final Parcelable.Creator<MasterListItem> CREATOR = new Parcelable.Creator<MasterListItem>() {
        public MasterListItem createFromParcel(Parcel in) {
            // Reads back the one byte array written by writeByteArray in writeToParcel. If either
            // side wrote or read anything more, the two sides would fall out of step.
            byte[] tmpBuf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(tmpBuf);
            MasterListItem ret = new MasterListItem();
            ret.readFrom(jis);
            return ret;
        }

        public MasterListItem[] newArray(int size) {
            return new MasterListItem[size];
        }
    };

    /**
     * Returns a shallow copy made by Object.clone. The copy shares vDecorations, tDisc and
     * tMasterLevel with the original, so a change to a nested object through one is visible
     * through the other.
     */
    @Nullable
    public Object clone() {
        Object o = null;
        // The class implements Cloneable, so o stays null only if super.clone refuses the copy.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException eee) {
        }

        return o;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] buf = jos.toByteArray();
        out.writeByteArray(buf);
    }

    @Override
    public int describeContents() {
        // Zero declares that the Parcel holds no special objects such as file descriptors.
        return 0;
    }

    public String className() {
        return "HUYA.MasterListItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MasterListItem";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its own name to _os at indent _level, in the same order as the
        // tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lMasterUid, "lMasterUid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.iSkillId, "iSkillId");
        _ds.display(this.sSkillName, "sSkillName");
        _ds.display(this.iOrderCount, "iOrderCount");
        _ds.display(this.iPrice, "iPrice");
        _ds.display(this.iGender, "iGender");
        _ds.display(this.sSkillLevel, "sSkillLevel");
        _ds.display(this.sVoiceIntro, "sVoiceIntro");
        _ds.display(this.vDecorations, "vDecorations");
        _ds.display(this.sUnit, "sUnit");
        _ds.display(this.iVoiceLength, "iVoiceLength");
        _ds.display(this.sMasterSkipUrl, "sMasterSkipUrl");
        _ds.display(this.iIsLive, "iIsLive");
        _ds.display(this.sJump, "sJump");
        _ds.display(this.iIsOnline, "iIsOnline");
        _ds.display(this.sLocation, "sLocation");
        _ds.display(this.iStar, "iStar");
        _ds.display(this.tDisc, "tDisc");
        _ds.display(this.tMasterLevel, "tMasterLevel");
        _ds.display(this.iCustomerCount, "iCustomerCount");
        _ds.display(this.sSkillIcon, "sSkillIcon");
        _ds.display(this.sMark, "sMark");
        _ds.display(this.iNewMaster, "iNewMaster");
        _ds.display(this.sTraceId, "sTraceId");
        _ds.display(this.iGoodRate, "iGoodRate");
    }

    public boolean equals(@Nullable final Object _o) {
        if (this == _o) return true;
        // The exact class comparison means a subclass instance never equals a MasterListItem, even
        // when every field matches.
        if (_o == null || MasterListItem.class != _o.getClass()) return false;
        MasterListItem _t = ((MasterListItem) _o);
        // All 27 fields are compared through JceUtil.equals. These are the same fields that
        // hashCode mixes, so equal items always produce equal hashes.
        return JceUtil.equals(this.lMasterUid, _t.lMasterUid)
                && JceUtil.equals(this.sNick, _t.sNick)
                && JceUtil.equals(this.sAvatarUrl, _t.sAvatarUrl)
                && JceUtil.equals(this.iSkillId, _t.iSkillId)
                && JceUtil.equals(this.sSkillName, _t.sSkillName)
                && JceUtil.equals(this.iOrderCount, _t.iOrderCount)
                && JceUtil.equals(this.iPrice, _t.iPrice)
                && JceUtil.equals(this.iGender, _t.iGender)
                && JceUtil.equals(this.sSkillLevel, _t.sSkillLevel)
                && JceUtil.equals(this.sVoiceIntro, _t.sVoiceIntro)
                && JceUtil.equals(this.vDecorations, _t.vDecorations)
                && JceUtil.equals(this.sUnit, _t.sUnit)
                && JceUtil.equals(this.iVoiceLength, _t.iVoiceLength)
                && JceUtil.equals(this.sMasterSkipUrl, _t.sMasterSkipUrl)
                && JceUtil.equals(this.iIsLive, _t.iIsLive)
                && JceUtil.equals(this.sJump, _t.sJump)
                && JceUtil.equals(this.iIsOnline, _t.iIsOnline)
                && JceUtil.equals(this.sLocation, _t.sLocation)
                && JceUtil.equals(this.iStar, _t.iStar)
                && JceUtil.equals(this.tDisc, _t.tDisc)
                && JceUtil.equals(this.tMasterLevel, _t.tMasterLevel)
                && JceUtil.equals(this.iCustomerCount, _t.iCustomerCount)
                && JceUtil.equals(this.sSkillIcon, _t.sSkillIcon)
                && JceUtil.equals(this.sMark, _t.sMark)
                && JceUtil.equals(this.iNewMaster, _t.iNewMaster)
                && JceUtil.equals(this.sTraceId, _t.sTraceId)
                && JceUtil.equals(this.iGoodRate, _t.iGoodRate);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and computes result = 31 * result + h for each per-field
        // hash h. Because of this, reordering the array changes the hash even when the fields stay
        // the same.
        return Arrays
                .hashCode(new int[]{JceUtil.hashCode(this.lMasterUid), JceUtil.hashCode(this.sNick),
                        JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iSkillId),
                        JceUtil.hashCode(this.sSkillName), JceUtil.hashCode(this.iOrderCount),
                        JceUtil.hashCode(this.iPrice), JceUtil.hashCode(this.iGender),
                        JceUtil.hashCode(this.sSkillLevel), JceUtil.hashCode(this.sVoiceIntro),
                        JceUtil.hashCode(this.vDecorations), JceUtil.hashCode(this.sUnit),
                        JceUtil.hashCode(this.iVoiceLength), JceUtil.hashCode(this.sMasterSkipUrl),
                        JceUtil.hashCode(this.iIsLive), JceUtil.hashCode(this.sJump),
                        JceUtil.hashCode(this.iIsOnline), JceUtil.hashCode(this.sLocation),
                        JceUtil.hashCode(this.iStar), JceUtil.hashCode(this.tDisc),
                        JceUtil.hashCode(this.tMasterLevel), JceUtil.hashCode(this.iCustomerCount),
                        JceUtil.hashCode(this.sSkillIcon), JceUtil.hashCode(this.sMark),
                        JceUtil.hashCode(this.iNewMaster), JceUtil.hashCode(this.sTraceId),
                        JceUtil.hashCode(this.iGoodRate)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.lMasterUid = _is.read(this.lMasterUid, 0, false);
        this.sNick = _is.readString(1, false);
        this.sAvatarUrl = _is.readString(2, false);
        this.iSkillId = _is.read(this.iSkillId, 3, false);
        this.sSkillName = _is.readString(4, false);
        this.iOrderCount = _is.read(this.iOrderCount, 5, false);
        this.iPrice = _is.read(this.iPrice, 6, false);
        this.iGender = _is.read(this.iGender, 7, false);
        this.sSkillLevel = _is.readString(8, false);
        this.sVoiceIntro = _is.readString(9, false);
        // Builds the one-element list only on the first call. Its single MasterItemDecoration
        // gives read the element type it must decode for tag 10.
        if (null == cache_vDecorations) {
            cache_vDecorations = new ArrayList<>();
            MasterItemDecoration var_vDecorations = new MasterItemDecoration();
            cache_vDecorations.add(var_vDecorations);
        }
        this.vDecorations = _is
                .read(cache_vDecorations, 10, false);
        this.sUnit = _is.readString(11, false);
        this.iVoiceLength = _is.read(this.iVoiceLength, 12, false);
        // This read jumps from tag 12 to tag 14, matching writeTo, so no field consumes tag 13.
        this.sMasterSkipUrl = _is.readString(14, false);
        this.iIsLive = _is.read(this.iIsLive, 15, false);
        this.sJump = _is.readString(16, false);
        this.iIsOnline = _is.read(this.iIsOnline, 17, false);
        this.sLocation = _is.readString(18, false);
        this.iStar = _is.read(this.iStar, 19, false);
        // tDisc and tMasterLevel follow the same lazy-template pattern as the list. An empty
        // instance of each nested type gives read the struct type to decode.
        if (null == cache_tDisc) {
            cache_tDisc = new ACDiscountsPriceInfo();
        }
        this.tDisc = _is.read(cache_tDisc, 20, false);
        if (null == cache_tMasterLevel) {
            cache_tMasterLevel = new MasterLevelBase();
        }
        this.tMasterLevel = _is.read(cache_tMasterLevel, 21, false);
        this.iCustomerCount = _is.read(this.iCustomerCount, 22, false);
        this.sSkillIcon = _is.readString(23, false);
        this.sMark = _is.readString(24, false);
        this.iNewMaster = _is.read(this.iNewMaster, 25, false);
        this.sTraceId = _is.readString(26, false);
        this.iGoodRate = _is.read(this.iGoodRate, 27, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lMasterUid, 0);
        if (null != this.sNick) {
            _os.write(this.sNick, 1);
        }
        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 2);
        }
        _os.write(this.iSkillId, 3);
        if (null != this.sSkillName) {
            _os.write(this.sSkillName, 4);
        }
        _os.write(this.iOrderCount, 5);
        _os.write(this.iPrice, 6);
        _os.write(this.iGender, 7);
        if (null != this.sSkillLevel) {
            _os.write(this.sSkillLevel, 8);
        }
        if (null != this.sVoiceIntro) {
            _os.write(this.sVoiceIntro, 9);
        }
        // A null list leaves tag 10 out entirely, whereas an empty list is still passed to write.
        if (null != this.vDecorations) {
            _os.write(this.vDecorations, 10);
        }
        if (null != this.sUnit) {
            _os.write(this.sUnit, 11);
        }
        _os.write(this.iVoiceLength, 12);
        if (null != this.sMasterSkipUrl) {
            _os.write(this.sMasterSkipUrl, 14);
        }
        _os.write(this.iIsLive, 15);
        if (null != this.sJump) {
            _os.write(this.sJump, 16);
        }
        _os.write(this.iIsOnline, 17);
        if (null != this.sLocation) {
            _os.write(this.sLocation, 18);
        }
        _os.write(this.iStar, 19);
        if (null != this.tDisc) {
            _os.write(this.tDisc, 20);
        }
        if (null != this.tMasterLevel) {
            _os.write(this.tMasterLevel, 21);
        }
        _os.write(this.iCustomerCount, 22);
        if (null != this.sSkillIcon) {
            _os.write(this.sSkillIcon, 23);
        }
        if (null != this.sMark) {
            _os.write(this.sMark, 24);
        }
        _os.write(this.iNewMaster, 25);
        if (null != this.sTraceId) {
            _os.write(this.sTraceId, 26);
        }
        // iGoodRate at tag 27 is the last field written, matching the last field read in readFrom.
        _os.write(this.iGoodRate, 27);
    }
}
