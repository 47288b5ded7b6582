// Stand-in for Google UMP consent (user-messaging-platform, not served by the registry): only the members the app calls. Consent is not required: the update succeeds, no form is available, ads may be requested.
package com.google.android.ump;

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
}
