/*
 * Writes a string-to-string map as a JSON object into a StringBuilder the caller supplies. Keys
 * and values are quoted and escaped, and null values become a bare JSON null. Entries follow
 * HashMap iteration order, not insertion order.
 */
package util;

import java.util.HashMap;

public class JsonMapWriter {


    /**
     * 写入Map的键值对到StringBuilder
     */
    public static void appendMap(StringBuilder sb, HashMap<String, String> map) {
        sb.append("{");
        // A comma is placed before every entry except the first, so an empty map produces "{}".
        boolean isFirst = true;

        for (String key : map.keySet()) {
            if (!isFirst) {
                sb.append(",");
            } else {
                isFirst = false;
            }

            String value = map.get(key);

            sb.append("\"");
            // A null key goes through appendEscaped as the text null, so it ends up quoted as
            // "null".
            appendEscaped(sb, key);
            sb.append("\":");

            if (value == null) {
                sb.append("null");
            } else {
                sb.append("\"");
                appendEscaped(sb, value);
                sb.append("\"");
            }
        }

        sb.append("}");
    }

    private static void appendEscaped(StringBuilder sb, String s) {
        if (s == null) {
            sb.append(s);
            return;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
    }
}
