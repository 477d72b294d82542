/*
 * Supplies EditProfileResourcesRepository by taking an EditProfileResourcesImpl from its provider
 * and routing it through module.bindEditProfileResources. Construction only stores the module and
 * the provider. All the work happens in get(), which delegates to
 * provideEditProfileResourcesRepository and repeats the fetch and the module call each time.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.domain.repository.EditProfileResourcesRepository;
import olx.com.delorean.view.profile.edit.EditProfileResourcesImpl;

public final class EditProfileResourcesRepositoryFactory implements dagger.internal.Factory<EditProfileResourcesRepository> {
    private final AppModule2 module;

    private final javax.inject.Provider<EditProfileResourcesImpl> editProfileDataSource;

    public EditProfileResourcesRepositoryFactory(AppModule2 module,
            javax.inject.Provider<EditProfileResourcesImpl> editProfileDataSource) {
        assert module != null;
        this.module = module;
        assert editProfileDataSource != null;
        this.editProfileDataSource = editProfileDataSource;
    }

    @Override
    public EditProfileResourcesRepository get() {
        return provideEditProfileResourcesRepository();
    }

    public EditProfileResourcesRepository provideEditProfileResourcesRepository() {
        // The provider is queried first and the module second. A null from the module becomes a
        // NullPointerException with the quoted message.
        return dagger.internal.Preconditions.checkNotNull(module.bindEditProfileResources(editProfileDataSource.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor, including its assertion checks.
     */
    public static dagger.internal.Factory<EditProfileResourcesRepository> create(AppModule2 module,
            javax.inject.Provider<EditProfileResourcesImpl> editProfileDataSource) {
        return new EditProfileResourcesRepositoryFactory(module, editProfileDataSource);
    }
}
