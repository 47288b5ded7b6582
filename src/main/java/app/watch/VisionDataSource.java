package app.watch;

/**
 * A holder of the vision_data database that VisionDataCleanupTask trims (its default kind).
 */
public class VisionDataSource {
    public VisionDatabase database;
}
