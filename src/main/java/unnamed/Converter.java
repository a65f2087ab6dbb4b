/*
 * Defines a one-way conversion from F to T. It also holds a factory base class whose two lookup
 * methods return null by default. A subclass overrides only the direction it handles, and a null
 * result means it has no converter for that type.
 */
package unnamed;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface Converter<F, T> {
    T convert(F value) throws IOException;

    abstract class ConverterFactory {
        public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                Annotation[] annotations) {
            return null;
        }

        public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                              Annotation[] parameterAnnotations) {
            return null;
        }
    }
}
