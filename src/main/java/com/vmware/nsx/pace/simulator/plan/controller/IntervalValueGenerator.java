/*
 * Produces every integer from start to end, both included, and ignores the global metadata.
 */
package com.vmware.nsx.pace.simulator.plan.controller;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * {"generatorType":"INTERVAL","start":0,"end":10}
 *
 */
public class IntervalValueGenerator extends FieldValueGenerator<Integer> {

    Integer start;
    Integer end;

    public IntervalValueGenerator() {
        super(GeneratorType.INTERVAL);
    }

    @lombok.Builder

    public IntervalValueGenerator(Integer start, Integer end) {
        super(GeneratorType.INTERVAL);
        this.start = start;
        this.end = end;
    }

    @Override
    public List<Integer> enumerate (GlobalSpecMetadata globalSpecMetadata) {
        // Because rangeClosed includes both ends, start 0 and end 10 give 11 values; a start above
        // the end gives an empty list, and a null bound throws NullPointerException when unboxed.
        return IntStream.rangeClosed(start, end).boxed().collect(Collectors.toList());
    }

    public Integer getStart() {
        return this.start;
    }

    public Integer getEnd() {
        return this.end;
    }
}
