/*
 * Holds one record of four ints and seven strings and converts it between JCE tags 0 to 10, a
 * named debug dump and an Android Parcel. writeTo and readFrom walk the fields in the same tag
 * order, and the Parcel path only wraps those two methods around one byte array. equals and
 * hashCode cover the same eleven fields, so equal records hash alike. All fields are public and
 * mutable, with no getters or setters.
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

public class GameGuideReserve extends JceStruct implements Cloneable, Parcelable {
    public int iRelatedGameId;
    public int iGuidReserve;
    @Nullable
    public String sGuidReserveText;
    @Nullable
    public String sBtnLongText;
    @Nullable
    public String sBtnShortText;
    @Nullable
    public String sRelatedBtnLongText;
    @Nullable
    public String sRelatedBtnShortText;
    public int iRelatedPostStatus;
    public int iRelatedIsReverse;
    @Nullable
    public String sRelatedGameIcon;
    @Nullable
    public String sRelatedGameName;

    /**
     * Every int starts at 0 and every string as an empty string rather than null, so a fresh
     * instance writes all eleven tags; createFromParcel builds through this constructor before
     * readFrom fills the fields.
     */
    public GameGuideReserve() {
        iRelatedGameId = 0;
        iGuidReserve = 0;
        sGuidReserveText = "";
        sBtnLongText = "";
        sBtnShortText = "";
        sRelatedBtnLongText = "";
        sRelatedBtnShortText = "";
        iRelatedPostStatus = 0;
        iRelatedIsReverse = 0;
        sRelatedGameIcon = "";
        sRelatedGameName = "";
    }

    /**
     * Takes the arguments as given, nulls included; a string left null here is skipped by writeTo,
     * so its tag never reaches the encoded bytes.
     */
    public GameGuideReserve(int iRelatedGameId, int iGuidReserve, String sGuidReserveText, String sBtnLongText, String sBtnShortText, String sRelatedBtnLongText, String sRelatedBtnShortText, int iRelatedPostStatus, int iRelatedIsReverse, String sRelatedGameIcon, String sRelatedGameName) {
        this.iRelatedGameId = iRelatedGameId;
        this.iGuidReserve = iGuidReserve;
        this.sGuidReserveText = sGuidReserveText;
        this.sBtnLongText = sBtnLongText;
        this.sBtnShortText = sBtnShortText;
        this.sRelatedBtnLongText = sRelatedBtnLongText;
        this.sRelatedBtnShortText = sRelatedBtnShortText;
        this.iRelatedPostStatus = iRelatedPostStatus;
        this.iRelatedIsReverse = iRelatedIsReverse;
        this.sRelatedGameIcon = sRelatedGameIcon;
        this.sRelatedGameName = sRelatedGameName;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Tag numbers are the wire contract with readFrom and with whatever decodes these bytes;
        // changing a field's tag on one side only makes its value land in a different field or be
        // lost.
        stream.write(iRelatedGameId, 0);
        stream.write(iGuidReserve, 1);
        // Strings are written only when non-null while the four ints always are; for example, with
        // only sBtnShortText null the bytes hold tags 0 to 3 and 5 to 10.
        if (sGuidReserveText != null) {
            stream.write(sGuidReserveText, 2);
        }
        if (sBtnLongText != null) {
            stream.write(sBtnLongText, 3);
        }
        if (sBtnShortText != null) {
            stream.write(sBtnShortText, 4);
        }
        if (sRelatedBtnLongText != null) {
            stream.write(sRelatedBtnLongText, 5);
        }
        if (sRelatedBtnShortText != null) {
            stream.write(sRelatedBtnShortText, 6);
        }
        stream.write(iRelatedPostStatus, 7);
        stream.write(iRelatedIsReverse, 8);
        if (sRelatedGameIcon != null) {
            stream.write(sRelatedGameIcon, 9);
        }
        if (sRelatedGameName != null) {
            stream.write(sRelatedGameName, 10);
        }
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        // Appends each field with its name, in tag order, at the given indent for logging.
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(iRelatedGameId, "iRelatedGameId");
        displayer.display(iGuidReserve, "iGuidReserve");
        displayer.display(sGuidReserveText, "sGuidReserveText");
        displayer.display(sBtnLongText, "sBtnLongText");
        displayer.display(sBtnShortText, "sBtnShortText");
        displayer.display(sRelatedBtnLongText, "sRelatedBtnLongText");
        displayer.display(sRelatedBtnShortText, "sRelatedBtnShortText");
        displayer.display(iRelatedPostStatus, "iRelatedPostStatus");
        displayer.display(iRelatedIsReverse, "iRelatedIsReverse");
        displayer.display(sRelatedGameIcon, "sRelatedGameIcon");
        displayer.display(sRelatedGameName, "sRelatedGameName");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact runtime class must match, so a subclass instance never equals a plain
        // GameGuideReserve even with identical fields.
        if (null != o && GameGuideReserve.class == o.getClass()) {
            GameGuideReserve other = (GameGuideReserve) o;
            return (JceUtil.equals(iRelatedGameId, other.iRelatedGameId)) && (JceUtil.equals(iGuidReserve, other.iGuidReserve)) && (JceUtil.equals(sGuidReserveText, other.sGuidReserveText)) && (JceUtil.equals(sBtnLongText, other.sBtnLongText)) && (JceUtil.equals(sBtnShortText, other.sBtnShortText)) && (JceUtil.equals(sRelatedBtnLongText, other.sRelatedBtnLongText)) && (JceUtil.equals(sRelatedBtnShortText, other.sRelatedBtnShortText)) && (JceUtil.equals(iRelatedPostStatus, other.iRelatedPostStatus)) && (JceUtil.equals(iRelatedIsReverse, other.iRelatedIsReverse)) && (JceUtil.equals(sRelatedGameIcon, other.sRelatedGameIcon)) && (JceUtil.equals(sRelatedGameName, other.sRelatedGameName));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // One hash per field in the same order equals compares them, combined by Arrays.hashCode,
        // so records equal field by field also share a hash code.
        int[] hashes = new int[11];
        hashes[0] = JceUtil.hashCode(iRelatedGameId);
        hashes[1] = JceUtil.hashCode(iGuidReserve);
        hashes[2] = JceUtil.hashCode(sGuidReserveText);
        hashes[3] = JceUtil.hashCode(sBtnLongText);
        hashes[4] = JceUtil.hashCode(sBtnShortText);
        hashes[5] = JceUtil.hashCode(sRelatedBtnLongText);
        hashes[6] = JceUtil.hashCode(sRelatedBtnShortText);
        hashes[7] = JceUtil.hashCode(iRelatedPostStatus);
        hashes[8] = JceUtil.hashCode(iRelatedIsReverse);
        hashes[9] = JceUtil.hashCode(sRelatedGameIcon);
        hashes[10] = JceUtil.hashCode(sRelatedGameName);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each int read passes the current value as its default, so after the no-arg constructor a
        // tag missing from the bytes leaves that int at 0.
        iRelatedGameId = stream.read(iRelatedGameId, 0, false);
        iGuidReserve = stream.read(iGuidReserve, 1, false);
        sGuidReserveText = stream.readString(2, false);
        sBtnLongText = stream.readString(3, false);
        sBtnShortText = stream.readString(4, false);
        sRelatedBtnLongText = stream.readString(5, false);
        sRelatedBtnShortText = stream.readString(6, false);
        iRelatedPostStatus = stream.read(iRelatedPostStatus, 7, false);
        iRelatedIsReverse = stream.read(iRelatedIsReverse, 8, false);
        sRelatedGameIcon = stream.readString(9, false);
        sRelatedGameName = stream.readString(10, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole record goes in as one byte array from writeTo; createFromParcel reads it back
        // with createByteArray, so both sides must keep this layout.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy; all fields are ints or immutable strings, so the copy
        // and the original change independently. The catch branch returns null.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public static final Parcelable.Creator<GameGuideReserve> CREATOR = new Parcelable.Creator<GameGuideReserve>() {
        @Override
        public GameGuideReserve[] newArray(int size) {
            return new GameGuideReserve[size];
        }

        @Override
        public GameGuideReserve createFromParcel(Parcel parcel) {
            // Unwraps the byte array from writeToParcel into a JCE input stream and decodes it
            // into a default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GameGuideReserve reserve = new GameGuideReserve();
            reserve.readFrom(stream);
            return reserve;
        }
    };

    /**
     * Short name without the Java package; fullClassName returns the package-qualified name.
     */
    public String className() {
        return "GameCenter.GameGuideReserve";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameGuideReserve";
    }
}
