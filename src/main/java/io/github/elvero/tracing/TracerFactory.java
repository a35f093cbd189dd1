/*
 * Static accessor returning whatever tracer is registered with the OpenTracing GlobalTracer.
 */
package io.github.elvero.tracing;

import io.opentracing.Tracer;
import io.opentracing.util.GlobalTracer;

public class TracerFactory {

    private TracerFactory() {

    }

    public static Tracer get() {
        return GlobalTracer.get();
    }
}
