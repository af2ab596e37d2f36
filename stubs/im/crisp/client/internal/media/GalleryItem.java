// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.media;

public final class GalleryItem {
}
