package com.eu.habbo.plugin.events.emulator;

/** Stand-in for the event fired once the emulator has started. */
public class EmulatorLoadedEvent {
}
