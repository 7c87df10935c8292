/*
 * Wraps a ComponentDistributeRsp in DistributeRspHolder so the response travels as one object.
 */
package com.duowan.live.live.living.component;

import com.duowan.HUYA.ComponentDistributeRsp;

public interface ComponentCallback {


    class DistributeRspHolder {

        public ComponentDistributeRsp rsp;

        public DistributeRspHolder(ComponentDistributeRsp rsp) {
            this.rsp = rsp;
        }

    }
}
