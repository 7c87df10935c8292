/*
 * Empty event with no fields, so only its type carries meaning.
 */
package app.core;

public class QueryPayResultDoingEvent {
    public QueryPayResultDoingEvent(){

    }

}
