/*
 * Holds a notice record made of one nested OnWallItemInfo and four int fields, as a JCE struct
 * that also implements Parcelable. readFrom and writeTo map the fields to tags 0 to 4, with the
 * nested struct at tag 0 decoded through the shared static cache_tInfo. writeToParcel stores the
 * JCE encoding as one byte array, and CREATOR decodes it back through readFrom.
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

/**
 * 礼物、气泡等上墙通知
 */
public class ItemOnWallNotice extends JceStruct implements Cloneable,Parcelable {
    //上墙信息、内容
    @Nullable
    public OnWallItemInfo tInfo = null;
    //上墙时间
    public int iShowTime = 0;
    //显示模式
    public int iShowMode = 0;
    //公屏显示持续时间
    public int iPubScreenShowTime = 0;
    //模版类型
    public int iTemplateType = 0;

    /**
     * Short type name with the HUYA namespace prefix, returned to identify the struct to the JCE
     * library.
     */
    public String className() {
        return "HUYA.ItemOnWallNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ItemOnWallNotice";
    }

    /**
     * Shallow copy through Object.clone, so the clone shares the same tInfo object as the
     * original.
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

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.tInfo, "tInfo");
        jd.display(this.iShowTime, "iShowTime");
        jd.display(this.iShowMode, "iShowMode");
        jd.display(this.iPubScreenShowTime, "iPubScreenShowTime");
        jd.display(this.iTemplateType, "iTemplateType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // An exact class match, so a subclass instance is never equal; tInfo is compared through
        // JceUtil.equals.
        if (ItemOnWallNotice.class != o.getClass()) {
            return false;
        }
        ItemOnWallNotice t = (ItemOnWallNotice) o;
        return (JceUtil.equals(this.tInfo, t.tInfo)
                && JceUtil.equals(this.iShowTime, t.iShowTime)
                && JceUtil.equals(this.iShowMode, t.iShowMode)
                && JceUtil.equals(this.iPubScreenShowTime, t.iPubScreenShowTime)
                && JceUtil.equals(this.iTemplateType, t.iTemplateType));
    }

    @Override
    public int hashCode() {
        // Five slots in the same order that equals compares them, folded by Arrays.hashCode.
        int[] iHashCodes = new int[5];
        iHashCodes[0] = JceUtil.hashCode(this.tInfo);
        iHashCodes[1] = JceUtil.hashCode(this.iShowTime);
        iHashCodes[2] = JceUtil.hashCode(this.iShowMode);
        iHashCodes[3] = JceUtil.hashCode(this.iPubScreenShowTime);
        iHashCodes[4] = JceUtil.hashCode(this.iTemplateType);
        return Arrays.hashCode(iHashCodes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Static, so it is created once, on the first readFrom of any instance, and then reused by
        // every later read.
        if (null == cache_tInfo) {
            cache_tInfo = new OnWallItemInfo();
        }
        // The shared cache object is handed to the stream as the struct argument for tag 0, and
        // the returned value becomes tInfo; all five reads pass false, marking their fields as not
        // required.
        this.tInfo = _is.read(cache_tInfo, 0, false);
        this.iShowTime = _is.read(this.iShowTime, 1, false);
        this.iShowMode = _is.read(this.iShowMode, 2, false);
        this.iPubScreenShowTime = _is.read(this.iPubScreenShowTime, 3, false);
        this.iTemplateType = _is.read(this.iTemplateType, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tInfo is left out, so tag 0 is absent; the four int fields are always written.
        if (null != this.tInfo) {
            _os.write(this.tInfo, 0);
        }
        _os.write(this.iShowTime, 1);
        _os.write(this.iShowMode, 2);
        _os.write(this.iPubScreenShowTime, 3);
        _os.write(this.iTemplateType, 4);
    }
    /**
     * Public and static, shared by every instance; readFrom sets it only while it is still null.
     */
    public static OnWallItemInfo cache_tInfo;

    public ItemOnWallNotice() {
    }

    /**
     * Stores the arguments as given; tInfo stays the same reference the caller passed.
     */
    public ItemOnWallNotice(OnWallItemInfo tInfo, int iShowTime, int iShowMode, int iPubScreenShowTime, int iTemplateType) {
        this.tInfo = tInfo;
        this.iShowTime = iShowTime;
        this.iShowMode = iShowMode;
        this.iPubScreenShowTime = iPubScreenShowTime;
        this.iTemplateType = iTemplateType;
    }


    public static final Creator<ItemOnWallNotice> CREATOR = new Creator<ItemOnWallNotice>() {
        // Rebuilds the struct from the single byte array that writeToParcel stored, by calling
        // readFrom on a new instance.
        public ItemOnWallNotice createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            ItemOnWallNotice item = new ItemOnWallNotice();
            item.readFrom(is);
            return item;
        }

        public ItemOnWallNotice[] newArray(int size) {
            return new ItemOnWallNotice[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the struct is always written as its full JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
