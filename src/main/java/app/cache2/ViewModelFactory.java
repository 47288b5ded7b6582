/*
 * Builds a no-argument function that, when invoked, fetches a view model for an activity through
 * Koin, with the class chosen by an integer fixed at construction. The four object fields are cast
 * on each call to the activity, the Koin qualifier, an optional supplier of creation extras and an
 * optional parameter supplier. They are then handed together to Koin's resolveViewModel, along
 * with the activity's ViewModelStore and Koin scope. invoke is the entry point and delegates to
 * createViewModel for every index.
 */
package app.cache2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;

import app.call.CallViewModel;

import kotlin.jvm.functions.Function0;

import app.preview.PreviewViewModel;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.messagestyle.MessageStyleViewModel;

import kotlin.jvm.internal.Intrinsics;


import app.messages.StoryViewModel;

import app.status.StatusViewModel;


import app.stories.StoriesViewModel;


import org.koin.core.scope.Scope;

import app.usecase.UserListViewModel;

import kotlin.Unit;

/**
 * Arity 0 matches Function0, so invoke takes no arguments and every input comes from the fields.
 */
public final class ViewModelFactory extends Lambda implements Function0 {
    /**
     * Picks the view model class in createViewModel; invoke passes every value of it through.
     */
    public final int index;
    /**
     * Cast to ComponentActivity on each call, so any other type fails with ClassCastException when
     * the function is invoked, not when it is built.
     */
    public final Object owner;
    /**
     * Cast to a Koin Qualifier and passed as the qualifier to resolveViewModel; a null passes the
     * cast unchanged.
     */
    public final Object factoryProvider;
    /**
     * Cast to Function0 and invoked on each call to produce CreationExtras; a null here, or a null
     * result from it, falls back to the activity's default extras.
     */
    public final Object extrasProvider;
    /**
     * Cast to Function0 and passed as the last argument of resolveViewModel, where Koin takes it
     * as the parameter definition for the instance it builds.
     */
    public final Object initializerProvider;

    /**
     * Arguments go by position: the first becomes owner, the second factoryProvider, the third
     * extrasProvider, the fourth initializerProvider and the last index. Nothing is checked or
     * cast until the function is invoked.
     */
    public ViewModelFactory(Object file, Object listener, Object pausedListener, Object completeListener, int type) {
        super(0);
        this.index = type;
        this.owner = file;
        this.factoryProvider = listener;
        this.extrasProvider = pausedListener;
        this.initializerProvider = completeListener;
    }

