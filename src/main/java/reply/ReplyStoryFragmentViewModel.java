package reply;

import androidx.lifecycle.MutableLiveData;

/**
 * The reply page's own state (the page makes it in onCreate): the sender, the status owner and the
 * status's picture, each null until chosen.
 */
public final class ReplyStoryFragmentViewModel {
    public final MutableLiveData sender = new MutableLiveData(null);
    public final MutableLiveData receiver = new MutableLiveData(null);
    public final MutableLiveData image = new MutableLiveData(null);
}
