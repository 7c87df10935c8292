/*
 * Holds the settings for one noble level as a JCE struct with tags 0 to 6: six numeric fields
 * followed by a list of NobleDayItemCfg reward entries. Encoding and decoding go through writeTo
 * and readFrom. The Parcel methods reuse that encoding as a single byte array, and display, equals
 * and hashCode cover all seven fields. The nested entries are encoded by their own writeTo and are
 * read back through a shared static template list, cache_vDayItemCfg, which readFrom creates on
 * first use.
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

/**
 * 每一级贵族的配置
 */
public class NobleElemCfg extends JceStruct implements Cloneable, Parcelable {
    /**
     * 贵族等级
     */
    public int iNobleLevel = 0;

    /**
     * 首次开通贵族价格
     */
    public int iFirstPrice = 0;

    /**
     * 贵族续费价格
     */
    public int iRenewPrice = 0;

    /**
     * 新开获得抵扣券数量
     */
    public long lFirstCoupon = 0L;

    /**
     * 续费获得抵扣券数量
     */
    public long lRenewCoupon = 0L;

    /**
     * Encoded at tag 5, between the two coupon fields and the reward list.
     */
    public int iProtectDays = 0;

    /**
     * 每日奖励
     */
    @Nullable
    public ArrayList<NobleDayItemCfg> vDayItemCfg = null;

    public NobleElemCfg() {
    }

    @Override
    public Object clone() {
        // super.clone copies fields shallowly, so the clone shares the same vDayItemCfg list
        // object, and changes to the list's contents through one object are seen by the other.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    public NobleElemCfg(int iNobleLevel, int iFirstPrice, int iRenewPrice, long lFirstCoupon, long lRenewCoupon, int iProtectDays, ArrayList<NobleDayItemCfg> vDayItemCfg) {
        this.iNobleLevel = iNobleLevel;
        this.iFirstPrice = iFirstPrice;
        this.iRenewPrice = iRenewPrice;
        this.lFirstCoupon = lFirstCoupon;
        this.lRenewCoupon = lRenewCoupon;
        this.iProtectDays = iProtectDays;
        // The list is stored by reference, so later changes the caller makes to it also show up in
        // this object.
        this.vDayItemCfg = vDayItemCfg;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iNobleLevel, "iNobleLevel");
        jceDisplayer.display(this.iFirstPrice, "iFirstPrice");
        jceDisplayer.display(this.iRenewPrice, "iRenewPrice");
        jceDisplayer.display(this.lFirstCoupon, "lFirstCoupon");
        jceDisplayer.display(this.lRenewCoupon, "lRenewCoupon");
        jceDisplayer.display(this.iProtectDays, "iProtectDays");
        jceDisplayer.display(this.vDayItemCfg, "vDayItemCfg");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NobleElemCfg.class != obj.getClass()) {
            return false;
        }
        NobleElemCfg nobleElemCfg = (NobleElemCfg) obj;
        // Requires the exact class, and it compares the reward list as well as the six numbers, so
        // two configs match only if their lists also compare equal.
        return JceUtil.equals(this.iNobleLevel, nobleElemCfg.iNobleLevel) && JceUtil.equals(this.iFirstPrice, nobleElemCfg.iFirstPrice) && JceUtil.equals(this.iRenewPrice, nobleElemCfg.iRenewPrice) && JceUtil.equals(this.lFirstCoupon, nobleElemCfg.lFirstCoupon) && JceUtil.equals(this.lRenewCoupon, nobleElemCfg.lRenewCoupon) && JceUtil.equals(this.iProtectDays, nobleElemCfg.iProtectDays) && JceUtil.equals(this.vDayItemCfg, nobleElemCfg.vDayItemCfg);
    }

    @Override
    public int hashCode() {
        // Folds the seven field hashes into one array hash over the same fields that equals uses,
        // so equal configs hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.iFirstPrice), JceUtil.hashCode(this.iRenewPrice), JceUtil.hashCode(this.lFirstCoupon), JceUtil.hashCode(this.lRenewCoupon), JceUtil.hashCode(this.iProtectDays), JceUtil.hashCode(this.vDayItemCfg)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current value as the default, with the optional flag set to false,
        // so a missing tag leaves that field as it was.
        this.iNobleLevel = jceInputStream.read(this.iNobleLevel, 0, false);
        this.iFirstPrice = jceInputStream.read(this.iFirstPrice, 1, false);
        this.iRenewPrice = jceInputStream.read(this.iRenewPrice, 2, false);
        this.lFirstCoupon = jceInputStream.read(this.lFirstCoupon, 3, false);
        this.lRenewCoupon = jceInputStream.read(this.lRenewCoupon, 4, false);
        this.iProtectDays = jceInputStream.read(this.iProtectDays, 5, false);
        // Builds a one-element list whose sample NobleDayItemCfg tells the stream what element
        // type to decode for tag 6. It is built only while the static field is still null, and
        // every later read reuses the same list.
        if (cache_vDayItemCfg == null) {
            cache_vDayItemCfg = new ArrayList<>();
            cache_vDayItemCfg.add(new NobleDayItemCfg());
        }
        this.vDayItemCfg = (ArrayList) jceInputStream.read(cache_vDayItemCfg, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iNobleLevel, 0);
        jceOutputStream.write(this.iFirstPrice, 1);
        jceOutputStream.write(this.iRenewPrice, 2);
        jceOutputStream.write(this.lFirstCoupon, 3);
        jceOutputStream.write(this.lRenewCoupon, 4);
        jceOutputStream.write(this.iProtectDays, 5);
        // A null list writes nothing for tag 6, while the six numeric fields are always written,
        // even when they are 0.
        ArrayList<NobleDayItemCfg> dayItemCfg = this.vDayItemCfg;
        if (dayItemCfg != null) {
            jceOutputStream.write(dayItemCfg, 6);
        }
    }

    /**
     * Static, so one template list is shared by every NobleElemCfg instance; readFrom uses it to
     * decode tag 6.
     */
    public static ArrayList<NobleDayItemCfg> cache_vDayItemCfg;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel content is the full JCE encoding, so the nested reward items travel inside
        // the same byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<NobleElemCfg> CREATOR = new Creator<NobleElemCfg>() {
        @Override
        public NobleElemCfg createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // Decoding starts from a new object, so numeric fields absent from the bytes stay 0.
            NobleElemCfg entity = new NobleElemCfg();
            entity.readFrom(jceInputStream);
            return entity;
        }

        @Override
        public NobleElemCfg[] newArray(int size) {
            return new NobleElemCfg[size];
        }
    };


    public String className() {
        return "HUYA.NobleElemCfg";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NobleElemCfg";
    }
}
