/*
 * Mutable record of public fields describing one download report event. toString renders every
 * field as key=value pairs.
 */
package app.core;

import org.jetbrains.annotations.NotNull;

public class DownloadReportParam2 {
   public int   event               = 0;
   public String not_null_id        = "";
   public String url                = "";
   /**
    * Starts at -1 rather than 0, as task_order does, until a caller assigns a value.
    */
   public int   priority            = -1;
   public long  cost_time           = 0L;
   public int   task_order          = -1;
   public boolean   task_has_interrupted = false;
   public int   task_retry_times    = 0;
   public int   bind_times          = 0;
   public boolean report_time_out    = false;
   public int   order_size          = 0;

  @Override
  @NotNull
  public String toString() {
    // The output is labelled ReportNewDownloadPathParam rather than the class name, so searches of
    // printed output must use that label.
    return "ReportNewDownloadPathParam{" +
        "event=" + event +
        ", not_null_id='" + not_null_id + '\'' +
        ", url='" + url + '\'' +
        ", priority=" + priority +
        ", cost_time=" + cost_time +
        ", task_order=" + task_order +
        ", task_has_interrupted=" + task_has_interrupted +
        ", task_retry_times=" + task_retry_times +
        ", bind_times=" + bind_times +
        ", report_time_out=" + report_time_out +
        ", order_size=" + order_size +
        '}';
  }
}
