/*
 * Timer-start result callback whose handlers only read System.out and, on failure, the error code,
 * without acting on either result.
 */
package com.jaltabex.salonpresse.activities;

import java.io.PrintStream;

import app.auth.ApiError;
import app.auth.ResultCallback;

public final class DetailsActivityStartTimerCallback implements ResultCallback<Boolean, ApiError> {

    @Override
    public void failed(ApiError apiError) {
        PrintStream printStream = System.out;
        if (apiError != null) {
            String code = apiError.code;
        }
        printStream = System.out;
    }

    @Override
    public void succeed(Boolean data) {
        PrintStream printStream = System.out;
    }
}
