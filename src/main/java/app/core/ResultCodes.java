/*
 * Exposes one mutable static string, successCode, initialised to "200".
 */
package app.core;

public class ResultCodes {

    public static String successCode = "200";

}
