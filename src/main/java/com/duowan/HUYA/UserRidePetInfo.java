/*
 * Describes one ride pet record of eleven fields and converts it to and from the JCE tagged binary
 * form, for the network and for Android Parcels. Each field has a fixed tag from 0 to 10 in
 * declaration order, and readFrom, writeTo, display, equals and hashCode all walk the fields in
 * that order. The numbers are always written, while the two strings and the detail map are written
 * only when non-null. writeToParcel and CREATOR move the encoded bytes through a Parcel as one
 * byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UserRidePetInfo extends JceStruct
        implements Cloneable, Parcelable {

    //宠物id
    public long lPetId = 0x0;
    //宠物名称
    @Nullable
    public String sPetName = "";
    //宠物action
    @Nullable
    public String sPetAction = "";
    //宠物标志
    public int iPetFlag = 0;
    //宠物重量
    public int iWeight = 0;
    //骑宠标志
    public int iRideFlag = 0;
    //骑宠开始时间戳
    public long lBeginTs = 0x0;
    //骑宠结束时间戳
    public long lEndTs = 0x0;
    //宠物来源
    public int iSourceType = 0;
    //宠物类型
    public int iPetType = 0;
    //宠物Detail消息
    @Nullable
    public Map<String, String> mPetDetail = null;

    public UserRidePetInfo() {

    }

    /**
     * Returns what super.clone() gives, or null if that throws CloneNotSupportedException. The
     * detail map reference is not copied here.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Stores every argument as given, including null strings or a null map, which writeTo then
     * leaves out of the encoding.
     */
    public UserRidePetInfo(long lPetId, String sPetName, String sPetAction, int iPetFlag, int iWeight, int iRideFlag, long lBeginTs, long lEndTs, int iSourceType, int iPetType, Map<String, String> mPetDetail) {
        this.lPetId = lPetId;
        this.sPetName = sPetName;
        this.sPetAction = sPetAction;
        this.iPetFlag = iPetFlag;
        this.iWeight = iWeight;
        this.iRideFlag = iRideFlag;
        this.lBeginTs = lBeginTs;
        this.lEndTs = lEndTs;
        this.iSourceType = iSourceType;
        this.iPetType = iPetType;
        this.mPetDetail = mPetDetail;
    }

    public String className() {
        return "HUYA.UserRidePetInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserRidePetInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(lPetId, "lPetId");
        _ds.display(sPetName, "sPetName");
        _ds.display(sPetAction, "sPetAction");
        _ds.display(iPetFlag, "iPetFlag");
        _ds.display(iWeight, "iWeight");
        _ds.display(iRideFlag, "iRideFlag");
        _ds.display(lBeginTs, "lBeginTs");
        _ds.display(lEndTs, "lEndTs");
        _ds.display(iSourceType, "iSourceType");
        _ds.display(iPetType, "iPetType");
        _ds.display(mPetDetail, "mPetDetail");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || UserRidePetInfo.class != o.getClass()) {
            return false;
        }

        UserRidePetInfo t = (UserRidePetInfo) o;
        // Compares all eleven fields, so two records differ if any one field differs, the detail
        // map included.
        return (
                JceUtil.equals(lPetId, t.lPetId)
                        && JceUtil.equals(sPetName, t.sPetName)
                        && JceUtil.equals(sPetAction, t.sPetAction)
                        && JceUtil.equals(iPetFlag, t.iPetFlag)
                        && JceUtil.equals(iWeight, t.iWeight)
                        && JceUtil.equals(iRideFlag, t.iRideFlag)
                        && JceUtil.equals(lBeginTs, t.lBeginTs)
                        && JceUtil.equals(lEndTs, t.lEndTs)
                        && JceUtil.equals(iSourceType, t.iSourceType)
                        && JceUtil.equals(iPetType, t.iPetType)
                        && JceUtil.equals(mPetDetail, t.mPetDetail)
        );
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, folding them as 31 * running + next
        // starting from 1, so equal records get equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lPetId)
                , JceUtil.hashCode(sPetName)
                , JceUtil.hashCode(sPetAction)
                , JceUtil.hashCode(iPetFlag)
                , JceUtil.hashCode(iWeight)
                , JceUtil.hashCode(iRideFlag)
                , JceUtil.hashCode(lBeginTs)
                , JceUtil.hashCode(lEndTs)
                , JceUtil.hashCode(iSourceType)
                , JceUtil.hashCode(iPetType)
                , JceUtil.hashCode(mPetDetail)
        });
    }

    /**
     * Static template map reused by every readFrom. It is created on first use and holds one
     * String key and one String value so the stream knows both types when decoding tag 10.
     */
    public static Map<String, String> cache_mPetDetail;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value along with its tag. Tags 0 to 9
        // here must match the tags writeTo uses, or encoded data will land in the wrong fields.
        this.lPetId = _is.read(lPetId, 0, false);
        // Strings come through readString with only a tag and the optional flag. Tags 1 and 2 pair
        // with the two guarded string writes in writeTo.
        this.sPetName = _is.readString(1, false);
        this.sPetAction = _is.readString(2, false);
        this.iPetFlag = _is.read(iPetFlag, 3, false);
        this.iWeight = _is.read(iWeight, 4, false);
        this.iRideFlag = _is.read(iRideFlag, 5, false);
        this.lBeginTs = _is.read(lBeginTs, 6, false);
        this.lEndTs = _is.read(lEndTs, 7, false);
        this.iSourceType = _is.read(iSourceType, 8, false);
        this.iPetType = _is.read(iPetType, 9, false);
        if (null == cache_mPetDetail) {
            cache_mPetDetail = new HashMap<String, String>();
            cache_mPetDetail.put("", "");
        }
        mPetDetail = _is.read(cache_mPetDetail, 10, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 and tags 3 to 9 hold primitives and are written unconditionally, so a reader
        // always finds them in data produced here.
        _os.write(lPetId, 0);
        if (null != sPetName) {
            _os.write(sPetName, 1);
        }
        if (null != sPetAction) {
            _os.write(sPetAction, 2);
        }
        _os.write(iPetFlag, 3);
        _os.write(iWeight, 4);
        _os.write(iRideFlag, 5);
        _os.write(lBeginTs, 6);
        _os.write(lEndTs, 7);
        _os.write(iSourceType, 8);
        _os.write(iPetType, 9);
        // A null map is left out entirely rather than written as empty, so tag 10 is simply absent
        // from the encoding.
        if (null != mPetDetail) {
            _os.write(mPetDetail, 10);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used, and the parcel gets exactly the bytes that writeTo produced.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<UserRidePetInfo> CREATOR = new Parcelable.Creator<UserRidePetInfo>() {
        @Override
        public UserRidePetInfo createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            UserRidePetInfo jceOut = new UserRidePetInfo();
            jceOut.readFrom(jis);
            return jceOut;
        }

        @Override
        public UserRidePetInfo[] newArray(int size) {
            return new UserRidePetInfo[size];
        }
    };
}
