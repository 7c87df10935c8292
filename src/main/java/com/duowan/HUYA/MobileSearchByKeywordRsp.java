/*
 * Holds a keyword search response of eleven fields in JCE tags 0 to 10, including module, tab and
 * tag-word lists plus a nested banner. readFrom decodes the lists and the banner against static
 * prototypes it builds once and shares across all instances. writeTo writes the ints always and
 * the other fields only when they are non-null. The Parcelable methods pass the whole encoding as
 * one byte array, and equals, hashCode and display cover the same eleven fields in tag order.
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

public class MobileSearchByKeywordRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the byte array stored by writeToParcel; it must be read with createByteArray to
     * match writeByteArray.
     */
    public static final Creator<MobileSearchByKeywordRsp> CREATOR = new Creator<MobileSearchByKeywordRsp>() {
        @Override
        public MobileSearchByKeywordRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.warp(buf);
            MobileSearchByKeywordRsp mobileSearchByKeywordRsp = new MobileSearchByKeywordRsp();
            mobileSearchByKeywordRsp.readFrom(jceis);
            return mobileSearchByKeywordRsp;
        }

        @Override
        public MobileSearchByKeywordRsp[] newArray(int size) {
            return new MobileSearchByKeywordRsp[size];
        }
    } ;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Routes through writeTo, so any change to the tag layout affects Parcel transfer too; flags
     * are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * sTraceId, sJumpUrl, sTraceTemplate and sErrMsg start empty and are written by default; the
     * three lists and tBanner start null and are skipped until set.
     */
    @Nullable
    public String sTraceId = "";

    public int iJumpTab = 0;

    public int bIsMomentTopic = 0;

    @Nullable
    public ArrayList<MobileSearchModule> vMobileModule = null;

    @Nullable
    public String sJumpUrl = "";

    @Nullable
    public MobileSearchBanner tBanner = null;

    @Nullable
    public ArrayList<SearchPageTabInfo> vAllSearchPageTab = null;

    @Nullable
    public String sTraceTemplate = "";

    @Nullable
    public ArrayList<SearchTagWord> vTagWord = null;

    public int iZhiXuRet = 0;

    @Nullable
    public String sErrMsg = "";

    public MobileSearchByKeywordRsp() {
    }

    /**
     * Assigns every argument by reference, so the lists and banner are shared with the caller
     * rather than copied.
     */
    public MobileSearchByKeywordRsp(String sTraceId, int iJumpTab, int bIsMomentTopic, ArrayList<MobileSearchModule> vMobileModule, String sJumpUrl, MobileSearchBanner tBanner, ArrayList<SearchPageTabInfo> vAllSearchPageTab, String sTraceTemplate, ArrayList<SearchTagWord> vTagWord, int iZhiXuRet, String sErrMsg) {
        this.sTraceId = sTraceId;
        this.iJumpTab = iJumpTab;
        this.bIsMomentTopic = bIsMomentTopic;
        this.vMobileModule = vMobileModule;
        this.sJumpUrl = sJumpUrl;
        this.tBanner = tBanner;
        this.vAllSearchPageTab = vAllSearchPageTab;
        this.sTraceTemplate = sTraceTemplate;
        this.vTagWord = vTagWord;
        this.iZhiXuRet = iZhiXuRet;
        this.sErrMsg = sErrMsg;
    }

    /**
     * Yields super.clone()'s result, or null if it throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MobileSearchByKeywordRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MobileSearchByKeywordRsp";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sTraceId, "sTraceId");
        _ds.display(iJumpTab, "iJumpTab");
        _ds.display(bIsMomentTopic, "bIsMomentTopic");
        _ds.display(vMobileModule, "vMobileModule");
        _ds.display(sJumpUrl, "sJumpUrl");
        _ds.display(tBanner, "tBanner");
        _ds.display(vAllSearchPageTab, "vAllSearchPageTab");
        _ds.display(sTraceTemplate, "sTraceTemplate");
        _ds.display(vTagWord, "vTagWord");
        _ds.display(iZhiXuRet, "iZhiXuRet");
        _ds.display(sErrMsg, "sErrMsg");
    }

    /**
     * Rejects any object whose runtime class differs, then requires all eleven fields to match
     * through JceUtil.equals, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (com.duowan.HUYA.MobileSearchByKeywordRsp.class != obj.getClass()) {
            return false;
        }
        com.duowan.HUYA.MobileSearchByKeywordRsp tmp = (com.duowan.HUYA.MobileSearchByKeywordRsp)obj;
        return JceUtil.equals(sTraceId, tmp.sTraceId)
                && JceUtil.equals(iJumpTab, tmp.iJumpTab)
                && JceUtil.equals(bIsMomentTopic, tmp.bIsMomentTopic)
                && JceUtil.equals(vMobileModule, tmp.vMobileModule)
                && JceUtil.equals(sJumpUrl, tmp.sJumpUrl)
                && JceUtil.equals(tBanner, tmp.tBanner)
                && JceUtil.equals(vAllSearchPageTab, tmp.vAllSearchPageTab)
                && JceUtil.equals(sTraceTemplate, tmp.sTraceTemplate)
                && JceUtil.equals(vTagWord, tmp.vTagWord)
                && JceUtil.equals(iZhiXuRet, tmp.iZhiXuRet)
                && JceUtil.equals(sErrMsg, tmp.sErrMsg);
    }

    /**
     * Hashes the same eleven fields equals compares, in the same order, so equal responses hash
     * alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sTraceId),
                JceUtil.hashCode(iJumpTab),
                JceUtil.hashCode(bIsMomentTopic),
                JceUtil.hashCode(vMobileModule),
                JceUtil.hashCode(sJumpUrl),
                JceUtil.hashCode(tBanner),
                JceUtil.hashCode(vAllSearchPageTab),
                JceUtil.hashCode(sTraceTemplate),
                JceUtil.hashCode(vTagWord),
                JceUtil.hashCode(iZhiXuRet),
                JceUtil.hashCode(sErrMsg)
        });
    }

    /**
     * Reads tags in ascending order from 0 to 10, matching writeTo; every read is optional, and
     * each int read hands the reader the field's current value as its default.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.sTraceId = _is.readString(0, false);
        this.iJumpTab = _is.read(iJumpTab, 1, false);
        this.bIsMomentTopic = _is.read(bIsMomentTopic, 2, false);
        // Each list prototype holds one default element so the reader has an element type to
        // decode into; the same pattern repeats below for tab info and tag words.
        if (null == cache_vMobileModule) {
            cache_vMobileModule = new ArrayList<MobileSearchModule>();
            MobileSearchModule module = new MobileSearchModule();
            cache_vMobileModule.add(module);
        }
        this.vMobileModule = _is.read(cache_vMobileModule, 3, false);
        this.sJumpUrl = _is.readString(4, false);
        // The nested banner also decodes against a shared prototype, built once like the lists.
        if (null == cache_tBanner) {
            cache_tBanner = new MobileSearchBanner();
        }
        this.tBanner = _is.read(cache_tBanner, 5, false);
        if (null == cache_vAllSearchPageTab) {
            cache_vAllSearchPageTab = new ArrayList<SearchPageTabInfo>();
            SearchPageTabInfo info = new SearchPageTabInfo();
            cache_vAllSearchPageTab.add(info);
        }
        this.vAllSearchPageTab = _is.read(cache_vAllSearchPageTab, 6, false);
        this.sTraceTemplate = _is.readString(7, false);
        if (null == cache_vTagWord) {
            cache_vTagWord = new ArrayList<SearchTagWord>();
            SearchTagWord word = new SearchTagWord();
            cache_vTagWord.add(word);
        }
        this.vTagWord = _is.read(cache_vTagWord, 8, false);
        this.iZhiXuRet = _is.read(iZhiXuRet, 9, false);
        this.sErrMsg = _is.readString(10, false);
    }

    /**
     * With the no-argument constructor the output holds tags 0, 1, 2, 4, 7, 9 and 10, from the
     * four empty strings and three ints, while the three null lists and the null tBanner are left
     * out.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sTraceId) {
            _os.write(sTraceId, 0);
        }
        _os.write(iJumpTab, 1);
        _os.write(bIsMomentTopic, 2);
        if (null != this.vMobileModule) {
            _os.write(vMobileModule, 3);
        }
        if (null != this.sJumpUrl) {
            _os.write(sJumpUrl, 4);
        }
        if (null != this.tBanner) {
            _os.write(tBanner, 5);
        }
        if (null != this.vAllSearchPageTab) {
            _os.write(vAllSearchPageTab, 6);
        }
        if (null != this.sTraceTemplate) {
            _os.write(sTraceTemplate, 7);
        }
        if (null != this.vTagWord) {
            _os.write(vTagWord, 8);
        }
        _os.write(iZhiXuRet, 9);
        if (null != this.sErrMsg) {
            _os.write(sErrMsg, 10);
        }
    }

    /**
     * Static prototypes shared by all instances; readFrom creates each one once and never replaces
     * it, so its single default element stays for the life of the class.
     */
    public static ArrayList<MobileSearchModule> cache_vMobileModule;

    public static MobileSearchBanner cache_tBanner;

    public static ArrayList<SearchPageTabInfo> cache_vAllSearchPageTab;

    public static ArrayList<SearchTagWord> cache_vTagWord;
}
