/*
 * Holds the text, link and image strings of an activity-style alert and converts them to and from
 * the JCE tagged binary format. writeTo and readFrom map the six strings to tags 0 through 5 in
 * declaration order. The Parcelable methods reuse that same encoding: the encoded bytes are stored
 * as one byte array in the Parcel, so a Parcel round trip is a JCE round trip. equals and hashCode
 * cover all six fields, and display prints them by name.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorActivityAlertStyle extends JceStruct implements Cloneable, Parcelable {
    /**
     * Every string starts as empty rather than null, so a default-constructed instance writes all
     * six tags. A field set to null is simply left out by writeTo.
     */
    @Nullable
    public String banner = "";
    @Nullable
    public String desc = "";
    @Nullable
    public String btnText = "";
    @Nullable
    public String url = "";
    @Nullable
    public String entranceUrl = "";
    @Nullable
    public String btnBgImg = "";

    public AnchorActivityAlertStyle() {
    }

    /**
     * Stores the arguments as given, with no copying or null checks. A null argument only changes
     * which tags writeTo emits.
     */
    public AnchorActivityAlertStyle(String banner, String desc, String btnText, String url, String entranceUrl, String btnBgImg) {
        this.banner = banner;
        this.desc = desc;
        this.btnText = btnText;
        this.url = url;
        this.entranceUrl = entranceUrl;
        this.btnBgImg = btnBgImg;
    }

    public String className() {
        return "GameCenter.AnchorActivityAlertStyle";
    }

    /**
     * The copy comes from super.clone(). If that throws CloneNotSupportedException, the exception
     * is swallowed and null is returned.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.banner, "banner");
        jceDisplayer.display(this.desc, "desc");
        jceDisplayer.display(this.btnText, "btnText");
        jceDisplayer.display(this.url, "url");
        jceDisplayer.display(this.entranceUrl, "entranceUrl");
        jceDisplayer.display(this.btnBgImg, "btnBgImg");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals an
        // instance of this class.
        if (obj == null || AnchorActivityAlertStyle.class != obj.getClass()) {
            return false;
        }
        AnchorActivityAlertStyle anchorActivityAlertStyle = (AnchorActivityAlertStyle) obj;
        if (JceUtil.equals(this.banner, anchorActivityAlertStyle.banner) && JceUtil.equals(this.desc, anchorActivityAlertStyle.desc) && JceUtil.equals(this.btnText, anchorActivityAlertStyle.btnText) && JceUtil.equals(this.url, anchorActivityAlertStyle.url) && JceUtil.equals(this.entranceUrl, anchorActivityAlertStyle.entranceUrl) && JceUtil.equals(this.btnBgImg, anchorActivityAlertStyle.btnBgImg)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.AnchorActivityAlertStyle";
    }

    public int hashCode() {
        // Hashes the same six fields that equals compares, in the same order, by collecting the
        // per-field hashes into an int array.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.banner), JceUtil.hashCode(this.desc), JceUtil.hashCode(this.btnText), JceUtil.hashCode(this.url), JceUtil.hashCode(this.entranceUrl), JceUtil.hashCode(this.btnBgImg)});
    }

    /**
     * Tag numbers must stay in step with writeTo. Each string is read with the required flag set
     * to false, which matches writeTo being allowed to leave a tag out.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.banner = jceInputStream.readString(0, false);
        this.desc = jceInputStream.readString(1, false);
        this.btnText = jceInputStream.readString(2, false);
        this.url = jceInputStream.readString(3, false);
        this.entranceUrl = jceInputStream.readString(4, false);
        this.btnBgImg = jceInputStream.readString(5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is written only when it is non-null. For example, a null url gives output
        // with tags 0, 1, 2, 4 and 5 and no tag 3.
        String banner = this.banner;
        if (banner != null) {
            jceOutputStream.write(banner, 0);
        }
        String desc = this.desc;
        if (desc != null) {
            jceOutputStream.write(desc, 1);
        }
        String btnText = this.btnText;
        if (btnText != null) {
            jceOutputStream.write(btnText, 2);
        }
        String url = this.url;
        if (url != null) {
            jceOutputStream.write(url, 3);
        }
        String entranceUrl = this.entranceUrl;
        if (entranceUrl != null) {
            jceOutputStream.write(entranceUrl, 4);
        }
        String btnBgImg = this.btnBgImg;
        if (btnBgImg != null) {
            jceOutputStream.write(btnBgImg, 5);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the result as a single byte array. The flags argument
        // is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<AnchorActivityAlertStyle> CREATOR = new Parcelable.Creator<AnchorActivityAlertStyle>() {

        public AnchorActivityAlertStyle createFromParcel(Parcel parcel) {
            // Takes the byte array that writeToParcel stored, wraps it in a stream and decodes it
            // into a fresh instance with readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AnchorActivityAlertStyle anchorActivityAlertStyle = new AnchorActivityAlertStyle();
            anchorActivityAlertStyle.readFrom(jceInputStream);
            return anchorActivityAlertStyle;
        }

        public AnchorActivityAlertStyle[] newArray(int size) {
            return new AnchorActivityAlertStyle[size];
        }
    };
}
