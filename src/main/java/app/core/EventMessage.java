/*
 * Builds event messages through newInstance, which creates an instance, passes it the code and
 * text, and sets the attached object; eventObj is the only field the class holds.
 */
package app.core;

public class EventMessage {

    public Object eventObj;

    public void setEventObj(Object eventObj) {
        this.eventObj = eventObj;
    }

    public void setEventCode(int code){
    }

    public void setEventContent(String msg){
    }

    public static EventMessage newInstance(final int code){
        return newInstance(code,"",null);
    }

    public static EventMessage newInstance(final int code, final String msg,Object eventObj){
        EventMessage eventMessage = new EventMessage();
        eventMessage.setEventCode(code);
        eventMessage.setEventContent(msg);
        eventMessage.setEventObj(eventObj);
        return eventMessage;
    }
}
