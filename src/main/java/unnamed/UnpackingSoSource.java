package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks the native libraries of a zip archive into a directory of its own.
 */
public class UnpackingSoSource extends SoSource {
    public final File archive;

    public final File directory;

    public UnpackingSoSource(File archive, File directory) {
        this.archive = archive;
        this.directory = directory;
    }

    public String getName() {
        return directory.getName();
    }

    // Writes each .so entry that is not there yet, or every one again when flag 2 is set.
    public void prepare(int flags) throws IOException {
        directory.mkdirs();
        try (ZipFile zip = new ZipFile(archive)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(directory, new File(entry.getName()).getName());
                if (entry.isDirectory() || !target.getName().endsWith(".so") || (target.exists() && (flags & 2) == 0)) {
                    continue;
                }
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    in.transferTo(out);
                }
            }
        }
    }
}
