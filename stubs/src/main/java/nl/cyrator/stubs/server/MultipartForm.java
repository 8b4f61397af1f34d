/*
 * Stands in for the event API server's form handling: parses the multipart/form-data bodies that
 * MultipartPostApiCall sends into text fields and file parts, on bytes (file parts are PNG data).
 */
package nl.cyrator.stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class MultipartForm {
    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");
    private static final byte[] HEADERS_END = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);

    private final Map<String, String> texts = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    MultipartForm(String contentType, byte[] body) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // Every delimiter but the first follows a CRLF; putting one in front makes them all alike.
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);

        int position = indexOf(data, delimiter, 0);
        while (position >= 0) {
            int start = position + delimiter.length;
            if (data[start] == '-' && data[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(data, HEADERS_END, start);
            String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(data, delimiter, headersEnd + HEADERS_END.length);
            byte[] content = Arrays.copyOfRange(data, headersEnd + HEADERS_END.length, next);
            Matcher name = NAME.matcher(headers);
            name.find();
            if (FILENAME.matcher(headers).find()) {
                files.put(name.group(1), content);
            } else {
                texts.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            position = next;
        }
    }

    /** The text part with this name, or null. */
    String text(String name) {
        return texts.get(name);
    }

    /** The bytes of the file part with this name, or null. */
    byte[] file(String name) {
        return files.get(name);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }
}
