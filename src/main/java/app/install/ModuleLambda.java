package app.install;

import android.view.Menu;
import android.view.View;

import app.cache2.ContactViewModel;
import app.call.CallViewModel;
import app.chat.ChatViewModel;
import app.context.ContextViewModel;
import app.dao.CallRecordDao;
import app.dao.ChatDao;
import app.dao.ColorDao;
import app.dao.ColorWriteDao;
import app.dao.StatusDao;
import app.dao.UserDao;
import app.dao2.CallIdRepository;
import app.dao2.FakeEntityDao;
import app.dao2.FakeEntityRepository;
import app.dao2.FakeEntityUserDao;
import app.dao2.MessageRepository;
import app.dao2.StatusRepository;
import app.emoji.EmojiSplitter;
import app.emoji.MessageAction;
import app.emoji.MessageActionMatch;
import app.emoji.search.SearchEmojiResult;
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

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.db.database.IWDatabase;
import com.ixlefen.iwhats.models.CallState;

import ee.Function1;
import fe.Lambda;
import ne.m0_2;
import vd.Unit;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;

/**
 * Single-argument lambdas merged into one class; {@code kind} selects which body runs.
 */
public final class ModuleLambda extends Lambda implements Function1 {
    /**
     * Each shared instance holds nothing but its kind, so one object per kind can be reused
     * everywhere.
     */
    public static final ModuleLambda sessionStateHandler = new ModuleLambda(0);
    public static final ModuleLambda coreModule = new ModuleLambda(1);
    public static final ModuleLambda databaseModule = new ModuleLambda(2);
    public static final ModuleLambda featureModule = new ModuleLambda(3);
    public static final ModuleLambda callStatePrinter = new ModuleLambda(4);
    public static final ModuleLambda menuHider = new ModuleLambda(5);
    public static final ModuleLambda stateExtractor = new ModuleLambda(6);
    public static final ModuleLambda sessionStateConsumer = new ModuleLambda(7);
    public static final ModuleLambda matchMapper = new ModuleLambda(9);
    public static final ModuleLambda hashCodeMapper = new ModuleLambda(10);
    public static final ModuleLambda nullChecker = new ModuleLambda(11);
    public static final ModuleLambda lineIdentity = new ModuleLambda(12);
    public static final ModuleLambda superTypeCast = new ModuleLambda(13);
    public static final ModuleLambda moduleCast = new ModuleLambda(14);
    public static final ModuleLambda classNameMapper = new ModuleLambda(16);

    /**
     * Selects the branch in both configureModule and invoke. In configureModule only 1 and 2 have
     * their own cases, so kind 3 and any other value run the view-model registrations.
     */
    public final int kind;

    public ModuleLambda(int index) {
        // The 1 matches the single argument that invoke takes.
        super(1);
        this.kind = index;
    }

