package util;

import java.util.HashMap;

public class JsonMapWriter {


    /**
     * 写入Map的键值对到StringBuilder
     */
    public static void appendMap(StringBuilder sb, HashMap<String, String> map) {
        sb.append("{");
        boolean isFirst = true;

        // A null map fails here.
        for (String key : map.keySet()) {
            if (!isFirst) {
                sb.append(",");
            } else {
                isFirst = false;
            }

            String value = map.get(key);

            sb.append("\"");
            sb.append(key);
            sb.append("\":");

            if (value == null) {
                sb.append("null");
            } else {
                sb.append("\"");
                sb.append(value);
                sb.append("\"");
            }
        }

        sb.append("}");
    }
}
