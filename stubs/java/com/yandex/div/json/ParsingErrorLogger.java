// Stand-in for DivKit's parsing error logger interface (DivKit is not served).
package com.yandex.div.json;

public interface ParsingErrorLogger {
    void logError(Exception e);

    void logTemplateError(Exception e, String templateId);
}
