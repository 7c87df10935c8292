/*
 * Forwards both virtual idol resource callbacks to a wrapped callback, and silently drops them
 * when the delegate is null.
 */
package app.core;

import com.duowan.HUYA.GetVirtualIdolResourceRsp;
import com.dallevex.live.virtualnet.wup.callback.VirtualDataCallBack;

public class DelegatingDataCallBack implements VirtualDataCallBack {
    public VirtualDataCallBack delegate;
    public DelegatingDataCallBack(VirtualDataCallBack delegate) {
        this.delegate = delegate;
    }

    /**
     * Only stored and exposed through the accessors; neither forwarding method reads it.
     */
    public boolean flag;
    public boolean getFlag() {
        return this.flag;
    }
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
    @Override
    public void onFail() {
        if (this.delegate != null) {
            this.delegate.onFail();
        }
    }

    @Override
    public void onResponse(GetVirtualIdolResourceRsp rsp) {
        if (this.delegate != null) {
            this.delegate.onResponse(rsp);
        }
    }
}
