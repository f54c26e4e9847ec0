// Stand-in for NeoForge's RegisterSpawnPlacementsEvent (not the real loader code).
package net.neoforged.neoforge.event.entity;

import net.neoforged.bus.api.Event;

public class RegisterSpawnPlacementsEvent extends Event {
}
