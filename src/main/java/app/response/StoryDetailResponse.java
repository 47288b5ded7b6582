package app.response;

import java.util.ArrayList;

import app.model.Story;
import app.model.User;

/**
 * A story (owner) with the users that take part in it.
 */
public final class StoryDetailResponse {
    public final Story owner;
    public final ArrayList<User> users;

    public StoryDetailResponse(Story owner, ArrayList<User> users) {
        this.owner = owner;
        this.users = users;
    }

    /** The users, as the preview reads them (its users group). */
    public ArrayList<User> getMessages() {
        return users;
    }
}
