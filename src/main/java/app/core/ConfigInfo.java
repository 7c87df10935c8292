package app.core;

/**
 * The begin-live configuration a ConfigHolder is built from; the holder keeps none of it.
 */
public class ConfigInfo {
}
