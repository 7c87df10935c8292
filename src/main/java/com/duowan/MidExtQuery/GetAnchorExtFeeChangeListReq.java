/*
 * Request struct with four tagged fields: a UserId tId, a long uid, a list of strings in extUuids
 * and an ExtCommonRequest. writeTo encodes them and readFrom decodes them under tags 0 to 3. The
 * Parcelable side carries the same JCE bytes as a single byte array. equals, hashCode and display
 * cover the same four fields in tag order.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetAnchorExtFeeChangeListReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Static samples passed to the stream when reading tags 2, 3 and 0; each one is created on the
     * first readFrom and shared by all instances.
     */
    public static ArrayList<String> cache_extUuids;
    public static ExtCommonRequest cache_request;
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    /**
     * The only primitive field, so it is the only one writeTo always emits.
     */
    public long uid = 0l;
    @Nullable
    public ArrayList<String> extUuids = null;
    @Nullable
    public ExtCommonRequest request = null;

    public GetAnchorExtFeeChangeListReq()
    {
    }

    /**
     * Delegates to super.clone and returns null if CloneNotSupportedException is caught.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.uid, "uid");
        _ds.display(this.extUuids, "extUuids");
        _ds.display(this.request, "request");
    }

    /**
     * Exact-class equality over the four fields; hashCode below uses the same four, which keeps
     * the two consistent.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj || GetAnchorExtFeeChangeListReq.class != obj.getClass())
            return false;
        GetAnchorExtFeeChangeListReq other = (GetAnchorExtFeeChangeListReq) obj;
        return (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.extUuids, other.extUuids) && JceUtil.equals(this.request, other.request));
    }

    public int hashCode()
    {
        int[] _hc = new int[4];
        _hc[0] = JceUtil.hashCode(this.tId);
        _hc[1] = JceUtil.hashCode(this.uid);
        _hc[2] = JceUtil.hashCode(this.extUuids);
        _hc[3] = JceUtil.hashCode(this.request);
        return Arrays.hashCode(_hc);
    }

    /**
     * Builds each sample only while its cache is null, then reads tags 0 to 3 in order, none of
     * them required. uid passes its current value along with tag 1.
     */
    public void readFrom(JceInputStream _is)
    {
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.uid = _is.read(this.uid, 1, false);
        if (cache_extUuids == null)
        {
            cache_extUuids = new ArrayList<>();
            cache_extUuids.add("");
        }
        this.extUuids = _is.read(cache_extUuids, 2, false);
        if (cache_request == null)
        {
            cache_request = new ExtCommonRequest();
        }
        this.request = _is.read(cache_request, 3, false);
    }

    /**
     * References that are null are left out of the output. For example, a request from the
     * no-argument constructor with nothing set encodes only uid, as 0, under tag 1.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (this.tId != null)
            _os.write(this.tId, 0);
        _os.write(this.uid, 1);
        if (this.extUuids != null)
            _os.write(this.extUuids, 2);
        if (this.request != null)
            _os.write(this.request, 3);
    }

    /**
     * Wraps the JCE encoding in one byte array; CREATOR reverses this with warp and readFrom on a
     * new instance.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetAnchorExtFeeChangeListReq> CREATOR = new Creator<GetAnchorExtFeeChangeListReq>()
    {
        public GetAnchorExtFeeChangeListReq createFromParcel(Parcel parcel)
        {
            byte[] _buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            GetAnchorExtFeeChangeListReq _bean = new GetAnchorExtFeeChangeListReq();
            _bean.readFrom(_is);
            return _bean;
        }

        public GetAnchorExtFeeChangeListReq[] newArray(int size)
        {
            return new GetAnchorExtFeeChangeListReq[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    /**
     * Stores the references as given; nothing is copied or checked.
     */
    public GetAnchorExtFeeChangeListReq(UserId tId, long uid, ArrayList<String> extUuids, ExtCommonRequest request)
    {
        this.tId = tId;
        this.uid = uid;
        this.extUuids = extUuids;
        this.request = request;
    }

    /**
     * Short name without the package; fullClassName adds it.
     */
    public String className()
    {
        return "MidExtQuery.GetAnchorExtFeeChangeListReq";
    }

    public String fullClassName()
    {
        return "com.duowan.MidExtQuery.GetAnchorExtFeeChangeListReq";
    }
}
