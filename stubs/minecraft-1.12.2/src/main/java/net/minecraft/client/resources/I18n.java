// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.resources;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads en_us.lang once from asset folders on the file-system classpath, skipping jars, and
 * formats values as written, without the real loader's rewriting of %d and %f to %s.
 */
public class I18n {
    private static Map<String, String> table;
    public static String func_135052_a(String key, Object... args) {
        if (table == null) load();
        String v = table.get(key);
        if (v == null) return key;
        try { return String.format(v, args); } catch (RuntimeException e) { return "Format error: " + v; }
    }
    private static synchronized void load() {
        Map<String, String> t = new HashMap<>();
        try {
            java.util.Enumeration<java.net.URL> urls = I18n.class.getClassLoader().getResources("assets");
            while (urls.hasMoreElements()) {
                java.net.URL u = urls.nextElement();
                if (!"file".equals(u.getProtocol())) continue;
                java.io.File[] dirs = new java.io.File(u.toURI()).listFiles();
                if (dirs == null) continue;
                for (java.io.File d : dirs) {
                    java.io.File f = new java.io.File(d, "lang/en_us.lang");
                    if (!f.isFile()) continue;
                    try (InputStream in = new java.io.FileInputStream(f)) {
                        for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\r?\\n")) {
                            int eq = line.indexOf(61);
                            if (eq > 0 && !line.startsWith("#")) t.put(line.substring(0, eq).trim(), line.substring(eq + 1));
                        }
                    }
                }
            }
        } catch (Exception ignored) {}
        table = t;
    }
}
