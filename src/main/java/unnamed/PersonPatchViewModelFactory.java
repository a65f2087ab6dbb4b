/*
 * Dagger factory that creates a PersonPatchViewModel on each get and sets its personRepository
 * field from the provider after construction.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersonPatchViewModelFactory implements Factory {
    private final Provider<PersonRepository> repositoryProvider;

    public PersonPatchViewModelFactory(Provider<PersonRepository> repository) {
        this.repositoryProvider = repository;
    }

    @Override
    public final Object get() {
        PersonPatchViewModel instance = new PersonPatchViewModel();
        instance.personRepository = this.repositoryProvider.get();
        return instance;
    }
}
