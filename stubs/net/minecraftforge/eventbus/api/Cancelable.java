// Stand-in for Forge 47's Cancelable.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Inherited
public @interface Cancelable {}
