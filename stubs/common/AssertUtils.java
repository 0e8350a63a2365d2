// Stand-in for the host app's assertions: a failed one throws.
package common;

public class AssertUtils {
    public static void requireNotNull(Object value) { assertTrue(value != null); }

    public static void assertNotNull(Object value) { assertTrue(value != null); }

    public static void assertTrue(boolean condition) {
        if (!condition) {
            throw new IllegalStateException("assertion failed");
        }
    }
}
