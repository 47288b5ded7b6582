/*
 * One Function2 class holds many dependency definitions in Koin's shape, and the int type given at
 * construction picks which one runs. invoke casts its two arguments to a Koin Scope and
 * ParametersHolder, resolves what the chosen definition needs from that Scope by class with no
 * qualifier, and returns the result: types 8 to 13 wrap a DAO in a repository, 14 builds the Room
 * database, 15 to 20 take a DAO from that database, and any other type is passed on to
 * createViewModel. The objects form a chain, so the scope must be able to supply the database
 * before any DAO and each DAO before the repository that wraps it, and createViewModel then needs
 * those repositories.
 */
package app.gif.holder;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.messages.StoryViewModel;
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
import app.db.MigrationsHolder;
import app.messagestyle.MessageStyleViewModel;
import app.model.Status;
import app.model.Story;
import app.preview.PreviewViewModel;
import app.status.StatusViewModel;
import app.status3.StatusListViewModel;
import app.stories.StoriesViewModel;
import app.usecase.UserListViewModel;
import calls.ui.CallModel;
import com.ixlefen.iwhats.db.database.IWDatabase;
import com.ixlefen.iwhats.models.MessageApp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;



import java.util.Arrays;
import java.util.Collection;

/**
 * Extending Lambda with arity 2 and implementing Function2 lets each instance be passed wherever a
 * two-argument Kotlin function is expected, which is the shape Koin uses for single and factory
 * definitions.
 */
public final class ViewHolderFactory extends Lambda implements Function2 {

    /**
     * These are shared instances for types 0 to 20. No constant exists for 21 and up, so a
     * view-model type needs an instance built with new ViewHolderFactory(n). Behaviour comes only
     * from the number: databaseFactory is type 12, which invoke maps to a FakeEntityDao, while the
     * database itself is type 14, contactDaoFactory.
     */
    public static final ViewHolderFactory networkStateFactory = new ViewHolderFactory(0);
    public static final ViewHolderFactory noContentFactory = new ViewHolderFactory(1);
    public static final ViewHolderFactory gifGridFactory = new ViewHolderFactory(2);
    public static final ViewHolderFactory noopFactoryF = new ViewHolderFactory(3);
    public static final ViewHolderFactory noopFactoryG = new ViewHolderFactory(4);
    public static final ViewHolderFactory smartVideoFactory = new ViewHolderFactory(5);
    public static final ViewHolderFactory userProfileFactory = new ViewHolderFactory(6);
    public static final ViewHolderFactory diffCallbackFactory = new ViewHolderFactory(7);
    public static final ViewHolderFactory paymentRepositoryFactory = new ViewHolderFactory(8);
    public static final ViewHolderFactory videoRepositoryFactory = new ViewHolderFactory(9);
    public static final ViewHolderFactory userRepositoryFactory = new ViewHolderFactory(10);
    public static final ViewHolderFactory favoriteRepositoryFactory = new ViewHolderFactory(11);
    public static final ViewHolderFactory databaseFactory = new ViewHolderFactory(12);
    public static final ViewHolderFactory messageDaoFactory = new ViewHolderFactory(13);
    public static final ViewHolderFactory contactDaoFactory = new ViewHolderFactory(14);
    public static final ViewHolderFactory gifDaoFactory = new ViewHolderFactory(15);
    public static final ViewHolderFactory historyDaoFactory = new ViewHolderFactory(16);
    public static final ViewHolderFactory settingsDaoFactory = new ViewHolderFactory(17);
    public static final ViewHolderFactory mediaDaoFactory = new ViewHolderFactory(18);
    public static final ViewHolderFactory cacheDaoFactory = new ViewHolderFactory(19);
    public static final ViewHolderFactory searchDaoFactory = new ViewHolderFactory(20);
    /**
     * Chooses the branch in invoke and createViewModel, and because it is final one instance
     * always builds the same kind of object.
     */
    public final int type;

    public ViewHolderFactory(int l) {
        // Arity 2, matching the two arguments of Function2.invoke.
        super(2);
        this.type = l;
    }

