/*
 * Holds one record of a video-list fetch, with a terminal type, several ids, a fetch type, a
 * return code, error and version strings and a network type. It converts that record to and from
 * the JCE tagged binary form using tags 0 to 9. readFrom and writeTo must list the fields under
 * the same tags. The Parcelable methods wrap that encoding so the record can be passed across
 * Android components as a byte array.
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

public class GetVideoListDetItem extends JceStruct implements Cloneable, Parcelable {
    public static int cache_mobileNetType;

    //终端类型
    public int iTermType = 0;
    //用户Uid
    public long lUid = 0L;
    public long lPid = 0L;
    public long lTid = 0L;
    public long lSid = 0L;
    //拉流方式
    public int iGetType = 0;
    //返回码
    public int iRetCode = 0;
    //错误原因
    @Nullable
    public String sError = "";
    //版本号
    @Nullable
    public String sVersion = "";
    //网络类型
    public int mobileNetType = 0;

    /**
     * With no arguments, the field initializers apply, so the numbers start at 0 and both strings
     * start as empty rather than null.
     */
    public GetVideoListDetItem() {
    }

    /**
     * 克隆方法
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            // This is a shallow copy. The strings are shared, which is harmless because Java
            // strings are immutable.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // it will not be arrived;
        }

        return o;
    }

    /**
     * 按字段名进行String输出
     */
    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(iTermType, "iTermType");
        jd.display(lUid, "lUid");
        jd.display(lPid, "lPid");
        jd.display(lTid, "lTid");
        jd.display(lSid, "lSid");
        jd.display(iGetType, "iGetType");
        jd.display(iRetCode, "iRetCode");
        jd.display(sError, "sError");
        jd.display(sVersion, "sVersion");
        jd.display(mobileNetType, "mobileNetType");
    }

    /**
     * 比较两个对象的值是否相等
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;

        // Comparing the exact class rather than using instanceof keeps a subclass from ever being
        // equal to this type.
        if (GetVideoListDetItem.class != o.getClass()) return false;

        GetVideoListDetItem t = (GetVideoListDetItem) o;
        return true
                && JceUtil.equals(this.iTermType, t.iTermType)
                && JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.lTid, t.lTid)
                && JceUtil.equals(this.lSid, t.lSid)
                && JceUtil.equals(this.iGetType, t.iGetType)
                && JceUtil.equals(this.iRetCode, t.iRetCode)
                && JceUtil.equals(this.sError, t.sError)
                && JceUtil.equals(this.sVersion, t.sVersion)
                && JceUtil.equals(this.mobileNetType, t.mobileNetType);
    }

    /**
     * 把该类里所有元素都加入到hash计算中
     */
    @Override
    public int hashCode() {
        // The ten slots match the ten fields that equals compares. Each slot holds the hash of one
        // field in tag order, and Arrays.hashCode then combines them.
        int[] vHash = new int[10];
        vHash[0] = JceUtil.hashCode(this.iTermType);
        vHash[1] = JceUtil.hashCode(this.lUid);
        vHash[2] = JceUtil.hashCode(this.lPid);
        vHash[3] = JceUtil.hashCode(this.lTid);
        vHash[4] = JceUtil.hashCode(this.lSid);
        vHash[5] = JceUtil.hashCode(this.iGetType);
        vHash[6] = JceUtil.hashCode(this.iRetCode);
        vHash[7] = JceUtil.hashCode(this.sError);
        vHash[8] = JceUtil.hashCode(this.sVersion);
        vHash[9] = JceUtil.hashCode(this.mobileNetType);

        return Arrays.hashCode(vHash);
    }

    /**
     * 从is中将字段读入到对应变量中, 注意: 必须和writeTo中的顺序保持完全一致
     */
    @Override
    public void readFrom(JceInputStream is) {
        // Each numeric read passes the current field value as the fallback for a missing optional
        // tag. Decoding into a fresh instance therefore leaves absent numbers at 0.
        this.iTermType = is.read(this.iTermType, 0, false);
        this.lUid = is.read(this.lUid, 1, false);
        this.lPid = is.read(this.lPid, 2, false);
        this.lTid = is.read(this.lTid, 3, false);
        this.lSid = is.read(this.lSid, 4, false);
        this.iGetType = is.read(this.iGetType, 5, false);
        this.iRetCode = is.read(this.iRetCode, 6, false);
        // Unlike the numeric reads, readString takes no current value. The empty-string
        // initializer is not handed to the stream as a fallback here.
        this.sError = is.readString(7, false);
        this.sVersion = is.readString(8, false);
        this.mobileNetType = is.read(this.mobileNetType, 9, false);
    }

    /**
     * 从对应变量写入到os中一个特定的位置, 注意: 必须是唯一的位置编号
     */
    @Override
    public void writeTo(JceOutputStream os) {
        // Tags 0 to 9 follow the same order as readFrom. Changing a tag on only one side would
        // make the two ends read fields into the wrong variables.
        os.write(this.iTermType, 0);
        os.write(this.lUid, 1);
        os.write(this.lPid, 2);
        os.write(this.lTid, 3);
        os.write(this.lSid, 4);
        os.write(this.iGetType, 5);
        os.write(this.iRetCode, 6);
        // A null string is skipped, so tags 7 and 8 may be absent from the output. The numeric
        // fields are always written.
        if (null != this.sError) {
            os.write(this.sError, 7);
        }
        if (null != this.sVersion) {
            os.write(this.sVersion, 8);
        }
        os.write(this.mobileNetType, 9);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The parcel carries only the JCE bytes. Any field that writeTo skipped is therefore
        // missing on the receiving side as well.
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetVideoListDetItem> CREATOR = new Parcelable.Creator<GetVideoListDetItem>() {
        @Override
        public GetVideoListDetItem createFromParcel(Parcel _source) {
            byte[] _b = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            // This loads the received bytes into the input stream so that readFrom can decode them
            // into a fresh instance.
            _is.warp(_b);
            GetVideoListDetItem _cls = new GetVideoListDetItem();
            _cls.readFrom(_is);
            return _cls;
        }

        @Override
        public GetVideoListDetItem[] newArray(int size) {
            return new GetVideoListDetItem[size];
        }
    };

    /**
     * The arguments are stored without checks. A null string passed here is later left out by
     * writeTo.
     */
    public GetVideoListDetItem(int iTermType, long lUid, long lPid, long lTid, long lSid, int iGetType, int iRetCode, String sError, String sVersion, int mobileNetType) {
        this.iTermType = iTermType;
        this.lUid = lUid;
        this.lPid = lPid;
        this.lTid = lTid;
        this.lSid = lSid;
        this.iGetType = iGetType;
        this.iRetCode = iRetCode;
        this.sError = sError;
        this.sVersion = sVersion;
        this.mobileNetType = mobileNetType;
    }

    public String className() {
        return "HUYA.GetVideoListDetItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoListDetItem";
    }
}
