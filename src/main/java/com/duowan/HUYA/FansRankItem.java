/*
 * Represents one ranked entry with a user id, nick name, score, level and avatar URL, encoded as a
 * JCE struct on tags 0 to 4 and carried through Android Parcels as that same encoded byte array.
 * The score alone drives comparison: compareTo, equals and hashCode look only at iScore, so
 * ordering and hashing treat two entries with equal scores as the same whatever their other
 * fields.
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

public class FansRankItem extends JceStruct implements Comparable<FansRankItem>, Cloneable, Parcelable {
    public int iLevel;
    public int iScore;
    @Nullable
    public String sAvatarUrl;
    @Nullable
    public String sNickName;
    public long lUid;

    /**
     * Strings start empty and numbers at zero, so a default item still encodes all five tags.
     */
    public FansRankItem() {
        this.lUid = 0;
        this.sNickName = "";
        this.iScore = 0;
        this.iLevel = 0;
        this.sAvatarUrl = "";
    }

    public String className() {
        return "HUYA.FansRankItem";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.iScore, "iScore");
        jceDisplayer.display(this.iLevel, "iLevel");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
    }

    // identity is the score alone, matching compareTo
    public boolean equals(Object obj) {
        // Because only iScore is compared, entries for different lUid values that both score 50
        // are equal, and a HashSet keeps just one of them.
        if (this == obj) {
            return true;
        }
        if (obj == null || FansRankItem.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iScore, ((FansRankItem) obj).iScore);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansRankItem";
    }

    public int hashCode() {
        // Hashes only iScore so that equal items, which always share a score, also share a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iScore)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags here must match writeTo; each read is optional, and the primitive reads fall back
        // to the value passed in when their tag is absent.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sNickName = jceInputStream.readString(1, false);
        this.iScore = jceInputStream.read(this.iScore, 2, false);
        this.iLevel = jceInputStream.read(this.iLevel, 3, false);
        this.sAvatarUrl = jceInputStream.readString(4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        String text = this.sNickName;
        if (text != null) {
            jceOutputStream.write(text, 1);
        }
        // iScore and iLevel are primitives and always written; only the two strings are skipped
        // when null.
        jceOutputStream.write(this.iScore, 2);
        jceOutputStream.write(this.iLevel, 3);
        text = this.sAvatarUrl;
        if (text != null) {
            jceOutputStream.write(text, 4);
        }
    }

    /**
     * Fields are reset to their defaults and then overwritten, so a null nick name or avatar URL
     * argument is stored as null.
     */
    public FansRankItem(long lUid, String sNickName, int iScore, int iLevel, String sAvatarUrl) {
        this.lUid = 0;
        this.sNickName = "";
        this.iScore = 0;
        this.iLevel = 0;
        this.sAvatarUrl = "";
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.iScore = iScore;
        this.iLevel = iLevel;
        this.sAvatarUrl = sAvatarUrl;
    }

    public int describeContents() {
        return 0;
    }

    public int compareTo(FansRankItem fansRankItem) {
        // Orders ascending by score: for items scoring 30 and 70, the 30 item compared with the 70
        // item gives a negative value, so a natural sort puts it first; equal scores give 0, in
        // line with equals.
        return JceUtil.compareTo(this.iScore, fansRankItem.iScore);
    }

    public static final Creator<FansRankItem> CREATOR = new Creator<FansRankItem>() {
        public FansRankItem createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            FansRankItem fansRankItem = new FansRankItem();
            fansRankItem.readFrom(jceInputStream);
            return fansRankItem;
        }

        public FansRankItem[] newArray(int size) {
            return new FansRankItem[size];
        }
    };

    /**
     * flags is ignored; the item is JCE-encoded and written as a single byte array that CREATOR
     * decodes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
