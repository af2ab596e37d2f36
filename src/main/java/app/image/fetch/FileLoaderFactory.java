package app.image.fetch;

import java.io.File;

import loading.DecodeOptions;
import loading.ModelDecoder;

import resource.LoadedResource;

public final class FileLoaderFactory implements ModelDecoder {
    @Override
    public final LoadedResource decode(Object model, int width, int height, DecodeOptions options) {
        File file = (File) model;

        return new FileFetcher(file);
    }

    @Override
    public final boolean canDecode(Object model, DecodeOptions options) {
        // This accepts every model, so type mismatches appear only in decode.
        return true;
    }
}
