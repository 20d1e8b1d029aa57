// Stand-in for Minecraft 1.20.1's MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);
    static BufferSource m_109898_(BufferBuilder builder) { return new BufferSource(builder); }

    class BufferSource implements MultiBufferSource {
        private final BufferBuilder builder;
        public final List<RenderType> requested = new ArrayList<>();

        protected BufferSource(BufferBuilder builder) { this.builder = builder; }
        /**
         * All render types share one builder here, unlike the game's separate per-type buffers.
         */
        public VertexConsumer m_6299_(RenderType type) { requested.add(type); return builder; }
    }
}
