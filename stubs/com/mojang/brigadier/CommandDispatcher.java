// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");
    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }
    // each word the literal of a child of the last (latest registered first)
    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> next = null;
            // Only literal words are matched here, whereas real Brigadier also parses typed
            // argument nodes, which this cast would reject.
            for (ArgumentBuilder<S, ?> a : node.getArguments()) if (((LiteralArgumentBuilder<?>) a).getLiteral().equals(word)) next = a;
            if (next == null) throw new CommandSyntaxException(node == root ? "Unknown command" : "Incorrect argument for command");
            node = next;
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown command");
        return node.getCommand().run(new CommandContext<>(source));
    }
}
