/*
 * Packs several single-argument functions into one Function1 class, where the kind number given at
 * construction picks which body runs. Kinds 1 to 3 act as Koin module builders: invoke hands the
 * Module to configureModule. That method registers six repository singletons for kind 1, a
 * database singleton plus six DAO factories for kind 2, and view-model factories for every other
 * kind. The other kinds are small callbacks: printing a call state, hiding a menu item, reading a
 * message flag, a null test, an identity map and mapping a KClass to its full name. The static
 * instances hold nothing but their final kind, so they can be shared.
 */
package app.install;

import android.view.Menu;

import androidx.lifecycle.ViewModel;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.ext.KClassExtKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import android.view.View;

import app.cache2.ContactViewModel;
import app.call.CallViewModel;
import app.dao.CallRecordDao;
import app.dao.ChatDao;
import app.dao.ColorDao;
import app.dao.ColorWriteDao;
import app.dao.StatusDao;
import app.dao.UserDao;
import app.dao2.CallIdRepository;
import app.dao2.ColorRepository;
import app.dao2.FakeEntityDao;
import app.dao2.FakeEntityUserDao;
import app.dao2.MessageRepository;
import app.dao2.StatusRepository;
import app.gif.holder.ViewHolderFactory;
import app.messages.StoryViewModel;
import app.messagestyle.MessageStyleViewModel;
import app.model.Message;
import app.model.Status;
import app.preview.PreviewViewModel;
import app.status.StatusViewModel;
import app.status3.StatusListViewModel;
import app.stories.StoriesViewModel;
import app.usecase.UserListViewModel;
import app.viewmodel.ViewModelDefinition;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.db.database.IWDatabase;
import com.ixlefen.iwhats.models.CallState;

import kotlin.Unit;

import java.util.HashSet;

/**
 * Single-argument lambdas merged into one class; {@code kind} selects which body runs.
 */
public final class ModuleLambda extends Lambda implements Function1 {
    /** Whether a message is a voice message (the preview drops them for an app that shows none). */
    public static final Function1<Message, Boolean> isAudioMessage = message -> message.isHidden;
    /**
     * Kind 0 has no case in invoke, so this instance takes the default branch there, expecting a
     * KClass and returning its full name.
     */
    public static final ModuleLambda sessionStateHandler = new ModuleLambda(0);
    /**
     * Kinds 1, 2 and 3 are the module builders; invoke sends each to configureModule, whose own
     * switch on this same kind chooses the registrations.
     */
    public static final ModuleLambda coreModule = new ModuleLambda(1);
    public static final ModuleLambda databaseModule = new ModuleLambda(2);
    public static final ModuleLambda featureModule = new ModuleLambda(3);
    public static final ModuleLambda callStatePrinter = new ModuleLambda(4);
    public static final ModuleLambda menuHider = new ModuleLambda(5);
    public static final ModuleLambda stateExtractor = new ModuleLambda(6);
    public static final ModuleLambda sessionStateConsumer = new ModuleLambda(7);
    /**
     * Kinds 9, 10, 13, 14 and 16 have no case in invoke, so these five instances behave alike,
     * each mapping a KClass to its full name.
     */
    public static final ModuleLambda matchMapper = new ModuleLambda(9);
    public static final ModuleLambda hashCodeMapper = new ModuleLambda(10);
    /**
     * Returns Boolean true exactly when the argument is null; no cast is made, so any argument
     * type is accepted.
     */
    public static final ModuleLambda nullChecker = new ModuleLambda(11);
    public static final ModuleLambda lineIdentity = new ModuleLambda(12);
    public static final ModuleLambda superTypeCast = new ModuleLambda(13);
    public static final ModuleLambda moduleCast = new ModuleLambda(14);
    public static final ModuleLambda classNameMapper = new ModuleLambda(16);

    /**
     * Fixed at construction and read by both switches; a value without its own case falls to their
     * default branches.
     */
    public final int kind;

    /**
     * super(1) records an arity of one for Kotlin's Lambda. Kinds 8 and 15 have cases in invoke
     * but no static instance, so they run only through an instance built here.
     */
    public ModuleLambda(int index) {
        super(1);
        this.kind = index;
    }

