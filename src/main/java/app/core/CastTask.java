/*
 * Abstract runnable that carries its owning request task, a running flag, a callback and an action
 * request.
 */
package app.core;

import com.dallevex.cast.control.ActionCallback;

public abstract class CastTask
  implements Runnable
{

   public RequestTask owner;
  public  boolean running;
  public ActionCallback callback;
  public UpnpAction request;
}
