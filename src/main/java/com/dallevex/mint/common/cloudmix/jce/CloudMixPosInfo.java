/*
 * Holds a rectangle as four int edges and serializes it in the Jce tagged format, with the left,
 * top, right and bottom edges under tags 0 to 3. writeTo always writes all four tags, and readFrom
 * reads the same tags back as optional fields. display renders the edges for debugging, and
 * equals, hashCode and clone work on the same four ints.
 */
package com.dallevex.mint.common.cloudmix.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
* 位置信息
*/
public class CloudMixPosInfo extends JceStruct implements Cloneable
{

    public int iLeft = 0;
    public int iTop = 0;
    public int iRight = 0;
    public int iBottom = 0;

    /**
     * The setters receive the field initializers, so a default-built instance has every edge at 0.
     */
    public CloudMixPosInfo()
    {
        setILeft(this.iLeft);
        setITop(this.iTop);
        setIRight(this.iRight);
        setIBottom(this.iBottom);
    }

    public CloudMixPosInfo(int iLeft, int iTop, int iRight, int iBottom)
    {
        setILeft(iLeft);
        setITop(iTop);
        setIRight(iRight);
        setIBottom(iBottom);
    }

    public String className()
    {
        return "HUYA.CloudMixPosInfo";
    }

    public String fullClassName()
    {
        return "CloudMixPosInfo";
    }

    public void setILeft(int iLeft)
    {
        this.iLeft = iLeft;
    }

    public int getILeft()
    {
        return this.iLeft;
    }

    public void setITop(int iTop)
    {
        this.iTop = iTop;
    }

    public int getITop()
    {
        return this.iTop;
    }

    public void setIRight(int iRight)
    {
        this.iRight = iRight;
    }

    public int getIRight()
    {
        return this.iRight;
    }

    public void setIBottom(int iBottom)
    {
        this.iBottom = iBottom;
    }

    public int getIBottom()
    {
        return this.iBottom;
    }

    /**
     * The tag numbers 0 to 3 form the wire layout shared with readFrom. Renaming a field is
     * harmless, but changing a tag breaks reading of data already written.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iLeft, 0);
        _os.write(this.iTop, 1);
        _os.write(this.iRight, 2);
        _os.write(this.iBottom, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        // Each read passes the current value as its default and false as "not required", so a
        // missing tag leaves that edge as it was instead of failing.
        this.setILeft(_is.read(this.iLeft, 0, false));
        this.setITop(_is.read(this.iTop, 1, false));
        this.setIRight(_is.read(this.iRight, 2, false));
        this.setIBottom(_is.read(this.iBottom, 3, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iLeft, "iLeft");
        _ds.display(this.iTop, "iTop");
        _ds.display(this.iRight, "iRight");
        _ds.display(this.iBottom, "iBottom");
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        // The exact class check means an instance of a subclass never equals this one, even with
        // the same four edges, which keeps equals symmetric.
        if (null == o || CloudMixPosInfo.class != o.getClass()) {
            return false;
        }

        CloudMixPosInfo t = (CloudMixPosInfo) o;
        return (JceUtil.equals(this.iLeft, t.iLeft))
                && (JceUtil.equals(this.iTop, t.iTop))
                && (JceUtil.equals(this.iRight, t.iRight))
                && (JceUtil.equals(this.iBottom, t.iBottom));
    }

    public int hashCode()
    {
        // The fields are hashed in the same order equals compares them, so equal rectangles give
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLeft), JceUtil.hashCode(this.iTop),
                JceUtil.hashCode(this.iRight), JceUtil.hashCode(this.iBottom)});
    }

    /**
     * If super.clone throws CloneNotSupportedException, the empty catch leaves o null, and the
     * caller receives null rather than an exception.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = (CloudMixPosInfo) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

}
