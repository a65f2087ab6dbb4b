package unnamed;

import okhttp3.ResponseBody;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import com.bradeza.configurator.central.helpers.BuildLangVariant;
import com.pelderio.shared.facades.Resource;
import androidx.lifecycle.ViewModel;

/**
 *
 * This VM is specifically built to handle language menu (specific behaviour that needs to be addressed every time we update the language)
 * It is responsible for the following steps :
 * - updates the new language
 * - if success clears local cache
 */
public class LanguageViewModel extends ViewModel {

    /**
     * Emits the new variant only after the locale update and the cache clear both finish.
     */
    MutableLiveData<Resource<BuildLangVariant>> languageResult = new MutableLiveData<>();

    private PersonRepository languageRepository;
    private AppDatabases cacheCleaner;

    private final CompositeDisposable disposables = new CompositeDisposable();

    LanguageViewModel(AppDatabases cacheCleaner, PersonRepository languageRepository) {
        this.cacheCleaner = cacheCleaner;
        this.languageRepository = languageRepository;
    }

    final void updateLanguage(BuildLangVariant newLanguage) {
        // Clearing the cache is chained after the locale patch, so a failed patch leaves the cache
        // untouched.
        disposables.add(languageRepository.updateLocale(newLanguage)
                .flatMap(this::clearAllAfterLocale, false)
                .map(aBoolean -> newLanguage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResourceObserver<>(languageResult)));
    }

    private Observable<Boolean> clearAllAfterLocale(ResponseBody patchResponse) throws Exception {
        return cacheCleaner.buildClearAllObservable();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
