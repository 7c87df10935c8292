/*
 * String helpers for UPnP discovery headers: they cut text before a double colon and test for
 * AVTransport and root-device search targets. Each treats null as empty or as no match.
 */
package app.core;

public class UpnpUtils2 {
    public static final String trimBeforeDoubleColon(String param)
    {
        if ( param == null ) return "";
        int split = param.indexOf("::");
        if ( split < 0 ) 
        {
            return param.trim() ;
        }
        
        // For example, uuid:abc::upnp:rootdevice yields uuid:abc.
        return new String(param.getBytes(),0,split).trim();
    }
    
    /**
     * Search target of an AVTransport service (the renderer's playback control).
     */
    public static final boolean isVTransportDevice(String param)
    {
        if ( param == null ) return false;
        return param.startsWith("urn:schemas-upnp-org:service:AVTransport:");
    }

    public static final boolean isRootDevice(String param)
    {
        if ( param == null ) return false;
        return param.endsWith("upnp:rootdevice");
    }
}
