/*
 * Holds the mobile subscribe tab reply as a JCE struct of twelve tagged fields, tags 0 to 11. Most
 * fields are lists and maps of other structs, alongside one int and one byte array. readFrom
 * decodes each tag as optional, using static cache_ sample containers that each hold one default
 * element so the reader knows the element type. writeTo mirrors readFrom by writing every non-null
 * field under the same tag. For Android, writeToParcel packs the writeTo bytes into a Parcel, and
 * CREATOR rebuilds an instance from them through readFrom. equals, hashCode and display cover the
 * same twelve fields.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 移动端订阅tab的响应结构体
 */
public class GetMobileSubscribeTabRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample map for tag 4 with a 0L key and a default value struct. Only its key and value types
     * matter to readFrom.
     */
    public static Map<Long, SubscriberExtraInfo> cache_mExtraInfo;
    /**
     * Sample map for tag 10, built the same way as cache_mExtraInfo.
     */
    public static Map<Long, SubscribeExtendInfo> cache_mpExtend;
    public static SubscribeMomentListInfo cache_tInfo;
    public static SubscribeRecModule cache_tRecModule;
    /**
     * vAllSubscribers and vUnLiveSubscribers decode with separate samples, even though both hold
     * SubscriberStat.
     */
    public static ArrayList<SubscriberStat> cache_vAllSubscribers;
    /**
     * Its one zero byte only marks tag 5 as a byte array.
     */
    public static byte[] cache_vContext;
    public static ArrayList<SubscribeTabHeaderItem> cache_vHeader;
    public static ArrayList<UserRecItem> cache_vLive;
    public static ArrayList<SubscribeMomentHighlight> cache_vMomentHighlight;
    public static ArrayList<SquareRecentLikeInfo> cache_vRecentLike;
    public static ArrayList<SubscriberStat> cache_vUnLiveSubscribers;

    @Nullable
    public ArrayList<SubscribeTabHeaderItem> vHeader = null;
    @Nullable
    public ArrayList<UserRecItem> vLive = null;
    @Nullable
    public ArrayList<SubscriberStat> vAllSubscribers = null;
    /**
     * Tag 3 and the only int field. writeTo writes it even when it is 0, and readFrom uses its
     * current value as the default when the tag is missing.
     */
    public int iTotalUnlive = 0;
    @Nullable
    public Map<Long, SubscriberExtraInfo> mExtraInfo = null;
    /**
     * Tag 5, carried as raw bytes. The request has a field of the same name, but at tag 3.
     */
    @Nullable
    public byte[] vContext = null;
    @Nullable
    public SubscribeRecModule tRecModule = null;
    @Nullable
    public ArrayList<SquareRecentLikeInfo> vRecentLike = null;
    @Nullable
    public SubscribeMomentListInfo tInfo = null;
    @Nullable
    public ArrayList<SubscriberStat> vUnLiveSubscribers = null;
    @Nullable
    public Map<Long, SubscribeExtendInfo> mpExtend = null;
    @Nullable
    public ArrayList<SubscribeMomentHighlight> vMomentHighlight = null;

    public GetMobileSubscribeTabRsp() {
    }

    /**
     * Returns super.clone, or null when CloneNotSupportedException is caught.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vHeader, "vHeader");
        _ds.display(this.vLive, "vLive");
        _ds.display(this.vAllSubscribers, "vAllSubscribers");
        _ds.display(this.iTotalUnlive, "iTotalUnlive");
        _ds.display(this.mExtraInfo, "mExtraInfo");
        _ds.display(this.vContext, "vContext");
        _ds.display(this.tRecModule, "tRecModule");
        _ds.display(this.vRecentLike, "vRecentLike");
        _ds.display(this.tInfo, "tInfo");
        _ds.display(this.vUnLiveSubscribers, "vUnLiveSubscribers");
        _ds.display(this.mpExtend, "mpExtend");
        _ds.display(this.vMomentHighlight, "vMomentHighlight");
    }

    /**
     * Only an object of exactly this class can be equal; a subclass fails the getClass check. All
     * twelve fields must then match under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetMobileSubscribeTabRsp.class != o.getClass()) {
            return false;
        } else {
            GetMobileSubscribeTabRsp other = (GetMobileSubscribeTabRsp) o;
            return JceUtil.equals(this.vHeader, other.vHeader) && JceUtil.equals(this.vLive, other.vLive) && JceUtil.equals(this.vAllSubscribers, other.vAllSubscribers) && JceUtil.equals(this.iTotalUnlive, other.iTotalUnlive) && JceUtil.equals(this.mExtraInfo, other.mExtraInfo) && JceUtil.equals(this.vContext, other.vContext) && JceUtil.equals(this.tRecModule, other.tRecModule) && JceUtil.equals(this.vRecentLike, other.vRecentLike) && JceUtil.equals(this.tInfo, other.tInfo) && JceUtil.equals(this.vUnLiveSubscribers, other.vUnLiveSubscribers) && JceUtil.equals(this.mpExtend, other.mpExtend) && JceUtil.equals(this.vMomentHighlight, other.vMomentHighlight);
        }
    }

    /**
     * Hashes the twelve fields in the same order as equals, so equal replies hash alike.
     */
    public int hashCode() {
        int[] result = new int[]{JceUtil.hashCode(this.vHeader), JceUtil.hashCode(this.vLive), JceUtil.hashCode(this.vAllSubscribers), JceUtil.hashCode(this.iTotalUnlive), JceUtil.hashCode(this.mExtraInfo), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.tRecModule), JceUtil.hashCode(this.vRecentLike), JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.vUnLiveSubscribers), JceUtil.hashCode(this.mpExtend), JceUtil.hashCode(this.vMomentHighlight)};
        return Arrays.hashCode(result);
    }

    /**
     * Decodes tags 0 to 11 in ascending order, creating each cache sample just before its first
     * use. Every read passes false for required, so a reply that lacks some tags still decodes.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_vHeader == null) {
            // The raw ArrayList matches the raw cast below. The added element only tells the
            // reader to decode SubscribeTabHeaderItem structs.
            cache_vHeader = new ArrayList();
            cache_vHeader.add(new SubscribeTabHeaderItem());
        }

        this.vHeader = (ArrayList) _is.read(cache_vHeader, 0, false);
        if (cache_vLive == null) {
            cache_vLive = new ArrayList();
            cache_vLive.add(new UserRecItem());
        }

        this.vLive = (ArrayList) _is.read(cache_vLive, 1, false);
        if (cache_vAllSubscribers == null) {
            cache_vAllSubscribers = new ArrayList();
            cache_vAllSubscribers.add(new SubscriberStat());
        }

        this.vAllSubscribers = (ArrayList) _is.read(cache_vAllSubscribers, 2, false);
        // The current iTotalUnlive is the default when tag 3 is missing, so an instance read into
        // twice keeps its earlier count in that case.
        this.iTotalUnlive = _is.read(this.iTotalUnlive, 3, false);
        if (cache_mExtraInfo == null) {
            cache_mExtraInfo = new HashMap();
            // The 0L key and the default value act only as type markers.
            cache_mExtraInfo.put(0L, new SubscriberExtraInfo());
        }

        this.mExtraInfo = (Map) _is.read(cache_mExtraInfo, 4, false);
        if (cache_vContext == null) {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }

        this.vContext = _is.read(cache_vContext, 5, false);
        if (cache_tRecModule == null) {
            cache_tRecModule = new SubscribeRecModule();
        }

        this.tRecModule = _is.read(cache_tRecModule, 6, false);
        if (cache_vRecentLike == null) {
            cache_vRecentLike = new ArrayList();
            cache_vRecentLike.add(new SquareRecentLikeInfo());
        }

        this.vRecentLike = (ArrayList) _is.read(cache_vRecentLike, 7, false);
        if (cache_tInfo == null) {
            cache_tInfo = new SubscribeMomentListInfo();
        }

        this.tInfo = _is.read(cache_tInfo, 8, false);
        if (cache_vUnLiveSubscribers == null) {
            cache_vUnLiveSubscribers = new ArrayList();
            cache_vUnLiveSubscribers.add(new SubscriberStat());
        }

        // Tag 9 uses its own sample, although tag 2 has the same element type.
        this.vUnLiveSubscribers = (ArrayList) _is.read(cache_vUnLiveSubscribers, 9, false);
        if (cache_mpExtend == null) {
            cache_mpExtend = new HashMap();
            // As with tag 4, the 0L entry only marks the key and value types.
            cache_mpExtend.put(0L, new SubscribeExtendInfo());
        }

        this.mpExtend = (Map) _is.read(cache_mpExtend, 10, false);
        if (cache_vMomentHighlight == null) {
            cache_vMomentHighlight = new ArrayList();
            cache_vMomentHighlight.add(new SubscribeMomentHighlight());
        }

        this.vMomentHighlight = (ArrayList) _is.read(cache_vMomentHighlight, 11, false);
    }

    /**
     * Writes the eleven nullable fields only when they are set, and writes iTotalUnlive
     * unconditionally. For example, a reply with only vLive set and iTotalUnlive = 5 emits tags 1
     * and 3. Tags must stay aligned with readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.vHeader) {
            _os.write(this.vHeader, 0);
        }

        if (null != this.vLive) {
            _os.write(this.vLive, 1);
        }

        if (null != this.vAllSubscribers) {
            _os.write(this.vAllSubscribers, 2);
        }

        _os.write(this.iTotalUnlive, 3);
        if (null != this.mExtraInfo) {
            _os.write(this.mExtraInfo, 4);
        }

        if (null != this.vContext) {
            _os.write(this.vContext, 5);
        }

        if (null != this.tRecModule) {
            _os.write(this.tRecModule, 6);
        }

        if (null != this.vRecentLike) {
            _os.write(this.vRecentLike, 7);
        }

        if (null != this.tInfo) {
            _os.write(this.tInfo, 8);
        }

        if (null != this.vUnLiveSubscribers) {
            _os.write(this.vUnLiveSubscribers, 9);
        }

        if (null != this.mpExtend) {
            _os.write(this.mpExtend, 10);
        }

        if (null != this.vMomentHighlight) {
            _os.write(this.vMomentHighlight, 11);
        }
    }

    /**
     * Stores every argument as given, with no copies, so the caller's lists, maps and array stay
     * shared with the reply.
     */
    public GetMobileSubscribeTabRsp(ArrayList<SubscribeTabHeaderItem> vHeader, ArrayList<UserRecItem> vLive, ArrayList<SubscriberStat> vAllSubscribers, int iTotalUnlive, Map<Long, SubscriberExtraInfo> mExtraInfo, byte[] vContext, SubscribeRecModule tRecModule, ArrayList<SquareRecentLikeInfo> vRecentLike, SubscribeMomentListInfo tInfo, ArrayList<SubscriberStat> vUnLiveSubscribers, Map<Long, SubscribeExtendInfo> mpExtend, ArrayList<SubscribeMomentHighlight> vMomentHighlight) {
        this.vHeader = vHeader;
        this.vLive = vLive;
        this.vAllSubscribers = vAllSubscribers;
        this.iTotalUnlive = iTotalUnlive;
        this.mExtraInfo = mExtraInfo;
        this.vContext = vContext;
        this.tRecModule = tRecModule;
        this.vRecentLike = vRecentLike;
        this.tInfo = tInfo;
        this.vUnLiveSubscribers = vUnLiveSubscribers;
        this.mpExtend = mpExtend;
        this.vMomentHighlight = vMomentHighlight;
    }

    public String className() {
        return "HUYA.GetMobileSubscribeTabRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileSubscribeTabRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Uses writeTo for the encoding, so the Parcel form matches the wire form. The flags argument
     * is unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetMobileSubscribeTabRsp> CREATOR = new Creator<GetMobileSubscribeTabRsp>() {
        // Must read back exactly the one byte array that writeToParcel wrote. The bytes are
        // wrapped and then decoded into a new instance by readFrom.
        public GetMobileSubscribeTabRsp createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetMobileSubscribeTabRsp result = new GetMobileSubscribeTabRsp();
            result.readFrom(jis);
            return result;
        }

        public GetMobileSubscribeTabRsp[] newArray(int size) {
            return new GetMobileSubscribeTabRsp[size];
        }
    };
}
