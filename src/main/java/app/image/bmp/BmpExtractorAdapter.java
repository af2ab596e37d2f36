/*
 * Exposes a SingleTrackExtractor set up for the "image/bmp" type through the SampleExtractor
 * interface. The constructor builds the wrapped extractor once, and every later call uses that
 * same instance. read, supports, seek and init pass their arguments to it unchanged, while release
 * does no work of its own.
 */
package app.image.bmp;

import extractor.ExtractorSink;
import extractor.ExtractorSource;
import extractor.SampleExtractor;
import extractor.SeekPositionHolder;
import extractor.SingleTrackExtractor;

public final class BmpExtractorAdapter implements SampleExtractor {
    public final SingleTrackExtractor extractor;

    public BmpExtractorAdapter() {
        this.extractor = new SingleTrackExtractor(16973, 2, "image/bmp");
    }

    @Override
    public final int read(ExtractorSource input, SeekPositionHolder seekPosition) {
        // The status code comes straight from the wrapped extractor, so callers read it by the
        // SampleExtractor contract.
        return this.extractor.read(input, seekPosition);
    }

    @Override
    public final boolean supports(ExtractorSource input) {
        return this.extractor.supports(input);
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.extractor.seek(position, timeUs);
    }

    @Override
    public final void init(ExtractorSink output) {
        this.extractor.init(output);
    }

    /**
     * Nothing is forwarded here, so the wrapped extractor is not told to release anything.
     */
    @Override
    public final void release() {
    }
}
