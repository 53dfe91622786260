package com.eu.habbo.messages.outgoing.generic.alerts;

import com.eu.habbo.messages.outgoing.MessageComposer;

import gnu.trove.map.hash.THashMap;

import java.util.TreeMap;

/** Stand-in for the bubble alert message. */
public record BubbleAlertComposer(String errorKey, THashMap<String, String> keys) implements MessageComposer {
    @Override
    public String compose() {
        return "bubble " + this.errorKey + " " + new TreeMap<>(this.keys);
    }
}
