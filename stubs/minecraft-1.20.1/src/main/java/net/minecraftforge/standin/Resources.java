// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.standin;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
public class Resources {
    private static final Map<String, Map<String, String>> CACHE = new HashMap<>();
    // the JSON files under a path prefix on the class path (data packs, language files)
    public static Map<String, String> list(String prefix) {
        // Each prefix is read once and cached; on a repeated path the first class-path copy wins,
        // whereas Minecraft lets higher-priority packs override lower ones.
        return CACHE.computeIfAbsent(prefix, p -> {
            Map<String, String> out = new TreeMap<>();
            try {
                Enumeration<URL> urls = Thread.currentThread().getContextClassLoader().getResources(p.endsWith("/") ? p.substring(0, p.length() - 1) : p);
                while (urls.hasMoreElements()) {
                    URL u = urls.nextElement();
                    if (u.getProtocol().equals("file")) {
                        Path root = Paths.get(u.toURI());
                        try (var s = Files.walk(root)) { for (Path f : (Iterable<Path>) s::iterator) if (Files.isRegularFile(f) && f.toString().endsWith(".json")) out.putIfAbsent(p + root.relativize(f).toString().replace(File.separatorChar, '/'), Files.readString(f)); }
                    } else if (u.getProtocol().equals("jar")) {
                        JarURLConnection c = (JarURLConnection) u.openConnection();
                        try (JarFile jar = new JarFile(new File(c.getJarFileURL().toURI()))) {
                            for (JarEntry e : Collections.list(jar.entries())) if (!e.isDirectory() && e.getName().startsWith(p) && e.getName().endsWith(".json"))
                                try (InputStream in = jar.getInputStream(e)) { out.putIfAbsent(e.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8)); }
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) { throw new UncheckedIOException(new IOException(e)); }
            return out;
        });
    }
}
