/*
 * Profile thumbnail that, inside a DialogToastActivity, shows the picture for the MeInfo held by
 * its mMeManager. It then passes yo.mainpagercolor() to AUC, calls A0A(1, 1) and adds 3dp padding.
 */
package id.nusantara.views;

import X.DialogToastActivity;
import X.MeInfo;
import X.PictureManager;
import X.StockPicture;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.minerix.ContactStatusThumbnail;
import com.minerix.yo.yo;

import id.nusantara.utils.Tools;

public class AvatarView extends ContactStatusThumbnail {
    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // In test mode init stops here, so none of the picture, colour or padding is applied.
        if(Tools.ISTESTMODE()) return;
        if(context instanceof DialogToastActivity){
            MeInfo meInfo = ((DialogToastActivity)context).mMeManager.A01;
            Bitmap bitmap = PictureManager.A02().A04(meInfo, 200, -1.0F, false);
            // When A04 returns null, the image falls back to StockPicture's A0X for the same
            // MeInfo.
            setImageBitmap(bitmap == null ? StockPicture.A01().A0X(meInfo) : bitmap);
        }
        AUC(yo.mainpagercolor());
        A0A(1, 1);
        int p = Tools.dpToPx(3.0F);
        setPadding(p, p, p, p);
    }
}
