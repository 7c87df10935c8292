package app.core;

import androidx.annotation.Nullable;

/**
 * A holder for a source.
 */
public class SourceHolder extends VodDefinitionInfo {
  public final StreamConfig source;

  /**
   * Constructor
   *
   * @param source the source to hold
   */
  public SourceHolder(@Nullable StreamConfig source) {
    // A null source is stored as is, and the parent gets an empty URL.
    super(source == null ? "" : source.getStreamUrl());
    this.source = source;
  }

  /**
   * @return the held source
   */
  public StreamConfig getSource() {
    // May return null.
    return source;
  }
}
