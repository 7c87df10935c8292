/*
 * Describes one skill entry in search results: a name, an icon, a click-action string, a live
 * count and a skill id, encoded as a JCE struct under tags 0 to 4. readFrom and writeTo must list
 * the same fields under the same tags. writeToParcel turns writeTo's output into a parcel byte
 * array, and CREATOR rebuilds an instance from it through readFrom. ACSearchModule decodes lists
 * of these under its tag 2.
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

    public class ACSearchSkillInfo extends JceStruct implements Cloneable, Parcelable {
        public static final Creator<ACSearchSkillInfo> CREATOR;
        /**
         * The fields are declared in tag order: the name is tag 0, the live count tag 1, the icon
         * tag 2, the click action tag 3 and the skill id tag 4.
         */
        @Nullable
        public String sSkillName = "";
        public int iLiveCount = 0;
        @Nullable
        public String sIcon = "";
        @Nullable
        public String sClickAction = "";
        public int iSkillId = 0;
        public String className() {
            return "HUYA.ACSearchSkillInfo";
        }

        public String fullClassName() {
            return "com.duowan.HUYA.ACSearchSkillInfo";
        }

        public ACSearchSkillInfo() {
        }

        /**
         * Makes a shallow copy via Object.clone. The strings are shared, and the two ints are
         * copied.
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
            jceDisplayer.display(this.iLiveCount, "iLiveCount");
            jceDisplayer.display(this.sIcon, "sIcon");
            jceDisplayer.display(this.sClickAction, "sClickAction");
            jceDisplayer.display(this.iSkillId, "iSkillId");
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o != null && ACSearchSkillInfo.class == o.getClass()) {
                ACSearchSkillInfo acSearchSkillInfo = (ACSearchSkillInfo) o;
                // The classes must match exactly, and all five fields must be equal. hashCode
                // combines the same five fields in the same order, so objects that are equal get
                // the same hash.
                return (JceUtil.equals(this.sSkillName, acSearchSkillInfo.sSkillName) && JceUtil.equals(this.iLiveCount, acSearchSkillInfo.iLiveCount) && JceUtil.equals(this.sIcon, acSearchSkillInfo.sIcon) && JceUtil.equals(this.sClickAction, acSearchSkillInfo.sClickAction) && JceUtil.equals(this.iSkillId, acSearchSkillInfo.iSkillId));
            }
            return false;
        }

        public int hashCode() {
            return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSkillName), JceUtil.hashCode(this.iLiveCount), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sClickAction), JceUtil.hashCode(this.iSkillId)});
        }

        public void readFrom(JceInputStream jceInputStream) {
            this.sSkillName = jceInputStream.readString(0, false);
            // For each int tag, the current field value is passed as the default the stream keeps
            // when the tag is absent. For an instance just built by CREATOR, that default is 0.
            this.iLiveCount = jceInputStream.read(this.iLiveCount, 1, false);
            this.sIcon = jceInputStream.readString(2, false);
            this.sClickAction = jceInputStream.readString(3, false);
            this.iSkillId = jceInputStream.read(this.iSkillId, 4, false);
        }

        /**
         * Strings are written only when non-null, while both ints are always written. Even a
         * default instance therefore encodes tags 1 and 4.
         */
        public void writeTo(JceOutputStream jceOutputStream) {
            if (this.sSkillName != null) {
                jceOutputStream.write(this.sSkillName, 0);
            }
            jceOutputStream.write(this.iLiveCount, 1);
            if (this.sIcon != null) {
                jceOutputStream.write(this.sIcon, 2);
            }
            if (this.sClickAction != null) {
                jceOutputStream.write(this.sClickAction, 3);
            }
            jceOutputStream.write(this.iSkillId, 4);
        }

        /**
         * Stores all five values as given. Null strings are allowed here and are later skipped by
         * writeTo.
         */
        public ACSearchSkillInfo(String sSkillName, int iLiveCount, String sIcon, String sClickAction, int iSkillId) {
            this.sSkillName = sSkillName;
            this.iLiveCount = iLiveCount;
            this.sIcon = sIcon;
            this.sClickAction = sClickAction;
            this.iSkillId = iSkillId;
        }

        static {
            CREATOR = new Creator<ACSearchSkillInfo>() {
                public ACSearchSkillInfo createFromParcel(Parcel parcel) {
                    // Reads the byte array that writeToParcel produced, so both sides must keep
                    // using the JCE form rather than Parcel's own field layout.
                    byte[] byteArray = parcel.createByteArray();
                    JceInputStream jceInputStream = new JceInputStream();
                    jceInputStream.warp(byteArray);
                    ACSearchSkillInfo acSearchSkillInfo = new ACSearchSkillInfo();
                    acSearchSkillInfo.readFrom(jceInputStream);
                    return acSearchSkillInfo;
                }

                public ACSearchSkillInfo[] newArray(int n) {
                    return new ACSearchSkillInfo[n];
                }
            };
        }
}
