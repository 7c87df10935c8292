/*
 * Holds a set of per-user display and search settings as a JCE struct that can also be passed
 * between Android components as a Parcel. writeTo encodes each field under a fixed numeric tag
 * from 0 to 15, and readFrom decodes the fields by the same tags. The Parcel path wraps those two
 * methods by turning the struct into a byte array and back. readFrom relies on the static cache_
 * lists as element templates, filling each one on first use and reusing it for every later decode.
 * The tag numbers in readFrom and writeTo must stay in step, because a field written under one tag
 * is only found again under that same tag.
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

public class MIndividualConfig extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a Parcel by reading the byte array that writeToParcel stored,
     * wrapping it in a JceInputStream and decoding it with readFrom on a freshly constructed
     * object, so any int tag absent from the bytes keeps its field initializer value.
     */
    public static final Parcelable.Creator<MIndividualConfig> CREATOR = new Parcelable.Creator<MIndividualConfig>() {
        public MIndividualConfig createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MIndividualConfig mIndividualConfig = new MIndividualConfig();
            mIndividualConfig.readFrom(jceInputStream);
            return mIndividualConfig;
        }

        public MIndividualConfig[] newArray(int size) {
            return new MIndividualConfig[size];
        }
    };
    /**
     * Static template lists shared by all instances. Each holds one sample element so the stream
     * knows which element type to decode for the matching list tag. They are built lazily inside
     * readFrom and never cleared.
     */
    public static ArrayList<String> cache_vDefaultSearchKey = null;
    public static ArrayList<NewComerFavorTag> cache_vNewComerFavorTags;
    public static ArrayList<SearchPlaceholder> cache_vSearchPlaceholder;
    public static ArrayList<Integer> cache_vShowLiveIconSectionId;
    public static ArrayList<NewComerFavorTagGroup> cache_vTagGroup;
    /**
     * Field initializers act as the fallback values for the int fields, because readFrom passes
     * each current value to the stream as the result for an absent tag. For example, a new
     * instance decoded from bytes without tag 5 keeps iDefaultBitRate at 1200, and one decoded
     * without tag 2 keeps iSJLiveSwitch at 1.
     */
    public int iDefaultBitRate = 1200;
    public int iDefaultStreamLine = 0;
    public int iEnableNewComerFavorTag = 0;
    public int iSJLiveSwitch = 1;
    public int iType = 0;
    @Nullable
    public String sLastVersion = "";
    @Nullable
    public String sNobleResourceUrl = "";
    @Nullable
    public String sSJButtonAction = "";
    @Nullable
    public String sVIPSeatGuideTip = "";
    @Nullable
    public String sVIPSeatGuideUrl = "";
    @Nullable
    public String sWeekStarGuidUrl = "";
    @Nullable
    public ArrayList<String> vDefaultSearchKey = null;
    @Nullable
    public ArrayList<Integer> vShowLiveIconSectionId = null;
    @Nullable
    public ArrayList<SearchPlaceholder> vSearchPlaceholder = null;
    @Nullable
    public ArrayList<NewComerFavorTagGroup> vTagGroup = null;
    @Nullable
    public ArrayList<NewComerFavorTag> vNewComerFavorTags =null;


    public MIndividualConfig() {
    }

    /**
     * Stores each argument as given, including the list references, so later changes to a passed
     * list are visible through this object.
     */
    public MIndividualConfig(String sVIPSeatGuideUrl, String sVIPSeatGuideTip, int iSJLiveSwitch, String sSJButtonAction, int iDefaultStreamLine, int iDefaultBitRate, ArrayList<Integer> vShowLiveIconSectionId, String sNobleResourceUrl, ArrayList<String> vDefaultSearchKey, String sLastVersion, String sWeekStarGuidUrl, ArrayList<NewComerFavorTag> vNewComerFavorTags, int iEnableNewComerFavorTag, ArrayList<NewComerFavorTagGroup> vTagGroup, int iType, ArrayList<SearchPlaceholder> vSearchPlaceholder) {
        this.sVIPSeatGuideUrl = sVIPSeatGuideUrl;
        this.sVIPSeatGuideTip = sVIPSeatGuideTip;
        this.iSJLiveSwitch = iSJLiveSwitch;
        this.sSJButtonAction = sSJButtonAction;
        this.iDefaultStreamLine = iDefaultStreamLine;
        this.iDefaultBitRate = iDefaultBitRate;
        this.vShowLiveIconSectionId = vShowLiveIconSectionId;
        this.sNobleResourceUrl = sNobleResourceUrl;
        this.vDefaultSearchKey = vDefaultSearchKey;
        this.sLastVersion = sLastVersion;
        this.sWeekStarGuidUrl = sWeekStarGuidUrl;
        this.vNewComerFavorTags = vNewComerFavorTags;
        this.iEnableNewComerFavorTag = iEnableNewComerFavorTag;
        this.vTagGroup = vTagGroup;
        this.iType = iType;
        this.vSearchPlaceholder = vSearchPlaceholder;
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.MIndividualConfig";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MIndividualConfig";
    }

    /**
     * Relies on Object.clone, which copies fields one by one, so the clone shares the same list
     * and element objects as the original.
     */
    public Object clone() {
        try {
            return (MIndividualConfig) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Appends every field with its name to sb in tag order, with level setting the nesting passed
     * to JceDisplayer.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sVIPSeatGuideUrl, "sVIPSeatGuideUrl");
        jceDisplayer.display(this.sVIPSeatGuideTip, "sVIPSeatGuideTip");
        jceDisplayer.display(this.iSJLiveSwitch, "iSJLiveSwitch");
        jceDisplayer.display(this.sSJButtonAction, "sSJButtonAction");
        jceDisplayer.display(this.iDefaultStreamLine, "iDefaultStreamLine");
        jceDisplayer.display(this.iDefaultBitRate, "iDefaultBitRate");
        jceDisplayer.display(this.vShowLiveIconSectionId, "vShowLiveIconSectionId");
        jceDisplayer.display(this.sNobleResourceUrl, "sNobleResourceUrl");
        jceDisplayer.display(this.vDefaultSearchKey, "vDefaultSearchKey");
        jceDisplayer.display(this.sLastVersion, "sLastVersion");
        jceDisplayer.display(this.sWeekStarGuidUrl, "sWeekStarGuidUrl");
        jceDisplayer.display(this.vNewComerFavorTags, "vNewComerFavorTags");
        jceDisplayer.display(this.iEnableNewComerFavorTag, "iEnableNewComerFavorTag");
        jceDisplayer.display(this.vTagGroup, "vTagGroup");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.vSearchPlaceholder, "vSearchPlaceholder");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so an instance of a subclass is
        // never equal to a plain MIndividualConfig.
        if (obj == null || MIndividualConfig.class != obj.getClass()) {
            return false;
        }
        MIndividualConfig mIndividualConfig = (MIndividualConfig) obj;
        // Checks all sixteen fields through JceUtil.equals and stops at the first difference;
        // hashCode uses the same sixteen fields, so equal objects get equal hashes.
        return JceUtil.equals(this.sVIPSeatGuideUrl, mIndividualConfig.sVIPSeatGuideUrl) && JceUtil.equals(this.sVIPSeatGuideTip, mIndividualConfig.sVIPSeatGuideTip) && JceUtil.equals(this.iSJLiveSwitch, mIndividualConfig.iSJLiveSwitch) && JceUtil.equals(this.sSJButtonAction, mIndividualConfig.sSJButtonAction) && JceUtil.equals(this.iDefaultStreamLine, mIndividualConfig.iDefaultStreamLine) && JceUtil.equals(this.iDefaultBitRate, mIndividualConfig.iDefaultBitRate) && JceUtil.equals(this.vShowLiveIconSectionId, mIndividualConfig.vShowLiveIconSectionId) && JceUtil.equals(this.sNobleResourceUrl, mIndividualConfig.sNobleResourceUrl) && JceUtil.equals(this.vDefaultSearchKey, mIndividualConfig.vDefaultSearchKey) && JceUtil.equals(this.sLastVersion, mIndividualConfig.sLastVersion) && JceUtil.equals(this.sWeekStarGuidUrl, mIndividualConfig.sWeekStarGuidUrl) && JceUtil.equals(this.vNewComerFavorTags, mIndividualConfig.vNewComerFavorTags) && JceUtil.equals(this.iEnableNewComerFavorTag, mIndividualConfig.iEnableNewComerFavorTag) && JceUtil.equals(this.vTagGroup, mIndividualConfig.vTagGroup) && JceUtil.equals(this.iType, mIndividualConfig.iType) && JceUtil.equals(this.vSearchPlaceholder, mIndividualConfig.vSearchPlaceholder);
    }

    public int hashCode() {
        // Hashes each field with JceUtil in the same order as equals and folds the sixteen values
        // with Arrays.hashCode, so reordering the entries here changes the hash but not equality.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sVIPSeatGuideUrl), JceUtil.hashCode(this.sVIPSeatGuideTip), JceUtil.hashCode(this.iSJLiveSwitch), JceUtil.hashCode(this.sSJButtonAction), JceUtil.hashCode(this.iDefaultStreamLine), JceUtil.hashCode(this.iDefaultBitRate), JceUtil.hashCode(this.vShowLiveIconSectionId), JceUtil.hashCode(this.sNobleResourceUrl), JceUtil.hashCode(this.vDefaultSearchKey), JceUtil.hashCode(this.sLastVersion), JceUtil.hashCode(this.sWeekStarGuidUrl), JceUtil.hashCode(this.vNewComerFavorTags), JceUtil.hashCode(this.iEnableNewComerFavorTag), JceUtil.hashCode(this.vTagGroup), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vSearchPlaceholder)});
    }


    /**
     * Decodes fields by tag, with none marked required. Int fields pass their current value as the
     * default, so calling this on an object that already holds data leaves earlier values in place
     * for any int tag the stream lacks.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sVIPSeatGuideUrl = jceInputStream.readString(0, false);
        this.sVIPSeatGuideTip = jceInputStream.readString(1, false);
        this.iSJLiveSwitch = jceInputStream.read(this.iSJLiveSwitch, 2, false);
        this.sSJButtonAction = jceInputStream.readString(3, false);
        this.iDefaultStreamLine = jceInputStream.read(this.iDefaultStreamLine, 4, false);
        this.iDefaultBitRate = jceInputStream.read(this.iDefaultBitRate, 5, false);
        // Builds the template list once with a single 0 so the stream decodes tag 6 as a list of
        // Integer.
        if (cache_vShowLiveIconSectionId == null) {
            cache_vShowLiveIconSectionId = new ArrayList<>();
            cache_vShowLiveIconSectionId.add(0);
        }
        this.vShowLiveIconSectionId = (ArrayList) jceInputStream.read(cache_vShowLiveIconSectionId, 6, false);
        this.sNobleResourceUrl = jceInputStream.readString(7, false);
        // Same template pattern for tag 8, with an empty string marking the element type as
        // String.
        if (cache_vDefaultSearchKey == null) {
            cache_vDefaultSearchKey = new ArrayList<>();
            cache_vDefaultSearchKey.add("");
        }
        this.vDefaultSearchKey = (ArrayList) jceInputStream.read(cache_vDefaultSearchKey, 8, false);
        this.sLastVersion = jceInputStream.readString(9, false);
        this.sWeekStarGuidUrl = jceInputStream.readString(10, false);
        // Template with one default NewComerFavorTag so tag 11 decodes into favor-tag structs;
        // tags 13 and 15 below follow the same pattern with their own struct types.
        if (cache_vNewComerFavorTags == null) {
            cache_vNewComerFavorTags = new ArrayList<>();
            cache_vNewComerFavorTags.add(new NewComerFavorTag());
        }
        this.vNewComerFavorTags = (ArrayList) jceInputStream.read(cache_vNewComerFavorTags, 11, false);
        this.iEnableNewComerFavorTag = jceInputStream.read(this.iEnableNewComerFavorTag, 12, false);
        if (cache_vTagGroup == null) {
            cache_vTagGroup = new ArrayList<>();
            cache_vTagGroup.add(new NewComerFavorTagGroup());
        }
        this.vTagGroup = (ArrayList) jceInputStream.read(cache_vTagGroup, 13, false);
        this.iType = jceInputStream.read(this.iType, 14, false);
        if (cache_vSearchPlaceholder == null) {
            cache_vSearchPlaceholder = new ArrayList<>();
            cache_vSearchPlaceholder.add(new SearchPlaceholder());
        }
        this.vSearchPlaceholder = (ArrayList) jceInputStream.read(cache_vSearchPlaceholder, 15, false);
    }


    /**
     * Writes string and list fields only when they are non-null, so a null field leaves its tag
     * out of the output entirely, while the four int fields are always written. readFrom accepts
     * such gaps because none of its tags is required.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sVIPSeatGuideUrl != null) {
            jceOutputStream.write(this.sVIPSeatGuideUrl, 0);
        }
        if (this.sVIPSeatGuideTip != null) {
            jceOutputStream.write(this.sVIPSeatGuideTip, 1);
        }
        jceOutputStream.write(this.iSJLiveSwitch, 2);
        if (this.sSJButtonAction != null) {
            jceOutputStream.write(this.sSJButtonAction, 3);
        }
        jceOutputStream.write(this.iDefaultStreamLine, 4);
        jceOutputStream.write(this.iDefaultBitRate, 5);
        if (this.vShowLiveIconSectionId != null) {
            jceOutputStream.write(this.vShowLiveIconSectionId, 6);
        }
        if (this.sNobleResourceUrl != null) {
            jceOutputStream.write(this.sNobleResourceUrl, 7);
        }
        if (this.vDefaultSearchKey != null) {
            jceOutputStream.write(this.vDefaultSearchKey, 8);
        }
        if (this.sLastVersion != null) {
            jceOutputStream.write(this.sLastVersion, 9);
        }
        if (this.sWeekStarGuidUrl != null) {
            jceOutputStream.write(this.sWeekStarGuidUrl, 10);
        }
        if (this.vNewComerFavorTags != null) {
            jceOutputStream.write(this.vNewComerFavorTags, 11);
        }
        jceOutputStream.write(this.iEnableNewComerFavorTag, 12);
        if (this.vTagGroup != null) {
            jceOutputStream.write(this.vTagGroup, 13);
        }
        jceOutputStream.write(this.iType, 14);
        if (this.vSearchPlaceholder != null) {
            jceOutputStream.write(this.vSearchPlaceholder, 15);
        }
    }

    /**
     * Serializes through writeTo into a byte array and stores it as one Parcel entry, so the
     * Parcel format is exactly the JCE encoding and CREATOR must read it back with
     * createByteArray; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
