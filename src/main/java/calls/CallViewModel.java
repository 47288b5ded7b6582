/*
 * Holds the call screen's state: a call id repository, a user dao, and the two lists that
 * CallLambda replaces before the fragment's submitCalls runs.
 */
package calls;

import app.dao2.CallIdRepository;
import app.dao2.FakeEntityUserDao;

import java.util.List;

import app.model.Call;
import app.model.User;
import kotlin.collections.CollectionsKt;

import app.ads2.AdViewModel;

public final class CallViewModel extends AdViewModel {
    /**
     * Final like settings; only the two lists are reassigned after construction.
     */
    public final CallIdRepository database;
    /**
     * Both lists start empty, so neither is null before CallLambda sets one.
     */
    public List<User> filteredCalls;
    public List<Call> calls = CollectionsKt.emptyList();
    public final FakeEntityUserDao settings;

    public CallViewModel(CallIdRepository callIdRepository, FakeEntityUserDao fakeEntityUserDao) {
        this.database = callIdRepository;
        this.settings = fakeEntityUserDao;
        this.filteredCalls = CollectionsKt.emptyList();
    }
}
