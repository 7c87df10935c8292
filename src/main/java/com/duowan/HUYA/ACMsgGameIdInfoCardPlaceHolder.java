/*
 * Carries a user id, a numeric skill id and three skill strings (name, icon, image), and moves
 * them through the Jce tagged binary format. writeTo emits tags 0 to 4 in a fixed order and
 * readFrom reads the same tags back, so the two must change together. Android parceling reuses
 * that path: writeToParcel packs the Jce bytes as one byte array, and CREATOR unpacks them into a
 * fresh instance through readFrom. equals and hashCode cover all five fields, and display prints
 * them in tag order.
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

public class ACMsgGameIdInfoCardPlaceHolder extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds the object from a single byte array, so it only pairs with writeToParcel, which
     * writes exactly one array. The new instance starts from constructor defaults, and readFrom
     * then overwrites them.
     */
    public static final Parcelable.Creator<ACMsgGameIdInfoCardPlaceHolder> CREATOR = new Parcelable.Creator<ACMsgGameIdInfoCardPlaceHolder>() {
        @Override
        public ACMsgGameIdInfoCardPlaceHolder createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACMsgGameIdInfoCardPlaceHolder holder = new ACMsgGameIdInfoCardPlaceHolder();
            holder.readFrom(jceInputStream);
            return holder;
        }

        @Override
        public ACMsgGameIdInfoCardPlaceHolder[] newArray(int size) {
            return new ACMsgGameIdInfoCardPlaceHolder[size];
        }
    };
    public int iSkillId;
    public long lUid;
    public String sSkillIcon;
    public String sSkillImage;
    public String sSkillName;

    public ACMsgGameIdInfoCardPlaceHolder() {
        this.lUid = 0L;
        this.iSkillId = 0;
        this.sSkillName = "";
        this.sSkillIcon = "";
        this.sSkillImage = "";
    }

    /**
     * Defaults are assigned first and then replaced by the arguments. A null string argument
     * therefore stays null, and writeTo later leaves that tag out of the stream.
     */
    public ACMsgGameIdInfoCardPlaceHolder(long lUid, int iSkillId, String sSkillName, String sSkillIcon, String sSkillImage) {
        this.lUid = 0L;
        this.iSkillId = 0;
        this.sSkillName = "";
        this.sSkillIcon = "";
        this.sSkillImage = "";
        this.lUid = lUid;
        this.iSkillId = iSkillId;
        this.sSkillName = sSkillName;
        this.sSkillIcon = sSkillIcon;
        this.sSkillImage = sSkillImage;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iSkillId, "iSkillId");
        jceDisplayer.display(this.sSkillName, "sSkillName");
        jceDisplayer.display(this.sSkillIcon, "sSkillIcon");
        jceDisplayer.display(this.sSkillImage, "sSkillImage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so a subclass instance is never equal to this class even
        // when every field is identical.
        if (obj == null || ACMsgGameIdInfoCardPlaceHolder.class != obj.getClass()) {
            return false;
        }
        ACMsgGameIdInfoCardPlaceHolder other = (ACMsgGameIdInfoCardPlaceHolder) obj;
        return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.iSkillId, other.iSkillId) && JceUtil.equals(this.sSkillName, other.sSkillName) && JceUtil.equals(this.sSkillIcon, other.sSkillIcon) && JceUtil.equals(this.sSkillImage, other.sSkillImage);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMsgGameIdInfoCardPlaceHolder";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five field hashes as ((((31 + h0)*31 + h1)*31 + h2)*31 +
        // h3)*31 + h4. The order therefore affects the result, and the fields used are the same
        // five that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iSkillId), JceUtil.hashCode(this.sSkillName), JceUtil.hashCode(this.sSkillIcon), JceUtil.hashCode(this.sSkillImage)});
    }

    public String className() {
        return "HUYA.ACMsgGameIdInfoCardPlaceHolder";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current field value is passed in as the fallback with required set to false. A
        // stream that lacks tag 0 or tag 1 therefore leaves lUid or iSkillId at its existing
        // value. Tag numbers must match those used in writeTo.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.iSkillId = jceInputStream.read(this.iSkillId, 1, false);
        // The string reads take no fallback argument, unlike the numeric reads above them.
        this.sSkillName = jceInputStream.readString(2, false);
        this.sSkillIcon = jceInputStream.readString(3, false);
        this.sSkillImage = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The two numeric fields are always written. Each string is written only when it is
        // non-null, so a null field produces no tag at all.
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.iSkillId, 1);
        String sSkillName = this.sSkillName;
        if (sSkillName != null) {
            jceOutputStream.write(sSkillName, 2);
        }
        String sSkillIcon = this.sSkillIcon;
        if (sSkillIcon != null) {
            jceOutputStream.write(sSkillIcon, 3);
        }
        String sSkillImage = this.sSkillImage;
        if (sSkillImage != null) {
            jceOutputStream.write(sSkillImage, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes to Jce bytes first and then hands the parcel a single array. The flags
        // argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
