/*
 * Carries a create-user reply in the JCE tag format: writeTo puts sMessage under tag 0 and the
 * nested tUserInfo under tag 1, and readFrom reads them back by the same tags. The Android
 * Parcelable path reuses this encoding, so writeToParcel stores the JCE bytes as one byte array
 * and CREATOR decodes that array into a fresh instance. equals and hashCode cover exactly these
 * two fields, so two replies with the same message and user info compare equal and hash alike.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

//tars 应答
public class CreateUserRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by all instances and created on the first readFrom; it is only the type template
     * handed to the stream when decoding tag 1.
     */
    public static UserInfo cache_tUserInfo;
    /**
     * Starts as an empty string, but the two-argument constructor can store null, which writeTo
     * then skips.
     */
    @Nullable
    public String sMessage = "";
    //用户信息
    @Nullable
    public UserInfo tUserInfo = null;

    public CreateUserRsp() {
    }

    public CreateUserRsp(String sMessage, UserInfo tUserInfo) {
        this.sMessage = sMessage;
        this.tUserInfo = tUserInfo;
    }

    /**
     * Delegates to the superclass clone and swallows CloneNotSupportedException, in which case
     * null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "MLIVE.CreateUserRsp";
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.CreateUserRsp";
    }

    //display:方法用来打印当前对象中的各个属性值
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.tUserInfo, "tUserInfo");
    }

    /**
     * 实现equals方法, 当对象中的所有元素都相同的情况下判定相等
     *
     * @param obj 需要比较的对象
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (null == obj)
            return false;

        // Compares exact classes, so an instance of a subclass is never equal to this one.
        if (CreateUserRsp.class != obj.getClass())
            return false;

        CreateUserRsp other = (CreateUserRsp) obj;

        return (JceUtil.equals(this.sMessage, other.sMessage) && JceUtil.equals(this.tUserInfo, other.tUserInfo));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares; Arrays.hashCode folds them as
        // 31*(31+a[0])+a[1].
        int[] a = new int[2];
        a[0] = JceUtil.hashCode(this.sMessage);
        a[1] = JceUtil.hashCode(this.tUserInfo);

        return Arrays.hashCode(a);
    }

    /*
     *  用来从jceStruct中读取对象
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional (false), so data without a message does not fail here.
        this.sMessage = _is.readString(0, false);
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new UserInfo();
        }
        this.tUserInfo = _is.read(cache_tUserInfo, 1, false);
    }

    /*
     * 把对象中的数据按照一定的顺序输出到JceOutputStream
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field writes no tag at all, so a reader sees tag 0 or 1 as absent rather than as
        // an empty value.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        if (null != this.tUserInfo) {
            _os.write(this.tUserInfo, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole struct travels as one byte array, which createFromParcel must
     * read back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] byteData = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteData);
    }

    public static final Parcelable.Creator<CreateUserRsp> CREATOR = new Parcelable.Creator<CreateUserRsp>() {
        @Override
        public CreateUserRsp createFromParcel(Parcel parcel) {
            byte[] mData;
            mData = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(mData);
            CreateUserRsp jceStructTmp = new CreateUserRsp();
            jceStructTmp.readFrom(jceInputStream);
            return jceStructTmp;
        }

        @Override
        public CreateUserRsp[] newArray(int size) {
            return new CreateUserRsp[size];
        }
    };
}
