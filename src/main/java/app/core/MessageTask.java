/*
 * Joins the Task contract with Runnable, so one object is both.
 */
package app.core;

public interface MessageTask extends Task, Runnable {

}
