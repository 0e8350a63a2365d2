// Stand-in for the host app's fragment base: a plain page that the host's activity attaches, creates and drives through its lifecycle.
package common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AppFragment {
    public View rootView;
    public boolean called;
    private Activity activity;

    public void onAttach(Activity activity) { this.activity = activity; }

    public Activity getActivity() { return activity; }

    public Context getContext() { return activity; }

    public Resources getResources() { return activity.getResources(); }

    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) { return null; }

    public void onViewCreated(View view, Bundle bundle) { rootView = view; }

    public void onResume() { called = true; }

    public void onPause() { called = true; }

    public void onDestroy() { called = true; }
}
