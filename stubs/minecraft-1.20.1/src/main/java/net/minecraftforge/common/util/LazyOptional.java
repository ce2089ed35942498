// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.common.util;
import java.util.*;
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final NonNullSupplier<T> supplier; private T value; private boolean valid = true;
    private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked") public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    @SuppressWarnings("unchecked") public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    private T get() { if (!valid || supplier == null) return null; if (value == null) value = supplier.get(); return value; }
    public boolean isPresent() { return get() != null; }
    public void ifPresent(NonNullConsumer<? super T> c) { T v = get(); if (v != null) c.accept(v); }
    /**
     * Runs the function at once; Forge's map defers it until the result is read.
     */
    public <U> LazyOptional<U> map(NonNullFunction<? super T, ? extends U> f) { T v = get(); if (v == null) return empty(); U u = f.apply(v); return u == null ? empty() : of(() -> u); }
    public Optional<T> resolve() { return Optional.ofNullable(get()); }
    public T orElse(T other) { T v = get(); return v != null ? v : other; }
    public T orElseThrow() { T v = get(); if (v == null) throw new NoSuchElementException("No value present"); return v; }
    /**
     * Forge also runs the invalidation listeners here; this stub has none.
     */
    public void invalidate() { if (this != EMPTY) valid = false; }
}
