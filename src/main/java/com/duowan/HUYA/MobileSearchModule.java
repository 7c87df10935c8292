/*
 * Holds one module of a mobile search result (a content type, a title, an action string, a display
 * count and seventeen optional lists of item records) and converts it to and from the JCE tagged
 * binary format. writeTo emits the fields under tags 0 to 20 in ascending order and skips any null
 * string or list, and readFrom reads them back in the same tag order. The static cache lists are
 * filled on the first readFrom and give the decoder one sample element per list, so it knows which
 * record type to build. Parcelable support reuses writeTo and readFrom by passing the encoded
 * bytes through the parcel as a single byte array. equals, hashCode and display all walk the same
 * twenty-one fields in tag order.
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

/**
 * 每个模块内容
 */
public class MobileSearchModule extends JceStruct implements Cloneable, Parcelable
{
    // 反序列化时使用的列表元素类型模板
    public static ArrayList<TopicItemInfo> cache_vAllTopicInfo;
    /**
     * These templates are static, so one template per list type is shared by every instance and
     * every decode. readFrom creates each template on first use and never replaces it afterwards.
     */
    public static ArrayList<DynamicLiveList> cache_vDynamicLiveList;
    public static ArrayList<SearchGameOffical> cache_vGameAccount;
    public static ArrayList<SSGameHeroInfo> cache_vGameHeroInfo;
    public static ArrayList<SSGameInfo> cache_vGameList;
    public static ArrayList<LiveChannelInfo> cache_vGameLiveList;
    public static ArrayList<SSMatchInfo> cache_vMatch;
    public static ArrayList<MomentInfo> cache_vMoments;
    public static ArrayList<NewGameSection> cache_vNewGameSection;
    public static ArrayList<NewSearchMatchInfo> cache_vNewSearchMatchInfo;
    public static ArrayList<SSNormalUserInfo> cache_vNormalUserInfo;
    public static ArrayList<MPresenterInfo> cache_vPresenters;
    public static ArrayList<SSArticleInfo> cache_vSSArticleInfo;
    public static ArrayList<SearchBannerInfo> cache_vSearchBanner;
    public static ArrayList<SearchTagInfo> cache_vSearchTagInfo;
    public static ArrayList<SearchUserInfo> cache_vSearchUserInfo;
    public static ArrayList<SSVideoAlbumInfo> cache_vVideoAlbum;

    // 模块类型
    public int iContentType = 0;
    // 模块名称
    @Nullable
    public String sTitle = "";
    // 更多
    @Nullable
    public String sHyAction = "";

    /**
     * Travels under tag 3. The shown code only stores and transmits this value and places no range
     * on it.
     */
    public int iShowNum = 0;
    //主播聊天室
    @Nullable
    public ArrayList<MPresenterInfo> vPresenters = null;
    //游戏
    @Nullable
    public ArrayList<SSGameInfo> vGameList = null;
    //游戏直播
    @Nullable
    public ArrayList<LiveChannelInfo> vGameLiveList = null;
    //文章
    @Nullable
    public ArrayList<SSArticleInfo> vSSArticleInfo = null;
    //普通用户
    @Nullable
    public ArrayList<SSNormalUserInfo> vNormalUserInfo = null;
    //赛事
    @Nullable
    public ArrayList<SSMatchInfo> vMatch = null;
    //短视频
    @Nullable
    public ArrayList<SSVideoAlbumInfo> vVideoAlbum = null;
    //动态
    @Nullable
    public ArrayList<MomentInfo> vMoments = null;
    //游戏英雄
    @Nullable
    public ArrayList<SSGameHeroInfo> vGameHeroInfo = null;
    //搜索用户
    @Nullable
    public ArrayList<SearchUserInfo> vSearchUserInfo = null;
    //标签
    @Nullable
    public ArrayList<SearchTagInfo> vSearchTagInfo = null;
    //赛事
    @Nullable
    public ArrayList<NewSearchMatchInfo> vNewSearchMatchInfo = null;
    //赛事分组
    @Nullable
    public ArrayList<NewGameSection> vNewGameSection = null;
    //话题
    @Nullable
    public ArrayList<TopicItemInfo> vAllTopicInfo = null;
    //动态
    @Nullable
    public ArrayList<DynamicLiveList> vDynamicLiveList = null;
    //账号
    @Nullable
    public ArrayList<SearchGameOffical> vGameAccount = null;
    //提示
    @Nullable
    public ArrayList<SearchBannerInfo> vSearchBanner = null;

