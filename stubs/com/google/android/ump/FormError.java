package com.google.android.ump;

/** Stand-in for Google's UMP consent SDK FormError (error code and message of a failed consent step). */
public final class FormError {
  private final int errorCode;
  private final String message;

  public FormError(int errorCode, String message) {
    this.errorCode = errorCode;
    this.message = message;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getMessage() {
    return message;
  }

  public @interface ErrorCode {
    int INTERNAL_ERROR = 1;
    int INTERNET_ERROR = 2;
    int INVALID_OPERATION = 3;
    int TIME_OUT = 4;
  }
}
