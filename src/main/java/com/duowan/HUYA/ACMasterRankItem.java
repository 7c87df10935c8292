/*
 * Bundles a base rank entry, a list of skill details and a master level, and converts them to and
 * from JCE tagged binary form under tags 0, 2 and 3; tag 1 is not used by this class.
 * writeToParcel stores the writeTo bytes in a Parcel, and CREATOR feeds them back through
 * readFrom. The three static cache fields are read templates shared by all instances and filled on
 * the first readFrom. equals and hashCode use the same three fields, so equal items hash alike.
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

import java.util.ArrayList;
import java.util.Arrays;

public class ACMasterRankItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes by wrapping the parcel's byte array in a JceInputStream and running readFrom on a
     * new, empty item.
     */
    public static final Creator<ACMasterRankItem> CREATOR = new Creator<ACMasterRankItem>() {
        public ACMasterRankItem createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            ACMasterRankItem item = new ACMasterRankItem();
            item.readFrom(jceInputStream);
            return item;
        }

        public ACMasterRankItem[] newArray(int size) {
            return new ACMasterRankItem[size];
        }
    };
    public static ACRankItem cache_tItemBase;
    public static MasterLevelBase cache_tMasterLevel;
    /**
     * List template for tag 2. readFrom gives it one sample AccompanyMasterSkillDetail so the
     * stream has an element type to decode into.
     */
    public static ArrayList<AccompanyMasterSkillDetail> cache_vSkill;
    @Nullable
    public ACRankItem tItemBase = null;
    @Nullable
    public MasterLevelBase tMasterLevel = null;
    @Nullable
    public ArrayList<AccompanyMasterSkillDetail> vSkill = null;

    public ACMasterRankItem() {
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMasterRankItem";
    }

    public String className() {
        return "HUYA.ACMasterRankItem";
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return (ACMasterRankItem) super.clone();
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
        if (obj == null || ACMasterRankItem.class != obj.getClass()) {
            return false;
        }
        ACMasterRankItem item = (ACMasterRankItem) obj;
        if (!JceUtil.equals(this.tItemBase, item.tItemBase) || !JceUtil.equals(this.vSkill, item.vSkill) || !JceUtil.equals(this.tMasterLevel, item.tMasterLevel)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the three field hashes as ((31 + a) * 31 + b) * 31 + c. With a = 1, b = 2 and c
        // = 3: 31 + 1 = 32, then 32 * 31 + 2 = 994, then 994 * 31 + 3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tItemBase), JceUtil.hashCode(this.vSkill), JceUtil.hashCode(this.tMasterLevel)});
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tItemBase, "tItemBase");
        jceDisplayer.display(this.vSkill, "vSkill");
        jceDisplayer.display(this.tMasterLevel, "tMasterLevel");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the given references as they are. The list is not copied, so later changes to it show
     * up in this item.
     */
    public ACMasterRankItem(ACRankItem tItemBase, ArrayList<AccompanyMasterSkillDetail> vSkill, MasterLevelBase tMasterLevel) {
        this.tItemBase = tItemBase;
        this.vSkill = vSkill;
        this.tMasterLevel = tMasterLevel;
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tItemBase == null) {
            cache_tItemBase = new ACRankItem();
        }
        // Each cache is built just before its own read, so later reads reuse it; tag 0 here must
        // match writeTo.
        this.tItemBase = jceInputStream.read(cache_tItemBase, 0, false);
        if (cache_vSkill == null) {
            cache_vSkill = new ArrayList<>();
            cache_vSkill.add(new AccompanyMasterSkillDetail());
        }
        // The result is cast back to ArrayList without a type check. Tag 2 must stay in step with
        // writeTo.
        this.vSkill = (ArrayList) jceInputStream.read(cache_vSkill, 2, false);
        if (cache_tMasterLevel == null) {
            cache_tMasterLevel = new MasterLevelBase();
        }
        this.tMasterLevel = jceInputStream.read(cache_tMasterLevel, 3, false);
    }

    /**
     * Null fields are skipped, so a reader sees their tags as absent. The tags 0, 2 and 3 must
     * stay identical to the ones in readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ACRankItem tItemBase = this.tItemBase;
        if (tItemBase != null) {
            jceOutputStream.write(tItemBase, 0);
        }
        ArrayList<AccompanyMasterSkillDetail> vSkill = this.vSkill;
        if (vSkill != null) {
            jceOutputStream.write(vSkill, 2);
        }
        MasterLevelBase tMasterLevel = this.tMasterLevel;
        if (tMasterLevel != null) {
            jceOutputStream.write(tMasterLevel, 3);
        }
    }
}
