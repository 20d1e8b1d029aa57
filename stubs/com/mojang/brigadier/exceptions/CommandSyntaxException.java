// Stand-in for Brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    // stub-only: the real one takes an exception type and a Message
    public CommandSyntaxException(String message) { super(message); }
}
