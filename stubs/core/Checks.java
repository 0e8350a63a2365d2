// Stand-in for the host's argument checks.
package core;

public class Checks {
    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
