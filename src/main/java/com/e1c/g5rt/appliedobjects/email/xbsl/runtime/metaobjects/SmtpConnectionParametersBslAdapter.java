/*
 * Maps script access to SMTP connection parameters directly onto SmtpConnectionParameters getters
 * and setters, converting values only for authentication, the one optional setting. A Java null
 * authentication reads back as script Undefined, and writing anything that is not an
 * EmailAuthentication stores null. The constructor sets server and port, and it leaves
 * authentication as the new object holds it when that argument is skipped. Timeouts and TLS flags
 * are passed through without checks.
 */
package com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects;

import com.e1c.g5rt.appliedobjects.email.runtime.EmailAuthentication;
import com.e1c.g5rt.appliedobjects.email.runtime.SmtpConnectionParameters;
import com.e1c.g5rt.appliedobjects.email.xbsl.compiletime.ISmtpConnectionParametersBslInterface;
import com.e1c.g5rt.xbsl.api.Skipped;
import com.e1c.g5rt.xbsl.utils.runtime.RuntimeMetaObject;

import org.threeten.bp.Duration;

public final class SmtpConnectionParametersBslAdapter implements ISmtpConnectionParametersBslInterface<SmtpConnectionParameters> {

    @Override
    public String getServer(SmtpConnectionParameters receiver) {
        return receiver.getServer();
    }

    @Override
    public void setServer(SmtpConnectionParameters receiver, String server) {
        receiver.setServer(server);
    }

    @Override
    public int getPort(SmtpConnectionParameters receiver) {
        return receiver.getPort();
    }

    @Override
    public void setPort(SmtpConnectionParameters receiver, int port) {
        receiver.setPort(port);
    }

    /**
     * Null becomes Undefined, the value scripts see when no authentication is set.
     */
    @Override
    public Object getAuthentication(SmtpConnectionParameters receiver) {
        return RuntimeMetaObject.nullToBslUndefined(receiver.getAuthentication());
    }

    /**
     * Any value that is not an EmailAuthentication, such as Undefined, stores null, so reading it
     * back gives Undefined again.
     */
    @Override
    public void setAuthentication(SmtpConnectionParameters receiver, Object authentication) {
        if (authentication instanceof EmailAuthentication)
            receiver.setAuthentication((EmailAuthentication) authentication);
        else
            receiver.setAuthentication(null);
    }

    @Override
    public boolean getUseSsl(SmtpConnectionParameters receiver) {
        return receiver.getUseSSL();
    }

    @Override
    public void setUseSsl(SmtpConnectionParameters receiver, boolean useSSL) {
        receiver.setUseSSL(useSSL);
    }

    @Override
    public boolean getAllowStartTls(SmtpConnectionParameters receiver) {
        return receiver.getAllowSTARTTLS();
    }

    @Override
    public void setAllowStartTls(SmtpConnectionParameters receiver, boolean allowSTARTTLS) {
        receiver.setAllowSTARTTLS(allowSTARTTLS);
    }

    @Override
    public Duration getConnectionTimeout(SmtpConnectionParameters receiver) {
        return receiver.getConnectionTimeout();
    }

    @Override
    public void setConnectionTimeout(SmtpConnectionParameters receiver, Duration connectionTimeout) {
        receiver.setConnectionTimeout(connectionTimeout);
    }

    @Override
    public Duration getDataTransferTimeout(SmtpConnectionParameters receiver) {
        return receiver.getDataTransferTimeout();
    }

    @Override
    public void setDataTransferTimeout(SmtpConnectionParameters receiver, Duration dataTransferTimeout) {
        receiver.setDataTransferTimeout(dataTransferTimeout);
    }

    /**
     * Skipped means the argument was omitted; any other value is cast to EmailAuthentication, so
     * here Undefined fails the cast rather than clearing as in setAuthentication.
     */
    @Override
    public SmtpConnectionParameters constructor(String server, int port, Object authentication) {
        SmtpConnectionParameters result = new SmtpConnectionParameters();
        result.setServer(server);
        result.setPort(port);
        if (authentication != Skipped.INSTANCE) {
            result.setAuthentication((EmailAuthentication) authentication);
        }
        return result;
    }
}