    /**
     * Builds the view model for types 21 to 28. Dependencies are resolved from the scope by class
     * with no qualifier. The ParametersHolder are only null-checked, never read.
     */
    public final ViewModel createViewModel(Scope viewModel, ParametersHolder it) {
        // Each case resolves its constructor arguments in the order the constructor takes them,
        // and a definition missing from the scope makes get throw before the view model is
        // created.
        switch (this.type) {
            case 21:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // This is fully qualified because two classes named CallViewModel are used: the
                // app.call one takes a CallModel, and the calls one (type 25) takes
                // CallIdRepository and FakeEntityUserDao.
                return new app.call.CallViewModel((CallModel) viewModel.get(Reflection.getOrCreateKotlinClass(CallModel.class), null, null));
            case 22:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // The Integer is resolved from the scope like the repositories rather than read
                // from the ParametersHolder, then cast to Number and unboxed with intValue.
                return new UserListViewModel((FakeEntityDao) viewModel.get(Reflection.getOrCreateKotlinClass(FakeEntityDao.class), null, null), (FakeEntityUserDao) viewModel.get(Reflection.getOrCreateKotlinClass(FakeEntityUserDao.class), null, null), (CallIdRepository) viewModel.get(Reflection.getOrCreateKotlinClass(CallIdRepository.class), null, null), ((Number) viewModel.get(Reflection.getOrCreateKotlinClass(Integer.class), null, null)).intValue());
            case 23:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new StoriesViewModel((FakeEntityDao) viewModel.get(Reflection.getOrCreateKotlinClass(FakeEntityDao.class), null, null), (FakeEntityUserDao) viewModel.get(Reflection.getOrCreateKotlinClass(FakeEntityUserDao.class), null, null));
            case 24:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new StatusListViewModel((StatusRepository) viewModel.get(Reflection.getOrCreateKotlinClass(StatusRepository.class), null, null));
            case 25:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new calls.CallViewModel((CallIdRepository) viewModel.get(Reflection.getOrCreateKotlinClass(CallIdRepository.class), null, null), (FakeEntityUserDao) viewModel.get(Reflection.getOrCreateKotlinClass(FakeEntityUserDao.class), null, null));
            case 26:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Story is looked up by class alone, like the Integer in 22 and 27 and the
                // MessageApp and Boolean in 28, so the scope decides which Story is used.
                return new StoryViewModel((FakeEntityUserDao) viewModel.get(Reflection.getOrCreateKotlinClass(FakeEntityUserDao.class), null, null), (FakeEntityDao) viewModel.get(Reflection.getOrCreateKotlinClass(FakeEntityDao.class), null, null), (ColorRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ColorRepository.class), null, null), (MessageRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MessageRepository.class), null, null), (Story) viewModel.get(Reflection.getOrCreateKotlinClass(Story.class), null, null));
            case 27:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new MessageStyleViewModel((FakeEntityDao) viewModel.get(Reflection.getOrCreateKotlinClass(FakeEntityDao.class), null, null), (ColorRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ColorRepository.class), null, null), ((Number) viewModel.get(Reflection.getOrCreateKotlinClass(Integer.class), null, null)).intValue());
            case 28:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // The sixth dependency, a Boolean, is resolved by class and unboxed with
                // booleanValue.
                return new PreviewViewModel((FakeEntityDao) viewModel.get(Reflection.getOrCreateKotlinClass(FakeEntityDao.class), null, null), (ColorRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ColorRepository.class), null, null), (MessageRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MessageRepository.class), null, null), (Story) viewModel.get(Reflection.getOrCreateKotlinClass(Story.class), null, null), (MessageApp) viewModel.get(Reflection.getOrCreateKotlinClass(MessageApp.class), null, null), ((Boolean) viewModel.get(Reflection.getOrCreateKotlinClass(Boolean.class), null, null)).booleanValue());
            default:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Every type outside 21 to 28 ends here and gets a StatusViewModel built from a
                // StatusRepository and a Status taken from the scope.
                return new StatusViewModel((StatusRepository) viewModel.get(Reflection.getOrCreateKotlinClass(StatusRepository.class), null, null), (Status) viewModel.get(Reflection.getOrCreateKotlinClass(Status.class), null, null));
        }
    }

    /**
     * Each case follows one pattern: it casts the two arguments, null-checks them under the Kotlin
     * receiver name ($this$single or $this$factory) and "it", then resolves and builds. The cases
     * are not in numeric order, so find a type by its label.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Argument pairs by type: (ViewGroup, AdapterHelper) for 0, 1, 2, 5 and 6; (ListItem,
        // Number) for 3 and 4; (GifDiffCallback, GifDiffCallback) for 7; (Scope,
        // ParametersHolder) for 8 and up.
        switch (this.type) {
            // Types 0 to 7 (GIF grid item factories) stand in GiphyItemFactory.
            // Types 8 to 14 are checked as $this$single receivers. Types 8 to 13 each wrap one DAO
            // resolved from the scope: 8 CallRecordDao, 9 ColorDao, 10 ColorWriteDao, 11
            // StatusDao, 12 ChatDao, 13 UserDao.
            case 11: {
                // These casts throw ClassCastException when the arguments are not a Scope and a
                // ParametersHolder.
                Scope single = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                // checkNotNullParameter throws at once with the given name when the value is null,
                // so a null scope fails here rather than inside get.
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // StatusDao is resolved here, not built. Within this class type 18 supplies it
                // from the database, which gives the chain IWDatabase (14) to StatusDao (18) to
                // StatusRepository (11).
                return new StatusRepository((StatusDao) single.get(Reflection.getOrCreateKotlinClass(StatusDao.class), null, null));
            }
            case 9: {
                Scope single = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // ColorDao comes from type 19, so MessageRepository reaches IWDatabase through it.
                return new MessageRepository((ColorDao) single.get(Reflection.getOrCreateKotlinClass(ColorDao.class), null, null));
            }
            case 8: {
                Scope single = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // CallRecordDao is the one that type 20 returns.
                return new CallIdRepository((CallRecordDao) single.get(Reflection.getOrCreateKotlinClass(CallRecordDao.class), null, null));
            }
            case 12: {
                Scope single = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // ChatDao comes from type 16 and feeds FakeEntityDao, which createViewModel passes
                // to five of its view models.
                return new FakeEntityDao((ChatDao) single.get(Reflection.getOrCreateKotlinClass(ChatDao.class), null, null));
            }
            case 13: {
                Scope single = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // UserDao comes from type 15, and FakeEntityUserDao is used by view model types
                // 22, 23, 25 and 26.
                return new FakeEntityUserDao((UserDao) single.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null));
            }
            case 14: {
                Scope single = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                Context context;
                try {
                    // Any exception from this lookup is replaced by
                    // MissingAndroidContextException, whose message says how to register a
                    // Context.
                    context = (Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                } catch (Exception unused) {
                    // sneakyThrow throws the exception itself, and the throw keyword in front only
                    // tells the compiler that this path never returns normally.
                    throw sneakyThrow(new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."));
                }
                // The name is the database file that Room opens, so changing it points the app at
                // a different, new file and leaves the stored rows behind.
                RoomDatabase.Builder<IWDatabase> database = Room.databaseBuilder(context, IWDatabase.class, "iwhats_database");
                // The value held by MigrationsHolder.migrations is read as a collection and copied
                // into an array. Passing a zero-length array lets the collection size the result,
                // and every element must be a Migration or toArray throws ArrayStoreException.
                Migration[] migrations = ((Collection<?>) MigrationsHolder.migrations.getValue()).toArray(new Migration[0]);
                // addMigrations takes varargs, so the array copy is passed as its elements, and an
                // empty array adds no migrations.
                database.addMigrations(Arrays.copyOf(migrations, migrations.length));
                // Room builds the object here but opens and migrates the file on first access, so
                // a missing migration path shows up at the first query, not in this call.
                return database.build();
            }
            case 10: {
                Scope single = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new ColorRepository((ColorWriteDao) single.get(Reflection.getOrCreateKotlinClass(ColorWriteDao.class), null, null));
            }
            case 15: {
                Scope factory = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Types 15 to 20 use the $this$factory receiver and resolve IWDatabase on every
                // call. The DAO is whatever the database accessor returns, so Room decides how
                // often a new DAO object appears.
                IWDatabase iWDatabase = (IWDatabase) factory.get(Reflection.getOrCreateKotlinClass(IWDatabase.class), null, null);
                return iWDatabase.userDao();
            }
            case 17: {
                Scope factory = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                IWDatabase iWDatabase = (IWDatabase) factory.get(Reflection.getOrCreateKotlinClass(IWDatabase.class), null, null);
                // This is the ColorWriteDao that type 10 wraps in ColorRepository.
                return iWDatabase.colorWriteDao();
            }
            case 18: {
                Scope factory = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                IWDatabase iWDatabase = (IWDatabase) factory.get(Reflection.getOrCreateKotlinClass(IWDatabase.class), null, null);
                // This is the StatusDao that type 11 wraps in StatusRepository.
                return iWDatabase.statusDao();
            }
            case 16: {
                Scope factory = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                IWDatabase iWDatabase = (IWDatabase) factory.get(Reflection.getOrCreateKotlinClass(IWDatabase.class), null, null);
                // This is the ChatDao that type 12 wraps in FakeEntityDao.
                return iWDatabase.chatDao();
            }
            case 19: {
                Scope factory = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                IWDatabase iWDatabase = (IWDatabase) factory.get(Reflection.getOrCreateKotlinClass(IWDatabase.class), null, null);
                // This is the ColorDao that type 9 wraps in MessageRepository.
                return iWDatabase.colorDao();
            }
            case 20: {
                Scope factory = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                IWDatabase iWDatabase = (IWDatabase) factory.get(Reflection.getOrCreateKotlinClass(IWDatabase.class), null, null);
                // This is the CallRecordDao that type 8 wraps in CallIdRepository.
                return iWDatabase.callRecordDao();
            }
            // Types not handled above reach createViewModel with the same arguments cast to Scope
            // and ParametersHolder, and those casts throw ClassCastException on any other argument
            // types.
            default:
                // Types 21 and above build view models.
                return createViewModel((Scope) obj, (ParametersHolder) obj2);
        }
    }

    // Throws the given exception even when it is checked, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T checks nothing and the original object is thrown
        // unchanged. The declared RuntimeException return type exists only so callers can write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
