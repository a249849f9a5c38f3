package com.e1c.g5.i18n;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the host's annotation that gives a localized string its Russian text. */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuString {
  String value();
}
