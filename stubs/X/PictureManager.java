// Stand-in for the host app's profile picture loader: A04 gives the user's picture at a size, or null when there is none.
package X;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.file.Files;

public class PictureManager {
    static final PictureManager INSTANCE = new PictureManager();

    public static PictureManager A02() {
        return INSTANCE;
    }

    public Bitmap A04(MeInfo me, int size, float cornerRadius, boolean cached) {
        try {
            byte[] data = Files.readAllBytes(me.picture.toPath());
            return Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(data, 0, data.length), size, size, true);
        } catch (Exception e) {
            return null;
        }
    }
}
