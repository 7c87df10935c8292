/*
 * Holds one match entry for search results and converts it between the JCE tagged binary format
 * and Android parcels. writeTo encodes the fifteen fields under fixed tags 0 to 14, and readFrom
 * decodes the same tags, so the two must stay in step. writeToParcel and CREATOR simply wrap that
 * JCE encoding as one byte array, so a parcel round trip always goes writeTo then readFrom. The
 * four static cache_ fields are shared by every instance and are built lazily on the first
 * readFrom, to give the stream a template for the nested struct and list types.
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

import java.util.Arrays;

public class NewSearchMatchInfo extends JceStruct implements Cloneable, Parcelable{
    public int iMatchId = 0;
    /**
     * String fields start as "" but may be set to null; writeTo leaves a null string out of the
     * stream instead of writing it.
     */
    @Nullable
    public String sMatchTitle = "";
    @Nullable
    public String sMatchIcon = "";
    public int iMatchState = 0;
    @Nullable
    public String sLiveDesc = "";
    public int iAttendeeCount = 0;
    @Nullable
    public String sAction = "";
    @Nullable
    public SimpleStreamInfo tStreamInfo = null;
    @Nullable
    public String sRoundAction = "";
    @Nullable
    public java.util.ArrayList<SearchMatchDayInfo> vDayRoundInfo = null;
    @Nullable
    public java.util.ArrayList<SSVideoAlbumInfo> vMatchVideoAlbum = null;
    public long lMatchPid = 0L;
    @Nullable
    public String sBackgroundCover = "";
    public int iRoomId = 0;
    @Nullable
    public java.util.ArrayList<MatchCommentators> vCommentator = null;

    /**
     * Needed by CREATOR, which creates an empty instance and then fills it through readFrom.
     */
    public NewSearchMatchInfo() {

    }

    /**
     * Stores each argument by reference; the lists passed in are the same lists the instance then
     * encodes and compares.
     */
    public NewSearchMatchInfo(int iMatchId, String sMatchTitle, String sMatchIcon, int iMatchState, String sLiveDesc, int iAttendeeCount, String sAction, SimpleStreamInfo tStreamInfo, String sRoundAction, java.util.ArrayList<SearchMatchDayInfo> vDayRoundInfo, java.util.ArrayList<SSVideoAlbumInfo> vMatchVideoAlbum, long lMatchPid, String sBackgroundCover, int iRoomId, java.util.ArrayList<MatchCommentators> vCommentator) {
        this.iMatchId = iMatchId;
        this.sMatchTitle = sMatchTitle;
        this.sMatchIcon = sMatchIcon;
        this.iMatchState = iMatchState;
        this.sLiveDesc = sLiveDesc;
        this.iAttendeeCount = iAttendeeCount;
        this.sAction = sAction;
        this.tStreamInfo = tStreamInfo;
        this.sRoundAction = sRoundAction;
        this.vDayRoundInfo = vDayRoundInfo;
        this.vMatchVideoAlbum = vMatchVideoAlbum;
        this.lMatchPid = lMatchPid;
        this.sBackgroundCover = sBackgroundCover;
        this.iRoomId = iRoomId;
        this.vCommentator = vCommentator;
    }

    @Override
    public Object clone() {
        // If the superclass refuses to clone, the exception is swallowed and null is returned, so
        // callers must handle a null result.
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The whole struct goes into the parcel as a single byte array, the JCE encoding from
        // writeTo, with no separate per-field parcel writes.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<NewSearchMatchInfo> CREATOR = new Creator<NewSearchMatchInfo>() {
        @Override
        public NewSearchMatchInfo createFromParcel(Parcel parcel) {
            // Reads back exactly the one byte array that writeToParcel wrote, so both sides must
            // agree on that single-array layout.
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            NewSearchMatchInfo temp = new NewSearchMatchInfo();
            temp.readFrom(jis);

            return temp;
        }

        @Override
        public NewSearchMatchInfo[] newArray(int size) {
            return new NewSearchMatchInfo[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * className drops the com.duowan. prefix that fullClassName keeps; both are fixed strings.
     */
    public String className() {
        return "HUYA.NewSearchMatchInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NewSearchMatchInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field with its name in tag order, at the indent level given by _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iMatchId, "iMatchId");
        _ds.display(sMatchTitle, "sMatchTitle");
        _ds.display(sMatchIcon, "sMatchIcon");
        _ds.display(iMatchState, "iMatchState");
        _ds.display(sLiveDesc, "sLiveDesc");
        _ds.display(iAttendeeCount, "iAttendeeCount");
        _ds.display(sAction, "sAction");
        _ds.display(tStreamInfo, "tStreamInfo");
        _ds.display(sRoundAction, "sRoundAction");
        _ds.display(vDayRoundInfo, "vDayRoundInfo");
        _ds.display(vMatchVideoAlbum, "vMatchVideoAlbum");
        _ds.display(lMatchPid, "lMatchPid");
        _ds.display(sBackgroundCover, "sBackgroundCover");
        _ds.display(iRoomId, "iRoomId");
        _ds.display(vCommentator, "vCommentator");
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so an instance of a subclass never equals an instance of
        // this class.
        if (o == null || NewSearchMatchInfo.class != o.getClass()) return false;

        NewSearchMatchInfo t = (NewSearchMatchInfo) o;
        // Compares all fifteen fields through JceUtil, including the nested struct and the three
        // lists, so two instances are equal only if every tagged value matches.
        return (JceUtil.equals(iMatchId, t.iMatchId))
                && (JceUtil.equals(sMatchTitle, t.sMatchTitle))
                && (JceUtil.equals(sMatchIcon, t.sMatchIcon))
                && (JceUtil.equals(iMatchState, t.iMatchState))
                && (JceUtil.equals(sLiveDesc, t.sLiveDesc))
                && (JceUtil.equals(iAttendeeCount, t.iAttendeeCount))
                && (JceUtil.equals(sAction, t.sAction))
                && (JceUtil.equals(tStreamInfo, t.tStreamInfo))
                && (JceUtil.equals(sRoundAction, t.sRoundAction))
                && (JceUtil.equals(vDayRoundInfo, t.vDayRoundInfo))
                && (JceUtil.equals(vMatchVideoAlbum, t.vMatchVideoAlbum))
                && (JceUtil.equals(lMatchPid, t.lMatchPid))
                && (JceUtil.equals(sBackgroundCover, t.sBackgroundCover))
                && (JceUtil.equals(iRoomId, t.iRoomId))
                && (JceUtil.equals(vCommentator, t.vCommentator));

    }

    public int hashCode() {
        // Hashes the same fifteen fields that equals compares, in tag order, so equal instances
        // get equal hash codes; reordering the array changes every hash value.
        return Arrays.hashCode(
                new int[] {
                        JceUtil.hashCode(iMatchId),
                        JceUtil.hashCode(sMatchTitle),
                        JceUtil.hashCode(sMatchIcon),
                        JceUtil.hashCode(iMatchState),
                        JceUtil.hashCode(sLiveDesc),
                        JceUtil.hashCode(iAttendeeCount),
                        JceUtil.hashCode(sAction),
                        JceUtil.hashCode(tStreamInfo),
                        JceUtil.hashCode(sRoundAction),
                        JceUtil.hashCode(vDayRoundInfo),
                        JceUtil.hashCode(vMatchVideoAlbum),
                        JceUtil.hashCode(lMatchPid),
                        JceUtil.hashCode(sBackgroundCover),
                        JceUtil.hashCode(iRoomId),
                        JceUtil.hashCode(vCommentator)
                });
    }

    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional, so a stream missing a tag does not fail; the current
        // field value is passed in as the value of the right type for the numeric reads.
        this.iMatchId = _is.read(this.iMatchId, 0, false);
        this.sMatchTitle = _is.readString(1, false);
        this.sMatchIcon = _is.readString(2, false);
        this.iMatchState = _is.read(this.iMatchState, 3, false);
        this.sLiveDesc = _is.readString(4, false);
        this.iAttendeeCount = _is.read(this.iAttendeeCount, 5, false);
        this.sAction = _is.readString(6, false);
        // Lazily builds the shared template that tells the stream which struct type tag 7 holds;
        // it is built once and then reused by every later readFrom on any instance.
        if (cache_tStreamInfo == null) {
            cache_tStreamInfo = new SimpleStreamInfo();
        }
        this.tStreamInfo = _is.read(cache_tStreamInfo, 7, false);
        this.sRoundAction = _is.readString(8, false);
        // A list template holds one element so the stream can tell the element type; an empty list
        // would carry no type for the reader.
        if (cache_vDayRoundInfo == null) {
            cache_vDayRoundInfo = new java.util.ArrayList<SearchMatchDayInfo>();
            SearchMatchDayInfo dayInfo = new SearchMatchDayInfo();
            cache_vDayRoundInfo.add(dayInfo);
        }
        this.vDayRoundInfo = _is.read(cache_vDayRoundInfo, 9, false);
        // Same one-element template pattern as tag 9, here for the album list under tag 10.
        if (cache_vMatchVideoAlbum == null) {
            cache_vMatchVideoAlbum = new java.util.ArrayList<SSVideoAlbumInfo>();
            SSVideoAlbumInfo albumInfo = new SSVideoAlbumInfo();
            cache_vMatchVideoAlbum.add(albumInfo);
        }
        this.vMatchVideoAlbum = _is.read(cache_vMatchVideoAlbum, 10, false);
        this.lMatchPid = _is.read(this.lMatchPid, 11, false);
        this.sBackgroundCover = _is.readString(12, false);
        this.iRoomId = _is.read(this.iRoomId, 13, false);
        // Same one-element template pattern, for the commentator list under tag 14.
        if (cache_vCommentator == null) {
            cache_vCommentator = new java.util.ArrayList<MatchCommentators>();
            MatchCommentators commentators = new MatchCommentators();
            cache_vCommentator.add(commentators);
        }
        this.vCommentator = _is.read(cache_vCommentator, 14, false);
    }


    public void writeTo(JceOutputStream _os) {
        // Numeric fields are always written, even when they are 0, while strings, the struct and
        // the lists are written only when non-null.
        _os.write(this.iMatchId, 0);
        if (this.sMatchTitle != null) {
            _os.write(this.sMatchTitle, 1);
        }
        if (this.sMatchIcon != null) {
            _os.write(this.sMatchIcon, 2);
        }
        _os.write(this.iMatchState, 3);
        if (this.sLiveDesc != null) {
            _os.write(this.sLiveDesc, 4);
        }
        _os.write(this.iAttendeeCount, 5);
        if (this.sAction != null) {
            _os.write(this.sAction, 6);
        }
        if (this.tStreamInfo != null) {
            _os.write(this.tStreamInfo, 7);
        }
        if (this.sRoundAction != null) {
            _os.write(this.sRoundAction, 8);
        }
        if (this.vDayRoundInfo != null) {
            _os.write(this.vDayRoundInfo, 9);
        }
        if (this.vMatchVideoAlbum != null) {
            _os.write(this.vMatchVideoAlbum, 10);
        }
        _os.write(this.lMatchPid, 11);
        if (this.sBackgroundCover != null) {
            _os.write(this.sBackgroundCover, 12);
        }
        _os.write(this.iRoomId, 13);
        if (this.vCommentator != null) {
            _os.write(this.vCommentator, 14);
        }
    }

    /**
     * Static and therefore shared across all instances; they start as null and are set only inside
     * readFrom.
     */
    public static SimpleStreamInfo cache_tStreamInfo = null;
    public static java.util.ArrayList<SearchMatchDayInfo> cache_vDayRoundInfo = null;
    public static java.util.ArrayList<SSVideoAlbumInfo> cache_vMatchVideoAlbum = null;
    public static java.util.ArrayList<MatchCommentators> cache_vCommentator = null;
}
