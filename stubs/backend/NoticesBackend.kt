/*
 * Stand-in for the server of the cars' notices and e-guides (the asset renditions' URLs): it
 * serves the notice files it holds in the store ("notices", file name -> content), for the
 * download (GET) and for the size check the notices page makes first (HEAD, which gives the file's
 * size as its Content-Length). It starts with the maker's notice files in notices/ beside this
 * file, which the catalogue's cars name as their guides.
 */
package backend

import java.io.File

object NoticesBackend {

    /** The maker's notice files, read when the stand-in starts. */
    private const val NOTICES = "stubs/backend/notices"

    fun register(server: BackendServer) {
        val notices = server.collection("notices")
        File(NOTICES).listFiles()?.forEach { notices[it.name] = it.readText() }

        server.route("GET", "/notices/{file}") { r ->
            val content = notices[r.params.getValue("file")] as String?
                ?: return@route BackendServer.Response(404, "{\"error\":\"no notice ${r.params.getValue("file")}\"}")
            BackendServer.Response(200, content, "application/pdf")
        }
        server.route("HEAD", "/notices/{file}") { r ->
            val content = notices[r.params.getValue("file")] as String? ?: return@route BackendServer.Response(404, "")
            BackendServer.Response(200, "", "application/pdf", mapOf("Content-Length" to content.toByteArray().size.toString()))
        }
    }
}
