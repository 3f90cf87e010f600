// Stand-in for the JSON generator of the shrunk serializer API the i3 serializers call (not served); writes real JSON text.
package n2;

import java.util.ArrayDeque;

public class e {
    private final StringBuilder out;
    // One entry per open level (root first): whether that level already holds a value.
    private final ArrayDeque<Boolean> levels = new ArrayDeque<>();

    public e(StringBuilder out) {
        this.out = out;
        levels.push(false);
    }

    private void value() {
        if (levels.pop()) {
            out.append(levels.isEmpty() ? ' ' : ',');
        }
        levels.push(true);
    }

    /** Writes the start of an array. */
    public void T() {
        value();
        out.append('[');
        levels.push(false);
    }

    /** Writes the end of an array. */
    public void i() {
        if (levels.size() < 2) {
            throw new IllegalStateException("no open array");
        }
        levels.pop();
        out.append(']');
    }

    /** Writes a quoted, escaped string (null as JSON null). */
    public void X(String s) {
        value();
        if (s == null) {
            out.append("null");
            return;
        }
        out.append('"');
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                out.append('\\').append(ch);
            } else if (ch < 0x20) {
                out.append(String.format("\\u%04x", (int) ch));
            } else {
                out.append(ch);
            }
        }
        out.append('"');
    }
}
