// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.network.chat;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import java.util.*;
public class MutableComponent implements Component {
    private final String literal, key; private final Object[] args;
    private final List<Component> siblings = new ArrayList<>(); private final List<ChatFormatting> style = new ArrayList<>();
    MutableComponent(String literal, String key, Object[] args) { this.literal = literal; this.key = key; this.args = args; }
    public String getKey() { return key; }
    public List<ChatFormatting> getStyle() { return style; }
    public List<Component> getSiblings() { return siblings; }
    public MutableComponent m_130940_(ChatFormatting f) { style.add(f); return this; }
    public MutableComponent m_130944_(ChatFormatting... f) { style.addAll(Arrays.asList(f)); return this; }
    public MutableComponent m_7220_(Component c) { siblings.add(c); return this; }
    public MutableComponent m_6881_() { MutableComponent c = new MutableComponent(literal, key, args); c.siblings.addAll(siblings); c.style.addAll(style); return c; }
    public String getString() {
        StringBuilder b = new StringBuilder();
        if (literal != null) b.append(literal);
        else {
            String f = Language.getInstance().getOrDefault(key);
            int[] n = {0};
            // Only %s, %d and %n$s are filled; %% stays as two signs, whereas Minecraft prints a
            // single percent sign.
            b.append(java.util.regex.Pattern.compile("%(?:(\\d+)\\$)?[sd]").matcher(f).replaceAll(m -> {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : n[0]++;
                Object a = i < args.length ? args[i] : "";
                return java.util.regex.Matcher.quoteReplacement(a instanceof Component c ? c.getString() : String.valueOf(a));
            }));
        }
        for (Component s : siblings) b.append(s.getString());
        return b.toString();
    }
    public String toString() { return getString(); }
}
