/*
 * Holds three string fields, action, spawnPointType and fromBarrage, as a JCE struct that also
 * travels as a Parcelable. Both constructors and readFrom assign through the plain setters, and
 * the getters return the fields directly. The encoding uses tags 0, 2 and 3 and neither writes nor
 * reads tag 1; writeTo and readFrom must keep the same tag for each field. Parcel transfer wraps
 * the writeTo bytes in one byte array that CREATOR decodes through readFrom.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OpenVirtualLab extends JceStruct implements Cloneable, Parcelable {
    public String action;
    public String spawnPointType;
    public String fromBarrage;

    /**
     * The default instance ends up with action "openvirtuallab" and the other two fields equal to
     * the literals assigned just above, because the setters are passed those same values.
     */
    public OpenVirtualLab() {
        this.action = "openvirtuallab";
        this.spawnPointType = "spawnpointtype";
        this.fromBarrage = "fromBarrage";
        this.setAction("openvirtuallab");
        this.setSpawnPointType(this.spawnPointType);
        this.setFromBarrage(this.fromBarrage);
    }

    public String className() {
        return "HYAction.OpenVirtualLab";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.OpenVirtualLab";
    }

    /**
     * The initial literals are overwritten at once by the setters, so the arguments win, including
     * null, which writeTo then leaves out.
     */
    public OpenVirtualLab(String action, String spawnPointType, String fromBarrage) {
        this.action = "openvirtuallab";
        this.spawnPointType = "spawnpointtype";
        this.fromBarrage = "fromBarrage";
        this.setAction(action);
        this.setSpawnPointType(spawnPointType);
        this.setFromBarrage(fromBarrage);
    }

    /**
     * If super.clone throws CloneNotSupportedException it is caught and ignored, and null is
     * returned.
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
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.action, "action");
        _ds.display(this.spawnPointType, "spawnPointType");
        _ds.display(this.fromBarrage, "fromBarrage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null != obj && OpenVirtualLab.class == obj.getClass()) {
            OpenVirtualLab o = (OpenVirtualLab)obj;
            // Only an object of exactly this class passes the getClass test; the three fields are
            // then compared pairwise with JceUtil.equals.
            return JceUtil.equals(this.action, o.action) && JceUtil.equals(this.spawnPointType, o.spawnPointType) && JceUtil.equals(this.fromBarrage, o.fromBarrage);
        } else {
            return false;
        }
    }

    public String getAction() {
        return this.action;
    }

    public String getFromBarrage() {
        return this.fromBarrage;
    }

    public String getSpawnPointType() {
        return this.spawnPointType;
    }

    public int hashCode() {
        // With per-field hashes a, b and c, Arrays.hashCode gives 29791 + 961a + 31b + c, wrapping
        // on int overflow.
        int[] o = new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.spawnPointType), JceUtil.hashCode(this.fromBarrage)};
        int result = Arrays.hashCode(o);
        return result;
    }

    public void readFrom(JceInputStream _is) {
        // Tags 0, 2 and 3 match those used in writeTo; changing one side alone would move data
        // into the wrong field.
        this.setAction(_is.readString(0, false));
        this.setSpawnPointType(_is.readString(2, false));
        this.setFromBarrage(_is.readString(3, false));
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setFromBarrage(String fromBarrage) {
        this.fromBarrage = fromBarrage;
    }

    public void setSpawnPointType(String spawnPointType) {
        this.spawnPointType = spawnPointType;
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so the encoding holds only the tags whose fields are set.
        if (null != this.action) {
            _os.write(this.action, 0);
        }

        if (null != this.spawnPointType) {
            _os.write(this.spawnPointType, 2);
        }

        if (null != this.fromBarrage) {
            _os.write(this.fromBarrage, 3);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<OpenVirtualLab> CREATOR = new Creator<OpenVirtualLab>() {
        public OpenVirtualLab createFromParcel(Parcel source) {
            byte[] temp_bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(temp_bytes);
            // The fresh object starts with the constructor defaults before readFrom overwrites all
            // three fields through the setters.
            OpenVirtualLab temp_OpenVirtualLab = new OpenVirtualLab();
            temp_OpenVirtualLab.readFrom(jis);
            return temp_OpenVirtualLab;
        }

        public OpenVirtualLab[] newArray(int size) {
            return new OpenVirtualLab[size];
        }
    };
}
