// Stand-in for the host app's zoom and pan state of a preview page.
package common;

public class GestureHelper {
    public float scale = 1.0F;

    public void reset() { scale = 1.0F; }
}
