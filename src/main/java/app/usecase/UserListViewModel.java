/*
 * Holds the state of the user-picking screen: all users from one source, the story's users from
 * another, the filtered list shown, and the current selection. The constructor subscribes to both
 * streams, sets loading to true and starts the loadStory coroutine through AdViewModel.loadAd. The
 * fragment's observers call finishLoad, which publishes users and sets loading to false, and the
 * fragment reacts to that.
 */
package app.usecase;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.TypeIntrinsics;

import app.dao2.CallIdRepository;
import app.dao2.FakeEntityDao;
import app.dao2.FakeEntityUserDao;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableList;

import app.model.Story;
import app.model.User;

import java.util.ArrayList;
import java.util.List;

import app.ads2.AdViewModel;

public final class UserListViewModel extends AdViewModel {
    public final LiveData avatarLiveData;
    public final CallIdRepository loader;
    public final MutableLiveData loadingState;
    public final FakeEntityDao repository;
    public final FakeEntityUserDao userDataSource;
    public Story currentFilter;
    public final int groupId;
    public final LiveData usersFlow;
    public ArrayList users;
    public List excludedUsers;
    /**
     * Counts finishLoad calls and is not reset here, so every call after the second filters again;
     * for example, a third users emission rebuilds users and sets loading to false once more.
     */
    public int loadCount;
    /**
     * Toggled by row clicks in UsersCallback; when it is empty, the done button finishes without
     * running an update.
     */
    public final ArrayList<User> selectedUsers;

    public UserListViewModel(FakeEntityDao repository,
                             FakeEntityUserDao userDataSource,
                             CallIdRepository loader,
                             int groupId) {
        this.repository = repository;
        this.userDataSource = userDataSource;
        this.loader = loader;
        this.groupId = groupId;
        this.usersFlow = userDataSource.observeAllUsers();
        this.avatarLiveData = FlowLiveDataConversions.asLiveData(repository.observeStoryWithUsers(groupId));
        // Starts true so the progress bar stays visible until finishLoad first reaches its
        // filtering step.
        this.loadingState = new MutableLiveData(Boolean.TRUE);
        this.users = new ArrayList();
        this.excludedUsers = new ArrayList();
        this.selectedUsers = new ArrayList();
        AdViewModel.loadAd(this, continuation -> LoadStoryCoroutineKt.loadStory(this, continuation));
    }

    // Filters only after both sources have reported; users in the excluded list are skipped
    public final void finishLoad() {
        ArrayList list;
        // Example: the users stream reports first (count 1, nothing happens), then the story
        // stream reports (count 2), so filtering runs with both inputs already set; the two can
        // arrive in either order.
        int count = this.loadCount + 1;
        this.loadCount = count;
        if (count >= 2) {
            // Reads the stream's current value directly instead of taking an argument; a null
            // value leaves an empty list.
            List list2 = (List) this.usersFlow.getValue();
            if (list2 != null) {
                Iterable iterable = (Iterable) list2;
                list = new ArrayList();
                for (Object obj : iterable) {
                    // contains relies on User.equals, so exclusion matches users by however User
                    // defines equality.
                    if (!this.excludedUsers.contains((User) obj)) {
                        list.add(obj);
                    }
                }
            } else {
                list = new ArrayList();
            }
            if ((list instanceof KMappedMarker) && !(list instanceof KMutableList)) {
                TypeIntrinsics.throwCce(list, "kotlin.collections.MutableList");
                throw null;
            }
            this.users = list;
            this.loadingState.setValue(Boolean.FALSE);
        }
    }
}
