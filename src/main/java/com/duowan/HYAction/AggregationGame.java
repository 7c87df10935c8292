/*
 * Holds four string fields as a Jce struct that can also be passed between Android components as a
 * Parcelable. writeTo and readFrom map the fields to tags 0 through 3 of a Jce stream, and the
 * Parcel path reuses them. writeToParcel encodes the struct into one byte array, and CREATOR
 * decodes that array into a new instance. equals, hashCode and display all walk the same four
 * fields in the same order.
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

/**
 * 聚合游戏页
 */
public class AggregationGame extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Defaults to a lowercase form of the class name, and the other fields default to their own
     * names. The four-argument constructor may set any of them to null.
     */
    @Nullable
    public String action = "aggregationgame";

    @Nullable
    public String gameid = "gameid";

    @Nullable
    public String tag_id = "tag_id";

    @Nullable
    public String tag_type = "tag_type";

    public AggregationGame()
    {
    }
    public AggregationGame(String action, String gameid, String tag_id, String tag_type)
    {
        this.action = action;
        this.gameid = gameid;
        this.tag_id = tag_id;
        this.tag_type = tag_type;
    }

    public String className()
    {
        return "HYAction.AggregationGame";
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(action, "action");
        _out.display(gameid, "gameid");
        _out.display(tag_id, "tag_id");
        _out.display(tag_type, "tag_type");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        
        if (null == o)
        {
            return false;
        }
        
        // Compares exact classes rather than using instanceof, so an instance of a subclass is
        // never equal to an AggregationGame.
        if (AggregationGame.class != o.getClass())
        {
            return false;
        }

        AggregationGame t = (AggregationGame) o;
        
        return (JceUtil.equals(this.action, t.action)) &&
        (JceUtil.equals(this.gameid, t.gameid)) &&
        (JceUtil.equals(this.tag_id, t.tag_id)) &&
        (JceUtil.equals(this.tag_type, t.tag_type));
    }

    public int hashCode()
    {
        // Folds the same fields that equals checks, using multiplier 31, so equal objects hash
        // alike. With four fields the result is 923521 + 29791*h(action) + 961*h(gameid) +
        // 31*h(tag_id) + h(tag_type), wrapping on int overflow.
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.action);
        ret = 31 * ret + JceUtil.hashCode(this.gameid);
        ret = 31 * ret + JceUtil.hashCode(this.tag_id);
        ret = 31 * ret + JceUtil.hashCode(this.tag_type);
        return ret;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {

        }
        return o;
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // These tags must stay in step with writeTo. Reordering or renumbering either side breaks
        // the Parcel round trip below.
        this.action = _is.readString(0, false);
        this.gameid = _is.readString(1, false);
        this.tag_id = _is.readString(2, false);
        this.tag_type = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null field is left out of the stream entirely rather than written as a value.
        if (this.action != null)
        {
            _os.write(this.action, 0);
        }
        if (this.gameid != null)
        {
            _os.write(this.gameid, 1);
        }
        if (this.tag_id != null)
        {
            _os.write(this.tag_id, 2);
        }
        if (this.tag_type != null)
        {
            _os.write(this.tag_type, 3);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel _os, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        _os.writeByteArray(jos.toByteArray());
    }

    public static final Creator<AggregationGame> CREATOR = new Creator<AggregationGame>()
    {
        public AggregationGame createFromParcel(Parcel p)
        {
            byte[] bArr = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bArr);
            AggregationGame jb = new AggregationGame();
            jb.readFrom(jis);
            return jb;
        }

        public AggregationGame[] newArray(int size)
        {
            return new AggregationGame[size];
        }
    };

	public String fullClassName() {
		return "com.duowan.HYAction.AggregationGame";
	}
}
