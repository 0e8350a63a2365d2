// Stand-in for the host app's animator of a composer page.
package common;

public abstract class PageAnimator {
}
