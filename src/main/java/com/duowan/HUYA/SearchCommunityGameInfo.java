/*
 * Describes a community game entry in search results: an id, an overall score, two lists, three
 * nested structs and a short intro string, each bound to a JCE tag from 0 to 7. writeTo always
 * writes the two primitives and writes the other six fields only when they are non-null. readFrom
 * reads the same eight tags back in the same order. The static cache_ fields are created lazily on
 * the first readFrom and shared by every instance as templates for decoding the list and struct
 * fields. writeToParcel and CREATOR wrap the JCE encoding in a byte array, so parcelling reuses
 * writeTo and readFrom.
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

public class SearchCommunityGameInfo extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<SearchCommunityGameInfo> CREATOR;
    /**
     * Static templates shared by all instances; readFrom creates each on first use and does not
     * replace it afterward.
     */
    public static GameEvaluateData cache_tEvalue;
    public static CommunityGameBaseDetail cache_tGameDetail;
    public static PersonalPageGameUserInteract cache_tInteract;
    public static ArrayList<GameTalkTag> cache_vDescTag;
    public static ArrayList<GameWelfareList> cache_vWelfareList;
    @Nullable
    public GameEvaluateData tEvalue;
    @Nullable
    public CommunityGameBaseDetail tGameDetail;


    /**
     * Tag 0; always written, even when zero.
     */
    public int iHYGameBaseId;
    /**
     * Tag 1; written on every call to writeTo, like iHYGameBaseId.
     */
    public double dOverallScore;
    @Nullable
    public ArrayList<GameTalkTag> vDescTag;
    @Nullable
    public ArrayList<GameWelfareList> vWelfareList;

    @Nullable
    public PersonalPageGameUserInteract tInteract;
    @Nullable
    public String sGameShortIntro;

    static {
        CREATOR = new Parcelable.Creator<SearchCommunityGameInfo>() {
            // Decodes the byte array stored by writeToParcel into a fresh default instance through
            // readFrom.
            public SearchCommunityGameInfo createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(bytes);
                SearchCommunityGameInfo info = new SearchCommunityGameInfo();
                info.readFrom(jceInputStream);
                return info;
            }

            public SearchCommunityGameInfo[] newArray(int size) {
                return new SearchCommunityGameInfo[size];
            }
        };
    }

    /**
     * Only the intro starts as an empty string, while the lists and nested structs start null, so
     * a default instance writes tags 0, 1 and 6 only.
     */
    public SearchCommunityGameInfo() {
        this.iHYGameBaseId = 0;
        this.dOverallScore = 0.0;
        this.vDescTag = null;
        this.tEvalue = null;
        this.vWelfareList = null;
        this.tInteract = null;
        this.sGameShortIntro = "";
        this.tGameDetail = null;
    }

    /**
     * Arguments are kept as given, including null lists or structs and a null intro, each of which
     * writeTo then omits.
     */
    public SearchCommunityGameInfo(int iHYGameBaseId, double dOverallScore, ArrayList<GameTalkTag> vDescTag, GameEvaluateData tEvalue, ArrayList<GameWelfareList> vWelfareList, PersonalPageGameUserInteract tInteract, String sGameShortIntro, CommunityGameBaseDetail tGameDetail) {
        this.iHYGameBaseId = 0;
        this.dOverallScore = 0.0;
        this.vDescTag = null;
        this.tEvalue = null;
        this.vWelfareList = null;
        this.tInteract = null;
        this.sGameShortIntro = "";
        this.tGameDetail = null;
        this.iHYGameBaseId = iHYGameBaseId;
        this.dOverallScore = dOverallScore;
        this.vDescTag = vDescTag;
        this.tEvalue = tEvalue;
        this.vWelfareList = vWelfareList;
        this.tInteract = tInteract;
        this.sGameShortIntro = sGameShortIntro;
        this.tGameDetail = tGameDetail;
    }

    public String className() {
        return "HUYA.SearchCommunityGameInfo";
    }

    /**
     * The copy comes from super.clone(), and this method adds no copying of the lists or nested
     * structs; it returns null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iHYGameBaseId, "iHYGameBaseId");
        jceDisplayer.display(this.dOverallScore, "dOverallScore");
        jceDisplayer.display(this.vDescTag, "vDescTag");
        jceDisplayer.display(this.tEvalue, "tEvalue");
        jceDisplayer.display(this.vWelfareList, "vWelfareList");
        jceDisplayer.display(this.tInteract, "tInteract");
        jceDisplayer.display(this.sGameShortIntro, "sGameShortIntro");
        jceDisplayer.display(this.tGameDetail, "tGameDetail");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SearchCommunityGameInfo.class != obj.getClass()) {
            return false;
        }
        SearchCommunityGameInfo info = (SearchCommunityGameInfo) obj;
        // Compares all eight fields through JceUtil.equals, the same set and order hashed in
        // hashCode.
        return JceUtil.equals(this.iHYGameBaseId, info.iHYGameBaseId)
                && JceUtil.equals(this.dOverallScore, info.dOverallScore)
                && JceUtil.equals(this.vDescTag, info.vDescTag)
                && JceUtil.equals(this.tEvalue, info.tEvalue)
                && JceUtil.equals(this.vWelfareList, info.vWelfareList)
                && JceUtil.equals(this.tInteract, info.tInteract)
                && JceUtil.equals(this.sGameShortIntro, info.sGameShortIntro)
                && JceUtil.equals(this.tGameDetail, info.tGameDetail);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchCommunityGameInfo";
    }

    public int hashCode() {
        // Arrays.hashCode starts from 1 and folds the eight per-field hashes as 31 times the
        // running result plus the next hash, so the order of the fields changes the value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iHYGameBaseId),
                JceUtil.hashCode(this.dOverallScore),
                JceUtil.hashCode(this.vDescTag),
                JceUtil.hashCode(this.tEvalue),
                JceUtil.hashCode(this.vWelfareList),
                JceUtil.hashCode(this.tInteract),
                JceUtil.hashCode(this.sGameShortIntro),
                JceUtil.hashCode(this.tGameDetail)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iHYGameBaseId = jceInputStream.read(this.iHYGameBaseId, 0, false);
        // Tags are read in ascending order from 0 to 7, matching writeTo; changing a tag here
        // without the same change in writeTo breaks round trips.
        this.dOverallScore = jceInputStream.read(this.dOverallScore, 1, false);
        // The cached list holds one prototype element that tells the stream which type to decode
        if (cache_vDescTag == null) {
            cache_vDescTag = new ArrayList<>();
            GameTalkTag gameTalkTag = new GameTalkTag();
            cache_vDescTag.add(gameTalkTag);
        }
        this.vDescTag = (ArrayList) jceInputStream.read(cache_vDescTag, 2, false);
        // Struct templates follow the same lazy pattern as the lists and are passed to read for
        // tags 3, 5 and 7.
        if (cache_tEvalue == null) {
            cache_tEvalue = new GameEvaluateData();
        }
        this.tEvalue = jceInputStream.read(cache_tEvalue, 3, false);
        if (cache_vWelfareList == null) {
            cache_vWelfareList = new ArrayList<>();
            GameWelfareList gameWelfareList = new GameWelfareList();
            cache_vWelfareList.add(gameWelfareList);
        }
        this.vWelfareList = (ArrayList) jceInputStream.read(cache_vWelfareList, 4, false);
        if (cache_tInteract == null) {
            cache_tInteract = new PersonalPageGameUserInteract();
        }
        this.tInteract = jceInputStream.read(cache_tInteract, 5, false);
        // The intro string on tag 6 needs no template.
        this.sGameShortIntro = jceInputStream.readString(6, false);
        if (cache_tGameDetail == null) {
            cache_tGameDetail = new CommunityGameBaseDetail();
        }
        this.tGameDetail = jceInputStream.read(cache_tGameDetail, 7, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iHYGameBaseId, 0);
        jceOutputStream.write(this.dOverallScore, 1);
        // Each nullable field is written only when it is non-null, so the stream may hold any
        // subset of tags 2 to 7.
        if (this.vDescTag != null) {
            jceOutputStream.write(this.vDescTag, 2);
        }
        if (this.tEvalue != null) {
            jceOutputStream.write(this.tEvalue, 3);
        }
        if (this.vWelfareList != null) {
            jceOutputStream.write(this.vWelfareList, 4);
        }
        if (this.tInteract != null) {
            jceOutputStream.write(this.tInteract, 5);
        }
        if (this.sGameShortIntro != null) {
            jceOutputStream.write(this.sGameShortIntro, 6);
        }
        if (this.tGameDetail != null) {
            jceOutputStream.write(this.tGameDetail, 7);
        }
    }

    /**
     * flags is ignored; the parcel holds one byte array produced by writeTo, which CREATOR reads
     * back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
