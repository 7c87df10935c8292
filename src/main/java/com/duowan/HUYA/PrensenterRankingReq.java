/*
 * Request carrying an optional user identity, a presenter id, a props id, a week-star type and a
 * game id, encoded in the JCE tagged format under tags 0 to 4 in declaration order. writeTo and
 * readFrom must keep the same tag for each field. tUserId is the only field that can be left out,
 * because writeTo skips it when it is null. The Parcelable methods wrap the same JCE bytes in a
 * byte array. equals and hashCode compare all five fields, so the two stay consistent with each
 * other.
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

public class PrensenterRankingReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template that is created on the first readFrom and handed to the stream for tag 0;
     * the constructors never set it.
     */
    public static UserId cache_tUserId;
    @Nullable
    public UserId tUserId = null;
    public long lPresenterId = 0;
    public long lPropsId = 0;
    public int iWeekStarType = 0;
    public int iGameID = 0;

    /**
     * Leaves every field at its declared default, which is a null user and zero for every number.
     */
    public PrensenterRankingReq() {
    }

    public PrensenterRankingReq(UserId tUserId, long lPresenterId, long lPropsId, int iWeekStarType, int iGameID) {
        this.tUserId = tUserId;
        this.lPresenterId = lPresenterId;
        this.lPropsId = lPropsId;
        this.iWeekStarType = iWeekStarType;
        this.iGameID = iGameID;
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tUserId, "tUserId");
        _os.display(this.lPresenterId, "lPresenterId");
        _os.display(this.lPropsId, "lPropsId");
        _os.display(this.iWeekStarType, "iWeekStarType");
        _os.display(this.iGameID, "iGameID");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (PrensenterRankingReq.class != obj.getClass()) {
            return false;
        } else {
            PrensenterRankingReq other = (PrensenterRankingReq) obj;
            // A field added to this struct has to be added here and in hashCode together,
            // otherwise equal objects could hash differently.
            return JceUtil.equals(this.tUserId, other.tUserId) && JceUtil.equals(this.lPresenterId, other.lPresenterId) && JceUtil.equals(this.lPropsId, other.lPropsId) && JceUtil.equals(this.iWeekStarType, other.iWeekStarType) && JceUtil.equals(this.iGameID, other.iGameID);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPresenterId), JceUtil.hashCode(this.lPropsId), JceUtil.hashCode(this.iWeekStarType), JceUtil.hashCode(this.iGameID)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        // Tag numbers here must match writeTo one for one; reading tag 2 into iWeekStarType, for
        // example, would put the props id into the week-star type.
        this.tUserId = _is.read(cache_tUserId, 0, false);
        this.lPresenterId = _is.read(this.lPresenterId, 1, false);
        this.lPropsId = _is.read(this.lPropsId, 2, false);
        this.iWeekStarType = _is.read(this.iWeekStarType, 3, false);
        this.iGameID = _is.read(this.iGameID, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Only tUserId is conditional, and the four numeric fields are always written, zero values
        // included.
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }

        _os.write(this.lPresenterId, 1);
        _os.write(this.lPropsId, 2);
        _os.write(this.iWeekStarType, 3);
        _os.write(this.iGameID, 4);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the request by wrapping the byte array written by writeToParcel and running
     * readFrom on a fresh instance.
     */
    public static final Creator<PrensenterRankingReq> CREATOR = new Creator<PrensenterRankingReq>() {
        public PrensenterRankingReq createFromParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(byteArray);
            PrensenterRankingReq result = new PrensenterRankingReq();
            result.readFrom(jis);
            return result;
        }

        public PrensenterRankingReq[] newArray(int size) {
            return new PrensenterRankingReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.PrensenterRankingReq";
    }

    public String className() {
        return "HUYA.PrensenterRankingReq";
    }
}
