/*
 * Wraps a non-null File as a Glide Resource whose get returns that same File object and whose
 * reported size is fixed at 1; recycle does nothing.
 */
package app.image.fetch;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import java.io.File;

public final class FileFetcher implements Resource {
    public final File file;

    public FileFetcher(File file) {
        // A null file fails here with the given message, so get never returns null.
        Preconditions.checkNotNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) this.file.getClass();
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
