package com.e1c.g5rt.appliedobjects.email.xbsl.compiletime;

import org.threeten.bp.Duration;

/** Stand-in for the email module's script interface of SMTP connection parameters P. */
public interface ISmtpConnectionParametersBslInterface<P> {

  String getServer(P receiver);

  void setServer(P receiver, String server);

  int getPort(P receiver);

  void setPort(P receiver, int port);

  Object getAuthentication(P receiver);

  void setAuthentication(P receiver, Object authentication);

  boolean getUseSsl(P receiver);

  void setUseSsl(P receiver, boolean useSsl);

  boolean getAllowStartTls(P receiver);

  void setAllowStartTls(P receiver, boolean allowStartTls);

  Duration getConnectionTimeout(P receiver);

  void setConnectionTimeout(P receiver, Duration connectionTimeout);

  Duration getDataTransferTimeout(P receiver);

  void setDataTransferTimeout(P receiver, Duration dataTransferTimeout);

  P constructor(String server, int port, Object authentication);
}
