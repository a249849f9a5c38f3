package com.e1c.g5rt.appliedobjects.file.common;

import com.e1c.g5rt.appliedobjects.file.runtime.G5File;
import com.e1c.g5rt.types.G5TypeSpec;

/** Stand-in for the host's script type of a file. */
public final class G5FileType extends G5TypeSpec {

  public static final G5FileType INSTANCE = new G5FileType();

  private G5FileType() {
    super(G5File.class);
  }
}
