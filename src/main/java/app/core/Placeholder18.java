package app.core;

/**
 just Placeholder
 */
public class Placeholder18 {
}
