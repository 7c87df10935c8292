/*
 * Static logging facade: error, warn, info and debug pass their arguments to the public,
 * replaceable logger field, which starts as a DefaultAppLogger.
 */
package app.core;

public  class AppLog2 {

    public static AppLogger logger = new DefaultAppLogger();

    public  static   void error(String msg, Throwable e){
        logger.error(msg,e);
    }

    public  static   void info(String msg){
        logger.info(msg);
    }

    public  static   void warn(String msg,Throwable e){
        logger.warn(msg,e);
    }

    public  static   void debug(String msg){
        logger.debug(msg);
    }
}
