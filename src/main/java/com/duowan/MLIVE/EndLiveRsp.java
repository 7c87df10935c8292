/*
 * Carries an end-live reply: a message string under JCE tag 0 and a nested LiveInfo under tag 1.
 * writeTo skips any null field and readFrom reads both tags as optional. writeToParcel and CREATOR
 * reuse that encoding by storing and decoding a single byte array. equals and hashCode compare and
 * hash the same two fields.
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

//结束直播应答
public class EndLiveRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by all instances and built on the first readFrom; it is the type template passed to
     * the stream when decoding tag 1.
     */
    public static LiveInfo cache_tLiveInfo;
    /**
     * Defaults to an empty string, though the two-argument constructor can store null, which
     * writeTo then leaves out.
     */
    @Nullable
    public String sMessage = "";
    //直播信息
    @Nullable
    public LiveInfo tLiveInfo = null;

    public EndLiveRsp() {
    }

    public EndLiveRsp(String sMessage, LiveInfo tLiveInfo) {
        this.sMessage = sMessage;
        this.tLiveInfo = tLiveInfo;
    }

    /**
     * Delegates to the superclass clone and swallows CloneNotSupportedException, so null is
     * returned in that case.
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
        return "MLIVE.EndLiveRsp";
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.EndLiveRsp";
    }

    //display:方法用来打印当前对象中的各个属性值
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.tLiveInfo, "tLiveInfo");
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

        // Exact-class check, so a subclass instance never equals an EndLiveRsp.
        if (EndLiveRsp.class != obj.getClass())
            return false;

        EndLiveRsp other = (EndLiveRsp) obj;

        return (JceUtil.equals(this.sMessage, other.sMessage) && JceUtil.equals(this.tLiveInfo, other.tLiveInfo));
    }

    @Override
    public int hashCode() {
        // Covers the same two fields as equals; Arrays.hashCode yields 31*(31+a[0])+a[1].
        int[] a = new int[2];
        a[0] = JceUtil.hashCode(this.sMessage);
        a[1] = JceUtil.hashCode(this.tLiveInfo);

        return Arrays.hashCode(a);
    }

    /*
     *  用来从jceStruct中读取对象
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The string is read first under tag 0, then the template is ensured before tag 1 is read;
        // both tags are optional.
        this.sMessage = _is.readString(0, false);
        if (cache_tLiveInfo == null) {
            cache_tLiveInfo = new LiveInfo();
        }
        this.tLiveInfo = _is.read(cache_tLiveInfo, 1, false);
    }

    /*
     * 把对象中的数据按照一定的顺序输出到JceOutputStream
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields emit no tag, so the reader finds tag 0 or 1 absent rather than empty.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        if (null != this.tLiveInfo) {
            _os.write(this.tLiveInfo, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the struct is JCE-encoded and written as one byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] byteData = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteData);
    }

    /**
     * createFromParcel must read the array with createByteArray to match writeToParcel, then wraps
     * it and decodes it into a new instance.
     */
    public static final Parcelable.Creator<EndLiveRsp> CREATOR = new Parcelable.Creator<EndLiveRsp>() {
        @Override
        public EndLiveRsp createFromParcel(Parcel parcel) {
            byte[] mData;
            mData = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(mData);
            EndLiveRsp jceStructTmp = new EndLiveRsp();
            jceStructTmp.readFrom(jceInputStream);
            return jceStructTmp;
        }

        @Override
        public EndLiveRsp[] newArray(int size) {
            return new EndLiveRsp[size];
        }
    };
}
