/*
 * Pairs a list of related presenter details with a description string and converts it between JCE
 * tags 0 and 1 and Android parcels. Writing and reading a parcel both route through writeTo and
 * readFrom, so the two formats carry the same bytes. readFrom decodes the list against a static
 * one-element template that is created on first use and shared by all instances. Either field may
 * be null: writeTo then leaves its tag out, and equals and hashCode hand the null to JceUtil.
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

public class MomentRelatedPresenter extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Read-only pattern for tag 0, shared across instances and filled with a single default
     * RelatedPrensterDetail the first time readFrom runs.
     */
    public static ArrayList<RelatedPrensterDetail> cache_vPresenterDetail;
    @Nullable
    public ArrayList<RelatedPrensterDetail> vPresenterDetail = null;
    @Nullable
    public String sDesc = "";

    public MomentRelatedPresenter()
    {
    }

    /**
     * Stores the list reference itself, so the caller and this object see the same list.
     */
    public MomentRelatedPresenter(ArrayList<RelatedPrensterDetail> vPresenterDetail, String sDesc)
    {
        this.vPresenterDetail = vPresenterDetail;
        this.sDesc = sDesc;
    }

    public String className()
    {
        return "HUYA.MomentRelatedPresenter";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.MomentRelatedPresenter";
    }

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

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.vPresenterDetail, "vPresenterDetail");
        _jd.display(this.sDesc, "sDesc");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Requires the exact same class; the later field checks assume o has this type.
        if (o == null || MomentRelatedPresenter.class != o.getClass())
        {
            return false;
        }
        MomentRelatedPresenter t = (MomentRelatedPresenter) o;
        return (JceUtil.equals(this.vPresenterDetail, t.vPresenterDetail) && JceUtil.equals(this.sDesc, t.sDesc));
    }

    public int hashCode()
    {
        int[] _h = {JceUtil.hashCode(vPresenterDetail), JceUtil.hashCode(sDesc)};
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream _is)
    {
        // The template must exist before the tag 0 read, because the stream reads list items
        // against its single element.
        if (cache_vPresenterDetail == null)
        {
            cache_vPresenterDetail = new ArrayList<RelatedPrensterDetail>();
            RelatedPrensterDetail _tmp_cache_vPresenterDetail = new RelatedPrensterDetail();
            cache_vPresenterDetail.add(_tmp_cache_vPresenterDetail);
        }
        // The list is read before the description to match the ascending tag order that writeTo
        // emits.
        this.vPresenterDetail = _is.read(cache_vPresenterDetail, 0, false);
        this.sDesc = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null list writes nothing for tag 0, so after a round trip the receiver sees the tag as
        // absent, not as an empty list.
        if (this.vPresenterDetail != null)
        {
            _os.write(this.vPresenterDetail, 0);
        }
        if (this.sDesc != null)
        {
            _os.write(this.sDesc, 1);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Builds a fresh output stream per call, so repeated parcelling never mixes bytes from
        // earlier writes.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<MomentRelatedPresenter> CREATOR = new Creator<MomentRelatedPresenter>()
    {
        @Override
        public MomentRelatedPresenter createFromParcel(Parcel source)
        {
            // createByteArray reads back the one blob written by writeToParcel; readFrom then
            // fills a new object from it.
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            MomentRelatedPresenter presenter = new MomentRelatedPresenter();
            presenter.readFrom(jis);
            return presenter;
        }

        @Override
        public MomentRelatedPresenter[] newArray(int size)
        {
            return new MomentRelatedPresenter[size];
        }
    };
}
