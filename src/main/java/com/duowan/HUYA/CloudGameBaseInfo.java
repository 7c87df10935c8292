/*
 * Holds the base description of one cloud game (names, pictures, labels, platforms, scores,
 * preview and corner-mark lists, trial, AI and online-time settings) and moves it between the Jce
 * binary format and Android parcels. readFrom and writeTo walk the same 36 fields in tag order 0
 * to 35, and the parcel path reuses them by wrapping the Jce bytes in a single byte array. equals,
 * hashCode and display cover those same 36 fields. The static cache lists are shared by every
 * instance and are only touched by readFrom, which fills them on first use.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Jce struct whose public fields are read and written directly by callers; Cloneable gives a
 * shallow copy and Parcelable lets it cross Android component boundaries as serialized Jce bytes.
 */
public class CloudGameBaseInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype lists handed to the Jce reader for the list fields; each is built once with a
     * single placeholder element that tells the reader what element type to decode, and is shared
     * by all instances rather than rebuilt per read.
     */
    public static ArrayList<Integer> cache_vAIUIInfo;
    public static ArrayList<CloudGameCoverCornerMark> cache_vCornerMark;
    public static ArrayList<String> cache_vGameKeyword;
    public static ArrayList<String> cache_vGameLabel;
    public static ArrayList<String> cache_vGamePlatform;
    public static ArrayList<CloudGameClassifiedGameLibLabel> cache_vLabel;
    public static ArrayList<String> cache_vLoginType;
    public static ArrayList<String> cache_vOpType;
    public static ArrayList<CloudGamePreviewInfo> cache_vPreviewInfo;
    /**
     * Defaults to true, unlike every other field here; because readFrom passes the current value
     * as the fallback for tag 11, a fresh instance read from data without that tag keeps true.
     */
    public boolean bIsVertical = true;
    public int iGameType = 0;
    public String sGamePackage = "";
    public String sGameName = "";
    public String sEngName = "";
    /**
     * List fields start as null, and writeTo skips null lists, so an instance built with the
     * no-argument constructor writes no tag for any list until one is assigned.
     */
    public ArrayList<String> vGameKeyword = null;
    public String sDesc = "";
    public String sWebPic = "";
    public String sMobilePic = "";
    public ArrayList<String> vGameLabel = null;
    public ArrayList<String> vGamePlatform = null;
    public ArrayList<String> vOpType = null;
    public ArrayList<String> vLoginType = null;
    public int iMouseType = 0;
    public String sEvaluation = "";
    public int iIGNScore = 0;
    public String sSummary = "";
    public String sDeveloper = "";
    public String sPublisher = "";
    public ArrayList<CloudGamePreviewInfo> vPreviewInfo = null;
    /**
     * Written as a Jce long under tag 20; the code attaches no unit to it.
     */
    public long lPublishTime = 0;
    public ArrayList<CloudGameCoverCornerMark> vCornerMark = null;
    /**
     * The only floating-point field, written under tag 22 alongside the integer iIGNScore under
     * tag 15; the two are independent values and neither is derived from the other.
     */
    public double dIGNScore = 0.0d;
    public int iGameLoginType = 0;
    public ArrayList<CloudGameClassifiedGameLibLabel> vLabel = null;
    public int iMultiplayerNum = 0;
    public int iTrialType = 0;
    public int iCodeRateType = 0;
    public String sTrialGuideAction = "";
    public String sMasterGameId = "";
    public int iGameStatus = 0;
    public String sMainCover = "";
    public int iAIType = 0;
    public ArrayList<Integer> vAIUIInfo = null;
    public long lOnlineTime = 0;
    public int iOnlineTimeViewType = 0;

    /**
     * Returns 0 because the parcel carries only a plain byte array and no file descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field at its declared default, which is what createFromParcel relies on before
     * calling readFrom.
     */
    public CloudGameBaseInfo() {
    }

    /**
     * Parameters follow the Jce tag order, so bIsVertical and iGameType come after vLoginType
     * instead of first as in the field list. Each argument is stored by reference with no copy or
     * null check, so later changes to a passed list show up in this object and null strings or
     * lists make writeTo omit those tags.
     */
    public CloudGameBaseInfo(String sGamePackage, String sGameName, String sEngName, ArrayList<String> vGameKeyword, String sDesc, String sWebPic, String sMobilePic, ArrayList<String> vGameLabel, ArrayList<String> vGamePlatform, ArrayList<String> vOpType, ArrayList<String> vLoginType, boolean bIsVertical, int iGameType, int iMouseType, String sEvaluation, int iIGNScore, String sSummary, String sDeveloper, String sPublisher, ArrayList<CloudGamePreviewInfo> vPreviewInfo, long lPublishTime, ArrayList<CloudGameCoverCornerMark> vCornerMark, double dIGNScore, int iGameLoginType, ArrayList<CloudGameClassifiedGameLibLabel> vLabel, int iMultiplayerNum, int iTrialType, int iCodeRateType, String sTrialGuideAction, String sMasterGameId, int iGameStatus, String sMainCover, int iAIType, ArrayList<Integer> vAIUIInfo, long lOnlineTime, int iOnlineTimeViewType) {
        this.sGamePackage = sGamePackage;
        this.sGameName = sGameName;
        this.sEngName = sEngName;
        this.vGameKeyword = vGameKeyword;
        this.sDesc = sDesc;
        this.sWebPic = sWebPic;
        this.sMobilePic = sMobilePic;
        this.vGameLabel = vGameLabel;
        this.vGamePlatform = vGamePlatform;
        this.vOpType = vOpType;
        this.vLoginType = vLoginType;
        this.bIsVertical = bIsVertical;
        this.iGameType = iGameType;
        this.iMouseType = iMouseType;
        this.sEvaluation = sEvaluation;
        this.iIGNScore = iIGNScore;
        this.sSummary = sSummary;
        this.sDeveloper = sDeveloper;
        this.sPublisher = sPublisher;
        this.vPreviewInfo = vPreviewInfo;
        this.lPublishTime = lPublishTime;
        this.vCornerMark = vCornerMark;
        this.dIGNScore = dIGNScore;
        this.iGameLoginType = iGameLoginType;
        this.vLabel = vLabel;
        this.iMultiplayerNum = iMultiplayerNum;
        this.iTrialType = iTrialType;
        this.iCodeRateType = iCodeRateType;
        this.sTrialGuideAction = sTrialGuideAction;
        this.sMasterGameId = sMasterGameId;
        this.iGameStatus = iGameStatus;
        this.sMainCover = sMainCover;
        this.iAIType = iAIType;
        this.vAIUIInfo = vAIUIInfo;
        this.lOnlineTime = lOnlineTime;
        this.iOnlineTimeViewType = iOnlineTimeViewType;
    }

    /**
     * Decodes the fields in ascending tag order 0 to 35 with every tag optional. Strings come from
     * readString, primitives pass their current value as the fallback used when the tag is absent,
     * and lists are read against the shared prototype lists after those are lazily created.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Strings are read without a default argument, so whatever readString yields for a missing
        // tag replaces the empty-string default.
        this.sGamePackage = jceInputStream.readString(0, false);
        this.sGameName = jceInputStream.readString(1, false);
        this.sEngName = jceInputStream.readString(2, false);
        // Lazily builds the prototype on the first readFrom call; the single empty string only
        // marks the element type as String and is never returned as data.
        if (cache_vGameKeyword == null) {
            cache_vGameKeyword = new ArrayList<>();
            cache_vGameKeyword.add("");
        }
        // The raw ArrayList cast is unchecked; the element type actually produced depends on the
        // prototype's element, a String here.
        this.vGameKeyword = (ArrayList) jceInputStream.read(cache_vGameKeyword, 3, false);
        this.sDesc = jceInputStream.readString(4, false);
        this.sWebPic = jceInputStream.readString(5, false);
        this.sMobilePic = jceInputStream.readString(6, false);
        if (cache_vGameLabel == null) {
            cache_vGameLabel = new ArrayList<>();
            cache_vGameLabel.add("");
        }
        this.vGameLabel = (ArrayList) jceInputStream.read(cache_vGameLabel, 7, false);
        if (cache_vGamePlatform == null) {
            cache_vGamePlatform = new ArrayList<>();
            cache_vGamePlatform.add("");
        }
        this.vGamePlatform = (ArrayList) jceInputStream.read(cache_vGamePlatform, 8, false);
        if (cache_vOpType == null) {
            cache_vOpType = new ArrayList<>();
            cache_vOpType.add("");
        }
        this.vOpType = (ArrayList) jceInputStream.read(cache_vOpType, 9, false);
        if (cache_vLoginType == null) {
            cache_vLoginType = new ArrayList<>();
            cache_vLoginType.add("");
        }
        this.vLoginType = (ArrayList) jceInputStream.read(cache_vLoginType, 10, false);
        // Tags 11 to 13 are primitives, so the values held before the call survive if the stream
        // lacks these tags; reading into a reused instance can therefore keep stale values from an
        // earlier read.
        this.bIsVertical = jceInputStream.read(this.bIsVertical, 11, false);
        this.iGameType = jceInputStream.read(this.iGameType, 12, false);
        this.iMouseType = jceInputStream.read(this.iMouseType, 13, false);
        this.sEvaluation = jceInputStream.readString(14, false);
        this.iIGNScore = jceInputStream.read(this.iIGNScore, 15, false);
        this.sSummary = jceInputStream.readString(16, false);
        this.sDeveloper = jceInputStream.readString(17, false);
        this.sPublisher = jceInputStream.readString(18, false);
        // Struct-typed lists need a default-constructed element as the prototype so the reader can
        // create and fill new CloudGamePreviewInfo objects for each entry.
        if (cache_vPreviewInfo == null) {
            cache_vPreviewInfo = new ArrayList<>();
            cache_vPreviewInfo.add(new CloudGamePreviewInfo());
        }
        // Tag 19 is read right after the string at tag 18 and before the long at tag 20, keeping
        // the strictly ascending tag order the stream is walked in.
        this.vPreviewInfo = (ArrayList) jceInputStream.read(cache_vPreviewInfo, 19, false);
        this.lPublishTime = jceInputStream.read(this.lPublishTime, 20, false);
        if (cache_vCornerMark == null) {
            cache_vCornerMark = new ArrayList<>();
            cache_vCornerMark.add(new CloudGameCoverCornerMark());
        }
        this.vCornerMark = (ArrayList) jceInputStream.read(cache_vCornerMark, 21, false);
        this.dIGNScore = jceInputStream.read(this.dIGNScore, 22, false);
        this.iGameLoginType = jceInputStream.read(this.iGameLoginType, 23, false);
        if (cache_vLabel == null) {
            cache_vLabel = new ArrayList<>();
            cache_vLabel.add(new CloudGameClassifiedGameLibLabel());
        }
        this.vLabel = (ArrayList) jceInputStream.read(cache_vLabel, 24, false);
        this.iMultiplayerNum = jceInputStream.read(this.iMultiplayerNum, 25, false);
        this.iTrialType = jceInputStream.read(this.iTrialType, 26, false);
        this.iCodeRateType = jceInputStream.read(this.iCodeRateType, 27, false);
        this.sTrialGuideAction = jceInputStream.readString(28, false);
        this.sMasterGameId = jceInputStream.readString(29, false);
        this.iGameStatus = jceInputStream.read(this.iGameStatus, 30, false);
        this.sMainCover = jceInputStream.readString(31, false);
        this.iAIType = jceInputStream.read(this.iAIType, 32, false);
        // Integer prototype: the boxed 0 marks the list elements as int values.
        if (cache_vAIUIInfo == null) {
            cache_vAIUIInfo = new ArrayList<>();
            cache_vAIUIInfo.add(0);
        }
        this.vAIUIInfo = (ArrayList) jceInputStream.read(cache_vAIUIInfo, 33, false);
        this.lOnlineTime = jceInputStream.read(this.lOnlineTime, 34, false);
        // Last tag read is 35; any new field must use tag 36 or higher, in both readFrom and
        // writeTo, to stay readable by both older and newer decoders.
        this.iOnlineTimeViewType = jceInputStream.read(this.iOnlineTimeViewType, 35, false);
    }

    /**
     * Encodes fields under the same tags readFrom uses. Null strings and lists are skipped
     * entirely, while primitives are always written, so for example a null sDesc produces the tag
     * sequence 0, 1, 2, 3, 5, 6 with tag 4 missing.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Copying the field into a local before the null check means the value tested and the
        // value written are the same reference even if the field is reassigned in between.
        String sGamePackage = this.sGamePackage;
        if (sGamePackage != null) {
            jceOutputStream.write(sGamePackage, 0);
        }
        String sGameName = this.sGameName;
        if (sGameName != null) {
            jceOutputStream.write(sGameName, 1);
        }
        String sEngName = this.sEngName;
        if (sEngName != null) {
            jceOutputStream.write(sEngName, 2);
        }
        ArrayList<String> vGameKeyword = this.vGameKeyword;
        if (vGameKeyword != null) {
            jceOutputStream.write(vGameKeyword, 3);
        }
        String sDesc = this.sDesc;
        if (sDesc != null) {
            jceOutputStream.write(sDesc, 4);
        }
        String sWebPic = this.sWebPic;
        if (sWebPic != null) {
            jceOutputStream.write(sWebPic, 5);
        }
        String sMobilePic = this.sMobilePic;
        if (sMobilePic != null) {
            jceOutputStream.write(sMobilePic, 6);
        }
        ArrayList<String> vGameLabel = this.vGameLabel;
        if (vGameLabel != null) {
            jceOutputStream.write(vGameLabel, 7);
        }
        ArrayList<String> vGamePlatform = this.vGamePlatform;
        if (vGamePlatform != null) {
            jceOutputStream.write(vGamePlatform, 8);
        }
        ArrayList<String> vOpType = this.vOpType;
        if (vOpType != null) {
            jceOutputStream.write(vOpType, 9);
        }
        ArrayList<String> vLoginType = this.vLoginType;
        if (vLoginType != null) {
            jceOutputStream.write(vLoginType, 10);
        }
        // Primitive fields have no null state and are written unconditionally, including false, 0
        // and 0L values.
        jceOutputStream.write(this.bIsVertical, 11);
        jceOutputStream.write(this.iGameType, 12);
        jceOutputStream.write(this.iMouseType, 13);
        String sEvaluation = this.sEvaluation;
        if (sEvaluation != null) {
            jceOutputStream.write(sEvaluation, 14);
        }
        jceOutputStream.write(this.iIGNScore, 15);
        String sSummary = this.sSummary;
        if (sSummary != null) {
            jceOutputStream.write(sSummary, 16);
        }
        String sDeveloper = this.sDeveloper;
        if (sDeveloper != null) {
            jceOutputStream.write(sDeveloper, 17);
        }
        String sPublisher = this.sPublisher;
        if (sPublisher != null) {
            jceOutputStream.write(sPublisher, 18);
        }
        ArrayList<CloudGamePreviewInfo> vPreviewInfo = this.vPreviewInfo;
        if (vPreviewInfo != null) {
            jceOutputStream.write(vPreviewInfo, 19);
        }
        // The publish time is always written, even when it is 0, because a long field cannot be
        // skipped the way a null reference is.
        jceOutputStream.write(this.lPublishTime, 20);
        ArrayList<CloudGameCoverCornerMark> vCornerMark = this.vCornerMark;
        if (vCornerMark != null) {
            jceOutputStream.write(vCornerMark, 21);
        }
        // Tag 22 is written as a double, and readFrom must read it with a double fallback for the
        // types to match.
        jceOutputStream.write(this.dIGNScore, 22);
        jceOutputStream.write(this.iGameLoginType, 23);
        ArrayList<CloudGameClassifiedGameLibLabel> vLabel = this.vLabel;
        if (vLabel != null) {
            jceOutputStream.write(vLabel, 24);
        }
        jceOutputStream.write(this.iMultiplayerNum, 25);
        jceOutputStream.write(this.iTrialType, 26);
        jceOutputStream.write(this.iCodeRateType, 27);
        String sTrialGuideAction = this.sTrialGuideAction;
        if (sTrialGuideAction != null) {
            jceOutputStream.write(sTrialGuideAction, 28);
        }
        String sMasterGameId = this.sMasterGameId;
        if (sMasterGameId != null) {
            jceOutputStream.write(sMasterGameId, 29);
        }
        jceOutputStream.write(this.iGameStatus, 30);
        String sMainCover = this.sMainCover;
        if (sMainCover != null) {
            jceOutputStream.write(sMainCover, 31);
        }
        jceOutputStream.write(this.iAIType, 32);
        ArrayList<Integer> vAIUIInfo = this.vAIUIInfo;
        if (vAIUIInfo != null) {
            jceOutputStream.write(vAIUIInfo, 33);
        }
        jceOutputStream.write(this.lOnlineTime, 34);
        // Ends at tag 35, the same last tag that readFrom decodes, so the two methods stay
        // symmetric.
        jceOutputStream.write(this.iOnlineTimeViewType, 35);
    }

    /**
     * Equality requires the exact same class, so a subclass instance never equals a
     * CloudGameBaseInfo, and then compares all 36 fields pairwise through JceUtil.equals in tag
     * order.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass comparison rather than instanceof keeps equals symmetric between this class and
        // any subclass.
        if (obj == null || CloudGameBaseInfo.class != obj.getClass()) {
            return false;
        }
        CloudGameBaseInfo cloudGameBaseInfo = (CloudGameBaseInfo) obj;
        // The chain short-circuits at the first differing field, so cheap early fields such as
        // sGamePackage settle most unequal pairs before the lists are compared.
        if (JceUtil.equals(this.sGamePackage, cloudGameBaseInfo.sGamePackage) && JceUtil.equals(this.sGameName, cloudGameBaseInfo.sGameName) && JceUtil.equals(this.sEngName, cloudGameBaseInfo.sEngName) && JceUtil.equals(this.vGameKeyword, cloudGameBaseInfo.vGameKeyword) && JceUtil.equals(this.sDesc, cloudGameBaseInfo.sDesc) && JceUtil.equals(this.sWebPic, cloudGameBaseInfo.sWebPic) && JceUtil.equals(this.sMobilePic, cloudGameBaseInfo.sMobilePic) && JceUtil.equals(this.vGameLabel, cloudGameBaseInfo.vGameLabel) && JceUtil.equals(this.vGamePlatform, cloudGameBaseInfo.vGamePlatform) && JceUtil.equals(this.vOpType, cloudGameBaseInfo.vOpType) && JceUtil.equals(this.vLoginType, cloudGameBaseInfo.vLoginType) && JceUtil.equals(this.bIsVertical, cloudGameBaseInfo.bIsVertical) && JceUtil.equals(this.iGameType, cloudGameBaseInfo.iGameType) && JceUtil.equals(this.iMouseType, cloudGameBaseInfo.iMouseType) && JceUtil.equals(this.sEvaluation, cloudGameBaseInfo.sEvaluation) && JceUtil.equals(this.iIGNScore, cloudGameBaseInfo.iIGNScore) && JceUtil.equals(this.sSummary, cloudGameBaseInfo.sSummary) && JceUtil.equals(this.sDeveloper, cloudGameBaseInfo.sDeveloper) && JceUtil.equals(this.sPublisher, cloudGameBaseInfo.sPublisher) && JceUtil.equals(this.vPreviewInfo, cloudGameBaseInfo.vPreviewInfo) && JceUtil.equals(this.lPublishTime, cloudGameBaseInfo.lPublishTime) && JceUtil.equals(this.vCornerMark, cloudGameBaseInfo.vCornerMark) && JceUtil.equals(this.dIGNScore, cloudGameBaseInfo.dIGNScore) && JceUtil.equals(this.iGameLoginType, cloudGameBaseInfo.iGameLoginType) && JceUtil.equals(this.vLabel, cloudGameBaseInfo.vLabel) && JceUtil.equals(this.iMultiplayerNum, cloudGameBaseInfo.iMultiplayerNum) && JceUtil.equals(this.iTrialType, cloudGameBaseInfo.iTrialType) && JceUtil.equals(this.iCodeRateType, cloudGameBaseInfo.iCodeRateType) && JceUtil.equals(this.sTrialGuideAction, cloudGameBaseInfo.sTrialGuideAction) && JceUtil.equals(this.sMasterGameId, cloudGameBaseInfo.sMasterGameId) && JceUtil.equals(this.iGameStatus, cloudGameBaseInfo.iGameStatus) && JceUtil.equals(this.sMainCover, cloudGameBaseInfo.sMainCover) && JceUtil.equals(this.iAIType, cloudGameBaseInfo.iAIType) && JceUtil.equals(this.vAIUIInfo, cloudGameBaseInfo.vAIUIInfo) && JceUtil.equals(this.lOnlineTime, cloudGameBaseInfo.lOnlineTime) && JceUtil.equals(this.iOnlineTimeViewType, cloudGameBaseInfo.iOnlineTimeViewType)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the per-field hashes of the same 36 fields equals compares into one value with
     * Arrays.hashCode, so objects that are equal also hash the same.
     */
    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode starts at 1 and multiplies by 31 before adding each element, so swapping
        // the values of two fields generally changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sGamePackage), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.sEngName), JceUtil.hashCode(this.vGameKeyword), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sWebPic), JceUtil.hashCode(this.sMobilePic), JceUtil.hashCode(this.vGameLabel), JceUtil.hashCode(this.vGamePlatform), JceUtil.hashCode(this.vOpType), JceUtil.hashCode(this.vLoginType), JceUtil.hashCode(this.bIsVertical), JceUtil.hashCode(this.iGameType), JceUtil.hashCode(this.iMouseType), JceUtil.hashCode(this.sEvaluation), JceUtil.hashCode(this.iIGNScore), JceUtil.hashCode(this.sSummary), JceUtil.hashCode(this.sDeveloper), JceUtil.hashCode(this.sPublisher), JceUtil.hashCode(this.vPreviewInfo), JceUtil.hashCode(this.lPublishTime), JceUtil.hashCode(this.vCornerMark), JceUtil.hashCode(this.dIGNScore), JceUtil.hashCode(this.iGameLoginType), JceUtil.hashCode(this.vLabel), JceUtil.hashCode(this.iMultiplayerNum), JceUtil.hashCode(this.iTrialType), JceUtil.hashCode(this.iCodeRateType), JceUtil.hashCode(this.sTrialGuideAction), JceUtil.hashCode(this.sMasterGameId), JceUtil.hashCode(this.iGameStatus), JceUtil.hashCode(this.sMainCover), JceUtil.hashCode(this.iAIType), JceUtil.hashCode(this.vAIUIInfo), JceUtil.hashCode(this.lOnlineTime), JceUtil.hashCode(this.iOnlineTimeViewType)});
    }

    /**
     * Appends every field with its name to sb at the given nesting level, in tag order, for debug
     * text output.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // One displayer per call carries sb and level, so each line below uses the same
        // indentation.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sGamePackage, "sGamePackage");
        jceDisplayer.display(this.sGameName, "sGameName");
        jceDisplayer.display(this.sEngName, "sEngName");
        jceDisplayer.display(this.vGameKeyword, "vGameKeyword");
        jceDisplayer.display(this.sDesc, "sDesc");
        jceDisplayer.display(this.sWebPic, "sWebPic");
        jceDisplayer.display(this.sMobilePic, "sMobilePic");
        jceDisplayer.display(this.vGameLabel, "vGameLabel");
        jceDisplayer.display(this.vGamePlatform, "vGamePlatform");
        jceDisplayer.display(this.vOpType, "vOpType");
        jceDisplayer.display(this.vLoginType, "vLoginType");
        jceDisplayer.display(this.bIsVertical, "bIsVertical");
        jceDisplayer.display(this.iGameType, "iGameType");
        jceDisplayer.display(this.iMouseType, "iMouseType");
        jceDisplayer.display(this.sEvaluation, "sEvaluation");
        jceDisplayer.display(this.iIGNScore, "iIGNScore");
        jceDisplayer.display(this.sSummary, "sSummary");
        jceDisplayer.display(this.sDeveloper, "sDeveloper");
        jceDisplayer.display(this.sPublisher, "sPublisher");
        jceDisplayer.display(this.vPreviewInfo, "vPreviewInfo");
        jceDisplayer.display(this.lPublishTime, "lPublishTime");
        jceDisplayer.display(this.vCornerMark, "vCornerMark");
        jceDisplayer.display(this.dIGNScore, "dIGNScore");
        jceDisplayer.display(this.iGameLoginType, "iGameLoginType");
        jceDisplayer.display(this.vLabel, "vLabel");
        jceDisplayer.display(this.iMultiplayerNum, "iMultiplayerNum");
        jceDisplayer.display(this.iTrialType, "iTrialType");
        jceDisplayer.display(this.iCodeRateType, "iCodeRateType");
        jceDisplayer.display(this.sTrialGuideAction, "sTrialGuideAction");
        jceDisplayer.display(this.sMasterGameId, "sMasterGameId");
        jceDisplayer.display(this.iGameStatus, "iGameStatus");
        jceDisplayer.display(this.sMainCover, "sMainCover");
        jceDisplayer.display(this.iAIType, "iAIType");
        jceDisplayer.display(this.vAIUIInfo, "vAIUIInfo");
        jceDisplayer.display(this.lOnlineTime, "lOnlineTime");
        jceDisplayer.display(this.iOnlineTimeViewType, "iOnlineTimeViewType");
    }

    /**
     * Shallow copy from Object.clone: primitives and strings are duplicated by value, but the
     * clone shares the same list objects, so changing a list through one changes it in the other.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null rather than throwing, so callers that can see this path need a null
            // check.
            return null;
        }
    }

    /**
     * Serializes to Jce bytes first and stores them as one byte array; flags are ignored because
     * no parcel-specific encoding is used.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh stream per call keeps bytes from earlier parcels out of this one.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // writeByteArray stores a length and the bytes, which createByteArray reads back, so the
        // two calls must stay paired.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Rebuilds instances from parcels written by writeToParcel; the parcel must be positioned at
     * the byte array that method wrote.
     */
    public static final Parcelable.Creator<CloudGameBaseInfo> CREATOR = new Parcelable.Creator<CloudGameBaseInfo>() {
        @Override // android.os.Parcelable.Creator
        public CloudGameBaseInfo createFromParcel(Parcel parcel) {
            // createByteArray consumes the length-prefixed array written by writeByteArray,
            // advancing the parcel past this object.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp points the input stream at the bytes so readFrom decodes from the start of the
            // array.
            jceInputStream.warp(bytes);
            // A new instance starts from the declared defaults, so tags missing from the bytes
            // leave primitive defaults such as bIsVertical being true in place.
            CloudGameBaseInfo cloudGameBaseInfo = new CloudGameBaseInfo();
            cloudGameBaseInfo.readFrom(jceInputStream);
            return cloudGameBaseInfo;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameBaseInfo[] newArray(int size) {
            return new CloudGameBaseInfo[size];
        }
    };

    /**
     * Returns the Java package-qualified name as a fixed string literal, so renaming or moving the
     * class does not change it.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.CloudGameBaseInfo";
    }

    /**
     * Returns the Jce module-qualified name, whose prefix HUYA differs from the Java package
     * com.duowan.HUYA.
     */
    public String className() {
        return "HUYA.CloudGameBaseInfo";
    }
}
