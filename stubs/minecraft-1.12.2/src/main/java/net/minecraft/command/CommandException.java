// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.command;
public class CommandException extends Exception {
    private final Object[] args;
    public CommandException(String message, Object... args) { super(message, null, false, false); this.args = args; }
    public Object[] func_74844_a() { return args; }
}
