/*
 * Paired register and unregister hooks for components that attach and detach themselves.
 */
package app.core;

public interface Registrable {

    /**
     *
     * 用来执行注册逻辑
     */
    void register();

    /**
     *
     * 用来执行反注册逻辑
     */
    void unRegister();
}
