/*
 * Sends both kinds of parsing error into the assertion helper of ParsingErrorLogs.
 */
package com.yandex.div.json;

public final class ErrorLoggerAdapter implements ParsingErrorLogger {
    @Override
    public void logError(Exception e) {
        ParsingErrorLogs.assertParsingError(e);
    }

    @Override
    public void logTemplateError(Exception e, String json) {
        // reportTemplateError calls back into logError on this object, so the json text is dropped
        // and template errors take the same assert path.
        ParsingErrorLogs.reportTemplateError(this, e, json);
    }
}
