// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.standin;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.stream.Stream;
public final class ClassPathScan {
    private static List<String> entries;
    private static final Map<String, byte[]> NONE = new HashMap<>();
    public static ClassLoader loader() { ClassLoader l = Thread.currentThread().getContextClassLoader(); return l != null ? l : ClassPathScan.class.getClassLoader(); }
    private static synchronized List<String> entries() {
        if (entries != null) return entries;
        Set<String> roots = new LinkedHashSet<>();
        for (ClassLoader l = loader(); l != null; l = l.getParent()) if (l instanceof URLClassLoader) for (URL u : ((URLClassLoader) l).getURLs()) try { roots.add(new File(u.toURI()).getPath()); } catch (Exception ignored) { }
        for (String s : System.getProperty("java.class.path", "").split(File.pathSeparator)) if (!s.isEmpty()) roots.add(new File(s).getAbsolutePath());
        Set<String> out = new LinkedHashSet<>(); Deque<String> todo = new ArrayDeque<>(roots); Set<String> seen = new HashSet<>();
        while (!todo.isEmpty()) {
            File f = new File(todo.poll());
            if (!seen.add(f.getAbsolutePath()) || !f.exists()) continue;
            if (f.isDirectory()) {
                Path base = f.toPath();
                try (Stream<Path> w = Files.walk(base)) { w.filter(Files::isRegularFile).forEach(p -> out.add(base.relativize(p).toString().replace(File.separatorChar, '/'))); } catch (IOException ignored) { }
            } else try (JarFile j = new JarFile(f)) {
                Manifest m = j.getManifest();
                if (m != null && m.getMainAttributes().getValue("Class-Path") != null)
                    for (String cp : m.getMainAttributes().getValue("Class-Path").split(" ")) if (!cp.isEmpty()) try { todo.add(new File(new URL(f.toURI().toURL(), cp).toURI()).getPath()); } catch (Exception ignored) { }
                for (Enumeration<JarEntry> e = j.entries(); e.hasMoreElements(); ) { JarEntry je = e.nextElement(); if (!je.isDirectory()) out.add(je.getName()); }
            } catch (IOException ignored) { }
        }
        return entries = new ArrayList<>(out);
    }
    public static List<String> resources(String prefix, String suffix) {
        List<String> l = new ArrayList<>();
        for (String e : entries()) if (e.startsWith(prefix) && e.endsWith(suffix)) l.add(e);
        return l;
    }
    public static List<String> classesMentioning(String descriptor) {
        List<String> l = new ArrayList<>(); byte[] needle = descriptor.getBytes();
        for (String e : entries()) {
            if (!e.endsWith(".class") || e.startsWith("java") || e.startsWith("com/google/") || e.startsWith("io/netty/") || e.startsWith("org/") || e.startsWith("META-INF/") || e.contains("-")) continue;
            try (InputStream in = loader().getResourceAsStream(e)) { if (in != null && contains(in.readAllBytes(), needle)) l.add(e.substring(0, e.length() - 6).replace('/', '.')); } catch (IOException ignored) { }
        }
        return l;
    }
    private static boolean contains(byte[] hay, byte[] n) {
        outer: for (int i = 0; i + n.length <= hay.length; i++) { for (int k = 0; k < n.length; k++) if (hay[i + k] != n[k]) continue outer; return true; }
        return false;
    }
}