    /**
     * Leaves every list null. CREATOR builds instances through this constructor before calling
     * readFrom, so these defaults are what an absent integer tag leaves behind.
     */
    public MobileSearchModule() {}

    /**
     * Makes a shallow copy through Object.clone. The copy shares the same list objects as the
     * original, so changing a list through one object is visible through the other.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {}
        return o;
    }

    /**
     * Appends each field to sb through a JceDisplayer at indent level l, labelled with its name,
     * in the same order as the wire tags.
     */
    @Override
    public void display(StringBuilder sb, int l)
    {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(iContentType, "iContentType");
        _os.display(sTitle, "sTitle");
        _os.display(sHyAction, "sHyAction");
        _os.display(iShowNum, "iShowNum");
        _os.display(vPresenters, "vPresenters");
        _os.display(vGameList, "vGameList");
        _os.display(vGameLiveList, "vGameLiveList");
        _os.display(vSSArticleInfo, "vSSArticleInfo");
        _os.display(vNormalUserInfo, "vNormalUserInfo");
        _os.display(vMatch, "vMatch");
        _os.display(vVideoAlbum, "vVideoAlbum");
        _os.display(vMoments, "vMoments");
        _os.display(vGameHeroInfo, "vGameHeroInfo");
        _os.display(vSearchUserInfo, "vSearchUserInfo");
        _os.display(vSearchTagInfo, "vSearchTagInfo");
        _os.display(vNewSearchMatchInfo, "vNewSearchMatchInfo");
        _os.display(vNewGameSection, "vNewGameSection");
        _os.display(vAllTopicInfo, "vAllTopicInfo");
        _os.display(vDynamicLiveList, "vDynamicLiveList");
        _os.display(vGameAccount, "vGameAccount");
        _os.display(vSearchBanner, "vSearchBanner");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Compares exact classes rather than using instanceof, so a subclass instance is never
        // equal to a MobileSearchModule even when every field matches.
        if (null == o || MobileSearchModule.class != o.getClass())
        {
            return false;
        }

        MobileSearchModule t = (MobileSearchModule) o;
        // Requires all twenty-one fields to match through JceUtil.equals, which also receives the
        // nullable strings and lists. Any field added to the class must be added here and in
        // hashCode together.
        return (JceUtil.equals(iContentType, t.iContentType)) && (JceUtil.equals(sTitle, t.sTitle)) && (JceUtil.equals(sHyAction, t.sHyAction)) && (JceUtil.equals(iShowNum, t.iShowNum)) && (JceUtil.equals(vPresenters, t.vPresenters)) && (JceUtil.equals(vGameList, t.vGameList)) && (JceUtil.equals(vGameLiveList, t.vGameLiveList)) && (JceUtil.equals(vSSArticleInfo, t.vSSArticleInfo)) && (JceUtil.equals(vNormalUserInfo, t.vNormalUserInfo)) && (JceUtil.equals(vMatch, t.vMatch)) && (JceUtil.equals(vVideoAlbum, t.vVideoAlbum)) && (JceUtil.equals(vMoments, t.vMoments)) && (JceUtil.equals(vGameHeroInfo, t.vGameHeroInfo)) && (JceUtil.equals(vSearchUserInfo, t.vSearchUserInfo)) && (JceUtil.equals(vSearchTagInfo, t.vSearchTagInfo)) && (JceUtil.equals(vNewSearchMatchInfo, t.vNewSearchMatchInfo)) && (JceUtil.equals(vNewGameSection, t.vNewGameSection)) && (JceUtil.equals(vAllTopicInfo, t.vAllTopicInfo)) && (JceUtil.equals(vDynamicLiveList, t.vDynamicLiveList)) && (JceUtil.equals(vGameAccount, t.vGameAccount)) && (JceUtil.equals(vSearchBanner, t.vSearchBanner));
    }

