// Stand-in for the host app's stock profile pictures: A0X gives the grey picture of a user without one.
package X;

import android.graphics.Bitmap;

public class StockPicture {
    static final StockPicture INSTANCE = new StockPicture();

    public static StockPicture A01() {
        return INSTANCE;
    }

    public Bitmap A0X(MeInfo me) {
        Bitmap picture = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFFBDBDBD);
        return picture;
    }
}
