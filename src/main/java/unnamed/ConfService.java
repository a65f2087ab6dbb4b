/*
 * Fetches the remote configuration and wording JSON files, whose names come from the build
 * language and country. Both names are fixed once in the constructor, so later changes to
 * BuildVariantUtils do not affect an existing instance. Each fetch formats the given date as a
 * string, passes it to the endpoint together with the file name, and subscribes on the network
 * scheduler.
 */
package unnamed;

import okhttp3.ResponseBody;
import com.bradeza.configurator.central.network.RxConfigurationEndpointInterface;

import io.reactivex.Single;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ConfService {
    private RxConfigurationEndpointInterface endpoint;
    private String wordingFileName;
    private String confFileName;

    public ConfService(RxConfigurationEndpointInterface endpoint, BuildVariantUtils buildUtils) {

        this.endpoint = endpoint;
        this.wordingFileName = buildWordingFileName(buildUtils);
        this.confFileName = buildConfFileName(buildUtils);
    }

    public final String getConfFileName() {
        return this.confFileName;
    }

    public final String getWordingFileName() {
        return this.wordingFileName;
    }

    public final Single<ResponseBody> fetchConfFile(Date date) {

        String httpDate = formatHttpDate(date);
        return this.endpoint.getConfFile(httpDate, this.confFileName)
                            .subscribeOn(SchedulerProvider.networkScheduler());
    }

    public final Single<ResponseBody> fetchWordingFile(Date date) {

        String httpDate = formatHttpDate(date);
        return this.endpoint.getWordingFile(httpDate, this.wordingFileName)
                            .subscribeOn(SchedulerProvider.networkScheduler());
    }

    /**
     * A new formatter per call keeps SimpleDateFormat, which is not thread-safe, from being shared
     * between threads. Locale.ENGLISH fixes the day and month names whatever the device locale;
     * the default time zone supplies the numeric offset printed by Z, such as +0100.
     */
    private static String formatHttpDate(Date date) {
        DateFormat formatter = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        String httpDate = formatter.format(date);
        return httpDate;
    }

    /**
     * The language is lowercased and the country uppercased, so language EN and country gb give
     * en_GB.json.
     */
    public static String buildWordingFileName(BuildVariantUtils buildUtils) {
        return new StringBuilder().append(buildUtils.getBuildLanguage()
                                                    .toLowerCase())
                                  .append("_")
                                  .append(buildUtils.getBuildCountry()
                                                    .toUpperCase())
                                  .append(".json")
                                  .toString();
    }

    /**
     * Same pattern with a config_ prefix, so the same inputs give config_en_GB.json.
     */
    public static String buildConfFileName(BuildVariantUtils buildUtils) {

        return new StringBuilder().append("config")
                                  .append("_")
                                  .append(buildUtils.getBuildLanguage()
                                                    .toLowerCase())
                                  .append("_")
                                  .append(buildUtils.getBuildCountry()
                                                    .toUpperCase())
                                  .append(".json")
                                  .toString();
    }
}
