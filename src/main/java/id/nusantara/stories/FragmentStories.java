// The add-on's own stories strip; its content isn't in this code: a fragment that shows its own name.
package id.nusantara.stories;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FragmentStories extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole view is a single centred label showing the simple class name, FragmentStories.
        TextView name = new TextView(getActivity());
        name.setText(getClass().getSimpleName());
        name.setGravity(Gravity.CENTER);
        return name;
    }
}
