/*
 * Describes an external-link widget attached to a moment and converts it to and from JCE tags 0 to
 * 7. The widget has an id, a name, a jump action, two type codes, optional small and big link
 * configs, and a list of live entries. readFrom decodes the nested structs and the list by handing
 * JceInputStream static prototype objects, the cache_ fields, which are created on first read and
 * shared by every instance. writeTo always emits the id and the two int codes but skips null
 * references. The Parcel methods wrap the same JCE byte encoding.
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

/**
 * 外链挂件信息
 */
public class MomentTemplateInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * 外链挂件id
     */
    public long lId = 0L;

    /**
     * 外链挂件名称
     */
    @Nullable
    public String sName = "";

    /**
     * 外链挂件跳转地址
     */
    @Nullable
    public String sAction = "";

    /**
     * 内容类型
     */
    public int iContentType = 0;

    /**
     * 页面展现类型
     */
    public int iShowType = 0;

    /**
     * 小外链配置
     */
    @Nullable
    public SmallExternalLinkData tSmall = null;

    /**
     * 大外链配置
     */
    @Nullable
    public BigExternalLinkData tBig = null;

    /**
     * 直播挂件配置
     */
    @Nullable
    public ArrayList<TemplateLiveEntry> vEntry = null;

    /**
     * Leaves the numbers at 0, the strings empty, and the nested configs and the list null.
     */
    public MomentTemplateInfo() {}

    /**
     * Assigns references as given, so the list and the nested structs are shared with the caller
     * rather than copied.
     */
    public MomentTemplateInfo(
            long lId,
            @Nullable String sName,
            @Nullable String sAction,
            int iContentType,
            int iShowType,
            @Nullable SmallExternalLinkData tSmall,
            @Nullable BigExternalLinkData tBig,
            @Nullable ArrayList<TemplateLiveEntry> vEntry) {
        this.lId = lId;
        this.sName = sName;
        this.sAction = sAction;
        this.iContentType = iContentType;
        this.iShowType = iShowType;
        this.tSmall = tSmall;
        this.tBig = tBig;
        this.vEntry = vEntry;
    }

    /**
     * Delegates to super.clone(); if CloneNotSupportedException is thrown it is swallowed and null
     * is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MomentTemplateInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentTemplateInfo";
    }

    /**
     * Emits the fields in tag order, handing the nested structs and the list to JceDisplayer with
     * the same depth l.
     */
    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(lId, "lId");
        _os.display(sName, "sName");
        _os.display(sAction, "sAction");
        _os.display(iContentType, "iContentType");
        _os.display(iShowType, "iShowType");
        _os.display(tSmall, "tSmall");
        _os.display(tBig, "tBig");
        _os.display(vEntry, "vEntry");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Requires the exact runtime class, so a subclass instance never compares equal.
            if (MomentTemplateInfo.class != o.getClass()) {
                return false;
            }
            MomentTemplateInfo that = (MomentTemplateInfo) o;
            // Nested structs and the list are compared through JceUtil.equals rather than by
            // reference. hashCode folds the same eight fields in the same order.
            return JceUtil.equals(lId, that.lId) && JceUtil.equals(sName, that.sName) && JceUtil.equals(sAction, that.sAction) && JceUtil.equals(iContentType, that.iContentType) && JceUtil.equals(iShowType, that.iShowType) && JceUtil.equals(tSmall, that.tSmall) && JceUtil.equals(tBig, that.tBig) && JceUtil.equals(vEntry, that.vEntry);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lId), JceUtil.hashCode(sName), JceUtil.hashCode(sAction), JceUtil.hashCode(iContentType), JceUtil.hashCode(iShowType), JceUtil.hashCode(tSmall), JceUtil.hashCode(tBig), JceUtil.hashCode(vEntry)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current field value as its fallback for an absent
        // optional tag; after the no-arg constructor that value is 0.
        this.lId = _is.read(lId, 0, false);
        this.sName = _is.readString(1, false);
        this.sAction = _is.readString(2, false);
        this.iContentType = _is.read(iContentType, 3, false);
        this.iShowType = _is.read(iShowType, 4, false);
        // The prototype only tells the stream which struct type to decode into. It is created once
        // and then reused by every instance and every call.
        if (cache_tSmall == null) {
            cache_tSmall = new SmallExternalLinkData();
        }
        this.tSmall = _is.read(cache_tSmall, 5, false);
        if (cache_tBig == null) {
            cache_tBig = new BigExternalLinkData();
        }
        this.tBig = _is.read(cache_tBig, 6, false);
        // The one-element list supplies TemplateLiveEntry as the element type for decoding the
        // vector. The raw ArrayList cast turns the result back into the declared field type.
        if (cache_vEntry == null) {
            cache_vEntry = new ArrayList<>();
            TemplateLiveEntry tmp = new TemplateLiveEntry();
            cache_vEntry.add(tmp);
        }
        this.vEntry = (ArrayList) _is.read(cache_vEntry, 7, false);
    }

    /**
     * Static decoding prototypes shared across all instances. readFrom creates each one lazily the
     * first time it is needed.
     */
    public static SmallExternalLinkData cache_tSmall;
    public static BigExternalLinkData cache_tBig;
    public static ArrayList<TemplateLiveEntry> cache_vEntry;

    @Override
    public void writeTo(JceOutputStream _os) {
        // lId, iContentType and iShowType are written even when they are 0. References are written
        // only when non-null, so a null list is omitted while an empty list still produces tag 7.
        _os.write(lId, 0);
        String sName = this.sName;
        if (sName != null) {
            _os.write(sName, 1);
        }
        String sAction = this.sAction;
        if (sAction != null) {
            _os.write(sAction, 2);
        }
        _os.write(iContentType, 3);
        _os.write(iShowType, 4);
        SmallExternalLinkData tSmall = this.tSmall;
        if (tSmall != null) {
            _os.write(tSmall, 5);
        }
        BigExternalLinkData tBig = this.tBig;
        if (tBig != null) {
            _os.write(tBig, 6);
        }
        ArrayList<TemplateLiveEntry> vEntry = this.vEntry;
        if (vEntry != null) {
            _os.write(vEntry, 7);
        }
    }

    /**
     * Decodes the byte array written by writeToParcel into a new default instance through
     * readFrom.
     */
    public static final Creator<MomentTemplateInfo> CREATOR = new Creator<MomentTemplateInfo>() {

        @Override
        public MomentTemplateInfo createFromParcel(Parcel in) {
            byte[] bs;
            bs = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            MomentTemplateInfo javaBean = new MomentTemplateInfo();
            javaBean.readFrom(is);
            return javaBean;
        }

        @Override
        public MomentTemplateInfo[] newArray(int size) {
            return new MomentTemplateInfo[size];
        }
    };

    /**
     * Returns 0 because only a byte array is stored in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array for CREATOR to read back. The flag
     * argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {

            JceOutputStream os = new JceOutputStream();

            writeTo(os);
            byte[] bs = os.toByteArray();
            parcel.writeByteArray(bs);
    }
}
