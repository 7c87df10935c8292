/*
 * Holds one seated host's user id, seat position, profile, skill list and id-to-discount map as a
 * tagged record. The record can be encoded to and decoded from a tagged byte stream, and carried
 * through an Android Parcel as one encoded byte array. writeTo emits tags 0 to 4 in field order,
 * and readFrom reads the same tags back, so the two must stay in step when a field is added or
 * renumbered. Decoding uses three static template objects that every instance shares; each is
 * built lazily on the first read that needs it.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 麦位上主播的技能信息
 */
public class MasterSkillInfoOnSeat extends JceStruct implements Cloneable,Parcelable {

    /**
     * Sets lUid to zero and then passes each field through its setter with its own current value.
     * A new instance therefore keeps the declared defaults: zero for the two numbers and null for
     * the profile, list and map.
     */
    public MasterSkillInfoOnSeat() {
        this.lUid = 0L;
        setLUid(this.lUid);
        setIPos(this.iPos);
        setTUserBase(this.tUserBase);
        setVSkill(this.vSkill);
        setMpId2Discount(this.mpId2Discount);
    }

    public long lUid = 0L;

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }
    public long getLUid() {
        return lUid;
    }

    public int iPos = 0;

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }
    public int getIPos() {
        return iPos;
    }

    /**
     * 用户基本信息
     */
    public UserBase tUserBase = null;

    public void setTUserBase(UserBase tUserBase) {
        this.tUserBase = tUserBase;
    }
    public UserBase getTUserBase() {
        return tUserBase;
    }

    /**
     * 主播的技能详情列表
     */
    public ArrayList<AccompanyMasterSkillDetail> vSkill = null;

    public void setVSkill(ArrayList<AccompanyMasterSkillDetail> vSkill) {
        this.vSkill = vSkill;
    }
    public ArrayList<AccompanyMasterSkillDetail> getVSkill() {
        return vSkill;
    }

    /**
     * 按 id 索引的可用折扣列表
     */
    public Map<Integer, ACDiscountAvailableList> mpId2Discount = null;

    public void setMpId2Discount(Map<Integer, ACDiscountAvailableList> mpId2Discount) {
        this.mpId2Discount = mpId2Discount;
    }
    public Map<Integer, ACDiscountAvailableList> getMpId2Discount() {
        return mpId2Discount;
    }

    /**
     * Each setter is a plain assignment, so the passed list and map are stored by reference, not
     * copied; later changes made by the caller show up in this object and in its encoded form.
     */
    public MasterSkillInfoOnSeat(long lUid, int iPos, UserBase tUserBase,
            ArrayList<AccompanyMasterSkillDetail> vSkill,
            Map<Integer, ACDiscountAvailableList> mpId2Discount) {
        setLUid(lUid);
        setIPos(iPos);
        setTUserBase(tUserBase);
        setVSkill(vSkill);
        setMpId2Discount(mpId2Discount);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares tUserBase, vSkill and mpId2Discount
     * with the original. The catch cannot fire because the class implements Cloneable.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MasterSkillInfoOnSeat";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MasterSkillInfoOnSeat";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 and 1 are written even when zero. Tags 2 to 4 are left out entirely when their
        // field is null, so a decoder sees them as absent.
        _os.write(this.lUid, 0);
        _os.write(this.iPos, 1);
        if (null != this.tUserBase) {
            _os.write(this.tUserBase, 2);
        }
        if (null != this.vSkill) {
            _os.write(this.vSkill, 3);
        }
        if (null != this.mpId2Discount) {
            _os.write(this.mpId2Discount, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read is marked not required and passes the current value as its default. A stream
        // lacking tag 0 or 1 therefore leaves lUid or iPos as they were, which is zero on an
        // instance built by CREATOR.
        setLUid(_is.read(this.lUid, 0, false));
        setIPos(_is.read(this.iPos, 1, false));
        // The cached objects are created once and reused by every later decode of this class; they
        // tell the stream what type to decode for tags 2 to 4.
        if (null == cache_tUserBase) {
            cache_tUserBase = new UserBase();
        }
        setTUserBase(_is.read(cache_tUserBase, 2, false));
        // The list gets one placeholder element so the stream knows the element type to decode for
        // tag 3; an empty template would carry no element type.
        if (null == cache_vSkill) {
            cache_vSkill = new ArrayList<AccompanyMasterSkillDetail>();
            AccompanyMasterSkillDetail temp = new AccompanyMasterSkillDetail();
            cache_vSkill.add(temp);
        }
        setVSkill(_is.read(cache_vSkill, 3, false));
        // The map gets one entry, key 0 with a placeholder value, so the stream knows both the key
        // type and the value type for tag 4.
        if (null == cache_mpId2Discount) {
            cache_mpId2Discount = new HashMap<Integer, ACDiscountAvailableList>();
            ACDiscountAvailableList temp = new ACDiscountAvailableList();
            cache_mpId2Discount.put(0, temp);
        }
        setMpId2Discount(_is.read(cache_mpId2Discount, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iPos, "iPos");
        _ds.display(this.tUserBase, "tUserBase");
        _ds.display(this.vSkill, "vSkill");
        _ds.display(this.mpId2Discount, "mpId2Discount");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        // Requires the exact same runtime class, so an instance of a subclass never equals an
        // instance of this class.
        if (_o == null || MasterSkillInfoOnSeat.class != _o.getClass()) return false;
        MasterSkillInfoOnSeat _t = (MasterSkillInfoOnSeat) _o;
        return JceUtil.equals(this.lUid, _t.lUid)
        && JceUtil.equals(this.iPos, _t.iPos)
        && JceUtil.equals(this.tUserBase, _t.tUserBase)
        && JceUtil.equals(this.vSkill, _t.vSkill)
        && JceUtil.equals(this.mpId2Discount, _t.mpId2Discount);
    }

    @Override
    public int hashCode() {
        // Combines the five per-field hashes in the same order that equals compares the fields, so
        // objects that are equal also hash equal.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid),
        JceUtil.hashCode(this.iPos),
        JceUtil.hashCode(this.tUserBase),
        JceUtil.hashCode(this.vSkill),
        JceUtil.hashCode(this.mpId2Discount)});
    }

    /**
     * Rebuilds an instance from the single byte array written by writeToParcel: it wraps the bytes
     * in a stream and decodes them with readFrom. Fields whose tags are missing keep the defaults
     * set by the no-argument constructor.
     */
    public static final Creator<MasterSkillInfoOnSeat> CREATOR = new Creator<MasterSkillInfoOnSeat>() {
        @Override
        public MasterSkillInfoOnSeat createFromParcel(Parcel source) {
            JceInputStream _is = new JceInputStream();
            byte[] _cs;
            _cs = source.createByteArray();
            _is.warp(_cs);
            MasterSkillInfoOnSeat _j = new MasterSkillInfoOnSeat();
            _j.readFrom(_is);
            return _j;
        }

        public MasterSkillInfoOnSeat[] newArray(int size) {
            return new MasterSkillInfoOnSeat[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole record with writeTo and writes it as one byte array, the only form CREATOR
     * reads back; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _cs = _os.toByteArray();
        dest.writeByteArray(_cs);
    }

    /**
     * Shared decode templates for readFrom, null until the first decode; they are static, so all
     * instances use the same three objects.
     */
    public static UserBase cache_tUserBase = null;
    public static ArrayList<AccompanyMasterSkillDetail> cache_vSkill = null;
    public static Map<Integer, ACDiscountAvailableList> cache_mpId2Discount = null;

}
