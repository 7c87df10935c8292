/*
 * Holds six optional text values and converts them to and from JCE bytes, using tags 0 to 5 in
 * declaration order. writeTo and readFrom must give each field the same tag. writeToParcel and
 * CREATOR depend on that pairing: they carry an instance across a Parcel as one byte array that
 * writeTo produces and readFrom decodes into a fresh default instance. equals, hashCode and
 * display all cover the same six fields.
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

public class OnTVCfgDiyPanel extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sLogo;
    @Nullable
    public String sButtonIcon;
    @Nullable
    public String sAD;
    @Nullable
    public String sName;
    @Nullable
    public String sADJump;
    @Nullable
    public String sUIJson;

    /**
     * Every field starts as an empty string rather than null, so a default instance passed to
     * writeTo emits all six tags.
     */
    public OnTVCfgDiyPanel() {
        sLogo = "";
        sButtonIcon = "";
        sAD = "";
        sName = "";
        sADJump = "";
        sUIJson = "";
    }

    /**
     * Delegates to the superclass copy. If CloneNotSupportedException is thrown, it is swallowed
     * and null is returned, so callers get either a copy or null.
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
        _os.display(this.sLogo, "sLogo");
        _os.display(this.sButtonIcon, "sButtonIcon");
        _os.display(this.sAD, "sAD");
        _os.display(this.sName, "sName");
        _os.display(this.sADJump, "sADJump");
        _os.display(this.sUIJson, "sUIJson");
    }

    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        // Requires the exact runtime class, so a subclass instance is never equal to an
        // OnTVCfgDiyPanel, even when every string matches.
        if (myObj == null || OnTVCfgDiyPanel.class != myObj.getClass()) {
            return false;
        }
        OnTVCfgDiyPanel other = (OnTVCfgDiyPanel) myObj;
        if (!JceUtil.equals(this.sLogo, other.sLogo) || !JceUtil.equals(this.sButtonIcon, other.sButtonIcon) || !JceUtil.equals(this.sAD, other.sAD) || !JceUtil.equals(this.sName, other.sName) || !JceUtil.equals(this.sADJump, other.sADJump) || !JceUtil.equals(this.sUIJson, other.sUIJson)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Feeds the per-field hashes of the same six fields that equals compares, in the same
        // order, into Arrays.hashCode, so equal objects produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sLogo), JceUtil.hashCode(this.sButtonIcon), JceUtil.hashCode(this.sAD), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sADJump), JceUtil.hashCode(this.sUIJson)});
    }

    public void readFrom(JceInputStream _is) {
        // The false flag marks each tag as optional for the stream. These tag numbers must match
        // the ones used in writeTo, or values land in the wrong fields after a round trip.
        this.sLogo = _is.readString(0, false);
        this.sButtonIcon = _is.readString(1, false);
        this.sAD = _is.readString(2, false);
        this.sName = _is.readString(3, false);
        this.sADJump = _is.readString(4, false);
        this.sUIJson = _is.readString(5, false);
    }

    public void writeTo(JceOutputStream _os) {
        String logo = this.sLogo;
        // A null field is skipped rather than written, so its tag is simply absent from the
        // output.
        if (logo != null) {
            _os.write(logo, 0);
        }
        String buttonIcon = this.sButtonIcon;
        if (buttonIcon != null) {
            _os.write(buttonIcon, 1);
        }
        String ad = this.sAD;
        if (ad != null) {
            _os.write(ad, 2);
        }
        String name = this.sName;
        if (name != null) {
            _os.write(name, 3);
        }
        String adJump = this.sADJump;
        if (adJump != null) {
            _os.write(adJump, 4);
        }
        String uiJson = this.sUIJson;
        if (uiJson != null) {
            _os.write(uiJson, 5);
        }
    }

    public String className() {
        return "HUYA.OnTVCfgDiyPanel";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnTVCfgDiyPanel";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The whole struct goes into the parcel as a single JCE byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Stores the arguments exactly as given, nulls included; writeTo later leaves out any null
     * field.
     */
    public OnTVCfgDiyPanel(String sLogo, String sButtonIcon, String sAD, String sName, String sADJump, String sUIJson) {
        this.sLogo = sLogo;
        this.sButtonIcon = sButtonIcon;
        this.sAD = sAD;
        this.sName = sName;
        this.sADJump = sADJump;
        this.sUIJson = sUIJson;
    }

    public static final Parcelable.Creator<OnTVCfgDiyPanel> CREATOR = new Parcelable.Creator<OnTVCfgDiyPanel>() {

        @Override // android.os.Parcelable.Creator
        public OnTVCfgDiyPanel createFromParcel(Parcel p) {
            // Reads back the byte array that writeToParcel wrote, wraps it in a JCE input stream
            // and fills a new default instance through readFrom.
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            OnTVCfgDiyPanel result = new OnTVCfgDiyPanel();
            result.readFrom(jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public OnTVCfgDiyPanel[] newArray(int size) {
            return new OnTVCfgDiyPanel[size];
        }
    };
}