    /**
     * Called only from invoke for kinds 1 to 3. Kind 1 registers the repositories, kind 2 the
     * database and DAOs, and every other kind the view models.
     */
    public final void configureModule(pf.a_2 module) {
        rf.a_2 rootScope = sf.a_2.e;
        switch (kind) {
            case 1: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ViewHolderFactory definition = ViewHolderFactory.callIdRepositoryFactory;
                // Only the definitions wrapped in nf.c_2 are added to eagerInstances. The DAO and
                // view-model registrations never are, whatever the flag says.
                nf.c_2 single = new nf.c_2(new kf.a_2(rootScope, fe.q_2.a(CallIdRepository.class), definition, 1));
                module.a(single);
                HashSet eagerInstances = module.c;
                // Read once here, so all six repository registrations follow the same
                // createdAtStart value.
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    eagerInstances.add(single);
                }
                definition = ViewHolderFactory.fakeEntityDaoFactory;
                single = new nf.c_2(new kf.a_2(rootScope, fe.q_2.a(FakeEntityDao.class), definition, 1));
                module.a(single);
                if (createdAtStart) {
                    eagerInstances.add(single);
                }
                definition = ViewHolderFactory.fakeEntityRepositoryFactory;
                single = new nf.c_2(new kf.a_2(rootScope, fe.q_2.a(FakeEntityRepository.class), definition, 1));
                module.a(single);
                if (createdAtStart) {
                    eagerInstances.add(single);
                }
                definition = ViewHolderFactory.fakeEntityUserDaoFactory;
                single = new nf.c_2(new kf.a_2(rootScope, fe.q_2.a(FakeEntityUserDao.class), definition, 1));
                module.a(single);
                if (createdAtStart) {
                    eagerInstances.add(single);
                }
                definition = ViewHolderFactory.messageRepositoryFactory;
                single = new nf.c_2(new kf.a_2(rootScope, fe.q_2.a(MessageRepository.class), definition, 1));
                module.a(single);
                if (createdAtStart) {
                    eagerInstances.add(single);
                }
                definition = ViewHolderFactory.statusRepositoryFactory;
                single = new nf.c_2(new kf.a_2(rootScope, fe.q_2.a(StatusRepository.class), definition, 1));
                module.a(single);
                if (createdAtStart) {
                    eagerInstances.add(single);
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ViewHolderFactory definition = ViewHolderFactory.databaseFactory;
                nf.c_2 single = new nf.c_2(new kf.a_2(rootScope, fe.q_2.a(IWDatabase.class), definition, 1));
                module.a(single);
                // The database is the only registration in this case that can be added to
                // module.c. The DAO registrations below never are.
                if (module.a) {
                    module.c.add(single);
                }
                definition = ViewHolderFactory.userDaoFactory;
                module.a(new nf.a_2(new kf.a_2(rootScope, fe.q_2.a(UserDao.class), definition, 2)));
                definition = ViewHolderFactory.statusDaoFactory;
                module.a(new nf.a_2(new kf.a_2(rootScope, fe.q_2.a(StatusDao.class), definition, 2)));
                definition = ViewHolderFactory.colorDaoFactory;
                module.a(new nf.a_2(new kf.a_2(rootScope, fe.q_2.a(ColorDao.class), definition, 2)));
                definition = ViewHolderFactory.colorWriteDaoFactory;
                module.a(new nf.a_2(new kf.a_2(rootScope, fe.q_2.a(ColorWriteDao.class), definition, 2)));
                definition = ViewHolderFactory.chatDaoFactory;
                module.a(new nf.a_2(new kf.a_2(rootScope, fe.q_2.a(ChatDao.class), definition, 2)));
                definition = ViewHolderFactory.callRecordDaoFactory;
                module.a(new nf.a_2(new kf.a_2(rootScope, fe.q_2.a(CallRecordDao.class), definition, 2)));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // Every view-model registration gets a newly built definition object, while cases
                // 1 and 2 reuse the shared static ones.
                ViewHolderFactory definition = new ViewHolderFactory(23);
                module.a(new nf.a_2(new kf.a_2(rootScope, fe.q_2.a(StoriesViewModel.class), definition, 2)));
                definition = new ViewHolderFactory(24);
                module.a(new nf.a_2(new kf.a_2(rootScope, fe.q_2.a(StatusListViewModel.class), definition, 2)));
                definition = new ViewHolderFactory(25);
                module.a(new nf.a_2(new kf.a_2(rootScope, fe.q_2.a(CallViewModel.class), definition, 2)));
                definition = new ViewHolderFactory(26);
                module.a(new nf.a_2(new kf.a_2(rootScope, fe.q_2.a(PreviewViewModel.class), definition, 2)));
                definition = new ViewHolderFactory(27);
                module.a(new nf.a_2(new kf.a_2(rootScope, fe.q_2.a(MessageStyleViewModel.class), definition, 2)));
                definition = new ViewHolderFactory(28);
                module.a(new nf.a_2(new kf.a_2(rootScope, fe.q_2.a(StoryViewModel.class), definition, 2)));
                definition = new ViewHolderFactory(29);
                module.a(new nf.a_2(new kf.a_2(rootScope, fe.q_2.a(StatusViewModel.class), definition, 2)));
                // ContactViewModel and ChatViewModel take a ViewModelDefinition rather than a
                // ViewHolderFactory.
                ViewModelDefinition viewModelDefinition = new ViewModelDefinition(0);
                module.a(new nf.a_2(new kf.a_2(rootScope, fe.q_2.a(ContactViewModel.class), viewModelDefinition, 2)));
                viewModelDefinition = new ViewModelDefinition(1);
                module.a(new nf.a_2(new kf.a_2(rootScope, fe.q_2.a(ChatViewModel.class), viewModelDefinition, 2)));
                definition = new ViewHolderFactory(21);
                module.a(new nf.a_2(new kf.a_2(rootScope, fe.q_2.a(ContextViewModel.class), definition, 2)));
                definition = new ViewHolderFactory(22);
                module.a(new nf.a_2(new kf.a_2(rootScope, fe.q_2.a(UserListViewModel.class), definition, 2)));
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Most kinds return Unit. Kinds 6, 9 to 14 and the default return a value that callers
        // use.
        switch (kind) {
            case 0:
                // Kind 0, like kinds 7 and 8, does nothing further with its argument.
                Intrinsics.checkNotNullParameter((SplitInstallSessionState) obj, "it");
                return Unit.INSTANCE;
            case 1:
                configureModule((pf.a_2) obj);
                return Unit.INSTANCE;
            case 2:
                configureModule((pf.a_2) obj);
                return Unit.INSTANCE;
            case 3:
                configureModule((pf.a_2) obj);
                return Unit.INSTANCE;
            case 4: {
                CallState state = (CallState) obj;
                // Prints the state's string form with no line break. A null state prints "null".
                System.out.print(state);
                return Unit.INSTANCE;
            }
            case 5: {
                Menu menu = (Menu) obj;
                Intrinsics.checkNotNullParameter(menu, "it");
                // Menu.findItem returns null when the menu has no item with this ID, and
                // setVisible would then throw a NullPointerException.
                menu.findItem(R.id.note).setVisible(false);
                return Unit.INSTANCE;
            }
            case 6: {
                Message message = (Message) obj;
                Intrinsics.checkNotNullParameter(message, "it");
                // Returns the hidden field itself rather than Unit.
                return message.hidden;
            }
            case 7:
                Intrinsics.checkNotNullParameter((Status) obj, "it");
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                return Unit.INSTANCE;
            case 9: {
                me.d_2 match = (me.d_2) obj;
                Intrinsics.checkNotNullParameter(match, "it");
                LinkedHashMap actions = EmojiSplitter.actions;
                Matcher matcher = match.a;
                // The whole matched text is looked up. If it maps to no action, the result is null
                // rather than a MessageActionMatch.
                String group = matcher.group();
                Intrinsics.checkNotNullExpressionValue(group, "matchResult.group()");
                MessageAction actionFromEmoji = EmojiSplitter.actionOf(group);
                return actionFromEmoji != null
                        ? new MessageActionMatch(actionFromEmoji,
                        new je.c_2(com.bumptech.glide.c_2.b0(matcher.start(), matcher.end()).a,
                        com.bumptech.glide.c_2.b0(matcher.start(), matcher.end()).b + 1)) : null;
            }
            case 10:
                // The hash code is returned boxed. A null argument throws a NullPointerException.
                return ((SearchEmojiResult) obj).hashCode();
            case 11:
                // True only for a null argument.
                return obj == null;
            case 12: {
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "line");
                // Returns the line unchanged.
                return line;
            }
            case 13: {
                yd.f_2 element = (yd.f_2) obj;
                // Anything that is not an ne.s_2, null included, gives null.
                return element instanceof ne.s_2 ? (ne.s_2) element : null;
            }
            case 14: {
                yd.f_2 element = (yd.f_2) obj;
                // Anything that is not an m0_2, null included, gives null.
                return element instanceof m0_2 ? (m0_2) element : null;
            }
            case 15: {
                Throwable throwable = (Throwable) obj;
                // The throwable is ignored and the result is always null.
                return null;
            }
            default: {
                // Handles kind 16 and any kind not listed above, negative values included.
                ke.b_2 kClass = (ke.b_2) obj;
                Intrinsics.checkNotNullParameter(kClass, "it");
                return uf.a_2.a(kClass);
            }
        }
    }
}