    /**
     * Registers definitions into the given Module under the root scope, each keyed by its class
     * with no qualifier and an empty list of secondary types. Kinds 1 and 2 have their own cases;
     * every other kind, such as 3, registers the view-model factories.
     */
    public final void configureModule(Module module) {
        // Looked up once and shared by every BeanDefinition below, so all these definitions live
        // in the root scope rather than a named one.
        Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        switch (kind) {
            case 1: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // The definition object is what Koin calls to build the instance; the
                // BeanDefinition pairs it with the class it is looked up by.
                ViewHolderFactory definition = ViewHolderFactory.paymentRepositoryFactory;
                // Only the definitions wrapped in SingleInstanceFactory are added to eagerInstances. The DAO and
                // view-model registrations never are, whatever the flag says.
                SingleInstanceFactory single = new SingleInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(CallIdRepository.class), null, definition, Kind.Singleton, CollectionsKt.emptyList()));
                module.indexPrimaryType(single);
                // The eager set and the createdAtStart flag are read once and reused for all six
                // singletons in this case.
                HashSet eagerInstances = module.getEagerInstances();
                boolean createdAtStart = module.get_createdAtStart();
                // With the flag set, each singleton is built when Koin starts; otherwise it is
                // built on first lookup and then reused.
                if (createdAtStart) {
                    eagerInstances.add(single);
                }
                definition = ViewHolderFactory.databaseFactory;
                single = new SingleInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(FakeEntityDao.class), null, definition, Kind.Singleton, CollectionsKt.emptyList()));
                module.indexPrimaryType(single);
                if (createdAtStart) {
                    eagerInstances.add(single);
                }
                definition = ViewHolderFactory.userRepositoryFactory;
                single = new SingleInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ColorRepository.class), null, definition, Kind.Singleton, CollectionsKt.emptyList()));
                module.indexPrimaryType(single);
                if (createdAtStart) {
                    eagerInstances.add(single);
                }
                definition = ViewHolderFactory.messageDaoFactory;
                single = new SingleInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(FakeEntityUserDao.class), null, definition, Kind.Singleton, CollectionsKt.emptyList()));
                module.indexPrimaryType(single);
                if (createdAtStart) {
                    eagerInstances.add(single);
                }
                definition = ViewHolderFactory.videoRepositoryFactory;
                single = new SingleInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(MessageRepository.class), null, definition, Kind.Singleton, CollectionsKt.emptyList()));
                module.indexPrimaryType(single);
                if (createdAtStart) {
                    eagerInstances.add(single);
                }
                definition = ViewHolderFactory.favoriteRepositoryFactory;
                single = new SingleInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(StatusRepository.class), null, definition, Kind.Singleton, CollectionsKt.emptyList()));
                module.indexPrimaryType(single);
                if (createdAtStart) {
                    eagerInstances.add(single);
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ViewHolderFactory definition = ViewHolderFactory.contactDaoFactory;
                // IWDatabase is the only singleton in this case, so it is the only entry here that
                // can go into the eager set.
                SingleInstanceFactory single = new SingleInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(IWDatabase.class), null, definition, Kind.Singleton, CollectionsKt.emptyList()));
                module.indexPrimaryType(single);
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(single);
                }
                definition = ViewHolderFactory.gifDaoFactory;
                // Kind.Factory with FactoryInstanceFactory gives a fresh instance on each lookup,
                // so Koin never caches these DAOs.
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(UserDao.class), null, definition, Kind.Factory, CollectionsKt.emptyList())));
                definition = ViewHolderFactory.mediaDaoFactory;
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(StatusDao.class), null, definition, Kind.Factory, CollectionsKt.emptyList())));
                definition = ViewHolderFactory.cacheDaoFactory;
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ColorDao.class), null, definition, Kind.Factory, CollectionsKt.emptyList())));
                definition = ViewHolderFactory.settingsDaoFactory;
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ColorWriteDao.class), null, definition, Kind.Factory, CollectionsKt.emptyList())));
                definition = ViewHolderFactory.historyDaoFactory;
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ChatDao.class), null, definition, Kind.Factory, CollectionsKt.emptyList())));
                definition = ViewHolderFactory.searchDaoFactory;
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(CallRecordDao.class), null, definition, Kind.Factory, CollectionsKt.emptyList())));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // Each view model below is registered as a factory too, so every lookup builds a
                // new one.
                ViewHolderFactory definition = new ViewHolderFactory(23);
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(StoriesViewModel.class), null, definition, Kind.Factory, CollectionsKt.emptyList())));
                definition = new ViewHolderFactory(24);
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(StatusListViewModel.class), null, definition, Kind.Factory, CollectionsKt.emptyList())));
                definition = new ViewHolderFactory(25);
                // This is calls.CallViewModel, a different class from the imported
                // app.call.CallViewModel registered further down; each is keyed by its own KClass,
                // so the two do not collide.
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(calls.CallViewModel.class), null, definition, Kind.Factory, CollectionsKt.emptyList())));
                // Registration order has no effect on lookup, since each entry is keyed by its
                // class rather than by its position.
                definition = new ViewHolderFactory(28);
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(PreviewViewModel.class), null, definition, Kind.Factory, CollectionsKt.emptyList())));
                definition = new ViewHolderFactory(27);
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(MessageStyleViewModel.class), null, definition, Kind.Factory, CollectionsKt.emptyList())));
                definition = new ViewHolderFactory(26);
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(StoryViewModel.class), null, definition, Kind.Factory, CollectionsKt.emptyList())));
                definition = new ViewHolderFactory(29);
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(StatusViewModel.class), null, definition, Kind.Factory, CollectionsKt.emptyList())));
                // ContactViewModel takes a ViewModelDefinition rather than a ViewHolderFactory.
                ViewModelDefinition viewModelDefinition = new ViewModelDefinition(0);
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ContactViewModel.class), null, viewModelDefinition, Kind.Factory, CollectionsKt.emptyList())));
                // Kind 1 (ChatViewModel) is left out: no such view model exists and nothing
                // resolves it.
                definition = new ViewHolderFactory(21);
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(CallViewModel.class), null, definition, Kind.Factory, CollectionsKt.emptyList())));
                definition = new ViewHolderFactory(22);
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(UserListViewModel.class), null, definition, Kind.Factory, CollectionsKt.emptyList())));
                return;
            }
        }
    }

    /**
     * Runs the body chosen by kind and returns its result, which is Unit for the bodies that only
     * have side effects. The argument is cast to the type that body expects, so passing another
     * type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 1:
                // For the three builder kinds the Module goes to configureModule, which switches
                // on kind again to pick what is registered.
                configureModule((Module) obj);
                return Unit.INSTANCE;
            case 2:
                configureModule((Module) obj);
                return Unit.INSTANCE;
            case 3:
                configureModule((Module) obj);
                return Unit.INSTANCE;
            case 4: {
                CallState state = (CallState) obj;
                // Prints the state's toString with no line break after it.
                System.out.print(state);
                return Unit.INSTANCE;
            }
            case 5: {
                Menu menu = (Menu) obj;
                Intrinsics.checkNotNullParameter(menu, "it");
                // The menu must contain R.id.note: findItem returns null for a missing item, and
                // calling setVisible on that null then throws.
                menu.findItem(R.id.note).setVisible(false);
                return Unit.INSTANCE;
            }
            case 6: {
                Message message = (Message) obj;
                Intrinsics.checkNotNullParameter(message, "it");
                // Returns the message's isHidden flag as the result, the same test as
                // isAudioMessage.
                return message.isHidden;
            }
            case 7:
                // Only checks that the status is non-null; nothing else happens.
                Intrinsics.checkNotNullParameter((Status) obj, "it");
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                return Unit.INSTANCE;
            case 11:
                return obj == null;
            case 12: {
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "line");
                // Returns the line unchanged after the non-null check, so this is an identity map
                // on strings.
                return line;
            }
            case 15: {
                Throwable throwable = (Throwable) obj;
                // The throwable is ignored and the result is always null.
                return null;
            }
            default: {
                // Every kind without a case above lands here, so the argument must be a non-null
                // KClass; getFullName supplies the returned name.
                KClass kClass = (KClass) obj;
                Intrinsics.checkNotNullParameter(kClass, "it");
                return KClassExtKt.getFullName(kClass);
            }
        }
    }
}
