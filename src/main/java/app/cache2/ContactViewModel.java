/*
 * Contact-screen view model that keeps the three repositories given to its constructor and starts
 * an upload as a suspend block through AdViewModel's launchLoad.
 */
package app.cache2;

import app.dao2.CallIdRepository;
import app.dao2.FakeEntityDao;
import app.dao2.FakeEntityUserDao;

import app.ads2.AdViewModel;

public final class ContactViewModel extends AdViewModel {
    public final FakeEntityDao userRepository;
    public final CallIdRepository callRepository;
    public final FakeEntityUserDao contactRepository;

    public ContactViewModel(final FakeEntityDao userRepository, final CallIdRepository callRepository,
                     final FakeEntityUserDao contactRepository) {

        this.userRepository = userRepository;
        this.callRepository = callRepository;
        this.contactRepository = contactRepository;
    }

    /**
     * No upload work runs in this method itself: launchLoad is given a block that takes a
     * continuation and calls startUploadBlock, passing this view model along with the arguments.
     */
    public final void startUpload(Integer userId, String nickname, String phoneNumber, String displayName,
                           boolean isVideo, String fileUri) {

        // startUploadBlock takes displayName (the contact's colour) before nickname and
        // phoneNumber, which is not this method's order. Keep the argument positions matched.
        launchLoad(null, continuation -> StartUploadBlockKt.startUploadBlock(userId, this, displayName, nickname, phoneNumber, isVideo, fileUri, continuation));
    }
}
