/*
 * Describes a jump to the order payment page as eight strings: the action name, source type and
 * extension, the master uid, skill id, jump type, amount and page type. Each field has a fixed JCE
 * tag from 0 to 7 in declaration order. writeTo and readFrom must keep that numbering for bytes to
 * round-trip. writeToParcel and CREATOR pass the struct through a Parcel as one JCE-encoded byte
 * array. equals, hashCode and display each walk the same eight fields in that order.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 陪玩下单支付页
 */
public class AccompanyOrderPayPage extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<AccompanyOrderPayPage> CREATOR =  new Creator<AccompanyOrderPayPage>() {
        @Override
        public AccompanyOrderPayPage createFromParcel(Parcel source) {
            // The struct travels as a single byte array, which writeToParcel writes and this reads
            // back.
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            AccompanyOrderPayPage result = new AccompanyOrderPayPage();
            // Every field default is overwritten here, because readFrom assigns all eight fields
            // unconditionally.
            result.readFrom(jis);
            return result;
        }

        @Override
        public AccompanyOrderPayPage[] newArray(int size) {
            return new AccompanyOrderPayPage[size];
        }
    };
    /**
     * 行为名称
     */
    @Nullable
    public String action = "accompanyorderpaypage";
    /**
     * 跳转来源
     */
    @Nullable
    public String src_type = "src_type";
    /**
     * 跳转来源扩展参数
     */
    @Nullable
    public String src_ext = "src_ext";
    /**
     * 陪玩/教练uid
     */
    @Nullable
    public String master_uid = "master_uid";
    /**
     * 技能id
     */
    @Nullable
    public String skill_id = "skill_id";
    /**
     * 跳转类型
     */
    @Nullable
    public String jump_type = "jump_type";
    /**
     * 金额
     */
    @Nullable
    public String amount = "amount";
    /**
     * 页面类型
     */
    @Nullable
    public String page_type = "page_type";

    public AccompanyOrderPayPage() {
    }

    /**
     * The arguments follow tag order (action = 0 through page_type = 7). They are stored as
     * passed, so a null argument later drops that tag from writeTo.
     */
    public AccompanyOrderPayPage(String action, String src_type, String src_ext, String master_uid, String skill_id, String jump_type, String amount, String page_type) {
        this.action = action;
        this.src_type = src_type;
        this.src_ext = src_ext;
        this.master_uid = master_uid;
        this.skill_id = skill_id;
        this.jump_type = jump_type;
        this.amount = amount;
        this.page_type = page_type;
    }

    public String className() {
        return "HYAction.AccompanyOrderPayPage";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.AccompanyOrderPayPage";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {}
        return null;
    }

    /**
     * Writes each field with its label into the builder at indentation _level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(action, "action");
        _ds.display(src_type, "src_type");
        _ds.display(src_ext, "src_ext");
        _ds.display(master_uid, "master_uid");
        _ds.display(skill_id, "skill_id");
        _ds.display(jump_type, "jump_type");
        _ds.display(amount, "amount");
        _ds.display(page_type, "page_type");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        // Exact class comparison: a subclass instance is never equal, even with identical fields.
        if (AccompanyOrderPayPage.class != _o.getClass()) return false;
            AccompanyOrderPayPage _t = (AccompanyOrderPayPage) _o;
        // All eight fields must match, compared through JceUtil.equals, which receives
        // possibly-null strings.
        return JceUtil.equals(action, _t.action)
                && JceUtil.equals(src_type, _t.src_type)
                && JceUtil.equals(src_ext, _t.src_ext)
                && JceUtil.equals(master_uid, _t.master_uid)
                && JceUtil.equals(skill_id, _t.skill_id)
                && JceUtil.equals(jump_type, _t.jump_type)
                && JceUtil.equals(amount, _t.amount)
                && JceUtil.equals(page_type, _t.page_type);
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, which keeps equal objects on equal hashes.
        return Arrays.hashCode(new int[] {
                    JceUtil.hashCode(action),
                    JceUtil.hashCode(src_type),
                    JceUtil.hashCode(src_ext),
                    JceUtil.hashCode(master_uid),
                    JceUtil.hashCode(skill_id),
                    JceUtil.hashCode(jump_type),
                    JceUtil.hashCode(amount),
                    JceUtil.hashCode(page_type)
                });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag numbers here must line up with writeTo. For example, swapping tags 5 and 6 would
        // load jump_type into amount. The false flag lets a tag be absent.
        action = _is.readString(0, false);
        src_type = _is.readString(1, false);
        src_ext = _is.readString(2, false);
        master_uid = _is.readString(3, false);
        skill_id = _is.readString(4, false);
        jump_type = _is.readString(5, false);
        amount = _is.readString(6, false);
        page_type = _is.readString(7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each null field is skipped. If amount is null, the bytes hold tags 0 to 5 and 7 only,
        // and readFrom then finds no tag 6.
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.src_type != null) {
            _os.write(this.src_type, 1);
        }
        if (this.src_ext != null) {
            _os.write(this.src_ext, 2);
        }
        if (this.master_uid != null) {
            _os.write(this.master_uid, 3);
        }
        if (this.skill_id != null) {
            _os.write(this.skill_id, 4);
        }
        if (this.jump_type != null) {
            _os.write(this.jump_type, 5);
        }
        if (this.amount != null) {
            _os.write(this.amount, 6);
        }
        if (this.page_type != null) {
            _os.write(this.page_type, 7);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel content is a plain byte array with no special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
