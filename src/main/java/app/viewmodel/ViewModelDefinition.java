package app.viewmodel;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.cache2.ContactViewModel;
import app.dao2.CallIdRepository;
import app.dao2.FakeEntityDao;
import app.dao2.FakeEntityUserDao;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * The Koin definition of a view model that app/install/ModuleLambda registers with a kind:
 * 0 builds the contact screen's ContactViewModel from the scope's repositories.
 */
public final class ViewModelDefinition extends Lambda implements Function2 {
    public final int kind;

    public ViewModelDefinition(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        return new ContactViewModel((FakeEntityDao) scope.get(Reflection.getOrCreateKotlinClass(FakeEntityDao.class), null, null), (CallIdRepository) scope.get(Reflection.getOrCreateKotlinClass(CallIdRepository.class), null, null), (FakeEntityUserDao) scope.get(Reflection.getOrCreateKotlinClass(FakeEntityUserDao.class), null, null));
    }
}
