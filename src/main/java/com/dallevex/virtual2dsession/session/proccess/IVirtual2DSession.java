package com.dallevex.virtual2dsession.session.proccess;

import com.dallevex.live.virtualbase.proccess.IVirtualSession;

/**
 * @desc: virtual 2d session 逻辑线操作接口
 */
public interface IVirtual2DSession extends IVirtualSession {
}
