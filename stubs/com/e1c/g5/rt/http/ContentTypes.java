package com.e1c.g5.rt.http;

import java.net.URLConnection;

/** Stand-in for the host's table of content types, here the JDK's own. */
public final class ContentTypes {

  private ContentTypes() {
  }

  /** The content type that the path's file extension names, application/octet-stream when unknown. */
  public static String getContentType(ResourcePath path) {
    final String contentType = URLConnection.guessContentTypeFromName(path.getFileName());
    return contentType == null ? "application/octet-stream" : contentType;
  }
}
