package com.e1c.g5rt.appliedobjects.email.runtime;

/** Stand-in for the email runtime's SMTP user and password. */
public final class EmailAuthentication {

  private final String user;
  private final String password;

  public EmailAuthentication(String user, String password) {
    this.user = user;
    this.password = password;
  }

  public String getUser() {
    return user;
  }

  public String getPassword() {
    return password;
  }
}
