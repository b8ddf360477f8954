// Stand-in for the game's entity (host program, not rebuilt): an id, a UUID, a position facing +Z
// and the movement that pushes add to.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.phys.Vec3;

public class Entity {
    private static final AtomicInteger nextId = new AtomicInteger();

    private final int id = nextId.incrementAndGet();
    private final UUID uuid = UUID.randomUUID();
    public volatile Vec3 position = new Vec3(0.5, 64, 0.5);
    public volatile Vec3 deltaMovement = new Vec3(0, 0, 0);

    public int getId() {
        return id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Vec3 position() {
        return position;
    }

    /** Adds the push in the entity's own frame; the stand-in always faces +Z, so that frame is the world's. */
    public void moveRelative(float amount, Vec3 relative) {
        Vec3 d = deltaMovement;
        deltaMovement = new Vec3(d.x() + relative.x() * amount, d.y() + relative.y() * amount, d.z() + relative.z() * amount);
        System.out.println("[game] " + getClass().getSimpleName() + " pushed by " + relative + ", moving " + deltaMovement);
    }
}
