/*
 * Looks up a LogSink by string key through findModel.
 */
package app.core;

public abstract interface ModelProvider
{
  public abstract LogSink findModel(String key);
}
