package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The unpacking source of the app's own APK.
 */
public class ApkSoSource extends UnpackingSoSource {
    public ApkSoSource(Context context, File directory) {
        super(new File(context.getApplicationInfo().sourceDir), directory);
    }
}
