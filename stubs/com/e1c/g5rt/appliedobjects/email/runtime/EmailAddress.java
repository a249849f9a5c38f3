package com.e1c.g5rt.appliedobjects.email.runtime;

import jakarta.mail.internet.AddressException;
import jakarta.mail.internet.InternetAddress;

/** Stand-in for the email runtime's address: a checked bare address and an optional display name. */
public final class EmailAddress {

  private final String address;
  private final String displayName;

  public EmailAddress(String address) {
    this(address, null);
  }

  /** Throws EmailAddressException unless the address is a bare address, without display name. */
  public EmailAddress(String address, String displayName) {
    if (!address.equals(parseInternetAddress(address).getAddress())) {
      throw new EmailAddressException(address, null);
    }
    this.address = address;
    this.displayName = displayName;
  }

  /** Takes a bare address or "Display Name <address>". */
  public static EmailAddress parse(String text) {
    final InternetAddress parsed = parseInternetAddress(text);
    return new EmailAddress(parsed.getAddress(), parsed.getPersonal());
  }

  private static InternetAddress parseInternetAddress(String text) {
    try {
      // Strict parsing also asks for the @domain part.
      return new InternetAddress(text, true);
    } catch (AddressException e) {
      throw new EmailAddressException(text, e);
    }
  }

  public String getAddress() {
    return address;
  }

  public String getDisplayName() {
    return displayName;
  }

  @Override
  public String toString() {
    return displayName == null ? address : displayName + " <" + address + ">";
  }
}
