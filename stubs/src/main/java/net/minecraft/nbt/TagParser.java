// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.nbt;

/** SNBT text, e.g. {Fuse:30,Motion:[0.0d,1.0d,0.0d],CustomName:'"x"'}; throws IllegalArgumentException on bad text. */
public class TagParser {
    private static final String INT = "[-+]?(?:0|[1-9][0-9]*)", FLT = "(?i)[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?",
            DBL = "(?i)[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?";
    private final String s;
    private int i;

    private TagParser(String s) { this.s = s; }

    /** parseTag */
    public static CompoundTag m_129359_(String s) {
        // Bad text throws IllegalArgumentException here, where Minecraft's TagParser throws the
        // checked CommandSyntaxException.
        TagParser p = new TagParser(s);
        if (p.value() instanceof CompoundTag c && !p.more()) return c;
        throw p.error("a compound");
    }

    static boolean bare(String w) { return w.matches("[0-9A-Za-z_.+-]+"); }

    private boolean more() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; return i < s.length(); }
    private boolean eat(char c) { if (more() && s.charAt(i) == c) { i++; return true; } return false; }
    private void expect(char c) { if (!eat(c)) throw error("'" + c + "'"); }
    private IllegalArgumentException error(String what) { return new IllegalArgumentException("Expected " + what + " at " + i + ": " + s); }

    private Tag value() {
        if (eat('{')) {
            CompoundTag c = new CompoundTag();
            if (!eat('}')) { do { String k = string(); expect(':'); c.m_128365_(k, value()); } while (eat(',')); expect('}'); }
            return c;
        }
        if (eat('[')) {
            // Only the I; prefix is read, so byte and long arrays ([B; and [L;), which Minecraft
            // parses, fail here.
            boolean ints = s.startsWith("I;", i);
            if (ints) i += 2;
            ListTag l = new ListTag();
            // Elements of differing types are accepted, where Minecraft rejects a mixed list.
            if (!eat(']')) { do l.add(value()); while (eat(',')); expect(']'); }
            return ints ? new IntArrayTag(l.stream().mapToInt(t -> ((NumericTag) t).value.intValue()).toArray()) : l;
        }
        if (more() && (s.charAt(i) == '"' || s.charAt(i) == '\'')) return StringTag.m_129297_(string());
        String w = string();
        if (w.equals("true") || w.equals("false")) return new NumericTag(1, w.equals("true") ? 1 : 0);
        String n = w.substring(0, w.length() - 1);
        int id = " bs lfd".indexOf(Character.toLowerCase(w.charAt(w.length() - 1)));
        try {
            if (id > 0 && n.matches(id < 5 ? INT : FLT)) {
                Number v = switch (id) { case 1 -> Byte.parseByte(n); case 2 -> Short.parseShort(n); case 4 -> Long.parseLong(n); case 5 -> Float.parseFloat(n); default -> Double.parseDouble(n); };
                return new NumericTag(id, v);
            }
            if (w.matches(INT)) return new NumericTag(3, Integer.parseInt(w));
            if (w.matches(DBL)) return new NumericTag(6, Double.parseDouble(w));
        } catch (NumberFormatException e) { }
        return StringTag.m_129297_(w);
    }

    private String string() {
        if (!more()) throw error("a value");
        char q = s.charAt(i);
        if (q != '"' && q != '\'') {
            int st = i;
            while (i < s.length() && bare(s.substring(i, i + 1))) i++;
            if (st == i) throw error("a value");
            return s.substring(st, i);
        }
        StringBuilder b = new StringBuilder();
        for (i++; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == q) { i++; return b.toString(); }
            b.append(c == '\\' && i + 1 < s.length() ? s.charAt(++i) : c);
        }
        throw error("" + q);
    }
}
