/*
 * Comparator over crash report files that hands each pair to a static comparison in
 * CrashlyticsReportPersistence and returns that result unchanged. Each default combinator, from
 * reversed through the thenComparing variants, is overridden. Each override passes this comparator
 * and its arguments to a static method on h and returns whatever comparator comes back.
 */
package crashreport;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;
import java.util.h;

public final class ReportFileComparator implements Comparator
{
    @Override
    public final int compare(Object obj, Object obj2) {
        int finalInt;
        // Both arguments are cast to File, so comparing objects of any other type throws
        // ClassCastException.
        finalInt = CrashlyticsReportPersistence.a((File)obj, (File)obj2);
        return finalInt;
    }

    @Override
    public final Comparator reversed() {
        Comparator finalComparator;
        finalComparator = h.a(this);
        return finalComparator;
    }

    @Override
    public final Comparator thenComparing(Comparator comparator) {
        Comparator finalComparator;
        finalComparator = h.b(this, comparator);
        return finalComparator;
    }

    @Override
    public final Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        Comparator finalComparator;
        finalComparator = h.e(this, toDoubleFunction);
        return finalComparator;
    }

    @Override
    public final Comparator thenComparingInt(ToIntFunction toIntFunction) {
        Comparator finalComparator;
        finalComparator = h.f(this, toIntFunction);
        return finalComparator;
    }

    @Override
    public final Comparator thenComparingLong(ToLongFunction toLongFunction) {
        Comparator finalComparator;
        finalComparator = h.g(this, toLongFunction);
        return finalComparator;
    }

    @Override
    public final Comparator thenComparing(Function function) {
        // The Function and Comparator overloads of thenComparing each forward to a different
        // static method, with this comparator as the first argument.
        return h.c(this, function);
    }

    @Override
    public final Comparator thenComparing(Function function, Comparator comparator) {
        return h.d(this, function, comparator);
    }
}
