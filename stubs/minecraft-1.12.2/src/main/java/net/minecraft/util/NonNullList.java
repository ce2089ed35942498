// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.util;
import java.util.*;
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list; private final E fill;
    private NonNullList(List<E> list, E fill) { this.list = list; this.fill = fill; }
    /**
     * A null fill is accepted here, while Minecraft's version rejects it.
     */
    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> func_191197_a(int size, E fill) { Object[] a = new Object[size]; Arrays.fill(a, fill); return new NonNullList<>((List<E>) Arrays.asList(a), fill); }
    @Override public E get(int i) { return list.get(i); }
    @Override public E set(int i, E e) { return list.set(i, Objects.requireNonNull(e)); }
    @Override public void add(int i, E e) { list.add(i, Objects.requireNonNull(e)); }
    @Override public E remove(int i) { return list.remove(i); }
    @Override public int size() { return list.size(); }
    @Override public void clear() { if (fill == null) list.clear(); else for (int i = 0; i < size(); i++) set(i, fill); }
}
