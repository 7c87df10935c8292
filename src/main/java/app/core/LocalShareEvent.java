package app.core;

/**
 * Event with no data, sent by ReactService when local sharing is switched on; ShareProcessor
 * handles it by dispatching share info for the local user.
 */
public class LocalShareEvent {}
