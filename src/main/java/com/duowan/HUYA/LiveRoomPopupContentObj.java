/*
 * Holds five string fields and one int field as a JCE struct under tags 0 to 5, and converts them
 * to and from both the JCE encoding and Android parcels. writeTo and readFrom walk the tags in the
 * same order, and writeToParcel and CREATOR reuse that encoding as one parcel byte array. equals,
 * hashCode and display cover the same six fields in tag order. A field added to one of these
 * methods must be added to the others to keep them consistent.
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

public class LiveRoomPopupContentObj extends JceStruct implements Cloneable, Parcelable {
    /**
     * Fields are declared in a different order from their tags; the tag order, from sTitle at 0
     * through sButtonText at 5, is set in readFrom and writeTo, not here.
     */
    public int iButtonType = 0;
    @Nullable
    public String sButtonText = "";
    @Nullable
    public String sContent = "";
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sLink = "";
    @Nullable
    public String sTitle = "";

    public LiveRoomPopupContentObj() {
    }

    /**
     * Returns the result of super.clone(), or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sLink, "sLink");
        jceDisplayer.display(this.iButtonType, "iButtonType");
        jceDisplayer.display(this.sButtonText, "sButtonText");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check keeps subclass instances from ever comparing equal to this class.
        if (obj == null || LiveRoomPopupContentObj.class != obj.getClass()) {
            return false;
        }
        LiveRoomPopupContentObj liveRoomPopupContentObj = (LiveRoomPopupContentObj) obj;
        // Checks the fields in tag order and stops at the first one that differs; iButtonType goes
        // through JceUtil.equals just like the strings.
        if (!JceUtil.equals(this.sTitle, liveRoomPopupContentObj.sTitle) || !JceUtil.equals(this.sContent, liveRoomPopupContentObj.sContent) || !JceUtil.equals(this.sIcon, liveRoomPopupContentObj.sIcon) || !JceUtil.equals(this.sLink, liveRoomPopupContentObj.sLink) || !JceUtil.equals(this.iButtonType, liveRoomPopupContentObj.iButtonType) || !JceUtil.equals(this.sButtonText, liveRoomPopupContentObj.sButtonText)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveRoomPopupContentObj";
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and computes 31 * result + h for each entry, so the order of
        // the six field hashes changes the result and must stay in step with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sLink), JceUtil.hashCode(this.iButtonType), JceUtil.hashCode(this.sButtonText)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sTitle = jceInputStream.readString(0, false);
        this.sContent = jceInputStream.readString(1, false);
        this.sIcon = jceInputStream.readString(2, false);
        this.sLink = jceInputStream.readString(3, false);
        // The current iButtonType is passed in as the default argument for tag 4; for a fresh
        // instance built by CREATOR, that value is 0.
        this.iButtonType = jceInputStream.read(this.iButtonType, 4, false);
        this.sButtonText = jceInputStream.readString(5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String sTitle = this.sTitle;
        // A null string is left out, so its tag is absent from the encoding; for example, with
        // only sIcon null, tags 0, 1, 3, 4 and 5 are written.
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 0);
        }
        String sContent = this.sContent;
        if (sContent != null) {
            jceOutputStream.write(sContent, 1);
        }
        String sIcon = this.sIcon;
        if (sIcon != null) {
            jceOutputStream.write(sIcon, 2);
        }
        String sLink = this.sLink;
        if (sLink != null) {
            jceOutputStream.write(sLink, 3);
        }
        // Unlike the strings, the int is written unconditionally, so tag 4 is present in every
        // encoding.
        jceOutputStream.write(this.iButtonType, 4);
        String sButtonText = this.sButtonText;
        if (sButtonText != null) {
            jceOutputStream.write(sButtonText, 5);
        }
    }

    /**
     * Parameters follow tag order, and the arguments are stored exactly as given; a null string
     * passed here is later skipped by writeTo.
     */
    public LiveRoomPopupContentObj(String sTitle, String sContent, String sIcon, String sLink, int iButtonType, String sButtonText) {
        this.sTitle = sTitle;
        this.sContent = sContent;
        this.sIcon = sIcon;
        this.sLink = sLink;
        this.iButtonType = iButtonType;
        this.sButtonText = sButtonText;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Stores the encoded struct as one byte array, the same form that createFromParcel reads
        // back.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.LiveRoomPopupContentObj";
    }

    public static final Creator<LiveRoomPopupContentObj> CREATOR = new Creator<LiveRoomPopupContentObj>() {
        public LiveRoomPopupContentObj[] newArray(int size) {
            return new LiveRoomPopupContentObj[size];
        }

        public LiveRoomPopupContentObj createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Loads the parcel bytes into the stream, then readFrom fills a default instance tag
            // by tag.
            jceInputStream.warp(createByteArray);
            LiveRoomPopupContentObj liveRoomPopupContentObj = new LiveRoomPopupContentObj();
            liveRoomPopupContentObj.readFrom(jceInputStream);
            return liveRoomPopupContentObj;
        }
    };
}
