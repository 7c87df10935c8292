/*
 * Holds a message, its listener and an ids object only through weak references, so this holder
 * does not keep them alive. Getters return the reference itself, whose get() may be null after
 * collection; each field stays null until its setter runs.
 */
package app.core;

import com.hpplay.sdk.source.mdns.xbill.dns.Message;

import java.lang.ref.WeakReference;

public class MessageRefHolder {
    public WeakReference<Message> message;
    public WeakReference<MessageListener> listener;
    public WeakReference<Object> ids;
    
    public void setIds(Object ids) {
        this.ids = new WeakReference<Object>(ids);
    }
    
    public void setListener(MessageListener listener) {
        this.listener = new WeakReference<MessageListener>(listener);
    }
    
    public void setMessage(Message m) {
        this.message = new WeakReference<Message>(m);
    }
    
    public WeakReference<Object> getIds() {
        return ids;
    }

    public WeakReference<MessageListener> getListener() {
        return listener;
    }

    public WeakReference<Message> getMessage() {
        return message;
    }
    
}
