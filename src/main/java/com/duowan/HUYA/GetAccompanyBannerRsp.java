/*
 * Response message holding a message string at JCE tag 0 and a list of BannerItem at tag 1.
 * writeTo and readFrom must use the same tag for each field, or values land in the wrong field.
 * writeToParcel serialises through writeTo into a byte array. CREATOR rebuilds an object by
 * wrapping those bytes and calling readFrom on a fresh instance. A one-element template list is
 * built on the first read and shared by every instance. It tells the stream the element type of
 * tag 1.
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
 * 获取陪伴轮播图Rsp
 */
public class GetAccompanyBannerRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * 错误信息
     */
    @Nullable
    public String sMessage = "";
    /**
     * 轮播图列表
     */
    @Nullable
    public ArrayList<BannerItem> vBanner = null;

    public GetAccompanyBannerRsp() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vBanner, "vBanner");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && GetAccompanyBannerRsp.class == o.getClass()) {
            GetAccompanyBannerRsp getAccompanyBannerRsp = (GetAccompanyBannerRsp) o;
            return JceUtil.equals(this.sMessage, getAccompanyBannerRsp.sMessage) && JceUtil.equals(this.vBanner, getAccompanyBannerRsp.vBanner);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vBanner)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional; the decoded string replaces the "" default.
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_vBanner == null) {
            // The template list is given one BannerItem so the stream has an element from which to
            // take the type of each decoded entry.
            cache_vBanner = new ArrayList<>();
            cache_vBanner.add(new BannerItem());
        }
        // The decoded list is cast back to ArrayList. Its entries are BannerItem objects, built
        // from the template.
        this.vBanner = (ArrayList) jceInputStream.read(cache_vBanner, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        // Null fields are skipped rather than written, so sMessage and vBanner can each be absent
        // on the wire.
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        ArrayList<BannerItem> banners = this.vBanner;
        if (banners != null) {
            jceOutputStream.write(banners, 1);
        }
    }

    /**
     * Unlike the no-arg constructor, this one lets sMessage be null, and writeTo then omits tag 0.
     */
    public GetAccompanyBannerRsp(@Nullable String message, @Nullable ArrayList<BannerItem> banners) {
        this.sMessage = message;
        this.vBanner = banners;
    }

    public String className() {
        return "HUYA.GetAccompanyBannerRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAccompanyBannerRsp";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Shared by all instances and filled lazily by readFrom. Changing its contents changes what
     * later reads decode as.
     */
    public static ArrayList<BannerItem> cache_vBanner = null;
    public static final Parcelable.Creator<GetAccompanyBannerRsp> CREATOR = new Parcelable.Creator<GetAccompanyBannerRsp>() {
        /**
         * 调用该方法能够从给定的Parcel对象中生成应用程序所需要的类的实例。
         * @param parcel 包含所需要数据的Parcel对象。
         *
         * @return 返回完成创建后的对给定类的实例。
         */
        public GetAccompanyBannerRsp createFromParcel(Parcel parcel) {
            byte[] bArray = parcel.createByteArray() ;
            JceInputStream jceInputStream = new JceInputStream() ;
                    jceInputStream.warp(bArray) ;
            // A new default instance receives the decoded fields; absent tags leave the defaults.
            GetAccompanyBannerRsp jceStructObj = new GetAccompanyBannerRsp();
            jceStructObj.readFrom(jceInputStream) ;
            return jceStructObj;
        }

        /**
         * 创建指定长度的对象数组。
         * @param size 创建对象数组的长度。
         *
         * @return 返回一个对象数组。
         */
        public GetAccompanyBannerRsp[] newArray(int size) {
            return new GetAccompanyBannerRsp[size] ;
        }
    };
}
