/*
 * Carries a report built from a BeginLiveConstant: its numeric code, a count, a message and a
 * detail string. The static of overloads copy error.code() and fill the rest. The setters return
 * the same instance, so callers can keep chaining after of.
 */
package app.core;

import com.dallevex.live.tracker.constant.BeginLiveConstant;

public class BeginLiveReport {
    //error_code,error_msg
    public int code;
    public int count;
    public String message;
    public String detail;

    public BeginLiveReport(){

    }

    /**
     * Each setter returns this, so calls chain, for example of(e).setDetail(d).
     */
    public BeginLiveReport setMessage(String message){
        this.message = message;
        return this;
    }
    public  BeginLiveReport setCode(int code){
        this.code = code;
        return this;
    }
    public  BeginLiveReport setCount(int count){
        this.count = count;
        return this;
    }
    public BeginLiveReport setDetail(String detail){
        this.detail = detail;
        return this;
    }

    /**
     * The shorter overloads default count to 0 and message to an empty string; detail stays null
     * unless the four-argument form is used.
     */
    public static   BeginLiveReport of(BeginLiveConstant error) {
        BeginLiveReport report = new BeginLiveReport();
        report.setCode(error.code());
        report.setCount(0);
        report.setMessage("");
        return report;
    }
    public static   BeginLiveReport of(BeginLiveConstant error,int count) {
        BeginLiveReport report = new BeginLiveReport();
        report.setCode(error.code());
        report.setCount(count);
        report.setMessage("");
        return report;
    }
    public static   BeginLiveReport of(BeginLiveConstant error,int count,String message) {
        BeginLiveReport report = new BeginLiveReport();
        report.setCode(error.code());
        report.setCount(count);
        report.setMessage(message);
        return report;
    }
    public static   BeginLiveReport of(BeginLiveConstant error,int count,String message,String detail) {
        BeginLiveReport report = new BeginLiveReport();
        report.setCode(error.code());
        report.setCount(count);
        report.setMessage(message);
        report.setDetail(detail);
        return report;
    }

}
