/*
 * Holds a rank level, a star count, a material count and two Integer lists, and converts them
 * between Jce tagged binary form and Android Parcels. writeTo emits tags 0 to 4, and readFrom
 * reads the same tags through the setters. The two lists are decoded with the help of static
 * prototype lists shared by all instances. Parcel support wraps the Jce bytes in one byte array,
 * and CREATOR rebuilds a fresh instance from it. equals and hashCode compare the same five fields.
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

public class TeamMedalLevelInfo extends JceStruct implements Cloneable, Parcelable {
    public int iRankLevel = 0;
    public int iStar = 0;
    public long lMaterialCount = 0;
    /**
     * Both lists start null rather than empty, and writeTo leaves a null list out of the stream.
     */
    public ArrayList<Integer> vRights = null;
    public ArrayList<Integer> vBarrageColor = null;
    /**
     * Static prototype lists used only by readFrom. Each holds a single Integer so the decoder
     * knows the element type; they are created on the first read and shared by every instance.
     */
    public static ArrayList<Integer> cache_vRights;
    public static ArrayList<Integer> cache_vBarrageColor;

    public TeamMedalLevelInfo() {
        setIRankLevel(iRankLevel);
        setIStar(iStar);
        setLMaterialCount(lMaterialCount);
        setVRights(vRights);
        setVBarrageColor(vBarrageColor);
    }

    public TeamMedalLevelInfo(int iRankLevel, int iStar, long lMaterialCount, ArrayList<Integer> vRights, ArrayList<Integer> vBarrageColor) {
        setIRankLevel(iRankLevel);
        setIStar(iStar);
        setLMaterialCount(lMaterialCount);
        setVRights(vRights);
        setVBarrageColor(vBarrageColor);
    }

    public String className() {
        return "HUYA.TeamMedalLevelInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TeamMedalLevelInfo";
    }

    /**
     * Shallow copy through Object.clone: the clone and the original refer to the same two
     * ArrayList objects, so a change to a list made through one is visible through the other.
     * Returns null if cloning throws.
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
        _os.display(iRankLevel, "iRankLevel");
        _os.display(iStar, "iStar");
        _os.display(lMaterialCount, "lMaterialCount");
        _os.display(vRights, "vRights");
        _os.display(vBarrageColor, "vBarrageColor");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || TeamMedalLevelInfo.class != o.getClass()) {
            return false;
        }

        TeamMedalLevelInfo t = (TeamMedalLevelInfo) o;
        return (JceUtil.equals(iRankLevel, t.iRankLevel) && JceUtil.equals(iStar, t.iStar) && JceUtil.equals(lMaterialCount, t.lMaterialCount) && JceUtil.equals(vRights, t.vRights) && JceUtil.equals(vBarrageColor, t.vBarrageColor));
    }

    public int getIRankLevel() {
        return this.iRankLevel;
    }

    public int getIStar() {
        return this.iStar;
    }

    public long getLMaterialCount() {
        return this.lMaterialCount;
    }

    public ArrayList<Integer> getVBarrageColor() {
        return this.vBarrageColor;
    }

    public ArrayList<Integer> getVRights() {
        return this.vRights;
    }

    /**
     * Hashes the same five fields that equals compares, so equal instances get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iRankLevel), JceUtil.hashCode(iStar), JceUtil.hashCode(lMaterialCount), JceUtil.hashCode(vRights), JceUtil.hashCode(vBarrageColor)});
    }

    /**
     * Tags must match writeTo. Each numeric read passes the current field value as the default for
     * its optional tag.
     */
    public void readFrom(JceInputStream _is) {
        setIRankLevel(_is.read(this.iRankLevel, 0, false));
        setIStar(_is.read(this.iStar, 1, false));
        setLMaterialCount(_is.read(this.lMaterialCount, 2, false));
        // Builds the prototype once with a single 0 element. Only the element's Integer type
        // matters for decoding tag 3, and the same is done for tag 4 below.
        if (cache_vRights == null) {
            cache_vRights = new ArrayList<Integer>();
            cache_vRights.add(0);
        }
        // The decoded list comes back as Object and is cast to the list type before it is stored.
        setVRights((ArrayList<Integer>) _is.read(cache_vRights, 3, false));
        if (cache_vBarrageColor == null) {
            cache_vBarrageColor = new ArrayList<Integer>();
            cache_vBarrageColor.add(0);
        }
        setVBarrageColor((ArrayList<Integer>) _is.read(cache_vBarrageColor, 4, false));
    }

    public void setIRankLevel(int iRankLevel) {
        this.iRankLevel = iRankLevel;
    }

    public void setIStar(int iStar) {
        this.iStar = iStar;
    }

    public void setLMaterialCount(long lMaterialCount) {
        this.lMaterialCount = lMaterialCount;
    }

    public void setVBarrageColor(ArrayList<Integer> vBarrageColor) {
        this.vBarrageColor = vBarrageColor;
    }

    public void setVRights(ArrayList<Integer> vRights) {
        this.vRights = vRights;
    }

    /**
     * The three numbers are always written, but each list is written only when it is non-null, so
     * a null list drops its tag.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRankLevel, 0);
        _os.write(this.iStar, 1);
        _os.write(this.lMaterialCount, 2);
        if (this.vRights != null) {
            _os.write(this.vRights, 3);
        }
        if (this.vBarrageColor != null) {
            _os.write(this.vBarrageColor, 4);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<TeamMedalLevelInfo> CREATOR = new Creator<TeamMedalLevelInfo>() {
        @Override
        public TeamMedalLevelInfo createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array is wrapped in an input stream and decoded
            // into a new instance by readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            TeamMedalLevelInfo teamMedalLevelInfo = new TeamMedalLevelInfo();
            teamMedalLevelInfo.readFrom(jceInputStream);
            return teamMedalLevelInfo;
        }

        @Override
        public TeamMedalLevelInfo[] newArray(int size) {
            return new TeamMedalLevelInfo[size];
        }
    };

}
