// Stand-in for the host app's contact header view: a name line and a status line.
package X;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ContactInfoView extends LinearLayout {
    public final TextView name;
    public final TextView status;

    public ContactInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addView(name = new TextView(context));
        addView(status = new TextView(context));
    }

    public void setNameText(String text) { name.setText(text); }

    public void setStatusText(String text) { status.setText(text); }
}
