// Stand-in for Minecraft 1.20.1's LogUtils.
package com.mojang.logging;

import org.slf4j.*;

public class LogUtils {
    private static final StackWalker STACK_WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);
    public static Logger getLogger() { return LoggerFactory.getLogger(STACK_WALKER.getCallerClass()); }
}
