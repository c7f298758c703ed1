/*
 * Filename filter that accepts a directory entry only when CrashlyticsReportPersistence.d returns
 * true for its directory and name.
 */
package crashreport;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileNameFilter implements FilenameFilter
{
    @Override
    public final boolean accept(File file, String name) {
        boolean finalBool;
        finalBool = CrashlyticsReportPersistence.d(file, name);
        return finalBool;
    }
}