    /**
     * Reads all fields afresh on each call and returns whatever resolveViewModel yields for the
     * chosen class. Because the lookup goes through the activity's ViewModelStore, a view model
     * already held there is returned instead of a new one being built.
     */
    public final ViewModel createViewModel() {
        Object viewModel;
        int type = this.index;

        // The index picks the class: 0 ContactViewModel, 1 and 2 CallViewModel, 3
        // StoriesViewModel, 4 PreviewViewModel, 5 MessageStyleViewModel, 6 StoryViewModel, 7
        // StatusViewModel, and anything else UserListViewModel. The branches are otherwise
        // identical, so any change to the resolution steps has to be made in all nine.
        switch (type) {
            case 0:
                // Case 0 is the reference for every branch: cast the fields, pick the extras, get
                // the scope, then resolve.
                ComponentActivity activity = (ComponentActivity) this.owner;
                Qualifier rootPath = (Qualifier) this.factoryProvider;
                Function0 extrasSource = (Function0) this.extrasProvider;
                Function0 initializerProvider = (Function0) this.initializerProvider;

                CreationExtras extras;
                // The store is the activity's own, so the view model's lifetime follows that
                // activity.
                ViewModelStore viewModelStore = activity.getViewModelStore();

                // The supplier is invoked only when present, and a supplier that returns null is
                // treated like no supplier. For example, with extrasProvider left null, the
                // activity's default creation extras are used.
                if (extrasSource == null || (extras = (CreationExtras) extrasSource.invoke()) == null) {
                    extras = activity.getDefaultViewModelCreationExtras();
                }
                // The Koin scope is looked up from the same activity and is passed alongside the
                // store.
                Scope s = AndroidKoinScopeExtKt.getKoinScope(activity);
                // This class literal decides which definition Koin builds; changing it changes
                // what index 0 returns.
                KClass kClass = Reflection.getOrCreateKotlinClass(ContactViewModel.class);
                // Throws before Koin is reached if the activity returned a null store.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                // The key argument is null, so Koin chooses the store key itself; extras,
                // qualifier, scope and parameter supplier follow in Koin's argument order.
                viewModel = GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, extras, rootPath, s, initializerProvider);
                break;

            // Indexes 1 and 2 both ask Koin for CallViewModel and differ only in their index.
            case 1:
                ComponentActivity activity2 = (ComponentActivity) this.owner;
                Qualifier rootPath2 = (Qualifier) this.factoryProvider;
                Function0 extrasSource2 = (Function0) this.extrasProvider;
                Function0 initializerProvider2 = (Function0) this.initializerProvider;

                CreationExtras extras2;
                ViewModelStore viewModelStore2 = activity2.getViewModelStore();

                if (extrasSource2 == null || (extras2 = (CreationExtras) extrasSource2.invoke()) == null) {
                    extras2 = activity2.getDefaultViewModelCreationExtras();
                }
                Scope s2 = AndroidKoinScopeExtKt.getKoinScope(activity2);
                KClass kClass2 = Reflection.getOrCreateKotlinClass(CallViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "viewModelStore");
                viewModel = GetViewModelKt.resolveViewModel(kClass2, viewModelStore2, null, extras2, rootPath2, s2, initializerProvider2);
                break;

            // The same resolution as index 1, repeated in full.
            case 2:
                ComponentActivity activity3 = (ComponentActivity) this.owner;
                Qualifier rootPath3 = (Qualifier) this.factoryProvider;
                Function0 extrasSource3 = (Function0) this.extrasProvider;
                Function0 initializerProvider3 = (Function0) this.initializerProvider;

                CreationExtras extras3;
                ViewModelStore viewModelStore3 = activity3.getViewModelStore();

                if (extrasSource3 == null || (extras3 = (CreationExtras) extrasSource3.invoke()) == null) {
                    extras3 = activity3.getDefaultViewModelCreationExtras();
                }
                Scope s3 = AndroidKoinScopeExtKt.getKoinScope(activity3);
                KClass kClass3 = Reflection.getOrCreateKotlinClass(CallViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore3, "viewModelStore");
                viewModel = GetViewModelKt.resolveViewModel(kClass3, viewModelStore3, null, extras3, rootPath3, s3, initializerProvider3);
                break;

            // Index 3 yields StoriesViewModel, which is a different class from the StoryViewModel
            // of index 6, although the names are close.
            case 3:
                ComponentActivity activity4 = (ComponentActivity) this.owner;
                Qualifier rootPath4 = (Qualifier) this.factoryProvider;
                Function0 extrasSource4 = (Function0) this.extrasProvider;
                Function0 initializerProvider4 = (Function0) this.initializerProvider;

                CreationExtras extras4;
                ViewModelStore viewModelStore4 = activity4.getViewModelStore();

                if (extrasSource4 == null || (extras4 = (CreationExtras) extrasSource4.invoke()) == null) {
                    extras4 = activity4.getDefaultViewModelCreationExtras();
                }
                Scope s4 = AndroidKoinScopeExtKt.getKoinScope(activity4);
                KClass kClass4 = Reflection.getOrCreateKotlinClass(StoriesViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore4, "viewModelStore");
                viewModel = GetViewModelKt.resolveViewModel(kClass4, viewModelStore4, null, extras4, rootPath4, s4, initializerProvider4);
                break;

            case 4:
                ComponentActivity activity5 = (ComponentActivity) this.owner;
                Qualifier rootPath5 = (Qualifier) this.factoryProvider;
                Function0 extrasSource5 = (Function0) this.extrasProvider;
                Function0 initializerProvider5 = (Function0) this.initializerProvider;

                CreationExtras extras5;
                ViewModelStore viewModelStore5 = activity5.getViewModelStore();

                if (extrasSource5 == null || (extras5 = (CreationExtras) extrasSource5.invoke()) == null) {
                    extras5 = activity5.getDefaultViewModelCreationExtras();
                }
                Scope s5 = AndroidKoinScopeExtKt.getKoinScope(activity5);
                KClass kClass5 = Reflection.getOrCreateKotlinClass(PreviewViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore5, "viewModelStore");
                viewModel = GetViewModelKt.resolveViewModel(kClass5, viewModelStore5, null, extras5, rootPath5, s5, initializerProvider5);
                break;

            case 5:
                ComponentActivity activity6 = (ComponentActivity) this.owner;
                Qualifier rootPath6 = (Qualifier) this.factoryProvider;
                Function0 extrasSource6 = (Function0) this.extrasProvider;
                Function0 initializerProvider6 = (Function0) this.initializerProvider;

                CreationExtras extras6;
                ViewModelStore viewModelStore6 = activity6.getViewModelStore();

                if (extrasSource6 == null || (extras6 = (CreationExtras) extrasSource6.invoke()) == null) {
                    extras6 = activity6.getDefaultViewModelCreationExtras();
                }
                Scope s6 = AndroidKoinScopeExtKt.getKoinScope(activity6);
                KClass kClass6 = Reflection.getOrCreateKotlinClass(MessageStyleViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore6, "viewModelStore");
                viewModel = GetViewModelKt.resolveViewModel(kClass6, viewModelStore6, null, extras6, rootPath6, s6, initializerProvider6);
                break;

            case 6:
                ComponentActivity activity7 = (ComponentActivity) this.owner;
                Qualifier rootPath7 = (Qualifier) this.factoryProvider;
                Function0 extrasSource7 = (Function0) this.extrasProvider;
                Function0 initializerProvider7 = (Function0) this.initializerProvider;

                CreationExtras extras7;
                ViewModelStore viewModelStore7 = activity7.getViewModelStore();

                if (extrasSource7 == null || (extras7 = (CreationExtras) extrasSource7.invoke()) == null) {
                    extras7 = activity7.getDefaultViewModelCreationExtras();
                }
                Scope s7 = AndroidKoinScopeExtKt.getKoinScope(activity7);
                KClass kClass7 = Reflection.getOrCreateKotlinClass(StoryViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore7, "viewModelStore");
                viewModel = GetViewModelKt.resolveViewModel(kClass7, viewModelStore7, null, extras7, rootPath7, s7, initializerProvider7);
                break;

            case 7:
                ComponentActivity activity8 = (ComponentActivity) this.owner;
                Qualifier rootPath8 = (Qualifier) this.factoryProvider;
                Function0 extrasSource8 = (Function0) this.extrasProvider;
                Function0 initializerProvider8 = (Function0) this.initializerProvider;

                CreationExtras extras8;
                ViewModelStore viewModelStore8 = activity8.getViewModelStore();

                if (extrasSource8 == null || (extras8 = (CreationExtras) extrasSource8.invoke()) == null) {
                    extras8 = activity8.getDefaultViewModelCreationExtras();
                }
                Scope s8 = AndroidKoinScopeExtKt.getKoinScope(activity8);
                KClass kClass8 = Reflection.getOrCreateKotlinClass(StatusViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore8, "viewModelStore");
                viewModel = GetViewModelKt.resolveViewModel(kClass8, viewModelStore8, null, extras8, rootPath8, s8, initializerProvider8);
                break;

            // Reached for index 8 and for any value above 7 or below 0, so an unexpected index
            // yields UserListViewModel instead of failing.
            default:
                ComponentActivity activity9 = (ComponentActivity) this.owner;
                Qualifier rootPath9 = (Qualifier) this.factoryProvider;
                Function0 extrasSource9 = (Function0) this.extrasProvider;
                Function0 initializerProvider9 = (Function0) this.initializerProvider;

                CreationExtras extras9;
                ViewModelStore viewModelStore9 = activity9.getViewModelStore();

                if (extrasSource9 == null || (extras9 = (CreationExtras) extrasSource9.invoke()) == null) {
                    extras9 = activity9.getDefaultViewModelCreationExtras();
                }
                Scope s9 = AndroidKoinScopeExtKt.getKoinScope(activity9);
                KClass kClass9 = Reflection.getOrCreateKotlinClass(UserListViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore9, "viewModelStore");
                viewModel = GetViewModelKt.resolveViewModel(kClass9, viewModelStore9, null, extras9, rootPath9, s9, initializerProvider9);
        }
        // The result is cast to ViewModel, so each class resolved above has to extend ViewModel.
        return (ViewModel) viewModel;
    }

    // Indexes 0 to 8 resolve a view model; any other index detaches the storage task listeners.
    @Override
    public final Object invoke() {
        // Every index, including 8 and values outside 0 to 8, ends in createViewModel, so invoke
        // always returns a view model and performs no other action.
        int type = this.index;

        switch (type) {
            case 0:
                return createViewModel();
            case 1:
                return createViewModel();
            case 2:
                return createViewModel();
            case 3:
                return createViewModel();
            case 4:
                return createViewModel();
            case 5:
                return createViewModel();
            case 6:
                return createViewModel();
            case 7:
                return createViewModel();
            // Index 8 has no branch of its own in createViewModel and falls to its default, which
            // gives UserListViewModel.
            case 8:
                return createViewModel();
            // Any other index belonged to a storage task's listener detach (firebase-storage-ktx),
            // which stands in app/upload/UploadListenerDetacher.
            default:
                // The same call as the cases above, with the index left unchanged, so
                // createViewModel's default picks UserListViewModel for it.
                return createViewModel();
        }
    }
}
