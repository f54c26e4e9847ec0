/*
 * Declares the mod's sound events under the steal_brainrot namespace through a NeoForge deferred
 * register. Each constant calls the private helper with a name that becomes both the registry key
 * and the path of its resource id. The constants start as suppliers, and the SoundEvent objects
 * are built only when the register, attached to an event bus by register, fires its registration
 * event. Reading a supplier before then gives no bound value.
 */
package net.renverio.steal_brainrot.sounds;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    /**
     * Static fields start in textual order, so this register must stay above the constants that
     * use it.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =  DeferredRegister
            .create(BuiltInRegistries.SOUND_EVENT, "steal_brainrot");

    public static final Supplier<SoundEvent> STEVINO_ZAPATTONI= registerSoundEvent("stevino_zapattoni");
    public static final Supplier<SoundEvent> BALLERINA_CAPUCHINA= registerSoundEvent("ballerina_capuchina");
    public static final Supplier<SoundEvent> BONECA= registerSoundEvent("boneca");
    public static final Supplier<SoundEvent> BRR_ESTE_EH_PATIPUM= registerSoundEvent("brr_este_eh_patipum");
    public static final Supplier<SoundEvent> CHIMPANZINI_BANANINI= registerSoundEvent("chimpanzini_bananini");
    public static final Supplier<SoundEvent> DOLFINITA_BANANITA= registerSoundEvent("dolfinita_bananita");
    public static final Supplier<SoundEvent> LIRILI_LARILA= registerSoundEvent("lirili_larila");
    public static final Supplier<SoundEvent> ORCALERO_ORCALA= registerSoundEvent("orcalero_orcala");
    public static final Supplier<SoundEvent> SAHUR= registerSoundEvent("sahur");
    public static final Supplier<SoundEvent> TATATATA_SAHUR= registerSoundEvent("tatatata_sahur");
    public static final Supplier<SoundEvent> TRALALERO_TRALALA= registerSoundEvent("tralalero_tralala");
    public static final Supplier<SoundEvent> TRULIMERO_TRULICHINA= registerSoundEvent("trulimero_trulichina");


    /**
     * Any name passed here must be unique within this register, and its sound id is
     * steal_brainrot:name.
     */
    private static Supplier<SoundEvent> registerSoundEvent(String name){
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("steal_brainrot", name);
        // The id is computed eagerly and captured. Only the SoundEvent creation is deferred, and a
        // variable-range event scales its hearing distance with volume.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(id));
    }
    /**
     * Call this once with the mod event bus during mod setup so the entries above get registered.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
