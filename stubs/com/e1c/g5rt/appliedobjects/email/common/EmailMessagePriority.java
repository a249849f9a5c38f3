package com.e1c.g5rt.appliedobjects.email.common;

/** Stand-in for the email module's message priority, sent as the X-Priority header. */
public enum EmailMessagePriority {
  HIGH("1"),
  NORMAL("3"),
  LOW("5");

  private final String xPriority;

  EmailMessagePriority(String xPriority) {
    this.xPriority = xPriority;
  }

  public String getXPriority() {
    return xPriority;
  }
}
