// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.util.text.translation;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
public class I18n {
    private static Map<String, String> table;
    private static synchronized Map<String, String> table() {
        if (table != null) return table;
        table = new HashMap<>();
        for (String path : net.minecraftforge.standin.ClassPathScan.resources("assets/", "/lang/en_us.lang")) {
            URL u = I18n.class.getClassLoader().getResource(path);
            if (u == null) continue;
            try (BufferedReader r = new BufferedReader(new InputStreamReader(u.openStream(), StandardCharsets.UTF_8))) {
                for (String l; (l = r.readLine()) != null; ) { int i = l.indexOf('='); if (i > 0 && !l.startsWith("#")) table.put(l.substring(0, i).trim(), l.substring(i + 1)); }
            } catch (IOException ignored) { }
        }
        return table;
    }
    public static String func_74838_a(String key) { return table().getOrDefault(key, key); }
    public static String func_74837_a(String key, Object... args) {
        String f = table().get(key);
        // Missing keys return the key plus listed arguments; Minecraft formats the key itself.
        if (f == null) return args.length == 0 ? key : key + " " + Arrays.toString(args);
        // Minecraft prefixes the pattern with "Format error: " here.
        try { return String.format(f, args); } catch (IllegalFormatException e) { return f; }
    }
}
