/*
 * Carries eleven fields, one of them a list of PKUser structs, and converts them to and from the
 * JCE tagged binary format using tags 0 to 10 in declaration order. readFrom and writeTo must keep
 * the same tag for each field, or data lands in the wrong field. writeToParcel and CREATOR reuse
 * those two methods by passing the encoded bytes through an Android parcel. Decoding the list
 * depends on a static sample list that readFrom builds once and shares across all instances.
 * display, equals and hashCode walk the same eleven fields.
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

public class PKPresenter extends JceStruct implements Cloneable, Parcelable {
    public long lPid = 0;
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sTeamName = "";
    public int iScore = 0;
    public int iLevel = 0;
    /**
     * Null by default, so writeTo leaves tag 5 out until a list is assigned.
     */
    @Nullable
    public ArrayList<PKUser> vTopPKUser = null;
    public int iTotalUser = 0;
    public int iIsOurSide = 0;
    public int iIsReady = 0;
    public int iNextLevelScore = 0;
    public long lScore = 0;

    /**
     * Static and shared by every instance: it is created on the first readFrom call and reused
     * afterwards, and the shown code uses it only as the template for decoding tag 5.
     */
    public static ArrayList<PKUser> cache_vTopPKUser;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.lPid, "lPid");
        _jd.display(this.sNickName, "sNickName");
        _jd.display(this.sTeamName, "sTeamName");
        _jd.display(this.iScore, "iScore");
        _jd.display(this.iLevel, "iLevel");
        _jd.display(this.vTopPKUser, "vTopPKUser");
        _jd.display(this.iTotalUser, "iTotalUser");
        _jd.display(this.iIsOurSide, "iIsOurSide");
        _jd.display(this.iIsReady, "iIsReady");
        _jd.display(this.iNextLevelScore, "iNextLevelScore");
        _jd.display(this.lScore, "lScore");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Requires the exact class before comparing the fields through equalsForJce, so subclasses
        // never compare equal.
        return PKPresenter.class == other.getClass() && equalsForJce((PKPresenter) other);
    }

    private boolean equalsForJce(PKPresenter o) {
        // Stops at the first differing field; the list comparison is handed to JceUtil like the
        // rest.
        return JceUtil.equals(this.lPid, o.lPid) && JceUtil.equals(this.sNickName, o.sNickName) && JceUtil.equals(this.sTeamName, o.sTeamName) && JceUtil.equals(this.iScore, o.iScore) && JceUtil.equals(this.iLevel, o.iLevel) && JceUtil.equals(this.vTopPKUser, o.vTopPKUser) && JceUtil.equals(this.iTotalUser, o.iTotalUser) && JceUtil.equals(this.iIsOurSide, o.iIsOurSide) && JceUtil.equals(this.iIsReady, o.iIsReady) && JceUtil.equals(this.iNextLevelScore, o.iNextLevelScore) && JceUtil.equals(this.lScore, o.lScore);
    }

    @Override
    public int hashCode() {
        // Combines per-field hashes of the same eleven fields that equals compares, which keeps
        // the hashes of equal objects equal.
        return Arrays.deepHashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.lPid)), Integer.valueOf(JceUtil.hashCode(this.sNickName)), Integer.valueOf(JceUtil.hashCode(this.sTeamName)), Integer.valueOf(JceUtil.hashCode(this.iScore)), Integer.valueOf(JceUtil.hashCode(this.iLevel)), Integer.valueOf(JceUtil.hashCode(this.vTopPKUser)), Integer.valueOf(JceUtil.hashCode(this.iTotalUser)), Integer.valueOf(JceUtil.hashCode(this.iIsOurSide)), Integer.valueOf(JceUtil.hashCode(this.iIsReady)), Integer.valueOf(JceUtil.hashCode(this.iNextLevelScore)), Integer.valueOf(JceUtil.hashCode(this.lScore))});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
        // Unlike the numeric fields, no current value is passed in, so the earlier sNickName is
        // never used as a fallback; the same holds for sTeamName on the next line.
        this.sNickName = _is.readString(1, false);
        this.sTeamName = _is.readString(2, false);
        // The numeric fields pass their current value as the fallback for a missing tag, which is
        // 0 on an instance built by CREATOR.
        this.iScore = _is.read(this.iScore, 3, false);
        this.iLevel = _is.read(this.iLevel, 4, false);
        // The stream needs a sample element to know which type the list holds
        if (cache_vTopPKUser == null) {
            cache_vTopPKUser = new ArrayList<>();
            cache_vTopPKUser.add(new PKUser());
        }
        // The result is cast unchecked to ArrayList, so the element type is not checked at compile
        // time.
        this.vTopPKUser = (ArrayList) _is.read(cache_vTopPKUser, 5, false);
        this.iTotalUser = _is.read(this.iTotalUser, 6, false);
        this.iIsOurSide = _is.read(this.iIsOurSide, 7, false);
        this.iIsReady = _is.read(this.iIsReady, 8, false);
        this.iNextLevelScore = _is.read(this.iNextLevelScore, 9, false);
        this.lScore = _is.read(this.lScore, 10, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        // Null strings and a null list are skipped rather than written. For example, a presenter
        // whose sNickName is null produces tags 0 and 2 to 10 only.
        if (this.sNickName != null) {
            _os.write(this.sNickName, 1);
        }
        if (this.sTeamName != null) {
            _os.write(this.sTeamName, 2);
        }
        _os.write(this.iScore, 3);
        _os.write(this.iLevel, 4);
        if (this.vTopPKUser != null) {
            _os.write(this.vTopPKUser, 5);
        }
        _os.write(this.iTotalUser, 6);
        _os.write(this.iIsOurSide, 7);
        _os.write(this.iIsReady, 8);
        _os.write(this.iNextLevelScore, 9);
        _os.write(this.lScore, 10);
    }

    public PKPresenter() {
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show up in this object.
     */
    public PKPresenter(long lPid, String sNickName, String sTeamName, int iScore, int iLevel, ArrayList<PKUser> vTopPKUser, int iTotalUser, int iIsOurSide, int iIsReady, int iNextLevelScore, long lScore) {
        this.lPid = lPid;
        this.sNickName = sNickName;
        this.sTeamName = sTeamName;
        this.iScore = iScore;
        this.iLevel = iLevel;
        this.vTopPKUser = vTopPKUser;
        this.iTotalUser = iTotalUser;
        this.iIsOurSide = iIsOurSide;
        this.iIsReady = iIsReady;
        this.iNextLevelScore = iNextLevelScore;
        this.lScore = lScore;
    }

    public String className() {
        return "HUYA.PKPresenter";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PKPresenter";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream __os = new JceOutputStream();
        writeTo(__os);
        // The parcel holds one byte array containing the whole JCE encoding; flags are ignored.
        out.writeByteArray(__os.toByteArray());
    }

    public static final Creator<PKPresenter> CREATOR = new Creator<PKPresenter>() {
        public PKPresenter createFromParcel(Parcel in) {
            JceInputStream __is = new JceInputStream();
            // Decodes through readFrom into a new default instance, so any numeric tag the bytes
            // lack keeps its default of 0.
            __is.warp(in.createByteArray());
            PKPresenter __jceStruct = new PKPresenter();
            __jceStruct.readFrom(__is);
            return __jceStruct;
        }

        public PKPresenter[] newArray(int size) {
            return new PKPresenter[size];
        }
    };
}
