/*
 * Static utilities for a scaled sum, joining five strings, seeding a map key with a new list and
 * forking a task.
 */
package androidx.compose.animation;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ForkJoinTask;

public final class CollectionHelper {

    /**
     * Example: a=2, b=3, c=1, scale=0.5 gives (6+1)*0.5 = 3.5.
     */
    public static float fusedMultiplyScale(float a, float b, float c, float scale) {
        float p1 = (a * b) + c;
        return scale * p1;
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static ArrayList putNewList(Map map, Object key) {
        ArrayList list = new ArrayList();
        // Overwrites any value already stored under the key.
        map.put(key, list);
        return list;
    }

    public static void forkTask(ForkJoinTask<?> task) {
        task.fork();
    }
}
