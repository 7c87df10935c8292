/*
 * Holds one card made of a background image link, an action link and an integer id, and converts
 * it to and from bytes in the JCE tagged format. writeTo puts the fields at tags 0, 1 and 2, and
 * readFrom reads the same tags back, so the two must keep matching tag numbers. Android parceling
 * reuses that path: writeToParcel stores the encoded bytes as one array, and CREATOR decodes them
 * into a fresh card.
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

public class LiveBoxCard extends JceStruct implements Cloneable, Parcelable {
    public String sBackImage = "";
    public String sActionUrl = "";
    public int iId = 0;

    /**
     * Feeds the field initializers back through the setters, so a new card starts with two empty
     * strings and id 0.
     */
    public LiveBoxCard() {
        setSBackImage(this.sBackImage);
        setSActionUrl(this.sActionUrl);
        setIId(this.iId);
    }

    public LiveBoxCard(String sBackImage, String sActionUrl, int iId) {
        setSBackImage(sBackImage);
        setSActionUrl(sActionUrl);
        setIId(iId);
    }

    /**
     * Makes a shallow copy through Object.clone; if that throws, the empty catch leaves obj null
     * and null is returned.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sBackImage, "sBackImage");
        jceDisplayer.display(this.sActionUrl, "sActionUrl");
        jceDisplayer.display(this.iId, "iId");
    }

    /**
     * Another object is equal only if it has exactly this runtime class and all three fields match
     * pair by pair, so subclass instances never compare equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveBoxCard.class != obj.getClass()) {
            return false;
        }
        LiveBoxCard liveBoxCard = (LiveBoxCard) obj;
        return JceUtil.equals(this.sBackImage, liveBoxCard.sBackImage) && JceUtil.equals(this.sActionUrl, liveBoxCard.sActionUrl) && JceUtil.equals(this.iId, liveBoxCard.iId);
    }

    public int getIId() {
        return this.iId;
    }

    public String getSActionUrl() {
        return this.sActionUrl;
    }

    public String getSBackImage() {
        return this.sBackImage;
    }

    /**
     * Hashes the same three fields that equals checks, so equal cards hash alike; Arrays.hashCode
     * folds the values a, b and c as 31*(31*(31+a)+b)+c.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sBackImage), JceUtil.hashCode(this.sActionUrl), JceUtil.hashCode(this.iId)});
    }

    /**
     * Every tag is read with the required flag false; the current iId, 0 on a freshly built card,
     * is passed as the default for tag 2.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSBackImage(jceInputStream.readString(0, false));
        setSActionUrl(jceInputStream.readString(1, false));
        setIId(jceInputStream.read(this.iId, 2, false));
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public void setSActionUrl(String sActionUrl) {
        this.sActionUrl = sActionUrl;
    }

    public void setSBackImage(String sBackImage) {
        this.sBackImage = sBackImage;
    }

    /**
     * A null string is skipped and its tag is left out of the bytes, while iId is always written
     * at tag 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sBackImage != null) {
            jceOutputStream.write(this.sBackImage, 0);
        }
        if (this.sActionUrl != null) {
            jceOutputStream.write(this.sActionUrl, 1);
        }
        jceOutputStream.write(this.iId, 2);
    }

    public String className() {
        return "HUYA.LiveBoxCard";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxCard";
    }

    /**
     * flags plays no part; the whole card travels as the single byte array that writeTo produced.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<LiveBoxCard> CREATOR = new Creator<LiveBoxCard>() {
        // Reverses writeToParcel: it wraps the stored bytes in a JCE input stream and fills a
        // default-built card through readFrom.
        public LiveBoxCard createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LiveBoxCard liveBoxCard = new LiveBoxCard();
            liveBoxCard.readFrom(jceInputStream);
            return liveBoxCard;
        }

        public LiveBoxCard[] newArray(int size) {
            return new LiveBoxCard[size];
        }
    };
}
