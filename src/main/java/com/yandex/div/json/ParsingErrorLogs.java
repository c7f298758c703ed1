package com.yandex.div.json;

import androidx.annotation.NonNull;

import com.yandex.div.internal.Assert;
import com.yandex.div.internal.Log;

/**
 * Contains logging methods used in parsing process.
 */
public final class ParsingErrorLogs {

    /**
     * Reports an error occurred in template parsing process.
     *
     * @param errorLogger an instance of parsing error logger.
     * @param e           an error to log.
     * @param json        a failed json string.
     */
    public static void reportTemplateError(ParsingErrorLogger errorLogger,
                                           @NonNull Exception e,
                                           @NonNull String json) {
        // Delegates to the logger's logError, so template failures follow that logger's ordinary
        // error path.
        errorLogger.logError(e);
    }

    /**
     * Logs exception occurred during JSON parsing process.
     */
    public static void logParsingException(Exception e) {
        // Does nothing when logging is disabled; the check runs before the log call is made.
        if (Log.isEnabled()) {
            Log.e("ParsingErrorLogger", "An error occurred during parsing process", e);
        }
    }

    /**
     * Asserts failed parsing exception.
     */
    public static void assertParsingError(Exception e) {
        // Assert.fail runs only when assertions are enabled; otherwise nothing happens with the
        // exception here.
        if (Assert.isEnabled()) {
            Assert.fail(e.getMessage(), e);
        }
    }
}
