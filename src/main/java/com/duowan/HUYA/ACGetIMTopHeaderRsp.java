/*
 * Holds a response with one order, a list of orders, a list of skill details and a map from
 * integer keys to discount lists, and moves it between JCE bytes and an Android Parcel. writeTo
 * emits each non-null field under tags 0 to 3, and readFrom decodes the same tags in the same
 * order, so the two must change together. The Parcel form wraps the same byte encoding:
 * writeToParcel stores it as one byte array and CREATOR decodes it back through readFrom. The
 * static cache_ fields hold type templates that readFrom builds lazily and every instance then
 * shares.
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

public class ACGetIMTopHeaderRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Used only as the decoding template for tag 0; it is created on the first readFrom call and
     * reused by every later read on any instance.
     */
    public static ACOrderInfo cache_tOrder;
    /**
     * Gets one placeholder element on first use so the stream can tell the element type of the
     * list at tag 1.
     */
    public static ArrayList<ACOrderInfo> cache_vOrderList;
    public static ArrayList<AccompanyMasterSkillDetail> cache_vSkill;
    /**
     * Gets a single entry with key 0 on first use, which gives the stream both the key type and
     * the value type of the map at tag 3.
     */
    public static Map<Integer, ACDiscountAvailableList> cache_mDiscount;
    /**
     订单信息

     @see ACOrderInfo
     */
    @Nullable
    public ACOrderInfo tOrder = null;
    /** 订单列表 */
    @Nullable
    public ArrayList<ACOrderInfo> vOrderList = null;
    /**
     陪玩技能

     @see AccompanyMasterSkillDetail
     */
    @Nullable
    public ArrayList<AccompanyMasterSkillDetail> vSkill = null;
    /**
     打折字段

     @see ACDiscountAvailableList
     */
    @Nullable
    public Map<Integer, ACDiscountAvailableList> mDiscount = null;

    public ACGetIMTopHeaderRsp() {
    }

    public ACGetIMTopHeaderRsp(ACOrderInfo tOrder, ArrayList<ACOrderInfo> vOrderList, ArrayList<AccompanyMasterSkillDetail> vSkill, Map<Integer, ACDiscountAvailableList> mDiscount) {
        this.tOrder = tOrder;
        this.vOrderList = vOrderList;
        this.vSkill = vSkill;
        this.mDiscount = mDiscount;
    }

    /**
     * If super.clone throws, the exception is swallowed and null is returned. This method copies
     * no fields itself.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACGetIMTopHeaderRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetIMTopHeaderRsp";
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tOrder, "tOrder");
        jd.display(this.vOrderList, "vOrderList");
        jd.display(this.vSkill, "vSkill");
        jd.display(this.mDiscount, "mDiscount");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass is never equal to this type, even
        // when every field matches.
        if (o == null || ACGetIMTopHeaderRsp.class != o.getClass()) {
            return false;
        }
        ACGetIMTopHeaderRsp that = (ACGetIMTopHeaderRsp) o;
        return JceUtil.equals(this.tOrder, that.tOrder)
                && JceUtil.equals(this.vOrderList, that.vOrderList)
                && JceUtil.equals(this.vSkill, that.vSkill)
                && JceUtil.equals(this.mDiscount, that.mDiscount);
    }


    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, in the same order, so equal objects
        // give equal hashes. A new field has to be added to both methods.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tOrder), JceUtil.hashCode(this.vOrderList), JceUtil.hashCode(this.vSkill), JceUtil.hashCode(this.mDiscount) });
    }



    public void readFrom(JceInputStream _is) {
        if (cache_tOrder == null) {
            cache_tOrder = new ACOrderInfo();
        }
        // The false argument marks tag 0 as optional, so bytes without an order still decode, and
        // the read moves on to tag 1.
        this.tOrder = _is.read(cache_tOrder, 0, false);
        if (cache_vOrderList == null) {
            cache_vOrderList = new ArrayList<>();
            cache_vOrderList.add(new ACOrderInfo());
        }
        this.vOrderList = _is.read(cache_vOrderList, 1, false);
        if (cache_vSkill == null) {
            cache_vSkill = new ArrayList<>();
            cache_vSkill.add(new AccompanyMasterSkillDetail());
        }
        this.vSkill = _is.read(cache_vSkill, 2, false);
        if (cache_mDiscount == null) {
            cache_mDiscount = new HashMap<>();
            cache_mDiscount.put(Integer.valueOf(0), new ACDiscountAvailableList());
        }
        this.mDiscount = _is.read(cache_mDiscount, 3, false);
    }


    public void writeTo(JceOutputStream _os) {
        // A null field is skipped rather than written. For example, a response with only vSkill
        // set produces bytes that carry tag 2 alone.
        if (this.tOrder != null) {
            _os.write(this.tOrder, 0);
        }
        if (this.vOrderList != null) {
            _os.write(this.vOrderList, 1);
        }
        if (this.vSkill != null) {
            _os.write(this.vSkill, 2);
        }
        if (this.mDiscount != null) {
            _os.write(this.mDiscount, 3);
        }
    }
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        // The Parcel holds the JCE bytes rather than field-by-field values, so any change to
        // writeTo changes the Parcel format too.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        p.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<ACGetIMTopHeaderRsp> CREATOR = new Parcelable.Creator<ACGetIMTopHeaderRsp>() {
        public ACGetIMTopHeaderRsp createFromParcel(Parcel p) {
            JceInputStream is = new JceInputStream();
            // Reads back the array written by writeToParcel; warp points the stream at it before
            // readFrom starts decoding.
            byte[] buf = p.createByteArray();
            is.warp(buf);
            ACGetIMTopHeaderRsp result = new ACGetIMTopHeaderRsp();
            result.readFrom(is);
            return result;
        }

        public ACGetIMTopHeaderRsp[] newArray(int size) {
            return new ACGetIMTopHeaderRsp[size];
        }
    };
}
