package dev.zenlanor.core;

public final class R {
    private R() {}
}
