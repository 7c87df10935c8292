/*
 * Response message with a user profile under tag 0 followed by six numeric fields under tags 1 to
 * 6, encoded in the JCE tag format. readFrom, writeTo, equals, hashCode and display all walk the
 * fields in that same tag order. Parcel transfer serializes through writeTo into a byte array, and
 * CREATOR decodes it back with readFrom. Adding a field therefore means giving it a new tag in
 * both methods.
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

public class GetUserLevelInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserLevelInfoRsp> CREATOR;
    /**
     * Shared template for decoding tag 0. It is created lazily on the first readFrom call and
     * reused by every instance afterward.
     */
    public static UserProfile cache_tUserProfile;
    public int iMaxLimitLevel = 0;
    public int iNeedSetInitializeNick = 0;
    public long lCurrLevelExp = 0;
    public long lDailyIncExp = 0;
    public long lNext2LevelExp = 0;
    public long lNextLevelExp = 0;
    @Nullable
    public UserProfile tUserProfile = null;

    public GetUserLevelInfoRsp() {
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

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserProfile, "tUserProfile");
        jceDisplayer.display(this.lCurrLevelExp, "lCurrLevelExp");
        jceDisplayer.display(this.lNextLevelExp, "lNextLevelExp");
        jceDisplayer.display(this.lDailyIncExp, "lDailyIncExp");
        jceDisplayer.display(this.lNext2LevelExp, "lNext2LevelExp");
        jceDisplayer.display(this.iNeedSetInitializeNick, "iNeedSetInitializeNick");
        jceDisplayer.display(this.iMaxLimitLevel, "iMaxLimitLevel");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetUserLevelInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetUserLevelInfoRsp getUserLevelInfoRsp = (GetUserLevelInfoRsp) obj;
        // Compares all seven fields, and the first mismatch ends the chain early.
        return JceUtil.equals(this.tUserProfile, getUserLevelInfoRsp.tUserProfile) && JceUtil.equals(this.lCurrLevelExp, getUserLevelInfoRsp.lCurrLevelExp) && JceUtil.equals(this.lNextLevelExp, getUserLevelInfoRsp.lNextLevelExp) && JceUtil.equals(this.lDailyIncExp, getUserLevelInfoRsp.lDailyIncExp) && JceUtil.equals(this.lNext2LevelExp, getUserLevelInfoRsp.lNext2LevelExp) && JceUtil.equals(this.iNeedSetInitializeNick, getUserLevelInfoRsp.iNeedSetInitializeNick) && JceUtil.equals(this.iMaxLimitLevel, getUserLevelInfoRsp.iMaxLimitLevel);
    }

    public int hashCode() {
        // Combines the hashes of the same seven fields that equals checks, in the same order, so
        // equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserProfile), JceUtil.hashCode(this.lCurrLevelExp), JceUtil.hashCode(this.lNextLevelExp), JceUtil.hashCode(this.lDailyIncExp), JceUtil.hashCode(this.lNext2LevelExp), JceUtil.hashCode(this.iNeedSetInitializeNick), JceUtil.hashCode(this.iMaxLimitLevel)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserProfile == null) {
            cache_tUserProfile = new UserProfile();
        }
        this.tUserProfile = jceInputStream.read(cache_tUserProfile, 0, false);
        // Each numeric read passes the field's current value, which the stream returns unchanged
        // when that optional tag is absent. For example, a fresh instance keeps lCurrLevelExp at 0
        // if tag 1 is missing.
        this.lCurrLevelExp = jceInputStream.read(this.lCurrLevelExp, 1, false);
        this.lNextLevelExp = jceInputStream.read(this.lNextLevelExp, 2, false);
        this.lDailyIncExp = jceInputStream.read(this.lDailyIncExp, 3, false);
        this.lNext2LevelExp = jceInputStream.read(this.lNext2LevelExp, 4, false);
        this.iNeedSetInitializeNick = jceInputStream.read(this.iNeedSetInitializeNick, 5, false);
        this.iMaxLimitLevel = jceInputStream.read(this.iMaxLimitLevel, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserProfile userProfile = this.tUserProfile;
        // The profile is the only field that can be skipped. The six numbers are always written,
        // zeros included, so tags 1 to 6 are present in every encoding this method makes.
        if (userProfile != null) {
            jceOutputStream.write(userProfile, 0);
        }
        jceOutputStream.write(this.lCurrLevelExp, 1);
        jceOutputStream.write(this.lNextLevelExp, 2);
        jceOutputStream.write(this.lDailyIncExp, 3);
        jceOutputStream.write(this.lNext2LevelExp, 4);
        jceOutputStream.write(this.iNeedSetInitializeNick, 5);
        jceOutputStream.write(this.iMaxLimitLevel, 6);
    }

    /**
     * Assigns every field directly, and the profile reference is stored as given.
     */
    public GetUserLevelInfoRsp(UserProfile userProfile, long lCurrLevelExp, long lNextLevelExp, long lDailyIncExp, long lNext2LevelExp, int iNeedSetInitializeNick, int iMaxLimitLevel) {
        this.tUserProfile = userProfile;
        this.lCurrLevelExp = lCurrLevelExp;
        this.lNextLevelExp = lNextLevelExp;
        this.lDailyIncExp = lDailyIncExp;
        this.lNext2LevelExp = lNext2LevelExp;
        this.iNeedSetInitializeNick = iNeedSetInitializeNick;
        this.iMaxLimitLevel = iMaxLimitLevel;
    }

    public String className() {
        return "HUYA.GetUserLevelInfoRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserLevelInfoRsp";
    }

    /**
     * Serializes through writeTo into a fresh stream and stores the resulting bytes in the parcel.
     * The flags are not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static {
        CREATOR = new Creator<GetUserLevelInfoRsp>() {
            // Decodes into a new default instance, so any numeric tag missing from the bytes
            // leaves that field at its declared default of 0.
            public GetUserLevelInfoRsp createFromParcel(Parcel parcel) {
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                GetUserLevelInfoRsp getUserLevelInfoRsp = new GetUserLevelInfoRsp();
                getUserLevelInfoRsp.readFrom(jceInputStream);
                return getUserLevelInfoRsp;
            }

            public GetUserLevelInfoRsp[] newArray(int size) {
                return new GetUserLevelInfoRsp[size];
            }
        };
    }
}
