/*
 * Supplies the fallback converters for raw body types: response bodies typed exactly as
 * ResponseBody or Void, and request bodies whose raw type is RequestBody or a subtype.
 * responseBodyConverter chooses between streaming and buffering handling by whether a Streaming
 * annotation is present. For every other type it returns null, as the base factory does. Each
 * converter is a stateless singleton held in an INSTANCE field, so one object is shared by every
 * call.
 */
package unnamed;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

final class BuiltInConverters extends Converter.ConverterFactory {
    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations) {
        // This is an identity check, so a subclass of ResponseBody does not match here and falls
        // through to null.
        if (type == ResponseBody.class) {
            return Utils.isAnnotationPresent(annotations, Streaming.class)
                    ? StreamingResponseBodyConverter.INSTANCE : BufferingResponseBodyConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidResponseBodyConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations) {
        // The raw type is compared, so a parameterized or subclass type still matches; any other
        // type gets null.
        return RequestBody.class.isAssignableFrom(Utils.getRawType(type)) ? RequestBodyConverter.INSTANCE : null;
    }

    static final class VoidResponseBodyConverter implements Converter<ResponseBody, Void> {
        static final BuiltInConverters.VoidResponseBodyConverter INSTANCE = new BuiltInConverters.VoidResponseBodyConverter();

        VoidResponseBodyConverter() {
        }

        @Override
        public Void convert(ResponseBody value) throws IOException {
            // The body is closed before null is returned, so a Void result never leaves the body
            // open.
            value.close();
            return null;
        }
    }

    static final class RequestBodyConverter implements Converter<RequestBody, RequestBody> {
        static final BuiltInConverters.RequestBodyConverter INSTANCE = new BuiltInConverters.RequestBodyConverter();

        RequestBodyConverter() {
        }

        @Override
        public RequestBody convert(RequestBody value) throws IOException {
            return value;
        }
    }

    static final class StreamingResponseBodyConverter implements Converter<ResponseBody, ResponseBody> {
        static final StreamingResponseBodyConverter INSTANCE = new StreamingResponseBodyConverter();

        StreamingResponseBodyConverter() {
        }

        @Override
        public ResponseBody convert(ResponseBody value) throws IOException {
            // The body is returned as-is and left open; whoever receives it must close it.
            return value;
        }
    }

    static final class BufferingResponseBodyConverter implements Converter<ResponseBody, ResponseBody> {
        static final BufferingResponseBodyConverter INSTANCE = new BufferingResponseBodyConverter();

        BufferingResponseBodyConverter() {
        }

        @Override
        public ResponseBody convert(ResponseBody value) throws IOException {
            // finally closes the source body whether the copy succeeds or throws; the caller gets
            // whatever Utils.copyToBuffer returned.
            try {
                return Utils.copyToBuffer(value);
            } finally {
                value.close();
            }
        }
    }

    static final class ToStringConverter implements Converter<Object, String> {
        static final ToStringConverter INSTANCE = new ToStringConverter();

        ToStringConverter() {
        }

        @Override
        public String convert(Object value) throws IOException {
            // A null value throws NullPointerException here.
            return value.toString();
        }
    }
}
