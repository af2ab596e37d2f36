/*
 * Acts as a Glide ResourceDecoder that accepts every model and wraps it, cast to File, in a
 * FileFetcher; width, height and options are ignored.
 */
package app.image.fetch;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class FileLoaderFactory implements ResourceDecoder {
    @Override
    public final Resource decode(Object model, int width, int height, Options options) {
        // A model that is not a File throws ClassCastException here, even though handles returns
        // true for every model.
        File file = (File) model;

        return new FileFetcher(file);
    }

    @Override
    public final boolean handles(Object model, Options options) {
        return true;
    }
}
