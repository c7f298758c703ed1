/*
 * Appends four strings to a builder in one call, and acts as a parsing error logger that hands
 * every plain or template error to ParsingErrorLogs, passing itself along for template errors.
 */
package androidx.room;

import com.yandex.div.json.ParsingErrorLogger;

public final class c implements ParsingErrorLogger {
    /**
     * Appends in argument order; a null argument is written as the text null, as StringBuilder
     * does.
     */
    public static void a(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    @Override // com.yandex.div.json.ParsingErrorLogger
    public void logError(Exception exc) {
        com.yandex.div.json.ParsingErrorLogs.assertParsingError(exc);
    }

    @Override // com.yandex.div.json.ParsingErrorLogger
    public void logTemplateError(Exception exc, String text) {
        com.yandex.div.json.ParsingErrorLogs.reportTemplateError(this, exc, text);
    }
}
