/*
 * Holds an array of files with a count, both stored as given with no check that they agree.
 */
package files;

import java.io.File;

public final class FileBundle {
    public final int count;
    public final File[] files;

    public FileBundle(File[] files, int count) {
        this.files = files;
        this.count = count;
    }
}
