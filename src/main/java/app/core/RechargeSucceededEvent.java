package app.core;

/**
 * Sent through ArkUtils when a recharge has been paid; pay pages refresh on it.
 */
public class RechargeSucceededEvent {
}
