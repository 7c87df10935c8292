/*
 * Holds the response for a video play page as eleven optional nested parts, each bound to a fixed
 * Jce tag from 0 to 10, and moves them through the Jce binary format and Android parcels. writeTo
 * emits each non-null part under its tag. readFrom reads each tag back, handing the decoder shared
 * static prototype objects that tell it what type to build. writeToParcel and CREATOR wrap those
 * two methods in a byte array. equals and hashCode cover the same eleven fields in the same tag
 * order.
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

public class GetVideoPlayPageDataRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype instances shared by every object of this class; readFrom creates each one the
     * first time it is needed and passes it to the decoder as the type template for the matching
     * field.
     */
    public static PresenterActivityEx cache_tPresenterActivity;
    public static ArrayList<MomentActivity> cache_vActivities;
    public static MatchRelatedLateralVideoListRsp cache_tRelateMatchVideo;
    public static GetDetailVideoListRsp cache_tRelateVideo;
    public static GetRecMatchBannerRsp cache_tMatchBanner;
    public static GetUserTypeRsp cache_tUserType;
    public static GetVideoRelatedAlbumRsp cache_tRelateAlbum;
    public static VideoRankInfo cache_tRankInfo;
    public static PresenterInfoEx cache_tPresenterInfoEx;
    public static ImmersionMatchInfo cache_tImmersionMatchInfo;
    public static VideoPlayPageExtData cache_tPlayPageExt;

    /**
     * Every part may be null: writeTo leaves out a null part, and readFrom reads each tag with
     * required set to false, so a missing tag does not fail the read.
     */
    @Nullable
    public ImmersionMatchInfo tImmersionMatchInfo = null;
    @Nullable
    public GetRecMatchBannerRsp tMatchBanner = null;
    @Nullable
    public VideoPlayPageExtData tPlayPageExt = null;
    @Nullable
    public PresenterActivityEx tPresenterActivity = null;
    @Nullable
    public PresenterInfoEx tPresenterInfoEx = null;
    @Nullable
    public VideoRankInfo tRankInfo = null;
    @Nullable
    public GetVideoRelatedAlbumRsp tRelateAlbum = null;
    @Nullable
    public MatchRelatedLateralVideoListRsp tRelateMatchVideo = null;
    @Nullable
    public GetDetailVideoListRsp tRelateVideo = null;
    @Nullable
    public GetUserTypeRsp tUserType = null;
    @Nullable
    public ArrayList<MomentActivity> vActivities = null;

    /**
     * Leaves all eleven parts null; CREATOR builds instances this way before filling them through
     * readFrom.
     */
    public GetVideoPlayPageDataRsp() {
    }

    /**
     * Stores the given references as they are, in the same order as their tags 0 to 10; any of
     * them may be null.
     */
    public GetVideoPlayPageDataRsp(PresenterActivityEx tPresenterActivity, ArrayList<MomentActivity> vActivities, MatchRelatedLateralVideoListRsp tRelateMatchVideo, GetDetailVideoListRsp tRelateVideo, GetRecMatchBannerRsp tMatchBanner, GetUserTypeRsp tUserType, GetVideoRelatedAlbumRsp tRelateAlbum, VideoRankInfo tRankInfo, PresenterInfoEx tPresenterInfoEx, ImmersionMatchInfo tImmersionMatchInfo, VideoPlayPageExtData tPlayPageExt) {
        this.tPresenterActivity = tPresenterActivity;
        this.vActivities = vActivities;
        this.tRelateMatchVideo = tRelateMatchVideo;
        this.tRelateVideo = tRelateVideo;
        this.tMatchBanner = tMatchBanner;
        this.tUserType = tUserType;
        this.tRelateAlbum = tRelateAlbum;
        this.tRankInfo = tRankInfo;
        this.tPresenterInfoEx = tPresenterInfoEx;
        this.tImmersionMatchInfo = tImmersionMatchInfo;
        this.tPlayPageExt = tPlayPageExt;
    }

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException, the caller
     * gets null instead of an exception.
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
     * Short Jce name of the struct; fullClassName returns the same name with the Java package
     * prefix.
     */
    public String className() {
        return "HUYA.GetVideoPlayPageDataRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Appends each field with its label to _os at indent level _level, in tag order, to build
     * readable debug text.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tPresenterActivity, "tPresenterActivity");
        _ds.display(this.vActivities, "vActivities");
        _ds.display(this.tRelateMatchVideo, "tRelateMatchVideo");
        _ds.display(this.tRelateVideo, "tRelateVideo");
        _ds.display(this.tMatchBanner, "tMatchBanner");
        _ds.display(this.tUserType, "tUserType");
        _ds.display(this.tRelateAlbum, "tRelateAlbum");
        _ds.display(this.tRankInfo, "tRankInfo");
        _ds.display(this.tPresenterInfoEx, "tPresenterInfoEx");
        _ds.display(this.tImmersionMatchInfo, "tImmersionMatchInfo");
        _ds.display(this.tPlayPageExt, "tPlayPageExt");
    }

    /**
     * Requires the exact same class, so a subclass instance never counts as equal. It then
     * compares all eleven parts with JceUtil.equals in tag order and stops at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetVideoPlayPageDataRsp.class != obj.getClass()) {
            return false;
        }
        GetVideoPlayPageDataRsp t = (GetVideoPlayPageDataRsp) obj;
        if (JceUtil.equals(this.tPresenterActivity, t.tPresenterActivity) && JceUtil.equals(this.vActivities, t.vActivities) && JceUtil.equals(this.tRelateMatchVideo, t.tRelateMatchVideo) && JceUtil.equals(this.tRelateVideo, t.tRelateVideo) && JceUtil.equals(this.tMatchBanner, t.tMatchBanner) && JceUtil.equals(this.tUserType, t.tUserType) && JceUtil.equals(this.tRelateAlbum, t.tRelateAlbum) && JceUtil.equals(this.tRankInfo, t.tRankInfo) && JceUtil.equals(this.tPresenterInfoEx, t.tPresenterInfoEx) && JceUtil.equals(this.tImmersionMatchInfo, t.tImmersionMatchInfo) && JceUtil.equals(this.tPlayPageExt, t.tPlayPageExt)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoPlayPageDataRsp";
    }

    @Override
    public int hashCode() {
        // Feeds the per-field hashes into Arrays.hashCode in the same order that equals uses, so
        // the result depends on field order as well as values; keep both lists in step when a
        // field is added.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tPresenterActivity), JceUtil.hashCode(this.vActivities), JceUtil.hashCode(this.tRelateMatchVideo), JceUtil.hashCode(this.tRelateVideo), JceUtil.hashCode(this.tMatchBanner), JceUtil.hashCode(this.tUserType), JceUtil.hashCode(this.tRelateAlbum), JceUtil.hashCode(this.tRankInfo), JceUtil.hashCode(this.tPresenterInfoEx), JceUtil.hashCode(this.tImmersionMatchInfo), JceUtil.hashCode(this.tPlayPageExt)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each cache is built only while it is still null, so after the first decode every later
        // readFrom, on any instance, reuses the same static prototypes.
        if (cache_tPresenterActivity == null) {
            cache_tPresenterActivity = new PresenterActivityEx();
        }
        this.tPresenterActivity = (PresenterActivityEx) _is.read(cache_tPresenterActivity, 0, false);
        // The list prototype holds one MomentActivity so the decoder can tell the element type,
        // which the generic type alone cannot supply at run time because of erasure.
        if (cache_vActivities == null) {
            cache_vActivities = new ArrayList<>();
            cache_vActivities.add(new MomentActivity());
        }
        // The raw ArrayList cast is unchecked; the element type comes only from the prototype
        // passed in.
        this.vActivities = (ArrayList) _is.read(cache_vActivities, 1, false);
        if (cache_tRelateMatchVideo == null) {
            cache_tRelateMatchVideo = new MatchRelatedLateralVideoListRsp();
        }
        this.tRelateMatchVideo = (MatchRelatedLateralVideoListRsp) _is.read(cache_tRelateMatchVideo, 2, false);
        if (cache_tRelateVideo == null) {
            cache_tRelateVideo = new GetDetailVideoListRsp();
        }
        this.tRelateVideo = (GetDetailVideoListRsp) _is.read(cache_tRelateVideo, 3, false);
        if (cache_tMatchBanner == null) {
            cache_tMatchBanner = new GetRecMatchBannerRsp();
        }
        this.tMatchBanner = (GetRecMatchBannerRsp) _is.read(cache_tMatchBanner, 4, false);
        if (cache_tUserType == null) {
            cache_tUserType = new GetUserTypeRsp();
        }
        this.tUserType = (GetUserTypeRsp) _is.read(cache_tUserType, 5, false);
        if (cache_tRelateAlbum == null) {
            cache_tRelateAlbum = new GetVideoRelatedAlbumRsp();
        }
        this.tRelateAlbum = (GetVideoRelatedAlbumRsp) _is.read(cache_tRelateAlbum, 6, false);
        if (cache_tRankInfo == null) {
            cache_tRankInfo = new VideoRankInfo();
        }
        this.tRankInfo = (VideoRankInfo) _is.read(cache_tRankInfo, 7, false);
        if (cache_tPresenterInfoEx == null) {
            cache_tPresenterInfoEx = new PresenterInfoEx();
        }
        this.tPresenterInfoEx = (PresenterInfoEx) _is.read(cache_tPresenterInfoEx, 8, false);
        if (cache_tImmersionMatchInfo == null) {
            cache_tImmersionMatchInfo = new ImmersionMatchInfo();
        }
        this.tImmersionMatchInfo = (ImmersionMatchInfo) _is.read(cache_tImmersionMatchInfo, 9, false);
        if (cache_tPlayPageExt == null) {
            cache_tPlayPageExt = new VideoPlayPageExtData();
        }
        // Tags here must stay equal to those in writeTo, or a part written under one tag would not
        // be found under its field when read back.
        this.tPlayPageExt = (VideoPlayPageExtData) _is.read(cache_tPlayPageExt, 10, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Copies each field to a local before the null check and writes only non-null parts, so an
        // all-null response encodes to no fields at all. For example, with only tRankInfo set, the
        // output holds just tag 7.
        PresenterActivityEx presenterActivityEx = this.tPresenterActivity;
        if (presenterActivityEx != null) {
            _os.write(presenterActivityEx, 0);
        }
        ArrayList<MomentActivity> vActivities = this.vActivities;
        if (vActivities != null) {
            _os.write(vActivities, 1);
        }
        MatchRelatedLateralVideoListRsp matchRelatedLateralVideoListRsp = this.tRelateMatchVideo;
        if (matchRelatedLateralVideoListRsp != null) {
            _os.write(matchRelatedLateralVideoListRsp, 2);
        }
        GetDetailVideoListRsp getDetailVideoListRsp = this.tRelateVideo;
        if (getDetailVideoListRsp != null) {
            _os.write(getDetailVideoListRsp, 3);
        }
        GetRecMatchBannerRsp getRecMatchBannerRsp = this.tMatchBanner;
        if (getRecMatchBannerRsp != null) {
            _os.write(getRecMatchBannerRsp, 4);
        }
        GetUserTypeRsp getUserTypeRsp = this.tUserType;
        if (getUserTypeRsp != null) {
            _os.write(getUserTypeRsp, 5);
        }
        GetVideoRelatedAlbumRsp getVideoRelatedAlbumRsp = this.tRelateAlbum;
        if (getVideoRelatedAlbumRsp != null) {
            _os.write(getVideoRelatedAlbumRsp, 6);
        }
        VideoRankInfo videoRankInfo = this.tRankInfo;
        if (videoRankInfo != null) {
            _os.write(videoRankInfo, 7);
        }
        PresenterInfoEx presenterInfoEx = this.tPresenterInfoEx;
        if (presenterInfoEx != null) {
            _os.write(presenterInfoEx, 8);
        }
        ImmersionMatchInfo immersionMatchInfo = this.tImmersionMatchInfo;
        if (immersionMatchInfo != null) {
            _os.write(immersionMatchInfo, 9);
        }
        VideoPlayPageExtData videoPlayPageExtData = this.tPlayPageExt;
        if (videoPlayPageExtData != null) {
            _os.write(videoPlayPageExtData, 10);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the whole struct with writeTo and stores it as one byte array; flags is not
        // used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetVideoPlayPageDataRsp> CREATOR = new Parcelable.Creator<GetVideoPlayPageDataRsp>() {
        @Override
        public GetVideoPlayPageDataRsp createFromParcel(Parcel source) {
            // Reads back the byte array written by writeToParcel and decodes it into a fresh
            // instance through readFrom, so those two methods must stay paired.
            JceInputStream _is = new JceInputStream();
            _is.warp(source.createByteArray());
            GetVideoPlayPageDataRsp jceStruct = new GetVideoPlayPageDataRsp();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        // Only allocates an array of the requested size, with every slot null.
        @Override
        public GetVideoPlayPageDataRsp[] newArray(int size) {
            return new GetVideoPlayPageDataRsp[size];
        }
    };
}