    @Override
    public int hashCode()
    {
        // Folds the same fields as equals with the usual multiply-by-31 chain, so objects that are
        // equal get equal hashes.
        int result = 1;

        result = 31 * result + JceUtil.hashCode(iContentType);

        // Position matters. After two steps the result is 31*(31+h0)+h1, where h0 and h1 are the
        // first two field hashes, so swapping two field values generally changes the result.
        result = 31 * result + JceUtil.hashCode(sTitle);

        result = 31 * result + JceUtil.hashCode(sHyAction);

        result = 31 * result + JceUtil.hashCode(iShowNum);

        result = 31 * result + JceUtil.hashCode(vPresenters);

        result = 31 * result + JceUtil.hashCode(vGameList);

        result = 31 * result + JceUtil.hashCode(vGameLiveList);

        result = 31 * result + JceUtil.hashCode(vSSArticleInfo);

        result = 31 * result + JceUtil.hashCode(vNormalUserInfo);

        result = 31 * result + JceUtil.hashCode(vMatch);

        result = 31 * result + JceUtil.hashCode(vVideoAlbum);

        result = 31 * result + JceUtil.hashCode(vMoments);

        result = 31 * result + JceUtil.hashCode(vGameHeroInfo);

        result = 31 * result + JceUtil.hashCode(vSearchUserInfo);

        result = 31 * result + JceUtil.hashCode(vSearchTagInfo);

        result = 31 * result + JceUtil.hashCode(vNewSearchMatchInfo);

        result = 31 * result + JceUtil.hashCode(vNewGameSection);

        result = 31 * result + JceUtil.hashCode(vAllTopicInfo);

        result = 31 * result + JceUtil.hashCode(vDynamicLiveList);

        result = 31 * result + JceUtil.hashCode(vGameAccount);

        result = 31 * result + JceUtil.hashCode(vSearchBanner);

        // Overflow during the chain simply wraps around in int arithmetic, which is harmless for a
        // hash.
        return result;
    }

