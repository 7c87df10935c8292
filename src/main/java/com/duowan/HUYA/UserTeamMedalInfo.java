/*
 * Holds five tagged fields: a long at tag 0, a nested TeamMedalInfo at tag 1, an int at tag 2, a
 * long at tag 3 and an Integer list at tag 4. These are encoded with writeTo and decoded with
 * readFrom over JCE streams, and Parcel support wraps those bytes in a single byte array. Both
 * constructors and readFrom assign the fields through the setters. Decoding depends on two static
 * caches, cache_tTeamMedalInfo and cache_vRights, which are created on the first readFrom and
 * shared by all instances.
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

public class UserTeamMedalInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * The tags 0 to 4 follow the order in which these fields are declared. writeTo and readFrom
     * must keep the same numbering, or values will land in the wrong field.
     */
    public long lUid = 0;
    public TeamMedalInfo tTeamMedalInfo = null;
    /**
     * This field is an int, unlike the long fields around it. readFrom gets the int overload of
     * read because it passes this field as the fallback.
     */
    public int lLevel = 0;
    public long lNextLevelNeed = 0;
    public ArrayList<Integer> vRights = null;

    public UserTeamMedalInfo() {
        // Each declared default is passed back through its setter, so the fields end in the same
        // state as their initializers, with both object fields null.
        setLUid(lUid);
        setTTeamMedalInfo(tTeamMedalInfo);
        setLLevel(lLevel);
        setLNextLevelNeed(lNextLevelNeed);
        setVRights(vRights);
    }

    /**
     * The given TeamMedalInfo and list are stored by reference, as the setters assign them
     * directly.
     */
    public UserTeamMedalInfo(long lUid, TeamMedalInfo teamMedalInfo, int lLevel, long lNextLevelNeed, ArrayList<Integer> vRights) {
        setLUid(lUid);
        setTTeamMedalInfo(teamMedalInfo);
        setLLevel(lLevel);
        setLNextLevelNeed(lNextLevelNeed);
        setVRights(vRights);
    }

    @Override
    public Object clone() {
        Object obj;
        // If super.clone throws, null is returned rather than an exception.
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display((JceStruct) this.tTeamMedalInfo, "tTeamMedalInfo");
        jceDisplayer.display(this.lLevel, "lLevel");
        jceDisplayer.display(this.lNextLevelNeed, "lNextLevelNeed");
        jceDisplayer.display(this.vRights, "vRights");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check excludes subclasses. All five fields must match, and they are the
        // same five fields that hashCode combines.
        if (obj != null && UserTeamMedalInfo.class == obj.getClass()) {
            UserTeamMedalInfo userTeamMedalInfo = (UserTeamMedalInfo) obj;
            return JceUtil.equals(this.lUid, userTeamMedalInfo.lUid) && JceUtil.equals(this.tTeamMedalInfo, userTeamMedalInfo.tTeamMedalInfo) && JceUtil.equals(this.lLevel, userTeamMedalInfo.lLevel) && JceUtil.equals(this.lNextLevelNeed, userTeamMedalInfo.lNextLevelNeed) && JceUtil.equals((Object) this.vRights, (Object) userTeamMedalInfo.vRights);
        }
        return false;
    }

    public int getLLevel() {
        return this.lLevel;
    }

    public long getLNextLevelNeed() {
        return this.lNextLevelNeed;
    }

    public long getLUid() {
        return this.lUid;
    }

    public TeamMedalInfo getTTeamMedalInfo() {
        return this.tTeamMedalInfo;
    }

    public ArrayList<Integer> getVRights() {
        return this.vRights;
    }

    @Override
    public int hashCode() {
        // For component hashes a to e, the result is ((((31 + a) * 31 + b) * 31 + c) * 31 + d) *
        // 31 + e, with int overflow wrapping around.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode((Object) this.tTeamMedalInfo), JceUtil.hashCode(this.lLevel), JceUtil.hashCode(this.lNextLevelNeed), JceUtil.hashCode((Object) this.vRights)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the field's current value as the fallback, with required set
        // to false. A missing tag therefore leaves that field as it was instead of failing.
        setLUid(jceInputStream.read(this.lUid, 0, false));
        // The TeamMedalInfo is created once and reused by every instance as the prototype for
        // reading tag 1.
        if (cache_tTeamMedalInfo == null) {
            cache_tTeamMedalInfo = new TeamMedalInfo();
        }
        setTTeamMedalInfo((TeamMedalInfo) jceInputStream.read((JceStruct) cache_tTeamMedalInfo, 1, false));
        setLLevel(jceInputStream.read(this.lLevel, 2, false));
        setLNextLevelNeed(jceInputStream.read(this.lNextLevelNeed, 3, false));
        // The one element, 0, is only a sample that lets read decode each entry of tag 4 as an
        // Integer. The list is built once and shared.
        if (cache_vRights == null) {
            cache_vRights = new ArrayList<>();
            cache_vRights.add(0);
        }
        setVRights((ArrayList) jceInputStream.read(cache_vRights, 4, false));
    }

    public void setLLevel(int lLevel) {
        this.lLevel = lLevel;
    }

    public void setLNextLevelNeed(long lNextLevelNeed) {
        this.lNextLevelNeed = lNextLevelNeed;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setTTeamMedalInfo(TeamMedalInfo teamMedalInfo) {
        this.tTeamMedalInfo = teamMedalInfo;
    }

    public void setVRights(ArrayList<Integer> vRights) {
        this.vRights = vRights;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The primitive tags 0, 2 and 3 are always written, even when zero. Only the two object
        // fields are checked for null and omitted when null.
        jceOutputStream.write(this.lUid, 0);
        TeamMedalInfo teamMedalInfo = this.tTeamMedalInfo;
        if (teamMedalInfo != null) {
            jceOutputStream.write((JceStruct) teamMedalInfo, 1);
        }
        jceOutputStream.write(this.lLevel, 2);
        jceOutputStream.write(this.lNextLevelNeed, 3);
        ArrayList<Integer> vRights = this.vRights;
        if (vRights != null) {
            jceOutputStream.write(vRights, 4);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The object is encoded with writeTo first, and only the resulting bytes go into the
        // Parcel.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UserTeamMedalInfo> CREATOR = new Creator<UserTeamMedalInfo>() {
        public UserTeamMedalInfo createFromParcel(Parcel parcel) {
            // The byte array is read before anything is decoded, matching the single
            // writeByteArray call in writeToParcel.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserTeamMedalInfo userTeamMedalInfo = new UserTeamMedalInfo();
            userTeamMedalInfo.readFrom(jceInputStream);
            return userTeamMedalInfo;
        }

        public UserTeamMedalInfo[] newArray(int size) {
            return new UserTeamMedalInfo[size];
        }
    };

    public String className() {
        return "HUYA.UserTeamMedalInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserTeamMedalInfo";
    }

    /**
     * Both caches are static and shared across every instance. They serve as the sample objects
     * that readFrom passes to read for tags 4 and 1.
     */
    public static ArrayList<Integer> cache_vRights;
    public static TeamMedalInfo cache_tTeamMedalInfo;
}
