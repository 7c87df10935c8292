/*
 * Bundles two nested Jce structs with two int fields and converts the group to and from Jce tagged
 * binary. The structs use tags 0 and 1 and the ints use tags 2 and 3. writeTo omits a null struct,
 * while readFrom reads all four tags as optional and uses lazily built static prototypes for the
 * two struct types. The Parcelable methods carry the same Jce bytes as one parcel byte array.
 * equals, hashCode and display each cover all four fields.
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

@SuppressWarnings({"unchecked", "unused"})
public class ACUserDetailWithExtInfo extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public AccompanyMasterProfile tProfile = null;
    @Nullable
    public AccompanyVipLevelBase tUserLevel = null;
    public int iIsMaster = 0;
    public int iRelation = 0;

    public ACUserDetailWithExtInfo() {
    }

    // The nested structs are stored by reference, not copied.
    public ACUserDetailWithExtInfo(AccompanyMasterProfile tProfile, AccompanyVipLevelBase tUserLevel, int iIsMaster, int iRelation) {
        this.tProfile = tProfile;
        this.tUserLevel = tUserLevel;
        this.iIsMaster = iIsMaster;
        this.iRelation = iRelation;
    }

    public String className() {
        return "HUYA.ACUserDetailWithExtInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACUserDetailWithExtInfo";
    }

    @Override
    public Object clone() {
        // Shallow copy: the clone and the original share the same tProfile and tUserLevel objects.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (ACUserDetailWithExtInfo.class != o.getClass()) {
            return false;
        }
        ACUserDetailWithExtInfo bean = (ACUserDetailWithExtInfo) o;
        // Compares the nested structs through JceUtil together with the two ints, the same four
        // fields hashCode uses.
        return JceUtil.equals(this.tProfile, bean.tProfile)
                && JceUtil.equals(this.tUserLevel, bean.tUserLevel)
                && JceUtil.equals(this.iIsMaster, bean.iIsMaster)
                && JceUtil.equals(this.iRelation, bean.iRelation);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tProfile),
                JceUtil.hashCode(this.tUserLevel),
                JceUtil.hashCode(this.iIsMaster),
                JceUtil.hashCode(this.iRelation)});
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null struct is skipped, so its tag is absent. The ints are written every time.
        if (null != this.tProfile) {
            out.write(this.tProfile, 0);
        }
        if (null != this.tUserLevel) {
            out.write(this.tUserLevel, 1);
        }
        out.write(this.iIsMaster, 2);
        out.write(this.iRelation, 3);
    }

    // Shared across instances and built on the first readFrom. They tell the reader which struct
    // type each tag holds.
    public static AccompanyMasterProfile cache_tProfile;
    public static AccompanyVipLevelBase cache_tUserLevel;

    @Override
    public void readFrom(JceInputStream in) {
        if (cache_tProfile == null) {
            cache_tProfile = new AccompanyMasterProfile();
        }
        // Passes the prototype rather than tProfile, so any earlier tProfile is replaced by the
        // decoded value. The cast narrows the result to the field's type.
        this.tProfile = (AccompanyMasterProfile) in.read(cache_tProfile, 0, false);
        if (cache_tUserLevel == null) {
            cache_tUserLevel = new AccompanyVipLevelBase();
        }
        this.tUserLevel = (AccompanyVipLevelBase) in.read(cache_tUserLevel, 1, false);
        // The current int is passed as the fallback when the tag is absent.
        this.iIsMaster = in.read(this.iIsMaster, 2, false);
        this.iRelation = in.read(this.iRelation, 3, false);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ACUserDetailWithExtInfo> CREATOR = new Creator<ACUserDetailWithExtInfo>() {

        @Override
        public ACUserDetailWithExtInfo createFromParcel(Parcel in) {
            // Reverses writeToParcel by decoding its one byte array into a fresh default instance.
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            ACUserDetailWithExtInfo jceStruct = new ACUserDetailWithExtInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public ACUserDetailWithExtInfo[] newArray(int size) {
            return new ACUserDetailWithExtInfo[size];
        }
    };

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tProfile, "tProfile");
        displayer.display(this.tUserLevel, "tUserLevel");
        displayer.display(this.iIsMaster, "iIsMaster");
        displayer.display(this.iRelation, "iRelation");
    }

}
