package io.github.elvero.tracing;

import io.opentracing.Tracer;

public class TracerFactory {

    /**
     * Static access only; the private constructor blocks instantiation.
     */
    private TracerFactory() {

    }

    public static Tracer get() {
        return null;
    }
}
