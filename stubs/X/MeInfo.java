// Stand-in for the host app's own-user record: where the own profile picture is kept.
package X;

import com.minerix.yo.yo;

import java.io.File;

public class MeInfo {
    public File picture = new File(yo.getCtx().getFilesDir(), "me.jpg");
}
