/*
 * Empty class with no fields or methods, so any meaning comes from its type alone.
 */
package app.core;

public class DismissRoomManagerEvent {

}
