package app.core;

/**
 * The answer to a WUP request a web page sent: resultCode 0 with the response bytes, or the error
 * code and message. userInfo is what the page attached to its request, handed back unchanged.
 */
public class WupResponseEvent {
    public int resultCode;
    public byte[] data;
    public Object userInfo;
    public String errorMessage;
}
