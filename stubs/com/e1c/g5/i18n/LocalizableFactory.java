package com.e1c.g5.i18n;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;

/** Stand-in for the host's factory of localized strings: each method gives its RuString text. */
public final class LocalizableFactory {

  private LocalizableFactory() {
  }

  public static <T> T create(Class<T> messages) {
    // The text is formatted with the call's arguments, so {0} is the first argument.
    return messages.cast(Proxy.newProxyInstance(messages.getClassLoader(), new Class<?>[] {messages},
      (proxy, method, args) -> MessageFormat.format(method.getAnnotation(RuString.class).value(), args)));
  }
}
