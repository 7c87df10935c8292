/*
 * Holds a game-specific community tab response made of seven optional parts and moves it through
 * the JCE tagged binary format. The parts are two banner lists, a talk item, personal tabs, data
 * modules, a banner context byte array and an embedded card. writeTo emits each non-null field
 * under tags 0 to 6, and readFrom reads the same tags back in the same order, so the two methods
 * must keep the same tag for each field. The static cache_ fields are shared by every instance and
 * built once, on the first readFrom, as templates handed to the reader. Parcel transport reuses
 * this path by carrying the encoded JCE bytes as one byte array.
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
 * 分游戏的的返回参数
 */
public class GetCommunityTabByGameRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and filled with one placeholder BannerItem on the first readFrom; it
     * is only ever passed to the reader for tag 0.
     */
    public static ArrayList<BannerItem> cache_vGameBanners;

    public static GameTalkItem cache_tGameTalkItem;

    public static ArrayList<PersonalPageGameUserBanner> cache_vBanner;

    public static ArrayList<PersonalPageTabInfo> cache_vPersonalTab;

    public static ArrayList<PersonalPageGameUserDataModule> cache_vModule;

    /**
     * One-element byte array template for tag 5, shared like the other cache_ fields.
     */
    public static byte[] cache_vBannerContext;

    public static CommunityGameEmbeddedCard cache_tEmbeddedCard;

    /**
     * Every instance field starts as null, and writeTo leaves a null field out of the encoded
     * output entirely.
     */
    @Nullable
    public ArrayList<BannerItem> vGameBanners = null;
    @Nullable
    public GameTalkItem tGameTalkItem = null;
    @Nullable
    public ArrayList<PersonalPageGameUserBanner> vBanner = null;
    @Nullable
    public ArrayList<PersonalPageTabInfo> vPersonalTab = null;
    @Nullable
    public ArrayList<PersonalPageGameUserDataModule> vModule = null;
    @Nullable
    public byte[] vBannerContext = null;
    @Nullable
    public CommunityGameEmbeddedCard tEmbeddedCard = null;

    public GetCommunityTabByGameRsp() {
    }

    /**
     * Stores the given references without copying, so later changes to the caller's lists or byte
     * array show through in this object.
     */
    public GetCommunityTabByGameRsp(ArrayList<BannerItem> vGameBanners, GameTalkItem tGameTalkItem,
            ArrayList<PersonalPageGameUserBanner> vBanner,
            ArrayList<PersonalPageTabInfo> vPersonalTab,
            ArrayList<PersonalPageGameUserDataModule> vModule,
            byte[] vBannerContext,
            CommunityGameEmbeddedCard tEmbeddedCard) {
        this.vGameBanners = vGameBanners;
        this.tGameTalkItem = tGameTalkItem;
        this.vBanner = vBanner;
        this.vPersonalTab = vPersonalTab;
        this.vModule = vModule;
        this.vBannerContext = vBannerContext;
        this.tEmbeddedCard = tEmbeddedCard;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        // The exact class comparison means an instance of a subclass is never equal to this type,
        // even when every field matches.
        if (GetCommunityTabByGameRsp.class != other.getClass()) {
            return false;
        }
        GetCommunityTabByGameRsp o = (GetCommunityTabByGameRsp) other;
        return (JceUtil.equals(this.vGameBanners, o.vGameBanners) && JceUtil.equals(this.tGameTalkItem, o.tGameTalkItem)
                && JceUtil.equals(this.vBanner, o.vBanner) && JceUtil.equals(this.vPersonalTab, o.vPersonalTab)
                && JceUtil.equals(this.vModule, o.vModule) && JceUtil.equals(this.vBannerContext, o.vBannerContext)
                && JceUtil.equals(this.tEmbeddedCard, o.tEmbeddedCard));
    }

    @Override
    public int hashCode() {
        // Packs the seven JceUtil hashes into an int array in field order and hashes that array,
        // covering the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vGameBanners), JceUtil.hashCode(tGameTalkItem),
                JceUtil.hashCode(vBanner), JceUtil.hashCode(vPersonalTab), JceUtil.hashCode(vModule),
                JceUtil.hashCode(vBannerContext), JceUtil.hashCode(tEmbeddedCard)});
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses to clone, so callers must
        // check the result for null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags follow declaration order from 0 to 6; for example, an object with only
        // tEmbeddedCard set writes nothing but tag 6.
        if (null != vGameBanners) {
            _os.write(vGameBanners, 0);
        }
        if (null != tGameTalkItem) {
            _os.write(tGameTalkItem, 1);
        }
        if (null != vBanner) {
            _os.write(vBanner, 2);
        }
        if (null != vPersonalTab) {
            _os.write(vPersonalTab, 3);
        }
        if (null != vModule) {
            _os.write(vModule, 4);
        }
        if (null != vBannerContext) {
            _os.write(vBannerContext, 5);
        }
        if (null != tEmbeddedCard) {
            _os.write(tEmbeddedCard, 6);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Every field is passed to the displayer with its name, in tag order and at the given
        // indent level, whether it is null or not.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vGameBanners, "vGameBanners");
        _ds.display(tGameTalkItem, "tGameTalkItem");
        _ds.display(vBanner, "vBanner");
        _ds.display(vPersonalTab, "vPersonalTab");
        _ds.display(vModule, "vModule");
        _ds.display(vBannerContext, "vBannerContext");
        _ds.display(tEmbeddedCard, "tEmbeddedCard");
    }

    /**
     * Gives the module-qualified name, while fullClassName gives the Java package path.
     */
    public String className() {
        return "HUYA.GetCommunityTabByGameRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetCommunityTabByGameRsp";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The shared template list is built once, with a single placeholder element, and later
        // calls reuse it as it stands.
        if (null == cache_vGameBanners) {
            cache_vGameBanners = new ArrayList<BannerItem>();
            BannerItem tmp_cache_vGameBanners_0 = new BannerItem();

            cache_vGameBanners.add(tmp_cache_vGameBanners_0);
        }
        // Reads run in tag order 0 to 6, matching writeTo; each read passes its cache_ template
        // together with the tag.
        vGameBanners = _is.read(cache_vGameBanners, 0, false);
        if (null == cache_tGameTalkItem) {
            cache_tGameTalkItem = new GameTalkItem();
        }
        tGameTalkItem = _is.read(cache_tGameTalkItem, 1, false);
        if (null == cache_vBanner) {
            cache_vBanner = new ArrayList<PersonalPageGameUserBanner>();
            PersonalPageGameUserBanner tmp_cache_vBanner_0 = new PersonalPageGameUserBanner();

            cache_vBanner.add(tmp_cache_vBanner_0);
        }
        vBanner = _is.read(cache_vBanner, 2, false);
        if (null == cache_vPersonalTab) {
            cache_vPersonalTab = new ArrayList<PersonalPageTabInfo>();
            PersonalPageTabInfo tmp_cache_vPersonalTab_0 = new PersonalPageTabInfo();

            cache_vPersonalTab.add(tmp_cache_vPersonalTab_0);
        }
        vPersonalTab = _is.read(cache_vPersonalTab, 3, false);
        if (null == cache_vModule) {
            cache_vModule = new ArrayList<PersonalPageGameUserDataModule>();
            PersonalPageGameUserDataModule tmp_cache_vModule_0 = new PersonalPageGameUserDataModule();

            cache_vModule.add(tmp_cache_vModule_0);
        }
        vModule = _is.read(cache_vModule, 4, false);
        // A primitive array needs a template too, so a one-byte array is built once for tag 5.
        if (null == cache_vBannerContext) {
            cache_vBannerContext = new byte[1];
            byte tmp_cache_vBannerContext_0 = (byte) 0;
            cache_vBannerContext[0] = tmp_cache_vBannerContext_0;
        }
        vBannerContext = _is.read(cache_vBannerContext, 5, false);
        if (null == cache_tEmbeddedCard) {
            cache_tEmbeddedCard = new CommunityGameEmbeddedCard();
        }
        tEmbeddedCard = _is.read(cache_tEmbeddedCard, 6, false);
    }

    @Override
    public int describeContents() {
        // Only a byte array is written to the parcel, so no special content flags apply.
        return 0;
    }

    /**
     * Reverses writeToParcel: the whole struct arrives as one byte array, which is wrapped in a
     * fresh JceInputStream and decoded into a new instance by readFrom.
     */
    public static final Creator<GetCommunityTabByGameRsp> CREATOR = new Creator<GetCommunityTabByGameRsp>() {
        @Override
        public GetCommunityTabByGameRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetCommunityTabByGameRsp object = new GetCommunityTabByGameRsp();
            object.readFrom(jceInputStream);
            return object;
        }

        @Override
        public GetCommunityTabByGameRsp[] newArray(int size) {
            return new GetCommunityTabByGameRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
