// Stand-in for the host app's fragment transaction: A00 adds a fragment into a container, A03 commits.
package X;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class _083 {
    final FragmentTransaction mTransaction;

    public _083(FragmentTransaction transaction) {
        mTransaction = transaction;
    }

    public void A00(int containerId, Fragment fragment) {
        mTransaction.add(containerId, fragment);
    }

    public void A03() {
        mTransaction.commit();
    }
}
