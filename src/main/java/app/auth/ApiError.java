/*
 * Carries a failed call's code string, numeric error code and activation status, which starts as
 * unknown and can be replaced through setStatus.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class ApiError {
    public String code;
    public int errorCode;
    public ActivationStatus status;

    public ApiError(String code, int errorCode) {
        if (code != null) {
            this.code = code;
            this.errorCode = errorCode;
            this.status = ActivationStatus.unknown;
        } else {
            // A null argument is rejected by the Kotlin null check, which throws before the throw
            // null below is reached.
            Intrinsics.checkParameterIsNotNull(code, "code");
            throw null;
        }
    }

    public final void setStatus(ActivationStatus status) {
        if (status != null) {
            this.status = status;
        } else {
            Intrinsics.checkParameterIsNotNull(status, "<set-?>");
            throw null;
        }
    }
}
