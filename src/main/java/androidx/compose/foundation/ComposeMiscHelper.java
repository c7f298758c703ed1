/*
 * Builds a billing result, removes a vector element counted from the end, appends to and forwards
 * log text, and closes composer groups after running a lambda.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.collection.MutableVector;

import com.android.billingclient.api.BillingResult;
import com.applovin.impl.sdk.y;
import com.applovin.mediation.MaxAdListener;

import kotlin.jvm.functions.Function2;

import sg.bigo.ads.common.k.a_2;

public final class ComposeMiscHelper {

    public static BillingResult buildBillingResult(int responseCode, String debugMessage) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(responseCode);
        builder.setDebugMessage(debugMessage);
        return builder.build();
    }

    public static Object removeAtFromEnd(MutableVector vector, int offsetFromEnd) {
        // An offsetFromEnd of 1 removes the last element. With size 5 and offset 2 the index is 3.
        return vector.removeAt(vector.getSize() - offsetFromEnd);
    }

    /**
     * Appends to the caller's builder, so that builder still holds the added text afterwards.
     */
    public static void logListener(StringBuilder sb, MaxAdListener listener, y logger, String tag) {
        sb.append(listener);
        logger.b(tag, sb.toString());
    }

    public static void logAdError(StringBuilder sb, String str, int i1, int i2, String tag) {
        sb.append(str);
        a_2.a(i1, i2, tag, sb.toString());
    }

    /**
     * Closes a replaceable group, then a node, then two replaceable groups. The caller must
     * already have opened these in matching order.
     */
    public static boolean invokeAndEndGroups(int i, Function2 function2, Composer composer) {
        function2.invoke(composer, i);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }
}
