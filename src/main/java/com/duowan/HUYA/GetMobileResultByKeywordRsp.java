/*
 * Holds a keyword search response as a JCE struct and moves it between three forms: the JCE tagged
 * binary stream, an Android Parcel, and a debug text dump. writeTo emits each field under a fixed
 * numeric tag and readFrom pulls the same tags back, so the two methods must keep identical tag
 * numbers and value types. writeToParcel and CREATOR wrap those two calls around a single byte
 * array, so the parcel form is just the JCE form. Static cache_ lists, shared by all instances,
 * are created on the first decode and hold one blank element that serves as the element-type
 * template for list reads. equals and hashCode cover every instance field.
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
 * Each public instance field maps to one JCE tag; lists and strings may be null, in which case
 * writeTo leaves their tag out of the stream, while primitives are always written.
 */
public class GetMobileResultByKeywordRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sTraceId;
    @Nullable
    public ArrayList<SSGameHeroInfo> vGameHeroInfo;
    @Nullable
    public String sCacheKey;
    @Nullable
    public ArrayList<MomentInfo> vMoments;
    public int iGameLiveListPages;
    /**
     * The static cache_ lists are shared by every instance of the class; readFrom fills each one
     * once with a single default element and passes it to the stream as the template for that
     * tag's element type.
     */
    public static ArrayList<SSArticleInfo> cache_vSSArticleInfo;
    public int iPresentTotalNum;
    /**
     * Tag 0, the first value written and read; a fresh instance holds false.
     */
    public boolean bSearchResult;
    public int iArticleInfoPages;
    public static ArrayList<VideoInfo> cache_vVideos;
    @Nullable
    public ArrayList<LiveChannelInfo> vGameLiveList;
    @Nullable
    public ArrayList<LiveChannelInfo> vRecommendLiveList;
    public static ArrayList<LiveChannelInfo> cache_vRecommendLiveList;
    public int iResultTemplate;
    public static ArrayList<MPresenterInfo> cache_vPresenters;
    public static ArrayList<SSGameHeroInfo> cache_vGameHeroInfo;
    public int iJumpTab;
    public static ArrayList<LiveChannelInfo> cache_vGameLiveList;
    public int iLiveTotalNum;
    public int iArticleTotalNum;
    public static ArrayList<SSVideoAlbumInfo> cache_vVideoAlbum;
    public int iPresenterTotalPages;
    /**
     * Despite the b prefix this is an int, read and written as tag 26 through the int overloads,
     * so treat it as a number rather than a flag.
     */
    public int bIsMomentTopic;
    public static ArrayList<SSMatchInfo> cache_vMatch;
    @Nullable
    public ArrayList<VideoInfo> vVideos;
    @Nullable
    public ArrayList<SSArticleInfo> vSSArticleInfo;
    public int iMatchTotalNum;
    @Nullable
    public ArrayList<SSNormalUserInfo> vNormalUserInfo;
    public int iVideoAlbumNum;
    public int iGameTotalNum;
    public int iNormalUserNum;
    @Nullable
    public ArrayList<SSGameInfo> vGameList;
    @Nullable
    public ArrayList<MPresenterInfo> vPresenters;
    @Nullable
    public ArrayList<SSVideoAlbumInfo> vVideoAlbum;
    public static ArrayList<SSNormalUserInfo> cache_vNormalUserInfo;
    public static ArrayList<SSGameInfo> cache_vGameList;
    public static ArrayList<MomentInfo> cache_vMoments;
    @Nullable
    public ArrayList<SSMatchInfo> vMatch;

    /**
     * Sets both strings to empty and every list to null, so a fresh instance written out carries
     * tags 7 and 17 as empty strings but no list tags; readFrom relies on these values as
     * fallbacks for primitive tags absent from the stream.
     */
    public GetMobileResultByKeywordRsp() {
        this.bSearchResult = false;
        this.vPresenters = null;
        this.vGameList = null;
        this.vGameLiveList = null;
        this.vRecommendLiveList = null;
        this.iPresenterTotalPages = 0;
        this.iGameLiveListPages = 0;
        this.sCacheKey = "";
        this.vVideos = null;
        this.vSSArticleInfo = null;
        this.iArticleInfoPages = 0;
        this.iPresentTotalNum = 0;
        this.iLiveTotalNum = 0;
        this.iArticleTotalNum = 0;
        this.iGameTotalNum = 0;
        this.vNormalUserInfo = null;
        this.iNormalUserNum = 0;
        this.sTraceId = "";
        this.iMatchTotalNum = 0;
        this.vMatch = null;
        this.iVideoAlbumNum = 0;
        this.vVideoAlbum = null;
        this.vMoments = null;
        this.iJumpTab = 0;
        this.iResultTemplate = 0;
        this.bIsMomentTopic = 0;
        this.vGameHeroInfo = null;
    }

    /**
     * Assigns the defaults first and then overwrites every one with its argument, so the end state
     * depends only on the arguments; lists are stored by reference, so later changes by the caller
     * show through, and a null string argument leaves that tag out of writeTo output.
     */
    public GetMobileResultByKeywordRsp(boolean bSearchResult, ArrayList<MPresenterInfo> vPresenters, ArrayList<SSGameInfo> vGameList, ArrayList<LiveChannelInfo> vGameLiveList, ArrayList<LiveChannelInfo> vRecommendLiveList, int iPresenterTotalPages, int iGameLiveListPages, String sCacheKey, ArrayList<VideoInfo> vVideos, ArrayList<SSArticleInfo> vSSArticleInfo, int iArticleInfoPages, int iPresentTotalNum, int iLiveTotalNum, int iArticleTotalNum, int iGameTotalNum, ArrayList<SSNormalUserInfo> vNormalUserInfo, int iNormalUserNum, String sTraceId, int iMatchTotalNum, ArrayList<SSMatchInfo> vMatch, int iVideoAlbumNum, ArrayList<SSVideoAlbumInfo> vVideoAlbum, ArrayList<MomentInfo> vMoments, int iJumpTab, int iResultTemplate, int bIsMomentTopic, ArrayList<SSGameHeroInfo> vGameHeroInfo) {
        this.bSearchResult = false;
        this.vPresenters = null;
        this.vGameList = null;
        this.vGameLiveList = null;
        this.vRecommendLiveList = null;
        this.iPresenterTotalPages = 0;
        this.iGameLiveListPages = 0;
        this.sCacheKey = "";
        this.vVideos = null;
        this.vSSArticleInfo = null;
        this.iArticleInfoPages = 0;
        this.iPresentTotalNum = 0;
        this.iLiveTotalNum = 0;
        this.iArticleTotalNum = 0;
        this.iGameTotalNum = 0;
        this.vNormalUserInfo = null;
        this.iNormalUserNum = 0;
        this.sTraceId = "";
        this.iMatchTotalNum = 0;
        this.vMatch = null;
        this.iVideoAlbumNum = 0;
        this.vVideoAlbum = null;
        this.vMoments = null;
        this.iJumpTab = 0;
        this.iResultTemplate = 0;
        this.bIsMomentTopic = 0;
        this.vGameHeroInfo = null;
        this.bSearchResult = bSearchResult;
        this.vPresenters = vPresenters;
        this.vGameList = vGameList;
        this.vGameLiveList = vGameLiveList;
        this.vRecommendLiveList = vRecommendLiveList;
        this.iPresenterTotalPages = iPresenterTotalPages;
        this.iGameLiveListPages = iGameLiveListPages;
        this.sCacheKey = sCacheKey;
        this.vVideos = vVideos;
        this.vSSArticleInfo = vSSArticleInfo;
        this.iArticleInfoPages = iArticleInfoPages;
        this.iPresentTotalNum = iPresentTotalNum;
        this.iLiveTotalNum = iLiveTotalNum;
        this.iArticleTotalNum = iArticleTotalNum;
        this.iGameTotalNum = iGameTotalNum;
        this.vNormalUserInfo = vNormalUserInfo;
        this.iNormalUserNum = iNormalUserNum;
        this.sTraceId = sTraceId;
        this.iMatchTotalNum = iMatchTotalNum;
        this.vMatch = vMatch;
        this.iVideoAlbumNum = iVideoAlbumNum;
        this.vVideoAlbum = vVideoAlbum;
        this.vMoments = vMoments;
        this.iJumpTab = iJumpTab;
        this.iResultTemplate = iResultTemplate;
        this.bIsMomentTopic = bIsMomentTopic;
        this.vGameHeroInfo = vGameHeroInfo;
    }

    /**
     * Returns the struct name in dotted module form, without the Java package prefix that
     * fullClassName adds.
     */
    public String className() {
        return "HUYA.GetMobileResultByKeywordRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileResultByKeywordRsp";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance is never equal to this one
        // even with matching field values.
        if (obj == null || GetMobileResultByKeywordRsp.class != obj.getClass()) {
            return false;
        }
        GetMobileResultByKeywordRsp getMobileResultByKeywordRsp = (GetMobileResultByKeywordRsp) obj;
        // Compares every instance field through JceUtil.equals, which is overloaded for primitives
        // and objects; a field added to the class must be added here and in hashCode to keep the
        // two consistent.
        return JceUtil.equals(this.bSearchResult, getMobileResultByKeywordRsp.bSearchResult) && JceUtil.equals(this.vPresenters, getMobileResultByKeywordRsp.vPresenters) && JceUtil.equals(this.vGameList, getMobileResultByKeywordRsp.vGameList) && JceUtil.equals(this.vGameLiveList, getMobileResultByKeywordRsp.vGameLiveList) && JceUtil.equals(this.vRecommendLiveList, getMobileResultByKeywordRsp.vRecommendLiveList) && JceUtil.equals(this.iPresenterTotalPages, getMobileResultByKeywordRsp.iPresenterTotalPages) && JceUtil.equals(this.iGameLiveListPages, getMobileResultByKeywordRsp.iGameLiveListPages) && JceUtil.equals(this.sCacheKey, getMobileResultByKeywordRsp.sCacheKey) && JceUtil.equals(this.vVideos, getMobileResultByKeywordRsp.vVideos) && JceUtil.equals(this.vSSArticleInfo, getMobileResultByKeywordRsp.vSSArticleInfo) && JceUtil.equals(this.iArticleInfoPages, getMobileResultByKeywordRsp.iArticleInfoPages) && JceUtil.equals(this.iPresentTotalNum, getMobileResultByKeywordRsp.iPresentTotalNum) && JceUtil.equals(this.iLiveTotalNum, getMobileResultByKeywordRsp.iLiveTotalNum) && JceUtil.equals(this.iArticleTotalNum, getMobileResultByKeywordRsp.iArticleTotalNum) && JceUtil.equals(this.iGameTotalNum, getMobileResultByKeywordRsp.iGameTotalNum) && JceUtil.equals(this.vNormalUserInfo, getMobileResultByKeywordRsp.vNormalUserInfo) && JceUtil.equals(this.iNormalUserNum, getMobileResultByKeywordRsp.iNormalUserNum) && JceUtil.equals(this.sTraceId, getMobileResultByKeywordRsp.sTraceId) && JceUtil.equals(this.iMatchTotalNum, getMobileResultByKeywordRsp.iMatchTotalNum) && JceUtil.equals(this.vMatch, getMobileResultByKeywordRsp.vMatch) && JceUtil.equals(this.iVideoAlbumNum, getMobileResultByKeywordRsp.iVideoAlbumNum) && JceUtil.equals(this.vVideoAlbum, getMobileResultByKeywordRsp.vVideoAlbum) && JceUtil.equals(this.vMoments, getMobileResultByKeywordRsp.vMoments) && JceUtil.equals(this.iJumpTab, getMobileResultByKeywordRsp.iJumpTab) && JceUtil.equals(this.iResultTemplate, getMobileResultByKeywordRsp.iResultTemplate) && JceUtil.equals(this.bIsMomentTopic, getMobileResultByKeywordRsp.bIsMomentTopic) && JceUtil.equals(this.vGameHeroInfo, getMobileResultByKeywordRsp.vGameHeroInfo);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields in the same order as equals, so equal objects produce equal
        // hashes; Arrays.hashCode folds the per-field ints as 31 * h + x starting from 1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.bSearchResult), JceUtil.hashCode(this.vPresenters), JceUtil.hashCode(this.vGameList), JceUtil.hashCode(this.vGameLiveList), JceUtil.hashCode(this.vRecommendLiveList), JceUtil.hashCode(this.iPresenterTotalPages), JceUtil.hashCode(this.iGameLiveListPages), JceUtil.hashCode(this.sCacheKey), JceUtil.hashCode(this.vVideos), JceUtil.hashCode(this.vSSArticleInfo), JceUtil.hashCode(this.iArticleInfoPages), JceUtil.hashCode(this.iPresentTotalNum), JceUtil.hashCode(this.iLiveTotalNum), JceUtil.hashCode(this.iArticleTotalNum), JceUtil.hashCode(this.iGameTotalNum), JceUtil.hashCode(this.vNormalUserInfo), JceUtil.hashCode(this.iNormalUserNum), JceUtil.hashCode(this.sTraceId), JceUtil.hashCode(this.iMatchTotalNum), JceUtil.hashCode(this.vMatch), JceUtil.hashCode(this.iVideoAlbumNum), JceUtil.hashCode(this.vVideoAlbum), JceUtil.hashCode(this.vMoments), JceUtil.hashCode(this.iJumpTab), JceUtil.hashCode(this.iResultTemplate), JceUtil.hashCode(this.bIsMomentTopic), JceUtil.hashCode(this.vGameHeroInfo)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields one by one, so the clone shares the same ArrayList
            // objects with the original and a change to a list through either is visible in both.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null rather than throwing when cloning is refused, so callers must check the
            // result.
            return null;
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the current field value as the default with required set to
        // false, so a tag absent from the stream leaves the field unchanged; for example a
        // constructor-fresh object keeps bSearchResult false when tag 0 is missing.
        this.bSearchResult = jceInputStream.read(this.bSearchResult, 0, false);
        // The cache list is built only on the first decode and reused afterwards; its single blank
        // MPresenterInfo tells the stream which element type to create for tag 1.
        if (cache_vPresenters == null) {
            cache_vPresenters = new ArrayList<>();
            cache_vPresenters.add(new MPresenterInfo());
        }
        // The stream hands back a generic object, hence the raw ArrayList cast to the declared
        // element type.
        this.vPresenters = (ArrayList) jceInputStream.read(cache_vPresenters, 1, false);
        if (cache_vGameList == null) {
            cache_vGameList = new ArrayList<>();
            cache_vGameList.add(new SSGameInfo());
        }
        this.vGameList = (ArrayList) jceInputStream.read(cache_vGameList, 2, false);
        if (cache_vGameLiveList == null) {
            cache_vGameLiveList = new ArrayList<>();
            cache_vGameLiveList.add(new LiveChannelInfo());
        }
        this.vGameLiveList = (ArrayList) jceInputStream.read(cache_vGameLiveList, 3, false);
        if (cache_vRecommendLiveList == null) {
            cache_vRecommendLiveList = new ArrayList<>();
            cache_vRecommendLiveList.add(new LiveChannelInfo());
        }
        this.vRecommendLiveList = (ArrayList) jceInputStream.read(cache_vRecommendLiveList, 4, false);
        this.iPresenterTotalPages = jceInputStream.read(this.iPresenterTotalPages, 5, false);
        this.iGameLiveListPages = jceInputStream.read(this.iGameLiveListPages, 6, false);
        // Strings are read by tag alone, without passing the current value as a fallback the way
        // the numeric reads do.
        this.sCacheKey = jceInputStream.readString(7, false);
        if (cache_vVideos == null) {
            cache_vVideos = new ArrayList<>();
            cache_vVideos.add(new VideoInfo());
        }
        this.vVideos = (ArrayList) jceInputStream.read(cache_vVideos, 8, false);
        if (cache_vSSArticleInfo == null) {
            cache_vSSArticleInfo = new ArrayList<>();
            cache_vSSArticleInfo.add(new SSArticleInfo());
        }
        this.vSSArticleInfo = (ArrayList) jceInputStream.read(cache_vSSArticleInfo, 9, false);
        this.iArticleInfoPages = jceInputStream.read(this.iArticleInfoPages, 10, false);
        this.iPresentTotalNum = jceInputStream.read(this.iPresentTotalNum, 11, false);
        this.iLiveTotalNum = jceInputStream.read(this.iLiveTotalNum, 12, false);
        this.iArticleTotalNum = jceInputStream.read(this.iArticleTotalNum, 13, false);
        this.iGameTotalNum = jceInputStream.read(this.iGameTotalNum, 14, false);
        if (cache_vNormalUserInfo == null) {
            cache_vNormalUserInfo = new ArrayList<>();
            cache_vNormalUserInfo.add(new SSNormalUserInfo());
        }
        this.vNormalUserInfo = (ArrayList) jceInputStream.read(cache_vNormalUserInfo, 15, false);
        this.iNormalUserNum = jceInputStream.read(this.iNormalUserNum, 16, false);
        this.sTraceId = jceInputStream.readString(17, false);
        // The tag numbers go from 17 to 19 here and writeTo makes the same jump; any field placed
        // between them would have to use the same tag in both methods.
        this.iMatchTotalNum = jceInputStream.read(this.iMatchTotalNum, 19, false);
        if (cache_vMatch == null) {
            cache_vMatch = new ArrayList<>();
            cache_vMatch.add(new SSMatchInfo());
        }
        // Reads proceed in ascending tag order, matching the order in which writeTo emits the
        // tags.
        this.vMatch = (ArrayList) jceInputStream.read(cache_vMatch, 20, false);
        this.iVideoAlbumNum = jceInputStream.read(this.iVideoAlbumNum, 21, false);
        if (cache_vVideoAlbum == null) {
            cache_vVideoAlbum = new ArrayList<>();
            cache_vVideoAlbum.add(new SSVideoAlbumInfo());
        }
        this.vVideoAlbum = (ArrayList) jceInputStream.read(cache_vVideoAlbum, 22, false);
        if (cache_vMoments == null) {
            cache_vMoments = new ArrayList<>();
            cache_vMoments.add(new MomentInfo());
        }
        this.vMoments = (ArrayList) jceInputStream.read(cache_vMoments, 23, false);
        this.iJumpTab = jceInputStream.read(this.iJumpTab, 24, false);
        this.iResultTemplate = jceInputStream.read(this.iResultTemplate, 25, false);
        // Read through the int overload with the current value as fallback, the same as the other
        // counters.
        this.bIsMomentTopic = jceInputStream.read(this.bIsMomentTopic, 26, false);
        if (cache_vGameHeroInfo == null) {
            cache_vGameHeroInfo = new ArrayList<>();
            cache_vGameHeroInfo.add(new SSGameHeroInfo());
        }
        // Last tag of the struct; its element template is created the same lazy way as the others.
        this.vGameHeroInfo = (ArrayList) jceInputStream.read(cache_vGameHeroInfo, 27, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // bSearchResult and every int field are written unconditionally, even when zero, while
        // lists and strings are written only when non-null.
        jceOutputStream.write(this.bSearchResult, 0);
        // The field is copied to a local before the null check so the same reference is both
        // tested and written.
        ArrayList<MPresenterInfo> presenters = this.vPresenters;
        if (presenters != null) {
            jceOutputStream.write(presenters, 1);
        }
        ArrayList<SSGameInfo> gameList = this.vGameList;
        if (gameList != null) {
            jceOutputStream.write(gameList, 2);
        }
        ArrayList<LiveChannelInfo> gameLiveList = this.vGameLiveList;
        if (gameLiveList != null) {
            jceOutputStream.write(gameLiveList, 3);
        }
        ArrayList<LiveChannelInfo> recommendLiveList = this.vRecommendLiveList;
        if (recommendLiveList != null) {
            jceOutputStream.write(recommendLiveList, 4);
        }
        jceOutputStream.write(this.iPresenterTotalPages, 5);
        jceOutputStream.write(this.iGameLiveListPages, 6);
        // A null sCacheKey leaves tag 7 out entirely, unlike the empty string set by the
        // constructors, which is still written.
        String cacheKey = this.sCacheKey;
        if (cacheKey != null) {
            jceOutputStream.write(cacheKey, 7);
        }
        ArrayList<VideoInfo> videos = this.vVideos;
        if (videos != null) {
            jceOutputStream.write(videos, 8);
        }
        ArrayList<SSArticleInfo> articleInfo = this.vSSArticleInfo;
        if (articleInfo != null) {
            jceOutputStream.write(articleInfo, 9);
        }
        jceOutputStream.write(this.iArticleInfoPages, 10);
        jceOutputStream.write(this.iPresentTotalNum, 11);
        jceOutputStream.write(this.iLiveTotalNum, 12);
        jceOutputStream.write(this.iArticleTotalNum, 13);
        jceOutputStream.write(this.iGameTotalNum, 14);
        ArrayList<SSNormalUserInfo> normalUserInfo = this.vNormalUserInfo;
        if (normalUserInfo != null) {
            jceOutputStream.write(normalUserInfo, 15);
        }
        jceOutputStream.write(this.iNormalUserNum, 16);
        String traceId = this.sTraceId;
        if (traceId != null) {
            jceOutputStream.write(traceId, 17);
        }
        jceOutputStream.write(this.iMatchTotalNum, 19);
        // Example: with vMatch null and iMatchTotalNum 3, the stream holds tag 19 with value 3 and
        // nothing under tag 20.
        ArrayList<SSMatchInfo> match = this.vMatch;
        if (match != null) {
            jceOutputStream.write(match, 20);
        }
        jceOutputStream.write(this.iVideoAlbumNum, 21);
        ArrayList<SSVideoAlbumInfo> videoAlbum = this.vVideoAlbum;
        if (videoAlbum != null) {
            jceOutputStream.write(videoAlbum, 22);
        }
        ArrayList<MomentInfo> moments = this.vMoments;
        if (moments != null) {
            jceOutputStream.write(moments, 23);
        }
        jceOutputStream.write(this.iJumpTab, 24);
        jceOutputStream.write(this.iResultTemplate, 25);
        // Written as an int under tag 26, matching the int read in readFrom.
        jceOutputStream.write(this.bIsMomentTopic, 26);
        ArrayList<SSGameHeroInfo> gameHeroInfo = this.vGameHeroInfo;
        if (gameHeroInfo != null) {
            jceOutputStream.write(gameHeroInfo, 27);
        }
    }

    /**
     * Prints every field in declaration-independent tag order, at indent level, for debugging.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        // JceDisplayer appends each labelled value to sb, indented according to level.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.bSearchResult, "bSearchResult");
        jceDisplayer.display(this.vPresenters, "vPresenters");
        jceDisplayer.display(this.vGameList, "vGameList");
        jceDisplayer.display(this.vGameLiveList, "vGameLiveList");
        jceDisplayer.display(this.vRecommendLiveList, "vRecommendLiveList");
        jceDisplayer.display(this.iPresenterTotalPages, "iPresenterTotalPages");
        jceDisplayer.display(this.iGameLiveListPages, "iGameLiveListPages");
        jceDisplayer.display(this.sCacheKey, "sCacheKey");
        jceDisplayer.display(this.vVideos, "vVideos");
        jceDisplayer.display(this.vSSArticleInfo, "vSSArticleInfo");
        jceDisplayer.display(this.iArticleInfoPages, "iArticleInfoPages");
        jceDisplayer.display(this.iPresentTotalNum, "iPresentTotalNum");
        jceDisplayer.display(this.iLiveTotalNum, "iLiveTotalNum");
        jceDisplayer.display(this.iArticleTotalNum, "iArticleTotalNum");
        jceDisplayer.display(this.iGameTotalNum, "iGameTotalNum");
        jceDisplayer.display(this.vNormalUserInfo, "vNormalUserInfo");
        jceDisplayer.display(this.iNormalUserNum, "iNormalUserNum");
        jceDisplayer.display(this.sTraceId, "sTraceId");
        jceDisplayer.display(this.iMatchTotalNum, "iMatchTotalNum");
        jceDisplayer.display(this.vMatch, "vMatch");
        jceDisplayer.display(this.iVideoAlbumNum, "iVideoAlbumNum");
        jceDisplayer.display(this.vVideoAlbum, "vVideoAlbum");
        jceDisplayer.display(this.vMoments, "vMoments");
        jceDisplayer.display(this.iJumpTab, "iJumpTab");
        jceDisplayer.display(this.iResultTemplate, "iResultTemplate");
        jceDisplayer.display(this.bIsMomentTopic, "bIsMomentTopic");
        jceDisplayer.display(this.vGameHeroInfo, "vGameHeroInfo");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through the same writeTo used for the JCE form, then stores the bytes as one
        // length-prefixed array; flags is not consulted.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Rebuilds instances from a parcel; it must read exactly the single byte array that
     * writeToParcel wrote, so the two sides change together.
     */
    public static final Parcelable.Creator<GetMobileResultByKeywordRsp> CREATOR = new Parcelable.Creator<GetMobileResultByKeywordRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetMobileResultByKeywordRsp createFromParcel(Parcel parcel) {
            // createByteArray reads back the length and bytes that writeByteArray stored.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);

            // A fresh default instance supplies the fallback values for any tag not present in the
            // bytes before readFrom overlays the decoded ones.
            GetMobileResultByKeywordRsp getMobileResultByKeywordRsp = new GetMobileResultByKeywordRsp();
            getMobileResultByKeywordRsp.readFrom(jceInputStream);
            return getMobileResultByKeywordRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetMobileResultByKeywordRsp[] newArray(int size) {
            // Returns an array of the given size with every slot null, as the Parcelable contract
            // expects.
            return new GetMobileResultByKeywordRsp[size];
        }
    };
}
