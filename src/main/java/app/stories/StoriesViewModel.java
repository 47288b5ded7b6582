/*
 * View model for stories that holds the story DAO and a user DAO.
 */
package app.stories;

import app.ads2.AdViewModel;
import app.dao2.FakeEntityDao;
import app.dao2.FakeEntityUserDao;

public final class StoriesViewModel
extends AdViewModel {

	public final FakeEntityDao storyRepository;
	public final FakeEntityUserDao settings;

	public StoriesViewModel(FakeEntityDao storyRepository, FakeEntityUserDao settings) {
		this.storyRepository = storyRepository;
		this.settings = settings;
		// Runs once per instance, at construction: loadAd receives a block that calls
		// ensureDefaultStory with this view model.
		AdViewModel.loadAd(this, c -> EnsureDefaultStoryJobKt.ensureDefaultStory(this, c));
	}
}
