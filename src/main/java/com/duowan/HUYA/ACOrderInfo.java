/*
 * Groups fifteen fields: ten nested Jce structs, four strings and an Integer list. They are
 * encoded as a Jce struct with tags 0 to 14 in field order and sent through a Parcel as those same
 * Jce bytes. writeTo omits any null field. readFrom fills each field from its tag, using a static
 * per-field template object that is created the first time any instance decodes. ACOrderEvent
 * embeds one of these at its tag 0, so its stream and parcel forms depend on the tags kept here.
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

public class ACOrderInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * The cache_ fields are used only by readFrom, one per struct or list field, and are shared by
     * all instances. writeTo never touches them. tMTInfo and tCTInfo each get their own cache even
     * though both are UserBase.
     */
    public static UserBase cache_tCTInfo;
    public static ACComplainInfo cache_tComplainInfo;
    public static ACOrderContext cache_tContext;
    public static AccompanyVipLevelBase cache_tCustomerLevel;
    public static ACOrderDes cache_tDes;
    public static ACEvaluate cache_tEvaluate;
    public static MasterLevelBase cache_tLevel;
    public static UserBase cache_tMTInfo;
    public static ACOrderBase cache_tOrderBase;
    public static AccompanyMasterSkillDetail cache_tSkillInfo;
    public static ArrayList<Integer> cache_vNext;
    @Nullable
    public UserBase tMTInfo = null;
    @Nullable
    public UserBase tCTInfo = null;
    @Nullable
    public AccompanyMasterSkillDetail tSkillInfo = null;
    @Nullable
    public ACOrderBase tOrderBase = null;
    @Nullable
    public ACComplainInfo tComplainInfo = null;
    @Nullable
    public String sToast = "";
    @Nullable
    public String sJumpMsg = "";
    @Nullable
    public String sSignChannel = "";
    @Nullable
    public String sSignChannelName = "";
    @Nullable
    public ArrayList<Integer> vNext = null;
    @Nullable
    public ACOrderDes tDes = null;
    @Nullable
    public MasterLevelBase tLevel = null;
    @Nullable
    public ACOrderContext tContext = null;
    @Nullable
    public AccompanyVipLevelBase tCustomerLevel = null;
    @Nullable
    public ACEvaluate tEvaluate = null;

    public ACOrderInfo() {
    }

    /**
     * Every argument is stored by reference, with no copying or null checks. Nested structs and
     * the vNext list stay shared with the caller.
     */
    public ACOrderInfo(UserBase tMTInfo, UserBase tCTInfo, AccompanyMasterSkillDetail tSkillInfo, ACOrderBase tOrderBase, ACComplainInfo tComplainInfo, String sToast, String sJumpMsg, String sSignChannel, String sSignChannelName, ArrayList<Integer> vNext, ACOrderDes tDes, MasterLevelBase tLevel, ACOrderContext tContext, AccompanyVipLevelBase tCustomerLevel, ACEvaluate tEvaluate) {
        this.tMTInfo = tMTInfo;
        this.tCTInfo = tCTInfo;
        this.tSkillInfo = tSkillInfo;
        this.tOrderBase = tOrderBase;
        this.tComplainInfo = tComplainInfo;
        this.sToast = sToast;
        this.sJumpMsg = sJumpMsg;
        this.sSignChannel = sSignChannel;
        this.sSignChannelName = sSignChannelName;
        this.vNext = vNext;
        this.tDes = tDes;
        this.tLevel = tLevel;
        this.tContext = tContext;
        this.tCustomerLevel = tCustomerLevel;
        this.tEvaluate = tEvaluate;
    }

    public static final Creator<ACOrderInfo> CREATOR = new Creator<ACOrderInfo>() {
        public ACOrderInfo createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(bytes);
            ACOrderInfo ks = new ACOrderInfo();
            ks.readFrom(bis);
            return ks;
        }

        public ACOrderInfo[] newArray(int size) {
            return new ACOrderInfo[size];
        }
    };

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class must match, so subclass instances never compare equal to an ACOrderInfo.
        if (o == null || ACOrderInfo.class != o.getClass()) {
            return false;
        }
        ACOrderInfo that = (ACOrderInfo) o;
        if (!JceUtil.equals(this.tMTInfo, that.tMTInfo) || !JceUtil.equals(this.tCTInfo, that.tCTInfo) || !JceUtil.equals(this.tSkillInfo, that.tSkillInfo) || !JceUtil.equals(this.tOrderBase, that.tOrderBase) || !JceUtil.equals(this.tComplainInfo, that.tComplainInfo) || !JceUtil.equals(this.sToast, that.sToast) || !JceUtil.equals(this.sJumpMsg, that.sJumpMsg) || !JceUtil.equals(this.sSignChannel, that.sSignChannel) || !JceUtil.equals(this.sSignChannelName, that.sSignChannelName) || !JceUtil.equals(this.vNext, that.vNext) || !JceUtil.equals(this.tDes, that.tDes) || !JceUtil.equals(this.tLevel, that.tLevel) || !JceUtil.equals(this.tContext, that.tContext) || !JceUtil.equals(this.tCustomerLevel, that.tCustomerLevel) || !JceUtil.equals(this.tEvaluate, that.tEvaluate)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Fields are hashed in the order equals compares them, which keeps equal objects' hashes
        // equal.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMTInfo), JceUtil.hashCode(this.tCTInfo), JceUtil.hashCode(this.tSkillInfo), JceUtil.hashCode(this.tOrderBase), JceUtil.hashCode(this.tComplainInfo), JceUtil.hashCode(this.sToast), JceUtil.hashCode(this.sJumpMsg), JceUtil.hashCode(this.sSignChannel), JceUtil.hashCode(this.sSignChannelName), JceUtil.hashCode(this.vNext), JceUtil.hashCode(this.tDes), JceUtil.hashCode(this.tLevel), JceUtil.hashCode(this.tContext), JceUtil.hashCode(this.tCustomerLevel), JceUtil.hashCode(this.tEvaluate)});
    }

    public Object clone() {
        try {
            // Shallow copy: nested structs and vNext are shared, so changing the contents of the
            // clone's tOrderBase also changes the original's.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tMTInfo, "tMTInfo");
        _os.display(this.tCTInfo, "tCTInfo");
        _os.display(this.tSkillInfo, "tSkillInfo");
        _os.display(this.tOrderBase, "tOrderBase");
        _os.display(this.tComplainInfo, "tComplainInfo");
        _os.display(this.sToast, "sToast");
        _os.display(this.sJumpMsg, "sJumpMsg");
        _os.display(this.sSignChannel, "sSignChannel");
        _os.display(this.sSignChannelName, "sSignChannelName");
        _os.display(this.vNext, "vNext");
        _os.display(this.tDes, "tDes");
        _os.display(this.tLevel, "tLevel");
        _os.display(this.tContext, "tContext");
        _os.display(this.tCustomerLevel, "tCustomerLevel");
        _os.display(this.tEvaluate, "tEvaluate");
    }

    public void writeTo(JceOutputStream _os) {
        // Each field is copied to a local, checked for null, and written under its tag only when
        // present. For example, an instance with only tOrderBase set and the strings nulled writes
        // just tag 3.
        UserBase mtInfo = this.tMTInfo;
        if (mtInfo != null) {
            _os.write(mtInfo, 0);
        }
        UserBase ctInfo = this.tCTInfo;
        if (ctInfo != null) {
            _os.write(ctInfo, 1);
        }
        AccompanyMasterSkillDetail skillInfo = this.tSkillInfo;
        if (skillInfo != null) {
            _os.write(skillInfo, 2);
        }
        ACOrderBase orderBase = this.tOrderBase;
        if (orderBase != null) {
            _os.write(orderBase, 3);
        }
        ACComplainInfo complainInfo = this.tComplainInfo;
        if (complainInfo != null) {
            _os.write(complainInfo, 4);
        }
        String toast = this.sToast;
        // A string set to null is skipped like a null struct, so its tag is simply absent from the
        // stream.
        if (toast != null) {
            _os.write(toast, 5);
        }
        String jumpMsg = this.sJumpMsg;
        if (jumpMsg != null) {
            _os.write(jumpMsg, 6);
        }
        String signChannel = this.sSignChannel;
        if (signChannel != null) {
            _os.write(signChannel, 7);
        }
        String signChannelName = this.sSignChannelName;
        if (signChannelName != null) {
            _os.write(signChannelName, 8);
        }
        ArrayList<Integer> next = this.vNext;
        if (next != null) {
            _os.write(next, 9);
        }
        ACOrderDes des = this.tDes;
        if (des != null) {
            _os.write(des, 10);
        }
        MasterLevelBase masterLevel = this.tLevel;
        if (masterLevel != null) {
            _os.write(masterLevel, 11);
        }
        ACOrderContext orderContext = this.tContext;
        if (orderContext != null) {
            _os.write(orderContext, 12);
        }
        AccompanyVipLevelBase customerLevel = this.tCustomerLevel;
        if (customerLevel != null) {
            _os.write(customerLevel, 13);
        }
        ACEvaluate evaluate = this.tEvaluate;
        if (evaluate != null) {
            _os.write(evaluate, 14);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each template is created lazily and then reused by every later decode in any instance.
        // The field receives what the reader returns for the tag, cast back to the field's type.
        if (cache_tMTInfo == null) {
            cache_tMTInfo = new UserBase();
        }
        this.tMTInfo = (UserBase) _is.read(cache_tMTInfo, 0, false);
        if (cache_tCTInfo == null) {
            cache_tCTInfo = new UserBase();
        }
        this.tCTInfo = (UserBase) _is.read(cache_tCTInfo, 1, false);
        if (cache_tSkillInfo == null) {
            cache_tSkillInfo = new AccompanyMasterSkillDetail();
        }
        this.tSkillInfo = (AccompanyMasterSkillDetail) _is.read(cache_tSkillInfo, 2, false);
        if (cache_tOrderBase == null) {
            cache_tOrderBase = new ACOrderBase();
        }
        this.tOrderBase = (ACOrderBase) _is.read(cache_tOrderBase, 3, false);
        if (cache_tComplainInfo == null) {
            cache_tComplainInfo = new ACComplainInfo();
        }
        this.tComplainInfo = (ACComplainInfo) _is.read(cache_tComplainInfo, 4, false);
        // The strings are read by tag alone, with no current value passed in, unlike the primitive
        // reads in ACOrderFilter.
        this.sToast = _is.readString(5, false);
        this.sJumpMsg = _is.readString(6, false);
        this.sSignChannel = _is.readString(7, false);
        this.sSignChannelName = _is.readString(8, false);
        // Seeded with one Integer 0 so the template tells the reader that tag 9 holds a list of
        // Integer.
        if (cache_vNext == null) {
            ArrayList<Integer> list = new ArrayList<>();
            cache_vNext = list;
            list.add(0);
        }
        this.vNext = (ArrayList) _is.read(cache_vNext, 9, false);
        if (cache_tDes == null) {
            cache_tDes = new ACOrderDes();
        }
        this.tDes = (ACOrderDes) _is.read(cache_tDes, 10, false);
        if (cache_tLevel == null) {
            cache_tLevel = new MasterLevelBase();
        }
        this.tLevel = (MasterLevelBase) _is.read(cache_tLevel, 11, false);
        if (cache_tContext == null) {
            cache_tContext = new ACOrderContext();
        }
        this.tContext = (ACOrderContext) _is.read(cache_tContext, 12, false);
        if (cache_tCustomerLevel == null) {
            cache_tCustomerLevel = new AccompanyVipLevelBase();
        }
        this.tCustomerLevel = (AccompanyVipLevelBase) _is.read(cache_tCustomerLevel, 13, false);
        if (cache_tEvaluate == null) {
            cache_tEvaluate = new ACEvaluate();
        }
        // Tag 14 is the last one. A new field must take tag 15 in both writeTo and readFrom to
        // keep the two in step.
        this.tEvaluate = (ACEvaluate) _is.read(cache_tEvaluate, 14, false);
    }

    public String className() {
        return "HUYA.ACOrderInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACOrderInfo";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel carries one byte array holding the full Jce encoding, which CREATOR reads
        // back with createByteArray before decoding.
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }
}
