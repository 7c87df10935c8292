/*
 * Describes a game skill card with an id, name, image, icon, nickname and a list of name/value
 * fields, and encodes it as JCE tagged data under tags 0 to 5. writeToParcel stores the writeTo
 * bytes in a Parcel, and CREATOR rebuilds an instance with readFrom, so the Parcel form is the JCE
 * form. The static cache_vField list is a read template shared by all instances and built on the
 * first readFrom. iSkillId is a primitive and is always written, while null strings and a null
 * list are skipped.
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

public class ACMsgGameIdInfoCard extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACMsgGameIdInfoCard> CREATOR = new Creator<ACMsgGameIdInfoCard>() {
        // Wraps the parcel's byte array in a JceInputStream and fills a new card through readFrom,
        // reversing writeToParcel.
        public ACMsgGameIdInfoCard createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            ACMsgGameIdInfoCard card = new ACMsgGameIdInfoCard();
            card.readFrom(jceInputStream);
            return card;
        }

        public ACMsgGameIdInfoCard[] newArray(int size) {
            return new ACMsgGameIdInfoCard[size];
        }
    };
    /**
     * Read template for tag 4. readFrom gives it one ACMsgGameIdInfoCardField sample so the stream
     * can decode a list of that element type.
     */
    public static ArrayList<ACMsgGameIdInfoCardField> cache_vField;
    public int iSkillId = 0;
    public String sNickName = "";
    public String sSkillIcon = "";
    public String sSkillImage = "";
    public String sSkillName = "";
    /**
     * Starts as null, unlike the string fields, which start empty. A null list is left out of the
     * encoding.
     */
    public ArrayList<ACMsgGameIdInfoCardField> vField = null;

    public ACMsgGameIdInfoCard() {
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMsgGameIdInfoCard";
    }

    public String className() {
        return "HUYA.ACMsgGameIdInfoCard";
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return (ACMsgGameIdInfoCard) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACMsgGameIdInfoCard.class != obj.getClass()) {
            return false;
        }
        ACMsgGameIdInfoCard card = (ACMsgGameIdInfoCard) obj;
        // All six fields must match, each compared through JceUtil.equals in tag order.
        if (!JceUtil.equals(this.iSkillId, card.iSkillId) || !JceUtil.equals(this.sSkillName, card.sSkillName) || !JceUtil.equals(this.sSkillImage, card.sSkillImage) || !JceUtil.equals(this.sNickName, card.sNickName) || !JceUtil.equals(this.vField, card.vField) || !JceUtil.equals(this.sSkillIcon, card.sSkillIcon)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds six field hashes with Arrays.hashCode. If every field hash is 0, the result is
        // 31^6 = 887503681.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSkillId), JceUtil.hashCode(this.sSkillName), JceUtil.hashCode(this.sSkillImage), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.vField), JceUtil.hashCode(this.sSkillIcon)});
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iSkillId, "iSkillId");
        jceDisplayer.display(this.sSkillName, "sSkillName");
        jceDisplayer.display(this.sSkillImage, "sSkillImage");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.vField, "vField");
        jceDisplayer.display(this.sSkillIcon, "sSkillIcon");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Takes arguments in tag order and stores them as given; the vField list is not copied.
     */
    public ACMsgGameIdInfoCard(int iSkillId, String sSkillName, String sSkillImage, String sNickName, ArrayList<ACMsgGameIdInfoCardField> vField, String sSkillIcon) {
        this.iSkillId = iSkillId;
        this.sSkillName = sSkillName;
        this.sSkillImage = sSkillImage;
        this.sNickName = sNickName;
        this.vField = vField;
        this.sSkillIcon = sSkillIcon;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iSkillId is passed as the default argument for tag 0.
        this.iSkillId = jceInputStream.read(this.iSkillId, 0, false);
        this.sSkillName = jceInputStream.readString(1, false);
        this.sSkillImage = jceInputStream.readString(2, false);
        this.sNickName = jceInputStream.readString(3, false);
        // The template list is built only once; later reads of any card reuse it.
        if (cache_vField == null) {
            cache_vField = new ArrayList<>();
            cache_vField.add(new ACMsgGameIdInfoCardField());
        }
        // Tag 4 is read as a list shaped by cache_vField and cast back to ArrayList without a type
        // check.
        this.vField = (ArrayList) jceInputStream.read(cache_vField, 4, false);
        this.sSkillIcon = jceInputStream.readString(5, false);
    }

    /**
     * Writes tags in ascending order from 0 to 5, matching readFrom. Only iSkillId is written
     * unconditionally.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iSkillId, 0);
        String sSkillName = this.sSkillName;
        if (sSkillName != null) {
            jceOutputStream.write(sSkillName, 1);
        }
        String sSkillImage = this.sSkillImage;
        if (sSkillImage != null) {
            jceOutputStream.write(sSkillImage, 2);
        }
        String sNickName = this.sNickName;
        if (sNickName != null) {
            jceOutputStream.write(sNickName, 3);
        }
        ArrayList<ACMsgGameIdInfoCardField> vField = this.vField;
        if (vField != null) {
            jceOutputStream.write(vField, 4);
        }
        String sSkillIcon = this.sSkillIcon;
        if (sSkillIcon != null) {
            jceOutputStream.write(sSkillIcon, 5);
        }
    }
}
