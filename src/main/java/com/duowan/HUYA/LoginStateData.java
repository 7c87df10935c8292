/*
 * Bundles a login state type with an optional Cookie struct and an optional BizToken struct, and
 * converts them to and from JCE tagged binary form under tags 0 to 2. The nested structs are
 * written only when non-null. They are read back through static template instances that tell the
 * stream which struct type to decode. The class is final and not Parcelable, and writeTo and
 * readFrom must keep the same tags.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LoginStateData extends JceStruct implements Cloneable
{
    public int loginStateType = 0;
    
    public Cookie cookie = null;
    
    public BizToken bizToken = null;

    /**
     * With the field defaults, a new instance has type 0 and both nested structs null.
     */
    public LoginStateData()
    {
        setLoginStateType(this.loginStateType);
        setCookie(this.cookie);
        setBizToken(this.bizToken);
    }

    public LoginStateData(int loginStateType, Cookie cookie, BizToken bizToken)
    {
        setLoginStateType(loginStateType);
        setCookie(cookie);
        setBizToken(bizToken);
    }

    public int getLoginStateType()
    {
        return this.loginStateType;
    }

    public void setLoginStateType(int loginStateType)
    {
        this.loginStateType = loginStateType;
    }

    public Cookie getCookie()
    {
        return this.cookie;
    }

    public void setCookie(Cookie cookie)
    {
        this.cookie = cookie;
    }

    public BizToken getBizToken()
    {
        return this.bizToken;
    }

    public void setBizToken(BizToken bizToken)
    {
        this.bizToken = bizToken;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj || obj.getClass() != this.getClass())
            return false;
        LoginStateData other = (LoginStateData) obj;
        // Nested Cookie and BizToken are compared through JceUtil. Two instances of the same class
        // with the same type and both structs null are therefore equal.
        return ( (JceUtil.equals(this.loginStateType, other.loginStateType)) && (JceUtil.equals(this.cookie, other.cookie)) && (JceUtil.equals(this.bizToken, other.bizToken)) );
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // A CloneNotSupportedException reaching here yields null unless assertions are
            // enabled.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Only the int is written unconditionally. A null cookie or bizToken leaves its tag out,
        // for example an instance with only a cookie emits tags 0 and 1.
        _os.write(this.loginStateType, 0);
        if (null != this.cookie)
        {
            _os.write(this.cookie, 1);
        }
       
        if (null != this.bizToken)
        {
            _os.write(this.bizToken, 2);
        }
       
    }

    static int defaultLoginStateType;
    // Template structs telling the stream which types to read; created on first read
    static Cookie defaultCookie;
    static BizToken defaultBizToken;

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        setLoginStateType(jceInputStream.read(this.loginStateType, 0, false));
        // The null check limits allocation to the first decode. Every later readFrom on any
        // instance reuses the same template object.
        if (defaultCookie == null)
        {
            defaultCookie = new Cookie();
        }
        setCookie(jceInputStream.read(defaultCookie, 1, false));
        if (defaultBizToken == null)
        {
            defaultBizToken = new BizToken();
        }
        // The value returned by the stream becomes this instance's bizToken. The template passed
        // in only identifies the struct type for tag 2.
        setBizToken(jceInputStream.read(defaultBizToken, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        // Produces labelled debug text for the type and both nested structs, in tag order.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(loginStateType, "loginStateType");
        _ds.display(cookie, "cookie");
        _ds.display(bizToken, "bizToken");
    }

    public String className()
    {
        // A fixed name string that is independent of the Java package and class names.
        return "HUYAOpenUDB.LoginStateData";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYAOpenUDB.LoginStateData";
    }
}
