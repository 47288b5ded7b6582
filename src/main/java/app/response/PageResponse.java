package app.response;

import java.util.ArrayList;

import app.model.Story;
import app.model.User;

/**
 * A user with the stories (pages) the user takes part in.
 */
public final class PageResponse {
    public final User user;
    public final ArrayList<Story> pages;

    public PageResponse(User user, ArrayList<Story> pages) {
        this.user = user;
        this.pages = pages;
    }
}
