/*
 * Holds the chat-style state that MessageStyleFragment shares. It exposes the current Story, an
 * opacity value and a visibility flag as LiveData, and keeps a text-size config and a MessageApp
 * as plain fields. Construction starts loadStyle through AdViewModel.loadAd. updateStyle changes
 * the Story in place and saves it with launchLoad.
 */
package app.messagestyle;

import androidx.lifecycle.MutableLiveData;

import app.ads2.AdViewModel;
import app.dao2.FakeEntityDao;
import app.dao2.ColorRepository;
import app.model.Story;
import app.model.TextSizeConfig;

import com.ixlefen.iwhats.models.MessageApp;

import kotlin.jvm.functions.Function1;

public final class MessageStyleViewModel extends AdViewModel {
    public final FakeEntityDao repository;
    public final ColorRepository dataStore;
    public final int type;
    public final MutableLiveData currentStyle;
    public final MutableLiveData opacity;
    public final MutableLiveData visibilityFlag;
    public TextSizeConfig styleSettings;
    public MessageApp messageApp;

    public MessageStyleViewModel(FakeEntityDao repository, ColorRepository dataStore, int type) {
        this.repository = repository;
        this.dataStore = dataStore;
        this.type = type;
        currentStyle = new MutableLiveData();
        // These two start holding null, so observers receive null until a real value is set.
        // currentStyle starts with no value and dispatches nothing.
        opacity = new MutableLiveData(null);
        visibilityFlag = new MutableLiveData(null);
        AdViewModel.loadAd(this, continuation -> LoadStyleTaskKt.loadStyle(this, continuation));
    }

    /**
     * Does nothing, and never calls the updater, when no Story is loaded. The Story is changed in
     * place without setting currentStyle again, so this method alone does not notify observers.
     */
    public final void updateStyle(Function1 updater) {
        Story story = (Story) currentStyle.getValue();
        if (story != null) {
            updater.invoke(story);
            launchLoad(null, continuation -> SaveStoryTaskKt.saveStory(this, story, continuation));
        }
    }
}
