/*
 * Logger that lets BaseLogger format and emit error, info and warn messages, then hands the
 * resulting string to an optional EventCallback2 and returns that string unchanged. With a null
 * listener it behaves like BaseLogger. The callback runs synchronously after the base call
 * returns, so an exception thrown by the base logger means the listener is not notified for that
 * message.
 */
package app.core;

public class ForwardingLogger extends BaseLogger
{
    /**
     * Each overridden method checks this for null, so it may be left unset.
     */
    public EventCallback2 listener;

    public ForwardingLogger( EventCallback2 listener)
    {
        this.listener = listener;
    }

    @Override
    public String logError( String tag, Throwable error)
    {
        String resultStr = super.logError(tag, error);
        if (listener != null) {
            listener.onEvent(resultStr);
        }
        return resultStr;
    }

    @Override
    public String error( String tag, String text)
    {
        String resultStr = super.error(tag, text);
        if (listener != null) {
            listener.onEvent(resultStr);
        }
        return resultStr;
    }

    @Override
    public String info( String tag, String text)
    {
        String resultStr = super.info(tag, text);
        if (listener != null) {
            listener.onEvent(resultStr);
        }
        return resultStr;
    }

    @Override
    public String warn( String tag, String text)
    {
        String resultStr = super.warn(tag, text);
        if (listener != null) {
            listener.onEvent(resultStr);
        }
        return resultStr;
    }

    @Override
    public String warn(String tag, String text, Throwable error) {
        String resultStr = super.warn(tag, text, error);
        if (listener != null) {
            listener.onEvent(resultStr);
        }
        return resultStr;
    }
}
