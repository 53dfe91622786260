package com.eu.habbo.plugin;

/** Stand-in for the emulator's event listener type. */
public interface EventListener {
}
