package com.e1c.g5rt.appliedobjects.file.runtime;

/** Stand-in for the host's file-access policy, which is not rebuilt. */
public interface IFileSystemPermissionProvider {
}
