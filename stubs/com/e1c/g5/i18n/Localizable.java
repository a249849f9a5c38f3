package com.e1c.g5.i18n;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the host's marker of an interface of localized strings. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Localizable {
}
