package unnamed;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Neolane (Adobe Campaign) SDK's parameter serializer, not served: the
 * registration sends the additional parameters as one XML text, each entry as a param element with
 * its name and value escaped, in key order so that equal maps give the same text (the
 * registration keeps its hash to skip repeated posts).
 */
final class NeolaneParams {

    private NeolaneParams() {
    }

    static String serialize(Map<?, ?> params) {
        StringBuilder xml = new StringBuilder("<additionalParams>");
        for (Map.Entry<String, String> entry : sorted(params).entrySet()) {
            xml.append("<param name=\"").append(escape(entry.getKey()))
                    .append("\" value=\"").append(escape(entry.getValue())).append("\"/>");
        }
        return xml.append("</additionalParams>").toString();
    }

    private static Map<String, String> sorted(Map<?, ?> params) {
        Map<String, String> sorted = new TreeMap<>();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            sorted.put(String.valueOf(entry.getKey()), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        return sorted;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }
}
