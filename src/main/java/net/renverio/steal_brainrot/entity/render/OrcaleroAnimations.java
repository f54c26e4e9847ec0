/*
 * Takes over everything from TralaleroAnimations unchanged, adding and overriding nothing.
 */
package net.renverio.steal_brainrot.entity.render;

public class OrcaleroAnimations extends TralaleroAnimations {

}
