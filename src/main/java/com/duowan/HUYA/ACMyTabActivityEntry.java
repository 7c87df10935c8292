/*
 * Describes an activity entry with an integer type and five strings (title, subtitle, icon, image
 * and action), and serializes it in the Jce tagged format with tags 0 to 5. writeTo and readFrom
 * share that numbering, and parceling wraps the same bytes as a single byte array decoded by
 * CREATOR. equals and hashCode cover all six fields, and display prints them in tag order. Strings
 * are marked nullable because null values pass through the constructor and are then omitted on
 * write.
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

public class ACMyTabActivityEntry extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the one byte array that writeToParcel stores. The fresh instance starts from
     * constructor defaults before readFrom overwrites them.
     */
    public static final Parcelable.Creator<ACMyTabActivityEntry> CREATOR = new Parcelable.Creator<ACMyTabActivityEntry>() {
        @Override
        public ACMyTabActivityEntry createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACMyTabActivityEntry entry = new ACMyTabActivityEntry();
            entry.readFrom(jceInputStream);
            return entry;
        }

        @Override
        public ACMyTabActivityEntry[] newArray(int size) {
            return new ACMyTabActivityEntry[size];
        }
    };
    public int iType;

    @Nullable
    public String sAction;

    @Nullable
    public String sIcon;

    @Nullable
    public String sImage;

    @Nullable
    public String sSubtitle;

    @Nullable
    public String sTitle;

    /**
     * The type starts at 0 and every string starts empty. An entry built this way therefore writes
     * all six tags.
     */
    public ACMyTabActivityEntry() {
        this.iType = 0;
        String empty = "";
        this.sTitle = empty;
        this.sSubtitle = empty;
        this.sIcon = empty;
        this.sImage = empty;
        this.sAction = empty;
    }

    /**
     * Defaults are assigned and then overwritten by the arguments as given. Passing null for, say,
     * sImage leaves tag 4 absent in the Jce output.
     */
    public ACMyTabActivityEntry(int iType, String sTitle, String sSubtitle, String sIcon, String sImage, String sAction) {
        this.iType = 0;
        String empty = "";
        this.sTitle = empty;
        this.sSubtitle = empty;
        this.sIcon = empty;
        this.sImage = empty;
        this.sAction = empty;
        this.iType = iType;
        this.sTitle = sTitle;
        this.sSubtitle = sSubtitle;
        this.sIcon = sIcon;
        this.sImage = sImage;
        this.sAction = sAction;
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
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sSubtitle, "sSubtitle");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sImage, "sImage");
        jceDisplayer.display(this.sAction, "sAction");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class comparison means a subclass instance never equals this class.
        if (obj == null || ACMyTabActivityEntry.class != obj.getClass()) {
            return false;
        }
        ACMyTabActivityEntry other = (ACMyTabActivityEntry) obj;
        // Compares all six fields through JceUtil.equals, in the same order that display and
        // hashCode use.
        return JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.sTitle, other.sTitle) && JceUtil.equals(this.sSubtitle, other.sSubtitle) && JceUtil.equals(this.sIcon, other.sIcon) && JceUtil.equals(this.sImage, other.sImage) && JceUtil.equals(this.sAction, other.sAction);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMyTabActivityEntry";
    }

    @Override
    public int hashCode() {
        // With six element hashes, Arrays.hashCode works out to ((((((31 + h0)*31 + h1)*31 +
        // h2)*31 + h3)*31 + h4)*31 + h5).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sSubtitle), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sImage), JceUtil.hashCode(this.sAction)});
    }

    public String className() {
        return "HUYA.ACMyTabActivityEntry";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Only iType gets a fallback, its current value. The string tags 1 to 5 are read without
        // one, so their result for an absent tag comes from the stream.
        this.iType = jceInputStream.read(this.iType, 0, false);
        this.sTitle = jceInputStream.readString(1, false);
        this.sSubtitle = jceInputStream.readString(2, false);
        this.sIcon = jceInputStream.readString(3, false);
        this.sImage = jceInputStream.readString(4, false);
        this.sAction = jceInputStream.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iType is always written on tag 0. Each string is written only when non-null, and its tag
        // must equal the one readFrom uses for the same field.
        jceOutputStream.write(this.iType, 0);
        String sTitle = this.sTitle;
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 1);
        }
        String sSubtitle = this.sSubtitle;
        if (sSubtitle != null) {
            jceOutputStream.write(sSubtitle, 2);
        }
        String sIcon = this.sIcon;
        if (sIcon != null) {
            jceOutputStream.write(sIcon, 3);
        }
        String sImage = this.sImage;
        if (sImage != null) {
            jceOutputStream.write(sImage, 4);
        }
        // sAction takes the highest tag, 5. Any new field would need a tag unused by the six
        // already assigned.
        String sAction = this.sAction;
        if (sAction != null) {
            jceOutputStream.write(sAction, 5);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo into a fresh stream and stores the result as one byte array, which
        // is the shape createFromParcel expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
