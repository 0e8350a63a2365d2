/*
 * Contact thumbnail that passes the accent colour from Colors.setWarnaAksen() to AUC and calls
 * A0A(1, 1). It adds 3dp padding on each side unless a preference turns that off.
 */
package id.nusantara.views;

import android.content.Context;
import android.util.AttributeSet;

import com.minerix.ContactStatusThumbnail;

import id.nusantara.utils.Colors;
import id.nusantara.utils.Prefs;
import id.nusantara.utils.Tools;

public class BorderThumbnail extends ContactStatusThumbnail {

    public BorderThumbnail(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // While "key_border_padding" is unset, its default of false applies and the padding is
        // added; true keeps the inherited padding.
        if(!Prefs.getBoolean("key_border_padding", false)) {
            int pad = Tools.dpToPx(context, 3.0F);
            setPadding(pad, pad, pad, pad);
        }
        setContactStatus();
    }

    private void setBorderView() {
        float size = 3;
        setBorder(Colors.setWarnaAksen(), size);
    }

    private void setContactStatus() {
        AUC(Colors.setWarnaAksen());
        A0A(1, 1);
    }
}