    /**
     * Every read passes false as the required flag, so input that lacks any of tags 0 to 20 still
     * decodes. Reads go in ascending tag order to match writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        // The current value is passed in as the fallback, so if tag 0 is missing the field keeps
        // what it held (0 on a freshly constructed object).
        this.iContentType = _is.read(this.iContentType, 0, false);

        // Tags 1 and 2 carry the two strings that writeTo omits when they are null.
        this.sTitle = _is.readString(1, false);

        this.sHyAction = _is.readString(2, false);

        this.iShowNum = _is.read(this.iShowNum, 3, false);

        // Before tag 4 is read, the template must hold one element, because the stream learns from
        // it which element type to create for each entry it decodes.
        if (null == cache_vPresenters)
        {
            cache_vPresenters = new ArrayList<MPresenterInfo>();
            MPresenterInfo elem0 = new MPresenterInfo();
            cache_vPresenters.add(elem0);
        }
        // The unchecked cast is needed because the stream's generic read hands back a plain
        // Object.
        this.vPresenters = (ArrayList<MPresenterInfo>) _is.read(cache_vPresenters, 4, false);

        if (null == cache_vGameList)
        {
            cache_vGameList = new ArrayList<SSGameInfo>();
            SSGameInfo elem1 = new SSGameInfo();
            cache_vGameList.add(elem1);
        }
        // Tag 5 follows the same template-then-read pattern, as does every list tag up to 20.
        this.vGameList = (ArrayList<SSGameInfo>) _is.read(cache_vGameList, 5, false);

        if (null == cache_vGameLiveList)
        {
            cache_vGameLiveList = new ArrayList<LiveChannelInfo>();
            LiveChannelInfo elem2 = new LiveChannelInfo();
            cache_vGameLiveList.add(elem2);
        }
        this.vGameLiveList = (ArrayList<LiveChannelInfo>) _is.read(cache_vGameLiveList, 6, false);

        if (null == cache_vSSArticleInfo)
        {
            cache_vSSArticleInfo = new ArrayList<SSArticleInfo>();
            SSArticleInfo elem3 = new SSArticleInfo();
            cache_vSSArticleInfo.add(elem3);
        }
        this.vSSArticleInfo = (ArrayList<SSArticleInfo>) _is.read(cache_vSSArticleInfo, 7, false);

        if (null == cache_vNormalUserInfo)
        {
            cache_vNormalUserInfo = new ArrayList<SSNormalUserInfo>();
            SSNormalUserInfo elem4 = new SSNormalUserInfo();
            cache_vNormalUserInfo.add(elem4);
        }
        this.vNormalUserInfo = (ArrayList<SSNormalUserInfo>) _is.read(cache_vNormalUserInfo, 8, false);

        if (null == cache_vMatch)
        {
            cache_vMatch = new ArrayList<SSMatchInfo>();
            SSMatchInfo elem5 = new SSMatchInfo();
            cache_vMatch.add(elem5);
        }
        // Tag 9 reads the older match list. Tag 15 later reads a separate match list of a
        // different record type into vNewSearchMatchInfo.
        this.vMatch = (ArrayList<SSMatchInfo>) _is.read(cache_vMatch, 9, false);

        if (null == cache_vVideoAlbum)
        {
            cache_vVideoAlbum = new ArrayList<SSVideoAlbumInfo>();
            SSVideoAlbumInfo elem6 = new SSVideoAlbumInfo();
            cache_vVideoAlbum.add(elem6);
        }
        this.vVideoAlbum = (ArrayList<SSVideoAlbumInfo>) _is.read(cache_vVideoAlbum, 10, false);

        if (null == cache_vMoments)
        {
            cache_vMoments = new ArrayList<MomentInfo>();
            MomentInfo elem7 = new MomentInfo();
            cache_vMoments.add(elem7);
        }
        // Tag 11 ends the first group of lists. Each later block still checks its own cache, so a
        // partially initialised set of caches is tolerated.
        this.vMoments = (ArrayList<MomentInfo>) _is.read(cache_vMoments, 11, false);
        if (null == cache_vGameHeroInfo)
        {
            cache_vGameHeroInfo = new ArrayList<SSGameHeroInfo>();
            SSGameHeroInfo elem8 = new SSGameHeroInfo();
            cache_vGameHeroInfo.add(elem8);
        }
        // Tag 12. Keeping the numbers in step with writeTo is what lets a round trip restore each
        // list into the right field.
        this.vGameHeroInfo = (ArrayList<SSGameHeroInfo>) _is.read(cache_vGameHeroInfo, 12, false);
        if (null == cache_vSearchUserInfo)
        {
            cache_vSearchUserInfo = new ArrayList<SearchUserInfo>();
            SearchUserInfo elem9 = new SearchUserInfo();
            cache_vSearchUserInfo.add(elem9);
        }
        this.vSearchUserInfo = (ArrayList<SearchUserInfo>) _is.read(cache_vSearchUserInfo, 13, false);
        if (null == cache_vSearchTagInfo)
        {
            cache_vSearchTagInfo = new ArrayList<SearchTagInfo>();
            SearchTagInfo elem10 = new SearchTagInfo();
            cache_vSearchTagInfo.add(elem10);
        }
        this.vSearchTagInfo = (ArrayList<SearchTagInfo>) _is.read(cache_vSearchTagInfo, 14, false);
        if (null == cache_vNewSearchMatchInfo)
        {
            cache_vNewSearchMatchInfo = new ArrayList<NewSearchMatchInfo>();
            NewSearchMatchInfo elem11 = new NewSearchMatchInfo();
            cache_vNewSearchMatchInfo.add(elem11);
        }
        // Tag 15.
        this.vNewSearchMatchInfo = (ArrayList<NewSearchMatchInfo>) _is.read(cache_vNewSearchMatchInfo, 15, false);
        if (null == cache_vNewGameSection)
        {
            cache_vNewGameSection = new ArrayList<NewGameSection>();
            NewGameSection elem12 = new NewGameSection();
            cache_vNewGameSection.add(elem12);
        }
        this.vNewGameSection = (ArrayList<NewGameSection>) _is.read(cache_vNewGameSection, 16, false);
        if (null == cache_vAllTopicInfo)
        {
            cache_vAllTopicInfo = new ArrayList<TopicItemInfo>();
            TopicItemInfo elem13 = new TopicItemInfo();
            cache_vAllTopicInfo.add(elem13);
        }
        // Tag 17.
        this.vAllTopicInfo = (ArrayList<TopicItemInfo>) _is.read(cache_vAllTopicInfo, 17, false);
        if (null == cache_vDynamicLiveList)
        {
            cache_vDynamicLiveList = new ArrayList<DynamicLiveList>();
            DynamicLiveList elem14 = new DynamicLiveList();
            cache_vDynamicLiveList.add(elem14);
        }
        this.vDynamicLiveList = (ArrayList<DynamicLiveList>) _is.read(cache_vDynamicLiveList, 18, false);
        if (null == cache_vGameAccount)
        {
            cache_vGameAccount = new ArrayList<SearchGameOffical>();
            SearchGameOffical elem15 = new SearchGameOffical();
            cache_vGameAccount.add(elem15);
        }
        // Tag 19.
        this.vGameAccount = (ArrayList<SearchGameOffical>) _is.read(cache_vGameAccount, 19, false);
        if (null == cache_vSearchBanner)
        {
            cache_vSearchBanner = new ArrayList<SearchBannerInfo>();
            SearchBannerInfo elem16 = new SearchBannerInfo();
            cache_vSearchBanner.add(elem16);
        }
        // Tag 20 is the last tag read. If a new field is added, it needs a new tag above 20 here
        // and in writeTo.
        this.vSearchBanner = (ArrayList<SearchBannerInfo>) _is.read(cache_vSearchBanner, 20, false);
    }

    /**
     * Writes tags 0 to 20 in ascending order. The two int fields are always written, while a null
     * string or list is skipped, leaving its tag absent in the output.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Tag 0 is written even when the value is 0, so a reader always finds it.
        _os.write(this.iContentType, 0);
        // A null title is left out rather than written as an empty string. readFrom tolerates the
        // gap because tag 1 is not required.
        if (null != this.sTitle)
        {
            _os.write(this.sTitle, 1);
        }
        if (null != this.sHyAction)
        {
            _os.write(this.sHyAction, 2);
        }
        _os.write(this.iShowNum, 3);
        // The list checks from here on all follow this rule: a null list writes nothing, while an
        // empty list is still written under its tag.
        if (null != this.vPresenters)
        {
            _os.write(this.vPresenters, 4);
        }
        if (null != this.vGameList)
        {
            _os.write(this.vGameList, 5);
        }
        if (null != this.vGameLiveList)
        {
            _os.write(this.vGameLiveList, 6);
        }
        if (null != this.vSSArticleInfo)
        {
            _os.write(this.vSSArticleInfo, 7);
        }
        if (null != this.vNormalUserInfo)
        {
            _os.write(this.vNormalUserInfo, 8);
        }
        if (null != this.vMatch)
        {
            _os.write(this.vMatch, 9);
        }
        if (null != this.vVideoAlbum)
        {
            _os.write(this.vVideoAlbum, 10);
        }
        if (null != this.vMoments)
        {
            _os.write(this.vMoments, 11);
        }
        if (null != this.vGameHeroInfo)
        {
            _os.write(this.vGameHeroInfo, 12);
        }
        if (null != this.vSearchUserInfo)
        {
            _os.write(this.vSearchUserInfo, 13);
        }
        if (null != this.vSearchTagInfo)
        {
            _os.write(this.vSearchTagInfo, 14);
        }
        if (null != this.vNewSearchMatchInfo)
        {
            // Tag 15 pairs with the read of vNewSearchMatchInfo in readFrom.
            _os.write(this.vNewSearchMatchInfo, 15);
        }
        if (null != this.vNewGameSection)
        {
            _os.write(this.vNewGameSection, 16);
        }
        if (null != this.vAllTopicInfo)
        {
            _os.write(this.vAllTopicInfo, 17);
        }
        if (null != this.vDynamicLiveList)
        {
            _os.write(this.vDynamicLiveList, 18);
        }
        if (null != this.vGameAccount)
        {
            _os.write(this.vGameAccount, 19);
        }
        if (null != this.vSearchBanner)
        {
            // Tag 20 closes the output. Writing out of ascending order would break readFrom, which
            // reads tags in sequence.
            _os.write(this.vSearchBanner, 20);
        }
    }

    /**
     * Stores each argument by reference, so the caller's lists become this object's lists without
     * copying. Null arguments are accepted and only cause writeTo to skip those tags.
     */
    public MobileSearchModule(int iContentType, String sTitle, String sHyAction, int iShowNum, ArrayList<MPresenterInfo> vPresenters, ArrayList<SSGameInfo> vGameList, ArrayList<LiveChannelInfo> vGameLiveList, ArrayList<SSArticleInfo> vSSArticleInfo, ArrayList<SSNormalUserInfo> vNormalUserInfo, ArrayList<SSMatchInfo> vMatch, ArrayList<SSVideoAlbumInfo> vVideoAlbum, ArrayList<MomentInfo> vMoments, ArrayList<SSGameHeroInfo> vGameHeroInfo, ArrayList<SearchUserInfo> vSearchUserInfo, ArrayList<SearchTagInfo> vSearchTagInfo,ArrayList<NewSearchMatchInfo> vNewSearchMatchInfo , ArrayList<NewGameSection> vNewGameSection ,ArrayList<TopicItemInfo> vAllTopicInfo ,ArrayList<DynamicLiveList> vDynamicLiveList,ArrayList<SearchGameOffical> vGameAccount ,ArrayList<SearchBannerInfo> vSearchBanner)
    {
        this.iContentType = iContentType;
        this.sTitle = sTitle;
        this.sHyAction = sHyAction;
        this.iShowNum = iShowNum;
        this.vPresenters = vPresenters;
        this.vGameList = vGameList;
        this.vGameLiveList = vGameLiveList;
        this.vSSArticleInfo = vSSArticleInfo;
        this.vNormalUserInfo = vNormalUserInfo;
        this.vMatch = vMatch;
        this.vVideoAlbum = vVideoAlbum;
        this.vMoments = vMoments;
        this.vGameHeroInfo = vGameHeroInfo;
        this.vSearchUserInfo = vSearchUserInfo;
        this.vSearchTagInfo = vSearchTagInfo;
        this.vNewSearchMatchInfo = vNewSearchMatchInfo;
        this.vNewGameSection = vNewGameSection;
        this.vAllTopicInfo = vAllTopicInfo;
        this.vDynamicLiveList = vDynamicLiveList;
        this.vGameAccount = vGameAccount;
        this.vSearchBanner = vSearchBanner;
    }

