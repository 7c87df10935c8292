/*
 * Pairs a skill name with an icon string as a small JCE struct that can cross Android parcels.
 * writeTo puts the name under tag 0 and the icon under tag 1, and readFrom reads them back under
 * the same tags. writeToParcel and CREATOR wrap that encoding in a parcel byte array. equals,
 * hashCode and display all cover both fields.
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

    public class ACSearchSkillTag extends JceStruct implements Cloneable, Parcelable {
        public static final Creator<ACSearchSkillTag> CREATOR;
        @Nullable
        public String sSkillName = "";
        @Nullable
        public String sIcon = "";
        public String className() {
            return "HUYA.ACSearchSkillTag";
        }

        public String fullClassName() {
            return "com.duowan.HUYA.ACSearchSkillTag";
        }

        public ACSearchSkillTag() {
        }

        /**
         * Makes a shallow copy through Object.clone, so the two strings are shared. If
         * CloneNotSupportedException is thrown, null is returned.
         */
        public Object clone() {
            Object o = null;
            try {
                o = super.clone();
            }
            catch (CloneNotSupportedException ignored) {
            }
            return o;
        }

        public void writeToParcel(Parcel parcel, int n) {
            JceOutputStream jceOutputStream = new JceOutputStream();
            this.writeTo(jceOutputStream);
            parcel.writeByteArray(jceOutputStream.toByteArray());
        }

        public int describeContents() {
            return 0;
        }

        public void display(StringBuilder sb, int n) {
            JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
            jceDisplayer.display(this.sSkillName, "sSkillName");
            jceDisplayer.display(this.sIcon, "sIcon");
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The classes must match exactly, so no subclass instance compares equal to this one.
            if (o != null && ACSearchSkillTag.class == o.getClass()) {
                ACSearchSkillTag acSearchSkillTag = (ACSearchSkillTag) o;
                return (JceUtil.equals(this.sSkillName, acSearchSkillTag.sSkillName) && JceUtil.equals(this.sIcon, acSearchSkillTag.sIcon));
            }
            return false;
        }

        public int hashCode() {
            // Combines the two field hashes through Arrays.hashCode, which gives 31 * (31 + h0) +
            // h1. With h0 = 1 and h1 = 2, that is 31 * 32 + 2 = 994.
            return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSkillName), JceUtil.hashCode(this.sIcon)});
        }

        /**
         * Both reads are marked not required, because writeTo may have left either tag out.
         */
        public void readFrom(JceInputStream jceInputStream) {
            this.sSkillName = jceInputStream.readString(0, false);
            this.sIcon = jceInputStream.readString(1, false);
        }

        /**
         * Each null string is left out of the encoding, so readFrom may later see bytes that lack
         * either tag.
         */
        public void writeTo(JceOutputStream jceOutputStream) {
            if (this.sSkillName != null) {
                jceOutputStream.write(this.sSkillName, 0);
            }
            if (this.sIcon != null) {
                jceOutputStream.write(this.sIcon, 1);
            }
        }

        public ACSearchSkillTag(String sSkillName, String sIcon) {
            this.sSkillName = sSkillName;
            this.sIcon = sIcon;
        }

        static {
            CREATOR = new Creator<ACSearchSkillTag>() {
                public ACSearchSkillTag createFromParcel(Parcel parcel) {
                    // createByteArray reads the length-prefixed array that writeByteArray stored
                    // in writeToParcel. readFrom then decodes it into a new instance.
                    byte[] byteArray = parcel.createByteArray();
                    JceInputStream jceInputStream = new JceInputStream();
                    jceInputStream.warp(byteArray);
                    ACSearchSkillTag acSearchSkillTag = new ACSearchSkillTag();
                    acSearchSkillTag.readFrom(jceInputStream);
                    return acSearchSkillTag;
                }

                public ACSearchSkillTag[] newArray(int n) {
                    return new ACSearchSkillTag[n];
                }
            };
        }
}
