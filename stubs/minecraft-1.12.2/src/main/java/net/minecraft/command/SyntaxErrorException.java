// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.command;
public class SyntaxErrorException extends CommandException {
    public SyntaxErrorException(String message, Object... args) { super(message, args); }
}
