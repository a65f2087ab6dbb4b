/*
 * Stand-in for the configuration and wording back end (RxConfigurationEndpointInterface). It
 * serves the configuration and wording that the app ships in its assets, for any language
 * variant, with the configuration's servers pointed at this stand-in.
 */
package backend

import java.io.File

object ConfigurationBackend {

    private const val ASSETS = "src/main/assets"
    private const val DEFAULT_VARIANT = "nl_NL"

    fun register(server: BackendServer) {
        server.route("GET", "/configuration/android/{version}/{file}") { configuration(server, it.params.getValue("file")) }
        server.route("GET", "/configuration/android/{file}") { configuration(server, it.params.getValue("file")) }
        server.route("GET", "/wording/{file}") { wording(it.params.getValue("file")) }
    }

    /** The shipped configuration of the variant named in [file] (config_<lang>_<COUNTRY>.json). */
    private fun configuration(server: BackendServer, file: String): BackendServer.Response {
        val content = asset("configuration", file, "config_$DEFAULT_VARIANT.json")
            ?: return BackendServer.Response(404, "{}")
        val base = server.url.removeSuffix("/")
        return BackendServer.Response(200, content.replace(Regex("https://[a-z.-]+\\.example"), base))
    }

    private fun wording(file: String): BackendServer.Response =
        asset("wording", file, "$DEFAULT_VARIANT.json")?.let { BackendServer.Response(200, it) }
            ?: BackendServer.Response(404, "{}")

    private fun asset(folder: String, file: String, fallback: String): String? =
        listOf(file, fallback).map { File("$ASSETS/$folder/$it") }.firstOrNull { it.isFile }?.readText()
}
