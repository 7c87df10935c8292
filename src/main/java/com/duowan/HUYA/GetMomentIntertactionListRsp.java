/*
 * Holds a list of MomentIntertactionItem values plus lSeed as a JCE struct that can also travel as
 * an Android Parcelable. writeTo emits the list under tag 0 and lSeed under tag 1, and readFrom
 * reads the same tags, so the two must change together. writeToParcel stores the encoded bytes as
 * one byte array, and CREATOR decodes them into a fresh default instance. A static one-element
 * list, built on the first readFrom and shared by all instances, serves as the template for
 * decoding the list.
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

public class GetMomentIntertactionListRsp extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<MomentIntertactionItem> vItems = null;
    public long lSeed = 0;

    /**
     * Setters are fed the fields' own initial values, leaving vItems null and lSeed 0.
     */
    public GetMomentIntertactionListRsp() {
        setVItems(vItems);
        setLSeed(lSeed);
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
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(vItems, "vItems");
        _os.display(lSeed, "lSeed");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetMomentIntertactionListRsp.class != o.getClass()) {
            return false;
        }
        GetMomentIntertactionListRsp t = (GetMomentIntertactionListRsp)o;
        return (JceUtil.equals(vItems, t.vItems)) && (JceUtil.equals(lSeed, t.lSeed));
    }

    public long getLSeed() {
        return lSeed;
    }

    public ArrayList<MomentIntertactionItem> getVItems() {
        return vItems;
    }

    public int hashCode() {
        int result = 1;
        result = result * 31 + JceUtil.hashCode(vItems);
        result = result * 31 + JceUtil.hashCode(lSeed);
        return result;
    }

    public void readFrom(JceInputStream _is) {
        // The placeholder element gives the reader a concrete element type to decode each entry
        // as, since the ArrayList's generic type is erased at runtime; the list is created only
        // once and shared statically.
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<MomentIntertactionItem>();
            MomentIntertactionItem t = new MomentIntertactionItem();
            cache_vItems.add(t);
        }
        setVItems(_is.read(cache_vItems, 0, false));
        // Read as optional, so when tag 1 is absent, lSeed keeps its current value.
        setLSeed(_is.read(lSeed, 1, false));
    }

    public void setLSeed(long lSeed) {
        this.lSeed = lSeed;
    }

    public void setVItems(ArrayList<MomentIntertactionItem> vItems) {
        this.vItems = vItems;
    }

    public void writeTo(JceOutputStream _os) {
        // A null list is skipped, so tag 0 is absent from the output rather than encoded as an
        // empty list.
        if (null != this.vItems) {
            _os.write(this.vItems, 0);
        }
        _os.write(lSeed, 1);
    }

    public GetMomentIntertactionListRsp(ArrayList<MomentIntertactionItem> vItems, long lSeed) {
        setVItems(vItems);
        setLSeed(lSeed);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] buf = jos.toByteArray();
        parcel.writeByteArray(buf);
    }

    public static final Parcelable.Creator<GetMomentIntertactionListRsp> CREATOR = new Parcelable.Creator<GetMomentIntertactionListRsp>() {
        public GetMomentIntertactionListRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetMomentIntertactionListRsp result = new GetMomentIntertactionListRsp();
            result.readFrom(jis);
            return result;
        }

        public GetMomentIntertactionListRsp[] newArray(int size) {
            return new GetMomentIntertactionListRsp[size];
        }
    };

    public static ArrayList<MomentIntertactionItem> cache_vItems;

    public String className() {
        return "HUYA.GetMomentIntertactionListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMomentIntertactionListRsp";
    }
}
