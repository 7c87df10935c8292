/*
 * Holds thirteen string fields for a payGuard action and moves them between JCE bytes and Android
 * Parcels. writeTo encodes each non-null field under a fixed tag from 0 to 12, in declaration
 * order. readFrom reads the same tags back through the setters. writeToParcel stores the whole JCE
 * encoding as one byte array, and CREATOR reverses this by wrapping those bytes, building a
 * default instance and calling readFrom. equals, hashCode and display all cover the same thirteen
 * fields, so a new field has to be added to each of them, to writeTo and readFrom, and to both
 * constructors.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PayGuard
        extends JceStruct
        implements Parcelable, Cloneable
{

    /**
     * Android uses this object to rebuild instances from a Parcel. It is a raw Creator, so
     * createFromParcel and newArray return Object and hand off to the typed helpers below.
     */
    public static final Parcelable.Creator<PayGuard> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel) {
            return createPayGuard(parcel);
        }

        public Object[] newArray(int size) {
            return newPayGuardArray(size);
        }

        // Reads back exactly the byte array that writeToParcel wrote. The defaults set by the
        // no-arg constructor do not survive, because readFrom calls every setter with whatever the
        // stream yields for tags 0 to 12.
        public PayGuard createPayGuard(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            PayGuard payguard = new PayGuard();
            payguard.readFrom(jceinputstream);
            return payguard;
        }

        // Only allocates an array of the requested length; no PayGuard elements are created here.
        public PayGuard[] newPayGuardArray(int size) {
            return new PayGuard[size];
        }

    };
    /**
     * The fields are written and read under tags 0 to 12 in this declaration order, with action at
     * 0 and sub_channel_id at 12. A tag must match in writeTo and readFrom, or decoded values end
     * up in the wrong field.
     */
    public String action;
    public String type;
    public String needYYCoin;
    public String guardLevel;
    public String month;
    public String transmitData;
    public String needBackRefresh;
    public String guardLevelBefore;
    public String presenterUid;
    public String presenterNick;
    public String presenterYYId;
    public String channel_id;
    public String sub_channel_id;

    /**
     * Sets action to "payGuard" and every other field to a string equal to its own name, for
     * example guardLevel becomes "guardLevel". The setters then store the same values again.
     */
    public PayGuard() {
        action = "payGuard";
        type = "type";
        needYYCoin = "needYYCoin";
        guardLevel = "guardLevel";
        month = "month";
        transmitData = "transmitData";
        needBackRefresh = "needBackRefresh";
        guardLevelBefore = "guardLevelBefore";
        presenterUid = "presenterUid";
        presenterNick = "presenterNick";
        presenterYYId = "presenterYYId";
        channel_id = "channel_id";
        sub_channel_id = "sub_channel_id";
        setAction(action);
        setType(type);
        setNeedYYCoin(needYYCoin);
        setGuardLevel(guardLevel);
        setMonth(month);
        setTransmitData(transmitData);
        setNeedBackRefresh(needBackRefresh);
        setGuardLevelBefore(guardLevelBefore);
        setPresenterUid(presenterUid);
        setPresenterNick(presenterNick);
        setPresenterYYId(presenterYYId);
        setChannel_id(channel_id);
        setSub_channel_id(sub_channel_id);
    }

    /**
     * Stores each argument unchanged, including nulls, and channelId and subChannelId go into
     * channel_id and sub_channel_id. A null argument means writeTo later emits no tag for that
     * field.
     */
    public PayGuard(String action, String type, String needYYCoin, String guardLevel, String month,String transmitData,String needBackRefresh, String guardLevelBefore, String presenterUid, String presenterNick, String presenterYYId,String channelId, String subChannelId) {
        setAction(action);
        setType(type);
        setNeedYYCoin(needYYCoin);
        setGuardLevel(guardLevel);
        setMonth(month);
        setTransmitData(transmitData);
        setNeedBackRefresh(needBackRefresh);
        setGuardLevelBefore(guardLevelBefore);
        setPresenterUid(presenterUid);
        setPresenterNick(presenterNick);
        setPresenterYYId(presenterYYId);
        setChannel_id(channelId);
        setSub_channel_id(subChannelId);
    }

    public String getAction() {
        return action;
    }

    /**
     * The setters only assign. readFrom and both constructors go through them, so any check added
     * to a setter also applies to decoded and constructed values.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNeedYYCoin() {
        return needYYCoin;
    }

    public void setNeedYYCoin(String needYYCoin) {
        this.needYYCoin = needYYCoin;
    }

    public String getGuardLevel() {
        return guardLevel;
    }

    public void setGuardLevel(String guardLevel) {
        this.guardLevel = guardLevel;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTransmitData() {
        return transmitData;
    }

    public void setTransmitData(String transmitData) {
        this.transmitData = transmitData;
    }

    public String getNeedBackRefresh() {
        return needBackRefresh;
    }

    public void setNeedBackRefresh(String needBackRefresh) {
        this.needBackRefresh = needBackRefresh;
    }

    public String getGuardLevelBefore() {
        return guardLevelBefore;
    }

    public void setGuardLevelBefore(String guardLevelBefore) {
        this.guardLevelBefore = guardLevelBefore;
    }

    public String getPresenterUid() {
        return presenterUid;
    }

    public void setPresenterUid(String presenterUid) {
        this.presenterUid = presenterUid;
    }

    public String getPresenterNick() {
        return presenterNick;
    }

    public void setPresenterNick(String presenterNick) {
        this.presenterNick = presenterNick;
    }

    public String getPresenterYYId() {
        return presenterYYId;
    }

    public void setPresenterYYId(String presenterYYId) {
        this.presenterYYId = presenterYYId;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getSub_channel_id() {
        return sub_channel_id;
    }

    public void setSub_channel_id(String sub_channel_id) {
        this.sub_channel_id = sub_channel_id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing getClass() instead of using instanceof means a subclass instance never equals
        // a plain PayGuard, which keeps equals symmetric.
        if(other ==null || getClass()!= other.getClass()) {
            return false;
        }
        // 强制转换
        PayGuard payGuard = (PayGuard) other;
        // Compares all thirteen fields pair by pair through JceUtil.equals, in the same order
        // hashCode uses, and the first mismatch ends the chain.
        return JceUtil.equals(action, payGuard.action)
                && JceUtil.equals(type, payGuard.type)
                && JceUtil.equals(needYYCoin, payGuard.needYYCoin)
                && JceUtil.equals(guardLevel, payGuard.guardLevel)
                && JceUtil.equals(month, payGuard.month)
                && JceUtil.equals(transmitData, payGuard.transmitData)
                && JceUtil.equals(needBackRefresh, payGuard.needBackRefresh)
                && JceUtil.equals(guardLevelBefore, payGuard.guardLevelBefore)
                && JceUtil.equals(presenterUid, payGuard.presenterUid)
                && JceUtil.equals(presenterNick, payGuard.presenterNick)
                && JceUtil.equals(presenterYYId, payGuard.presenterYYId)
                && JceUtil.equals(channel_id, payGuard.channel_id)
                && JceUtil.equals(sub_channel_id, payGuard.sub_channel_id);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the per-field hashes as h = 31*h + x, starting from h = 1, so
        // field order matters. With only two fields hashing to a and b, the result would be 961 +
        // 31*a + b, and large values wrap on int overflow.
        return Arrays.hashCode(new int[] {
                // 先对每个成员变量调用 JceUtil.hashCode() 方法
                JceUtil.hashCode(action),
                JceUtil.hashCode(type),
                JceUtil.hashCode(needYYCoin),
                JceUtil.hashCode(guardLevel),
                JceUtil.hashCode(month),
                JceUtil.hashCode(transmitData),
                JceUtil.hashCode(needBackRefresh),
                JceUtil.hashCode(guardLevelBefore),
                JceUtil.hashCode(presenterUid),
                JceUtil.hashCode(presenterNick),
                JceUtil.hashCode(presenterYYId),
                JceUtil.hashCode(channel_id),
                JceUtil.hashCode(sub_channel_id)
        });
    }

    @Override
    public Object clone() {
        // result stays null only if super.clone() throws CloneNotSupportedException. The assert
        // reports that case only when assertions are enabled.
        Object result = null;
        try {
            result = super.clone();
        } catch(CloneNotSupportedException ex) {
            assert false;
        }
        return result;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Null fields are skipped, so a field that is null when written produces no tag at all in
        // the output.
        if (null != action) {
            out.write(action, 0);
        }
        if (null != type) {
            out.write(type, 1);
        }
        if (null != needYYCoin) {
            out.write(needYYCoin, 2);
        }
        if (null != guardLevel) {
            out.write(guardLevel, 3);
        }
        if (null != month) {
            out.write(month, 4);
        }
        if (null != transmitData) {
            out.write(transmitData, 5);
        }
        if (null != needBackRefresh) {
            out.write(needBackRefresh, 6);
        }
        if (null != guardLevelBefore) {
            out.write(guardLevelBefore, 7);
        }
        if (null != presenterUid) {
            out.write(presenterUid, 8);
        }
        if (null != presenterNick) {
            out.write(presenterNick, 9);
        }
        if (null != presenterYYId) {
            out.write(presenterYYId, 10);
        }

        if (null != channel_id) {
            out.write(channel_id, 11);
        }
        if (null != sub_channel_id) {
            out.write(sub_channel_id, 12);
        }
    }

    /**
     * Reads tags 0 to 12 into the fields through the setters, using the same tag for each field as
     * writeTo, and passes false for every tag. Every field is assigned, so no value held before
     * the call survives.
     */
    @Override
    public void readFrom(JceInputStream in) {

        // 从输入流中读取数据，设置到成员变量中
        setAction(in.readString(0, false));
        setType(in.readString(1, false));
        setNeedYYCoin(in.readString(2, false));
        setGuardLevel(in.readString(3, false));
        setMonth(in.readString(4, false));
        setTransmitData(in.readString(5, false));

        setNeedBackRefresh(in.readString(6, false));
        setGuardLevelBefore(in.readString(7, false));
        setPresenterUid(in.readString(8, false));
        setPresenterNick(in.readString(9, false));
        setPresenterYYId(in.readString(10, false));
        setChannel_id(in.readString(11, false));
        setSub_channel_id(in.readString(12, false));
    }

    /**
     * Appends each field with its name label at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder builder, int indent) {
        // 添加成员变量的显示信息
        JceDisplayer jceDisplayer = new JceDisplayer(builder, indent);
        jceDisplayer.display(action, "action");
        jceDisplayer.display(type, "type");
        jceDisplayer.display(needYYCoin, "needYYCoin");
        jceDisplayer.display(guardLevel, "guardLevel");
        jceDisplayer.display(month, "month");
        jceDisplayer.display(transmitData, "transmitData");
        jceDisplayer.display(needBackRefresh, "needBackRefresh");
        jceDisplayer.display(guardLevelBefore, "guardLevelBefore");
        jceDisplayer.display(presenterUid, "presenterUid");
        jceDisplayer.display(presenterNick, "presenterNick");
        jceDisplayer.display(presenterYYId, "presenterYYId");
        jceDisplayer.display(channel_id, "channel_id");
        jceDisplayer.display(sub_channel_id, "sub_channel_id");
    }

    /**
     * Returns 0 because the parcel holds only a plain byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes this object with writeTo into a fresh JceOutputStream and writes the result as a
     * single byte array. createPayGuard reads that array back with createByteArray, so the two
     * sides must stay paired.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * getShortName gives the name under HYAction, and getQualifiedName gives the same name with
     * the com.duowan prefix.
     */
    public String getShortName() {
        return "HYAction.PayGuard";
    }

    public String getQualifiedName() {
        return "com.duowan.HYAction.PayGuard";
    }

}
