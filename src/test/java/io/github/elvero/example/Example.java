package io.github.elvero.example;

import io.github.elvero.tracing.annotation.Span;
import io.github.elvero.tracing.annotation.SpanTag;
import io.opentracing.mock.MockSpan;
import io.opentracing.mock.MockTracer;
import io.opentracing.util.GlobalTracer;

/**
 * Greets each command-line argument in a span, then prints the finished spans. A MockTracer
 * stands in for a tracing backend.
 */
public class Example {

    public static void main(String[] args) {
        MockTracer tracer = new MockTracer();
        GlobalTracer.registerIfAbsent(tracer);
        for (String name : args) {
            System.out.println(greet(name));
        }
        for (MockSpan span : tracer.finishedSpans()) {
            System.out.println(span.operationName() + " " + span.tags());
        }
    }

    @Span
    @SpanTag(name = "component", value = "greeter")
    static String greet(String name) {
        return "Hello, " + name;
    }
}
