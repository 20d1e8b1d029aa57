// Stand-in for Forge 47's ViewportEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

// stub: the constructors leave out the real GameRenderer and Camera
public abstract class ViewportEvent extends Event {
    private final double partialTick;

    public ViewportEvent(double partialTick) { this.partialTick = partialTick; }
    public double getPartialTick() { return partialTick; }

    public static class ComputeCameraAngles extends ViewportEvent {
        /**
         * Only yaw has a getter here; the game also offers getPitch and getRoll.
         */
        private float yaw, pitch, roll;
        public ComputeCameraAngles(double partialTick, float yaw, float pitch, float roll) { super(partialTick); this.yaw = yaw; this.pitch = pitch; this.roll = roll; }
        public float getYaw() { return yaw; }
        public void setYaw(float yaw) { this.yaw = yaw; }
        public void setPitch(float pitch) { this.pitch = pitch; }
        public void setRoll(float roll) { this.roll = roll; }
    }

    public static class ComputeFov extends ViewportEvent {
        private double fov;
        public ComputeFov(double partialTick, double fov) { super(partialTick); this.fov = fov; }
        public double getFOV() { return fov; }
        public void setFOV(double fov) { this.fov = fov; }
    }
}
