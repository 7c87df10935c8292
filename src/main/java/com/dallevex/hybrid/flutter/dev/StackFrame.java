/*
 * Describes one frame of an error stack as strings: number, method and file. StackFrameImpl holds
 * them in public fields, and getFormatMethod joins number and method into the label the red-box
 * list shows.
 */
package com.dallevex.hybrid.flutter.dev;

public interface StackFrame {

    String getMethod();

    String getFormatMethod();

    String getNumber();

    String getFile();

    class StackFrameImpl implements StackFrame {

        public String number;
        public String method;
        public String file;

        public StackFrameImpl(String number, String method, String file) {
            this.number = number;
            this.method = method;
            this.file = file;
        }

        @Override
        public String getMethod() {
            return method;
        }

        @Override
        public String getFormatMethod() {
            // Left-justifies the number in four characters: number "3" and method "main" give "#3
            // main"; a null part prints as "null".
            return String.format("#%-4s%s", getNumber(), getMethod());
        }

        @Override
        public String getNumber() {
            return number;
        }

        @Override
        public String getFile() {
            return file;
        }
    }
}
