package app.image.fetch;

import checks.ArgumentChecks;

import java.io.File;

import resource.LoadedResource;

public final class FileFetcher implements LoadedResource {
    public final File file;

    public FileFetcher(File file) {
        // Rejects a null file before it is stored.
        ArgumentChecks.checkNotNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final void release() {
    }

    @Override
    public final Class<File> getValueClass() {
        // This is the runtime class, which can be a subclass of File.
        return (Class<File>) this.file.getClass();
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final int getSize() {
        // The size is always 1, whatever the file's length.
        return 1;
    }
}
