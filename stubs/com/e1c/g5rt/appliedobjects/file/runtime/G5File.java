package com.e1c.g5rt.appliedobjects.file.runtime;

import com.e1c.g5rt.appliedobjects.stream.runtime.G5ReadableStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** Stand-in for the host's file that scripts hold; the host's file-access policy is not applied. */
public class G5File {

  private final File file;

  public G5File(IFileSystemPermissionProvider permissionProvider, String path) {
    this.file = new File(path);
  }

  public boolean exists() {
    return file.exists();
  }

  public boolean isFile() {
    return file.isFile();
  }

  public G5ReadableStream openReadableStream() throws IOException {
    return new G5ReadableStream(new FileInputStream(file));
  }

  public String getName() {
    return file.getName();
  }

  public String getPath() {
    return file.getPath();
  }
}
