/*
 * Wraps one intercepted method call in a tracing span: the constructor starts a span named after
 * the target method on the global tracer and adds an optional SpanTag, and doAround then runs the
 * method and finishes that span.
 */
package io.github.elvero.tracing;

import io.github.elvero.tracing.annotation.SpanTag;
import io.opentracing.Span;
import io.opentracing.Tracer;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

public class SpanInstance {

    protected final ProceedingJoinPoint proceedingJoinPoint;
    protected final Tracer tracer;
    protected final Span span;

    public SpanInstance(ProceedingJoinPoint proceedingJoinPoint) {
        this(proceedingJoinPoint, true);
    }

    public SpanInstance(ProceedingJoinPoint proceedingJoinPoint, boolean startSpan) {
        this.proceedingJoinPoint = proceedingJoinPoint;

        tracer = TracerFactory.get();
        if (startSpan) {
            span = tracer.buildSpan(getMethodName()).start();
        } else {
            span = tracer.buildSpan(getMethodName()).start();
        }
        // Reads the tag from the method reported by the join point's signature.
        SpanTag spanTag = getMethod().getAnnotation(SpanTag.class);
        if (spanTag != null) {
            span.setTag(spanTag.name(), spanTag.value());
        }
    }

    public Object doAround() throws Throwable {
        try {
            return proceedingJoinPoint.proceed();
        } finally {
            // Runs in finally so the span is closed whether the target returns or throws; any
            // exception still propagates.
            span.finish();
        }
    }

    protected String getMethodName() {
        return getMethod().getName();
    }

    protected Method getMethod() {
        MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
        return methodSignature.getMethod();
    }
}
