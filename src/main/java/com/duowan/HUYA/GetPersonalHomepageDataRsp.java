/*
 * Holds the combined personal-homepage response and converts it to and from the tagged JCE binary
 * form. writeTo emits each field under a fixed numeric tag and skips null references. readFrom
 * reads the same tags back, handing the stream lazily built static prototype objects that tell it
 * the type of each nested field. Android parcelling reuses this encoding: writeToParcel stores the
 * JCE bytes as one byte array, and CREATOR decodes them again. equals, hashCode and display all
 * walk the same 27 fields, so a new field has to be added to every one of these methods, under a
 * tag not already in use.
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
 * Tag numbers are the wire contract: a field's tag in writeTo must equal its tag in readFrom, or
 * values land in the wrong field. Tags in use are 0–3, 5, 6, 8–21, 23, 24 and 27–31. Both methods
 * skip tags 4, 7, 22, 25 and 26.
 */
public class GetPersonalHomepageDataRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * These static prototypes are shared by every instance. readFrom creates each one the first
     * time it is needed and passes it to the stream as a type sample. The stream's return value,
     * not the prototype, is what readFrom assigns to the instance field.
     */
    public static Map<String, String> cache_mpMakeFriendContext;
    public static Map<String, String> cache_mpPersonalPageExtInfo;
    public static CertTagInfo cache_tCertTagInfo;
    public static PersonalPageGameUserInfo cache_tGameInfo;
    public static GetHomePagePrivacyRsp cache_tGetHomePagePrivacyRsp;
    public static GetLiveViewLimitInfoRsp cache_tGetLiveViewLimitInfoRsp;
    public static GetLivingInfoRsp cache_tGetLivingInfoRsp;
    public static GetMakeFriendsMicRsp cache_tGetMakeFriendsMicRsp;
    public static GetVerifiedIdentityRsp cache_tGetVerifiedIdentityRsp;
    public static GuildBaseInfo cache_tGuildBaseInfo;
    public static HomepageUserInteractData cache_tInteractData;
    public static NobleInfoRsp cache_tNobleInfoRsp;
    public static GamePlayerLevelBase cache_tPlayer;
    public static PresenterLevelBaseRsp cache_tPresenterLevelBaseRsp;
    public static GetPresenterLiveScheduleInfoRsp cache_tScheduleRsp;
    public static HYGetPresenterShopEntryRsp cache_tShopEntryRsp;
    public static GetPresenterTencentGameCertifiedRsp cache_tTXCertRsp;
    public static HomepageUserLiveData cache_tUserLiveData;
    public static UserProfile cache_tUserProfile;
    public static ArrayList<GameLiveInfo> cache_vGameLiveInfo;
    /**
     * Rebuilds an instance from a parcel filled by writeToParcel. The parcel's read position must
     * be at the single byte array that holds the JCE encoding.
     */
    public static final Parcelable.Creator<GetPersonalHomepageDataRsp> CREATOR = new Parcelable.Creator<GetPersonalHomepageDataRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetPersonalHomepageDataRsp createFromParcel(Parcel parcel) {
            GetPersonalHomepageDataRsp getPersonalHomepageDataRsp = new GetPersonalHomepageDataRsp();
            JceInputStream jceInputStream = new JceInputStream();
            // createByteArray reads the array that writeToParcel wrote with writeByteArray. The
            // bytes are passed to warp before readFrom so the stream has input to decode.
            jceInputStream.warp(parcel.createByteArray());
            getPersonalHomepageDataRsp.readFrom(jceInputStream);
            return getPersonalHomepageDataRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetPersonalHomepageDataRsp[] newArray(int size) {
            // Only allocates the array and leaves every entry null, as the Parcelable.Creator
            // contract allows; the caller fills the entries.
            return new GetPersonalHomepageDataRsp[size];
        }
    };
    /**
     * Strings start as "" and nested objects as null. Because writeTo skips only null references,
     * a default string is still written while a default nested object is left out.
     */
    @Nullable
    public String sMessage = "";
    @Nullable
    public GetHomePagePrivacyRsp tGetHomePagePrivacyRsp = null;
    @Nullable
    public UserProfile tUserProfile = null;
    @Nullable
    public NobleInfoRsp tNobleInfoRsp = null;
    /**
     * Primitive ints cannot be null, so writeTo always emits tags 5 and 6, even when the value is
     * 0. readFrom passes the current value as the fallback for a missing tag.
     */
    public int iSubscribeTo = 0;
    public int iSubscribeFrom = 0;
    @Nullable
    public GuildBaseInfo tGuildBaseInfo = null;
    @Nullable
    public String sLiveAnnouncement = "";
    @Nullable
    public CertTagInfo tCertTagInfo = null;
    @Nullable
    public GetPresenterTencentGameCertifiedRsp tTXCertRsp = null;
    @Nullable
    public GetLivingInfoRsp tGetLivingInfoRsp = null;
    @Nullable
    public String sCover = "";
    @Nullable
    public String sLogoDecoUrl = "";
    @Nullable
    public PresenterLevelBaseRsp tPresenterLevelBaseRsp = null;
    @Nullable
    public Map<String, String> mpMakeFriendContext = null;
    @Nullable
    public GetPresenterLiveScheduleInfoRsp tScheduleRsp = null;
    @Nullable
    public ArrayList<GameLiveInfo> vGameLiveInfo = null;
    @Nullable
    public GetLiveViewLimitInfoRsp tGetLiveViewLimitInfoRsp = null;
    @Nullable
    public HYGetPresenterShopEntryRsp tShopEntryRsp = null;
    @Nullable
    public GetVerifiedIdentityRsp tGetVerifiedIdentityRsp = null;
    @Nullable
    public GetMakeFriendsMicRsp tGetMakeFriendsMicRsp = null;
    /**
     * Like the other ints, this one is always written (tag 24), and its current value is the
     * fallback in readFrom.
     */
    public int iAudioChatting = 0;
    @Nullable
    public GamePlayerLevelBase tPlayer = null;
    @Nullable
    public PersonalPageGameUserInfo tGameInfo = null;
    @Nullable
    public Map<String, String> mpPersonalPageExtInfo = null;
    @Nullable
    public HomepageUserInteractData tInteractData = null;
    @Nullable
    public HomepageUserLiveData tUserLiveData = null;

    /**
     * CREATOR uses this constructor and then calls readFrom, so every field keeps its declared
     * default until decoding assigns it.
     */
    public GetPersonalHomepageDataRsp() {
    }

    /**
     * Stores every argument by reference, with no copying or null checks. The maps, the list and
     * the nested objects therefore stay shared with the caller, and a later change made through
     * the caller's reference shows up in the next writeTo.
     */
    public GetPersonalHomepageDataRsp(String sMessage, GetHomePagePrivacyRsp tGetHomePagePrivacyRsp, UserProfile tUserProfile, NobleInfoRsp tNobleInfoRsp, int iSubscribeTo, int iSubscribeFrom, GuildBaseInfo tGuildBaseInfo, String sLiveAnnouncement, CertTagInfo tCertTagInfo, GetPresenterTencentGameCertifiedRsp tTXCertRsp, GetLivingInfoRsp tGetLivingInfoRsp, String sCover, String sLogoDecoUrl, PresenterLevelBaseRsp tPresenterLevelBaseRsp, Map<String, String> mpMakeFriendContext, GetPresenterLiveScheduleInfoRsp tScheduleRsp, ArrayList<GameLiveInfo> vGameLiveInfo, GetLiveViewLimitInfoRsp tGetLiveViewLimitInfoRsp, HYGetPresenterShopEntryRsp tShopEntryRsp, GetVerifiedIdentityRsp tGetVerifiedIdentityRsp, GetMakeFriendsMicRsp tGetMakeFriendsMicRsp, int iAudioChatting, GamePlayerLevelBase tPlayer, PersonalPageGameUserInfo tGameInfo, Map<String, String> mpPersonalPageExtInfo, HomepageUserInteractData tInteractData, HomepageUserLiveData tUserLiveData) {
        this.sMessage = sMessage;
        this.tGetHomePagePrivacyRsp = tGetHomePagePrivacyRsp;
        this.tUserProfile = tUserProfile;
        this.tNobleInfoRsp = tNobleInfoRsp;
        this.iSubscribeTo = iSubscribeTo;
        this.iSubscribeFrom = iSubscribeFrom;
        this.tGuildBaseInfo = tGuildBaseInfo;
        this.sLiveAnnouncement = sLiveAnnouncement;
        this.tCertTagInfo = tCertTagInfo;
        this.tTXCertRsp = tTXCertRsp;
        this.tGetLivingInfoRsp = tGetLivingInfoRsp;
        this.sCover = sCover;
        this.sLogoDecoUrl = sLogoDecoUrl;
        this.tPresenterLevelBaseRsp = tPresenterLevelBaseRsp;
        this.mpMakeFriendContext = mpMakeFriendContext;
        this.tScheduleRsp = tScheduleRsp;
        this.vGameLiveInfo = vGameLiveInfo;
        this.tGetLiveViewLimitInfoRsp = tGetLiveViewLimitInfoRsp;
        this.tShopEntryRsp = tShopEntryRsp;
        this.tGetVerifiedIdentityRsp = tGetVerifiedIdentityRsp;
        this.tGetMakeFriendsMicRsp = tGetMakeFriendsMicRsp;
        this.iAudioChatting = iAudioChatting;
        this.tPlayer = tPlayer;
        this.tGameInfo = tGameInfo;
        this.mpPersonalPageExtInfo = mpPersonalPageExtInfo;
        this.tInteractData = tInteractData;
        this.tUserLiveData = tUserLiveData;
    }

    /**
     * Emits fields in ascending tag order, with a null check on each field except the three ints.
     * Example: an instance with only sMessage set and everything else at its default writes tags
     * 0, 5, 6, 9, 13, 14 and 24. That is the message, the three ints, and the three strings still
     * at their non-null defaults.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Reading the field into a local means the null check and the write see one value. A null
        // string is left out of the stream rather than encoded.
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        GetHomePagePrivacyRsp getHomePagePrivacyRsp = this.tGetHomePagePrivacyRsp;
        if (getHomePagePrivacyRsp != null) {
            jceOutputStream.write(getHomePagePrivacyRsp, 1);
        }
        UserProfile userProfile = this.tUserProfile;
        if (userProfile != null) {
            jceOutputStream.write(userProfile, 2);
        }
        NobleInfoRsp nobleInfoRsp = this.tNobleInfoRsp;
        if (nobleInfoRsp != null) {
            jceOutputStream.write(nobleInfoRsp, 3);
        }
        jceOutputStream.write(this.iSubscribeTo, 5);
        jceOutputStream.write(this.iSubscribeFrom, 6);
        GuildBaseInfo guildBaseInfo = this.tGuildBaseInfo;
        if (guildBaseInfo != null) {
            jceOutputStream.write(guildBaseInfo, 8);
        }
        String liveAnnouncement = this.sLiveAnnouncement;
        if (liveAnnouncement != null) {
            jceOutputStream.write(liveAnnouncement, 9);
        }
        CertTagInfo certTagInfo = this.tCertTagInfo;
        if (certTagInfo != null) {
            jceOutputStream.write(certTagInfo, 10);
        }
        GetPresenterTencentGameCertifiedRsp getPresenterTencentGameCertifiedRsp = this.tTXCertRsp;
        if (getPresenterTencentGameCertifiedRsp != null) {
            jceOutputStream.write(getPresenterTencentGameCertifiedRsp, 11);
        }
        GetLivingInfoRsp getLivingInfoRsp = this.tGetLivingInfoRsp;
        if (getLivingInfoRsp != null) {
            jceOutputStream.write(getLivingInfoRsp, 12);
        }
        String cover = this.sCover;
        if (cover != null) {
            jceOutputStream.write(cover, 13);
        }
        String logoDecoUrl = this.sLogoDecoUrl;
        if (logoDecoUrl != null) {
            jceOutputStream.write(logoDecoUrl, 14);
        }
        PresenterLevelBaseRsp presenterLevelBaseRsp = this.tPresenterLevelBaseRsp;
        if (presenterLevelBaseRsp != null) {
            jceOutputStream.write(presenterLevelBaseRsp, 15);
        }
        Map<String, String> makeFriendContext = this.mpMakeFriendContext;
        if (makeFriendContext != null) {
            jceOutputStream.write(makeFriendContext, 16);
        }
        GetPresenterLiveScheduleInfoRsp getPresenterLiveScheduleInfoRsp = this.tScheduleRsp;
        if (getPresenterLiveScheduleInfoRsp != null) {
            jceOutputStream.write(getPresenterLiveScheduleInfoRsp, 17);
        }
        // The stream encodes the list as a whole; its GameLiveInfo elements are written by the
        // stream, not field by field here.
        ArrayList<GameLiveInfo> gameLiveInfo = this.vGameLiveInfo;
        if (gameLiveInfo != null) {
            jceOutputStream.write(gameLiveInfo, 18);
        }
        GetLiveViewLimitInfoRsp getLiveViewLimitInfoRsp = this.tGetLiveViewLimitInfoRsp;
        if (getLiveViewLimitInfoRsp != null) {
            jceOutputStream.write(getLiveViewLimitInfoRsp, 19);
        }
        HYGetPresenterShopEntryRsp hYGetPresenterShopEntryRsp = this.tShopEntryRsp;
        if (hYGetPresenterShopEntryRsp != null) {
            jceOutputStream.write(hYGetPresenterShopEntryRsp, 20);
        }
        GetVerifiedIdentityRsp getVerifiedIdentityRsp = this.tGetVerifiedIdentityRsp;
        if (getVerifiedIdentityRsp != null) {
            jceOutputStream.write(getVerifiedIdentityRsp, 21);
        }
        GetMakeFriendsMicRsp getMakeFriendsMicRsp = this.tGetMakeFriendsMicRsp;
        if (getMakeFriendsMicRsp != null) {
            // Tag 22 is skipped between the previous field and this one; readFrom skips it too.
            jceOutputStream.write(getMakeFriendsMicRsp, 23);
        }
        // Tags 25 and 26 follow this field unused, so the next write is tag 27.
        jceOutputStream.write(this.iAudioChatting, 24);
        GamePlayerLevelBase gamePlayerLevelBase = this.tPlayer;
        if (gamePlayerLevelBase != null) {
            jceOutputStream.write(gamePlayerLevelBase, 27);
        }
        PersonalPageGameUserInfo personalPageGameUserInfo = this.tGameInfo;
        if (personalPageGameUserInfo != null) {
            jceOutputStream.write(personalPageGameUserInfo, 28);
        }
        Map<String, String> personalPageExtInfo = this.mpPersonalPageExtInfo;
        if (personalPageExtInfo != null) {
            jceOutputStream.write(personalPageExtInfo, 29);
        }
        HomepageUserInteractData homepageUserInteractData = this.tInteractData;
        if (homepageUserInteractData != null) {
            jceOutputStream.write(homepageUserInteractData, 30);
        }
        HomepageUserLiveData homepageUserLiveData = this.tUserLiveData;
        if (homepageUserLiveData != null) {
            jceOutputStream.write(homepageUserLiveData, 31);
        }
    }

    /**
     * Reads every field as optional (the false argument), in the same ascending tag order as
     * writeTo. A stream that lacks some tags can therefore still be decoded. Each cache_ prototype
     * is created at most once per loaded class and then reused by every later readFrom on any
     * instance.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // No prototype is needed for a plain string; the value read for tag 0 replaces the ""
        // default.
        this.sMessage = jceInputStream.readString(0, false);
        // Only the first call creates the prototype; later calls reuse the same object.
        if (cache_tGetHomePagePrivacyRsp == null) {
            cache_tGetHomePagePrivacyRsp = new GetHomePagePrivacyRsp();
        }
        this.tGetHomePagePrivacyRsp = jceInputStream.read(cache_tGetHomePagePrivacyRsp, 1, false);
        if (cache_tUserProfile == null) {
            cache_tUserProfile = new UserProfile();
        }
        this.tUserProfile = jceInputStream.read(cache_tUserProfile, 2, false);
        if (cache_tNobleInfoRsp == null) {
            cache_tNobleInfoRsp = new NobleInfoRsp();
        }
        this.tNobleInfoRsp = jceInputStream.read(cache_tNobleInfoRsp, 3, false);
        // The current value of iSubscribeTo is the fallback, so a fresh instance with no tag 5 in
        // the stream ends up with 0.
        this.iSubscribeTo = jceInputStream.read(this.iSubscribeTo, 5, false);
        this.iSubscribeFrom = jceInputStream.read(this.iSubscribeFrom, 6, false);
        if (cache_tGuildBaseInfo == null) {
            cache_tGuildBaseInfo = new GuildBaseInfo();
        }
        this.tGuildBaseInfo = jceInputStream.read(cache_tGuildBaseInfo, 8, false);
        this.sLiveAnnouncement = jceInputStream.readString(9, false);
        if (cache_tCertTagInfo == null) {
            cache_tCertTagInfo = new CertTagInfo();
        }
        this.tCertTagInfo = jceInputStream.read(cache_tCertTagInfo, 10, false);
        if (cache_tTXCertRsp == null) {
            cache_tTXCertRsp = new GetPresenterTencentGameCertifiedRsp();
        }
        this.tTXCertRsp = jceInputStream.read(cache_tTXCertRsp, 11, false);
        if (cache_tGetLivingInfoRsp == null) {
            cache_tGetLivingInfoRsp = new GetLivingInfoRsp();
        }
        this.tGetLivingInfoRsp = jceInputStream.read(cache_tGetLivingInfoRsp, 12, false);
        this.sCover = jceInputStream.readString(13, false);
        this.sLogoDecoUrl = jceInputStream.readString(14, false);
        if (cache_tPresenterLevelBaseRsp == null) {
            cache_tPresenterLevelBaseRsp = new PresenterLevelBaseRsp();
        }
        this.tPresenterLevelBaseRsp = jceInputStream.read(cache_tPresenterLevelBaseRsp, 15, false);
        // A map prototype carries one sample entry so the stream knows the key and value types of
        // tag 16. The single String-to-String placeholder fills that role, and the put runs only
        // on first creation.
        if (cache_mpMakeFriendContext == null) {
            cache_mpMakeFriendContext = new HashMap();
            cache_mpMakeFriendContext.put("", "");
        }
        // The cast from the raw Map is unchecked. It relies on the sample entry having made the
        // stream build a map of strings.
        this.mpMakeFriendContext = (Map) jceInputStream.read(cache_mpMakeFriendContext, 16, false);
        if (cache_tScheduleRsp == null) {
            cache_tScheduleRsp = new GetPresenterLiveScheduleInfoRsp();
        }
        this.tScheduleRsp = jceInputStream.read(cache_tScheduleRsp, 17, false);
        // The list prototype uses the same idea: one GameLiveInfo element tells the stream the
        // element type for tag 18.
        if (cache_vGameLiveInfo == null) {
            cache_vGameLiveInfo = new ArrayList<>();
            cache_vGameLiveInfo.add(new GameLiveInfo());
        }
        // The raw cast to ArrayList is unchecked; the elements come back typed after the sample
        // GameLiveInfo.
        this.vGameLiveInfo = (ArrayList) jceInputStream.read(cache_vGameLiveInfo, 18, false);
        if (cache_tGetLiveViewLimitInfoRsp == null) {
            cache_tGetLiveViewLimitInfoRsp = new GetLiveViewLimitInfoRsp();
        }
        this.tGetLiveViewLimitInfoRsp = jceInputStream.read(cache_tGetLiveViewLimitInfoRsp, 19, false);
        if (cache_tShopEntryRsp == null) {
            cache_tShopEntryRsp = new HYGetPresenterShopEntryRsp();
        }
        this.tShopEntryRsp = jceInputStream.read(cache_tShopEntryRsp, 20, false);
        if (cache_tGetVerifiedIdentityRsp == null) {
            cache_tGetVerifiedIdentityRsp = new GetVerifiedIdentityRsp();
        }
        this.tGetVerifiedIdentityRsp = jceInputStream.read(cache_tGetVerifiedIdentityRsp, 21, false);
        if (cache_tGetMakeFriendsMicRsp == null) {
            cache_tGetMakeFriendsMicRsp = new GetMakeFriendsMicRsp();
        }
        // Tag 23 directly follows tag 21 here, mirroring the gap at 22 in writeTo.
        this.tGetMakeFriendsMicRsp = jceInputStream.read(cache_tGetMakeFriendsMicRsp, 23, false);
        this.iAudioChatting = jceInputStream.read(this.iAudioChatting, 24, false);
        if (cache_tPlayer == null) {
            cache_tPlayer = new GamePlayerLevelBase();
        }
        this.tPlayer = jceInputStream.read(cache_tPlayer, 27, false);
        if (cache_tGameInfo == null) {
            cache_tGameInfo = new PersonalPageGameUserInfo();
        }
        this.tGameInfo = jceInputStream.read(cache_tGameInfo, 28, false);
        // Same sample-entry prototype as the map for tag 16, here for tag 29.
        if (cache_mpPersonalPageExtInfo == null) {
            cache_mpPersonalPageExtInfo = new HashMap();
            cache_mpPersonalPageExtInfo.put("", "");
        }
        this.mpPersonalPageExtInfo = (Map) jceInputStream.read(cache_mpPersonalPageExtInfo, 29, false);
        if (cache_tInteractData == null) {
            cache_tInteractData = new HomepageUserInteractData();
        }
        this.tInteractData = jceInputStream.read(cache_tInteractData, 30, false);
        if (cache_tUserLiveData == null) {
            cache_tUserLiveData = new HomepageUserLiveData();
        }
        this.tUserLiveData = jceInputStream.read(cache_tUserLiveData, 31, false);
    }

    /**
     * Delegates to super.clone(). If that throws CloneNotSupportedException, the caller receives
     * null rather than an exception.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends a readable dump of each field to sb, in declaration order and labeled with the field
     * name. level is passed through to JceDisplayer unchanged.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tGetHomePagePrivacyRsp, "tGetHomePagePrivacyRsp");
        jceDisplayer.display(this.tUserProfile, "tUserProfile");
        jceDisplayer.display(this.tNobleInfoRsp, "tNobleInfoRsp");
        jceDisplayer.display(this.iSubscribeTo, "iSubscribeTo");
        jceDisplayer.display(this.iSubscribeFrom, "iSubscribeFrom");
        jceDisplayer.display(this.tGuildBaseInfo, "tGuildBaseInfo");
        jceDisplayer.display(this.sLiveAnnouncement, "sLiveAnnouncement");
        jceDisplayer.display(this.tCertTagInfo, "tCertTagInfo");
        jceDisplayer.display(this.tTXCertRsp, "tTXCertRsp");
        jceDisplayer.display(this.tGetLivingInfoRsp, "tGetLivingInfoRsp");
        jceDisplayer.display(this.sCover, "sCover");
        jceDisplayer.display(this.sLogoDecoUrl, "sLogoDecoUrl");
        jceDisplayer.display(this.tPresenterLevelBaseRsp, "tPresenterLevelBaseRsp");
        jceDisplayer.display(this.mpMakeFriendContext, "mpMakeFriendContext");
        jceDisplayer.display(this.tScheduleRsp, "tScheduleRsp");
        jceDisplayer.display(this.vGameLiveInfo, "vGameLiveInfo");
        jceDisplayer.display(this.tGetLiveViewLimitInfoRsp, "tGetLiveViewLimitInfoRsp");
        jceDisplayer.display(this.tShopEntryRsp, "tShopEntryRsp");
        jceDisplayer.display(this.tGetVerifiedIdentityRsp, "tGetVerifiedIdentityRsp");
        jceDisplayer.display(this.tGetMakeFriendsMicRsp, "tGetMakeFriendsMicRsp");
        jceDisplayer.display(this.iAudioChatting, "iAudioChatting");
        jceDisplayer.display(this.tPlayer, "tPlayer");
        jceDisplayer.display(this.tGameInfo, "tGameInfo");
        jceDisplayer.display(this.mpPersonalPageExtInfo, "mpPersonalPageExtInfo");
        jceDisplayer.display(this.tInteractData, "tInteractData");
        jceDisplayer.display(this.tUserLiveData, "tUserLiveData");
    }

    /**
     * Two instances are equal when they have exactly the same runtime class and all 27 fields
     * match under JceUtil.equals. Fields are compared in declaration order, and the check stops at
     * the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares getClass rather than using instanceof, so an instance of a subclass never
        // equals an instance of this class, even with identical field values.
        if (obj == null || GetPersonalHomepageDataRsp.class != obj.getClass()) {
            return false;
        }
        GetPersonalHomepageDataRsp getPersonalHomepageDataRsp = (GetPersonalHomepageDataRsp) obj;
        return JceUtil.equals(this.sMessage, getPersonalHomepageDataRsp.sMessage) && JceUtil.equals(this.tGetHomePagePrivacyRsp, getPersonalHomepageDataRsp.tGetHomePagePrivacyRsp) && JceUtil.equals(this.tUserProfile, getPersonalHomepageDataRsp.tUserProfile) && JceUtil.equals(this.tNobleInfoRsp, getPersonalHomepageDataRsp.tNobleInfoRsp) && JceUtil.equals(this.iSubscribeTo, getPersonalHomepageDataRsp.iSubscribeTo) && JceUtil.equals(this.iSubscribeFrom, getPersonalHomepageDataRsp.iSubscribeFrom) && JceUtil.equals(this.tGuildBaseInfo, getPersonalHomepageDataRsp.tGuildBaseInfo) && JceUtil.equals(this.sLiveAnnouncement, getPersonalHomepageDataRsp.sLiveAnnouncement) && JceUtil.equals(this.tCertTagInfo, getPersonalHomepageDataRsp.tCertTagInfo) && JceUtil.equals(this.tTXCertRsp, getPersonalHomepageDataRsp.tTXCertRsp) && JceUtil.equals(this.tGetLivingInfoRsp, getPersonalHomepageDataRsp.tGetLivingInfoRsp) && JceUtil.equals(this.sCover, getPersonalHomepageDataRsp.sCover) && JceUtil.equals(this.sLogoDecoUrl, getPersonalHomepageDataRsp.sLogoDecoUrl) && JceUtil.equals(this.tPresenterLevelBaseRsp, getPersonalHomepageDataRsp.tPresenterLevelBaseRsp) && JceUtil.equals(this.mpMakeFriendContext, getPersonalHomepageDataRsp.mpMakeFriendContext) && JceUtil.equals(this.tScheduleRsp, getPersonalHomepageDataRsp.tScheduleRsp) && JceUtil.equals(this.vGameLiveInfo, getPersonalHomepageDataRsp.vGameLiveInfo) && JceUtil.equals(this.tGetLiveViewLimitInfoRsp, getPersonalHomepageDataRsp.tGetLiveViewLimitInfoRsp) && JceUtil.equals(this.tShopEntryRsp, getPersonalHomepageDataRsp.tShopEntryRsp) && JceUtil.equals(this.tGetVerifiedIdentityRsp, getPersonalHomepageDataRsp.tGetVerifiedIdentityRsp) && JceUtil.equals(this.tGetMakeFriendsMicRsp, getPersonalHomepageDataRsp.tGetMakeFriendsMicRsp) && JceUtil.equals(this.iAudioChatting, getPersonalHomepageDataRsp.iAudioChatting) && JceUtil.equals(this.tPlayer, getPersonalHomepageDataRsp.tPlayer) && JceUtil.equals(this.tGameInfo, getPersonalHomepageDataRsp.tGameInfo) && JceUtil.equals(this.mpPersonalPageExtInfo, getPersonalHomepageDataRsp.mpPersonalPageExtInfo) && JceUtil.equals(this.tInteractData, getPersonalHomepageDataRsp.tInteractData) && JceUtil.equals(this.tUserLiveData, getPersonalHomepageDataRsp.tUserLiveData);
    }

    /**
     * Returns the short namespace form of the name; fullClassName below returns the Java
     * package-qualified name of the same class.
     */
    public String className() {
        return "HUYA.GetPersonalHomepageDataRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPersonalHomepageDataRsp";
    }

    /**
     * Hashes the same 27 fields that equals compares, each through JceUtil.hashCode, and combines
     * them with Arrays.hashCode. Keeping the two field lists identical is what gives equal objects
     * equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tGetHomePagePrivacyRsp), JceUtil.hashCode(this.tUserProfile), JceUtil.hashCode(this.tNobleInfoRsp), JceUtil.hashCode(this.iSubscribeTo), JceUtil.hashCode(this.iSubscribeFrom), JceUtil.hashCode(this.tGuildBaseInfo), JceUtil.hashCode(this.sLiveAnnouncement), JceUtil.hashCode(this.tCertTagInfo), JceUtil.hashCode(this.tTXCertRsp), JceUtil.hashCode(this.tGetLivingInfoRsp), JceUtil.hashCode(this.sCover), JceUtil.hashCode(this.sLogoDecoUrl), JceUtil.hashCode(this.tPresenterLevelBaseRsp), JceUtil.hashCode(this.mpMakeFriendContext), JceUtil.hashCode(this.tScheduleRsp), JceUtil.hashCode(this.vGameLiveInfo), JceUtil.hashCode(this.tGetLiveViewLimitInfoRsp), JceUtil.hashCode(this.tShopEntryRsp), JceUtil.hashCode(this.tGetVerifiedIdentityRsp), JceUtil.hashCode(this.tGetMakeFriendsMicRsp), JceUtil.hashCode(this.iAudioChatting), JceUtil.hashCode(this.tPlayer), JceUtil.hashCode(this.tGameInfo), JceUtil.hashCode(this.mpPersonalPageExtInfo), JceUtil.hashCode(this.tInteractData), JceUtil.hashCode(this.tUserLiveData)});
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags. The whole struct is encoded into a fresh buffer, so the parcel always
     * receives a complete, self-contained encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Any field that writeTo skips for being null is absent from the bytes, and readFrom on
        // the receiving side sees that tag as missing.
        writeTo(jceOutputStream);
        // Writes the bytes as a single length-prefixed array, which CREATOR.createFromParcel reads
        // back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
