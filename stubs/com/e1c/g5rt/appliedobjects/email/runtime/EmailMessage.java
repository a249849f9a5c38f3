package com.e1c.g5rt.appliedobjects.email.runtime;

/** Stand-in for the email runtime's base of messages, the type that a sending result gives. */
public abstract class EmailMessage {
}
