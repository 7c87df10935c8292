/*
 * Implements ActionCallback2 with g, h and i all left empty.
 */
package app.core;

public class NoOpCallback implements ActionCallback2{
    @Override
    public void g() {
    }

    @Override
    public void h() {
    }

    @Override
    public void i() {

    }
}
