/*
 * Holds one page of results under JCE tags 0 through 5: a list of MasterListItem entries, two
 * ints, lists of AccompanySkillProfile and MasterListExtItem, and a tracing string. readFrom
 * decodes each list by handing the stream a static one-element cache list. Each cache is built on
 * first use and shared across all instances. writeTo emits the same tags, skipping null lists and
 * strings but always writing both ints. The Parcelable methods carry the writeTo bytes as one byte
 * array and restore them through readFrom.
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

public class RecMasterListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<RecMasterListRsp> CREATOR = new Parcelable.Creator<RecMasterListRsp>() {
        @Override // android.os.Parcelable.Creator
        public RecMasterListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            RecMasterListRsp recMasterListRsp = new RecMasterListRsp();
            recMasterListRsp.readFrom(jceInputStream);
            return recMasterListRsp;
        }

        @Override // android.os.Parcelable.Creator
        public RecMasterListRsp[] newArray(int size) {
            return new RecMasterListRsp[size];
        }
    };
    /**
     * Prototype lists for tags 0, 3 and 4. Each is null before readFrom first runs and holds a
     * single default element afterwards.
     */
    public static ArrayList<MasterListItem> cache_vMaster;
    public static ArrayList<AccompanySkillProfile> cache_vSkill;
    public static ArrayList<MasterListExtItem> cache_vExtItem;

    @Nullable
    public String sTracing = "";
    /**
     * Plain ints at tags 1 and 2; unlike the lists, they are written even when zero.
     */
    public int iHasMore = 0;
    public int iCurSkillId = 0;

    @Nullable
    public ArrayList<MasterListItem> vMaster = null;

    @Nullable
    public ArrayList<AccompanySkillProfile> vSkill = null;

    @Nullable
    public ArrayList<MasterListExtItem> vExtItem = null;

    public RecMasterListRsp() {
    }

    /**
     * Argument order matches tag order 0 to 5.
     */
    public RecMasterListRsp(ArrayList<MasterListItem> vMaster, int iHasMore, int iCurSkillId, ArrayList<AccompanySkillProfile> vSkill, ArrayList<MasterListExtItem> vExtItem, String sTracing) {
        this.vMaster = vMaster;
        this.iHasMore = iHasMore;
        this.iCurSkillId = iCurSkillId;
        this.vSkill = vSkill;
        this.vExtItem = vExtItem;
        this.sTracing = sTracing;
    }

    /**
     * The copy is shallow, so it shares the three ArrayList instances with the original; adding to
     * a list through either object changes both.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.RecMasterListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RecMasterListRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vMaster, "vMaster");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.iCurSkillId, "iCurSkillId");
        jceDisplayer.display(this.vSkill, "vSkill");
        jceDisplayer.display(this.vExtItem, "vExtItem");
        jceDisplayer.display(this.sTracing, "sTracing");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RecMasterListRsp.class != obj.getClass()) {
            return false;
        }
        RecMasterListRsp recMasterListRsp = (RecMasterListRsp) obj;
        // All six fields must match, with the lists compared through JceUtil.equals.
        return JceUtil.equals(this.vMaster, recMasterListRsp.vMaster) && JceUtil.equals(this.iHasMore, recMasterListRsp.iHasMore) && JceUtil.equals(this.iCurSkillId, recMasterListRsp.iCurSkillId) && JceUtil.equals(this.vSkill, recMasterListRsp.vSkill) && JceUtil.equals(this.vExtItem, recMasterListRsp.vExtItem) && JceUtil.equals(this.sTracing, recMasterListRsp.sTracing);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields in the same order that equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMaster), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.iCurSkillId), JceUtil.hashCode(this.vSkill), JceUtil.hashCode(this.vExtItem), JceUtil.hashCode(this.sTracing)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // each cache list holds one prototype element that tells the stream the element type
        if (cache_vMaster == null) {
            cache_vMaster = new ArrayList<>();
            cache_vMaster.add(new MasterListItem());
        }
        // The result is cast through a raw ArrayList, so the declared element type is not checked
        // here.
        this.vMaster = (ArrayList) jceInputStream.read(cache_vMaster, 0, false);
        // Current field values are the fallbacks when tag 1 or 2 is missing, so a fresh instance
        // keeps 0.
        this.iHasMore = jceInputStream.read(this.iHasMore, 1, false);
        this.iCurSkillId = jceInputStream.read(this.iCurSkillId, 2, false);
        if (cache_vSkill == null) {
            cache_vSkill = new ArrayList<>();
            cache_vSkill.add(new AccompanySkillProfile());
        }
        this.vSkill = (ArrayList) jceInputStream.read(cache_vSkill, 3, false);
        if (cache_vExtItem == null) {
            cache_vExtItem = new ArrayList<>();
            cache_vExtItem.add(new MasterListExtItem());
        }
        this.vExtItem = (ArrayList) jceInputStream.read(cache_vExtItem, 4, false);
        this.sTracing = jceInputStream.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<MasterListItem> vMaster = this.vMaster;
        // An empty but non-null list is still written under its tag, whereas a null list writes
        // nothing.
        if (vMaster != null) {
            jceOutputStream.write(vMaster, 0);
        }
        jceOutputStream.write(this.iHasMore, 1);
        jceOutputStream.write(this.iCurSkillId, 2);
        ArrayList<AccompanySkillProfile> vSkill = this.vSkill;
        if (vSkill != null) {
            jceOutputStream.write(vSkill, 3);
        }
        ArrayList<MasterListExtItem> vExtItem = this.vExtItem;
        if (vExtItem != null) {
            jceOutputStream.write(vExtItem, 4);
        }
        String sTracing = this.sTracing;
        if (sTracing != null) {
            jceOutputStream.write(sTracing, 5);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // CREATOR reverses this by wrapping the stored bytes in a JceInputStream and calling
        // readFrom on a new instance.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
