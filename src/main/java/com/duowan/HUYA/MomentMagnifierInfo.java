/*
 * Groups a list of magnifier items with one separately stored top item and moves them to and from
 * the tagged binary form. writeTo puts vItem under tag 0 and tTopItem under tag 1, and readFrom
 * reads those tags back using two static prototype objects. The Parcelable methods carry the
 * encoded bytes as one array, so a parcel round trip goes through writeTo and readFrom.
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

public class MomentMagnifierInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * 放大器列表
     */
    @Nullable
    public java.util.ArrayList<MomentMagnifierItem> vItem = null;

    /**
     * 置顶放大器
     */
    @Nullable
    public MomentMagnifierItem tTopItem = null;

    public MomentMagnifierInfo() {
    }

    /**
     * Keeps references to the given list and item without copying them.
     */
    public MomentMagnifierInfo(java.util.ArrayList<MomentMagnifierItem> vItem, MomentMagnifierItem tTopItem) {
        this.vItem = vItem;
        this.tTopItem = tTopItem;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<MomentMagnifierInfo> CREATOR = new Creator<MomentMagnifierInfo>() {
        @Override
        public MomentMagnifierInfo createFromParcel(Parcel in) {
            byte[] ba = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(ba);
            MomentMagnifierInfo _jce = new MomentMagnifierInfo();
            _jce.readFrom(jis);
            return _jce;
        }

        @Override
        public MomentMagnifierInfo[] newArray(int size) {
            return new MomentMagnifierInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Object clone(){
        try{
            // Shallow copy: the clone shares vItem and tTopItem with the original, so editing an
            // item through either object affects both.
            return (MomentMagnifierInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            //will not happen since we should be cloneable
        }
        return null;
    }

    public void display(StringBuilder _out, int _l) {
        JceDisplayer _ds = new JceDisplayer(_out, _l);
        _ds.display(this.vItem, "vItem");
        _ds.display(this.tTopItem, "tTopItem");
    }

    public boolean equals(Object o) {
        if (this == o) { return true; }

        if (null == o) { return false; }

        // Exact class match, so subclasses never compare equal.
        if (MomentMagnifierInfo.class != o.getClass()) { return false; }

        MomentMagnifierInfo other = (MomentMagnifierInfo) o;

        return (JceUtil.equals(this.vItem, other.vItem))
        && (JceUtil.equals(this.tTopItem, other.tTopItem));
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(
            new Object[] {
                JceUtil.hashCode(this.vItem)
                ,JceUtil.hashCode(this.tTopItem)
            });
    }

    public void readFrom(JceInputStream _is) {
        // The prototype list holds one empty MomentMagnifierItem so the reader knows the element
        // type of tag 0; it is created on the first readFrom and then reused.
        if (null == cache_vItem) {
            cache_vItem = new java.util.ArrayList<MomentMagnifierItem>();
            MomentMagnifierItem _tmp_cache_vItem_element = new MomentMagnifierItem();
            cache_vItem.add(_tmp_cache_vItem_element);
        }
        this.vItem = _is.read(cache_vItem, 0, false);
        // Same idea for the single struct at tag 1: the cached instance tells the reader which
        // type to decode.
        if (null == cache_tTopItem) {
            cache_tTopItem = new MomentMagnifierItem();
        }
        this.tTopItem = _is.read(cache_tTopItem, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // An empty list is non-null and is still written under tag 0; only null leaves the tag
        // out.
        if (null != this.vItem) {
            _os.write(this.vItem, 0);
        }
        if (null != this.tTopItem) {
            _os.write(this.tTopItem, 1);
        }
    }

    /**
     * Static prototypes shared by every instance of the class; readFrom fills them lazily.
     */
    @Nullable
    public static java.util.ArrayList<MomentMagnifierItem> cache_vItem;
    @Nullable
    public static MomentMagnifierItem cache_tTopItem;

    public String className() {
        return "HUYA.MomentMagnifierInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentMagnifierInfo";
    }
}
