/*
 * Wraps a single optional string, the rank name, and moves it between Jce tagged binary form at
 * tag 0 and Android Parcels. writeToParcel stores the Jce bytes as one byte array, and CREATOR
 * decodes that array back into a new instance through readFrom. equals and hashCode both depend
 * only on the name.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TeamMedalRankInfo extends JceStruct implements Cloneable, Parcelable {
    public String sRankName = "";

    /**
     * Passes the empty-string initializer back through the setter, so a new instance's name is
     * empty, not null.
     */
    public TeamMedalRankInfo() {
        setSRankName(sRankName);
    }

    public TeamMedalRankInfo(String sRankName) {
        setSRankName(sRankName);
    }

    public String className() {
        return "HUYA.TeamMedalRankInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TeamMedalRankInfo";
    }

    /**
     * Shallow Object.clone copy that shares the same String; returns null if cloning throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sRankName, "sRankName");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || TeamMedalRankInfo.class != o.getClass()) {
            return false;
        }

        TeamMedalRankInfo t = (TeamMedalRankInfo) o;
        return (JceUtil.equals(sRankName, t.sRankName));
    }

    public String getSRankName() {
        return this.sRankName;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sRankName)});
    }

    /**
     * Tag 0 is read as optional and matches the tag writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        setSRankName(_is.readString(0, false));
    }

    public void setSRankName(String sRankName) {
        this.sRankName = sRankName;
    }

    /**
     * A null name writes nothing and gives an empty encoding, while an empty string is still
     * written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sRankName != null) {
            _os.write(this.sRankName, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Decodes the byte array written by writeToParcel into a fresh instance through readFrom.
     */
    public static final Creator<TeamMedalRankInfo> CREATOR = new Creator<TeamMedalRankInfo>() {
        @Override
        public TeamMedalRankInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            TeamMedalRankInfo teamMedalRankInfo = new TeamMedalRankInfo();
            teamMedalRankInfo.readFrom(jceInputStream);
            return teamMedalRankInfo;
        }

        @Override
        public TeamMedalRankInfo[] newArray(int size) {
            return new TeamMedalRankInfo[size];
        }
    };

}
