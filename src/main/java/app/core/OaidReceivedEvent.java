package app.core;

/**
 * Sent through ArkUtils once the device id client has received the OAID.
 */
public class OaidReceivedEvent {
}
