package app.gif.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;

import app.bind.AppComponent;
import app.chat.ChatRepository;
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
import app.di.error.MissingContextException;
import app.di.params.DefinitionParameters;
import app.di.scope.Scope;
import app.gif.binding.ContactEditBinding;
import app.gif.config.ThemeConfig;
import app.gif.model.GifDiffCallback;
import app.gif.theme.ColorTheme;
import app.gif.theme.ThemeProvider;
import app.gif.ui.AdapterHelper;
import app.gif.ui.GifViewHolder;
import app.gif.ui.ListItem;
import app.gif.ui.NoContentViewHolder;
import app.gif.ui.SmartVideoViewHolder;
import app.gif.ui.UserProfileViewHolder;
import app.messagestyle.MessageStyleViewModel;
import app.model.Status;
import app.model.Story;
import app.preview.PreviewViewModel;
import app.status.StatusViewModel;
import app.status3.StatusListViewModel;
import app.stories.StoriesViewModel;
import app.usecase.UserListViewModel;
import calls.ui.CallModel;
import com.giphy.sdk.ui.views.GifView;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.db.database.IWDatabase;
import com.ixlefen.iwhats.models.MessageApp;

import core.Unit;

import functions.Function2;

import runtime.Lambda;
import runtime.Reflection;

import intrinsics.Intrinsics;

import migration.VersionMigration;

import persistence.DatabaseBuilder;

import java.util.Arrays;
import java.util.Collection;

/**
 * One two-argument function whose behaviour is chosen by type. Types 0 to 7 serve the list
 * adapter, 8 to 20 build data objects from a Scope, and any other type goes through
 * createViewModel. Each case casts its arguments, so callers must pass the pair that case expects
 * or get a ClassCastException.
 */
public final class ViewHolderFactory extends Lambda implements Function2 {

    /**
     * What each instance builds is fixed by its type in create, not by the field name. For
     * example, type 8 builds a CallIdRepository and type 14 the IWDatabase.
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
    public final int type;

    /**
     * Any int is accepted. A value with no case in create reaches createViewModel, and a value
     * with no case there builds a StatusViewModel.
     */
    public ViewHolderFactory(int l) {
        // Arity 2, matching the two arguments of Function2.create.
        super(2);
        this.type = l;
    }

