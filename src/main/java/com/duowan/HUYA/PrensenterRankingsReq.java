/*
 * Request for a presenter's rankings carrying an optional user identity, a presenter id, a
 * week-star type and a game id, encoded in the JCE tagged format under tags 0 to 3. Unlike
 * PrensenterRankingReq it has no props id, so iWeekStarType sits at tag 2 and iGameID at tag 3;
 * tags are numbered separately for each struct. writeTo drops tUserId when it is null, and
 * readFrom reads every tag as not required, using a shared UserId template. The Parcelable
 * methods, equals and hashCode all work over these same four fields.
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

public class PrensenterRankingsReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template shared by every instance and created lazily on the first decode.
     */
    public static UserId cache_tUserId;
    @Nullable
    public UserId tUserId = null;
    public long lPresenterId = 0;
    public int iWeekStarType = 0;
    public int iGameID = 0;

    public PrensenterRankingsReq() {
    }

    public PrensenterRankingsReq(UserId tUserId, long lPresenterId, int iWeekStarType, int iGameID) {
        this.tUserId = tUserId;
        this.lPresenterId = lPresenterId;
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
        _os.display(this.iWeekStarType, "iWeekStarType");
        _os.display(this.iGameID, "iGameID");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (PrensenterRankingsReq.class != obj.getClass()) {
            return false;
        } else {
            PrensenterRankingsReq other = (PrensenterRankingsReq) obj;
            // Checks the fields in declaration order and returns false at the first mismatch.
            return JceUtil.equals(this.tUserId, other.tUserId) && JceUtil.equals(this.lPresenterId, other.lPresenterId) && JceUtil.equals(this.iWeekStarType, other.iWeekStarType) && JceUtil.equals(this.iGameID, other.iGameID);
        }
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal requests hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPresenterId), JceUtil.hashCode(this.iWeekStarType), JceUtil.hashCode(this.iGameID)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        // The cache object tells the stream which struct type to decode for tag 0, and the value
        // the stream returns is what gets stored in tUserId.
        this.tUserId = _is.read(cache_tUserId, 0, false);
        this.lPresenterId = _is.read(this.lPresenterId, 1, false);
        this.iWeekStarType = _is.read(this.iWeekStarType, 2, false);
        this.iGameID = _is.read(this.iGameID, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A request built without a user identity encodes only tags 1 to 3.
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }

        _os.write(this.lPresenterId, 1);
        _os.write(this.iWeekStarType, 2);
        _os.write(this.iGameID, 3);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<PrensenterRankingsReq> CREATOR = new Creator<PrensenterRankingsReq>() {
        // Expects the byte array written by writeToParcel, and reads it back through the same tag
        // layout as readFrom.
        public PrensenterRankingsReq createFromParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(byteArray);
            PrensenterRankingsReq result = new PrensenterRankingsReq();
            result.readFrom(jis);
            return result;
        }

        public PrensenterRankingsReq[] newArray(int size) {
            return new PrensenterRankingsReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.PrensenterRankingsReq";
    }

    public String className() {
        return "HUYA.PrensenterRankingsReq";
    }
}
