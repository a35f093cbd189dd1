/*
 * Around advice for executions of @Span methods outside the tracing package, each handed to a new
 * SpanInstance that starts and finishes its span.
 */
package io.github.elvero.tracing.aspects;

import io.github.elvero.tracing.SpanInstance;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class MethodSpanAspect {

    @Around("!within(io.github.elvero.tracing..*)"
            + " && execution(@io.github.elvero.tracing.annotation.Span * *(..))")
    public Object doAround(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        return new SpanInstance(proceedingJoinPoint).doAround();
    }
}
