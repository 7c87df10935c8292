/*
 * Holds one script's name, body, source URL and starting line, plus a flag that
 * LZJSEngineManager.invokeFunction sets after compiling the script into the engine, so that each
 * script object is compiled only once.
 */
package com.dallevex.lizard.jsenginemanager;

public class LZJSScript {

    public String name;

    public String body;

    public String sourceURL;

    public int startingLineNumber;

    /**
     * False after construction; the setters do not reset it, so changing the body after
     * compilation does not lead to a recompile.
     */
    public boolean isMake;

    public LZJSScript(String name, String body, String sourceURL, int startingLineNumber) {
        this.name = name;
        this.body = body;
        this.sourceURL = sourceURL;
        this.startingLineNumber = startingLineNumber;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Wraps the body in a function that takes contextID: for name "foo" and body "return 1;" it
     * yields "function foo(contextID){\nreturn 1;}", with no newline before the closing brace.
     */
    public String getDebugBody() {
        return "function " + name + "(contextID){\n" +
                body +
                "}";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSourceURL() {
        return sourceURL;
    }

    public void setSourceURL(String sourceURL) {
        this.sourceURL = sourceURL;
    }

    public int getStartingLineNumber() {
        return startingLineNumber;
    }

    public void setStartingLineNumber(int startingLineNumber) {
        this.startingLineNumber = startingLineNumber;
    }

    public boolean isMake() {
        return isMake;
    }

    public void setMake(boolean make) {
        isMake = make;
    }

    @Override
    public String toString() {
        return "LZJSScript{" +
                "name='" + name + '\'' +
                ", body='" + body + '\'' +
                ", sourceURL='" + sourceURL + '\'' +
                ", startingLineNumber=" + startingLineNumber +
                ", isMake=" + isMake +
                '}';
    }
}
