/*
 * Abstract contract with start and stop, and a boolean command handler taking a key code, input
 * text, host and session.
 */
package app.core;

import com.hpplay.component.common.ParamsMap;

public abstract class ProjectionListener {

    public abstract boolean handleCommand(int keyCode, String inputStr,
                                          String curHost, AbstractBase session);

    public abstract void start(ParamsMap paramsMap, AbstractBase session);

    public abstract void stop();

}
