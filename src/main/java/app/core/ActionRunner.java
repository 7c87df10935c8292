/*
 * Runs a task that builds an inner Worker of the owner RequestContext with 0, the state holder's
 * target and the listener, then executes it on that same target and listener.
 */
package app.core;

public class ActionRunner implements Runnable{
    public final RequestContext owner;

    public ActionRunner(RequestContext owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.new Worker(0, this.owner.state.holder.getTarget(), owner.state.listener).execute(this.owner.state.holder.getTarget(), owner.state.listener);
    }

}
