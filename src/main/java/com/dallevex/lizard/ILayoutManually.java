package com.dallevex.lizard;

/**
 * Describe: 手动布局的标记接口
 */
public interface ILayoutManually {

}
