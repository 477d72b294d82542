package olx.com.delorean.di.providers;

import olx.com.delorean.domain.repository.EditProfileResourcesRepository;
import olx.com.delorean.view.profile.edit.EditProfileResourcesImpl;

/**
 * Exposes EditProfileResourcesImpl as EditProfileResourcesRepository. The module's bind method
 * performs the conversion to the interface type.
 */
public final class EditProfileResourcesRepositoryFactory implements b.a.c_2<EditProfileResourcesRepository> {
    private final AppModule2 module;

    private final javax.a.a_2<EditProfileResourcesImpl> editProfileDataSource;

    public EditProfileResourcesRepositoryFactory(AppModule2 module,
            javax.a.a_2<EditProfileResourcesImpl> editProfileDataSource) {
        assert module != null;
        this.module = module;
        // A null source passes this check when assertions are disabled and surfaces only at the
        // first get().
        assert editProfileDataSource != null;
        this.editProfileDataSource = editProfileDataSource;
    }

    @Override
    public EditProfileResourcesRepository get() {
        return provideEditProfileResourcesRepository();
    }

    public EditProfileResourcesRepository provideEditProfileResourcesRepository() {
        // A fresh module call is made per get(), with the data source fetched first.
        return b.a.e_2.a(module.bindEditProfileResources(editProfileDataSource.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.c_2<EditProfileResourcesRepository> create(AppModule2 module,
            javax.a.a_2<EditProfileResourcesImpl> editProfileDataSource) {
        return new EditProfileResourcesRepositoryFactory(module, editProfileDataSource);
    }
}
