// Host stand-in.
package net.neoforged.neoforge.network.event;

/**
 * Empty here; NeoForge's event hands out payload registrars.
 */
public class RegisterPayloadHandlersEvent extends net.neoforged.bus.api.Event {}
