/*
 * Holds a profile record of twelve fields (a user base, channel strings, skill and tag lists, a
 * level struct and counters) as a JCE message with a Parcelable wrapper. writeTo emits the fields
 * at tags 0 to 6 and 8 to 12 in ascending order, and readFrom reads them back in that same order.
 * Tag 7 is neither written nor read. The five static caches are created on the first decode and
 * shared by all instances. They only tell the stream which struct or list element type to build.
 * The parcel form is just the JCE bytes, so both paths follow one tag layout.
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

public class AccompanyMasterProfile extends JceStruct implements Cloneable, Parcelable {
    /**
     * Each static cache is created at most once, on the first readFrom, and is then shared by
     * every instance.
     */
    public static MasterLevelBase cache_tLevel;
    public static AccompanyTag cache_tTag;
    public static UserBase cache_tUserBase;
    /**
     * List caches hold one sample element, which tells the stream the element type of the list.
     */
    public static ArrayList<AccompanyMasterSkillDetail> cache_vSkill;
    public static ArrayList<AccompanyTag> cache_vTags;
    @Nullable
    public ArrayList<AccompanyTag> vTags = null;
    @Nullable
    public ArrayList<AccompanyMasterSkillDetail> vSkill = null;
    @Nullable
    public AccompanyTag tTag = null;
    @Nullable
    public MasterLevelBase tLevel = null;
    @Nullable
    public UserBase tUserBase = null;
    /**
     * Strings default to "", so a new instance writes them as empty strings; only an explicit null
     * leaves a tag out.
     */
    @Nullable
    public String sSignChannel = "";
    /**
     * Int fields are always written, even when they are 0, because writeTo has no null check for
     * primitives.
     */
    public int iCustomerCount = 0;
    public int iStar = 0;
    @Nullable
    public String sSingnChannelLogo = "";
    @Nullable
    public String sSignChannelName = "";
    @Nullable
    public String sClickMTJump = "";
    public int iGoodRate = 0;

    public AccompanyMasterProfile() {
    }

    /**
     * Parameters follow the tag order 0 through 12, not the field declaration order.
     */
    public AccompanyMasterProfile(UserBase tUserBase, String sSignChannel, String sSignChannelName, ArrayList<AccompanyMasterSkillDetail> vSkill, String sSingnChannelLogo, String sClickMTJump, int iStar, AccompanyTag tTag, ArrayList<AccompanyTag> vTags, MasterLevelBase tLevel, int iCustomerCount, int iGoodRate) {
        this.tUserBase = tUserBase;
        this.sSignChannel = sSignChannel;
        this.sSignChannelName = sSignChannelName;
        this.vSkill = vSkill;
        this.sSingnChannelLogo = sSingnChannelLogo;
        this.sClickMTJump = sClickMTJump;
        this.iStar = iStar;
        this.tTag = tTag;
        this.vTags = vTags;
        this.tLevel = tLevel;
        this.iCustomerCount = iCustomerCount;
        this.iGoodRate = iGoodRate;
    }

    /**
     * Returns null rather than throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Only the JCE encoding travels in the parcel, so every field must round-trip through writeTo
     * and readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<AccompanyMasterProfile> CREATOR = new Parcelable.Creator<AccompanyMasterProfile>() {
        // Rebuilds the profile by reading the bytes into a new instance through readFrom.
        public AccompanyMasterProfile createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AccompanyMasterProfile accompanyMasterProfile = new AccompanyMasterProfile();
            accompanyMasterProfile.readFrom(jceInputStream);
            return accompanyMasterProfile;
        }

        public AccompanyMasterProfile[] newArray(int size) {
            return new AccompanyMasterProfile[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanyMasterProfile";
    }

    public String className() {
        return "HUYA.AccompanyMasterProfile";
    }

    /**
     * Prints the fields in tag order, each under its own name.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserBase, "tUserBase");
        jceDisplayer.display(this.sSignChannel, "sSignChannel");
        jceDisplayer.display(this.sSignChannelName, "sSignChannelName");
        jceDisplayer.display(this.vSkill, "vSkill");
        jceDisplayer.display(this.sSingnChannelLogo, "sSingnChannelLogo");
        jceDisplayer.display(this.sClickMTJump, "sClickMTJump");
        jceDisplayer.display(this.iStar, "iStar");
        jceDisplayer.display(this.tTag, "tTag");
        jceDisplayer.display(this.vTags, "vTags");
        jceDisplayer.display(this.tLevel, "tLevel");
        jceDisplayer.display(this.iCustomerCount, "iCustomerCount");
        jceDisplayer.display(this.iGoodRate, "iGoodRate");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AccompanyMasterProfile.class != obj.getClass()) {
            return false;
        }
        AccompanyMasterProfile accompanyMasterProfile = (AccompanyMasterProfile) obj;
        // All twelve fields must match; lists and nested structs are compared through
        // JceUtil.equals.
        if (JceUtil.equals(this.tUserBase, accompanyMasterProfile.tUserBase) && JceUtil.equals(this.sSignChannel, accompanyMasterProfile.sSignChannel) && JceUtil.equals(this.sSignChannelName, accompanyMasterProfile.sSignChannelName) && JceUtil.equals(this.vSkill, accompanyMasterProfile.vSkill) && JceUtil.equals(this.sSingnChannelLogo, accompanyMasterProfile.sSingnChannelLogo) && JceUtil.equals(this.sClickMTJump, accompanyMasterProfile.sClickMTJump) && JceUtil.equals(this.iStar, accompanyMasterProfile.iStar) && JceUtil.equals(this.tTag, accompanyMasterProfile.tTag) && JceUtil.equals(this.vTags, accompanyMasterProfile.vTags) && JceUtil.equals(this.tLevel, accompanyMasterProfile.tLevel) && JceUtil.equals(this.iCustomerCount, accompanyMasterProfile.iCustomerCount) && JceUtil.equals(this.iGoodRate, accompanyMasterProfile.iGoodRate)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same twelve fields in the same order as equals, which keeps the two
        // consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserBase), JceUtil.hashCode(this.sSignChannel), JceUtil.hashCode(this.sSignChannelName), JceUtil.hashCode(this.vSkill), JceUtil.hashCode(this.sSingnChannelLogo), JceUtil.hashCode(this.sClickMTJump), JceUtil.hashCode(this.iStar), JceUtil.hashCode(this.tTag), JceUtil.hashCode(this.vTags), JceUtil.hashCode(this.tLevel), JceUtil.hashCode(this.iCustomerCount), JceUtil.hashCode(this.iGoodRate)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserBase == null) {
            cache_tUserBase = new UserBase();
        }
        // Every tag is read as optional, so missing fields do not fail decoding.
        this.tUserBase = jceInputStream.read(cache_tUserBase, 0, false);
        this.sSignChannel = jceInputStream.readString(1, false);
        this.sSignChannelName = jceInputStream.readString(2, false);
        // The single sample element added here is what the stream uses to decode each skill entry.
        if (cache_vSkill == null) {
            cache_vSkill = new ArrayList<>();
            cache_vSkill.add(new AccompanyMasterSkillDetail());
        }
        // The stream returns a raw ArrayList, so the cast assigns it without an element type
        // check.
        this.vSkill = (ArrayList) jceInputStream.read(cache_vSkill, 3, false);
        this.sSingnChannelLogo = jceInputStream.readString(4, false);
        this.sClickMTJump = jceInputStream.readString(5, false);
        // The current value is the fallback, so on a fresh instance a missing tag 6 leaves 0.
        this.iStar = jceInputStream.read(this.iStar, 6, false);
        if (cache_tTag == null) {
            cache_tTag = new AccompanyTag();
        }
        // The read jumps from tag 6 to tag 8; tag 7 is not part of this layout.
        this.tTag = jceInputStream.read(cache_tTag, 8, false);
        if (cache_vTags == null) {
            cache_vTags = new ArrayList<>();
            cache_vTags.add(new AccompanyTag());
        }
        // Like vSkill, this list is decoded using its one-element template.
        this.vTags = (ArrayList) jceInputStream.read(cache_vTags, 9, false);
        if (cache_tLevel == null) {
            cache_tLevel = new MasterLevelBase();
        }
        this.tLevel = jceInputStream.read(cache_tLevel, 10, false);
        // Tags 11 and 12 fall back to the current values, 0 on a fresh instance.
        this.iCustomerCount = jceInputStream.read(this.iCustomerCount, 11, false);
        this.iGoodRate = jceInputStream.read(this.iGoodRate, 12, false);
    }

    /**
     * For example, a profile with only tUserBase set writes tags 0, 1, 2, 4 and 5 (the empty
     * strings), plus 6, 11 and 12 as zeros.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserBase userBase = this.tUserBase;
        if (userBase != null) {
            jceOutputStream.write(userBase, 0);
        }
        String sSignChannel = this.sSignChannel;
        if (sSignChannel != null) {
            jceOutputStream.write(sSignChannel, 1);
        }
        String sSignChannelName = this.sSignChannelName;
        if (sSignChannelName != null) {
            jceOutputStream.write(sSignChannelName, 2);
        }
        ArrayList<AccompanyMasterSkillDetail> vSkill = this.vSkill;
        if (vSkill != null) {
            jceOutputStream.write(vSkill, 3);
        }
        String sSingnChannelLogo = this.sSingnChannelLogo;
        if (sSingnChannelLogo != null) {
            jceOutputStream.write(sSingnChannelLogo, 4);
        }
        String sClickMTJump = this.sClickMTJump;
        if (sClickMTJump != null) {
            jceOutputStream.write(sClickMTJump, 5);
        }
        // Tag 6 is always written; the next tag written is 8.
        jceOutputStream.write(this.iStar, 6);
        AccompanyTag accompanyTag = this.tTag;
        if (accompanyTag != null) {
            jceOutputStream.write(accompanyTag, 8);
        }
        ArrayList<AccompanyTag> vTags = this.vTags;
        if (vTags != null) {
            jceOutputStream.write(vTags, 9);
        }
        MasterLevelBase masterLevelBase = this.tLevel;
        if (masterLevelBase != null) {
            jceOutputStream.write(masterLevelBase, 10);
        }
        // These counters are written last, at tags 11 and 12, with no null check.
        jceOutputStream.write(this.iCustomerCount, 11);
        jceOutputStream.write(this.iGoodRate, 12);
    }
}
