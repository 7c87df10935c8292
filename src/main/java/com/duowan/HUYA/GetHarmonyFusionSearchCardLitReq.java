/*
 * A request holding a UserId and a context string, encoded as JCE tags 0 and 1 and passed across
 * Android Parcels as that encoded byte array. readFrom fills the fields through the setters,
 * reusing one static UserId as the type sample for tag 0. writeTo emits each field only when it is
 * non-null. equals and hashCode cover the same two fields, which keeps them consistent with each
 * other.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetHarmonyFusionSearchCardLitReq extends JceStruct implements Cloneable, Parcelable
{
    public static final Creator<GetHarmonyFusionSearchCardLitReq> CREATOR = new Creator<GetHarmonyFusionSearchCardLitReq>()
    {
        public GetHarmonyFusionSearchCardLitReq createFromParcel(Parcel p)
        {
            byte[] r = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(r);
            GetHarmonyFusionSearchCardLitReq _ret = new GetHarmonyFusionSearchCardLitReq();
            _ret.readFrom(_is);
            return _ret;
        }

        public GetHarmonyFusionSearchCardLitReq[] newArray(int size)
        {
            return new GetHarmonyFusionSearchCardLitReq[size];
        }
    };
    /**
     * Created once on the first readFrom and shared by all instances; it only tells the JCE reader
     * which struct type to decode at tag 0.
     */
    public static UserId cache_tId;

    public UserId tId = null;
    public String sContext = "";

    /**
     * The setters only assign, so this leaves tId null and sContext empty, the same as the field
     * initializers.
     */
    public GetHarmonyFusionSearchCardLitReq()
    {
        this.setTId(this.tId);
        this.setSContext(this.sContext);
    }

    public GetHarmonyFusionSearchCardLitReq(UserId tId, String sContext)
    {
        this.setTId(tId);
        this.setSContext(sContext);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares the same UserId object as the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className()
    {
        return "HUYA.GetHarmonyFusionSearchCardLitReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetHarmonyFusionSearchCardLitReq";
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sContext, "sContext");
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o) {
            return true;
        }
        if(o == null) {
            return false;
        }
        // Exact class comparison, so an instance of a subclass never equals an instance of this
        // class.
        if(GetHarmonyFusionSearchCardLitReq.class != o.getClass()) {
            return false;
        }
        GetHarmonyFusionSearchCardLitReq t = (GetHarmonyFusionSearchCardLitReq)o;
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sContext, t.sContext));
    }

    @Override
    public int hashCode()
    {
        // Field hashes are combined in tag order; for hashes a and b the result is 961 + 31a + b,
        // so {0, 0} gives 961.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sContext)});
    }

    public String getSContext()
    {
        return this.sContext;
    }

    public UserId getTId()
    {
        return this.tId;
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The sample must exist before the read below, since it is passed as the type hint for tag
        // 0.
        if(cache_tId == null)
        {
            cache_tId = new UserId();
        }
        this.setTId(_is.read(cache_tId, 0, false));
        // Reads follow the same ascending tag order, 0 then 1, that writeTo emits.
        this.setSContext(_is.readString(1, false));
    }

    public void setSContext(String sContext)
    {
        this.sContext = sContext;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null tId is left out, so tag 0 is simply absent from the bytes.
        if(this.tId != null)
        {
            _os.write(this.tId, 0);
        }

        // A null sContext is also left out; the empty-string default is still written as tag 1.
        if(this.sContext != null)
        {
            _os.write(this.sContext, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // Writes the JCE bytes as one array, which createFromParcel reads back with
        // createByteArray before decoding.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }
}
