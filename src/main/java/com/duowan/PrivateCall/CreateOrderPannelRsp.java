/*
 * Holds the server's answer for the order-creation panel: a message, the customer and receptionist
 * avatars and nicknames, discount details, timbre names and the receptionist gender. Each field
 * has a fixed JCE tag from 0 to 7, and readFrom must mirror the tag order and types that writeTo
 * uses. writeToParcel and CREATOR carry the same JCE bytes through an Android Parcel, so both
 * paths share one encoding. Two static caches serve as decoding templates for the nested discount
 * and the string list, and every instance shares them.
 */
package com.duowan.PrivateCall;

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
 * 创建订单面板的Resp
 * 
 */
public class CreateOrderPannelRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding tag 3, built on first use and shared by all instances.
     */
    public static OrderDiscount cache_tDiscount;
    /**
     * Template list for tag 4; its one empty-string element only tells the decoder that the
     * elements are strings.
     */
    public static ArrayList<String> cache_vTimbreName;

    /**
     * Reads back the single byte array that writeToParcel stores and decodes it through readFrom
     * into a fresh response.
     */
    public static final Parcelable.Creator<CreateOrderPannelRsp> CREATOR = new Parcelable.Creator<CreateOrderPannelRsp>() {
        @Override
        public CreateOrderPannelRsp createFromParcel(Parcel in) {
            byte[] arr = in.createByteArray();
            JceInputStream iStream = new JceInputStream();
            iStream.warp(arr);
            CreateOrderPannelRsp result = new CreateOrderPannelRsp();
            result.readFrom(iStream);
            return result;
        }

        @Override
        public CreateOrderPannelRsp[] newArray(int size) {
            return new CreateOrderPannelRsp[size];
        }
    };

    /** 响应的信息 */
    @Nullable
    public String sMessage = "";

    /** 用户的头像信息 */
    @Nullable
    public String sCustomerAvatar = "";

    /** 前台的头像信息 */
    @Nullable
    public String sReceptionistAvatar = "";

    /** 折扣信息 */
    @Nullable
    public OrderDiscount tDiscount = null;

    /** 音色名称信息 */
    @Nullable
    public ArrayList<String> vTimbreName = null;

    /** 用户昵称 */
    @Nullable
    public String sCustomerNick = "";

    /** 前台昵称 */
    @Nullable
    public String sReceptionistNick = "";

    /** 前台性别 */
    public int iReceptionistGender = 0;

    public CreateOrderPannelRsp() {
    }

    /**
     * Stores every reference as passed; any object argument may be null, and writeTo later skips a
     * null string, discount or list.
     */
    public CreateOrderPannelRsp(@Nullable String sMessage, @Nullable String sCustomerAvatar, @Nullable String sReceptionistAvatar, @Nullable OrderDiscount tDiscount, @Nullable ArrayList<String> vTimbreName, @Nullable String sCustomerNick, @Nullable String sReceptionistNick, int iReceptionistGender) {
        this.sMessage = sMessage;
        this.sCustomerAvatar = sCustomerAvatar;
        this.sReceptionistAvatar = sReceptionistAvatar;
        this.tDiscount = tDiscount;
        this.vTimbreName = vTimbreName;
        this.sCustomerNick = sCustomerNick;
        this.sReceptionistNick = sReceptionistNick;
        this.iReceptionistGender = iReceptionistGender;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy through Object.clone: the discount and the name list are shared with
            // the original, and the strings are shared too but cannot change.
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.sCustomerAvatar, "sCustomerAvatar");
        _ds.display(this.sReceptionistAvatar, "sReceptionistAvatar");
        _ds.display(this.tDiscount, "tDiscount");
        _ds.display(this.vTimbreName, "vTimbreName");
        _ds.display(this.sCustomerNick, "sCustomerNick");
        _ds.display(this.sReceptionistNick, "sReceptionistNick");
        _ds.display(this.iReceptionistGender, "iReceptionistGender");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Requires the exact runtime class, so a subclass instance never compares equal.
        if (null == _o || CreateOrderPannelRsp.class != _o.getClass()) {
            return false;
        }
        CreateOrderPannelRsp that = (CreateOrderPannelRsp) _o;
        // Compares all eight fields through JceUtil.equals and returns true only when every pair
        // matches.
        return JceUtil.equals(this.sMessage, that.sMessage) && JceUtil.equals(this.sCustomerAvatar, that.sCustomerAvatar) && JceUtil.equals(this.sReceptionistAvatar, that.sReceptionistAvatar) && JceUtil.equals(this.tDiscount, that.tDiscount) && JceUtil.equals(this.vTimbreName, that.vTimbreName) && JceUtil.equals(this.sCustomerNick, that.sCustomerNick) && JceUtil.equals(this.sReceptionistNick, that.sReceptionistNick) && JceUtil.equals(this.iReceptionistGender, that.iReceptionistGender);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 1 and applies result = 31*result + h over the eight field
        // hashes in this order, so reordering the entries changes the hash.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sMessage),
                JceUtil.hashCode(this.sCustomerAvatar),
                JceUtil.hashCode(this.sReceptionistAvatar),
                JceUtil.hashCode(this.tDiscount),
                JceUtil.hashCode(this.vTimbreName),
                JceUtil.hashCode(this.sCustomerNick),
                JceUtil.hashCode(this.sReceptionistNick),
                JceUtil.hashCode(this.iReceptionistGender)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The string tags are read with required set to false, so a response that lacks tag 0, 1
        // or 2 still decodes.
        this.sMessage = _is.readString(0, false);
        this.sCustomerAvatar = _is.readString(1, false);
        this.sReceptionistAvatar = _is.readString(2, false);

        // Lazily creates the shared discount template before its first use as the decode type for
        // tag 3.
        if (null == cache_tDiscount) {
            cache_tDiscount = new OrderDiscount();
        }
        this.tDiscount = _is.read(cache_tDiscount, 3, false);

        // Built once with a single empty string so that the list at tag 4 decodes as a list of
        // strings.
        if (null == cache_vTimbreName) {
            cache_vTimbreName = new ArrayList<>();
            cache_vTimbreName.add("");
        }
        this.vTimbreName = _is.read(cache_vTimbreName, 4, false);

        this.sCustomerNick = _is.readString(5, false);
        this.sReceptionistNick = _is.readString(6, false);
        // Passing the current value as the fallback keeps 0 on a fresh object when tag 7 is
        // missing.
        this.iReceptionistGender = _is.read(this.iReceptionistGender, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each null string, discount or list is omitted, so its tag is simply absent; only
        // iReceptionistGender at tag 7 is written without a check.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        if (null != this.sCustomerAvatar) {
            _os.write(this.sCustomerAvatar, 1);
        }
        if (null != this.sReceptionistAvatar) {
            _os.write(this.sReceptionistAvatar, 2);
        }
        if (null != this.tDiscount) {
            _os.write(this.tDiscount, 3);
        }
        if (null != this.vTimbreName) {
            _os.write(this.vTimbreName, 4);
        }
        if (null != this.sCustomerNick) {
            _os.write(this.sCustomerNick, 5);
        }
        if (null != this.sReceptionistNick) {
            _os.write(this.sReceptionistNick, 6);
        }
        _os.write(this.iReceptionistGender, 7);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the full response with writeTo and writes it as one byte array; flags are
        // ignored.
        final JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "PrivateCall.CreateOrderPannelRsp";
    }

    /**
     * Returns the package-qualified name, while className drops the com.duowan prefix.
     */
    public String fullClassName() {
        return "com.duowan.PrivateCall.CreateOrderPannelRsp";
    }
}
