package com.dallevex.hybrid.react.base;

/**
 * <h1>RN 容器</h1>
 *
 */
@Deprecated
public interface IReactActivity {

    /**
     * 获取到 fragment 的时候，必须传递的参数 key
     */
    String KEY_EXTRA_FRAGMENT_KEY = "rn_act_frag_key";

}
