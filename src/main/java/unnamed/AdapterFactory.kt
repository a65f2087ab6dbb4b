/*
 * Resolves an adapter by naming convention: for an unannotated, non-platform type it loads the
 * class named after the type plus "JsonAdapter", builds it with the Moshi instance, adding the
 * type arguments for generic types, and wraps it null-safe. Any miss returns null so Moshi tries
 * its other factories.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Gives Moshi the adapters generated for the app's models (`<Model>JsonAdapter`, next to each
 * model), including those of models that carry no @JsonClass annotation. Other types are left to
 * Moshi's own adapters.
 */
class AdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        val rawType = Types.getRawType(type)
        if (rawType.isPrimitive || rawType.name.startsWith("java.") || rawType.name.startsWith("kotlin.")) return null
        val adapterClass = try {
            // Nested classes are tried first with '$' turned into '_', then unchanged. For
            // a.Outer$Inner the lookups are a.Outer_InnerJsonAdapter, then
            // a.Outer$InnerJsonAdapter.
            Class.forName(rawType.name.replace('$', '_') + "JsonAdapter", true, rawType.classLoader)
        } catch (e: ClassNotFoundException) {
            try {
                Class.forName(rawType.name + "JsonAdapter", true, rawType.classLoader)
            } catch (e: ClassNotFoundException) {
                return null
            }
        }
        if (!JsonAdapter::class.java.isAssignableFrom(adapterClass)) return null
        val adapter = if (type is ParameterizedType) {
            adapterClass.getDeclaredConstructor(Moshi::class.java, Array<Type>::class.java)
                .newInstance(moshi, type.actualTypeArguments)
        } else {
            adapterClass.getDeclaredConstructor(Moshi::class.java).newInstance(moshi)
        }
        // nullSafe makes JSON null read as null and a null value write as JSON null, before either
        // reaches the adapter's own null check.
        return (adapter as JsonAdapter<*>).nullSafe()
    }
}
