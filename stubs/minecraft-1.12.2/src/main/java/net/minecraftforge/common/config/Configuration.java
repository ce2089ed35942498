// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.common.config;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
/**
 * Reads and writes Forge's text config format in a reduced form: any closing brace ends the
 * current category, so categories cannot nest as child categories can in Forge.
 */
public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> cats = new TreeMap<>();
    private final Map<String, Map<String, String[]>> raw = new HashMap<>();
    private boolean changed;
    public Configuration(File file) { this.file = file; }
    public void load() {
        raw.clear(); cats.clear();
        if (!file.exists()) { changed = true; return; }
        try {
            String cat = null; String listKey = null; List<String> list = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String l = line.trim();
                if (list != null) { if (l.equals(">")) { raw.get(cat).put(listKey, list.toArray(new String[0])); list = null; } else if (!l.isEmpty()) list.add(l); continue; }
                if (l.isEmpty() || l.startsWith("#")) continue;
                if (l.endsWith("{")) { cat = unquote(l.substring(0, l.length() - 1).trim()); raw.computeIfAbsent(cat, k -> new HashMap<>()); continue; }
                if (l.equals("}")) { cat = null; continue; }
                if (cat == null || l.length() < 3 || l.charAt(1) != ':') continue;
                if (l.endsWith("<")) { listKey = unquote(l.substring(2, l.length() - 1).trim()); list = new ArrayList<>(); continue; }
                int eq = l.indexOf('=');
                if (eq > 0) raw.get(cat).put(unquote(l.substring(2, eq).trim()), new String[]{l.substring(eq + 1)});
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    private static String unquote(String s) { return s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s; }
    private Property get(String cat, String key, Property p) {
        Map<String, Property> c = cats.computeIfAbsent(cat.toLowerCase(), k -> new LinkedHashMap<>());
        Property old = c.get(key); if (old != null) { old.comment = p.comment; return old; }
        String[] r = raw.getOrDefault(cat.toLowerCase(), Collections.emptyMap()).get(key);
        if (r == null) changed = true; else if (p.isList) p.values = r; else p.value = r[0];
        c.put(key, p); return p;
    }
    public Property get(String cat, String key, double def, String comment) { return get(cat, key, new Property(key, String.valueOf(def), Property.Type.DOUBLE, comment)); }
    public Property get(String cat, String key, int def, String comment) { return get(cat, key, new Property(key, String.valueOf(def), Property.Type.INTEGER, comment)); }
    public Property get(String cat, String key, boolean def, String comment) { return get(cat, key, new Property(key, String.valueOf(def), Property.Type.BOOLEAN, comment)); }
    public Property get(String cat, String key, String def, String comment) { return get(cat, key, new Property(key, def, Property.Type.STRING, comment)); }
    public Property get(String cat, String key, String[] def, String comment) { return get(cat, key, new Property(key, def, Property.Type.STRING, comment)); }
    public boolean hasChanged() { if (changed) return true; for (Map<String, Property> c : cats.values()) for (Property p : c.values()) if (p.changed) return true; return false; }
    public void save() {
        StringBuilder b = new StringBuilder("# Configuration file\n\n");
        for (Map.Entry<String, Map<String, Property>> c : cats.entrySet()) {
            b.append(q(c.getKey())).append(" {\n\n");
            for (Property p : c.getValue().values()) {
                if (p.comment != null) for (String l : p.comment.split("\n")) b.append("    # ").append(l).append('\n');
                if (p.min != null) b.append("    # Min: ").append(p.min).append('\n');
                if (p.max != null) b.append("    # Max: ").append(p.max).append('\n');
                b.append("    # Default: ").append(p.isList ? "[" + String.join("] [", p.defaultValues) + "]" : p.defaultValue).append('\n');
                b.append("    ").append(p.type.id).append(':').append(q(p.name));
                if (p.isList) { b.append(" <\n"); for (String v : p.values) b.append("        ").append(v).append('\n'); b.append("     >\n\n"); }
                else b.append('=').append(p.value).append("\n\n");
                p.changed = false;
            }
            b.append("}\n\n\n");
        }
        try { File d = file.getAbsoluteFile().getParentFile(); if (d != null) d.mkdirs(); Files.write(file.toPath(), b.toString().getBytes(StandardCharsets.UTF_8)); }
        catch (IOException e) { throw new UncheckedIOException(e); }
        changed = false;
    }
    private static String q(String s) { return s.matches("[A-Za-z0-9_.-]+") ? s : "\"" + s + "\""; }
}
