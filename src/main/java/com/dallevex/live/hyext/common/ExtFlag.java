/*
 * Groups two empty nested marker interfaces, one for extension entrance sites and one for show
 * flags.
 */
package com.dallevex.live.hyext.common;

public interface ExtFlag {

    /** 扩展点位入口位置*/
    interface ExtEntranceSite {
    }

    /** 扩展位置标志位 */
    interface ExtShowFlag {
    }


}
