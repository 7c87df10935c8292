/*
 * Describes one entry of a weekly ranking (ids, rank, score, nickname, logo and several integer
 * type fields) and encodes it as JCE tags 0 through 10. Identity is narrow: equals, hashCode and
 * compareTo look only at lScore, so items are sorted and matched by score alone. writeToParcel
 * stores the writeTo bytes, and CREATOR rebuilds an item by wrapping those bytes and calling
 * readFrom on a fresh instance.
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

public class UserWeekRankItem extends JceStruct implements Comparable<UserWeekRankItem>, Cloneable, Parcelable {
    public long lPid = 0;
    public int iRank = 0;
    public long lScore = 0;
    /**
     * Nullable because readFrom assigns the readString result directly, and writeTo skips the
     * field when it is null.
     */
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sLogo = "";
    public long lYYId = 0;
    public long lTid = 0;
    public long lSid = 0;
    public int iSourceType = 0;
    public int iScreenType = 0;
    public int iGameId = 0;

    public UserWeekRankItem() {
    }

    /**
     * Shallow copy through Object.clone; both objects refer to the same String instances, and null
     * is returned only if cloning is refused.
     */
    public Object clone() {
        try {
            return (UserWeekRankItem) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.UserWeekRankItem";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iRank, "iRank");
        jceDisplayer.display(this.lScore, "lScore");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sLogo, "sLogo");
        jceDisplayer.display(this.lYYId, "lYYId");
        jceDisplayer.display(this.lTid, "lTid");
        jceDisplayer.display(this.lSid, "lSid");
        jceDisplayer.display(this.iSourceType, "iSourceType");
        jceDisplayer.display(this.iScreenType, "iScreenType");
        jceDisplayer.display(this.iGameId, "iGameId");
    }

    /**
     * Only lScore is compared: two items with lPid 1 and 2 that both score 500 are equal, and
     * hashCode hashes that single field so equal items share a hash.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserWeekRankItem.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.lScore, ((UserWeekRankItem) obj).lScore);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserWeekRankItem";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lScore)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads tags 0 to 10 in ascending order, each of them optional; the numeric reads pass the
        // current field value, which is kept when that tag is absent.
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        this.iRank = jceInputStream.read(this.iRank, 1, false);
        this.lScore = jceInputStream.read(this.lScore, 2, false);
        this.sNickName = jceInputStream.readString(3, false);
        this.sLogo = jceInputStream.readString(4, false);
        this.lYYId = jceInputStream.read(this.lYYId, 5, false);
        this.lTid = jceInputStream.read(this.lTid, 6, false);
        this.lSid = jceInputStream.read(this.lSid, 7, false);
        this.iSourceType = jceInputStream.read(this.iSourceType, 8, false);
        this.iScreenType = jceInputStream.read(this.iScreenType, 9, false);
        this.iGameId = jceInputStream.read(this.iGameId, 10, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Primitives are always written, while the two strings are skipped when null, so an item
        // with a null sLogo carries no tag 4.
        jceOutputStream.write(this.lPid, 0);
        jceOutputStream.write(this.iRank, 1);
        jceOutputStream.write(this.lScore, 2);
        String nickName = this.sNickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 3);
        }
        String logo = this.sLogo;
        if (logo != null) {
            jceOutputStream.write(logo, 4);
        }
        jceOutputStream.write(this.lYYId, 5);
        jceOutputStream.write(this.lTid, 6);
        jceOutputStream.write(this.lSid, 7);
        jceOutputStream.write(this.iSourceType, 8);
        jceOutputStream.write(this.iScreenType, 9);
        jceOutputStream.write(this.iGameId, 10);
    }

    /**
     * Assigns every field directly, so null strings passed here stay null and are later left out
     * by writeTo.
     */
    public UserWeekRankItem(long lPid, int iRank, long lScore, String sNickName, String sLogo, long lYYId, long lTid, long lSid, int iSourceType, int iScreenType, int iGameId) {
        this.lPid = lPid;
        this.iRank = iRank;
        this.lScore = lScore;
        this.sNickName = sNickName;
        this.sLogo = sLogo;
        this.lYYId = lYYId;
        this.lTid = lTid;
        this.lSid = lSid;
        this.iSourceType = iSourceType;
        this.iScreenType = iScreenType;
        this.iGameId = iGameId;
    }

    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Orders by lScore alone through JceUtil.compareTo; the one-element results array and its loop
     * return the first nonzero comparison, so 300 against 300 gives 0 whatever the other fields
     * hold, which agrees with equals.
     */
    public int compareTo(UserWeekRankItem userWeekRankItem) {
        int[] results = {JceUtil.compareTo(this.lScore, userWeekRankItem.lScore)};
        for (int i = 0; i < 1; i++) {
            if (results[i] != 0) {
                return results[i];
            }
        }
        return 0;
    }

    /**
     * Counterpart of writeToParcel: wraps the stored bytes and runs readFrom on a
     * default-constructed item, so numeric fields whose tags are missing keep their initial zeros.
     */
    public static final Creator<UserWeekRankItem> CREATOR = new Creator<UserWeekRankItem>() {
        public UserWeekRankItem createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserWeekRankItem userWeekRankItem = new UserWeekRankItem();
            userWeekRankItem.readFrom(jceInputStream);
            return userWeekRankItem;
        }

        public UserWeekRankItem[] newArray(int size) {
            return new UserWeekRankItem[size];
        }
    };
}
