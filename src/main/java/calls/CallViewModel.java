package calls;

import collections.Lists;

import app.dao2.CallIdRepository;
import app.dao2.FakeEntityUserDao;

import java.util.List;

import app.ads2.AdViewModel;

public final class CallViewModel extends AdViewModel {
    public final CallIdRepository database;
    /**
     * Both lists start as Lists.EMPTY, so neither is null before CallLambda sets one.
     */
    public List filteredCalls;
    public List calls = Lists.EMPTY;
    public final FakeEntityUserDao settings;

    public CallViewModel(CallIdRepository callIdRepository, FakeEntityUserDao fakeEntityUserDao) {
        this.database = callIdRepository;
        this.settings = fakeEntityUserDao;
        this.filteredCalls = Lists.EMPTY;
    }
}
