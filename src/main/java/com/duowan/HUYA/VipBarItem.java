/*
 * Holds one VIP bar entry for a user, with nested noble, guard, fan, guild, rank, trial,
 * match-pass, memento and decoration records, and moves it through the JCE tagged binary format.
 * readFrom and writeTo tie each field to a fixed tag from 0 to 23, with tags 11 and 12 used by
 * neither, and the two methods must keep the same tag for each field. The static cache_ fields are
 * shared by every instance and are created lazily on the first readFrom, so that each nested type
 * has a template to hand to the stream. Parcelable support wraps the same JCE encoding in a single
 * byte array.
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

public class VipBarItem extends JceStruct implements Cloneable,
        Parcelable {
    /**
     * Static templates shared by all instances. readFrom creates each one on first use and never
     * replaces it afterwards, and none of them belongs to any one item's data.
     */
    public static NobleInfo cache_tNobleInfo = null;
    public static GuardInfo cache_tGuardInfo = null;
    public static FansInfo cache_tFansInfo = null;
    public static InnerWeekRankInfo cache_tWeekRankInfo = null;
    public static TrialFans cache_tTrialFans = null;
    public static VipMatchPass cache_tVipMatchPass = null;
    public static InnerFansMementoCard cache_tFansMementoCard = null;
    public static ArrayList<VipBarItemDecoration> cache_vDecoration = null;
    public static GuildMemInfo cache_tGuildMemInfo = null;

    public long lUid = 0L;

    public int iTypes = 0;

    /**
     * Nested records start null and are written only when set. readFrom overwrites them with
     * whatever the stream returns for their tag.
     */
    @Nullable
    public NobleInfo tNobleInfo = null;

    @Nullable
    public GuardInfo tGuardInfo = null;

    @Nullable
    public FansInfo tFansInfo = null;

    /**
     * String fields start as empty strings rather than null, so a freshly built item still writes
     * them. Setting one to null drops its tag from writeTo's output.
     */
    @Nullable
    public String sNickName = "";

    public int iSuperPupleLevel = 0;

    public int iPotentialTypes = 0;

    @Nullable
    public String sLogo = "";

    public long lExpiredTS = 0L;

    public int iUserLevel = 0;

    @Nullable
    public String sLon = "";

    @Nullable
    public String sLat = "";

    @Nullable
    public String sSession = "";

    @Nullable
    public GuildMemInfo tGuildMemInfo = null;

    @Nullable
    public String sLogoDecoUrl = "";

    @Nullable
    public InnerWeekRankInfo tWeekRankInfo = null;

    @Nullable
    public TrialFans tTrialFans = null;

    @Nullable
    public VipMatchPass tVipMatchPass = null;

    @Nullable
    public InnerFansMementoCard tFansMementoCard = null;

    /**
     * Written as tag 22 when it is non-null. readFrom decodes its elements against the
     * VipBarItemDecoration template held in cache_vDecoration.
     */
    @Nullable
    public ArrayList<VipBarItemDecoration> vDecoration = null;

    public long lDecoId = 0L;

    /**
     * Leaves every field at its declared default. CREATOR relies on this before it calls readFrom.
     */
    public VipBarItem() {
    }

    /**
     * Shallow copy through Object.clone, so nested records, strings and the decoration list are
     * shared with the original. The catch would yield null only if cloning were refused, and
     * implementing Cloneable rules that out here.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    /**
     * Both methods return literal names, so renaming or moving the class does not change what they
     * report.
     */
    public String className() {
        return "HUYA.VipBarItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VipBarItem";
    }

    /**
     * Appends every field to builder with its label, in tag order, at the indent depth given by
     * level. Nested structs are passed to the displayer as they are.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.iTypes, "iTypes");
        displayer.display(this.tNobleInfo, "tNobleInfo");
        displayer.display(this.tGuardInfo, "tGuardInfo");
        displayer.display(this.tFansInfo, "tFansInfo");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.iSuperPupleLevel, "iSuperPupleLevel");
        displayer.display(this.iPotentialTypes, "iPotentialTypes");
        displayer.display(this.sLogo, "sLogo");
        displayer.display(this.lExpiredTS, "lExpiredTS");
        displayer.display(this.iUserLevel, "iUserLevel");
        displayer.display(this.sLon, "sLon");
        displayer.display(this.sLat, "sLat");
        displayer.display(this.sSession, "sSession");
        displayer.display(this.tGuildMemInfo, "tGuildMemInfo");
        displayer.display(this.sLogoDecoUrl, "sLogoDecoUrl");
        displayer.display(this.tWeekRankInfo, "tWeekRankInfo");
        displayer.display(this.tTrialFans, "tTrialFans");
        displayer.display(this.tVipMatchPass, "tVipMatchPass");
        displayer.display(this.tFansMementoCard, "tFansMementoCard");
        displayer.display(this.vDecoration, "vDecoration");
        displayer.display(this.lDecoId, "lDecoId");
    }

    /**
     * Requires an exact class match, so an instance of a subclass is never equal. It then compares
     * all 22 fields through JceUtil.equals. A field added to the class also needs adding here, in
     * hashCode, readFrom, writeTo and display.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (VipBarItem.class != o.getClass())
            return false;
        VipBarItem other = (VipBarItem) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.lUid, other.lUid)) && (com.duowan.taf.jce.JceUtil.equals(this.iTypes, other.iTypes)) && (com.duowan.taf.jce.JceUtil.equals(this.tNobleInfo, other.tNobleInfo)) && (com.duowan.taf.jce.JceUtil.equals(this.tGuardInfo, other.tGuardInfo)) && (com.duowan.taf.jce.JceUtil.equals(this.tFansInfo, other.tFansInfo)) && (com.duowan.taf.jce.JceUtil.equals(this.sNickName, other.sNickName)) && (com.duowan.taf.jce.JceUtil.equals(this.iSuperPupleLevel, other.iSuperPupleLevel)) && (com.duowan.taf.jce.JceUtil.equals(this.iPotentialTypes, other.iPotentialTypes)) && (com.duowan.taf.jce.JceUtil.equals(this.sLogo, other.sLogo)) && (com.duowan.taf.jce.JceUtil.equals(this.lExpiredTS, other.lExpiredTS)) && (com.duowan.taf.jce.JceUtil.equals(this.iUserLevel, other.iUserLevel)) && (com.duowan.taf.jce.JceUtil.equals(this.sLon, other.sLon)) && (com.duowan.taf.jce.JceUtil.equals(this.sLat, other.sLat)) && (com.duowan.taf.jce.JceUtil.equals(this.sSession, other.sSession)) && (com.duowan.taf.jce.JceUtil.equals(this.tGuildMemInfo, other.tGuildMemInfo)) && (com.duowan.taf.jce.JceUtil.equals(this.sLogoDecoUrl, other.sLogoDecoUrl)) && (com.duowan.taf.jce.JceUtil.equals(this.tWeekRankInfo, other.tWeekRankInfo)) && (com.duowan.taf.jce.JceUtil.equals(this.tTrialFans, other.tTrialFans)) && (com.duowan.taf.jce.JceUtil.equals(this.tVipMatchPass, other.tVipMatchPass)) && (com.duowan.taf.jce.JceUtil.equals(this.tFansMementoCard, other.tFansMementoCard)) && (com.duowan.taf.jce.JceUtil.equals(this.vDecoration, other.vDecoration)) && (com.duowan.taf.jce.JceUtil.equals(this.lDecoId, other.lDecoId));
    }

    /**
     * Hashes the same 22 fields that equals compares, so equal items give equal hashes.
     * Arrays.hashCode combines the per-field hashes in field order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iTypes),
                JceUtil.hashCode(this.tNobleInfo), JceUtil.hashCode(this.tGuardInfo), JceUtil.hashCode(this.tFansInfo),
                JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.iSuperPupleLevel),
                JceUtil.hashCode(this.iPotentialTypes), JceUtil.hashCode(this.sLogo), JceUtil.hashCode(this.lExpiredTS),
                JceUtil.hashCode(this.iUserLevel), JceUtil.hashCode(this.sLon), JceUtil.hashCode(this.sLat),
                JceUtil.hashCode(this.sSession), JceUtil.hashCode(this.tGuildMemInfo),
                JceUtil.hashCode(this.sLogoDecoUrl), JceUtil.hashCode(this.tWeekRankInfo),
                JceUtil.hashCode(this.tTrialFans), JceUtil.hashCode(this.tVipMatchPass),
                JceUtil.hashCode(this.tFansMementoCard), JceUtil.hashCode(this.vDecoration),
                JceUtil.hashCode(this.lDecoId)});
    }

    /**
     * Decodes every field as optional. Each primitive read passes the field's current value as the
     * fallback, so on a fresh item a missing tag leaves the declared default. Tags 11 and 12 are
     * skipped here, as in writeTo.
     */
    public void readFrom(JceInputStream stream) {
        this.lUid = stream.read(this.lUid, 0, false);
        this.iTypes = stream.read(this.iTypes, 1, false);
        // Each template is built once and then reused by later calls on any instance. It is handed
        // to the stream as the pattern for its tag.
        if (null == cache_tNobleInfo) {
            cache_tNobleInfo = new NobleInfo();
        }
        this.tNobleInfo = stream.read(cache_tNobleInfo, 2, false);
        if (null == cache_tGuardInfo) {
            cache_tGuardInfo = new GuardInfo();
        }
        this.tGuardInfo = stream.read(cache_tGuardInfo, 3, false);
        if (null == cache_tFansInfo) {
            cache_tFansInfo = new FansInfo();
        }
        this.tFansInfo = stream.read(cache_tFansInfo, 4, false);
        this.sNickName = stream.readString(5, false);
        this.iSuperPupleLevel = stream.read(this.iSuperPupleLevel, 6, false);
        this.iPotentialTypes = stream.read(this.iPotentialTypes, 7, false);
        this.sLogo = stream.readString(8, false);
        this.lExpiredTS = stream.read(this.lExpiredTS, 9, false);
        this.iUserLevel = stream.read(this.iUserLevel, 10, false);
        this.sLon = stream.readString(13, false);
        this.sLat = stream.readString(14, false);
        this.sSession = stream.readString(15, false);
        if (null == cache_tGuildMemInfo) {
            cache_tGuildMemInfo = new GuildMemInfo();
        }
        this.tGuildMemInfo = stream.read(cache_tGuildMemInfo, 16, false);
        this.sLogoDecoUrl = stream.readString(17, false);
        if (null == cache_tWeekRankInfo) {
            cache_tWeekRankInfo = new InnerWeekRankInfo();
        }
        this.tWeekRankInfo = stream.read(cache_tWeekRankInfo, 18, false);
        if (null == cache_tTrialFans) {
            cache_tTrialFans = new TrialFans();
        }
        this.tTrialFans = stream.read(cache_tTrialFans, 19, false);
        if (null == cache_tVipMatchPass) {
            cache_tVipMatchPass = new VipMatchPass();
        }
        this.tVipMatchPass = stream.read(cache_tVipMatchPass, 20, false);
        if (null == cache_tFansMementoCard) {
            cache_tFansMementoCard = new InnerFansMementoCard();
        }
        this.tFansMementoCard = stream.read(cache_tFansMementoCard, 21, false);
        // The list template holds one decoration element, so the stream has an element instance to
        // decode tag 22 entries against. An empty list would give it none.
        if (null == cache_vDecoration) {
            cache_vDecoration = new ArrayList<VipBarItemDecoration>();
            VipBarItemDecoration decoration = new VipBarItemDecoration();
            cache_vDecoration.add(decoration);
        }
        this.vDecoration = stream.read(cache_vDecoration, 22, false);
        this.lDecoId = stream.read(this.lDecoId, 23, false);
    }

    /**
     * Encodes fields in ascending tag order. Primitives are always written, and references only
     * when non-null. Example: a default-constructed item writes tags 0, 1, 5, 6, 7, 8, 9, 10, 13,
     * 14, 15, 17 and 23, because its strings are empty rather than null and all its nested records
     * are null.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lUid, 0);
        stream.write(this.iTypes, 1);
        if (null != this.tNobleInfo) {
            stream.write(this.tNobleInfo, 2);
        }
        if (null != this.tGuardInfo) {
            stream.write(this.tGuardInfo, 3);
        }
        if (null != this.tFansInfo) {
            stream.write(this.tFansInfo, 4);
        }
        if (null != this.sNickName) {
            stream.write(this.sNickName, 5);
        }
        stream.write(this.iSuperPupleLevel, 6);
        stream.write(this.iPotentialTypes, 7);
        if (null != this.sLogo) {
            stream.write(this.sLogo, 8);
        }
        stream.write(this.lExpiredTS, 9);
        stream.write(this.iUserLevel, 10);
        if (null != this.sLon) {
            stream.write(this.sLon, 13);
        }
        if (null != this.sLat) {
            stream.write(this.sLat, 14);
        }
        if (null != this.sSession) {
            stream.write(this.sSession, 15);
        }
        if (null != this.tGuildMemInfo) {
            stream.write(this.tGuildMemInfo, 16);
        }
        if (null != this.sLogoDecoUrl) {
            stream.write(this.sLogoDecoUrl, 17);
        }
        if (null != this.tWeekRankInfo) {
            stream.write(this.tWeekRankInfo, 18);
        }
        if (null != this.tTrialFans) {
            stream.write(this.tTrialFans, 19);
        }
        if (null != this.tVipMatchPass) {
            stream.write(this.tVipMatchPass, 20);
        }
        if (null != this.tFansMementoCard) {
            stream.write(this.tFansMementoCard, 21);
        }
        if (null != this.vDecoration) {
            stream.write(this.vDecoration, 22);
        }
        stream.write(this.lDecoId, 23);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole item through writeTo and stores it as one length-prefixed byte array,
     * ignoring flags. CREATOR must read it back with createByteArray to stay in step.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<VipBarItem> CREATOR = new Parcelable.Creator<VipBarItem>() {
        // Points a JCE input stream at the unwrapped bytes and fills a fresh item through
        // readFrom. Any reference that was null when written keeps whatever readFrom leaves for an
        // absent tag.
        public VipBarItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            VipBarItem item = new VipBarItem();
            item.readFrom(stream);
            return item;
        }

        public VipBarItem[] newArray(int size) {
            return new VipBarItem[size];
        }
    };

    /**
     * Assigns each argument as given, without copying or null checks. A null reference argument
     * just makes writeTo omit that tag.
     */
    public VipBarItem(long lUid, int iTypes,
                      NobleInfo tNobleInfo, GuardInfo tGuardInfo, FansInfo tFansInfo, String sNickName,
                      int iSuperPupleLevel, int iPotentialTypes, String sLogo, long lExpiredTS, int iUserLevel,
                      String sLon, String sLat, String sSession, GuildMemInfo tGuildMemInfo,
                      String sLogoDecoUrl,
                      InnerWeekRankInfo tWeekRankInfo, TrialFans tTrialFans, VipMatchPass tVipMatchPass,
                      InnerFansMementoCard tFansMementoCard, ArrayList<VipBarItemDecoration> vDecoration,
                      long lDecoId) {
        this.lUid = lUid;
        this.iTypes = iTypes;
        this.tNobleInfo = tNobleInfo;
        this.tGuardInfo = tGuardInfo;
        this.tFansInfo = tFansInfo;
        this.sNickName = sNickName;
        this.iSuperPupleLevel = iSuperPupleLevel;
        this.iPotentialTypes = iPotentialTypes;
        this.sLogo = sLogo;
        this.lExpiredTS = lExpiredTS;
        this.iUserLevel = iUserLevel;
        this.sLon = sLon;
        this.sLat = sLat;
        this.sSession = sSession;
        this.tGuildMemInfo = tGuildMemInfo;
        this.sLogoDecoUrl = sLogoDecoUrl;
        this.tWeekRankInfo = tWeekRankInfo;
        this.tTrialFans = tTrialFans;
        this.tVipMatchPass = tVipMatchPass;
        this.tFansMementoCard = tFansMementoCard;
        this.vDecoration = vDecoration;
        this.lDecoId = lDecoId;
    }
}
