/*
 * Holds one panel record of seven fields (two ints and five strings) and moves it between JCE
 * binary form and Android Parcels. writeTo puts each field under a fixed tag from 0 to 6, and
 * readFrom reads the same tags back in the same order, so the two methods must change together
 * when a field is added or renumbered. writeToParcel and CREATOR reuse that same encoding, carried
 * as a single byte array. equals, hashCode and display all walk the fields in tag order.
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

public class LiveBoxPannel extends JceStruct implements Cloneable, Parcelable {
    /**
     * Encoded under tag 0; as an int it is always written, even at its default of 0.
     */
    public int iId = 0;
    /**
     * String fields start as empty strings, so a new instance writes every tag; a string set to
     * null is left out of the encoding.
     */
    public String sTitle = "";
    public String sSubTitle = "";
    public String sBackImage = "";
    public String sActionUrl = "";
    /**
     * Encoded under tag 5 and, like iId, written unconditionally.
     */
    public int iIsOneClickAward = 0;
    public String sRuleUrl = "";

    /**
     * Passes each field's own initial value to its setter, so a new instance holds 0 for both ints
     * and empty strings for the rest.
     */
    public LiveBoxPannel() {
        setIId(this.iId);
        setSTitle(this.sTitle);
        setSSubTitle(this.sSubTitle);
        setSBackImage(this.sBackImage);
        setSActionUrl(this.sActionUrl);
        setIIsOneClickAward(this.iIsOneClickAward);
        setSRuleUrl(this.sRuleUrl);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sSubTitle, "sSubTitle");
        jceDisplayer.display(this.sBackImage, "sBackImage");
        jceDisplayer.display(this.sActionUrl, "sActionUrl");
        jceDisplayer.display(this.iIsOneClickAward, "iIsOneClickAward");
        jceDisplayer.display(this.sRuleUrl, "sRuleUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals a LiveBoxPannel.
        if (obj == null || LiveBoxPannel.class != obj.getClass()) {
            return false;
        }
        LiveBoxPannel liveBoxPannel = (LiveBoxPannel) obj;
        return JceUtil.equals(this.iId, liveBoxPannel.iId) && JceUtil.equals(this.sTitle, liveBoxPannel.sTitle) && JceUtil.equals(this.sSubTitle, liveBoxPannel.sSubTitle) && JceUtil.equals(this.sBackImage, liveBoxPannel.sBackImage) && JceUtil.equals(this.sActionUrl, liveBoxPannel.sActionUrl) && JceUtil.equals(this.iIsOneClickAward, liveBoxPannel.iIsOneClickAward) && JceUtil.equals(this.sRuleUrl, liveBoxPannel.sRuleUrl);
    }

    @Override
    public int hashCode() {
        // Combines per-field hashes of the same seven fields that equals compares, so equal
        // objects give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sSubTitle), JceUtil.hashCode(this.sBackImage), JceUtil.hashCode(this.sActionUrl), JceUtil.hashCode(this.iIsOneClickAward), JceUtil.hashCode(this.sRuleUrl)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each read names the tag the field was written under, and false marks it optional; for
        // the ints the current value is passed as the value to keep when the tag is absent.
        setIId(jceInputStream.read(this.iId, 0, false));
        setSTitle(jceInputStream.readString(1, false));
        setSSubTitle(jceInputStream.readString(2, false));
        setSBackImage(jceInputStream.readString(3, false));
        setSActionUrl(jceInputStream.readString(4, false));
        setIIsOneClickAward(jceInputStream.read(this.iIsOneClickAward, 5, false));
        setSRuleUrl(jceInputStream.readString(6, false));
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public void setIIsOneClickAward(int iIsOneClickAward) {
        this.iIsOneClickAward = iIsOneClickAward;
    }

    public void setSActionUrl(String sActionUrl) {
        this.sActionUrl = sActionUrl;
    }

    public void setSBackImage(String sBackImage) {
        this.sBackImage = sBackImage;
    }

    public void setSRuleUrl(String sRuleUrl) {
        this.sRuleUrl = sRuleUrl;
    }

    public void setSSubTitle(String sSubTitle) {
        this.sSubTitle = sSubTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags must match readFrom: 0 and 5 hold ints, 1 to 4 and 6 hold strings.
        jceOutputStream.write(this.iId, 0);
        String sTitle = this.sTitle;
        // A null string is skipped, so its tag is absent from the output rather than written as
        // empty.
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 1);
        }
        String sSubTitle = this.sSubTitle;
        if (sSubTitle != null) {
            jceOutputStream.write(sSubTitle, 2);
        }
        String sBackImage = this.sBackImage;
        if (sBackImage != null) {
            jceOutputStream.write(sBackImage, 3);
        }
        String sActionUrl = this.sActionUrl;
        if (sActionUrl != null) {
            jceOutputStream.write(sActionUrl, 4);
        }
        jceOutputStream.write(this.iIsOneClickAward, 5);
        String sRuleUrl = this.sRuleUrl;
        if (sRuleUrl != null) {
            jceOutputStream.write(sRuleUrl, 6);
        }
    }

    /**
     * Takes the values in tag order and stores strings exactly as given, null included.
     */
    public LiveBoxPannel(int iId, String sTitle, String sSubTitle, String sBackImage, String sActionUrl, int iIsOneClickAward, String sRuleUrl) {
        setIId(iId);
        setSTitle(sTitle);
        setSSubTitle(sSubTitle);
        setSBackImage(sBackImage);
        setSActionUrl(sActionUrl);
        setIIsOneClickAward(iIsOneClickAward);
        setSRuleUrl(sRuleUrl);
    }

    public String className() {
        // Name in the HUYA namespace; fullClassName gives the Java package form.
        return "HUYA.LiveBoxPannel";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxPannel";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<LiveBoxPannel> CREATOR = new Parcelable.Creator<LiveBoxPannel>() {
        @Override // android.os.Parcelable.Creator
        public LiveBoxPannel createFromParcel(Parcel parcel) {
            // Reads the array written by writeToParcel, wraps it in a stream and fills a
            // default-constructed instance with readFrom, so an int whose tag is absent keeps 0.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LiveBoxPannel liveBoxPannel = new LiveBoxPannel();
            liveBoxPannel.readFrom(jceInputStream);
            return liveBoxPannel;
        }

        @Override // android.os.Parcelable.Creator
        public LiveBoxPannel[] newArray(int size) {
            return new LiveBoxPannel[size];
        }
    };

    public int getIId() {
        return this.iId;
    }

    public int getIIsOneClickAward() {
        return this.iIsOneClickAward;
    }

    public String getSActionUrl() {
        return this.sActionUrl;
    }

    public String getSBackImage() {
        return this.sBackImage;
    }

    public String getSRuleUrl() {
        return this.sRuleUrl;
    }

    public String getSSubTitle() {
        return this.sSubTitle;
    }

    public String getSTitle() {
        return this.sTitle;
    }
}
