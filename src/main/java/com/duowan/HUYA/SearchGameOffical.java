/*
 * Holds seventeen public fields and converts them to and from the JCE tagged binary form, which
 * also backs its Android Parcelable support. writeTo emits each field under a fixed tag from 0 to
 * 16, and readFrom reads the same tags back in the same ascending order. For the four lists and
 * the nested struct, readFrom uses static prototype objects to tell the stream what it is
 * decoding. writeToParcel and CREATOR wrap those two methods around one byte array, so a parcel
 * round trip goes through exactly the same encoding. equals and hashCode cover all seventeen
 * fields in declaration order.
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

public class SearchGameOffical extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0L;
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sAvatarUrl = "";
    public int iSubscribedCount = 0;
    @Nullable
    public String sHuYaId = "";
    @Nullable
    public String sClickAction = "";
    public int iRoomId = 0;
    @Nullable
    public ArrayList<VerifiedIdentity> vVerifiedIdentity = null;
    @Nullable
    public ArrayList<SearchGameOfficalTag> vGameTag = null;
    public int iLiveCount = 0;
    @Nullable
    public ArrayList<LiveChannelInfo> vGameLiveList = null;
    public int iGameId = 0;
    @Nullable
    public String sGameAction = "";
    @Nullable
    public ArrayList<SSGameInfo> vGameList = null;
    public long lUserType = 0L;
    public int iIsSubscribed = 0;
    @Nullable
    public SearchCommunityGameInfo tCommunityGame = null;

    /**
     * Used by CREATOR to get an empty instance that readFrom then fills.
     */
    public SearchGameOffical() {
    }

    /**
     * Stores every argument as given, including the list references, so a caller who later changes
     * one of those lists changes this object too.
     */
    public SearchGameOffical(long lUid, String sNickName, String sAvatarUrl, int iSubscribedCount, String sHuYaId, String sClickAction, int iRoomId, ArrayList<VerifiedIdentity> vVerifiedIdentity, ArrayList<SearchGameOfficalTag> vGameTag, int iLiveCount, ArrayList<LiveChannelInfo> vGameLiveList, int iGameId, String sGameAction, ArrayList<SSGameInfo> vGameList, long lUserType, int iIsSubscribed, SearchCommunityGameInfo tCommunityGame) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.iSubscribedCount = iSubscribedCount;
        this.sHuYaId = sHuYaId;
        this.sClickAction = sClickAction;
        this.iRoomId = iRoomId;
        this.vVerifiedIdentity = vVerifiedIdentity;
        this.vGameTag = vGameTag;
        this.iLiveCount = iLiveCount;
        this.vGameLiveList = vGameLiveList;
        this.iGameId = iGameId;
        this.sGameAction = sGameAction;
        this.vGameList = vGameList;
        this.lUserType = lUserType;
        this.iIsSubscribed = iIsSubscribed;
        this.tCommunityGame = tCommunityGame;
    }

    public String className() {
        return "HUYA.SearchGameOffical";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchGameOffical";
    }

    /**
     * flags is ignored; the whole struct is first encoded by writeTo, then written as one
     * length-prefixed byte array that CREATOR reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * If the superclass refuses to clone, the exception is swallowed and null is returned, so
     * callers must be ready for a null result.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return object;
    }

    /**
     * Appends every field in declaration order, with level passed straight to JceDisplayer.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.iSubscribedCount, "iSubscribedCount");
        displayer.display(this.sHuYaId, "sHuYaId");
        displayer.display(this.sClickAction, "sClickAction");
        displayer.display(this.iRoomId, "iRoomId");
        displayer.display(this.vVerifiedIdentity, "vVerifiedIdentity");
        displayer.display(this.vGameTag, "vGameTag");
        displayer.display(this.iLiveCount, "iLiveCount");
        displayer.display(this.vGameLiveList, "vGameLiveList");
        displayer.display(this.iGameId, "iGameId");
        displayer.display(this.sGameAction, "sGameAction");
        displayer.display(this.vGameList, "vGameList");
        displayer.display(this.lUserType, "lUserType");
        displayer.display(this.iIsSubscribed, "iIsSubscribed");
        displayer.display(this.tCommunityGame, "tCommunityGame");
    }

    /**
     * The exact class check means an instance of a subclass is never equal to one of this class,
     * even with identical fields; null gives false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            if (SearchGameOffical.class != other.getClass()) {
                return false;
            }
            SearchGameOffical that = (SearchGameOffical) other;
            return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.sNickName, that.sNickName) && JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl) && JceUtil.equals(this.iSubscribedCount, that.iSubscribedCount) && JceUtil.equals(this.sHuYaId, that.sHuYaId) && JceUtil.equals(this.sClickAction, that.sClickAction) && JceUtil.equals(this.iRoomId, that.iRoomId) && JceUtil.equals(this.vVerifiedIdentity, that.vVerifiedIdentity) && JceUtil.equals(this.vGameTag, that.vGameTag) && JceUtil.equals(this.iLiveCount, that.iLiveCount) && JceUtil.equals(this.vGameLiveList, that.vGameLiveList) && JceUtil.equals(this.iGameId, that.iGameId) && JceUtil.equals(this.sGameAction, that.sGameAction) && JceUtil.equals(this.vGameList, that.vGameList) && JceUtil.equals(this.lUserType, that.lUserType) && JceUtil.equals(this.iIsSubscribed, that.iIsSubscribed) && JceUtil.equals(this.tCommunityGame, that.tCommunityGame);
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same seventeen fields that equals compares, so equal objects hash alike.
        // Arrays.hashCode is order sensitive, so two objects whose values are the same but sit in
        // different fields will usually hash differently.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iSubscribedCount), JceUtil.hashCode(this.sHuYaId), JceUtil.hashCode(this.sClickAction), JceUtil.hashCode(this.iRoomId), JceUtil.hashCode(this.vVerifiedIdentity), JceUtil.hashCode(this.vGameTag), JceUtil.hashCode(this.iLiveCount), JceUtil.hashCode(this.vGameLiveList), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sGameAction), JceUtil.hashCode(this.vGameList), JceUtil.hashCode(this.lUserType), JceUtil.hashCode(this.iIsSubscribed), JceUtil.hashCode(this.tCommunityGame)});
    }

    /**
     * Each read passes the tag number used by writeTo and false for "not required". Primitive
     * reads pass the current value as the fallback, so a missing tag keeps it. For example, if tag
     * 3 is absent, iSubscribedCount stays 0 on a fresh instance. The tags must stay ascending and
     * match writeTo for the fields to line up.
     */
    public void readFrom(JceInputStream stream) {
        this.lUid = stream.read(this.lUid, 0, false);
        this.sNickName = stream.readString(1, false);
        this.sAvatarUrl = stream.readString(2, false);
        this.iSubscribedCount = stream.read(this.iSubscribedCount, 3, false);
        this.sHuYaId = stream.readString(4, false);
        this.sClickAction = stream.readString(5, false);
        this.iRoomId = stream.read(this.iRoomId, 6, false);
        // the cached prototypes tell the stream which element types to decode
        if (cache_vVerifiedIdentity == null) {
            cache_vVerifiedIdentity = new ArrayList<VerifiedIdentity>();
            VerifiedIdentity identity = new VerifiedIdentity();
            cache_vVerifiedIdentity.add(identity);
        }
        // The cached list holds one element only as a type sample. The raw ArrayList cast takes
        // whatever list the stream returns.
        this.vVerifiedIdentity = (ArrayList) stream.read(cache_vVerifiedIdentity, 7, false);
        if (cache_vGameTag == null) {
            cache_vGameTag = new ArrayList<SearchGameOfficalTag>();
            SearchGameOfficalTag tag = new SearchGameOfficalTag();
            cache_vGameTag.add(tag);
        }
        this.vGameTag = (ArrayList) stream.read(cache_vGameTag, 8, false);
        this.iLiveCount = stream.read(this.iLiveCount, 9, false);
        if (cache_vGameLiveList == null) {
            cache_vGameLiveList = new ArrayList<LiveChannelInfo>();
            LiveChannelInfo channelInfo = new LiveChannelInfo();
            cache_vGameLiveList.add(channelInfo);
        }
        this.vGameLiveList = (ArrayList) stream.read(cache_vGameLiveList, 10, false);
        this.iGameId = stream.read(this.iGameId, 11, false);
        this.sGameAction = stream.readString(12, false);
        if (cache_vGameList == null) {
            cache_vGameList = new ArrayList<SSGameInfo>();
            SSGameInfo gameInfo = new SSGameInfo();
            cache_vGameList.add(gameInfo);
        }
        this.vGameList = (ArrayList) stream.read(cache_vGameList, 13, false);
        this.lUserType = stream.read(this.lUserType, 14, false);
        this.iIsSubscribed = stream.read(this.iIsSubscribed, 15, false);
        // The nested struct is read the same way: the cached empty instance only shows the stream
        // which type to decode at tag 16.
        if (cache_tCommunityGame == null) {
            cache_tCommunityGame = new SearchCommunityGameInfo();
        }
        this.tCommunityGame = stream.read(cache_tCommunityGame, 16, false);
    }

    /**
     * Primitive fields are always written, so tags 0, 3, 6, 9, 11, 14 and 15 are always present.
     * Strings, lists and tCommunityGame are written only when non-null, which leaves their tags
     * out entirely.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lUid, 0);
        if (this.sNickName != null) {
            stream.write(this.sNickName, 1);
        }
        if (this.sAvatarUrl != null) {
            stream.write(this.sAvatarUrl, 2);
        }
        stream.write(this.iSubscribedCount, 3);
        if (this.sHuYaId != null) {
            stream.write(this.sHuYaId, 4);
        }
        if (this.sClickAction != null) {
            stream.write(this.sClickAction, 5);
        }
        stream.write(this.iRoomId, 6);
        if (this.vVerifiedIdentity != null) {
            stream.write(this.vVerifiedIdentity, 7);
        }
        if (this.vGameTag != null) {
            stream.write(this.vGameTag, 8);
        }
        stream.write(this.iLiveCount, 9);
        if (this.vGameLiveList != null) {
            stream.write(this.vGameLiveList, 10);
        }
        stream.write(this.iGameId, 11);
        if (this.sGameAction != null) {
            stream.write(this.sGameAction, 12);
        }
        if (this.vGameList != null) {
            stream.write(this.vGameList, 13);
        }
        stream.write(this.lUserType, 14);
        stream.write(this.iIsSubscribed, 15);
        if (this.tCommunityGame != null) {
            stream.write(this.tCommunityGame, 16);
        }
    }

    /**
     * Reverses writeToParcel: it takes the byte array back out of the parcel, wraps it in a
     * JceInputStream and decodes it into a new instance with readFrom.
     */
    public static final Creator<SearchGameOffical> CREATOR = new Creator<SearchGameOffical>() {
        public SearchGameOffical createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            SearchGameOffical offical = new SearchGameOffical();
            offical.readFrom(stream);
            return offical;
        }

        public SearchGameOffical[] newArray(int size) {
            return new SearchGameOffical[size];
        }
    };
    /**
     * The five prototypes are static, so they are shared by every instance. Each is built on the
     * first readFrom call that finds it null and is reused after that.
     */
    public static ArrayList<VerifiedIdentity> cache_vVerifiedIdentity;
    public static ArrayList<SearchGameOfficalTag> cache_vGameTag;
    public static ArrayList<LiveChannelInfo> cache_vGameLiveList;
    public static ArrayList<SSGameInfo> cache_vGameList;
    public static SearchCommunityGameInfo cache_tCommunityGame;
}
