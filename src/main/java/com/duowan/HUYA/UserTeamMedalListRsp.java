/*
 * Holds a list of UserTeamMedalInfo at tag 0, two long values at tags 1 and 2, and a nested
 * UserMatchInfo at tag 3. These are encoded to and decoded from JCE streams, and an Android Parcel
 * carries the same bytes as a single byte array. The constructors and readFrom assign every field
 * through the setters. Decoding relies on the static caches cache_vUserTeamMedalInfo and
 * cache_tUserMatchInfo, which are created on the first readFrom and shared by every instance.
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

public class UserTeamMedalListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * The tags are 0 for this list, 1 and 2 for the two longs, and 3 for tUserMatchInfo. writeTo
     * and readFrom must keep this numbering in step.
     */
    public ArrayList<UserTeamMedalInfo> vUserTeamMedalInfo = null;
    public long lUsingTeamMedalId = 0;
    public long lMaterialCount = 0;
    public UserMatchInfo tUserMatchInfo = null;

    public UserTeamMedalListRsp() {
        // After construction both object fields are null and both longs are zero, so writeTo emits
        // only tags 1 and 2.
        setVUserTeamMedalInfo((ArrayList<UserTeamMedalInfo>) null);
        setLUsingTeamMedalId(lUsingTeamMedalId);
        setLMaterialCount(lMaterialCount);
        setTUserMatchInfo(tUserMatchInfo);
    }

    public UserTeamMedalListRsp(ArrayList<UserTeamMedalInfo> vUserTeamMedalInfo, long lUsingTeamMedalId, long lMaterialCount, UserMatchInfo userMatchInfo) {
        // The list and the UserMatchInfo are stored by reference, because each setter assigns its
        // argument directly.
        setVUserTeamMedalInfo(vUserTeamMedalInfo);
        setLUsingTeamMedalId(lUsingTeamMedalId);
        setLMaterialCount(lMaterialCount);
        setTUserMatchInfo(userMatchInfo);
    }

    @Override
    public Object clone() {
        Object obj;
        try {
            // If super.clone throws, null is returned instead of an exception.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vUserTeamMedalInfo, "vUserTeamMedalInfo");
        jceDisplayer.display(this.lUsingTeamMedalId, "lUsingTeamMedalId");
        jceDisplayer.display(this.lMaterialCount, "lMaterialCount");
        jceDisplayer.display((JceStruct) this.tUserMatchInfo, "tUserMatchInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class test rejects subclasses. All four fields must match, and they are the
        // same four fields combined by hashCode.
        if (obj != null && UserTeamMedalListRsp.class == obj.getClass()) {
            UserTeamMedalListRsp userTeamMedalListRsp = (UserTeamMedalListRsp) obj;
            return JceUtil.equals((Object) this.vUserTeamMedalInfo, (Object) userTeamMedalListRsp.vUserTeamMedalInfo) && JceUtil.equals(this.lUsingTeamMedalId, userTeamMedalListRsp.lUsingTeamMedalId) && JceUtil.equals(this.lMaterialCount, userTeamMedalListRsp.lMaterialCount) && JceUtil.equals((Object) this.tUserMatchInfo, (Object) userTeamMedalListRsp.tUserMatchInfo);
        }
        return false;
    }

    public long getLMaterialCount() {
        return this.lMaterialCount;
    }

    public long getLUsingTeamMedalId() {
        return this.lUsingTeamMedalId;
    }

    public UserMatchInfo getTUserMatchInfo() {
        return this.tUserMatchInfo;
    }

    public ArrayList<UserTeamMedalInfo> getVUserTeamMedalInfo() {
        return this.vUserTeamMedalInfo;
    }

    @Override
    public int hashCode() {
        // For component hashes a, b, c and d, the result is (((31 + a) * 31 + b) * 31 + c) * 31 +
        // d, with int overflow wrapping around.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.vUserTeamMedalInfo), JceUtil.hashCode(this.lUsingTeamMedalId), JceUtil.hashCode(this.lMaterialCount), JceUtil.hashCode((JceStruct) this.tUserMatchInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The one default UserTeamMedalInfo in this list is the sample element that read uses to
        // decode each entry of tag 0. The list is built once and shared by all instances.
        if (cache_vUserTeamMedalInfo == null) {
            cache_vUserTeamMedalInfo = new ArrayList<>();
            cache_vUserTeamMedalInfo.add(new UserTeamMedalInfo());
        }
        // Because required is false, a missing tag 0 does not fail, and whatever read returns
        // becomes the new list.
        setVUserTeamMedalInfo(jceInputStream.read(cache_vUserTeamMedalInfo, 0, false));
        // Each long read passes the current field value as the fallback, so an absent tag 1 or 2
        // keeps that value.
        setLUsingTeamMedalId(jceInputStream.read(this.lUsingTeamMedalId, 1, false));
        setLMaterialCount(jceInputStream.read(this.lMaterialCount, 2, false));
        // The UserMatchInfo cache is created once and reused by all instances as the prototype for
        // reading tag 3.
        if (cache_tUserMatchInfo == null) {
            cache_tUserMatchInfo = new UserMatchInfo();
        }
        setTUserMatchInfo((UserMatchInfo) jceInputStream.read((JceStruct) cache_tUserMatchInfo, 3, false));
    }

    public void setLMaterialCount(long lMaterialCount) {
        this.lMaterialCount = lMaterialCount;
    }

    public void setLUsingTeamMedalId(long lUsingTeamMedalId) {
        this.lUsingTeamMedalId = lUsingTeamMedalId;
    }

    public void setTUserMatchInfo(UserMatchInfo userMatchInfo) {
        this.tUserMatchInfo = userMatchInfo;
    }

    public void setVUserTeamMedalInfo(ArrayList<UserTeamMedalInfo> vUserTeamMedalInfo) {
        this.vUserTeamMedalInfo = vUserTeamMedalInfo;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<UserTeamMedalInfo> vUserTeamMedalInfo = this.vUserTeamMedalInfo;
        // Only a null list is skipped. A non-null list, empty or not, is written under tag 0.
        if (vUserTeamMedalInfo != null) {
            jceOutputStream.write(vUserTeamMedalInfo, 0);
        }
        // The two long tags are written unconditionally, including when they are zero.
        jceOutputStream.write(this.lUsingTeamMedalId, 1);
        jceOutputStream.write(this.lMaterialCount, 2);
        UserMatchInfo userMatchInfo = this.tUserMatchInfo;
        // A null tUserMatchInfo leaves tag 3 out of the output, which readFrom tolerates because
        // it reads that tag as not required.
        if (userMatchInfo != null) {
            jceOutputStream.write((JceStruct) userMatchInfo, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The object is encoded with writeTo, and only the resulting bytes are stored in the
        // Parcel.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UserTeamMedalListRsp> CREATOR = new Creator<UserTeamMedalListRsp>() {
        public UserTeamMedalListRsp createFromParcel(Parcel parcel) {
            // The byte array comes out of the Parcel before readFrom decodes it into a fresh
            // instance, which mirrors writeToParcel.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserTeamMedalListRsp userTeamMedalListRsp = new UserTeamMedalListRsp();
            userTeamMedalListRsp.readFrom(jceInputStream);
            return userTeamMedalListRsp;
        }

        public UserTeamMedalListRsp[] newArray(int size) {
            return new UserTeamMedalListRsp[size];
        }
    };

    public String className() {
        return "HUYA.UserTeamMedalListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserTeamMedalListRsp";
    }

    /**
     * Both caches are static, shared across every instance, and used by readFrom as the prototypes
     * for tags 3 and 0.
     */
    public static UserMatchInfo cache_tUserMatchInfo;
    public static ArrayList<UserTeamMedalInfo> cache_vUserTeamMedalInfo;
}
