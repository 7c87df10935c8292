/*
 * Carries one page of mobile video results, with filter tags, paging flags and a context token,
 * and encodes it in the Jce tagged binary format. Tags 0 to 4 map to vItems, vTags, iHasMore,
 * iReset and vContext in both writeTo and readFrom. Parcelling stores the encoded bytes as one
 * array, and CREATOR decodes them back through readFrom on a new instance. equals, hashCode and
 * display use the same five fields in the same order.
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

public class MobileVideoListByGameRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<MVideoListItem> vItems = null;

    @Nullable
    public ArrayList<FilterTag> vTags = null;

    public int iHasMore = 0;

    public int iReset = 0;

    @Nullable
    public byte[] vContext = null;

    public MobileVideoListByGameRsp() {

    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(vItems, "vItems");
        _os.display(vTags, "vTags");
        _os.display(iHasMore, "iHasMore");
        _os.display(iReset, "iReset");
        _os.display(vContext, "vContext");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires the exact same class, then compares the lists, flags and context token field by
        // field.
        if (MobileVideoListByGameRsp.class != o.getClass()) {
            return false;
        }

        MobileVideoListByGameRsp t = (MobileVideoListByGameRsp) o;

        return JceUtil
                .equals(vItems, t.vItems)
                && JceUtil.equals(vTags, t.vTags)
                && JceUtil.equals(iHasMore, t.iHasMore)
                && JceUtil.equals(iReset, t.iReset)
                && JceUtil.equals(vContext, t.vContext)
                ;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(vItems),
                JceUtil.hashCode(vTags),
                JceUtil.hashCode(iHasMore),
                JceUtil.hashCode(iReset),
                JceUtil.hashCode(vContext)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each list prototype holds one blank element, and that element tells the stream which
        // element type to build for the tag. Here it is an MVideoListItem for tag 0 and a
        // FilterTag for tag 1.
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<>();
            MVideoListItem _item_0_0 = new MVideoListItem();
            cache_vItems.add(_item_0_0);
        }
        // The unchecked cast depends on the stream returning a list whose elements match the
        // prototype's element type.
        this.vItems = (ArrayList<MVideoListItem>) _is.read(cache_vItems, 0, false);
        if (cache_vTags == null) {
            cache_vTags = new ArrayList<>();
            FilterTag _item_1_0 = new FilterTag();
            cache_vTags.add(_item_1_0);
        }
        this.vTags = (ArrayList<FilterTag>) _is.read(cache_vTags, 1, false);
        // iHasMore and iReset are not required, and the current field value is passed as the read
        // default.
        this.iHasMore = _is.read(this.iHasMore, 2, false);
        this.iReset = _is.read(this.iReset, 3, false);
        // A one-byte prototype marks tag 4 as a byte array, like the request's context field.
        if (cache_vContext == null) {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = _is.read(cache_vContext, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null lists and a null context are omitted from the output. The two int flags are always
        // written.
        if (null != this.vItems) {
            _os.write(this.vItems, 0);
        }
        if (null != this.vTags) {
            _os.write(this.vTags, 1);
        }
        _os.write(this.iHasMore, 2);
        _os.write(this.iReset, 3);
        if (null != this.vContext) {
            _os.write(this.vContext, 4);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MobileVideoListByGameRsp";
    }

    public String className() {
        return "HUYA.MobileVideoListByGameRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes the result as one byte array, which is the only data
        // createFromParcel reads back.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] bs = jos.toByteArray();
        dest.writeByteArray(bs);
    }

    public static final Creator<MobileVideoListByGameRsp> CREATOR = new Creator<MobileVideoListByGameRsp>() {
        @Override
        public MobileVideoListByGameRsp createFromParcel(Parcel source) {
            // Decodes the single byte array written by writeToParcel into a freshly constructed
            // response.
            byte[] bs = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            MobileVideoListByGameRsp result = new MobileVideoListByGameRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public MobileVideoListByGameRsp[] newArray(int size) {
            return new MobileVideoListByGameRsp[size];
        }
    };

    /**
     * Keeps the given lists and array by reference, so later changes to them by the caller show
     * through this object.
     */
    public MobileVideoListByGameRsp(@Nullable ArrayList<MVideoListItem> vItems, @Nullable ArrayList<FilterTag> vTags, int iHasMore, int iReset, @Nullable byte[] vContext) {
        this.vItems = vItems;
        this.vTags = vTags;
        this.iHasMore = iHasMore;
        this.iReset = iReset;
        this.vContext = vContext;
    }

    /**
     * Static prototypes shared by all instances and used only to steer readFrom's decoding.
     */
    @Nullable
    public static ArrayList<MVideoListItem> cache_vItems;

    @Nullable
    public static ArrayList<FilterTag> cache_vTags;

    @Nullable
    public static byte[] cache_vContext;
}
