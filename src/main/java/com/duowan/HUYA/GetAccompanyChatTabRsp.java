/*
 * Response message with a message string at JCE tag 0, a list of AccompanyChatTabItem at tag 1 and
 * a single default item at tag 3. No field uses tag 2, and readFrom and writeTo must keep the same
 * numbers. writeTo skips every null field. readFrom reads each tag as optional, using static
 * templates that are created on the first read and shared by every instance. The Parcelable path
 * stores the JCE encoding as one byte array and rebuilds through readFrom.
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

public class GetAccompanyChatTabRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<AccompanyChatTabItem> vItem = null;
    @Nullable
    public AccompanyChatTabItem tDefault = null;

    public GetAccompanyChatTabRsp() {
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
        jceDisplayer.display(this.vItem, "vItem");
        jceDisplayer.display(this.tDefault, "tDefault");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && GetAccompanyChatTabRsp.class == o.getClass()) {
            GetAccompanyChatTabRsp getAccompanyChatTabRsp = (GetAccompanyChatTabRsp) o;
            // All three fields must match, and the classes must be identical.
            return JceUtil.equals(this.sMessage, getAccompanyChatTabRsp.sMessage) && JceUtil.equals(this.vItem, getAccompanyChatTabRsp.vItem) && JceUtil.equals(this.tDefault, getAccompanyChatTabRsp.tDefault);
        }
        return false;
    }

    public int hashCode() {
        // With field hashes a, b and c, the result is ((31+a)*31+b)*31+c. For example, 1, 2 and 3
        // give ((32*31)+2)*31+3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vItem), JceUtil.hashCode(this.tDefault)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional and replaces the "" default.
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            // One AccompanyChatTabItem is put in the template so the stream knows the element type
            // of the list at tag 1.
            cache_vItem.add(new AccompanyChatTabItem());
        }
        // The decoded list is cast to ArrayList; its entries follow the template's element type.
        this.vItem = (ArrayList) jceInputStream.read(cache_vItem, 1, false);
        if (cache_tDefault == null) {
            cache_tDefault = new AccompanyChatTabItem();
        }
        // tDefault lives at tag 3, not 2. Changing the number here without doing the same in
        // writeTo breaks round trips.
        this.tDefault = jceInputStream.read(cache_tDefault, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        ArrayList<AccompanyChatTabItem> items = this.vItem;
        // A null list is left out, which differs from an empty list, and that is written.
        if (items != null) {
            jceOutputStream.write(items, 1);
        }
        AccompanyChatTabItem accompanyChatTabItem = this.tDefault;
        if (accompanyChatTabItem != null) {
            // The tag must stay 3 to match readFrom.
            jceOutputStream.write(accompanyChatTabItem, 3);
        }
    }

    /**
     * Any argument may be null. writeTo then omits that tag.
     */
    public GetAccompanyChatTabRsp(@Nullable String message, @Nullable ArrayList<AccompanyChatTabItem> items, @Nullable AccompanyChatTabItem accompanyChatTabItem) {
        this.sMessage = message;
        this.vItem = items;
        this.tDefault = accompanyChatTabItem;
    }

    public String className() {
        return "HUYA.GetAccompanyChatTabRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAccompanyChatTabRsp";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Both caches are static, so every instance and every readFrom call shares them. They are
     * created only when first null.
     */
    public static ArrayList<AccompanyChatTabItem> cache_vItem;
    public static AccompanyChatTabItem cache_tDefault;
    public static final Creator<GetAccompanyChatTabRsp> CREATOR = new Creator<GetAccompanyChatTabRsp>() {
        /**
         * 调用该方法能够从给定的Parcel对象中生成应用程序所需要的类的实例。
         * @param parcel 包含所需要数据的Parcel对象。
         *
         * @return 返回完成创建后的对给定类的实例。
         */
        public GetAccompanyChatTabRsp createFromParcel(Parcel parcel) {
            byte[] bArray = parcel.createByteArray() ;
            JceInputStream jceInputStream = new JceInputStream() ;
                    jceInputStream.warp(bArray) ;
            // A fresh instance receives the decoded values; fields with absent tags keep their
            // defaults.
            GetAccompanyChatTabRsp jceStructObj = new GetAccompanyChatTabRsp();
            jceStructObj.readFrom(jceInputStream) ;
            return jceStructObj;
        }

        /**
         * 创建指定长度的对象数组。
         * @param size 创建对象数组的长度。
         *
         * @return 返回一个对象数组。
         */
        public GetAccompanyChatTabRsp[] newArray(int size) {
            return new GetAccompanyChatTabRsp[size] ;
        }
    };
}
