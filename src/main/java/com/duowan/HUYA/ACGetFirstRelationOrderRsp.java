/*
 * Holds a response with one ACOrderInfo, a list of AccompanyMasterSkillDetail and a list of
 * ACOrderInfo, encoded in the JCE tagged format under tags 0, 1 and 2. readFrom fills each field
 * from the stream using static prototypes that are built lazily and shared by all instances.
 * writeTo emits the non-null fields under the same tags, which keeps the two methods symmetric.
 * Parceling uses the same encoding: writeToParcel stores the bytes from writeTo, and CREATOR
 * decodes them with readFrom into a new instance.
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

public class ACGetFirstRelationOrderRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype ACOrderInfo for tag 0, created on the first readFrom and shared afterwards.
     */
    public static ACOrderInfo cache_tOrder;
    /**
     * Prototype list for tag 2. Its one ACOrderInfo element gives the element type, the same way
     * cache_tOrder gives the type of tOrder.
     */
    public static ArrayList<ACOrderInfo> cache_vOrderList;
    /**
     * Prototype list for tag 1, holding one AccompanyMasterSkillDetail element.
     */
    public static ArrayList<AccompanyMasterSkillDetail> cache_vSkill;
    @Nullable
    public ACOrderInfo tOrder = null;
    @Nullable
    public ArrayList<AccompanyMasterSkillDetail> vSkill = null;
    @Nullable
    public ArrayList<ACOrderInfo> vOrderList = null;

    public ACGetFirstRelationOrderRsp() {
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tOrder, "tOrder");
        jceDisplayer.display(this.vSkill, "vSkill");
        jceDisplayer.display(this.vOrderList, "vOrderList");
    }

    /**
     * Field-by-field comparison through JceUtil, after an exact class check, so a subclass
     * instance never counts as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ACGetFirstRelationOrderRsp.class == obj.getClass()) {
            ACGetFirstRelationOrderRsp rsp = (ACGetFirstRelationOrderRsp) obj;
            if (!JceUtil.equals(this.tOrder, rsp.tOrder) || !JceUtil.equals(this.vSkill, rsp.vSkill) || !JceUtil.equals(this.vOrderList, rsp.vOrderList)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tOrder), JceUtil.hashCode(this.vSkill), JceUtil.hashCode(this.vOrderList)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Prototype entries tell the stream which types to decode
        if (cache_tOrder == null) {
            cache_tOrder = new ACOrderInfo();
        }
        // Every tag is read as optional, so a stream that lacks one field still decodes the
        // others.
        this.tOrder = jceInputStream.read(cache_tOrder, 0, false);
        if (cache_vSkill == null) {
            cache_vSkill = new ArrayList<>();
            cache_vSkill.add(new AccompanyMasterSkillDetail());
        }
        // Tags 1 and 2 are both lists, and each needs its own prototype because their element
        // types differ.
        this.vSkill = (ArrayList) jceInputStream.read(cache_vSkill, 1, false);
        if (cache_vOrderList == null) {
            cache_vOrderList = new ArrayList<>();
            cache_vOrderList.add(new ACOrderInfo());
        }
        this.vOrderList = (ArrayList) jceInputStream.read(cache_vOrderList, 2, false);
    }

    /**
     * Each field is written only when it is non-null, in ascending tag order 0, 1, 2. A null field
     * leaves its tag out entirely.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ACOrderInfo orderInfo = this.tOrder;
        if (orderInfo != null) {
            jceOutputStream.write(orderInfo, 0);
        }
        ArrayList<AccompanyMasterSkillDetail> skillList = this.vSkill;
        if (skillList != null) {
            jceOutputStream.write(skillList, 1);
        }
        ArrayList<ACOrderInfo> orderList = this.vOrderList;
        if (orderList != null) {
            jceOutputStream.write(orderList, 2);
        }
    }

    public static final Creator<ACGetFirstRelationOrderRsp> CREATOR = new Creator<ACGetFirstRelationOrderRsp>() {
        @Override
        public ACGetFirstRelationOrderRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetFirstRelationOrderRsp rsp = new ACGetFirstRelationOrderRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public ACGetFirstRelationOrderRsp[] newArray(int size) {
            return new ACGetFirstRelationOrderRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Keeps the given references rather than copies, so later changes to the passed lists show
     * through this object.
     */
    public ACGetFirstRelationOrderRsp(ACOrderInfo tOrder, ArrayList<AccompanyMasterSkillDetail> vSkill, ArrayList<ACOrderInfo> vOrderList) {
        this.tOrder = tOrder;
        this.vSkill = vSkill;
        this.vOrderList = vOrderList;
    }

    public String className() {
        return "HUYA.ACGetFirstRelationOrderRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetFirstRelationOrderRsp";
    }
}
