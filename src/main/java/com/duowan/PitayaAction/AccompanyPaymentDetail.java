/*
 * Carries four strings (action, order id, source type and jump type) between objects, the JCE
 * tagged binary format and Android parcels. writeTo emits the fields under tags 0 to 3, and
 * readFrom reads the same tags back through the setters. writeToParcel and CREATOR wrap that
 * encoding in a single parcel byte array, so both paths depend on the same tag layout. equals and
 * hashCode use all four fields together with an exact class check.
 */
package com.duowan.PitayaAction;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AccompanyPaymentDetail extends JceStruct implements Cloneable, Parcelable
{
    public String action;
    public String order_id;
    public String src_type;
    public String jump_type;

    @Override
    public Object clone()
    {
        // Shallow copy via super.clone; the four String references are shared, and null is
        // returned if super.clone throws.
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {}

        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        // Writes the fields to sb at depth level, in tag order 0 to 3.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.action, "action");
        _os.display(this.order_id, "order_id");
        _os.display(this.src_type, "src_type");
        _os.display(this.jump_type, "jump_type");
    }
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Exact class match, so subclasses never compare equal.
        if (AccompanyPaymentDetail.class != obj.getClass()) {
            return false;
        }
        AccompanyPaymentDetail t = (AccompanyPaymentDetail) obj;
        return (JceUtil.equals(this.action, t.action))
            && (JceUtil.equals(this.order_id, t.order_id))
            && (JceUtil.equals(this.src_type, t.src_type))
            && (JceUtil.equals(this.jump_type, t.jump_type));
    }

    public int hashCode()
    {
        // Combines the four hashes as (((31 + a) * 31 + b) * 31 + c) * 31 + d; hashes 1, 2, 3, 4
        // give 30817 * 31 + 4 = 955331, so field order changes the result.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.action), 
            JceUtil.hashCode(this.order_id), 
            JceUtil.hashCode(this.src_type), 
            JceUtil.hashCode(this.jump_type)
        });
    }

    public static final Creator<AccompanyPaymentDetail> CREATOR = new Creator<AccompanyPaymentDetail>() {
        
        @Override
         public AccompanyPaymentDetail createFromParcel(Parcel _in)
        {
            // Expects exactly the byte array writeToParcel produced; readFrom then replaces every
            // default set by the no-argument constructor.
            byte[] _ds = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ds);
            AccompanyPaymentDetail result = new AccompanyPaymentDetail();
            result.readFrom(_is);
            return result;
        }

        @Override
        public AccompanyPaymentDetail[] newArray(int size)
        {
            return new AccompanyPaymentDetail[size];
        }
    };

    @Override
    public int describeContents() 
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _out, int flags)
    {
        // The whole struct is encoded first and then written as one byte array, which is what
        // createFromParcel reads back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    /**
     * Each field gets a non-null default, so a default instance writes all four tags; each setter
     * call stores the value just assigned.
     */
    public AccompanyPaymentDetail()
    {
        this.action = "accompanypaymentdetail";
        setAction(this.action);
        this.order_id = "order_id";
        setOrder_id(this.order_id);
        this.src_type = "src_type";
        setSrc_type(this.src_type);
        this.jump_type = "jump_type";
        setJump_type(this.jump_type);
    }

    /**
     * Values pass through the setters unchanged; a null is accepted here and then skipped by
     * writeTo.
     */
    public AccompanyPaymentDetail(String action, String order_id, String src_type, String jump_type)
    {
        this.setAction(action);
        this.setOrder_id(order_id);
        this.setSrc_type(src_type);
        this.setJump_type(jump_type);
    }

    public String className()
    {
        return "HYAction.AccompanyPaymentDetail";
    }

    public String fullClassName()
    {
        return "com.duowan.PitayaAction.AccompanyPaymentDetail";
    }

    public String getAction()
    {
        return this.action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public String getOrder_id()
    {
        return this.order_id;
    }

    public void setOrder_id(String order_id)
    {
        this.order_id = order_id;
    }

    public String getSrc_type()
    {
        return this.src_type;
    }

    public void setSrc_type(String src_type)
    {
        this.src_type = src_type;
    }

    public String getJump_type()
    {
        return this.jump_type;
    }

    public void setJump_type(String jump_type)
    {
        this.jump_type = jump_type;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Null fields produce no tag at all; the tag numbers 0 to 3 are the wire layout that
        // readFrom and the other side must share.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.order_id) {
            _os.write(this.order_id, 1);
        }
        if (null != this.src_type) {
            _os.write(this.src_type, 2);
        }
        if (null != this.jump_type) {
            _os.write(this.jump_type, 3);
        }
    }

    public void readFrom(JceInputStream _os)
    {
        // Tag order and numbers mirror writeTo; false marks each read as not required.
        setAction(
            _os.readString(0, false));
        setOrder_id(
            _os.readString(1, false));
        setSrc_type(
            _os.readString(2, false));
        setJump_type(
            _os.readString(3, false));
    }

}
