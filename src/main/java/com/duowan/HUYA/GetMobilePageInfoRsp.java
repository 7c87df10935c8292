/*
 * Holds the reply for a mobile search page: six result lists plus a cache key, trace id, return
 * code and error message, and converts it to and from JCE binary form and Android Parcels. Tags
 * run 0 to 9 in the order the constructor takes its arguments, and readFrom and writeTo must keep
 * the same numbering. writeTo leaves out any null list or string, while the single int is always
 * written. readFrom relies on six static prototype lists, filled lazily and shared by every
 * instance. writeToParcel encodes with writeTo into one byte array that CREATOR decodes back
 * through readFrom.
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

public class GetMobilePageInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public int iZhiXuRet = 0;
    @Nullable
    public String sCacheKey = "";
    @Nullable
    public String sErrMsg = "";
    @Nullable
    public String sTraceId = "";
    @Nullable
    public ArrayList<LiveChannelInfo> vGameLiveList = null;
    @Nullable
    public ArrayList<SSGameInfo> vGameList = null;
    @Nullable
    public ArrayList<SSNormalUserInfo> vNormalUserInfo = null;
    @Nullable
    public ArrayList<MPresenterInfo> vPresenters = null;
    @Nullable
    public ArrayList<SSArticleInfo> vSSArticleInfo = null;
    @Nullable
    public ArrayList<SearchUserInfo> vSearchUserInfo = null;
    /**
     * Six one-element prototype lists, one per list field, each holding a single default element
     * that tells the JCE reader which element type to build; each is created on the first readFrom
     * and reused after that.
     */
    public static ArrayList<MPresenterInfo> cache_vPresenters;
    public static ArrayList<LiveChannelInfo> cache_vGameLiveList;
    public static ArrayList<SSArticleInfo> cache_vSSArticleInfo;
    public static ArrayList<SSGameInfo> cache_vGameList;
    public static ArrayList<SSNormalUserInfo> cache_vNormalUserInfo;
    public static ArrayList<SearchUserInfo> cache_vSearchUserInfo;

    public GetMobilePageInfoRsp() {
    }

    /**
     * Arguments follow tag order 0 to 9: sCacheKey is the third argument (tag 2) and sTraceId the
     * seventh (tag 6), so mixing up the argument order moves strings onto the wrong tags.
     */
    public GetMobilePageInfoRsp(ArrayList<MPresenterInfo> vPresenters, ArrayList<LiveChannelInfo> vGameLiveList, String sCacheKey, ArrayList<SSArticleInfo> vSSArticleInfo, ArrayList<SSGameInfo> vGameList, ArrayList<SSNormalUserInfo> vNormalUserInfo, String sTraceId, ArrayList<SearchUserInfo> vSearchUserInfo, int iZhiXuRet, String sErrMsg) {
        this.vPresenters = vPresenters;
        this.vGameLiveList = vGameLiveList;
        this.sCacheKey = sCacheKey;
        this.vSSArticleInfo = vSSArticleInfo;
        this.vGameList = vGameList;
        this.vNormalUserInfo = vNormalUserInfo;
        this.sTraceId = sTraceId;
        this.vSearchUserInfo = vSearchUserInfo;
        this.iZhiXuRet = iZhiXuRet;
        this.sErrMsg = sErrMsg;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies shallowly, so all six lists are shared between the clone and the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Fields print in tag order, mirroring readFrom and writeTo.
        jceDisplayer.display(this.vPresenters, "vPresenters");
        jceDisplayer.display(this.vGameLiveList, "vGameLiveList");
        jceDisplayer.display(this.sCacheKey, "sCacheKey");
        jceDisplayer.display(this.vSSArticleInfo, "vSSArticleInfo");
        jceDisplayer.display(this.vGameList, "vGameList");
        jceDisplayer.display(this.vNormalUserInfo, "vNormalUserInfo");
        jceDisplayer.display(this.sTraceId, "sTraceId");
        jceDisplayer.display(this.vSearchUserInfo, "vSearchUserInfo");
        jceDisplayer.display(this.iZhiXuRet, "iZhiXuRet");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMobilePageInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetMobilePageInfoRsp getMobilePageInfoRsp = (GetMobilePageInfoRsp) obj;
        // Compares all ten fields in tag order; the getClass check above keeps subclasses from
        // ever matching.
        return JceUtil.equals(this.vPresenters, getMobilePageInfoRsp.vPresenters) && JceUtil.equals(this.vGameLiveList, getMobilePageInfoRsp.vGameLiveList) && JceUtil.equals(this.sCacheKey, getMobilePageInfoRsp.sCacheKey) && JceUtil.equals(this.vSSArticleInfo, getMobilePageInfoRsp.vSSArticleInfo) && JceUtil.equals(this.vGameList, getMobilePageInfoRsp.vGameList) && JceUtil.equals(this.vNormalUserInfo, getMobilePageInfoRsp.vNormalUserInfo) && JceUtil.equals(this.sTraceId, getMobilePageInfoRsp.sTraceId) && JceUtil.equals(this.vSearchUserInfo, getMobilePageInfoRsp.vSearchUserInfo) && JceUtil.equals(this.iZhiXuRet, getMobilePageInfoRsp.iZhiXuRet) && JceUtil.equals(this.sErrMsg, getMobilePageInfoRsp.sErrMsg);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobilePageInfoRsp";
    }

    @Override
    public int hashCode() {
        // Hashes the ten fields in the same order equals compares them, so equal objects give
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vPresenters), JceUtil.hashCode(this.vGameLiveList), JceUtil.hashCode(this.sCacheKey), JceUtil.hashCode(this.vSSArticleInfo), JceUtil.hashCode(this.vGameList), JceUtil.hashCode(this.vNormalUserInfo), JceUtil.hashCode(this.sTraceId), JceUtil.hashCode(this.vSearchUserInfo), JceUtil.hashCode(this.iZhiXuRet), JceUtil.hashCode(this.sErrMsg)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each cache is set up just before its own read, and the reads go in ascending tag order 0
        // to 9, matching the order writeTo emits them.
        if (cache_vPresenters == null) {
            cache_vPresenters = new ArrayList<>();
            cache_vPresenters.add(new MPresenterInfo());
        }
        this.vPresenters = (ArrayList) jceInputStream.read(cache_vPresenters, 0, false);
        if (cache_vGameLiveList == null) {
            cache_vGameLiveList = new ArrayList<>();
            cache_vGameLiveList.add(new LiveChannelInfo());
        }
        this.vGameLiveList = (ArrayList) jceInputStream.read(cache_vGameLiveList, 1, false);
        // Strings are read without a default value being passed in, unlike the int read for tag 8.
        this.sCacheKey = jceInputStream.readString(2, false);
        if (cache_vSSArticleInfo == null) {
            cache_vSSArticleInfo = new ArrayList<>();
            cache_vSSArticleInfo.add(new SSArticleInfo());
        }
        this.vSSArticleInfo = (ArrayList) jceInputStream.read(cache_vSSArticleInfo, 3, false);
        if (cache_vGameList == null) {
            cache_vGameList = new ArrayList<>();
            cache_vGameList.add(new SSGameInfo());
        }
        this.vGameList = (ArrayList) jceInputStream.read(cache_vGameList, 4, false);
        if (cache_vNormalUserInfo == null) {
            cache_vNormalUserInfo = new ArrayList<>();
            cache_vNormalUserInfo.add(new SSNormalUserInfo());
        }
        this.vNormalUserInfo = (ArrayList) jceInputStream.read(cache_vNormalUserInfo, 5, false);
        this.sTraceId = jceInputStream.readString(6, false);
        if (cache_vSearchUserInfo == null) {
            cache_vSearchUserInfo = new ArrayList<>();
            cache_vSearchUserInfo.add(new SearchUserInfo());
        }
        this.vSearchUserInfo = (ArrayList) jceInputStream.read(cache_vSearchUserInfo, 7, false);
        // The current iZhiXuRet is passed as the default used when tag 8 is not in the stream.
        this.iZhiXuRet = jceInputStream.read(this.iZhiXuRet, 8, false);
        this.sErrMsg = jceInputStream.readString(9, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is copied to a local before its null check; a null list is left out of the
        // output, so its tag is absent.
        ArrayList<MPresenterInfo> vPresenters = this.vPresenters;
        if (vPresenters != null) {
            jceOutputStream.write(vPresenters, 0);
        }
        ArrayList<LiveChannelInfo> vGameLiveList = this.vGameLiveList;
        if (vGameLiveList != null) {
            jceOutputStream.write(vGameLiveList, 1);
        }
        String sCacheKey = this.sCacheKey;
        if (sCacheKey != null) {
            jceOutputStream.write(sCacheKey, 2);
        }
        ArrayList<SSArticleInfo> vSSArticleInfo = this.vSSArticleInfo;
        if (vSSArticleInfo != null) {
            jceOutputStream.write(vSSArticleInfo, 3);
        }
        ArrayList<SSGameInfo> vGameList = this.vGameList;
        if (vGameList != null) {
            jceOutputStream.write(vGameList, 4);
        }
        ArrayList<SSNormalUserInfo> vNormalUserInfo = this.vNormalUserInfo;
        if (vNormalUserInfo != null) {
            jceOutputStream.write(vNormalUserInfo, 5);
        }
        String sTraceId = this.sTraceId;
        if (sTraceId != null) {
            jceOutputStream.write(sTraceId, 6);
        }
        ArrayList<SearchUserInfo> vSearchUserInfo = this.vSearchUserInfo;
        if (vSearchUserInfo != null) {
            jceOutputStream.write(vSearchUserInfo, 7);
        }
        // The return code is always written, even when it is 0, because an int cannot be null.
        jceOutputStream.write(this.iZhiXuRet, 8);
        String sErrMsg = this.sErrMsg;
        if (sErrMsg != null) {
            jceOutputStream.write(sErrMsg, 9);
        }
    }

    public final static Creator<GetMobilePageInfoRsp> CREATOR = new Creator<GetMobilePageInfoRsp>() {
        @Override
        public GetMobilePageInfoRsp createFromParcel(Parcel source) {
            // Reads exactly the one byte array that writeToParcel wrote and decodes it into a new
            // instance.
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetMobilePageInfoRsp jceStruct = new GetMobilePageInfoRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public GetMobilePageInfoRsp[] newArray(int size) {
            return new GetMobilePageInfoRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct is encoded with writeTo first, then the bytes go to the Parcel as a
        // single array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        // Short name without the Java package prefix, unlike fullClassName.
        return "HUYA.GetMobilePageInfoRsp";
    }
}
