/*
 * Creates one MediaFiles when the class loads and exposes it as a static constant, and the
 * volatile instance field makes a write on one thread visible to reads on others.
 */
package app.ui;

import media.MediaFiles;

public final class InstanceHolder
{
    public static final MediaFiles mediaFiles;
    public static volatile InstanceHolder instance;

    static {
        mediaFiles = new MediaFiles();
    }
}
