package com.e1c.g5.rt.http;

/** Stand-in for the host's resource path. */
public final class ResourcePath {

  private final String path;

  private ResourcePath(String path) {
    this.path = path;
  }

  public static ResourcePath parse(String path) {
    return new ResourcePath(path);
  }

  /** The last segment of the path. */
  public String getFileName() {
    return path.substring(path.lastIndexOf('/') + 1);
  }
}
