package media.preset;

/**
 * Media file formats.
 */
public enum MediaFormat {
    /**
     * Represents a WebP image
     */
    WEBP,

    /**
     * Represents an animated or static GIF
     */
    GIF,

    /**
     * Standard video format
     */
    MP4;
}
