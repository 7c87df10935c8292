/*
 * Holds thirteen fields and encodes them in JCE under tags 0 to 2 and 4 to 13: an id, flags, two
 * long values, type codes, three strings and a string-to-string map. Tag 3 is neither written nor
 * read, so writeTo and readFrom stay in step by both skipping it. readFrom uses a static template
 * map, shared by every instance and built on first use, when it decodes the map under tag 12. The
 * Parcelable support carries the whole JCE encoding as one byte array. equals, hashCode and
 * display walk the thirteen fields in tag order.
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
import java.util.HashMap;
import java.util.Map;

public class UserPetMountsInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * This is the template passed to the stream when tag 12 is decoded. It is created on the first
     * readFrom call and shared by all instances.
     */
    public static Map<String, String> cache_mPetDetail;
    public long lBeginTs;
    public long lEndTs;
    public long lPetId;
    @Nullable
    public Map<String, String> mPetDetail;
    /**
     * The int and string fields take their values from these initializers, which run before either
     * constructor's body. The constructors set only the long fields and the map directly.
     */
    public int iPetFlag = 0;
    public int iWeight = 0;
    public int iRideFlag = 0;
    public int iSourceType = 0;
    public int iFromSourceType = 0;
    public int iPetType = 0;

    @Nullable
    public String sPetName = "";

    @Nullable
    public String sPetAction = "";

    @Nullable
    public String sPetCentUrl = "";

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (UserPetMountsInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Fields are listed in tag order rather than in the order they are declared above.
        jceDisplayer.display(this.lPetId, "lPetId");
        jceDisplayer.display(this.sPetName, "sPetName");
        jceDisplayer.display(this.sPetAction, "sPetAction");
        jceDisplayer.display(this.iPetFlag, "iPetFlag");
        jceDisplayer.display(this.iWeight, "iWeight");
        jceDisplayer.display(this.iRideFlag, "iRideFlag");
        jceDisplayer.display(this.lBeginTs, "lBeginTs");
        jceDisplayer.display(this.lEndTs, "lEndTs");
        jceDisplayer.display(this.iSourceType, "iSourceType");
        jceDisplayer.display(this.iFromSourceType, "iFromSourceType");
        jceDisplayer.display(this.iPetType, "iPetType");
        jceDisplayer.display(this.mPetDetail, "mPetDetail");
        jceDisplayer.display(this.sPetCentUrl, "sPetCentUrl");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserPetMountsInfo.class != obj.getClass()) {
            return false;
        }
        UserPetMountsInfo userPetMountsInfo = (UserPetMountsInfo) obj;
        // The classes must match exactly, and all thirteen fields are compared, including the map
        // under tag 12.
        return JceUtil.equals(this.lPetId, userPetMountsInfo.lPetId) && JceUtil.equals(this.sPetName, userPetMountsInfo.sPetName) && JceUtil.equals(this.sPetAction, userPetMountsInfo.sPetAction) && JceUtil.equals(this.iPetFlag, userPetMountsInfo.iPetFlag) && JceUtil.equals(this.iWeight, userPetMountsInfo.iWeight) && JceUtil.equals(this.iRideFlag, userPetMountsInfo.iRideFlag) && JceUtil.equals(this.lBeginTs, userPetMountsInfo.lBeginTs) && JceUtil.equals(this.lEndTs, userPetMountsInfo.lEndTs) && JceUtil.equals(this.iSourceType, userPetMountsInfo.iSourceType) && JceUtil.equals(this.iFromSourceType, userPetMountsInfo.iFromSourceType) && JceUtil.equals(this.iPetType, userPetMountsInfo.iPetType) && JceUtil.equals(this.mPetDetail, userPetMountsInfo.mPetDetail) && JceUtil.equals(this.sPetCentUrl, userPetMountsInfo.sPetCentUrl);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same thirteen fields that equals compares, folded as 31*h + e starting from
        // 1, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPetId), JceUtil.hashCode(this.sPetName), JceUtil.hashCode(this.sPetAction), JceUtil.hashCode(this.iPetFlag), JceUtil.hashCode(this.iWeight), JceUtil.hashCode(this.iRideFlag), JceUtil.hashCode(this.lBeginTs), JceUtil.hashCode(this.lEndTs), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.iFromSourceType), JceUtil.hashCode(this.iPetType), JceUtil.hashCode(this.mPetDetail), JceUtil.hashCode(this.sPetCentUrl)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value as the fallback for a missing tag,
        // and every tag is optional.
        this.lPetId = jceInputStream.read(this.lPetId, 0, false);
        this.sPetName = jceInputStream.readString(1, false);
        this.sPetAction = jceInputStream.readString(2, false);
        // Reading goes from tag 2 straight to tag 4, matching writeTo, which never writes tag 3.
        this.iPetFlag = jceInputStream.read(this.iPetFlag, 4, false);
        this.iWeight = jceInputStream.read(this.iWeight, 5, false);
        this.iRideFlag = jceInputStream.read(this.iRideFlag, 6, false);
        this.lBeginTs = jceInputStream.read(this.lBeginTs, 7, false);
        this.lEndTs = jceInputStream.read(this.lEndTs, 8, false);
        this.iSourceType = jceInputStream.read(this.iSourceType, 9, false);
        this.iFromSourceType = jceInputStream.read(this.iFromSourceType, 10, false);
        this.iPetType = jceInputStream.read(this.iPetType, 11, false);
        // The template is built only once and later calls reuse it. Its single empty-string entry
        // gives the stream a String key and a String value to go by.
        if (cache_mPetDetail == null) {
            cache_mPetDetail = new HashMap();
            cache_mPetDetail.put("", "");
        }
        // The cast is unchecked, so the map's element types rest entirely on the template passed
        // in.
        this.mPetDetail = (Map) jceInputStream.read(cache_mPetDetail, 12, false);
        this.sPetCentUrl = jceInputStream.readString(13, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPetId, 0);
        String sPetName = this.sPetName;
        // Null strings are skipped, so their tags are missing from the output rather than written
        // as empty.
        if (sPetName != null) {
            jceOutputStream.write(sPetName, 1);
        }
        String sPetAction = this.sPetAction;
        if (sPetAction != null) {
            jceOutputStream.write(sPetAction, 2);
        }
        // No field is written under tag 3, which keeps this encoding aligned with the tags
        // readFrom expects.
        jceOutputStream.write(this.iPetFlag, 4);
        jceOutputStream.write(this.iWeight, 5);
        jceOutputStream.write(this.iRideFlag, 6);
        jceOutputStream.write(this.lBeginTs, 7);
        jceOutputStream.write(this.lEndTs, 8);
        jceOutputStream.write(this.iSourceType, 9);
        jceOutputStream.write(this.iFromSourceType, 10);
        jceOutputStream.write(this.iPetType, 11);
        Map<String, String> mPetDetail = this.mPetDetail;
        // A null map is skipped, which is the default state, so tag 12 only appears once a map has
        // been set.
        if (mPetDetail != null) {
            jceOutputStream.write(mPetDetail, 12);
        }
        String sPetCentUrl = this.sPetCentUrl;
        if (sPetCentUrl != null) {
            jceOutputStream.write(sPetCentUrl, 13);
        }
    }

    /**
     * Only the long fields and the map are assigned here, because the other fields already hold
     * their initializer values.
     */
    public UserPetMountsInfo() {
        this.lPetId = 0;
        this.lBeginTs = 0;
        this.lEndTs = 0;
        this.mPetDetail = null;
    }

    public UserPetMountsInfo(long lPetId, String sPetName, String sPetAction, int iPetFlag, int iWeight, int iRideFlag, long lBeginTs, long lEndTs, int iSourceType, int iFromSourceType, int iPetType, Map<String, String> mPetDetail, String sPetCentUrl) {
        this.lPetId = 0;
        this.lBeginTs = 0;
        this.lEndTs = 0;
        this.mPetDetail = null;
        // Each argument replaces the default assigned just above, and null strings or a null map
        // are stored as given.
        this.lPetId = lPetId;
        this.sPetName = sPetName;
        this.sPetAction = sPetAction;
        this.iPetFlag = iPetFlag;
        this.iWeight = iWeight;
        this.iRideFlag = iRideFlag;
        this.lBeginTs = lBeginTs;
        this.lEndTs = lEndTs;
        this.iSourceType = iSourceType;
        this.iFromSourceType = iFromSourceType;
        this.iPetType = iPetType;
        this.mPetDetail = mPetDetail;
        this.sPetCentUrl = sPetCentUrl;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole object travels as one JCE-encoded byte array, which createFromParcel reads
        // back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<UserPetMountsInfo> CREATOR = new Parcelable.Creator<UserPetMountsInfo>() {

        @Override // android.os.Parcelable.Creator
        public UserPetMountsInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Decoding starts from a default instance, so numeric fields whose tags are missing
            // keep their zero defaults.
            UserPetMountsInfo userPetMountsInfo = new UserPetMountsInfo();
            userPetMountsInfo.readFrom(jceInputStream);
            return userPetMountsInfo;
        }

        @Override // android.os.Parcelable.Creator
        public UserPetMountsInfo[] newArray(int size) {
            return new UserPetMountsInfo[size];
        }
    };

    public String className() {
        // className leaves off the package prefix that fullClassName includes.
        return "HUYA.UserPetMountsInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserPetMountsInfo";
    }
}
