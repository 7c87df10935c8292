package app.core;

import pelmelix.dual.dp;

/**
 * 用于结果处理handler抽象类
 *
 */
public abstract class ResultHandler {

    /**
     * 结果返回 调用
     *
     * @param dp 结果
     */
    public abstract void onResult(dp dp);

}
