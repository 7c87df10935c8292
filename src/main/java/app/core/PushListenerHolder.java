/*
 * Pairs a push message listener with a flag saying whether it is registered; the flag starts false
 * and changes only through setRegistered or a direct field write.
 */
package app.core;

import com.dallevex.hysignal.wrapper.listener.RegisterPushMsgListener;

public final class PushListenerHolder
{
    public boolean registered = false;

    public RegisterPushMsgListener listener;

    public PushListenerHolder(RegisterPushMsgListener listener)
    {
        this.listener = listener;
    }

    public RegisterPushMsgListener getListener()
    {
        return listener;
    }

    public void setRegistered(boolean registered)
    {
        this.registered = registered;
    }

}
