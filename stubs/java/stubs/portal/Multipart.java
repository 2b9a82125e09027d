/*
 * Part of the stand-in IPTV portal (see PortalServer): reads a multipart/form-data body (the crash-log upload).
 */
package stubs.portal;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Multipart {
    private Multipart() {
    }

    /** Field name -> value (file contents as ISO-8859-1 text, so bytes survive); empty when not multipart. */
    static Map<String, String> parse(String contentType, byte[] body) {
        Map<String, String> out = new LinkedHashMap<String, String>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return out;
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            int n = headers.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            int f = headers.indexOf("filename=\"");
            if (f >= 0) {
                out.put(name + ".name", headers.substring(f + 10, headers.indexOf('"', f + 10)));
            }
            // A repeated field name keeps only its last value here, although multipart/form-data
            // lets a form send the same name in several parts.
            out.put(name, value);
        }
        return out;
    }
}
