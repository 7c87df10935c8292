/*
 * Holds six tagged fields and converts them to and from the JCE binary encoding: four lists of
 * structured items, a byte array and an int, under tags 0 to 5. writeTo and readFrom must agree on
 * each tag, and display, equals and hashCode cover the same six fields in the same order. Parcel
 * support reuses the encoding: the JCE bytes are written as one array and decoded in CREATOR
 * through readFrom. The element types for the lists come from the static cache_ prototypes, which
 * all instances share.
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

public class GetHuCheSquareTabRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<HuCheSquareTab> vTab;
    @Nullable
    public ArrayList<HuCheBanner> vBanner;
    @Nullable
    public ArrayList<MomentListItem> vMomentItem;
    @Nullable
    public byte[] vPageContext;
    public int iHasMore;
    @Nullable
    public ArrayList<HuCheSquareTopTab> vTopTab;
    /**
     * Each prototype list holds one default-constructed element, so the reader knows which struct
     * to build for each entry. The prototypes are created on the first readFrom call and then
     * kept.
     */
    public static ArrayList<HuCheSquareTab> cache_vTab;
    public static ArrayList<HuCheBanner> cache_vBanner;
    public static ArrayList<MomentListItem> cache_vMomentItem;
    /**
     * A one-byte array holding zero, used only as a type prototype so that tag 3 decodes as bytes.
     */
    public static byte[] cache_vPageContext;
    public static ArrayList<HuCheSquareTopTab> cache_vTopTab;

    /**
     * Every reference field starts null, so writing a freshly built object emits only tag 4, with
     * iHasMore as 0.
     */
    public GetHuCheSquareTabRsp() {
        this.vTab = null;
        this.vBanner = null;
        this.vMomentItem = null;
        this.vPageContext = null;
        this.iHasMore = 0;
        this.vTopTab = null;
    }

    /**
     * The defaults are overwritten by the arguments, so the object holds exactly what was passed.
     * Null lists and a null byte array are later skipped by writeTo.
     */
    public GetHuCheSquareTabRsp(ArrayList<HuCheSquareTab> vTab, ArrayList<HuCheBanner> vBanner, ArrayList<MomentListItem> vMomentItem, byte[] vPageContext, int iHasMore, ArrayList<HuCheSquareTopTab> vTopTab) {
        this.vTab = null;
        this.vBanner = null;
        this.vMomentItem = null;
        this.vPageContext = null;
        this.iHasMore = 0;
        this.vTopTab = null;
        this.vTab = vTab;
        this.vBanner = vBanner;
        this.vMomentItem = vMomentItem;
        this.vPageContext = vPageContext;
        this.iHasMore = iHasMore;
        this.vTopTab = vTopTab;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Tags are read from 0 to 5 in the same order writeTo writes them, and each is marked optional
     * by false. iHasMore keeps its current value when tag 4 is absent.
     */
    public void readFrom(JceInputStream _os) {
        if (null == cache_vTab) {
            cache_vTab = new ArrayList();
            cache_vTab.add(new HuCheSquareTab());
        }
        this.vTab = (ArrayList) _os.read(cache_vTab, 0, false);
        if (null == cache_vBanner) {
            cache_vBanner = new ArrayList();
            cache_vBanner.add(new HuCheBanner());
        }
        this.vBanner = (ArrayList) _os.read(cache_vBanner, 1, false);
        if (null == cache_vMomentItem) {
            cache_vMomentItem = new ArrayList();
            cache_vMomentItem.add(new MomentListItem());
        }
        this.vMomentItem = (ArrayList) _os.read(cache_vMomentItem, 2, false);
        if (null == cache_vPageContext) {
            cache_vPageContext = new byte[1];
            cache_vPageContext[0] = (byte) 0;
        }
        this.vPageContext = _os.read(cache_vPageContext, 3, false);
        this.iHasMore = _os.read(this.iHasMore, 4, false);
        if (null == cache_vTopTab) {
            cache_vTopTab = new ArrayList();
            cache_vTopTab.add(new HuCheSquareTopTab());
        }
        this.vTopTab = (ArrayList) _os.read(cache_vTopTab, 5, false);
    }

    /**
     * Null lists and a null byte array are omitted, while iHasMore is always written. For example,
     * with vTab holding two items and everything else null, the output contains tag 0 and tag 4.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.vTab != null) {
            _os.write(this.vTab, 0);
        }
        if (this.vBanner != null) {
            _os.write(this.vBanner, 1);
        }
        if (this.vMomentItem != null) {
            _os.write(this.vMomentItem, 2);
        }
        if (this.vPageContext != null) {
            _os.write(this.vPageContext, 3);
        }
        _os.write(this.iHasMore, 4);
        if (this.vTopTab != null) {
            _os.write(this.vTopTab, 5);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vTab, "vTab");
        _ds.display(this.vBanner, "vBanner");
        _ds.display(this.vMomentItem, "vMomentItem");
        _ds.display(this.vPageContext, "vPageContext");
        _ds.display(this.iHasMore, "iHasMore");
        _ds.display(this.vTopTab, "vTopTab");
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null || GetHuCheSquareTabRsp.class != o.getClass()) {
            return false;
        }
        GetHuCheSquareTabRsp t = (GetHuCheSquareTabRsp) o;
        // Compares the same six fields that hashCode combines, so equal objects hash alike.
        if (!(JceUtil.equals(this.vTab, t.vTab) && JceUtil.equals(this.vBanner, t.vBanner) && JceUtil.equals(this.vMomentItem, t.vMomentItem) && JceUtil.equals(this.vPageContext, t.vPageContext) && JceUtil.equals(this.iHasMore, t.iHasMore) && JceUtil.equals(this.vTopTab, t.vTopTab))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vTab), JceUtil.hashCode(this.vBanner), JceUtil.hashCode(this.vMomentItem), JceUtil.hashCode(this.vPageContext), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.vTopTab)});
    }

    public String className() {
        return "HUYA.GetHuCheSquareTabRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetHuCheSquareTabRsp";
    }

    /**
     * Returns null rather than throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * flag is ignored. The Parcel carries exactly the bytes writeTo produces, as one array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetHuCheSquareTabRsp> CREATOR = new Creator<GetHuCheSquareTabRsp>() {
        // Decodes into a default-constructed object, so any tag missing from the bytes that
        // readFrom leaves untouched keeps its constructor value.
        public GetHuCheSquareTabRsp createFromParcel(Parcel parcel) {
            JceInputStream jis = new JceInputStream();
            jis.warp(parcel.createByteArray());
            GetHuCheSquareTabRsp rsp = new GetHuCheSquareTabRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        public GetHuCheSquareTabRsp[] newArray(int size) {
            return new GetHuCheSquareTabRsp[size];
        }
    };
}