    /**
     * Builds the view model for types 21 to 28. Dependencies are resolved from the scope by class
     * with no qualifier. The DefinitionParameters are only null-checked, never read.
     */
    public final ViewModel createViewModel(Scope viewModel, DefinitionParameters it) {
        switch (this.type) {
            case 21:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new app.call.CallViewModel((CallModel) viewModel.get(null, Reflection.getOrCreateKotlinClass(CallModel.class), null));
            case 22:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // The trailing int comes from whatever Integer the scope resolves by type alone. A
                // null result would throw NullPointerException on unboxing.
                return new UserListViewModel((FakeEntityDao) viewModel.get(null, Reflection.getOrCreateKotlinClass(FakeEntityDao.class), null), (FakeEntityUserDao) viewModel.get(null, Reflection.getOrCreateKotlinClass(FakeEntityUserDao.class), null), (CallIdRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(CallIdRepository.class), null), ((Number) viewModel.get(null, Reflection.getOrCreateKotlinClass(Integer.class), null)).intValue());
            case 23:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new StoriesViewModel((FakeEntityDao) viewModel.get(null, Reflection.getOrCreateKotlinClass(FakeEntityDao.class), null), (FakeEntityUserDao) viewModel.get(null, Reflection.getOrCreateKotlinClass(FakeEntityUserDao.class), null));
            case 24:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new StatusListViewModel((StatusRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(StatusRepository.class), null));
            case 25:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new calls.CallViewModel((CallIdRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(CallIdRepository.class), null), (FakeEntityUserDao) viewModel.get(null, Reflection.getOrCreateKotlinClass(FakeEntityUserDao.class), null));
            case 26:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new ChatRepository((FakeEntityUserDao) viewModel.get(null, Reflection.getOrCreateKotlinClass(FakeEntityUserDao.class), null), (FakeEntityDao) viewModel.get(null, Reflection.getOrCreateKotlinClass(FakeEntityDao.class), null), (ColorRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(ColorRepository.class), null), (MessageRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(MessageRepository.class), null), (Story) viewModel.get(null, Reflection.getOrCreateKotlinClass(Story.class), null));
            case 27:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // As in type 22, the int is an Integer resolved by type alone and unboxed here.
                return new MessageStyleViewModel((FakeEntityDao) viewModel.get(null, Reflection.getOrCreateKotlinClass(FakeEntityDao.class), null), (ColorRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(ColorRepository.class), null), ((Number) viewModel.get(null, Reflection.getOrCreateKotlinClass(Integer.class), null)).intValue());
            case 28:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // The last argument is whatever Boolean the scope resolves, unboxed here, so it
                // must not be null.
                return new PreviewViewModel((FakeEntityDao) viewModel.get(null, Reflection.getOrCreateKotlinClass(FakeEntityDao.class), null), (ColorRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(ColorRepository.class), null), (MessageRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(MessageRepository.class), null), (Story) viewModel.get(null, Reflection.getOrCreateKotlinClass(Story.class), null), (MessageApp) viewModel.get(null, Reflection.getOrCreateKotlinClass(MessageApp.class), null), ((Boolean) viewModel.get(null, Reflection.getOrCreateKotlinClass(Boolean.class), null)).booleanValue());
            default:
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Reached for every type not matched above, so an unknown type builds a
                // StatusViewModel rather than throwing.
                return new StatusViewModel((StatusRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(StatusRepository.class), null), (Status) viewModel.get(null, Reflection.getOrCreateKotlinClass(Status.class), null));
        }
    }

