package com.google.android.ump;

/** Stand-in for Google's UMP consent SDK ConsentRequestParameters and its Builder. */
public final class ConsentRequestParameters {
  private ConsentRequestParameters() {}

  public static final class Builder {
    /**
     * The flag is ignored here; UMP keeps it for the request.
     */
    public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
      return this;
    }

    public ConsentRequestParameters build() {
      return new ConsentRequestParameters();
    }
  }
}
