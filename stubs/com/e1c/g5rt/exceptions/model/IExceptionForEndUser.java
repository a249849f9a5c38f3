package com.e1c.g5rt.exceptions.model;

/** Stand-in for the engine's marker of an exception whose message is meant for the end user. */
public interface IExceptionForEndUser {
}
