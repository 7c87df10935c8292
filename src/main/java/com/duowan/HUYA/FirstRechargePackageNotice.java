/*
 * Carries a recharge notice with two ids, a recharge type, an amount, a list of nested
 * FirstRechargePackageItem structs and a tips package name, encoded as JCE tags 0 to 5. readFrom
 * decodes the tags in order and takes the list's element type from the static cache_vItems
 * prototype. writeTo emits the same tags, and the Parcel methods wrap that byte form as a single
 * array. Tag numbers in readFrom, writeTo and any peer encoder must stay in step.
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
 * 用户每次充值汇观成功后通知
 */
public class FirstRechargePackageNotice extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0L;

    public long lPid = 0L;

    /**
     * 0 普通充值  1 首充礼包
     */
    public int iRechargeType = 0;

    public long lRechargeAmount = 0L;

    @Nullable
    public ArrayList<FirstRechargePackageItem> vItems = null;

    /**
     * tips展示的包名
     */
    @Nullable
    public String sPackageName = "";

    public FirstRechargePackageNotice() {
    }

    /**
     * If super.clone throws CloneNotSupportedException, null is returned instead of an exception.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public FirstRechargePackageNotice(long lUid, long lPid, int iRechargeType, long lRechargeAmount, ArrayList<FirstRechargePackageItem> vItems, String sPackageName) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.iRechargeType = iRechargeType;
        this.lRechargeAmount = lRechargeAmount;
        this.vItems = vItems;
        this.sPackageName = sPackageName;
    }

    public String className() {
        return "HUYA.FirstRechargePackageNotice";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lUid, "lUid");
        _os.display(this.lPid, "lPid");
        _os.display(this.iRechargeType, "iRechargeType");
        _os.display(this.lRechargeAmount, "lRechargeAmount");
        _os.display(this.vItems, "vItems");
        _os.display(this.sPackageName, "sPackageName");
    }

    /**
     * Matches only the exact class and then requires all six fields to agree; the list is compared
     * through JceUtil.equals, so its element order and each item's equals decide the result.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && FirstRechargePackageNotice.class == o.getClass()) {
            FirstRechargePackageNotice t = (FirstRechargePackageNotice) o;
            return !JceUtil.equals(this.lUid, t.lUid) ? false : (!JceUtil.equals(this.lPid, t.lPid) ? false : (!JceUtil.equals(this.iRechargeType, t.iRechargeType) ? false : (!JceUtil.equals(this.lRechargeAmount, t.lRechargeAmount) ? false : (!JceUtil.equals(this.vItems, t.vItems) ? false : JceUtil.equals(this.sPackageName, t.sPackageName)))));
        } else {
            return false;
        }
    }

    /**
     * Folds the six field hashes through Arrays.hashCode in declaration order, matching the fields
     * used by equals, so equal notices hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iRechargeType), JceUtil.hashCode(this.lRechargeAmount), JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.sPackageName)});
    }

    /**
     * Each numeric read passes the field's current value as the fallback for an optional tag that
     * is missing, so a freshly built notice keeps 0 for any absent id, type or amount.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.iRechargeType = _is.read(this.iRechargeType, 2, false);
        this.lRechargeAmount = _is.read(this.lRechargeAmount, 3, false);
        // The prototype list is built once, holding a single empty FirstRechargePackageItem, and
        // shared by every instance; the stream uses that element to know which type each decoded
        // entry has, so it must stay non-empty.
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<>();
            FirstRechargePackageItem fste;
            fste = new FirstRechargePackageItem();
            cache_vItems.add(fste);
        }
        this.vItems = _is.read(cache_vItems, 4, false);
        this.sPackageName = _is.readString(5, false);
    }

    /**
     * The four numeric fields are always written, even when 0, while vItems and sPackageName are
     * skipped when null, leaving tags 4 and 5 absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lPid, 1);
        _os.write(this.iRechargeType, 2);
        _os.write(this.lRechargeAmount, 3);
        if (null != this.vItems) {
            _os.write(this.vItems, 4);
        }

        if (null != this.sPackageName) {
            _os.write(this.sPackageName, 5);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Static decoding prototype, created lazily by the first readFrom call; it carries no
     * per-notice data.
     */
    public static ArrayList<FirstRechargePackageItem> cache_vItems;

    public static final Parcelable.Creator<FirstRechargePackageNotice> CREATOR = new Parcelable.Creator<FirstRechargePackageNotice>() {
        // Reverses writeToParcel: the byte array is wrapped in a JceInputStream and decoded into a
        // fresh notice.
        public FirstRechargePackageNotice createFromParcel(Parcel parcel) {
            byte[] __byteReadIn = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(__byteReadIn);
            FirstRechargePackageNotice _jce_stru = new FirstRechargePackageNotice();
            _jce_stru.readFrom(_is);
            return _jce_stru;
        }

        public FirstRechargePackageNotice[] newArray(int size) {
            return new FirstRechargePackageNotice[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.FirstRechargePackageNotice";
    }
}
