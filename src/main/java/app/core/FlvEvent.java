/*
 * Immutable record of a numbered stream event and the time it happened; the constructor resolves
 * the readable name once through codeToName.
 */
package app.core;

public class FlvEvent{
    public final int code;
    public final String name;
    public final long timeMillis;
    public FlvEvent(int code, long timeMillis){
        this.code=code;
        this.timeMillis= timeMillis;
        name=codeToName(code);
    }

    public final String codeToName(int code){
        // Codes not listed give a null name; 1004 and 1012 map to the same string.
        switch (code){
            case 999: return "flvSet";
            case 1000: return "flvConnect";
            case 1001: return "flvHeaderComplete";
            case 1002: return "flvCdnParseBegin";
            case 1003: return "flvCdnParseEnd";
            case 1004: return "flvRecvFristIFrame";
            case 1010: return "flvHeader302Complete";
            case 1011: return "flvHeader200Complete";
            case 1012: return "flvRecvFristIFrame";
        }
        return null;
    }
}
