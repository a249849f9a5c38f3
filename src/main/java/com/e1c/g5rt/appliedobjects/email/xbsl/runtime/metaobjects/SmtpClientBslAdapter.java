/*
 * Exposes the SMTP client service to scripts: getInstance fetches the client from the process's
 * services, and both send methods pass a list of OutgoingEmailMessage objects, together with
 * connection parameters, to ISmtpClient.send. sendOne turns a failed result into a thrown script
 * exception, while sendMany returns the results wrapped as a script array without inspecting them,
 * so the caller must check each result.
 */
package com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects;

import com.e1c.g5rt.appliedobjects.email.common.EmailMessageSendingResultType;
import com.e1c.g5rt.appliedobjects.email.runtime.EmailMessageSendingResult;
import com.e1c.g5rt.appliedobjects.email.runtime.ISmtpClient;
import com.e1c.g5rt.appliedobjects.email.runtime.OutgoingEmailMessage;
import com.e1c.g5rt.appliedobjects.email.runtime.SmtpConnectionParameters;
import com.e1c.g5rt.appliedobjects.email.xbsl.compiletime.ISmtpClientBslInterface;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.types.collections.impl.G5ReadableArray;
import com.e1c.g5rt.xbsl.api.IBslProcess;

import java.util.Collections;
import java.util.List;

public final class SmtpClientBslAdapter
    implements ISmtpClientBslInterface<ISmtpClient, SmtpConnectionParameters, OutgoingEmailMessage>
{

    @Override
    public ISmtpClient getInstance(IBslProcess process) {
        return process.getService(ISmtpClient.class);
    }

    @Override
    public void sendOne(ISmtpClient receiver, SmtpConnectionParameters connectionParameters,
        OutgoingEmailMessage message)
    {
        // A single message is sent as a one-element list, so the first result is the only one
        // read; a failure is rethrown with that result's exception passed in.
        List<EmailMessageSendingResult> emailSendingResults = receiver.send(connectionParameters,
            Collections.singletonList(message));
        if (!emailSendingResults.get(0).isSuccess()) {
            throw new EmailSendingBslException(emailSendingResults.get(0).getException());
        }

    }

    @Override
    public IG5ReadableArray<?> sendMany(ISmtpClient receiver, SmtpConnectionParameters connectionParameters,
        IG5ReadableArray<?> messages)
    {
        // The cast is unchecked, so the array's items are assumed to be OutgoingEmailMessage; the
        // results come back as a typed script array.
        List<OutgoingEmailMessage> array = (List<OutgoingEmailMessage>) messages.asCollection();
        return G5ReadableArray.<EmailMessageSendingResult>wrapItems(EmailMessageSendingResultType.INSTANCE,
            receiver.send(connectionParameters, array));
    }

}
