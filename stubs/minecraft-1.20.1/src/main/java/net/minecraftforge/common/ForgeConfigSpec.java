// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.common;
import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.*;
import java.util.function.*;
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) { this.values = values; this.sectionComments = sectionComments; }
    /**
     * Returns only whether anything changed, and leaves keys the spec does not define in place;
     * Forge's correct returns a count of corrections and removes such keys.
     */
    public boolean correct(CommentedConfig cfg) {
        boolean dirty = false;
        for (Map.Entry<List<String>, String> e : sectionComments.entrySet()) if (cfg.contains(e.getKey())) cfg.setComment(e.getKey(), e.getValue());
        for (ConfigValue<?> v : values) {
            Object cur = cfg.get(v.path);
            if (cur == null || !v.valid.test(cur)) { cfg.set(v.path, v.def); dirty = true; }
            if (v.comment != null) cfg.setComment(v.path, v.comment);
            v.config = cfg;
        }
        for (Map.Entry<List<String>, String> e : sectionComments.entrySet()) cfg.setComment(e.getKey(), e.getValue());
        return dirty;
    }
    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>(); private final List<String> path = new ArrayList<>();
        private final Map<List<String>, String> sections = new LinkedHashMap<>(); private String comment;
        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }
        public Builder push(String name) { path.add(name); if (comment != null) sections.put(new ArrayList<>(path), comment); comment = null; return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        private <V, C extends ConfigValue<V>> C add(C v) { values.add(v); return v; }
        private List<String> at(String name) { List<String> p = new ArrayList<>(path); p.add(name); return p; }
        private String take() { String c = comment; comment = null; return c; }
        public <T> ConfigValue<T> define(String name, T def) { Class<?> c = def.getClass(); return add(new ConfigValue<>(at(name), def, take(), c::isInstance)); }
        public <T> ConfigValue<T> define(String name, T def, Predicate<Object> validator) { return add(new ConfigValue<>(at(name), def, take(), validator)); }
        public BooleanValue define(String name, boolean def) { return add(new BooleanValue(at(name), def, take())); }
        public IntValue defineInRange(String name, int def, int min, int max) { return add(new IntValue(at(name), def, take(), min, max)); }
        public LongValue defineInRange(String name, long def, long min, long max) { return add(new LongValue(at(name), def, take(), min, max)); }
        public DoubleValue defineInRange(String name, double def, double min, double max) { return add(new DoubleValue(at(name), def, take(), min, max)); }
        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> def, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(at(name), def, take(), o -> o instanceof List<?> l && l.stream().allMatch(elementValidator)));
        }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(values, sections); }
    }
    public static class ConfigValue<T> implements Supplier<T> {
        final List<String> path; final T def; final String comment; final Predicate<Object> valid; CommentedConfig config;
        ConfigValue(List<String> path, T def, String comment, Predicate<Object> valid) { this.path = path; this.def = def; this.comment = comment; this.valid = valid; }
        @SuppressWarnings("unchecked")
        public T get() {
            if (config == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            Object v = config.get(path);
            return v == null ? def : convert(v);
        }
        @SuppressWarnings("unchecked") T convert(Object v) { return (T) v; }
        /**
         * Before a config is loaded this silently does nothing, whereas Forge rejects a set before
         * the config is loaded.
         */
        public void set(T value) { if (config != null) config.set(path, value); }
        /**
         * The body is empty here, so nothing is written out; in Forge, save writes the loaded
         * config back to its file.
         */
        public void save() {}
    }
    public static class BooleanValue extends ConfigValue<Boolean> { BooleanValue(List<String> p, boolean d, String c) { super(p, d, c, o -> o instanceof Boolean); } }
    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> p, int d, String c, int min, int max) { super(p, d, c, o -> o instanceof Number n && n.doubleValue() == n.longValue() && n.longValue() >= min && n.longValue() <= max); }
        Integer convert(Object v) { return ((Number) v).intValue(); }
    }
    public static class LongValue extends ConfigValue<Long> {
        LongValue(List<String> p, long d, String c, long min, long max) { super(p, d, c, o -> o instanceof Number n && n.longValue() >= min && n.longValue() <= max); }
        Long convert(Object v) { return ((Number) v).longValue(); }
    }
    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> p, double d, String c, double min, double max) { super(p, d, c, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max); }
        Double convert(Object v) { return ((Number) v).doubleValue(); }
    }
}