    public String className()
    {
        // Returns the JCE-side struct name, which lacks the com.duowan prefix that fullClassName
        // includes.
        return "HUYA.MobileSearchModule";
    }

    public String fullClassName()
    {
        // Returns the full Java class name, including the package.
        return "com.duowan.HUYA.MobileSearchModule";
    }

    /**
     * Rebuilds a module from a parcel filled by writeToParcel. The parcel carries only the
     * JCE-encoded bytes, not individual fields.
     */
    public static final Parcelable.Creator<MobileSearchModule> CREATOR = new Parcelable.Creator<MobileSearchModule>(){
        @Override
        public MobileSearchModule createFromParcel(Parcel parcel)
        {
            // createByteArray pairs with writeByteArray in writeToParcel. Reading anything else
            // from the parcel first would misalign it.
            byte[] data = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
            // warp loads the bytes into the stream. It must run before readFrom, or the decoder
            // has no input.
            is.warp(data);
            // A fresh instance is decoded, so any integer tag absent from the bytes keeps its
            // default from the no-argument constructor.
            MobileSearchModule jceObj = new MobileSearchModule();
            jceObj.readFrom(is);
            return jceObj;
        }

        @Override
        public MobileSearchModule[] newArray(int size)
        {
            // Returns an array of the requested size with every slot null, as the Parcelable
            // contract expects.
            return new MobileSearchModule[size];
        }
    };

    @Override
    public int describeContents()
    {
        // Returns 0, meaning the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag)
    {
        // Encodes into a new stream each time, so repeated parcelling of the same object does not
        // share buffers.
        com.duowan.taf.jce.JceOutputStream os = new com.duowan.taf.jce.JceOutputStream();
        // Reuses writeTo, so null strings and lists are left out of the parcel exactly as they are
        // left out of network output.
        writeTo(os);
        // The whole encoding goes in as one byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(os.toByteArray());
    }
}
