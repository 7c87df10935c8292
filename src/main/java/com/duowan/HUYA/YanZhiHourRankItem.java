/*
 * Describes one ranking: a list of YanZhiHourRankBase entries at tag 0, a current entry at tag 1,
 * a rank name at tag 2 and a location at tag 3. readFrom and writeTo mirror each other tag for
 * tag. The list and the current entry are decoded using static prototypes that are created on the
 * first readFrom and then shared by all instances. Each element and the current entry are encoded
 * through YanZhiHourRankBase's own JCE methods. Parcel transport wraps this same JCE encoding.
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
import java.util.Collection;

public class YanZhiHourRankItem extends JceStruct implements Cloneable, Parcelable {
    // Prototypes telling JceInputStream which types to decode
    public static YanZhiHourRankBase cache_tCurRankBase;
    /**
     * This list holds a single sample element, which lets the stream learn the element type of the
     * list it decodes.
     */
    public static ArrayList<YanZhiHourRankBase> cache_vRankBase;

    @Nullable
    public YanZhiHourRankBase tCurRankBase = null;

    @Nullable
    public ArrayList<YanZhiHourRankBase> vRankBase = null;

    @Nullable
    public String sRankName = "";

    @Nullable
    public String sLocation = "";

    public YanZhiHourRankItem() {
    }

    public YanZhiHourRankItem(ArrayList<YanZhiHourRankBase> vRankBase, YanZhiHourRankBase tCurRankBase, String sRankName, String sLocation) {
        this.vRankBase = vRankBase;
        this.tCurRankBase = tCurRankBase;
        this.sRankName = sRankName;
        this.sLocation = sLocation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || YanZhiHourRankItem.class != obj.getClass()) {
            return false;
        }
        YanZhiHourRankItem yanZhiHourRankItem = (YanZhiHourRankItem) obj;
        // JceUtil.equals compares the lists, so element order matters as well as the elements. An
        // empty list and a null list are compared as different values.
        return JceUtil.equals(this.vRankBase, yanZhiHourRankItem.vRankBase) && JceUtil.equals(this.tCurRankBase, yanZhiHourRankItem.tCurRankBase) && JceUtil.equals(this.sRankName, yanZhiHourRankItem.sRankName) && JceUtil.equals(this.sLocation, yanZhiHourRankItem.sLocation);
    }

    @Override
    public int hashCode() {
        // Folding four field hashes, the list's hash depends on its element order, matching the
        // order-sensitive equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vRankBase), JceUtil.hashCode(this.tCurRankBase), JceUtil.hashCode(this.sRankName), JceUtil.hashCode(this.sLocation)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The sample element is added only when the list is first built, so the prototype always
        // has exactly one element from then on.
        if (cache_vRankBase == null) {
            cache_vRankBase = new ArrayList<>();
            cache_vRankBase.add(new YanZhiHourRankBase());
        }
        // The raw ArrayList cast relies on the prototype's element type, so the decoded list holds
        // YanZhiHourRankBase items.
        this.vRankBase = (ArrayList) jceInputStream.read(cache_vRankBase, 0, false);
        if (cache_tCurRankBase == null) {
            cache_tCurRankBase = new YanZhiHourRankBase();
        }
        // The current entry is decoded with its own prototype, separately from the list at tag 0.
        this.tCurRankBase = (YanZhiHourRankBase) jceInputStream.read((JceStruct) cache_tCurRankBase, 1, false);
        this.sRankName = jceInputStream.readString(2, false);
        // Both strings are read without a fallback argument, as optional tags 2 and 3.
        this.sLocation = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each of the four fields is skipped when it is null, so a default instance writes only
        // its two empty strings.
        ArrayList<YanZhiHourRankBase> rankBaseList = this.vRankBase;
        if (rankBaseList != null) {
            jceOutputStream.write((Collection) rankBaseList, 0);
        }
        YanZhiHourRankBase curRankBase = this.tCurRankBase;
        if (curRankBase != null) {
            jceOutputStream.write((JceStruct) curRankBase, 1);
        }
        String rankName = this.sRankName;
        if (rankName != null) {
            jceOutputStream.write(rankName, 2);
        }
        String location = this.sLocation;
        if (location != null) {
            jceOutputStream.write(location, 3);
        }
    }

    public String className() {
        return "HUYA.YanZhiHourRankItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.YanZhiHourRankItem";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The casts pick the Collection and JceStruct display overloads, so the list and its
        // entries are shown item by item.
        jceDisplayer.display((Collection) this.vRankBase, "vRankBase");
        jceDisplayer.display((JceStruct) this.tCurRankBase, "tCurRankBase");
        jceDisplayer.display(this.sRankName, "sRankName");
        jceDisplayer.display(this.sLocation, "sLocation");
    }

    @Override
    public Object clone() {
        try {
            // Returns null when cloning fails, so the caller must check before use.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The list, the entry and the strings are all packed into the single byte array written to
        // the parcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<YanZhiHourRankItem> CREATOR = new Parcelable.Creator<YanZhiHourRankItem>() {

        @Override
        public YanZhiHourRankItem createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp supplies the bytes, and readFrom then rebuilds the list from the shared
            // prototype.
            jceInputStream.warp(createByteArray);
            YanZhiHourRankItem yanZhiHourRankItem = new YanZhiHourRankItem();
            yanZhiHourRankItem.readFrom(jceInputStream);
            return yanZhiHourRankItem;
        }

        @Override
        public YanZhiHourRankItem[] newArray(int size) {
            return new YanZhiHourRankItem[size];
        }
    };
}
