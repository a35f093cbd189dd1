/*
 * Checks the spans that the woven tracing reports to the MockTracer registered globally in the
 * static block. Each test clears that shared tracer, calls one method of this class, and then
 * checks the finished spans: how many there are, an operation name equal to the method name, and
 * their tags.
 */
package io.github.elvero.example;

import io.github.elvero.tracing.annotation.Span;
import io.github.elvero.tracing.annotation.SpanTag;
import io.opentracing.mock.MockSpan;
import io.opentracing.mock.MockTracer;
import io.opentracing.util.GlobalTracer;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Woven by the library's aspects. Each test resets the tracer first: its own span, and those of
 * JUnit's calls into this class, are finished outside of it.
 */
public class TracingTest {

    private static final MockTracer TRACER = new MockTracer();
    /**
     * A single shared instance lets assertSame prove that the caller gets the very exception
     * thrown, not a wrapper.
     */
    private static final IllegalStateException FAILURE = new IllegalStateException("failed");

    static {
        // registerIfAbsent keeps any tracer registered earlier, in which case TRACER would receive
        // no spans.
        GlobalTracer.registerIfAbsent(TRACER);
    }

    int twice(int value) {
        return value * 2;
    }

    @Span
    void raise() {
        throw FAILURE;
    }

    @Span
    @SpanTag(name = "component", value = "greeter")
    String tagged() {
        return "tagged";
    }

    @Test
    public void methodWithoutSpanGetsOneSpanFromTheRegisteredTracer() {
        TRACER.reset();
        assertEquals(4, twice(2));
        List<MockSpan> spans = TRACER.finishedSpans();
        assertEquals(1, spans.size());
        assertEquals("twice", spans.get(0).operationName());
        assertTrue(spans.get(0).tags().isEmpty());
    }

    @Test
    public void spanMethodThatThrowsPassesTheThrowOnAndFinishesItsSpan() {
        TRACER.reset();
        try {
            raise();
            // Reached only if raise returns normally.
            fail("no exception");
        } catch (IllegalStateException e) {
            assertSame(FAILURE, e);
        }
        List<MockSpan> spans = TRACER.finishedSpans();
        assertEquals(1, spans.size());
        assertEquals("raise", spans.get(0).operationName());
    }

    @Test
    public void spanMethodGetsExactlyOneSpanCarryingItsTag() {
        TRACER.reset();
        assertEquals("tagged", tagged());
        List<MockSpan> spans = TRACER.finishedSpans();
        assertEquals(1, spans.size());
        assertEquals("tagged", spans.get(0).operationName());
        // Map.of makes this an exact match, so any extra tag fails the test.
        assertEquals(Map.of("component", "greeter"), spans.get(0).tags());
    }
}