    @Override
    public final Object create(Object obj, Object obj2) {
        // Argument pairs by type: (ViewGroup, AdapterHelper) for 0, 1, 2, 5 and 6; (ListItem,
        // Number) for 3 and 4; (GifDiffCallback, GifDiffCallback) for 7; (Scope,
        // DefinitionParameters) for 8 and up.
        switch (this.type) {
            case 1: {
                ViewGroup parent = (ViewGroup) obj;
                AdapterHelper adapterHelper = (AdapterHelper) obj2;
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(adapterHelper, "adapterHelper");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gph_no_content_item, parent, false);
                // Theme stays null when the helper has no config or the config has no provider.
                // The item then keeps the text colour from its layout.
                ColorTheme theme = null;
                ThemeConfig config = adapterHelper.config;
                if (config != null) {
                    ThemeProvider provider = config.provider;
                    if (provider != null) {
                        theme = provider.getTheme(parent.getContext());
                    }
                }
                if (theme != null) {
                    ((TextView) view.findViewById(R.id.errorMessage)).setTextColor(theme.getErrorTextColor());
                }
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                return new NoContentViewHolder(view);
            }
            case 0: {
                ViewGroup parent = (ViewGroup) obj;
                AdapterHelper adapterHelper = (AdapterHelper) obj2;
                Intrinsics.checkNotNullParameter(parent, "parent");
                // The helper is unused here but must still be non-null.
                Intrinsics.checkNotNullParameter(adapterHelper, "<anonymous parameter 1>");
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                View view = layoutInflater.inflate(R.layout.gph_network_state_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(\n\u2026  false\n                )");
                return new NetworkStateViewHolder(view);
            }
            case 2: {
                ViewGroup parent = (ViewGroup) obj;
                AdapterHelper adapterHelper = (AdapterHelper) obj2;
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(adapterHelper, "adapterHelper");
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                GifView giphyGifView = new GifView(context, null, 6, 0);
                // Set as foreground so the selector draws over the GIF content.
                giphyGifView.setForeground(context.getResources().getDrawable(R.drawable.grid_view_selector));
                GifViewHolder gifViewHolder = new GifViewHolder(giphyGifView, adapterHelper);
                return gifViewHolder;
            }
            case 3: {
                ListItem item = (ListItem) obj;
                ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(item, "<anonymous parameter 0>");
                return Unit.INSTANCE;
            }
            // Same no-op as type 3; both always return Unit.
            case 4: {
                ListItem item = (ListItem) obj;
                ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(item, "<anonymous parameter 0>");
                return Unit.INSTANCE;
            }
            case 5: {
                ViewGroup parent = (ViewGroup) obj;
                AdapterHelper adapterHelper = (AdapterHelper) obj2;
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(adapterHelper, "adapterHelper");
                AppComponent viewSmartVideoPreviewItemBinding = AppComponent.bindSmartVideoPreview(LayoutInflater.from(parent.getContext()).inflate(R.layout.gph_smart_video_preview_item, parent, false));
                // The binding root is cast to ConstraintLayout, so the preview layout's root must
                // be one.
                ConstraintLayout root = (ConstraintLayout) viewSmartVideoPreviewItemBinding.root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                SmartVideoViewHolder smartVideoViewHolder = new SmartVideoViewHolder(root, adapterHelper);
                return smartVideoViewHolder;
            }
            case 6: {
                ViewGroup parent = (ViewGroup) obj;
                AdapterHelper adapterHelper = (AdapterHelper) obj2;
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(adapterHelper, "adapterHelper");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gph_user_profile_item, parent, false);
                ColorTheme theme = null;
                ThemeConfig config = adapterHelper.config;
                if (config != null) {
                    ThemeProvider provider = config.provider;
                    if (provider != null) {
                        theme = provider.getTheme(parent.getContext());
                    }
                }
                if (theme != null) {
                    // The binding is only created when a theme exists. Name and status text take
                    // the same colour.
                    ContactEditBinding bind = ContactEditBinding.bind(view);
                    bind.nameText.setTextColor(theme.getTextColor());
                    bind.statusText.setTextColor(theme.getTextColor());
                }
                Intrinsics.checkNotNullExpressionValue(view, "view");
                UserProfileViewHolder userProfileViewHolder = new UserProfileViewHolder(view);
                return userProfileViewHolder;
            }
            case 7: {
                GifDiffCallback oldItem = (GifDiffCallback) obj;
                GifDiffCallback newItem = (GifDiffCallback) obj2;
                Intrinsics.checkNotNullParameter(oldItem, "old");
                Intrinsics.checkNotNullParameter(newItem, "new");
                // Only checks that both items are non-null; the result is always Unit.
                return Unit.INSTANCE;
            }
            // Types 8 to 14 are checked as $this$single receivers. Types 8 to 13 each wrap one DAO
            // resolved from the scope: 8 CallRecordDao, 9 ColorDao, 10 ColorWriteDao, 11
            // StatusDao, 12 ChatDao, 13 UserDao.
            case 11: {
                Scope single = (Scope) obj;
                DefinitionParameters it = (DefinitionParameters) obj2;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new StatusRepository((StatusDao) single.get(null, Reflection.getOrCreateKotlinClass(StatusDao.class), null));
            }
            case 9: {
                Scope single = (Scope) obj;
                DefinitionParameters it = (DefinitionParameters) obj2;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new MessageRepository((ColorDao) single.get(null, Reflection.getOrCreateKotlinClass(ColorDao.class), null));
            }
            case 8: {
                Scope single = (Scope) obj;
                DefinitionParameters it = (DefinitionParameters) obj2;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new CallIdRepository((CallRecordDao) single.get(null, Reflection.getOrCreateKotlinClass(CallRecordDao.class), null));
            }
            case 12: {
                Scope single = (Scope) obj;
                DefinitionParameters it = (DefinitionParameters) obj2;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new FakeEntityDao((ChatDao) single.get(null, Reflection.getOrCreateKotlinClass(ChatDao.class), null));
            }
            case 13: {
                Scope single = (Scope) obj;
                DefinitionParameters it = (DefinitionParameters) obj2;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new FakeEntityUserDao((UserDao) single.get(null, Reflection.getOrCreateKotlinClass(UserDao.class), null));
            }
            case 14: {
                Scope single = (Scope) obj;
                DefinitionParameters it = (DefinitionParameters) obj2;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                Context context;
                try {
                    // Any exception while resolving the Context is rethrown as
                    // MissingContextException, not only a missing definition, and the original
                    // cause is dropped.
                    context = (Context) single.get(null, Reflection.getOrCreateKotlinClass(Context.class), null);
                } catch (Exception unused) {
                    throw sneakyThrow(new MissingContextException());
                }
                DatabaseBuilder database = com.bumptech.glide.c_2.m(context, IWDatabase.class, "iwhats_database");
                // Every migration held by MigrationsHolder is copied into an array so it can be
                // passed as varargs. An empty collection adds none.
                VersionMigration[] migrations = ((Collection<?>) MigrationsHolder.migrations.getValue()).toArray(new VersionMigration[0]);
                // Migrations must be registered before build(), which produces the database from
                // this builder's settings.
                database.addMigrations(Arrays.copyOf(migrations, migrations.length));
                return (IWDatabase) database.build();
            }
            case 10: {
                Scope single = (Scope) obj;
                DefinitionParameters it = (DefinitionParameters) obj2;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new ColorRepository((ColorWriteDao) single.get(null, Reflection.getOrCreateKotlinClass(ColorWriteDao.class), null));
            }
            // Types 15 to 20 are checked as $this$factory receivers. Each call resolves IWDatabase
            // from the scope and returns one of its DAOs: 15 userDao, 16 chatDao, 17
            // colorWriteDao, 18 statusDao, 19 colorDao, 20 callRecordDao.
            case 15: {
                Scope factory = (Scope) obj;
                DefinitionParameters it = (DefinitionParameters) obj2;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                IWDatabase iWDatabase = (IWDatabase) factory.get(null, Reflection.getOrCreateKotlinClass(IWDatabase.class), null);
                return iWDatabase.userDao();
            }
            case 17: {
                Scope factory = (Scope) obj;
                DefinitionParameters it = (DefinitionParameters) obj2;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                IWDatabase iWDatabase = (IWDatabase) factory.get(null, Reflection.getOrCreateKotlinClass(IWDatabase.class), null);
                return iWDatabase.colorWriteDao();
            }
            case 18: {
                Scope factory = (Scope) obj;
                DefinitionParameters it = (DefinitionParameters) obj2;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                IWDatabase iWDatabase = (IWDatabase) factory.get(null, Reflection.getOrCreateKotlinClass(IWDatabase.class), null);
                return iWDatabase.statusDao();
            }
            case 16: {
                Scope factory = (Scope) obj;
                DefinitionParameters it = (DefinitionParameters) obj2;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                IWDatabase iWDatabase = (IWDatabase) factory.get(null, Reflection.getOrCreateKotlinClass(IWDatabase.class), null);
                return iWDatabase.chatDao();
            }
            case 19: {
                Scope factory = (Scope) obj;
                DefinitionParameters it = (DefinitionParameters) obj2;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                IWDatabase iWDatabase = (IWDatabase) factory.get(null, Reflection.getOrCreateKotlinClass(IWDatabase.class), null);
                return iWDatabase.colorDao();
            }
            case 20: {
                Scope factory = (Scope) obj;
                DefinitionParameters it = (DefinitionParameters) obj2;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                IWDatabase iWDatabase = (IWDatabase) factory.get(null, Reflection.getOrCreateKotlinClass(IWDatabase.class), null);
                return iWDatabase.callRecordDao();
            }
            // Negative types also land here and end as a StatusViewModel.
            default:
                // Types 21 and above build view models.
                return createViewModel((Scope) obj, (DefinitionParameters) obj2);
        }
    }

    // Throws the given exception even when it is checked, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The method is declared to return RuntimeException only so callers can write throw
        // sneakyThrow(...). The cast is erased, so this line never returns normally.
        throw (T) thrown;
    }
}
