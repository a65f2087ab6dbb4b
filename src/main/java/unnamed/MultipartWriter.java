/*
 * Sets up an HttpURLConnection for a chunked multipart/form-data upload and writes file parts to
 * its output stream. Each part is framed by a boundary built from the current time.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;

public final class MultipartWriter {

    public final String boundary;
    public PrintWriter writer;

    private OutputStream outputStream;

    public MultipartWriter(HttpURLConnection connection) throws IOException {
        boundary = "===" + System.currentTimeMillis() + "===";

        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        // Chunks of 1048576 bytes (1 MiB) let the body stream out without its total length being
        // known in advance.
        connection.setChunkedStreamingMode(1048576);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

        outputStream = connection.getOutputStream();

        // Header text goes through this autoflushing UTF-8 writer, while file bytes go straight to
        // outputStream, so both write to one stream.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, "UTF-8"), true);

    }

    public final void writeFilePart(String name, File file, String fileName, String fileType) throws IOException {
        writer.append("--").append(boundary).append("\r\n");
        writer.append("Content-Disposition: file; name=\"").append(name)
                .append("\"; filename=\"").append(fileName).append("\"").append("\r\n");
        writer.append("Content-Type: ").append(fileType).append("\r\n");
        writer.append("\r\n");
        // The flush before the raw copy puts the part headers ahead of the file bytes in the
        // stream.
        writer.flush();

        final FileInputStream in = new FileInputStream(file);
        byte[] buffer = new byte[1048576];
        int bytesRead;
        while ((bytesRead = in.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
        }
        outputStream.flush();
        in.close();

        writer.append("\r\n");
        writer.flush();
    }

}
