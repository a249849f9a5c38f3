/**
 * Модуль runtime-библиотеки общих объектов для поддержки почты.
 */
module com.e1c.g5rt.appliedobjects.email.xbsl.runtime {
  // With transitive requires, any module that reads this one also reads these modules, so their
  // types can appear in this module's exported signatures.
  requires transitive com.e1c.annotations;
  requires transitive auto.service.annotations;
  requires com.e1c.g5i18n;
  requires transitive com.e1c.g5rt.types;
  requires transitive com.e1c.g5rt.utils.common;
  requires transitive com.e1c.g5rt.exceptions;
  requires transitive com.e1c.g5rt.xbsl.utils;  
  requires com.e1c.g5rt.xbsl.mogen.utils;
  requires transitive com.e1c.g5rt.xbsl.mogen.rtlib;
  requires transitive com.e1c.g5rt.xbsl.engine;
  requires transitive com.e1c.g5rt.appliedobjects.api;
  requires transitive com.e1c.g5rt.appliedobjects.email.xbsl.compiletime;
  requires transitive com.e1c.g5rt.appliedobjects.email.runtime;
  // Modules required without transitive serve only this module's internal code.
  requires com.e1c.g5rt.appliedobjects.stream.runtime;
  requires com.e1c.g5rt.appliedobjects.file.runtime;
  requires g5rt.http;
  requires com.e1c.g5rt.appliedobjects.stream.xbsl.runtime;

  // Both packages are exported. The api package holds the service-registered entry points, and the
  // metaobjects package holds the adapters and exceptions they reference.
  exports com.e1c.g5rt.appliedobjects.email.xbsl.runtime.api;
  exports com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects;

  // IMessageList sits in this package and is created through LocalizableFactory, so the package is
  // opened to the i18n module for reflective access.
  opens com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects to com.e1c.g5i18n;
}
