/*
 * Collects the details of one group: its base info, the presenter, the captain, join conditions,
 * score, member limit and count, the user's join state and role, PK status, an opposing presenter
 * and reward info. It converts all of this to and from JCE tagged binary and Android parcels.
 * readFrom and writeTo pair the fields with tags 0 to 8 and 10 to 14, leaving tag 9 unused on both
 * sides. Nested structs are encoded under their own tags and decoded using static template
 * objects. The parcel path wraps that same encoding in one byte array.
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

public class MotorcadeDetailInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public MotorcadeBaseInfo tBaseInfo = null;
    @Nullable
    public MotorcadePresenterInfo tPresenter = null;
    @Nullable
    public MotorcadeUserInfo tCaptain = null;
    /**
     * The int and long fields are always encoded, so they never appear as missing tags in output
     * from this class.
     */
    public int iConditionType = 0;
    public long lConditionValue = 0L;
    @Nullable
    public String sJoinCondition = "";
    public long lCoolScore = 0L;
    public int iMemberLimit = 0;
    public int iMemberCount = 0;
    public int iJoin = 0;
    public int iUserRole = 0;
    public int iPKStatus = 0;
    @Nullable
    public MotorcadePresenterInfo tPKPresenter = null;
    @Nullable
    public MotorcadeRewardInfo tRewardInfo = null;

    public MotorcadeDetailInfo() {
    }

    /**
     * The arguments are stored by reference, so the nested structs stay shared with the caller.
     */
    public MotorcadeDetailInfo(MotorcadeBaseInfo tBaseInfo, MotorcadePresenterInfo tPresenter, MotorcadeUserInfo tCaptain, int iConditionType, long lConditionValue, String sJoinCondition, long lCoolScore, int iMemberLimit, int iMemberCount, int iJoin, int iUserRole, int iPKStatus, MotorcadePresenterInfo tPKPresenter, MotorcadeRewardInfo tRewardInfo) {
        this.tBaseInfo = tBaseInfo;
        this.tPresenter = tPresenter;
        this.tCaptain = tCaptain;
        this.iConditionType = iConditionType;
        this.lConditionValue = lConditionValue;
        this.sJoinCondition = sJoinCondition;
        this.lCoolScore = lCoolScore;
        this.iMemberLimit = iMemberLimit;
        this.iMemberCount = iMemberCount;
        this.iJoin = iJoin;
        this.iUserRole = iUserRole;
        this.iPKStatus = iPKStatus;
        this.tPKPresenter = tPKPresenter;
        this.tRewardInfo = tRewardInfo;
    }

    public String className() {
        return "HUYA.MotorcadeDetailInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MotorcadeDetailInfo";
    }

    /**
     * This is a shallow copy, so all five nested struct references are shared between the original
     * and the clone.
     */
    public Object clone() {
        MotorcadeDetailInfo o = null;

        try {
            o = (MotorcadeDetailInfo) super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tBaseInfo, "tBaseInfo");
        _ds.display(this.tPresenter, "tPresenter");
        _ds.display(this.tCaptain, "tCaptain");
        _ds.display(this.iConditionType, "iConditionType");
        _ds.display(this.lConditionValue, "lConditionValue");
        _ds.display(this.sJoinCondition, "sJoinCondition");
        _ds.display(this.lCoolScore, "lCoolScore");
        _ds.display(this.iMemberLimit, "iMemberLimit");
        _ds.display(this.iMemberCount, "iMemberCount");
        _ds.display(this.iJoin, "iJoin");
        _ds.display(this.iUserRole, "iUserRole");
        _ds.display(this.iPKStatus, "iPKStatus");
        _ds.display(this.tPKPresenter, "tPKPresenter");
        _ds.display(this.tRewardInfo, "tRewardInfo");
    }

    /**
     * An exact class match is required, then all fourteen fields are compared in declaration
     * order. The first difference returns false.
     */
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        } else if (p == null) {
            return false;
        } else {
            if (MotorcadeDetailInfo.class != p.getClass()) {
                return false;
            } else {
                MotorcadeDetailInfo tmp = (MotorcadeDetailInfo) p;
                return !JceUtil.equals(this.tBaseInfo, tmp.tBaseInfo) ? false : (!JceUtil.equals(this.tPresenter, tmp.tPresenter) ? false : (!JceUtil.equals(this.tCaptain, tmp.tCaptain) ? false : (!JceUtil.equals(this.iConditionType, tmp.iConditionType) ? false : (!JceUtil.equals(this.lConditionValue, tmp.lConditionValue) ? false : (!JceUtil.equals(this.sJoinCondition, tmp.sJoinCondition) ? false : (!JceUtil.equals(this.lCoolScore, tmp.lCoolScore) ? false : (!JceUtil.equals(this.iMemberLimit, tmp.iMemberLimit) ? false : (!JceUtil.equals(this.iMemberCount, tmp.iMemberCount) ? false : (!JceUtil.equals(this.iJoin, tmp.iJoin) ? false : (!JceUtil.equals(this.iUserRole, tmp.iUserRole) ? false : (!JceUtil.equals(this.iPKStatus, tmp.iPKStatus) ? false : (!JceUtil.equals(this.tPKPresenter, tmp.tPKPresenter) ? false : JceUtil.equals(this.tRewardInfo, tmp.tRewardInfo)))))))))))));
            }
        }
    }

    /**
     * Packs the JceUtil hashes of the same fourteen fields into an int array and hashes that
     * array, which keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tBaseInfo), JceUtil.hashCode(this.tPresenter), JceUtil.hashCode(this.tCaptain), JceUtil.hashCode(this.iConditionType), JceUtil.hashCode(this.lConditionValue), JceUtil.hashCode(this.sJoinCondition), JceUtil.hashCode(this.lCoolScore), JceUtil.hashCode(this.iMemberLimit), JceUtil.hashCode(this.iMemberCount), JceUtil.hashCode(this.iJoin), JceUtil.hashCode(this.iUserRole), JceUtil.hashCode(this.iPKStatus), JceUtil.hashCode(this.tPKPresenter), JceUtil.hashCode(this.tRewardInfo)});
    }

    /**
     * Every read is optional (false). Primitive fields use their current values as the fallback
     * when a tag is missing.
     */
    public void readFrom(JceInputStream _is) {
        // Each cache is created once and stored statically for every instance. It serves only as
        // the type template for its tag.
        if (cache_tBaseInfo == null) {
            cache_tBaseInfo = new MotorcadeBaseInfo();
        }

        this.tBaseInfo = _is.read(cache_tBaseInfo, 0, false);
        // tPresenter and tPKPresenter are the same type but use separate caches, so the template
        // for tag 1 and the one for tag 13 are different objects.
        if (cache_tPresenter == null) {
            cache_tPresenter = new MotorcadePresenterInfo();
        }

        this.tPresenter = _is.read(cache_tPresenter, 1, false);
        if (cache_tCaptain == null) {
            cache_tCaptain = new MotorcadeUserInfo();
        }

        this.tCaptain = _is.read(cache_tCaptain, 2, false);
        this.iConditionType = _is.read(this.iConditionType, 3, false);
        this.lConditionValue = _is.read(this.lConditionValue, 4, false);
        this.sJoinCondition = _is.readString(5, false);
        this.lCoolScore = _is.read(this.lCoolScore, 6, false);
        this.iMemberLimit = _is.read(this.iMemberLimit, 7, false);
        this.iMemberCount = _is.read(this.iMemberCount, 8, false);
        // The tag jumps from 8 to 10 here. writeTo skips 9 in the same way, and the two methods
        // must keep matching tags to decode correctly.
        this.iJoin = _is.read(this.iJoin, 10, false);
        this.iUserRole = _is.read(this.iUserRole, 11, false);
        this.iPKStatus = _is.read(this.iPKStatus, 12, false);
        if (cache_tPKPresenter == null) {
            cache_tPKPresenter = new MotorcadePresenterInfo();
        }

        this.tPKPresenter = _is.read(cache_tPKPresenter, 13, false);
        if (cache_tRewardInfo == null) {
            cache_tRewardInfo = new MotorcadeRewardInfo();
        }

        this.tRewardInfo = _is.read(cache_tRewardInfo, 14, false);
    }

    /**
     * Follows the same tag order as readFrom. Each nested struct is written only when non-null,
     * while every primitive is written every time, including its default value.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tBaseInfo != null) {
            _os.write(this.tBaseInfo, 0);
        }

        if (this.tPresenter != null) {
            _os.write(this.tPresenter, 1);
        }

        if (this.tCaptain != null) {
            _os.write(this.tCaptain, 2);
        }

        _os.write(this.iConditionType, 3);
        _os.write(this.lConditionValue, 4);
        if (this.sJoinCondition != null) {
            _os.write(this.sJoinCondition, 5);
        }

        _os.write(this.lCoolScore, 6);
        _os.write(this.iMemberLimit, 7);
        _os.write(this.iMemberCount, 8);
        // Tag 9 is skipped here as well, to stay aligned with readFrom.
        _os.write(this.iJoin, 10);
        _os.write(this.iUserRole, 11);
        _os.write(this.iPKStatus, 12);
        if (this.tPKPresenter != null) {
            _os.write(this.tPKPresenter, 13);
        }

        if (this.tRewardInfo != null) {
            _os.write(this.tRewardInfo, 14);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds one byte array containing the full JCE encoding, including every nested
     * struct.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MotorcadeDetailInfo> CREATOR = new Creator<MotorcadeDetailInfo>() {
        // createByteArray reads back the array from writeToParcel. It is wrapped with warp before
        // readFrom, which rebuilds the nested structs from their templates.
        public MotorcadeDetailInfo createFromParcel(Parcel source) {
            byte[] readByteArray = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(readByteArray);
            MotorcadeDetailInfo result = new MotorcadeDetailInfo();
            result.readFrom(_is);
            return result;
        }

        public MotorcadeDetailInfo[] newArray(int size) {
            return new MotorcadeDetailInfo[size];
        }
    };

    /**
     * These five static templates are filled lazily by readFrom and are shared by every instance
     * of this class.
     */
    public static MotorcadeBaseInfo cache_tBaseInfo;
    public static MotorcadePresenterInfo cache_tPresenter;
    public static MotorcadeUserInfo cache_tCaptain;
    public static MotorcadePresenterInfo cache_tPKPresenter;
    public static MotorcadeRewardInfo cache_tRewardInfo;
}
