package com.e1c.g5rt.appliedobjects.email.runtime;

import org.threeten.bp.Duration;

/** Stand-in for the email runtime's SMTP connection parameters; a null timeout is not set. */
public final class SmtpConnectionParameters {

  private String server;
  private int port;
  private EmailAuthentication authentication;
  private boolean useSSL;
  private boolean allowSTARTTLS;
  private Duration connectionTimeout;
  private Duration dataTransferTimeout;

  public String getServer() {
    return server;
  }

  public void setServer(String server) {
    this.server = server;
  }

  public int getPort() {
    return port;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public EmailAuthentication getAuthentication() {
    return authentication;
  }

  public void setAuthentication(EmailAuthentication authentication) {
    this.authentication = authentication;
  }

  public boolean getUseSSL() {
    return useSSL;
  }

  public void setUseSSL(boolean useSSL) {
    this.useSSL = useSSL;
  }

  public boolean getAllowSTARTTLS() {
    return allowSTARTTLS;
  }

  public void setAllowSTARTTLS(boolean allowSTARTTLS) {
    this.allowSTARTTLS = allowSTARTTLS;
  }

  public Duration getConnectionTimeout() {
    return connectionTimeout;
  }

  public void setConnectionTimeout(Duration connectionTimeout) {
    this.connectionTimeout = connectionTimeout;
  }

  public Duration getDataTransferTimeout() {
    return dataTransferTimeout;
  }

  public void setDataTransferTimeout(Duration dataTransferTimeout) {
    this.dataTransferTimeout = dataTransferTimeout;
  }
}
