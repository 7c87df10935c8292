/*
 * Holds four team-medal fields (a long id and three strings) and moves them between Jce tagged
 * binary form and Android Parcels. writeTo emits tags 0 to 3 in field order, and readFrom reads
 * the same tags back through the setters, so the two must change together. writeToParcel wraps
 * writeTo's bytes in one byte array, and CREATOR unwraps that array into a fresh instance through
 * readFrom. equals and hashCode cover the same four fields, which keeps them consistent.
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

public class TeamMedalInfo extends JceStruct implements Cloneable, Parcelable {
    public long lTeamMedalId = 0L;
    public String sTeamName = "";
    public String sTeamLogo = "";
    public String sTeamWidgetPrefix = "";


    /**
     * Passes each field's initializer back through its setter, so a new instance holds id 0 and
     * three empty strings.
     */
    public TeamMedalInfo() {
        setLTeamMedalId(lTeamMedalId);
        setSTeamName(sTeamName);
        setSTeamLogo(sTeamLogo);
        setSTeamWidgetPrefix(sTeamWidgetPrefix);
    }

    public TeamMedalInfo(long lTeamMedalId, String sTeamName, String sTeamLogo, String sTeamWidgetPrefix) {
        setLTeamMedalId(lTeamMedalId);
        setSTeamName(sTeamName);
        setSTeamLogo(sTeamLogo);
        setSTeamWidgetPrefix(sTeamWidgetPrefix);
    }

    public String className() {
        return "HUYA.TeamMedalInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TeamMedalInfo";
    }

    /**
     * Shallow copy through Object.clone, so the copy refers to the same String objects; if cloning
     * throws, the exception is swallowed and null is returned.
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
        _os.display(lTeamMedalId, "lTeamMedalId");
        _os.display(sTeamName, "sTeamName");
        _os.display(sTeamLogo, "sTeamLogo");
        _os.display(sTeamWidgetPrefix, "sTeamWidgetPrefix");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || TeamMedalInfo.class != o.getClass()) {
            return false;
        }

        TeamMedalInfo t = (TeamMedalInfo) o;
        return (JceUtil.equals(lTeamMedalId, t.lTeamMedalId) && JceUtil.equals(sTeamName, t.sTeamName) && JceUtil.equals(sTeamLogo, t.sTeamLogo) && JceUtil.equals(sTeamWidgetPrefix, t.sTeamWidgetPrefix));
    }

    public long getLTeamMedalId() {
        return this.lTeamMedalId;
    }

    public String getSTeamLogo() {
        return this.sTeamLogo;
    }

    public String getSTeamName() {
        return this.sTeamName;
    }

    public String getSTeamWidgetPrefix() {
        return this.sTeamWidgetPrefix;
    }

    /**
     * Combines the per-field hashes of the same four fields that equals compares, so equal
     * instances get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lTeamMedalId), JceUtil.hashCode(sTeamName), JceUtil.hashCode(sTeamLogo), JceUtil.hashCode(sTeamWidgetPrefix)});
    }


    /**
     * Tag numbers must match writeTo. All four tags are read as optional, and the id read passes
     * the current value as the default for its tag.
     */
    public void readFrom(JceInputStream _is) {
        setLTeamMedalId(_is.read(this.lTeamMedalId, 0, false));
        setSTeamName(_is.readString(1, false));
        setSTeamLogo(_is.readString(2, false));
        setSTeamWidgetPrefix(_is.readString(3, false));
    }

    public void setLTeamMedalId(long lTeamMedalId) {
        this.lTeamMedalId = lTeamMedalId;
    }

    public void setSTeamLogo(String sTeamLogo) {
        this.sTeamLogo = sTeamLogo;
    }

    public void setSTeamName(String sTeamName) {
        this.sTeamName = sTeamName;
    }

    public void setSTeamWidgetPrefix(String sTeamWidgetPrefix) {
        this.sTeamWidgetPrefix = sTeamWidgetPrefix;
    }

    /**
     * The id is always written at tag 0, but each string is written only when it is non-null, so a
     * null field leaves its tag out of the stream.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lTeamMedalId, 0);
        if (this.sTeamName != null) {
            _os.write(this.sTeamName, 1);
        }
        if (this.sTeamLogo != null) {
            _os.write(this.sTeamLogo, 2);
        }
        if (this.sTeamWidgetPrefix != null) {
            _os.write(this.sTeamWidgetPrefix, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags. The parcel carries one byte array holding the Jce encoding, which
     * createFromParcel below decodes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<TeamMedalInfo> CREATOR = new Creator<TeamMedalInfo>() {
        @Override
        public TeamMedalInfo createFromParcel(Parcel parcel) {
            // Reads the array written by writeToParcel. warp points the input stream at it before
            // readFrom decodes tags 0 to 3.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            TeamMedalInfo teamMedalInfo = new TeamMedalInfo();
            teamMedalInfo.readFrom(jceInputStream);
            return teamMedalInfo;
        }

        @Override
        public TeamMedalInfo[] newArray(int size) {
            return new TeamMedalInfo[size];
        }
    };

}
