package app.relation;

/**
 * A row of fake_entity_story_user_cross_ref: user userId takes part in story storyId.
 */
public final class PageRequest {
    public final int storyId;
    public final int userId;

    public PageRequest(int storyId, int userId) {
        this.storyId = storyId;
        this.userId = userId;
    }
}
