/*
 * Abstract base class whose constructor wraps System.in in an InputStreamReader and then a
 * BufferedReader, both held in local variables.
 */
package app.core;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Command Reader Base class
 */
public abstract class ConsoleReaderBase {

    public ConsoleReaderBase() {
        InputStreamReader isr = new InputStreamReader(System.in);
        BufferedReader br = new BufferedReader(isr);
    }
}
